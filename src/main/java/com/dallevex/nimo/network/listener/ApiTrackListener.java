/*
 * Callback that takes a result code, a message, a short flag, a base URL and an ApiRecorder.
 */
package com.dallevex.nimo.network.listener;

import com.dallevex.nimo.network.ApiRecorder;

public interface ApiTrackListener {
    void onApiRecorded(int code, String message, boolean isShort, String baseUrl, ApiRecorder apiRecorder);
}
