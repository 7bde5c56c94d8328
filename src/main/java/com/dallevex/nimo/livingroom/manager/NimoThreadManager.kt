/*
 * Hands out shared ThreadPoolProxy instances: one default pool, one IO pool and one pool per name.
 * Each is created on first request under its own lock and is never dropped here. A proxy holds no
 * executor until its first execute, which builds a ThreadPoolExecutor from the stored sizes. After
 * a shutdown, the next execute builds a new executor. Every proxy method is synchronized on the
 * proxy, so building the executor, queue access and shutdown cannot interleave.
 */
package com.dallevex.nimo.livingroom.manager

import com.dallevex.nimo.utils.LogUtil
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object NimoThreadManager {

    private val cpuCount: Int = Runtime.getRuntime().availableProcessors()
    
    private var defaultPool: ThreadPoolProxy? = null
    private val defaultPoolLock = Any()
    
    private var ioPool: ThreadPoolProxy? = null
    private val ioPoolLock = Any()
    
    private val namedPools = HashMap<String, ThreadPoolProxy>()
    private val namedPoolsLock = Any()
    
    @JvmStatic
    fun getDefaultPool(): ThreadPoolProxy {
        return synchronized(defaultPoolLock) {
            defaultPool ?: run {
                // Example: 4 CPUs give 4, so the pool has 5 core threads; 1 CPU gives 2 and 3 core
                // threads.
                val corePoolSize = 2.coerceAtLeast(cpuCount)
                LogUtil.debug("NimoThreadManager", "dq-corePoolSize1=$corePoolSize")
                ThreadPoolProxy(corePoolSize + 1, Int.MAX_VALUE, 60L, false).also {
                    defaultPool = it
                }
            }
        }
    }
    
    fun getIoPool(): ThreadPoolProxy {
        return synchronized(ioPoolLock) {
            ioPool ?: run {
                // Example: 4 CPUs give 8 core and 16 maximum threads. The priority queue means
                // that tasks which get queued must be Comparable, or queuing throws
                // ClassCastException.
                val corePoolSize = cpuCount.coerceAtLeast(1) * 2
                ThreadPoolProxy(corePoolSize, corePoolSize * 2, 60L, true).also {
                    ioPool = it
                }
            }
        }
    }
    
    fun getNamedPool(name: String): ThreadPoolProxy {
        return synchronized(namedPoolsLock) {
            // The same name always returns the same proxy. With 0 core threads, at most 1 thread
            // and an unbounded queue, tasks run one at a time in the order they were submitted.
            namedPools.getOrPut(name) {
                ThreadPoolProxy(0, 1, 60L, false)
            }
        }
    }

    
    class ThreadPoolProxy(
        private val corePoolSize: Int,
        private val maxPoolSize: Int,
        private val keepAliveTime: Long,
        private val usePriorityQueue: Boolean,
    ) {
        private var executor: ThreadPoolExecutor? = null
        
        @Synchronized
        fun execute(runnable: Runnable?) {
            if (runnable == null) return
            
            // Replaces a shut down executor, so the proxy can be used again after shutdown.
            if (executor == null || executor!!.isShutdown) {
                executor = if (usePriorityQueue) {
                    ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.SECONDS,
                        PriorityBlockingQueue<Runnable?>(),
                        Executors.defaultThreadFactory(),
                        ThreadPoolExecutor.AbortPolicy(),
                    )
                } else {
                    ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.SECONDS,
                        LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(),
                        ThreadPoolExecutor.AbortPolicy(),
                    )
                }
            }
            
            // AbortPolicy throws RejectedExecutionException if the executor refuses the task.
            executor?.execute(runnable)
        }
        
        @Synchronized
        fun remove(runnable: Runnable?) {
            // Goes on while the executor runs or is still terminating. Returns early if no
            // executor was built or if it has already terminated. Only queued tasks can be
            // removed, not ones that are already running.
            if (executor == null || executor!!.isShutdown && !executor!!.isTerminating) return
            executor!!.getQueue().remove(runnable)
        }
        
        @Synchronized
        fun contains(runnable: Runnable?): Boolean {
            if (executor == null || executor!!.isShutdown && !executor!!.isTerminating) return false
            return executor!!.getQueue().contains(runnable)
        }
        
        @Synchronized
        fun shutdown(immediately: Boolean) {
            if (executor == null || executor!!.isShutdown && !executor!!.isTerminating) return
            
            if (immediately) {
                // shutdownNow interrupts running tasks and drops queued ones; shutdown lets queued
                // tasks finish.
                executor!!.shutdownNow()
            } else {
                executor!!.shutdown()
            }
        }
    }
}
