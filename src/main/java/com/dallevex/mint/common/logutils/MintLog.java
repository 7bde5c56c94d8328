/*
 * Static logging front end. Each debug, info and error call reads the installed backend once and
 * forwards to it, or falls back to android.util.Log with a tag derived from the source object when
 * none is set. The shorthands c, log, e and exception route to info or error, and the format
 * overloads build the text first with US-locale formatting.
 */
package com.dallevex.mint.common.logutils;

import android.util.Log;

import java.util.Locale;

/**
 * Log entry of the media modules. Writes through the IMintLogger set with setLogger, or to
 * android.util.Log while none is set. c() is the common (info level) log, d() debug, e() error.
 */
public final class MintLog {

    private static final String DEFAULT_TAG = "MintLog";

    /**
     * Volatile so that a logger set on one thread is seen by the threads that log; null means
     * android.util.Log is used.
     */
    private static volatile IMintLogger sLogger;

    private MintLog() {
    }

    public static void setLogger(IMintLogger logger) {
        sLogger = logger;
    }

    public static IMintLogger getLogger() {
        return sLogger;
    }

    /**
     * Example: a GlUtil instance and GlUtil.class both give the tag "GlUtil".
     */
    private static String tagOf(Object src) {
        if (src == null) {
            return DEFAULT_TAG;
        }
        if (src instanceof String) {
            return (String) src;
        }
        if (src instanceof Class) {
            return ((Class<?>) src).getSimpleName();
        }
        return src.getClass().getSimpleName();
    }

    /**
     * Never throws: with no args the format is returned unchanged, so a literal % survives, and a
     * bad pattern also falls back to the raw format.
     */
    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static void c(String text) {
        info(DEFAULT_TAG, text);
    }

    public static void c(Object src, String text) {
        info(src, text);
    }

    public static void d(Object src, String text) {
        // Read into a local once so that a concurrent setLogger(null) cannot clear it between the
        // null check and the call.
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.debug(src, text);
        } else {
            // String.valueOf turns a null text into the text "null".
            Log.d(tagOf(src), String.valueOf(text));
        }
    }

    public static void e(String text) {
        error(DEFAULT_TAG, text);
    }

    public static void e(Object src, String text) {
        error(src, text);
    }

    public static void info(String text) {
        info(DEFAULT_TAG, text);
    }

    public static void info(Object src, String text) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.info(src, text);
        } else {
            Log.i(tagOf(src), String.valueOf(text));
        }
    }

    public static void info(Object src, String format, Object... args) {
        info(src, format(format, args));
    }

    public static void log(Object src, String text) {
        info(src, text);
    }

    public static void error(String text) {
        error(DEFAULT_TAG, text);
    }

    public static void error(Object src, String text) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.error(src, text);
        } else {
            Log.e(tagOf(src), String.valueOf(text));
        }
    }

    public static void error(Object src, Throwable tr) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.error(src, tr);
        } else {
            // The throwable's string is the message, and it is passed again so that the stack
            // trace is printed too.
            Log.e(tagOf(src), String.valueOf(tr), tr);
        }
    }

    public static void errorFormat(Object src, String format, Object... args) {
        error(src, format(format, args));
    }

    public static void exception(Object src, Throwable tr) {
        error(src, tr);
    }

    public static void c(Object src, String format, Object... args) {
        info(src, format, args);
    }
}
