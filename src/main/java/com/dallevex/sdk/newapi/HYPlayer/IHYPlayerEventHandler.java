/*
 * Declares the callbacks a player reports through, as an abstract class in which every method has
 * an empty body. A caller subclasses it and overrides only the events it cares about. Any event
 * that is not overridden has no effect. The callbacks cover video and audio state and stats,
 * network status, decoded media, decode and frame-loss diagnostics, recording, and viewer
 * statistics.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import android.media.MediaFormat;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.YCMessage;

import java.util.Map;

/**
 * Being abstract, it cannot be instantiated directly. It declares no abstract methods, though, so
 * an anonymous subclass with an empty body compiles and ignores every event.
 */
public abstract class IHYPlayerEventHandler {
    public void onRemoteVideoStateChanged(String ytid, int nState, int nError, int nElapsed) {}

    public void onRemoteAudioStateChanged(String ytid, int nState, int nError, int nElapsed) {}

    public void onVideoSizeChanged(int width, int height) {}

    public void onAudioFirstRender(int elapsed) {}

    public void onRemoteVideoStats(HYConstant.RemoteVideoStats stats) {}

    public void onRemoteAudioStats(HYConstant.RemoteAudioStats stats) {}

    /**
     * Several callbacks pass the HYPlayer that raised them, so a single handler shared by more
     * than one player can tell their events apart.
     */
    public void onPlayEvent(HYPlayer playerObject, HYConstant.LivePlayerPlayEventType event) {}

    public void onPlayParam(HYPlayer playerObject, int mediaType, int assembleType, HYConstant.CODEC_MIME_TYPE codecType, HYConstant.STREAM_MODE_TYPE streamMode, HYConstant.ON_PLAY_PARAM_REASON reason, boolean isHwSetSurfaceEnabled, String mediaServerIp) {}

    public void onNetworkStatus(boolean bNetwork) {}

    /**
     * Overloads are separate methods. Overriding this three-argument form does not catch calls
     * made to the one-argument form above, so override the form the player invokes, or both.
     */
    public void onNetworkStatus(boolean bNetwork, int netWorkType, int netWorkSubType) {}

    public void onMixAudioVolume(Map<Long, Integer> volumeMap) {}

    public void onVoiceRenderVolume(long uid, int nTotalVolume ) {}

    public void onVideoLinkError() {}

    /**
     * Deprecated, yet it still has an empty default, so existing overrides keep compiling.
     */
    @Deprecated
    public void onStatistic(String strTag, String[] names, String[] values) {}

    public void onSetVpListResult(final int result, final String text) {}

    public void onSetForceAutoCnt(final int result, final long id) {}

    public void onNoAvailableVPInfo(int p1, long p2, long p3, int p4) {}

    public void onHYStreamServerTimeSync(long prestime, long nLocalTime) {}
    public void onNotifyUploadSDKLog(int loglevel, final String text) {}

    public void onDecodedVideoData(HYConstant.HYDecodedVideoData hyDecodeVideo) {}

    /**
     * Delivers raw audio as a byte array together with the bits per sample and sample rate, which
     * are needed to interpret those bytes.
     */
    public void onDecodedAudioData(int timestamp, int bitsPerSample, int sampleFrequencyHz , byte[] rawData) {}

    /**
     * Receives an Android MediaFormat describing the new video format.
     */
    public void onVideoFormatChanged(MediaFormat format) {}
    public void onVideoCodeType(int codeType) {}
    public void onVideoSendAbnormality(int status, long count, long maxElapse, int lowFps, int interruptionNum, Map<Byte, Integer>fpsInfo, Map<Byte, String> rtp) {}
    public void onVideoFrameLossNotify(int status, int focus, int count, int bigintFocus, int ratio, int streamFps) {}
    public void onVideoLinkInfoNotify(int status, int focus) {}
    public void onVideoDecodeSlowNotify(int notify, int last, int wait, int drop, int dts) {}
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error) {}
    public void onRecvFrameStableInfo(HYPlayer player, int fps, int status, int focus) {}
    public void onTransTimeInfo(int status, Map<Integer, Integer> transMap) {}
    public void onVideoEnhanceSupport(boolean support) {}
    public void onVideoEnhanceError(int status) {}
    public void onVideoMetaInfoNotify(int status, int focus) {}
    public void onMetadataReceived(Map<Byte,Integer> extInfo) {}
    public void onRenderStamp(HYPlayer playerObject,long stamp) {}
    /**
     * The same overload rule as onNetworkStatus applies here: the variant with uid and the one
     * without it are overridden independently.
     */
    public void onNoVideoInfo(int status,int uid) {}
    public void onNoVideoInfo(int status) {}
    public void onRecorderStatus(int status, int type, int errorCode, String errorMsg) {}
    public void onRecorderRecord( int status, String playerId,int focus) {}
    public void onBandWidthReport(Map<String,Long> info) {}
    public void onVideoStageTime(int stage, long durationMs) {}
    public void onRecvStructuredMsg(String msg) {}
    public void onVideoViewerStat(long pid, Map<Integer,Integer> vidTotalViewer, Map<Long,YCMessage.StreamStatInfo> streamTotalViewer, String roomid, String subid, int logic_type, int total, String top_users) {}
}
