package com.velvator.android.mega.retry;

/**
 * When a {@link Retryer} gives up.
 */
public interface StopStrategy {

    /** Whether to stop after the given number of failed attempts (1 after the first). */
    boolean shouldStop(int failedAttempts);
}
