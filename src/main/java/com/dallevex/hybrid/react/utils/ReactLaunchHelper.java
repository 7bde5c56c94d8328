package com.dallevex.hybrid.react.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * The initial properties that every React page starts with.
 */
public final class ReactLaunchHelper {

    private ReactLaunchHelper() {
    }

    /**
     * @param type the bundle type of the page's bridge (its config's ext: 0 plug-in, 1
     *             independent), under "_type" as the exception reports carry it
     */
    @NonNull
    public static Bundle createInitialProperties(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("_type", type);
        return bundle;
    }
}
