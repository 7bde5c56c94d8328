/*
 * Throttles per-frame logging: each call counts a frame and writes one info line with the running
 * count when more than intervalMs has passed since the last line. logFrame and logFormattedFrame
 * reset the count after logging, so it shows frames per interval. tickFrame leaves the count alone
 * and returns whether it logged, and takeFps turns the count into frames per second and clears it.
 */
package com.dallevex.mint.common.capability;

import android.os.SystemClock;

import com.dallevex.mint.common.logutils.MintLog;

public class CountFrameTimeLog {
    private String tag = "";
    private long lastLogTime = 0;  //ms
    private long intervalMs = 30 * 1000;
    private long frameCount = 0;

    private static final int DEFAULT_INTERVAL_MS = 30 * 1000;
    public CountFrameTimeLog(String tag, long intervalMs){
        this.tag = tag;
        this.intervalMs = intervalMs;
    }

    public CountFrameTimeLog(String tag){
        this(tag, DEFAULT_INTERVAL_MS);
    }

    // return true if more than the interval (default 30 seconds) passed since the last log
    public boolean tickFrame(String msg) {
        long now = SystemClock.uptimeMillis();
        frameCount++;

        if (now - lastLogTime > intervalMs ) {
            lastLogTime = now;
            MintLog.info(tag, msg + ", FrameCount = " + frameCount);
            return true;
        }
        return false;
    }
    public int  takeFps(){
        // Assumes the count spans one interval: 900 frames with a 30000 ms interval gives 30.
        int fps = (int) (frameCount*1000/intervalMs);
        frameCount = 0;
        return fps;
    }

    public void logFrame(String msg) {
        long now = SystemClock.uptimeMillis();
        frameCount++;

        if (now - lastLogTime > intervalMs ) {    // 每个间隔log 一次
            lastLogTime = now;
            MintLog.info(tag, msg + ", FrameCount = " + frameCount);
            frameCount = 0;
        }
    }

    public void logFormattedFrame(String formatMsg, Object... arguments) {
        long now = SystemClock.uptimeMillis();
        frameCount++;

        if (now - lastLogTime > intervalMs ) {    // 每个间隔log 一次
            lastLogTime = now;
            // Formatting happens only when a line is written, not on every frame.
            String msg = String.format(formatMsg, arguments);
            MintLog.info(tag, msg + ", FrameCount = " + frameCount);
            frameCount = 0;
        }
    }
}
