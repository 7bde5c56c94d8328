package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSException;

/**
 * Reads the WUP return code out of a failed call.
 */
public final class WupParser {

    public interface OnWupCodeParseListener {
        void onWupCodeParse(int code);
    }

    private WupParser() {
    }

    /**
     * Hands the code of the first {@link WupError} in the cause chain to the listener; nothing is
     * handed on when the call failed without a server answer.
     */
    public static void parseWupCode(NSException exception, OnWupCodeParseListener listener) {
        Throwable cause = exception;
        while (cause != null) {
            if (cause instanceof WupError) {
                if (listener != null) {
                    listener.onWupCodeParse(((WupError) cause).mCode);
                }
                return;
            }
            cause = cause.getCause();
        }
    }
}
