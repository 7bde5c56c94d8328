package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * Hears the size of the video that plays, whenever it changes.
 */
public interface IVideoSizeCallBack {

    void onVideoSizeChanged(int width, int height);
}
