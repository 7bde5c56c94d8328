// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network) can't run here. It lets the app's code run: the
// settings of a publisher, kept as they are set.
package com.dallevex.sdk.api;

public class HYLivePublisherConfig {

    private HYConstant.VIDEO_ENCODE_TYPE encodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE;
    private HYConstant.PUBLISH_SOURCE audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;
    private HYConstant.PUBLISH_SOURCE videoSource = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV;
    private HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
    private String url = "";
    private int audioRecordQualityLevel;
    private int videoRecordQualityLevel;
    private boolean uploadControl;
    private int videoHight;
    private int videoWidth;
    private int videoFPS;
    private int maxVideoFPS;
    private int minVideoFPS;
    private int minCodeRate;
    private int curCodeRate;
    private int maxCodeRate;
    private boolean autoClarity;
    private int videoEncodeGop;
    private boolean frontCamera;
    private int audioSample;
    private int audioChannels;
    private boolean enablePureAudioPublish;
    private int connectRetryCount;
    private int connectRetryInterval;
    private int presetType;
    private int audioCodeRate;
    private int audioMode;
    private boolean encodedCallback;
    private boolean multiLink;
    private boolean frameSeqContinuity;
    private boolean startPublishIs265;
    private boolean forwardCDN;
    private boolean textureExtEnable;
    private int reportNodeType;
    private boolean weakNet;
    private int clientType;

    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE encodeType) { this.encodeType = encodeType; }
    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() { return encodeType; }
    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) { this.audioSource = audioSource; }
    public HYConstant.PUBLISH_SOURCE getAudioSource() { return audioSource; }
    public void setVideoSource(HYConstant.PUBLISH_SOURCE videoSource) { this.videoSource = videoSource; }
    public HYConstant.PUBLISH_SOURCE getVideoSource() { return videoSource; }
    public void setType(HYConstant.PUBLISH_PROTOCOL type) { this.type = type; }
    public HYConstant.PUBLISH_PROTOCOL getType() { return type; }
    public void setUrl(String url) { this.url = url; }
    public String getUrl() { return url; }
    public void setAudioRecordQualityLevel(int level) { this.audioRecordQualityLevel = level; }
    public void setVideoRecordQualityLevel(int level) { this.videoRecordQualityLevel = level; }
    public void setUploadControl(boolean uploadControl) { this.uploadControl = uploadControl; }
    public void setVideoHight(int videoHight) { this.videoHight = videoHight; }
    public int getVideoHight() { return videoHight; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public int getVideoWidth() { return videoWidth; }
    public void setVideoFPS(int videoFPS) { this.videoFPS = videoFPS; }
    public int getVideoFPS() { return videoFPS; }
    public void setMaxVideoFPS(int maxVideoFPS) { this.maxVideoFPS = maxVideoFPS; }
    public void setMinVideoFPS(int minVideoFPS) { this.minVideoFPS = minVideoFPS; }
    public void setMinCodeRate(int minCodeRate) { this.minCodeRate = minCodeRate; }
    public int getMinCodeRate() { return minCodeRate; }
    public void setCurCodeRate(int curCodeRate) { this.curCodeRate = curCodeRate; }
    public int getCurCodeRate() { return curCodeRate; }
    public void setMaxCodeRate(int maxCodeRate) { this.maxCodeRate = maxCodeRate; }
    public int getMaxCodeRate() { return maxCodeRate; }
    public void setAutoClarity(boolean autoClarity) { this.autoClarity = autoClarity; }
    public void setVideoEncodeGop(int gop) { this.videoEncodeGop = gop; }
    public void setFrontCamera(boolean frontCamera) { this.frontCamera = frontCamera; }
    public void setAudioSample(int audioSample) { this.audioSample = audioSample; }
    public void setAudioChannels(int audioChannels) { this.audioChannels = audioChannels; }
    public void setEnablePureAudioPublish(boolean enable) { this.enablePureAudioPublish = enable; }
    public boolean isEnablePureAudioPublish() { return enablePureAudioPublish; }
    public void setConnectRetryCount(int count) { this.connectRetryCount = count; }
    public void setConnectRetryInterval(int interval) { this.connectRetryInterval = interval; }
    public void setPresetType(int presetType) { this.presetType = presetType; }
    public void setAudioCodeRate(int audioCodeRate) { this.audioCodeRate = audioCodeRate; }
    public void setAudioMode(int audioMode) { this.audioMode = audioMode; }
    public void setEncodedCallback(boolean encodedCallback) { this.encodedCallback = encodedCallback; }
    public void enableMultiLink(boolean enable) { this.multiLink = enable; }
    public void enableFrameSeqContinuity(boolean enable) { this.frameSeqContinuity = enable; }
    public void setStartPublishIs265(boolean is265) { this.startPublishIs265 = is265; }
    public void setForwardCDN(boolean forwardCDN) { this.forwardCDN = forwardCDN; }
    public void setTextureExtEnable(boolean enable) { this.textureExtEnable = enable; }
    public void setReportNodeType(int reportNodeType) { this.reportNodeType = reportNodeType; }
    public void useWeakNet(boolean weakNet) { this.weakNet = weakNet; }
    public void setClientType(int clientType) { this.clientType = clientType; }
    public int getClientType() { return clientType; }
}
