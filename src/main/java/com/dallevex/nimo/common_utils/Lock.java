/*
 * Debounces actions through one shared static timestamp and key. A call is refused only when the
 * same key was accepted less than the interval ago, 1500 ms by default.
 */
package com.dallevex.nimo.common_utils;

public class Lock {

    private static String TAG = "Lock";

    private static long DEFAULT_INTERVAL = 1500;

    private static long lastClickTime = 0;
    // -1 is the default key
    private static int lastKey = -1;

    public Lock() {
    }

    public static boolean tryAcquire() {
        return tryAcquire(-1, DEFAULT_INTERVAL);
    }

    public static boolean tryAcquire(long interval) {
        return tryAcquire(-1, interval);
    }

    public static boolean tryAcquire(int key) {
        return tryAcquire(key, DEFAULT_INTERVAL);
    }

    public static boolean tryAcquire(int key, long interval) {
        long currentTime = System.currentTimeMillis();
        long oldLastClickTime = lastClickTime;

        // With key -1 and a 1500 ms interval, calls are accepted at t=1000, refused at 2000 and
        // accepted at 2600. A refused call leaves lastClickTime unchanged, so the window counts
        // from the last accepted call. Any other key is accepted at once and replaces the stored
        // key.
        if(lastKey == key && oldLastClickTime > 0 && currentTime - oldLastClickTime < interval) {
            return false;
        } else {
            lastClickTime = currentTime;
            lastKey = key;
            return true;
        }
    }
}
