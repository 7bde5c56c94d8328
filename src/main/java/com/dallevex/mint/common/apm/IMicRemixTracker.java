package com.dallevex.mint.common.apm;

/**
 * Tracks one mic remix session (the anchor's mic mixed into the stream). ApmTrackerCore forwards
 * each call here only while a mic remix tracker is set.
 */
public interface IMicRemixTracker {

    void startMicRemix();

    void updateMicRemix();

    void stopMicRemix();

    void pauseMicRemix();

    void resumeMicRemix();

    void finishMicRemix();

    void setMicRemixEnabled(boolean enabled);

    void cancelMicRemix();

    void abortMicRemix();

    void forceStopMicRemix();
}
