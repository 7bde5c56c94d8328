// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// told of each player that a link-mic session creates.
package com.dallevex.sdk.api;

public interface HYLinkMicListener {

    void onLivePlayerCreated(String streamName, HYLivePlayer livePlayer);
}
