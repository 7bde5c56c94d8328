// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// what a VOD player reports to the app.
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

/**
 * An abstract class in the SDK: each callback does nothing unless overridden.
 */
public abstract class IHYVodPlayerEventHandler {
    public void onStateChanged(HYPlayer player, HYConstant.VodPlayState state) {
    }

    public void onBufferingChanged(HYPlayer player, int percent) {
    }

    public void onCacheTimeChanged(HYPlayer player, long cacheTime) {
    }

    public void onVideoSizeChanged(HYPlayer player, int width, int height) {
    }

    public void onVodError(HYPlayer player, HYConstant.VodErrorCode errorCode, int extra) {
    }

    public void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> statistics) {
    }

    public void onNeedUpdateM3u8(HYPlayer player, HYConstant.VodLiveM3u8UpdateDuration timeInterval) {
    }

    public void onPlaybackTotalTime(HYPlayer player, long totalTime) {
    }

    public void onVodLiveDomainChange(HYPlayer player, int domain) {
    }

    public void onRecorderStatus(int flag, int res, int duration, String msg) {
    }

    public void onRecorderRecord(int flag, String path, int res) {
    }

    public void onPlaybackTimeChanged(HYPlayer player, long time) {
    }
}
