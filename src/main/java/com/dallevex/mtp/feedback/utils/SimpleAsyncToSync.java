/*
 * Turns an async task into a blocking call: execute runs doWork, then waits until something calls
 * signalDone. The one-shot latch is never reset, so once it has been signalled, later execute
 * calls no longer wait.
 */
package com.dallevex.mtp.feedback.utils;

import java.util.concurrent.CountDownLatch;

public abstract class SimpleAsyncToSync {

    private CountDownLatch latch = new CountDownLatch(1);

    public void execute() {
        doWork();
        awaitDone();
    }

    public abstract void doWork();

    public void signalDone() {
        latch.countDown();
    }

    private void awaitDone() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
