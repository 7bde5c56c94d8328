/*
 * Static logging front end for the network layer. Each method first checks a global enabled flag
 * and then forwards to the ILog held by NetworkCoreManager. When that manager has no logger, it
 * falls back to a built-in ILog that writes through android.util.Log. The logger is looked up on
 * every call, so setting or clearing it on NetworkCoreManager takes effect on the next message.
 * The formatted variants pass the content and args on unchanged, and only the built-in logger
 * applies String.format to them.
 */
package com.dallevex.nimo.network.log;

import android.util.Log;

import com.dallevex.nimo.ILog;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

public class NetworkLog {
    /**
     * Shared by every caller: setEnabled(false) silences all methods here, the built-in logger
     * included, until it is set back to true.
     */
    private static boolean enabled = true;
    /**
     * Used only by the single-argument debug method, since every other method takes its tag from
     * the caller.
     */
    private static final String TAG = "nimo-network";

    private static final ILog defaultLogger = new ILog() {
        @Override
        public void infoFormatted(String tag, String content, Object... args) {
            // String.format throws when the format specifiers do not fit the args, for example
            // "%d" with a String argument, so a bad format fails at the call site instead of
            // logging.
            Log.i(tag, String.format(content, args));
        }

        @Override
        public void errorFormatted(String tag, String content, Object... args) {
            Log.e(tag, String.format(content, args));
        }

        @Override
        public void debugFormatted(String tag, String content, Object... args) {
            Log.d(tag, String.format(content, args));
        }

        @Override
        public void debugFormattedSecondary(String tag, String content, Object... args) {
            // Writes at the same Log.d level as debugFormatted, so in the built-in logger the
            // secondary variant cannot be told apart from the primary one.
            Log.d(tag, String.format(content, args));
        }

        @Override
        public void verboseFormatted(String tag, String content, Object... args) {
            Log.v(tag, String.format(content, args));
        }

        @Override
        public void debug(String tag, String info) {
            Log.d(tag, info);
        }

        @Override
        public void verbose(String tag, String info) {
            Log.v(tag, info);
        }

        @Override
        public void warning(String tag, String info) {
            Log.w(tag, info);
        }

        @Override
        public void error(String tag, String info) {
            Log.e(tag, info);
        }

        @Override
        public void info(String tag, String info) {
            Log.i(tag, info);
        }
    };


    /**
     * Not instantiable; every member is static.
     */
    private NetworkLog() {}

    public static void infoFormat(String tag, String content, Object... args) {
        if (isEnabled()) {
            getLogger().infoFormatted(tag, content, args);
        }
    }

    public static void errorFormat(String tag, String content, Object... args) {
        if (isEnabled()) {
            getLogger().errorFormatted(tag, content, args);
        }
    }

    public static void debugFormat(String tag, String content, Object... args) {
        if (isEnabled()) {
            getLogger().debugFormatted(tag, content, args);
        }
    }

    public static void debugFormatExtra(String tag, String content, Object... args) {
        if (isEnabled()) {
            getLogger().debugFormattedSecondary(tag, content, args);
        }
    }

    public static void verboseFormat(String tag, String content, Object... args) {
        if (isEnabled()) {
            getLogger().verboseFormatted(tag, content, args);
        }
    }

    public static void debug(String tag, String info) {
        if (isEnabled()) {
            ILog log = getLogger();
            log.debug(tag, info);
        }
    }

    public static void debug(String info) {
        if (isEnabled()) {
            ILog log = getLogger();
            // Messages without a caller-supplied tag are logged under "nimo-network".
            log.debug(NetworkLog.TAG, info);
        }
    }

    public static void verbose(String tag, String info) {
        if (isEnabled()) {
            ILog log = getLogger();
            log.verbose(tag, info);
        }
    }

    public static void warn(String tag, String info) {
        if (isEnabled()) {
            ILog log = getLogger();
            log.warning(tag, info);
        }
    }

    public static void error(String tag, String info) {
        if (isEnabled()) {
            ILog log = getLogger();
            log.error(tag, info);
        }
    }

    public static void info(String tag, String info) {
        if (isEnabled()) {
            ILog log = getLogger();
            log.info(tag, info);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * A single static flag that every log method reads before doing any work, so one call here
     * turns all network logging on or off.
     */
    public static void setEnabled(boolean enabled) {
        NetworkLog.enabled = enabled;
    }

    // Falls back to android.util.Log when no logger is configured
    private static ILog getLogger() {
        // A non-null logger from NetworkCoreManager always wins, and the built-in logger is used
        // only while none is set.
        return NetworkCoreManager.getInstance().getLogger() != null? NetworkCoreManager.getInstance().getLogger() : defaultLogger;
    }

}
