// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the transport-stream info of a VOD stream.
package com.dallevex.sdk.api;

public class HyVodPlayerTsInfo {
}
