/*
 * Paces chunked uploads. The caller brackets each chunk with start and end, then sleeps for
 * computeSleepTime, so a chunk takes at least as long as chunkSize would take at speedRate
 * kilobytes per second.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.api.MTPApi;

/**
 * RateCalculator
 * 网络速率计算.
 */
public class SpeedRateCalculator {

    private static final String TAG = "SpeedRateCalculator";
    /**
     * 上传速率
     */
    private int speedRate;
    private int chunkSize;
    /**
     * 每次上传的开始时间，单位为毫秒.
     */
    private long startTime;
    /**
     * 每次上传的结束时间，单位为毫秒.
     */
    private long endTime;

    public SpeedRateCalculator(int speedRate, int chunkSize) {
        this.speedRate= speedRate;
        this.chunkSize = chunkSize;
    }

    /**
     * 每次上传开始时，调用该方法记录开始时间.
     */
    public void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 每次上传完成时，调用该方法记录结束时间.
     */
    public void end() {
        endTime = System.currentTimeMillis();
    }



    /**
     * 计算休眠时间：上传速率不为0且结束时间大于开始时间时，返回距目标耗时的差值.
     */
    public long computeSleepTime() {
        // SpeedRate = size / elapse
        // elapse (约定是秒, 时间是毫秒后转) = size / SpeedRate (千字节)
        MTPApi.LOGGER.debug(TAG, "mChunkSize: " + chunkSize + "   mSpeedRate: " + speedRate + "   mStartTime: " + startTime
                + "   mEndTime: " + endTime);
        // A speedRate of 0 disables pacing. An endTime not after startTime, such as end not yet
        // called, also yields 0.
        if (speedRate == 0 || endTime <= startTime) {
            return 0;
        }

        long elapse = endTime - startTime;
        // Example: chunkSize 204,800 at speedRate 100 gives 204,800,000 / 102,400 = 2,000 ms. An
        // upload that took 500 ms then sleeps 1,500 ms. The 1000L and 1024L make both products
        // long arithmetic.
        long targetElapse = chunkSize * 1000L / (speedRate * 1024L);
        MTPApi.LOGGER.debug(TAG, "elapse: " + elapse + "   targetElapse: " + targetElapse);
        if (elapse < targetElapse) {
            long sleep = (targetElapse - elapse);
            MTPApi.LOGGER.debug(TAG, "sleep: " + sleep);
            return sleep;
        } else {
            MTPApi.LOGGER.debug(TAG, "sleep: 0");
            return 0;
        }
    }
}
