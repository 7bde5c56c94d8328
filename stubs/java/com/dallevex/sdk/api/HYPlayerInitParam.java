// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the parameters a player is created with.
package com.dallevex.sdk.api;

public class HYPlayerInitParam {

    public enum LivePlayerAudioMode { PLAYER_PROXY_AUDIO_WITH_VIDEO, PLAYER_PROXY_AUDIO_WITHOUT_VIDEO }

    public boolean enableAudioMode;
    public boolean enableHardwareDecoder;
    public boolean enableHevcHardwareDecoder;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;
    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
}
