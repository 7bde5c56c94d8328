/*
 * Runs InitializerTask dependency graphs on three executors picked by each task's runningThread: 0
 * the main looper, 1 a pool of three threads, 2 a dedicated HandlerThread. submit lists the task's
 * not-yet-submitted dependencies depth-first ahead of the task itself and hands each task to its
 * executor. An executor dispatches a task at once when its dependencies are done, and otherwise
 * parks it. The end of every task makes all three executors recheck their parked tasks, which is
 * how waiting work moves forward.
 */
package com.dallevex.nimo.initializer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class InitExecutorService {
    private final InitExecutor mainExecutor = new ThreadWithLooperInitExecutor() {
        @Override
        protected Looper createLooper() {
            return Looper.getMainLooper();
        }
    };

    private final InitExecutor threadPoolExecutor = new ThreadPoolInitExecutor(3);
    private final InitExecutor looperExecutor = new ThreadWithLooperInitExecutor();
    /**
     * Holds every task submit has handed out, whether or not it has run; collectTasks skips any
     * task in it, so submitting a task or a dependency twice runs it once.
     */
    private final List<InitializerTask> finishedTasks = new ArrayList<>();

    public void submit(InitializerTask task) {
        final List<InitializerTask> tasks = new ArrayList<>();
        // Example: A depends on B and C, and both depend on D; the list becomes D, B, C, A, with D
        // only once.
        collectTasks(task, tasks);

        for (InitializerTask runnable : tasks) {
            switch (runnable.runningThread) {
                case 0:
                    mainExecutor.execute(runnable);
                    break;
                case 1:
                    threadPoolExecutor.execute(runnable);
                    break;
                case 2:
                    // Waits in the pending list until its dependencies are done, like the other executors.
                    looperExecutor.execute(runnable);
                    break;
            }
        }

        synchronized (finishedTasks) {
            finishedTasks.addAll(tasks);
        }
    }

    private void onTaskStart(final InitializerTask task) {
        // Set on the running thread just before run; onTaskEnd subtracts it to log the cost in
        // milliseconds.
        task.startTime = SystemClock.elapsedRealtime();
        Log.d("InitExecutorService", "task executing: " + task.name);
    }

    private void onTaskEnd(final InitializerTask task) {
        final long now = SystemClock.elapsedRealtime();
        final long cost = now - task.startTime;
        Log.d("InitExecutorService", "task executed: " + task.name + " cost time: " + cost);

        //run next task if can
        notifyExecutors();
    }

    private void notifyExecutors() {
        // All three are retried because a task parked on one executor may depend on a task that
        // ran on another.
        mainExecutor.drainWaiting(false);
        threadPoolExecutor.drainWaiting(false);
        looperExecutor.drainWaiting(false);
    }

    private void collectTasks(InitializerTask task, List<InitializerTask> tasks) {
        if (tasks.contains(task)) {
            return;
        }

        if (isFinished(task)) {
            return;
        }

        if (task.getDependencies() != null && task.getDependencies().size() > 0) {
            for (InitializerTask t : task.getDependencies()) {
                collectTasks(t, tasks);
            }
            tasks.add(task);
        } else {
            tasks.add(task);
        }
    }

    private boolean isFinished(InitializerTask task) {
        synchronized (finishedTasks) {
            return finishedTasks.contains(task);
        }
    }

    private static abstract class InitExecutor {
        private final List<InitializerTask> pendingTasks = new LinkedList<>();

        void execute(InitializerTask runnable) {
            if (runnable.areDependenciesDone()) {
                Log.d("InitExecutorService", "task is ready to execute: " + runnable.name);
                dispatch(runnable);
            } else {
                synchronized (pendingTasks) {
                    Log.d("InitExecutorService", "task is add to waiting list: " + runnable.name);
                    pendingTasks.add(runnable);
                }
            }
        }

        void drainWaiting(boolean single) {
            synchronized (pendingTasks) {
                final List<InitializerTask> readyList = new ArrayList<>();
                for (InitializerTask task : pendingTasks) {
                    // XOR selects by mode: with single false only non-deferred tasks are checked,
                    // and with single true only deferred tasks are checked, at most one of which
                    // is dispatched. Example: deferred true and single false gives true, so the
                    // task is skipped.
                    if (task.isDeferred() ^ single) {
                        continue;
                    }
                    if (task.areDependenciesDone()) {
                        Log.d("InitExecutorService", "task is get from waiting list: " + task.name);
                        dispatch(task);
                        readyList.add(task);
                        if (single) {
                            break;
                        }
                    }
                }
                // Removal waits until after the loop because removing from the LinkedList during
                // iteration would throw ConcurrentModificationException.
                pendingTasks.removeAll(readyList);
            }
        }

        abstract void dispatch(InitializerTask runnable);
    }

    class ThreadWithLooperInitExecutor extends InitExecutor {
        private volatile boolean running;
        private final Queue<InitializerTask> taskQueue = new ConcurrentLinkedQueue<>();
        private final Handler handler;

        public ThreadWithLooperInitExecutor() {
            // createLooper is called from this constructor, so the main-looper subclass gets the
            // main looper and every other instance starts its own HandlerThread.
            handler = new Handler(createLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    InitializerTask task;
                    // One message drains the whole queue, running tasks one after another on the
                    // looper's thread.
                    while ((task = taskQueue.poll()) != null) {
                        onTaskStart(task);
                        task.run();
                        onTaskEnd(task);
                    }

                    // running is cleared and the queue is checked again, so a task offered while
                    // the loop was finishing still gets a message.
                    running = false;
                    if (!taskQueue.isEmpty()) {
                        running = true;
                        sendMessageAtFrontOfQueue(Message.obtain());
                    }
                }
            };
        }

        protected Looper createLooper() {
            final HandlerThread thread = new HandlerThread("init-thread-with-looper");
            thread.start();
            return thread.getLooper();
        }

        @Override
        protected void dispatch(InitializerTask runnable) {
            taskQueue.offer(runnable);
            // Sends a message only when no drain is in progress; sendMessageAtFrontOfQueue puts it
            // ahead of messages already waiting on that looper.
            if (!running) {
                running = true;
                final Message msg = Message.obtain();
                handler.sendMessageAtFrontOfQueue(msg);
            }
        }
    }

    private class ThreadPoolInitExecutor extends InitExecutor {
        private final ThreadPoolExecutor pool;

        public ThreadPoolInitExecutor(final int maximumPoolSize) {
            final AtomicInteger threadCounter = new AtomicInteger(1);
            // Core and maximum sizes are equal, and idle threads end after 10 seconds because core
            // timeout is allowed. The unbounded PriorityBlockingQueue never rejects and orders
            // queued tasks by natural ordering, so InitializerTask must be Comparable or queuing
            // throws ClassCastException.
            pool = new ThreadPoolExecutor(maximumPoolSize, maximumPoolSize, 10, TimeUnit.SECONDS, new PriorityBlockingQueue(), (runnable) -> {
                return newThread(threadCounter, runnable);
            }) {
                @Override
                protected void beforeExecute(Thread t, Runnable r) {
                    // The cast works because dispatch uses execute, which queues the task itself
                    // rather than a wrapping Future.
                    onTaskStart((InitializerTask) r);
                }

                @Override
                protected void afterExecute(Runnable r, Throwable t) {
                    InitializerTask task = (InitializerTask) r;
                    onTaskEnd(task);
                    // With the pool's queue empty, one deferred task from this executor's waiting
                    // list is released, so deferred tasks enter the pool one at a time.
                    if (getQueue().size() <= 0) {
                        drainWaiting(true);
                    }
                }
            };

            pool.allowCoreThreadTimeOut(true);
        }

        private Thread newThread(AtomicInteger threadCounter, Runnable runnable) {
            return new Thread(Thread.currentThread().getThreadGroup(), runnable, "init-thread-" + threadCounter.getAndIncrement());
        }

        @Override
        protected void dispatch(InitializerTask runnable) {
            pool.execute(runnable);
        }
    }
}
