package com.velvator.android.mega.retry;

/**
 * Ready-made {@link StopStrategy}s.
 */
public final class StopStrategies {

    private StopStrategies() {
    }

    /** Gives up once the call has been tried attemptNumber times in all. */
    public static StopStrategy stopAfterAttempt(final int attemptNumber) {
        if (attemptNumber < 1) {
            throw new IllegalArgumentException("attemptNumber must be >= 1 but is " + attemptNumber);
        }
        return new StopStrategy() {
            @Override
            public boolean shouldStop(int failedAttempts) {
                return failedAttempts >= attemptNumber;
            }
        };
    }
}
