package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

/**
 * Player error events with their extra values.
 */
public interface OnErrorEventListener {

    void onErrorEvent(int eventId, Bundle bundle);
}
