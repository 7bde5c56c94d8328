/*
 * Static logging facade: each call first checks a global enabled flag, then resolves a logger. It
 * prefers the ILog held by the CommonFeatureApi implementation from FeatureManager and otherwise
 * falls back to a built-in ILog that writes to android.util.Log. Formatting variants forward the
 * format and arguments untouched, so the message is built inside whichever logger is chosen. The
 * logger is looked up on every call, so one installed later through CommonManager.setLogger takes
 * effect immediately.
 */
package com.dallevex.nimo.baseapi.util;

import android.util.Log;

import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.log.ILog;
import com.dallevex.nimo.impl.FeatureManager;

public class LogUtil {
    private static final String DEFAULT_TAG = "nimo";

    /**
     * Defaults to true; when false, no logger is looked up and no formatting work is done.
     */
    private static boolean enabled = true;

    private LogUtil() {

    }

    /** Send a INFO {@link String} log message. */
    public static void info(String tag, String format, Object... args) {
        if (isEnabled()) {
            // With the default logger, a format that does not match its arguments makes
            // String.format throw, and the exception reaches the caller.
            getLogger().info(tag, format, args);
        }
    }

    /** Send a ERROR {@link String} log message. */
    public static void error(String tag, String format, Object... args) {
        if (isEnabled()) {
            getLogger().error(tag, format, args);
        }
    }

    /** Send a DEBUG {@link String} log message. */
    public static void debug(String tag, String format, Object... args) {
        if (isEnabled()) {
            getLogger().debug(tag, format, args);
        }
    }

    public static void warn(String tag, String format, Object... args) {
        if (isEnabled()) {
            getLogger().warn(tag, format, args);
        }
    }

    /** Send a VERBOSE {@link String} log message. */
    public static void verbose(String tag, String format, Object... args) {
        if (isEnabled()) {
            getLogger().verbose(tag, format, args);
        }
    }

    // =============================
    //      Non Formatting
    // =============================

    public static void info(String tag, String msg) {
        if (isEnabled()) {
            getLogger().info(tag, msg);
        }
    }

    public static void info(String msg) {
        if (isEnabled()) {
            // This single-argument variant tags the message with DEFAULT_TAG.
            getLogger().info(DEFAULT_TAG, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isEnabled()) {
            getLogger().error(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isEnabled()) {
            getLogger().debug(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (isEnabled()) {
            getLogger().warn(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (isEnabled()) {
            getLogger().verbose(tag, msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean e) {
        enabled = e;
    }

    /**
     * Fallback used whenever no feature logger is available; its formatting variants build the
     * message with String.format before passing it to Log.
     */
    private static final ILog DEFAULT_LOGGER = new ILog() {
        @Override
        public void info(String tag, String format, Object... args) {
            Log.i(tag, String.format(format, args));
        }

        @Override
        public void error(String tag, String format, Object... args) {
            Log.e(tag, String.format(format, args));
        }

        @Override
        public void debug(String tag, String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }

        @Override
        public void warn(String tag, String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }

        @Override
        public void verbose(String tag, String format, Object... args) {
            Log.v(tag, String.format(format, args));
        }

        @Override
        public void info(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void verbose(String tag, String msg) {
            Log.i(tag, msg);
        }
    };

    private static ILog getLogger(){
        CommonFeatureApi featureImpl =
                FeatureManager.getFeature(CommonFeatureApi.class);
        // A missing feature implementation and one without a logger both fall back to
        // DEFAULT_LOGGER, so logging works whether or not setLogger has run.
        if(featureImpl != null && featureImpl.getLog() != null)
            return featureImpl.getLog();
        return DEFAULT_LOGGER;
    }


}
