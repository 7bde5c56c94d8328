package com.velvator.android.mega.retry;

/**
 * How long a {@link Retryer} sleeps before the next attempt.
 */
public interface WaitStrategy {

    /** Milliseconds to wait after the given number of failed attempts (1 after the first). */
    long computeSleepTime(int failedAttempts);
}
