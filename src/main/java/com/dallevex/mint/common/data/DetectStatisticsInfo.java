package com.dallevex.mint.common.data;

/**
 * Statistics of the AI recognition over one report interval: which detection ran, on how many
 * frames, and how long the detection took in all.
 */
public class DetectStatisticsInfo {

    public int detectType;

    public long frameCount;

    public long totalCostMs;

    public DetectStatisticsInfo() {
    }

    public DetectStatisticsInfo(int detectType, long frameCount, long totalCostMs) {
        this.detectType = detectType;
        this.frameCount = frameCount;
        this.totalCostMs = totalCostMs;
    }

    /** Mean detection time per frame in ms; 0 when no frame was detected. */
    public long getAverageCostMs() {
        return frameCount == 0 ? 0 : totalCostMs / frameCount;
    }

    @Override
    public String toString() {
        return "DetectStatisticsInfo{detectType=" + detectType + ", frameCount=" + frameCount
                + ", totalCostMs=" + totalCostMs + '}';
    }
}
