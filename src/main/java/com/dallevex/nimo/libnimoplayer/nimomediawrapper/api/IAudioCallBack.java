package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import java.util.Map;

/**
 * Hears the voice volumes of a voice room's speakers, as the live player reports them.
 */
public interface IAudioCallBack {

    /**
     * Each speaker's uid with its volume.
     */
    void onAudioVolume(Map<Long, Integer> volumes);
}
