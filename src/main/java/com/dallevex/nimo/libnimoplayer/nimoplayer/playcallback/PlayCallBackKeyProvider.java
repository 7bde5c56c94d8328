package com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * Gives the key under which the play record (where playback got to) of a source is kept.
 */
public interface PlayCallBackKeyProvider {

    String getKey(DataSource dataSource);
}
