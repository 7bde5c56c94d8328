/*
 * Callback contract that receives a NiMoPlayState whenever a player status change is reported.
 */
package com.dallevex.nimo.livingroom.manager.status;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;

public interface VideoPlayerStatusListener {
    void onPlayerStatusChanged(NiMoPlayState playerEvent);
}
