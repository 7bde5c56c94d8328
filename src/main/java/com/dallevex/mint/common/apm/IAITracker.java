package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.data.DetectStatisticsInfo;

/**
 * Media AI track interface
 */
public interface IAITracker {

    /**
     * Report the registration result
     *
     * @param type          registration feature type
     * @param result        registration result
     * @param code          error code
     * @param isBackground  track during background
     */
    void reportAIResult(int type, int result, long code, boolean isBackground);

    /**
     * Report AI recognition statistics
     *
     * @param statisticsInfo statistics AI recognition, {@link DetectStatisticsInfo}
     */
    void reportDetectStatistics(DetectStatisticsInfo statisticsInfo);

    /**
     * Report AI recognition events
     *
     * @param type          event type
     * @param content       event content
     * @param isBackground  track during background
     */
    void reportAIEvent(int type, String content, boolean isBackground);
}
