/*
 * FeedbackTransfer keeps per-app feedback settings: an init callback, a log getter, a file-list
 * callback and the Executor that runs feedback work. getInstance returns a shared default for a
 * null or empty app key, and one lazily created instance per other key. Every instance starts on a
 * single static thread pool, but setExecutor can replace it per instance. Callers must call
 * setInitCallback before getInitCallback, which throws otherwise.
 */
package com.dallevex.mtp.feedback.utils;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IGetLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedbackTransfer {

    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // At least 2 and at most 4 core threads, preferring one less than the CPU count
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Example: 8 CPUs gives 17 threads at most and 2 CPUs gives 5. Threads beyond the core count
     * start only once the 128-slot queue is full.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Thread names count up from 1 across the whole process because the counter is static
            // to the factory.
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };
    /**
     * Bounded at 128 queued tasks; once this queue and all MAX_POOL_SIZE threads are busy, new
     * tasks go to the rejection handler.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(128);

    private static final Executor THREAD_POOL_EXECUTOR;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                sPoolWorkQueue, sThreadFactory, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // A rejected task is only logged and never run, so the caller of execute gets no
                // error and its work is dropped.
                MTPApi.LOGGER.error("feedback", "rejected execution");
            }
        });
        // Lets even core threads exit after 30 idle seconds, so the pool can drop to zero threads
        // when feedback is idle.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    private Executor executor;
    private FeedbackInitCallback initCallback;
    private IFeedbackFileListCallback fileListCallback;

    /**
     * Serves every null or empty app key; it is never stored in the instances map.
     */
    private static FeedbackTransfer defaultInstance = new FeedbackTransfer();

    private static Map<String, FeedbackTransfer> instances = new HashMap<>();

    private FeedbackTransfer() {
        executor = THREAD_POOL_EXECUTOR;
    }

    public static FeedbackTransfer getInstance(String app) {
        // TextUtils.isEmpty treats both null and "" as empty, so both map to defaultInstance.
        if (TextUtils.isEmpty(app)) return defaultInstance;
        else {
            // Locking on the map makes check-then-insert atomic, so two threads asking for the
            // same new app key receive the same instance.
            synchronized (instances) {
                if (instances.containsKey(app)) return instances.get(app);
                else {
                    FeedbackTransfer instance = new FeedbackTransfer();
                    instances.put(app, instance);
                    return instance;
                }
            }
        }
    }

    public void setInitCallback(FeedbackInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    /**
     * Replaces the pool for this instance only; later execute calls on other instances still use
     * whatever executor they hold.
     */
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public FeedbackInitCallback getInitCallback() {
        if (initCallback != null) {
            return initCallback;
        }
        // Precondition: setInitCallback must have been called on this same instance, since each
        // app key has its own callback.
        throw new RuntimeException("should call FeedbackManager init method");
    }

    public void execute(Runnable runnable) {
        // Runs on whichever executor is current; with the default pool a saturated queue drops the
        // task after logging it.
        executor.execute(runnable);
    }

    private IGetLog logGetter;

    public void setLogGetter(IGetLog getter) {
        this.logGetter = getter;
    }

    public IGetLog getLogGetter() {
        // May return null if setLogGetter was never called on this instance; there is no fallback
        // to the default instance.
        return logGetter;
    }

    public void setFileListCallback(IFeedbackFileListCallback fileListCallback) {
        this.fileListCallback = fileListCallback;
    }

    public IFeedbackFileListCallback getFileListCallback() {
        // Like getLogGetter, this returns null until setFileListCallback is called on this
        // instance.
        return fileListCallback;
    }
}
