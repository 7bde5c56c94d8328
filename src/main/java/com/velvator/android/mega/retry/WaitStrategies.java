/*
 * Builds WaitStrategy instances for a Retryer.
 */
package com.velvator.android.mega.retry;

import java.util.concurrent.TimeUnit;

/**
 * Ready-made {@link WaitStrategy}s.
 */
public final class WaitStrategies {

    private WaitStrategies() {
    }

    /** The same pause before every retry. */
    public static WaitStrategy fixedWait(long sleepTime, TimeUnit timeUnit) {
        if (sleepTime < 0) {
            throw new IllegalArgumentException("sleepTime must be >= 0 but is " + sleepTime);
        }
        // Converted once; fixedWait(2, SECONDS) returns 2000 after every failed attempt, whatever
        // the count.
        final long sleepMillis = timeUnit.toMillis(sleepTime);
        return new WaitStrategy() {
            @Override
            public long computeSleepTime(int failedAttempts) {
                return sleepMillis;
            }
        };
    }
}
