package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * Hears the SEI data (messages the streamer put into the video stream) of the stream that plays.
 */
public interface ISeiCallBack {

    void onSeiData(byte[] data);
}
