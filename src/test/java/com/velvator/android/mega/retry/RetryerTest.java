/*
 * Checks Retryer.call with a builder that retries on IOException, waits 1 ms between attempts and
 * stops after a given number of attempts. A task that succeeds within that number returns its
 * value. A task that fails on every allowed attempt ends in RetryException, and an exception of
 * another type ends the call at once, wrapped in ExecutionException.
 */
package com.velvator.android.mega.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RetryerTest {

    /**
     * The fixed 1 ms wait keeps the tests fast while still passing through the wait strategy
     * between attempts.
     */
    private static Retryer<String> retryer(int attempts) {
        return RetryerBuilder.<String>newBuilder()
                .withWaitStrategy(WaitStrategies.fixedWait(1, TimeUnit.MILLISECONDS))
                .withStopStrategy(StopStrategies.stopAfterAttempt(attempts))
                .retryIfExceptionOfType(IOException.class)
                .build();
    }

    @Test
    public void retriesUntilTheTaskSucceeds() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Calls 1 and 2 throw and call 3 returns, which is within the three allowed attempts, so
        // call gives back the third call's value.
        String result = retryer(3).call(() -> {
            if (calls.incrementAndGet() < 3) {
                throw new IOException("try again");
            }
            return "done";
        });
        assertEquals("done", result);
        assertEquals(3, calls.get());
    }

    @Test
    public void givesUpWithTheAttemptCountAndLastCause() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        IOException last = new IOException("last");
        try {
            // Both allowed attempts throw, the first a fresh exception and the second last. The
            // failure count is therefore 2, and the cause is the exception from the final attempt.
            retryer(2).call(() -> {
                if (calls.incrementAndGet() == 2) {
                    throw last;
                }
                throw new IOException("first");
            });
            fail("expected RetryException");
        } catch (RetryException e) {
            assertEquals(2, e.getNumberOfFailedAttempts());
            assertSame(last, e.getCause());
        }
        assertEquals(2, calls.get());
    }

    @Test
    public void otherExceptionsStopAtOnce() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            // IllegalStateException is not an IOException, so the first failure stops the call
            // although five attempts are allowed. It arrives as the cause of an ExecutionException
            // rather than a RetryException.
            retryer(5).call(() -> {
                calls.incrementAndGet();
                throw boom;
            });
            fail("expected ExecutionException");
        } catch (ExecutionException e) {
            assertSame(boom, e.getCause());
        }
        assertEquals(1, calls.get());
    }
}
