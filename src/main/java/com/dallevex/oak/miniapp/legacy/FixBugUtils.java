package com.dallevex.oak.miniapp.legacy;

import com.facebook.react.bridge.ReadableMap;

/**
 * Work-arounds kept for older mini-app paths.
 */
public final class FixBugUtils {

    private FixBugUtils() {
    }

    /**
     * A readable form of a map from a page call, for logs: its entries, or "null".
     */
    public static String stringify(ReadableMap map) {
        if (map == null) {
            return "null";
        }
        return String.valueOf(map.toHashMap());
    }
}
