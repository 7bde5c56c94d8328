package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * The playback controls that an {@link OnAssistPlayEventHandler} uses to carry out a consumer's
 * request.
 */
public interface LiteAssistPlay {

    void setDataSource(DataSource dataSource);

    void play();

    void pause();

    void resume();

    void seekTo(int msc);

    void stop();

    void reset();

    /**
     * Plays the current source again from msc milliseconds.
     */
    void rePlay(int msc);
}
