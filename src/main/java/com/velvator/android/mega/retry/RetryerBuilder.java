package com.velvator.android.mega.retry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link Retryer}: unless set, it retries on no exception, does not wait between
 * attempts and does not give up while the exceptions are ones it retries on.
 */
public final class RetryerBuilder<V> {

    private WaitStrategy waitStrategy;
    private StopStrategy stopStrategy;
    private final List<Class<? extends Throwable>> retryOn = new ArrayList<>();

    private RetryerBuilder() {
    }

    public static <V> RetryerBuilder<V> newBuilder() {
        return new RetryerBuilder<>();
    }

    public RetryerBuilder<V> withWaitStrategy(WaitStrategy waitStrategy) {
        if (this.waitStrategy != null) {
            throw new IllegalStateException("a wait strategy has already been set");
        }
        this.waitStrategy = waitStrategy;
        return this;
    }

    public RetryerBuilder<V> withStopStrategy(StopStrategy stopStrategy) {
        if (this.stopStrategy != null) {
            throw new IllegalStateException("a stop strategy has already been set");
        }
        this.stopStrategy = stopStrategy;
        return this;
    }

    /** Attempts that throw this type (or a subtype) are tried again. */
    public RetryerBuilder<V> retryIfExceptionOfType(Class<? extends Throwable> exceptionClass) {
        retryOn.add(exceptionClass);
        return this;
    }

    public Retryer<V> build() {
        WaitStrategy wait = waitStrategy != null ? waitStrategy : new WaitStrategy() {
            @Override
            public long computeSleepTime(int failedAttempts) {
                return 0;
            }
        };
        StopStrategy stop = stopStrategy != null ? stopStrategy : new StopStrategy() {
            @Override
            public boolean shouldStop(int failedAttempts) {
                return false;
            }
        };
        return new Retryer<>(wait, stop, new ArrayList<>(retryOn));
    }
}
