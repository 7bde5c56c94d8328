// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the engine's player factory.
package com.dallevex.sdk.newapi.HYPlayer;

public final class HYPlayerCreator {

    private HYPlayerCreator() {
    }

    public static HYVODPlayer createVODPlayer(HYPlayerInitParam param) {
        return new HYVODPlayer(param);
    }

    public static com.dallevex.sdk.newapi.Rtc.HYPlayer createRtcPlayer(HYPlayerInitParam param) {
        return new com.dallevex.sdk.newapi.Rtc.HYPlayer(param);
    }
}
