package com.dallevex.nimo.demand.manager.base;

import android.os.Bundle;

/**
 * 消费回调接口,用于给活动处理用户交互和视频回调
 */
public interface OnPlayHandlerCallBackListener {
    /**
     * 点播消费回调
     */
    void onPlayEvent(int playEvent, Bundle eventBundle);

    /**
     * 点播点击播放状态回调
     */
    void onPlayStateChanged(int landWay, boolean liveMode);

    /**
     * 播放状态回调
     */
    void onPlayingChanged(boolean isPlaying);

    /**
     * 缓存状态回调 ,开始缓存，和结束缓存
     */
    void onBufferingChanged(boolean isBuffing);

    /**
     * 播放完成
     */
    void onPlayCompleted();
}
