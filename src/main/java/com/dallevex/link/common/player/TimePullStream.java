/*
 * Detects stalled video by pairing a flag with a timer: callers report arriving frames through
 * markVideoData, and each time the timer runs pullTask it checks and clears that flag under a
 * shared lock. If no frame was marked since the previous run, the listener's onPullStream is
 * called.
 */
package com.dallevex.link.common.player;

import android.util.Log;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.HYSdkEasyTimer;

/**
 * 有视频数据，就定时器结束tick周期，就不回调了，反之「定时器结束周期」没有视频数据，就会回调onPullStream
 */
public class TimePullStream {
    private static final String TAG = "TimePullStream";

    public interface Listener {
        void onPullStream();
    }

    /**
     * Read only by start, so a change takes effect at the next start.
     */
    private int intervalMs = 5000;

    private Listener listener;

    private boolean hasVideoData = true;

    private final Object lock = new Object();

    private HYSdkEasyTimer timer = new HYSdkEasyTimer();

    public void setIntervalMs(int ms) {
        intervalMs = ms;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        MintLog.c(TAG, "start");
        synchronized (lock) {
            // Starting with the flag set gives a grace period: the first pullTask run only clears
            // it and does not call the listener.
            hasVideoData = true;
        }
        timer.schedule(intervalMs, pullTask);
    }

    public void stop() {
        MintLog.c(TAG, "stop");
        timer.stop();
    }

    public void markVideoData() {
        synchronized (lock) {
            hasVideoData = true;
        }
    }

    private Runnable pullTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (hasVideoData) {
                    Log.i(TAG, "has video data, so return.");
                    // Clearing the flag means the next run calls the listener unless markVideoData
                    // is called in between.
                    hasVideoData = false;
                    return;
                }
            }

            if (listener != null) {
                MintLog.c(TAG, "has no video data, onPullStream");
                listener.onPullStream();
            }
        }
    };
}
