/*
 * Helpers to test for the main thread, start threads, and post Runnables to the main Looper or the
 * calling thread's Looper. The main-thread Handler is created once and shared. The current-thread
 * helpers build a new Handler on each call, so the calling thread must already have a Looper,
 * which prepareLooper can supply.
 */
package com.dallevex.nimo.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static Handler mainHandler;

    public static boolean isMainThread() {
        // 判断线程状态
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void startNewThread(Runnable runnable) {
        // 新建一个线程，并启动
        new Thread(runnable).start();
    }

    /**
     * Works in two hops: after the delay on the calling thread's Looper, a fresh thread is started
     * to run the task. The returned flag reports only whether the first post was queued.
     */
    public static boolean postStartedThreadDelayed(Runnable runnable, long delayMills) {
        return postToCurrentThreadDelayed(new Runnable() {
            @Override
            public void run() {
                startNewThread(runnable);
            }
        }, delayMills);
    }

    public static boolean postToMainThread(Runnable runnable) {
        return postToMainThreadDelayed(runnable, 0);
    }

    public static boolean postToMainThreadDelayed(Runnable runnable, long delayMills) {
        //加锁
        synchronized (ThreadUtils.class) {
            // Creating the Handler lazily under the class lock ensures only one main Handler is
            // built, even when several threads post first at the same time.
            if (mainHandler == null) {
                //声明handler
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler.postDelayed(runnable, delayMills);
    }

    public static boolean postToCurrentThread(Runnable runnable) {
        //用当前线程的 Looper 新建 handler
        return new Handler().post(runnable);
    }

    public static boolean postToCurrentThreadDelayed(Runnable runnable, long delayMills) {
        //执行延时
        return new Handler().postDelayed(runnable, delayMills);
    }

    public static void prepareLooper() {
        //线程状态
        if (Looper.myLooper() == null) {
            //初始化
            Looper.prepare();
        }
    }

}
