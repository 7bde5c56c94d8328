package com.dallevex.nimo.network.listener;

import huya.com.network.ApiRecorder;

public interface ApiTrackListener {
    void onApiRecorded(int code, String message, boolean isShort, String baseUrl, ApiRecorder apiRecorder);
}
