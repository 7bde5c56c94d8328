// Stand-in for the worker thread of the monitoring SDK (com.duowan.monitor.utility): one
// background looper on which reports are built.
package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

public final class MonitorThread {

    private static Handler handler;

    private MonitorThread() {
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("monitor-sdk");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void post(Runnable action) {
        handler().post(action);
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        handler().postDelayed(action, delayMillis);
    }
}
