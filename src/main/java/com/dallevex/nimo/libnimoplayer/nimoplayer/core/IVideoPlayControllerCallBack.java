package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Events of the decoding player: video size, errors and named player events.
 */
public interface IVideoPlayControllerCallBack {

    void onVideoSizeChanged(int width, int height);

    void onPlayerError(int mediaType, int what, int extra, String errMsg);

    void onPlayerEvent(int mediaType, String messageName, int arg);

    /**
     * A recording failed to start; listeners that don't record leave it alone.
     */
    default void onRecordError(int code, String videoUrl, int extra) {
    }
}
