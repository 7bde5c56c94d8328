/*
 * Keeps a running total of time spent between start and stop calls, persisted under
 * home_preference/app_used_time. start opens a session, stop adds its length to the stored total,
 * and getUsedTime adds any open session to that total.
 */
package com.dallevex.nimo.app_main;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * 累计APP使用时长
 */

public final class AppUsedTimeAccumulator {
    private static volatile boolean tracking;
    private static long startTimeMillis;
    private static long stopTimeMillis;


    public static synchronized void start() {
        if (tracking) {
            stop();
        }
        startTimeMillis = System.currentTimeMillis();
        tracking = true;
    }

    public static synchronized void stop()  {
        if (!tracking) {
            return;
        }
        // Cleared before saving so the getUsedTime call inside saveUsedTime counts only the stored
        // total, not this session twice.
        tracking = false;
        stopTimeMillis = System.currentTimeMillis();
        saveUsedTime();
    }

    public static void clearUsedTime() {
        // Stopping first folds any open session into the store, so that save cannot land after the
        // zero is written.
        stop();
        SharedPreferenceManager.putLong(
                "home_preference",
                "app_used_time",
                0L
        );
    }

    public static synchronized long getUsedTime() {
        long counted = 0;
        if (tracking) {
            counted = System.currentTimeMillis() - startTimeMillis;
            if (counted < 0) {
                counted = 0;
            }
        }
        return counted + SharedPreferenceManager.getLong(
                "home_preference",
                "app_used_time",
                0L
        );
    }

    public static synchronized boolean exceedsLimit(long limit) {
        return getUsedTime() > limit;
    }


    private static synchronized void saveUsedTime() {
        long currentTotal = getUsedTime();
        // A stored 1000 ms plus a session from 500 to 800 writes 1300.
        long todaySavedTime = Math.max(0L, stopTimeMillis - startTimeMillis) + currentTotal;
        if (todaySavedTime > 0) {
            SharedPreferenceManager.putLong(
                    "home_preference",
                    "app_used_time",
                    todaySavedTime
            );
            stopTimeMillis = 0;
            startTimeMillis = 0;
        }
    }
}
