/*
 * Push-stream lifecycle sink: ApmTrackerCore forwards each of these seven calls unchanged to a
 * registered implementation and drops them while none is set.
 */
package com.dallevex.mint.common.apm;

public interface IPushTracker {

    /**
     * Report push state
     */
    void reportPushState(int phase);

    /**
     * 启动推流中
     */
    void onPushStarted();

    /**
     * 设置暂停状态
     */
    void setPushPaused(boolean paused);

    /**
     * Report push result
     */
    void reportPushResult(boolean result, int reason);

    void reportPushPauseResult(boolean paused, int reason);

    void onPushStopped();

    void onPushReconnect();
}
