/*
 * Plays a link stream through the SDK's RTC player with software decoding. The SDK can attach
 * views from setVideoLayout and also passes decoded video buffers and audio back through
 * callbacks. startLinkPlayer builds the stream config and a player right away, and startPlayer
 * then starts it with a stream name. On each decoded video frame, SEI units are parsed by
 * SeiHelper and dispatched before the frame buffer goes to decodeData. All work runs on the
 * caller's thread; the GL handler arguments are never used.
 */
package com.dallevex.link.common.player;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mint.common.capability.CountFrameTimeLog;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;

public class HYMediaSoftDecodePlayer extends BaseHYMediaPlayer {

    public static final String TAG = "HYMediaSoftDecodePlayer";

    /**
     * Built once per startLinkPlayer and reused by every buildPlayer rebuild; its anchor uid tags
     * forwarded frames, or 0 when it is null.
     */
    private HYLiveStreamConfig streamConfig;

    /**
     * Read by buildInitParam, so these must be set before createPlayer runs.
     */
    private boolean enableVRMode;
    private HYConstant.VRStyle vrStyle;

    @Override
    public void startLinkPlayer(long anchor, int coderate, int clientType, boolean sei, Handler glHandler) {
        // Defaults to no VR and the panoramic360 style.
        startLinkPlayerWithStyle(anchor, coderate, clientType, sei, glHandler, false, HYConstant.VRStyle.panoramic360);
    }

    @Override
    public void startLinkPlayerWithStyle(long anchor, int coderate, int clientType, boolean sei, Handler glHandler, boolean vrEnabled, HYConstant.VRStyle vrStyle) {
        // These fields are set before createPlayer because buildInitParam and buildPlayerConfig
        // read them.
        this.enableVRMode = vrEnabled;
        this.vrStyle = vrStyle;
        this.seiEnabled = sei;
        this.speakerId = anchor;
        this.createPlayer(anchor, coderate, clientType, glHandler);
    }

    @Override
    public void setVideoLayout(HYMVideoLayout videoLayout) {
        // A layout passed before a player exists is dropped, not kept for later.
        if (player != null) {
            player.addVideoView(videoLayout.getContext(), videoLayout);
        }
    }

    @Override
    public void resetDecodeData(Handler glHandler) {
        // Stops and releases at once on the calling thread.
        this.stopPlayer(glHandler);
    }

    private void createPlayer(long anchor, int coderate, int clientType, Handler glHandler) {
        MintLog.info(this, "create");
        // Any earlier player is stopped and released first; the stream config must be built before
        // buildPlayer, which reads it.
        this.resetDecodeData(glHandler);
        this.streamConfig = this.buildStreamConfig(anchor, coderate, clientType);
        this.player = buildPlayer();
    }

    //stream type 可以设置private 私有拉流
    private HYLiveStreamConfig buildStreamConfig(long anchor, int coderate, int clientType) {
        HYLiveStreamConfig streamConfig = new HYLiveStreamConfig();
        streamConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        streamConfig.setAnchorUid(anchor);
        streamConfig.setClientType(clientType);
        streamConfig.setCoderate(coderate);
        int loginMode = this.videoSubscribed ? 3 : 1;
        streamConfig.setLoginModel(loginMode);
        return streamConfig;
    }

    private HYPlayerInitParam buildInitParam() {
        HYPlayerInitParam initParam = new HYPlayerInitParam();
        initParam.enableAudioMode = false;
        initParam.enableHardwareDecoder = false;
        initParam.enableHevcHardwareDecoder = false;
        initParam.enableVRMode = this.enableVRMode;
        initParam.vrStyle = this.vrStyle;
        return initParam;
    }

    /**
     * No external Surface is passed and no SEI data listener is set; SEI arrives inside decoded
     * video data instead.
     */
    private HYPlayer buildPlayer() {
        MintLog.info(this, "mHYLivePlayer.create");
        HYPlayer player = HYPlayerCreator.createRtcPlayer(this.buildInitParam());

        MintLog.info(this, "mHYLivePlayer.setConfig");
        player.setPlayerConfig(this.buildPlayerConfig());
        //setStreamConfig设置speakerId和coderate, loginMode, PrivateStream
        player.setStreamConfig(this.streamConfig);

        MintLog.info(this, "mHYLivePlayer.setPlayerListener");
        player.setRtcEventHandler(this);
        player.setPlayerEventHandler(this);

        return player;
    }


    /**
     * Decoded-video callbacks are on, decoded-audio callbacks follow seiEnabled, and low-delay
     * decoding is on only for subscribed video.
     */
    private HYPlayerConfig buildPlayerConfig() {
        HYPlayerConfig playerConfig = new HYPlayerConfig();
        playerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        //软解的其他默认参数
        playerConfig.setDecodedCallback(true);
        playerConfig.setCallbackDecodedAudioData(seiEnabled);
        playerConfig.setCallbackDecodedVideoData(true);
        if (this.videoSubscribed) {
            playerConfig.setEnableDecoderLowDelayMode(true);
        }
        return playerConfig;
    }

    @Override
    public void startPlayer(int videoWidth, int videoHeight, String streamName, boolean relogin, HYConstant.LINK_MIC_TYPE linkMicType, String appSysName) {
        startPlayerWithStyle(videoWidth, videoHeight, streamName, relogin, linkMicType, appSysName, false, HYConstant.VRStyle.panoramic360);
    }

    @Override
    public void startPlayerWithStyle(int videoWidth, int videoHeight, String streamName, boolean relogin, HYConstant.LINK_MIC_TYPE linkMicType, String appSysName, boolean vrEnabled, HYConstant.VRStyle vrStyle) {
        // Starts only with an existing player, a non-empty name, and either relogin or a name
        // differing from the player's current one ignoring case. equalsIgnoreCase returns false
        // for a null current name, so a never-started player passes. For example, a player on
        // "abc" given "ABC" with relogin false logs the error and keeps playing.
        if (this.player != null && !TextUtils.isEmpty(streamName) && (relogin || !streamName.equalsIgnoreCase(this.player.getStreamName()))) {
            // A playing player is released and rebuilt from the stored streamConfig instead of
            // being restarted; a stopped one is started as is.
            if (this.player.isPlaying()) {
                this.stopPlayer(null);
                this.player = buildPlayer();
            }
            MintLog.info(this, "mHYLivePlayer.startPlayLinkMic, streamName=%s, linkMicType=%s, appSysName=%s", streamName, linkMicType, appSysName);
            this.player.start(streamName, linkMicType, appSysName);
        } else {
            MintLog.e(TAG, "startPlayer, mHYLivePlayer is null or streamName is invalid.");
        }
    }

    @Override
    public void stopPlayer(Handler glHandler) {
        // A second call only logs, because player is already null.
        if (this.player == null) {
            MintLog.e(this, "stopPlayer mHYLivePlayer == null");
            return;
        }
        MintLog.info(this, "mHYLivePlayer.stopPlayer");
        this.player.stop();
        MintLog.info(this, "mHYLivePlayer.release");
        this.player.release();
        this.player = null;
    }

    @Override
    public void releasePlayer(Handler glHandler) {
    }

    /**
     * Status, statistics, volume, frame-loss and decode-error events are only logged and never
     * passed to decodeData.
     */
    @Override
    public void onPlayStatusChanged(HYPlayer hyPlayer, int status) {
        MintLog.info(this, " onPlayEvent status = %d ", status);
    }

    @Override
    public void onStatistic(String metricName, String[] keys, String[] values) {
        MintLog.info(this, " onStatistic metricName = %s ", metricName);
    }


    private CountFrameTimeLog videoFrameLog = new CountFrameTimeLog(TAG, 10000);
    private CountFrameTimeLog audioFrameLog = new CountFrameTimeLog(TAG, 10000);


    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData data) {
        if (data == null) {
            MintLog.e(TAG, "onDecodedVideoData data is null");
            return;
        }
        android.util.Log.d(TAG, String.format(" onDecodedVideoData %s", data.toString()));
        videoFrameLog.logFrame("onDecodedVideoData");
        // SEI units are dispatched before the frame, so listeners get them first; both steps are
        // skipped when decodeData is null.
        if (decodeData != null && data.vSeis != null && data.vSeis.size() > 0) {
            dispatchSeiData(SeiHelper.parseSoftDecodeSei(data.vSeis));
        }

        if (decodeData != null) {
            // The uid comes from streamConfig, not speakerId, and is 0 when no config exists.
            long anchorUid = null != streamConfig ? streamConfig.getAnchorUid() : 0;
            decodeData.onVideoFrameData(anchorUid, data.width, data.height, data.arraySize,
                    data.strides, data.offsets, data.data, data.decodedFrameId);
        }
    }

    @Override
    public void onDecodedAudioData(int sampleRate, int channels, int bitsPerSample, byte[] byteBuffer) {
        android.util.Log.d(TAG, String.format(" onDecodedAudioData sampleRate = %d,bitsPerSample = %d ", sampleRate, bitsPerSample));
        audioFrameLog.logFrame("onDecodedAudioData");

        if (decodeData != null) {
            long anchorUid = null != streamConfig ? streamConfig.getAnchorUid() : 0;
            decodeData.onAudioFrame(anchorUid, sampleRate, channels, bitsPerSample, byteBuffer);
        }
    }

    @Override
    public void onVoiceRenderVolume(long uid, int volume) {
        MintLog.info(this, " onAudioRenderVolume uid = %d, volume = %d", uid, volume);
    }

    @Override
    public void onVideoFrameLossNotify(int type, int totalCnt, int lossCnt, int netLossCnt, int decodeLossCnt, int renderLossCnt) {
        MintLog.info(this, " onVideoFrameLossNotify netLossCnt = %d", netLossCnt);
    }

    @Override
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error) {
        MintLog.errorFormat(this, " onError code = %d ", error.getValue());
    }
}
