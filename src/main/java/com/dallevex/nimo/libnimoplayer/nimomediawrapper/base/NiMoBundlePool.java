package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

import java.util.ArrayDeque;

/**
 * Reuses the Bundles that player events carry, so that frequent events (progress, state) do not
 * make a new one each time. A recycled bundle is emptied and must not be read again.
 */
public final class NiMoBundlePool {

    static final int MAX_POOL_SIZE = 16;

    private static final ArrayDeque<Bundle> POOL = new ArrayDeque<>();

    private NiMoBundlePool() {
    }

    /**
     * An empty bundle, from the pool when it holds one.
     */
    public static Bundle obtain() {
        synchronized (POOL) {
            Bundle bundle = POOL.pollFirst();
            if (bundle != null) {
                return bundle;
            }
        }
        return new Bundle();
    }

    /**
     * Empties the bundle and keeps it for a later obtain, unless the pool is full or the bundle
     * is already in it.
     */
    public static void recycle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.clear();
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE && !containsSame(bundle)) {
                POOL.addFirst(bundle);
            }
        }
    }

    private static boolean containsSame(Bundle bundle) {
        for (Bundle b : POOL) {
            if (b == bundle) {
                return true;
            }
        }
        return false;
    }
}
