// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// how a VOD player is made (audio only, hardware decoders, the kind of view it renders into).
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

public class HYPlayerInitParam {
    public boolean enableAudioMode;
    public boolean enableHardwareDecoder;
    public boolean enableHevcHardwareDecoder;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;
    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
    public android.view.Surface externalSurface;
    public boolean enableVRMode;
    public com.dallevex.sdk.api.HYConstant.VRStyle vrStyle;

    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO,
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO
    }
}
