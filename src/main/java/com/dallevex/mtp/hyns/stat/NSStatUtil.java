package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

/**
 * Reads the reason out of a failed call of the network service.
 */
public final class NSStatUtil {

    private NSStatUtil() {
    }

    /**
     * The {@link WupError} in the cause chain when the server answered with an error code,
     * otherwise the deepest cause (the exception itself when it has none).
     */
    public static Throwable unwrap(DataException exception) {
        Throwable deepest = exception;
        Throwable cause = exception;
        while (cause != null) {
            if (cause instanceof WupError) {
                return cause;
            }
            deepest = cause;
            cause = cause.getCause();
        }
        return deepest;
    }
}
