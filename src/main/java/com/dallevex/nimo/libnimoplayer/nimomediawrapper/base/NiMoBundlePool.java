package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

import java.util.ArrayDeque;

/**
 * Reuses the Bundles that player events carry, so that frequent events (progress, state) do not
 * make a new one each time. An event's bundle is recycled by each of its subscribers: it is emptied
 * only when it is handed out again, so the subscribers after the first still read it.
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
                bundle.clear();
                return bundle;
            }
        }
        return new Bundle();
    }

    /**
     * Keeps the bundle for a later obtain, unless the pool is full or the bundle is already in it.
     */
    public static void recycle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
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
