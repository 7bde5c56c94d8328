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

    private long subSid;
    private String[] ipList;
    private java.util.Map<String, String> map;
    private boolean autoBitrate;
    private boolean useNewStreamManagement;
    private boolean carryNewwStreamPackage;
    private long streamPackageStartTime;
    private long streamPackageEndTime;
    private long startPlayTime;
    private long wrapperStartPlayTime;
    private boolean isFreeData;
    private boolean flac;
    private boolean forceFlv;
    private boolean openHDR;
    private boolean resolutionSwitched;
    private boolean firstJoin;
    private String jsonConfig;
    private boolean isUsingReUrl;
    private long pvAbLiveId;
    private String pvAbOexp;
    private int maxRecordSeconds;
    private String recorderCacheDir;
    private boolean enableVideoRender;
    private boolean audioDecodedCallback;
    private boolean videoDecodedCallback;
    private boolean reSetDecoderIfSizeChanged;

    public long getSubSid() {
        return subSid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public String[] getIpList() {
        return ipList;
    }

    public void setIpList(String[] ipList) {
        this.ipList = ipList;
    }

    public java.util.Map<String, String> getMap() {
        return map;
    }

    public void setMap(java.util.Map<String, String> map) {
        this.map = map;
    }

    public boolean getAutoBitrate() {
        return autoBitrate;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    public boolean isUseNewStreamManagement() {
        return useNewStreamManagement;
    }

    public void setUseNewStreamManagement(boolean useNewStreamManagement) {
        this.useNewStreamManagement = useNewStreamManagement;
    }

    public boolean isCarryNewwStreamPackage() {
        return carryNewwStreamPackage;
    }

    public void setCarryNewwStreamPackage(boolean carryNewwStreamPackage) {
        this.carryNewwStreamPackage = carryNewwStreamPackage;
    }

    public long getStreamPackageStartTime() {
        return streamPackageStartTime;
    }

    public void setStreamPackageStartTime(long streamPackageStartTime) {
        this.streamPackageStartTime = streamPackageStartTime;
    }

    public long getStreamPackageEndTime() {
        return streamPackageEndTime;
    }

    public void setStreamPackageEndTime(long streamPackageEndTime) {
        this.streamPackageEndTime = streamPackageEndTime;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public void setStartPlayTime(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public long getWrapperStartPlayTime() {
        return wrapperStartPlayTime;
    }

    public void setWrapperStartPlayTime(long wrapperStartPlayTime) {
        this.wrapperStartPlayTime = wrapperStartPlayTime;
    }

    public boolean getIsFreeData() {
        return isFreeData;
    }

    public void setIsFreeData(boolean isFreeData) {
        this.isFreeData = isFreeData;
    }

    public boolean isFlac() {
        return flac;
    }

    public void setFlac(boolean flac) {
        this.flac = flac;
    }

    public boolean isForceFlv() {
        return forceFlv;
    }

    public void setForceFlv(boolean forceFlv) {
        this.forceFlv = forceFlv;
    }

    public boolean isOpenHDR() {
        return openHDR;
    }

    public void setOpenHDR(boolean openHDR) {
        this.openHDR = openHDR;
    }

    public boolean resolutionSwitched() {
        return resolutionSwitched;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }

    public boolean firstJoin() {
        return firstJoin;
    }

    public void setFirstJoin(boolean firstJoin) {
        this.firstJoin = firstJoin;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public boolean IsUsingReUrl() {
        return isUsingReUrl;
    }

    public void setIsUsingReUrl(boolean isUsingReUrl) {
        this.isUsingReUrl = isUsingReUrl;
    }

    public long getPvAbLiveId() {
        return pvAbLiveId;
    }

    public void setPvAbLiveId(long pvAbLiveId) {
        this.pvAbLiveId = pvAbLiveId;
    }

    public String getPvAbOexp() {
        return pvAbOexp;
    }

    public void setPvAbOexp(String pvAbOexp) {
        this.pvAbOexp = pvAbOexp;
    }

    public int getMaxRecordSeconds() {
        return maxRecordSeconds;
    }

    public void setMaxRecordSeconds(int maxRecordSeconds) {
        this.maxRecordSeconds = maxRecordSeconds;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public boolean isAudioDecodedCallback() {
        return audioDecodedCallback;
    }

    public void setAudioDecodedCallback(boolean audioDecodedCallback) {
        this.audioDecodedCallback = audioDecodedCallback;
    }

    public boolean isVideoDecodedCallback() {
        return videoDecodedCallback;
    }

    public void setVideoDecodedCallback(boolean videoDecodedCallback) {
        this.videoDecodedCallback = videoDecodedCallback;
    }

    public boolean isReSetDecoderIfSizeChanged() {
        return reSetDecoderIfSizeChanged;
    }

    public void setReSetDecoderIfSizeChanged(boolean reSetDecoderIfSizeChanged) {
        this.reSetDecoderIfSizeChanged = reSetDecoderIfSizeChanged;
    }
}
