/*
 * Defines the key strings used in monitoring reports and a small accumulator that
 * MediaProcessStatistics keeps for each key. The accumulator's totalValue holds a running sum for
 * averaged keys, the latest value for Type keys, and the first sample's uptime for Fps keys;
 * sampleCount counts samples in each case, and reset starts a new window.
 */
package com.dallevex.mint.common.apm.data;

import android.os.SystemClock;

public class MediaProcessData {


    public static final String cameraOpenState = "cameraOpenState";
    public static final String cameraOpenCost = "cameraOpenCost";
    public static final String cameraCloseCost = "cameraCloseCost";

    // Capture Info
    public static final String captureVariance = "captureVariance";
    /**
     * Key names matter: MediaProcessStatistics handles keys ending in Type and keys containing Fps
     * differently from the rest.
     */
    public static final String captureType = "captureType";
    public static final String captureFps = "captureFps";
    public static final String captureDropFps = "captureDropFps";


    // Push Info
    public static final String pushType = "pushType";
    public static final String pushFps = "pushFps";
    public static final String width = "w";
    public static final String height = "h";
    public static final String rate = "rate";
    public static final String netWork = "netWork";
    public static final String gestureCount = "gestureCount";
    public static final String gestureType = "gestureType";
    public static final String autoRate = "autoRate";


    public static final String aiCost = "AICost";
    public static final String bufferCost = "bufferCost";
    public static final String waitAiTime = "waitAITime";
    public static final String bkCost = "bkCost";

    // Mint Statistics
    public static final String previewCost = "previewCost";
    public static final String previewDelay = "previewDelay";
    public static final String encodeCost = "encodeCost";
    public static final String pushDelay = "pushDelay";

    // Audio
    public static final String aCaptureFps = "aCaptureFps";
    public static final String aPushFps = "aPushFps";


    // fps 类数据中 totalValue 为起始时间
    public int sampleCount;
    public long totalValue;

    public void addValue(long value){
        totalValue += value;
        sampleCount ++;
    }

    public void recordSample() {
        // The start time is taken only on the first sample after a reset, because totalValue is 0
        // then.
        if (totalValue == 0) {
            totalValue = SystemClock.uptimeMillis();
        }
        sampleCount ++;
    }

    public void setSingleValue(long value){
        totalValue = value;
        // A count of 1 keeps the entry from being skipped as empty by the reporter.
        sampleCount = 1;
    }

    public void reset(){
        totalValue = 0;
        sampleCount = 0;
    }

    public int getAverage(){
        if (sampleCount == 0) return 0;

        // Truncating long division, e.g. a total of 100 over 3 samples gives 33.
        return (int)(totalValue / sampleCount);
    }

    public long getTotal(){
        return totalValue;
    }

    public int getFps(){
        if (sampleCount <= 0 || totalValue <= 0) return -1;

        long interval = SystemClock.uptimeMillis() - totalValue;
        // Less than one second since the first sample gives -1; otherwise, e.g., 45 samples over
        // 1500 ms give 30.
        if (interval < 1000) return -1;

        return (int) (sampleCount * 1000 / interval);
    }
}
