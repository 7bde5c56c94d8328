/*
 * Routes log messages at five levels either to a pluggable ILog or, when none is set, to
 * android.util.Log. Each level has a plain method and a Format method that first builds the
 * message with String.format under Locale.ENGLISH. No method lets an exception escape to the
 * caller.
 */
package com.duowan.kiwi.alphavideo.log;

import android.util.Log;

import java.util.Locale;

public class AlphaVideoLog {
    /**
     * Static and shared by every caller, and read on each call with no synchronization. Setting it
     * back to null restores the android.util.Log fallback.
     */
    private static ILog logger;

    public static void setLogger(ILog logger0) {
        logger = logger0;
    }

    /**
     * Any exception from the logger or from Log is swallowed without output, so a failing ILog
     * silently drops messages.
     */
    public static void verbose(String tag, String msg) {
        try {
            if (logger != null) {
                logger.verbose(tag, msg);
            }else {
                Log.v(tag, msg);
            }
        } catch (Exception e) {}
    }

    /**
     * A format string that does not match its arguments throws inside the try. The message is then
     * dropped and only the stack trace is printed; for example "%d" with a String argument.
     */
    public static void verboseFormat(String tag, String msgFormat, Object... args) {
        try {
            // The message is always formatted before routing; no level is checked first to skip
            // the cost.
            String msg = String.format(Locale.ENGLISH, msgFormat, args);
            if (logger != null) {
                logger.verbose(tag, msg);
            }else {
                Log.v(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String tag, String msg) {
        try {
            if (logger != null) {
                logger.debug(tag, msg);
            }else {
                Log.d(tag, msg);
            }
        } catch (Exception e) {}
    }

    public static void debugFormat(String tag, String msgFormat, Object... args) {
        try {
            String msg = String.format(Locale.ENGLISH, msgFormat, args);
            if (logger != null) {
                logger.debug(tag, msg);
            }else {
                Log.d(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String tag, String msg) {
        try {
            if (logger != null) {
                logger.info(tag, msg);
            }else {
                Log.i(tag, msg);
            }
        } catch (Exception e) {}
    }

    public static void infoFormat(String tag, String msgFormat, Object... args) {
        try {
            String msg = String.format(Locale.ENGLISH, msgFormat, args);
            if (logger != null) {
                logger.info(tag, msg);
            }else {
                Log.i(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String tag, String msg) {
        try {
            if (logger != null) {
                logger.warn(tag, msg);
            }else {
                Log.w(tag, msg);
            }
        } catch (Exception e) {}
    }

    public static void warnFormat(String tag, String msgFormat, Object... args) {
        try {
            String msg = String.format(Locale.ENGLISH, msgFormat, args);
            if (logger != null) {
                logger.warn(tag, msg);
            }else {
                Log.w(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String tag, String msg) {
        try {
            if (logger != null) {
                logger.error(tag, msg);
            }else {
                Log.e(tag, msg);
            }
        } catch (Exception e) {}
    }

    public static void errorFormat(String tag, String msgFormat, Object... args) {
        try {
            String msg = String.format(Locale.ENGLISH, msgFormat, args);
            if (logger != null) {
                logger.error(tag, msg);
            }else {
                Log.e(tag, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
