package com.dallevex.oak.miniapp.logger;

import android.util.Log;

import java.util.Locale;

/**
 * Log of the mini-app layer: a message with format arguments is formatted (Locale.US) before it
 * is written; a message that does not match its arguments is written as it is.
 */
public final class HyExtLogger {

    private static final String PREFIX = "HyExt-";

    private HyExtLogger() {
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return PREFIX + tag;
        }
        return PREFIX + (tag == null ? "null" : tag.getClass().getSimpleName());
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    public static void d(Object tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void debug(Object tag, String msg, Object... args) {
        Log.d(tagOf(tag), format(msg, args));
    }

    public static void info(Object tag, String msg, Object... args) {
        Log.i(tagOf(tag), format(msg, args));
    }

    public static void warn(Object tag, String msg, Object... args) {
        Log.w(tagOf(tag), format(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(tagOf(tag), format(msg, args));
    }
}
