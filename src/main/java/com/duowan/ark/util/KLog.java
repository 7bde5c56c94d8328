package com.duowan.ark.util;

import android.util.Log;

/**
 * Log of the ark framework. A message with arguments is a format string; without arguments it
 * is printed as it is.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    private static String text(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, text(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, text(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, text(msg, args));
    }

    public static void error(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
