/*
 * Gives the app one static logging interface. Every public method checks the global enabled flag
 * and then forwards the call to the logger from AppProvider.getLogger(), or to a built-in logger
 * that writes to android.util.Log if that returns null. The short names such as d, e, log and
 * trace all delegate to the core level methods, so the flag and the logger choice apply to them as
 * well.
 */
package com.dallevex.nimo.utils;

import android.util.Log;

import com.dallevex.nimo.ILog;
import com.dallevex.nimo.provider.AppProvider;

public class LogUtil {
    private static final String DEFAULT_TAG = "Debug";
    /**
     * The only switch for all logging here, true by default; setEnabled(false) turns off every
     * method of this class, because each one checks isEnabled directly or through the method it
     * delegates to.
     */
    private static boolean enabled = true;

    // Used when the app provides no logger of its own.
    private static final ILog defaultLogger = new ILog() {
        @Override
        public void infoFormatted(String tag, String message, Object... args) {
            Log.i(tag, String.format(message, args));
        }

        @Override
        public void errorFormatted(String tag, String message, Object... args) {
            Log.e(tag, String.format(message, args));
        }

        @Override
        public void debugFormatted(String tag, String message, Object... args) {
            Log.d(tag, String.format(message, args));
        }

        @Override
        public void debugFormattedSecondary(String tag, String message, Object... args) {
            // Writes at debug level, the same as debugFormatted.
            Log.d(tag, String.format(message, args));
        }

        @Override
        public void verboseFormatted(String tag, String message, Object... args) {
            Log.v(tag, String.format(message, args));
        }

        @Override
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void verbose(String tag, String message) {
            Log.v(tag, message);
        }

        @Override
        public void warning(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void info(String tag, String message) {
            Log.i(tag, message);
        }
    };

    private LogUtil() {
    }

    public static void infoFormatted(String tag, String message, Object... args) {
        if (isEnabled()) {
            resolveLogger().infoFormatted(tag, message, args);
        }
    }

    public static void errorFormatted(String tag, String message, Object... args) {
        if (isEnabled()) {
            resolveLogger().errorFormatted(tag, message, args);
        }
    }

    public static void debugFormatted(String tag, String message, Object... args) {
        if (isEnabled()) {
            resolveLogger().debugFormatted(tag, message, args);
        }
    }

    public static void debugFormattedSecondary(String tag, String message, Object... args) {
        if (isEnabled()) {
            resolveLogger().debugFormattedSecondary(tag, message, args);
        }
    }

    public static void verboseFormatted(String tag, String message, Object... args) {
        if (isEnabled()) {
            resolveLogger().verboseFormatted(tag, message, args);
        }
    }

    public static void debug(String tag, String message) {
        if (isEnabled()) {
            resolveLogger().debug(tag, message);
        }
    }

    public static void debugWithDefaultTag(String message) {
        if (isEnabled()) {
            resolveLogger().debug(DEFAULT_TAG, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (isEnabled()) {
            resolveLogger().verbose(tag, message);
        }
    }

    public static void warning(String tag, String message) {
        if (isEnabled()) {
            resolveLogger().warning(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isEnabled()) {
            resolveLogger().error(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (isEnabled()) {
            resolveLogger().info(tag, message);
        }
    }

    // The same levels under the names the screens call them by. A call with arguments after the
    // message formats them into it; one without passes the message as it is.

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        debug(tag, String.valueOf(message));
    }

    /**
     * Java overload resolution picks the two-String overload of d over this varargs one when no
     * arguments follow, so d(tag, "50%") logs the text as it is and does not format it.
     */
    public static void d(String tag, String format, Object... args) {
        debugFormatted(tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        debugFormatted(tag, format, args);
    }

    public static void log(String message) {
        debugWithDefaultTag(message);
    }

    public static void log(String tag, String message) {
        debug(tag, String.valueOf(message));
    }

    public static void log(String tag, String format, Object... args) {
        debugFormatted(tag, format, args);
    }

    public static void logMessage(String message) {
        debugWithDefaultTag(message);
    }

    public static void logTagged(String tag, String message) {
        // Passes the message on unchanged, unlike log(tag, message), which converts it first with
        // String.valueOf.
        debug(tag, message);
    }

    public static void trace(String tag, String message) {
        verbose(tag, message);
    }

    public static void logFormat(String tag, String format, Object... args) {
        debugFormatted(tag, format, args);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        debugFormatted(tag, format, args);
    }

    public static void formatLog(String tag, String format, Object... args) {
        debugFormatted(tag, format, args);
    }

    public static void i(String tag, String message) {
        info(tag, String.valueOf(message));
    }

    public static void info(String tag, String format, Object... args) {
        infoFormatted(tag, format, args);
    }

    public static void e(String tag, String message) {
        error(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        // Logs the whole stack trace as one error message, using the text that
        // Log.getStackTraceString builds.
        error(tag, Log.getStackTraceString(throwable));
    }

    public static void e(String tag, String format, Object... args) {
        errorFormatted(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        errorFormatted(tag, format, args);
    }

    public static void warn(String tag, String message) {
        warning(tag, message);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    /**
     * Asks AppProvider on every call and keeps no copy, so a logger set or cleared later takes
     * effect on the next log call.
     */
    private static ILog resolveLogger() {
        return AppProvider.getLogger() != null ? AppProvider.getLogger() : defaultLogger;
    }
}
