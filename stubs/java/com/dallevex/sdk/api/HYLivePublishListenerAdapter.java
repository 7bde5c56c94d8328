// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, encoders) can't run here. It lets the app's code run: the listener of
// a live publisher, with empty defaults.
package com.dallevex.sdk.api;

public class HYLivePublishListenerAdapter {

    /** The video channel is set up after login; publishing video may start. */
    public void onVideoPublishReady(int status) {
    }

    /** The audio channel is set up after login; publishing audio may start. */
    public void onAudioPublishReady(int status) {
    }

    /** Video publishing started (1) or stopped (0). */
    public void onVideoPublishStatus(int status) {
    }

    /** Audio publishing started (1) or stopped (0). */
    public void onAudioPublishStatus(int status) {
    }

    /** The volume of the captured audio. */
    public void onAudioCaptureVolume(int volume) {
    }
}
