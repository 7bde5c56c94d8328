package com.dallevex.mtp.hyns.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main looper: after start, the task runs every interval until stop.
 * A new start replaces the running task.
 */
public class EasyTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public synchronized void start(final long intervalMs, final Runnable task) {
        stop();
        tick = new Runnable() {
            @Override
            public void run() {
                task.run();
                synchronized (EasyTimer.this) {
                    if (tick == this) {
                        handler.postDelayed(this, intervalMs);
                    }
                }
            }
        };
        handler.postDelayed(tick, intervalMs);
    }

    public synchronized void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
