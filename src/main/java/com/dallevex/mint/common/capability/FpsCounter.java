/*
 * Keeps a per-interval frame count plus either summed frame sizes or a list of frame times, and
 * logs their average at most once per intervalMs. recordBytes, recordBuffer and recordFrame all go
 * through recordFrameSize, which writes to the Android log and restarts its sums. recordFrameTime
 * logs through MintLog instead. Both paths share lastReportTime and frameCount, so each one moves
 * the other's window.
 */
package com.dallevex.mint.common.capability;

import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.common.logutils.MintLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;

// Counts frames per interval and logs frame size or frame time statistics
public class FpsCounter {
    private static final String TAG = "FpsCounter";
    private final String label;
    private long intervalMs = 1000;
    private long lastReportTime= 0;

    private long accumulatedBytes = 0;
    private long frameCount = 0;

    public FpsCounter(String label){
        this.label = label + "_" + TAG;
    }

    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void recordBytes(byte[] bytes) {
        // Sizes are multiplied by 8, so the logged value is in bits; a null array counts as a
        // frame of size 0.
        int length = bytes == null? 0:(8 * bytes.length);
        recordFrameSize(length);
    }

    public void recordBuffer(ByteBuffer bb) {
        // remaining() is read without moving the buffer's position.
        int length = bb == null? 0:(8 * bb.remaining());
        recordFrameSize(length);
    }

    public void recordFrame(){
        recordFrameSize(0);
    }

    public void recordFrameSize(int frameSize) {
        long now = SystemClock.uptimeMillis();

        if (now - lastReportTime >= intervalMs) { // print info
            // lastReportTime 0 means no window yet, so the first call only starts one; frameCount
            // is at least 1 here because each window starts with a counted frame.
            if (lastReportTime > 0) {
                // Average size per frame in the closing window, e.g. 80000 bits over 10 frames
                // logs 8000.
                Log.d(label, "time=" + accumulatedBytes / frameCount
                        + "mFps=" + frameCount);
            }

            lastReportTime = now;
            accumulatedBytes = 0;
            frameCount = 0;
        }

        frameCount++;
        accumulatedBytes += frameSize;
    }

    private ArrayList<Long> frameTimeList;
    public void recordFrameTime(long time) {
        long now = SystemClock.uptimeMillis();
        if (frameTimeList == null) {
            frameTimeList = new ArrayList<>();
        }
        frameTimeList.add(time);

        if (now - lastReportTime >= intervalMs) { // print info
            // On the first call the list is not cleared, so the first time is carried into the
            // first logged average.
            if (lastReportTime > 0) {
                MintLog.info(label,",avg="+computeAverageTime());
                frameTimeList.clear();
            }

            lastReportTime = now;
            frameCount = 0;
        }

        frameCount++;
    }
    private int computeAverageTime() {
        int count = frameTimeList!=null? frameTimeList.size(): 0;

        if (count == 0) return 0;

        int sum = 0;
        for (Long time : frameTimeList) {
            sum += time;
        }

       // The average is truncated toward zero, e.g. times 16, 17 and 17 give 16.
       return (int)(sum*1.0f/count);
    }
}
