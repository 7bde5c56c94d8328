package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs work on a shared background thread.
 */
public final class ThreadUtils {

    private static volatile Handler asyncHandler;

    private ThreadUtils() {
    }

    /** Runs the task on the background thread after the delay, in milliseconds. */
    public static void runAsyncDelayed(Runnable task, long delayMillis) {
        asyncHandler().postDelayed(task, delayMillis);
    }

    private static Handler asyncHandler() {
        if (asyncHandler == null) {
            synchronized (ThreadUtils.class) {
                if (asyncHandler == null) {
                    HandlerThread thread = new HandlerThread("mtp-async");
                    thread.start();
                    asyncHandler = new Handler(thread.getLooper());
                }
            }
        }
        return asyncHandler;
    }
}
