package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.os.Bundle;

/**
 * Events that consumers (the UI layers over the player) send to the page.
 */
public interface OnConsumerEventListener {

    void onConsumerEvent(int eventId, Bundle bundle);
}
