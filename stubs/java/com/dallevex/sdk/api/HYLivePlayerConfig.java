// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the settings of a live player, kept as they are set.
package com.dallevex.sdk.api;

public class HYLivePlayerConfig {

    private HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    private HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
    private long anchorUid;
    private int coderate;
    private long lineId;
    private int loginModel;
    private int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;
    private int audioMinBuffer;
    private int videoMinBuffer;
    private boolean enableDecoderLowDelayMode;
    private boolean fastHighPlay;

    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public HYConstant.STREAM_MODE_TYPE getStreamType() {
        return streamType;
    }

    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) {
        this.streamType = streamType;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public int getCoderate() {
        return coderate;
    }

    public void setCoderate(int coderate) {
        this.coderate = coderate;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public int getLoginModel() {
        return loginModel;
    }

    public void setLoginModel(int loginModel) {
        this.loginModel = loginModel;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getAudioMinBuffer() {
        return audioMinBuffer;
    }

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    public int getVideoMinBuffer() {
        return videoMinBuffer;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return enableDecoderLowDelayMode;
    }

    public void setEnableDecoderLowDelayMode(boolean enable) {
        this.enableDecoderLowDelayMode = enable;
    }

    public boolean isFastHighPlay() {
        return fastHighPlay;
    }

    public void setFastHighPlay(boolean fastHighPlay) {
        this.fastHighPlay = fastHighPlay;
    }
}
