package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;

/**
 * Receives every player state change (see NiMoPlayState for the codes).
 */
public interface IPlayStatusCallBack {

    void updatePlayState(NiMoPlayState state, Bundle bundle);
}
