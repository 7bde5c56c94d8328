// Stand-in for React Native's com.facebook.react.bridge.UiThreadUtil.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {

    private static Handler sMainHandler;

    private UiThreadUtil() {
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static boolean isOnUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) {
            throw new AssertionException("Expected to run on UI thread!");
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        mainHandler().post(runnable);
    }

    public static void runOnUiThread(Runnable runnable, long delayInMs) {
        mainHandler().postDelayed(runnable, delayInMs);
    }
}
