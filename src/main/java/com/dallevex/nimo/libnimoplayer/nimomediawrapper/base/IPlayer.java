package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * A decoding player. States: 0 idle, 1 data source set, 2 prepared, 3 playing, 4 paused,
 * 5 stopped, 6 completed, -1 error, -2 released.
 */
public interface IPlayer {

    void setDataSource(DataSource dataSource);

    void setDisplay(SurfaceHolder surfaceHolder);

    void setSurface(Surface surface);

    /**
     * The view the player renders into.
     */
    void setVideoView(View view);

    void setVolume(float leftVolume, float rightVolume);

    void setMute(boolean mute);

    void setSpeed(float speed);

    boolean isInPlayingState();

    int getCurrentPosition();

    int getDuration();

    int getAudioSessionId();

    int getVideoWidth();

    int getVideoHeight();

    int getState();

    void start();

    /**
     * Starts from msc milliseconds.
     */
    void start(int msc);

    void pause();

    void resume();

    void seekTo(int msc);

    void stop();

    void reset();

    void destroy();

    void option(int key, Bundle bundle);

    /**
     * The player that decodes; a wrapper answers the one it wraps.
     */
    BaseInternalPlayer getInternalPlayer();
}
