/*
 * Runs a task repeatedly on the handler's thread, first at once and then every interval
 * milliseconds. Each handled message 0 runs the task and queues the next message 0, until stop
 * clears the task.
 */
package com.dallevex.mint.common.utils;

import android.os.Handler;
import android.os.Message;

public class HYSdkEasyTimer {

    private int interval;
    private Runnable task;
    
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (task != null) {
                task.run();
                
                // Drops any pending tick before queuing the next, so a repeated start leaves one
                // tick queued.
                removeMessages(0);
                sendEmptyMessageDelayed(0, interval);
            }
        }
    };
    
    /**
     * 设置时间间隔，单位为毫秒
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }
    
    public void setTask(Runnable task) {
        this.task = task;
    }
    
    public void stop() {
        handler.removeMessages(0);
        task = null;
    }
    
    public void start() {
        handler.sendEmptyMessage(0);
    }
    
    /**
     * Clears any earlier task and tick before starting the new one.
     */
    public void schedule(int interval, Runnable task) {
        stop();
        setTask(task);
        setInterval(interval);
        start();
    }

}
