package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtCompatible;

/**
 * Checks of the arguments that the base helpers are given.
 */
@GwtCompatible
final class Preconditions {

    private Preconditions() {
    }

    /** The reference itself, when it is not null; else a NullPointerException. */
    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
