/*
 * Thin static wrappers over android.util.Log that prefix every tag with "HySignal/" and build the
 * message through one shared formatting helper.
 */
package com.dallevex.hysignal.util;

import android.util.Log;

/**
 * Log of the signal channel; messages are String.format patterns.
 */
public final class HySignalLog {

    private static final String PREFIX = "HySignal/";

    private HySignalLog() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(PREFIX + tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(PREFIX + tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(PREFIX + tag, format(format, args));
    }

    /**
     * With no args the pattern is returned unchanged, so a literal % in a plain message needs no
     * escaping; a pattern that fails to format is logged raw instead of throwing.
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
