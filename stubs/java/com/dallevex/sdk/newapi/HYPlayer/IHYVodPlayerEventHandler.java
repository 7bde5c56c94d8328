// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// what a VOD player reports to the app.
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

public interface IHYVodPlayerEventHandler {
    void onStateChanged(HYPlayer player, HYConstant.VodPlayState state);

    void onBufferingChanged(HYPlayer player, int percent);

    void onCacheTimeChanged(HYPlayer player, long cacheTime);

    void onVideoSizeChanged(HYPlayer player, int width, int height);

    void onVodError(HYPlayer player, HYConstant.VodErrorCode errorCode, int extra);

    void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> statistics);

    void onNeedUpdateM3u8(HYPlayer player, HYConstant.VodLiveM3u8UpdateDuration timeInterval);

    void onPlaybackTotalTime(HYPlayer player, long totalTime);

    void onVodLiveDomainChange(HYPlayer player, int domain);

    void onRecorderStatus(int flag, int res, int duration, String msg);

    void onRecorderRecord(int flag, String path, int res);
}
