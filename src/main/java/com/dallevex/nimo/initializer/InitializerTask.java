package com.dallevex.nimo.initializer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One step of the start. InitExecutorService runs it once every task it depends on is done, on
 * the thread that runningThread names: 0 the main looper, 1 the pool (the default), 2 the init
 * looper thread. A deferred task waits until the pool has nothing else to do. A task that throws
 * still counts as done, so the tasks after it are not held up.
 */
public abstract class InitializerTask implements Runnable, Comparable<InitializerTask> {

    private static final String TAG = "InitializerTask";
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final String name;
    public final int runningThread;
    public long startTime;

    private final Context context;
    private final long sequence = SEQUENCE.getAndIncrement();
    private final List<InitializerTask> dependencies = new ArrayList<>();
    private final CountDownLatch doneLatch = new CountDownLatch(1);
    private volatile boolean deferred;

    public InitializerTask(Context context, String name) {
        this(context, 1, name);
    }

    public InitializerTask(Context context, int runningThread, String name) {
        this.context = context;
        this.runningThread = runningThread;
        this.name = name;
    }

    protected abstract void execute(Context context);

    @Override
    public final void run() {
        try {
            execute(context);
        } catch (Throwable t) {
            Log.e(TAG, "task failed: " + name, t);
        } finally {
            doneLatch.countDown();
        }
    }

    /**
     * Null entries are skipped, so a task looked up by a name that no initializer has adds
     * nothing.
     */
    public InitializerTask addDependencies(InitializerTask... tasks) {
        if (tasks != null) {
            for (InitializerTask task : tasks) {
                if (task != null && task != this && !dependencies.contains(task)) {
                    dependencies.add(task);
                }
            }
        }
        return this;
    }

    public List<InitializerTask> getDependencies() {
        return Collections.unmodifiableList(dependencies);
    }

    public boolean areDependenciesDone() {
        for (InitializerTask task : dependencies) {
            if (!task.isDone()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the task done before execute returns, for a task that goes on with work of its own
     * (a request) that the tasks after it need not wait for.
     */
    protected void countDown() {
        doneLatch.countDown();
    }

    public boolean isDone() {
        return doneLatch.getCount() == 0;
    }

    /**
     * Waits up to timeoutMillis for the task to be done; true when it is.
     */
    public boolean awaitDone(long timeoutMillis) {
        try {
            return doneLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return isDone();
        }
    }

    public boolean isDeferred() {
        return deferred;
    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The pool runs tasks in the order they were made.
     */
    @Override
    public int compareTo(InitializerTask other) {
        return Long.compare(sequence, other.sequence);
    }

    @Override
    public String toString() {
        return "InitializerTask{" + name + "}";
    }
}
