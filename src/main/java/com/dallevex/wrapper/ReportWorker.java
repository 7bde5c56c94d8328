/*
 * Runs report tasks in order on one background HandlerThread, owned by a lazily created singleton.
 * post and postDelayed first increment a TaskCounter, which is shared with the BaseHandler, and
 * then enqueue the task. If enqueueing fails, the whole worker is released. release stops the
 * looper, waits up to about two seconds for the thread to end and clears the singleton, so the
 * next getInstance call builds a fresh thread. All queue operations synchronize on the worker
 * instance.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

public class ReportWorker {
    private static final String LOG_TAG = "ReportWorker";
    private HandlerThread handlerThread = null;
    private Looper looper = null;
    private Handler handler = null;
    private TaskCounter taskCounter = null;

    private static volatile ReportWorker instance = null;

    /**
     * Double-checked locking: instance is volatile, so a thread that skips the lock still sees a
     * fully built worker.
     */
    public static ReportWorker getInstance() {
        if (instance == null) {
            synchronized (ReportWorker.class) {
                if (instance == null) {
                    instance = new ReportWorker();
                }
            }
        }
        return instance;
    }

    private ReportWorker() {
        taskCounter = new TaskCounter("ReportWorker");
        initThread();
    }

    /**
     * The counter is incremented before the handler is checked, so the count goes up even when the
     * handler is null or the post fails.
     */
    public synchronized void post(Runnable task) {
        taskCounter.increment();

        // Handler.post returns false when the looper is quitting; in that case the worker tears
        // itself down.
        if (handler != null && !handler.post(task)) {
            YCLog.error(LOG_TAG, "ReportWorker.post, failed!!!.");
            release();
        }
    }

    public synchronized void postDelayed(Runnable task, int delayMillis) {
        taskCounter.increment();

        if (handler != null && !handler.postDelayed(task, delayMillis)) {
            YCLog.error(LOG_TAG, "ReportWorker.post, failed!!!, delay=" + delayMillis);
            release();
        }
    }

    /**
     * removeCallbacks drops every pending post of this runnable, but the counter is decremented
     * only once.
     */
    public synchronized void cancel(Runnable task) {
        handler.removeCallbacks(task);
        taskCounter.decrement();
    }

    /**
     * Stops the worker thread and detaches this object from the singleton.
     */
    public synchronized void release() {
        YCLog.info(LOG_TAG, "ReportWorker.release.");
        taskCounter.reset();

        // If the worker was already released, only the counter reset above takes effect.
        if (looper == null || handlerThread == null || handler == null) {
            return;
        }

        // Looper.quit discards the messages still queued, so pending reports are dropped rather
        // than run.
        looper.quit();
        // wait up to about two seconds for the worker thread to stop
        int i = 0;
        // 100 checks at 20 ms each give about 2000 ms; if the thread is still alive after that,
        // teardown goes ahead anyway.
        for (; i < 100; ++i) {
            if (!handlerThread.isAlive()) {
                YCLog.info(LOG_TAG, "ReportWorker.release, stopped at i=" + i);
                break;
            }
            sleepMillis(20);
        }

        // With instance cleared, the next getInstance call builds a new worker. This object keeps
        // null references, so a later post on it only changes the counter.
        instance = null;
        handlerThread = null;
        looper = null;
        handler = null;

        YCLog.info(LOG_TAG, "ReportWorker.release, done.");
    }

    /**
     * Returns null once the worker has been released.
     */
    public Looper getLooper() {
        if (handler != null) {
            return handler.getLooper();
        } else {
            return null;
        }
    }

    // runs directly when already on the worker thread, otherwise posts the task
    public void runOnWorkerThread(Runnable runnable) {
        // After release getLooper returns null, and Looper.myLooper is also null on a thread
        // without a looper, so on such a thread the runnable runs inline.
        if (Looper.myLooper() == getLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * The thread is started before getLooper is called, because HandlerThread.getLooper waits for
     * the started thread to prepare its looper.
     */
    private void initThread() {
        taskCounter.reset();
        handlerThread = new HandlerThread("ReportWorker");
        handlerThread.start();

        looper = handlerThread.getLooper();
        handler = new BaseHandler(taskCounter, looper);
    }

    /**
     * An interruption during the wait is swallowed, so release keeps polling.
     */
    private void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
        }
    }
}
