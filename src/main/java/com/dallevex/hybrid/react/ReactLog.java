/*
 * Routes all logging of the React layer through one replaceable ILogger held in a static field.
 * The static methods forward their arguments unchanged to the current logger. The default logger
 * writes to Android's Log: the three level methods format msg with args under a "[RN]" prefix, and
 * logPriority maps a raw priority to the matching Log call. setLogger swaps the target for every
 * later call.
 */
package com.dallevex.hybrid.react;

import android.util.Log;

import androidx.annotation.NonNull;

public final class ReactLog {

    public interface ILogger {
        void logDebug(String tag, String msg, Object... args);

        void logInfo(String tag, String msg, Object... args);

        void logError(String tag, String msg, Object... args);

        void logPriority(int priority, String tag, String msg);
    }

    private final static ILogger defaultLogger = new ILogger() {
        @Override
        public void logDebug(String tag, String msg, Object... args) {
            // A varargs call with no arguments passes an empty array, not null, so this branch
            // runs only when a caller passes null explicitly. In the usual case msg is treated as
            // a format pattern, so a literal percent sign in it must be written as %%.
            if (args == null) {
                Log.d(tag, msg);
            } else {
                // For example, logDebug("T", "id=%d", 5) writes "[RN]id=5" at debug level under
                // tag T.
                String message = String.format("[RN]" + msg, args);
                Log.d(tag, message);
            }
        }

        @Override
        public void logInfo(String tag, String msg, Object... args) {
            if (args == null) {
                Log.i(tag, msg);
            } else {
                String message = String.format("[RN]" + msg, args);
                Log.i(tag, message);
            }
        }

        @Override
        public void logError(String tag, String msg, Object... args) {
            if (args == null) {
                Log.e(tag, msg);
            } else {
                String message = String.format("[RN]" + msg, args);
                Log.e(tag, message);
            }
        }

        @Override
        public void logPriority(int priority, String tag, String msg) {
            // VERBOSE, DEBUG, INFO and WARN go to their matching Log method. Every other value,
            // including Log.ERROR and Log.ASSERT, is written with Log.e.
            switch (priority) {
                case Log.VERBOSE: {
                    Log.v(tag, msg);
                    break;
                }

                case Log.DEBUG: {
                    Log.d(tag, msg);
                    break;
                }

                case Log.INFO: {
                    Log.i(tag, msg);
                    break;
                }

                case Log.WARN: {
                    Log.w(tag, msg);
                    break;
                }

                default: {
                    Log.e(tag, msg);
                    break;
                }
            }
        }
    };
    private static ILogger logger = defaultLogger;

    /**
     * Takes effect for all later calls, and this class offers no reset to the default logger.
     */
    public static void setLogger(@NonNull ILogger logger) {
        ReactLog.logger = logger;
    }

    public static void logDebug(String tag, String msg, Object... args) {
        logger.logDebug(tag, msg, args);
    }

    public static void logInfo(String tag, String msg, Object... args) {
        logger.logInfo(tag, msg, args);
    }

    public static void logError(String tag, String msg, Object... args) {
        logger.logError(tag, msg, args);
    }

    public static void logPriority(int priority, String tag, String msg) {
        logger.logPriority(priority, tag, msg);
    }
}
