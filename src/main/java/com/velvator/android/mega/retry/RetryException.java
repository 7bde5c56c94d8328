package com.velvator.android.mega.retry;

/**
 * Thrown by {@link Retryer#call} when it gives up; the cause is the exception of the last attempt.
 */
public final class RetryException extends Exception {

    private final int numberOfFailedAttempts;

    public RetryException(int numberOfFailedAttempts, Throwable lastCause) {
        super("Retrying failed to complete successfully after " + numberOfFailedAttempts
                + " attempts.", lastCause);
        this.numberOfFailedAttempts = numberOfFailedAttempts;
    }

    public int getNumberOfFailedAttempts() {
        return numberOfFailedAttempts;
    }
}
