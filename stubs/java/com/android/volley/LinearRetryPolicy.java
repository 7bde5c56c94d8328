/*
 * Stand-in for the linear retry policy of the app makers' fork of Volley
 * (com.android.volley.LinearRetryPolicy), which Maven Central's Volley lacks: each retry waits the
 * timeout increment longer than the attempt before, and the listener hears each retry count.
 */
package com.android.volley;

public class LinearRetryPolicy implements RetryPolicy {

    /** Hears the number of retries made so far, each time it grows. */
    public interface CurrentRetryTimesUpdateListener {
        void onUpdate(int currentRetryTimes);
    }

    private final int timeoutIncrement;
    private final int maxRetries;
    private final CurrentRetryTimesUpdateListener listener;
    private int currentTimeout;
    private int currentRetryCount;

    public LinearRetryPolicy(int initialTimeoutMs, int timeoutIncrement, int maxRetries,
            CurrentRetryTimesUpdateListener listener) {
        this.currentTimeout = initialTimeoutMs;
        this.timeoutIncrement = timeoutIncrement;
        this.maxRetries = maxRetries;
        this.listener = listener;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (currentRetryCount >= maxRetries) {
            throw error;
        }
        currentRetryCount++;
        currentTimeout += timeoutIncrement;
        if (listener != null) {
            listener.onUpdate(currentRetryCount);
        }
    }
}
