package com.dallevex.mtp.utils;

import java.util.Collection;

/**
 * Small helpers on collections.
 */
public final class FP {

    private FP() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
