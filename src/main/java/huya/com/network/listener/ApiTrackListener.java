package huya.com.network.listener;

import huya.com.network.ApiRecorder;

/**
 * Told of each API call the tracker recorded: HTTP code, answer data, success, failure message.
 */
public interface ApiTrackListener {
    void onTrack(int code, String data, boolean isSuccessful, String failureMsg, ApiRecorder recorder);
}
