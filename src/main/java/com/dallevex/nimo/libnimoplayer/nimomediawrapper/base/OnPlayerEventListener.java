package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

/**
 * Player state events (prepared, buffering, completion, ...) with their extra values.
 */
public interface OnPlayerEventListener {

    void onPlayerEvent(int eventId, Bundle bundle);
}
