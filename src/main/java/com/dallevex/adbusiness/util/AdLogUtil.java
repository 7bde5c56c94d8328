package com.dallevex.adbusiness.util;

import android.os.SystemClock;
import android.util.Log;

import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

/**
 * Log of the ad toolbox: to the app's IHyAdLogDelegate when one is set, else to android.util.Log.
 * debug() is written only while HyAdManagerInner's debug switch is on.
 */
public final class AdLogUtil {

    private AdLogUtil() {
    }

    private static void write(int level, String tag, String msg) {
        IHyAdLogDelegate delegate = HyAdManagerInner.getLogDelegate();
        if (delegate != null) {
            delegate.log(level, tag, msg);
        } else {
            Log.println(level, tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (HyAdManagerInner.isDebugEnabled()) {
            write(Log.DEBUG, tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getStartTime() {
        return currentTime();
    }

    /**
     * Logs msg with the ms passed since startTime (from currentTime / getStartTime).
     */
    public static void logCost(String msg, long startTime) {
        write(Log.INFO, "AdCost", msg + " cost=" + (currentTime() - startTime) + "ms");
    }
}
