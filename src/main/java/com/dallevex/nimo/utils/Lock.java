/*
 * Provides a process-wide debounce for repeated actions, such as double taps, based only on two
 * static fields: the time and tag of the last successful acquire. Every overload ends in
 * tryAcquireWithTagAndInterval, using tag -1 and a 1500 ms interval when those are not given.
 */
package com.dallevex.nimo.utils;

public class Lock {
    private static String TAG = "Lock";
    public static final int CODE_REJECTED = 50000;
    public static final int CODE_TIMEOUT = 50001;

    private static long DEFAULT_INTERVAL = 1500L;
    private static long lastAcquireTime;
    /**
     * Starts at -1, which is also the tag the untagged overloads use. For example, tryAcquire at
     * time t succeeds and a second call at t+1000 fails because 1000 < 1500. Calls with tag 5 and
     * then tag 6 both succeed, and a following call with tag 5 succeeds too, because only the
     * latest tag is remembered.
     */
    private static int lastAcquireTag = -1;

    public static boolean tryAcquire() {
        return tryAcquireWithTagAndInterval(-1, DEFAULT_INTERVAL);
    }

    public static boolean tryAcquireWithInterval(long interval) {
        return tryAcquireWithTagAndInterval(-1, interval);
    }

    public static boolean tryAcquireWithTag(int tag) {
        return tryAcquireWithTagAndInterval(tag, DEFAULT_INTERVAL);
    }

    // Rejects a repeated acquire with the same tag inside the interval.
    public static boolean tryAcquireWithTagAndInterval(int tag, long interval) {
        long now = System.currentTimeMillis();
        // lastAcquireTime is 0 before the first success, so the lastTime <= 0 test always lets the
        // first call through.
        long lastTime = lastAcquireTime;

        boolean acquired = false;
        // A rejected call does not update the stored time, so the interval is always measured from
        // the last accepted call.
        if (lastAcquireTag != tag || lastTime <= 0L || now - lastTime >= interval) {
            lastAcquireTime = now;
            lastAcquireTag = tag;
            acquired = true;
        }

        return acquired;
    }
}
