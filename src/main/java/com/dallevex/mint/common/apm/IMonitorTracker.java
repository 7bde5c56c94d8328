/*
 * Monitoring sink to which ApmTrackerCore forwards audio-statistics attachment, monitor stop,
 * sent-byte counts and events, but not recordPushFps.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;

public interface IMonitorTracker {

    /**
     * attach audiostatistics
     */
    void attachAudioStatistics(IAudioStatisticsProvider statisticsProvider);

    void recordPushFps();

    /**
     * Actively stop the monitor
     */
    void stopMonitor();

    void recordBytesSent(long bytesPerSecond);

    void reportMonitorEvent(String event);
}
