// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the listener of a live player, with empty defaults.
package com.dallevex.sdk.api;

public class HYLivePlayerListenerAdapter {

    public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType eventType) {
    }

    public void onAudioRenderVolume(long uid, int volume) {
    }
}
