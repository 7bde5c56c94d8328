// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// a VOD player's recorder settings.
package com.dallevex.sdk.newapi.HYPlayer;

/**
 * Unset values stay 0, false or null because the setters check nothing. The recorder cache
 * directory and the record length have public setters but package-private getters, so only code in
 * this package reads them back; every other setting has a public getter and setter.
 */
public class HYPlayerConfig {
    private String recorderCacheDir;
    private int maxRecordSeconds;

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public void setMaxRecordSeconds(int maxRecordSeconds) {
        this.maxRecordSeconds = maxRecordSeconds;
    }

    String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    int getMaxRecordSeconds() {
        return maxRecordSeconds;
    }

    private int audioMinBuffer;
    private int videoMinBuffer;
    private com.dallevex.sdk.api.HYConstant.CODEC_MIME_TYPE codecType;
    private boolean enableDecoderLowDelayMode;
    private boolean enableVideoRender;
    private boolean callbackDecodedAudioData;
    private boolean callbackDecodedVideoData;
    private boolean resetDecoderIfSizeChanged;
    private boolean decodedCallback;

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

    public com.dallevex.sdk.api.HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public void setCodecType(com.dallevex.sdk.api.HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return enableDecoderLowDelayMode;
    }

    public void setEnableDecoderLowDelayMode(boolean enableDecoderLowDelayMode) {
        this.enableDecoderLowDelayMode = enableDecoderLowDelayMode;
    }

    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public boolean isCallbackDecodedAudioData() {
        return callbackDecodedAudioData;
    }

    public void setCallbackDecodedAudioData(boolean callbackDecodedAudioData) {
        this.callbackDecodedAudioData = callbackDecodedAudioData;
    }

    public boolean isCallbackDecodedVideoData() {
        return callbackDecodedVideoData;
    }

    public void setCallbackDecodedVideoData(boolean callbackDecodedVideoData) {
        this.callbackDecodedVideoData = callbackDecodedVideoData;
    }

    public boolean isResetDecoderIfSizeChanged() {
        return resetDecoderIfSizeChanged;
    }

    public void setResetDecoderIfSizeChanged(boolean resetDecoderIfSizeChanged) {
        this.resetDecoderIfSizeChanged = resetDecoderIfSizeChanged;
    }

    public boolean isDecodedCallback() {
        return decodedCallback;
    }

    public void setDecodedCallback(boolean decodedCallback) {
        this.decodedCallback = decodedCallback;
    }
}
