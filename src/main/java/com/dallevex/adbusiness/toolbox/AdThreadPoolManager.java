/*
 * Runs ad background tasks on one shared executor sized from the CPU count. A rejection handler
 * counts, logs and reports dropped tasks instead of throwing.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdThreadPoolManager {

    /**
     * Built when the class loads, so the delegate's thread factory is read only at that moment.
     */
    private static AdThreadPoolManager instance = new AdThreadPoolManager();
    // 核心线程数
    private int corePoolSize;
    // 最大线程数量
    private int maximumPoolSize;
    // 无任务时 线程最大空闲时长
    private long keepAliveTime = 30;
    // keepAliveTime的时间单位
    private TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private ThreadPoolExecutor executor;
    // number of rejected tasks
    int count = 0;

    private static final String logTag = "AdThreadPoolManager";

    public static AdThreadPoolManager getInstance() {
        return instance;
    }

    private AdThreadPoolManager() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        int tempCore = cpuCount - 1;
        // The core size is cpuCount - 1 clamped to 2..4, and the maximum is 2 * cpuCount + 1. For
        // example, 8 CPUs give core 4 and max 17, and 2 CPUs give core 2 and max 5.
        corePoolSize = Math.max(2, Math.min(tempCore, 4));
        maximumPoolSize = cpuCount * 2 + 1;
        // Threads beyond the core size start only when the 256-slot queue is full. Tasks are
        // rejected once the maximum number of threads are also busy.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, keepAliveUnit, new LinkedBlockingQueue<Runnable>(256), (HyAdManagerInner.getAdDelegate() == null || HyAdManagerInner.getAdDelegate().getThreadFactory() == null) ? Executors.defaultThreadFactory() : HyAdManagerInner.getAdDelegate().getThreadFactory(), new RejectedExecutionHandler() {

            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                int current;
                synchronized (AdThreadPoolManager.this) {
                    current = ++AdThreadPoolManager.this.count;
                }
                AdLogUtil.info(logTag, "rejectedExecution: count = " + current + " ---  CPU_COUNT = " + cpuCount);
                AdStatsUtil.reportWithMessage(1001, "CPU_COUNT = " + cpuCount + " -- count = " + current, null);
            }
        });
    }

    /**
     * 线程安全
     */
    public void execute(Runnable r) {
        if (r == null)
            return;
        if (executor == null)
            return;

        executor.execute(r);
    }

    public void removeTask(Runnable runnable) {
        if (runnable == null)
            return;
        if (executor == null)
            return;

        // ThreadPoolExecutor.remove takes out only tasks still queued. A task that is already
        // running keeps going.
        executor.remove(runnable);
    }
}
