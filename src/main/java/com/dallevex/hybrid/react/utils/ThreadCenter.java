/*
 * Both handlers are created lazily on first use and then reused; the aliases return the same
 * objects. The work thread is started once and is never stopped here.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handlers of the React layer: the main (UI) thread, and one background thread for work that
 * must not block it (getHandler and getWorkHandler share it).
 */
public final class ThreadCenter {

    private static volatile Handler mainHandler;
    private static volatile Handler workHandler;

    private ThreadCenter() {
    }

    public static Handler mainHandler() {
        // Double-checked locking: volatile ensures other threads see a fully built handler, and
        // the lock makes sure only one is created.
        if (mainHandler == null) {
            synchronized (ThreadCenter.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getMainHandler() {
        return mainHandler();
    }

    public static Handler uiHandler() {
        return mainHandler();
    }

    public static Handler getWorkHandler() {
        if (workHandler == null) {
            synchronized (ThreadCenter.class) {
                if (workHandler == null) {
                    HandlerThread thread = new HandlerThread("hy-react-work");
                    // The thread must be started before getLooper, which waits until the thread
                    // has prepared its looper.
                    thread.start();
                    workHandler = new Handler(thread.getLooper());
                }
            }
        }
        return workHandler;
    }

    public static Handler getHandler() {
        return getWorkHandler();
    }
}
