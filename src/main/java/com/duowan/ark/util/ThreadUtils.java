/*
 * Posts work to the main thread after a delay, through one Handler bound to the main looper.
 */
package com.duowan.ark.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /**
     * The runnable runs on the main thread after at least delayMillis. It is dropped if the looper
     * has quit.
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
