package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * The decoding player driven by NiMoOMXDecoderThread: it pulls a url, decodes into the surface it
 * is given, and can record what it plays. Implementations are made by the decoder thread for the
 * decode way asked for.
 */
public abstract class BasePlayer {

    public abstract void setDataSource(String url) throws Exception;

    public abstract void prepare() throws Exception;

    /**
     * Starts pulling with the stream's extra parameters (may be null).
     */
    public abstract void start(String params);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract void release();

    public abstract void seekTo(long timeMs);

    public abstract long getCurrentPosition();

    public abstract int getDuration();

    public abstract int getBufferPercent();

    public abstract boolean isPlaying();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract Bitmap getCurrentFrame();

    public abstract void setVideoPlayControllerCallBack(IVideoPlayControllerCallBack callBack);

    public abstract int initRecorder(String path, String sourceUrl, int recordType);

    public abstract int startRecorder(String videoUrl, long startTime, long endTime);

    public abstract void stopRecorder();

    public abstract boolean isAudioRecord();

    public abstract boolean isVideoRecord();

    public abstract String getVersion();
}
