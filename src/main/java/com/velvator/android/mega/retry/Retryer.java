package com.velvator.android.mega.retry;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Calls a task until it returns, its exception is not one to retry on, or the stop strategy says
 * to give up, sleeping between attempts as the wait strategy says.
 */
public final class Retryer<V> {

    private final WaitStrategy waitStrategy;
    private final StopStrategy stopStrategy;
    private final List<Class<? extends Throwable>> retryOn;

    Retryer(WaitStrategy waitStrategy, StopStrategy stopStrategy, List<Class<? extends Throwable>> retryOn) {
        this.waitStrategy = waitStrategy;
        this.stopStrategy = stopStrategy;
        this.retryOn = retryOn;
    }

    /**
     * @return the task's result
     * @throws ExecutionException wrapping an exception that is not retried on
     * @throws RetryException when the stop strategy gives up, or the thread is interrupted while
     *                        waiting; its cause is the last attempt's exception
     */
    public V call(Callable<V> callable) throws ExecutionException, RetryException {
        for (int attempt = 1; ; attempt++) {
            try {
                return callable.call();
            } catch (Exception e) {
                if (!shouldRetry(e)) {
                    throw new ExecutionException(e);
                }
                if (stopStrategy.shouldStop(attempt)) {
                    throw new RetryException(attempt, e);
                }
                try {
                    Thread.sleep(waitStrategy.computeSleepTime(attempt));
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw new RetryException(attempt, e);
                }
            }
        }
    }

    private boolean shouldRetry(Throwable e) {
        for (Class<? extends Throwable> type : retryOn) {
            if (type.isInstance(e)) {
                return true;
            }
        }
        return false;
    }
}
