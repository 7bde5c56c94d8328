package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Steps of a stream change: the old stream is stopped, then the new one is set up.
 */
public interface IChangeStreamCallBack {

    void onStreamStop();

    void onStreamChanged(boolean success);
}
