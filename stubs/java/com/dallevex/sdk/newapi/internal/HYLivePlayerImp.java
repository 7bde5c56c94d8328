// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the live player. It pulls, decodes and draws nothing; a start with a stream name or url reports
// what the engine reports when a stream comes (stream arrive, play parameters, the video size,
// render start; for an audio-only player the stream start in place of the picture's events) on the
// main thread a moment later (FIRST_FRAME_MILLIS), and the player counts as playing until it is
// released.
package com.dallevex.sdk.newapi.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;

import java.util.Map;
import java.util.Vector;

public class HYLivePlayerImp extends HYPlayer {

    /**
     * The size the stand-in reports for every stream.
     */
    static final int VIDEO_WIDTH = 1280;
    static final int VIDEO_HEIGHT = 720;

    /**
     * How long after a start the stream arrives and its first frame is drawn (an engine needs a
     * while to connect and decode, so what the caller does right after starting comes first).
     */
    static final long FIRST_FRAME_MILLIS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HYPlayerInitParam initParam;
    private IHYLivePlayerEventHandler eventHandler;
    private HYMediaPlayer.OnSeiDataListener seiDataListener;
    private HYLiveStreamConfig streamConfig;
    private HYPlayerConfig playerConfig;
    private Map<Integer, HYLivePlayer.HyStreamMessage> streamMessages;
    private Map<String, String> heartbeatReport;
    private volatile boolean playing;
    private volatile boolean muted;
    private volatile boolean renderEnabled = true;
    private volatile boolean released;
    private String groupId;
    private long recordStartTime;

    public HYLivePlayerImp(HYPlayerInitParam param) {
        this.initParam = param;
    }

    public void setPlayerEventHandler(IHYLivePlayerEventHandler handler) {
        this.eventHandler = handler;
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        this.seiDataListener = listener;
    }

    public void setStreamConfig(HYLiveStreamConfig config) {
        this.streamConfig = config;
    }

    public void setPlayerConfig(HYPlayerConfig config) {
        this.playerConfig = config;
    }

    public void setStreamMessages(Map<Integer, HYLivePlayer.HyStreamMessage> messages) {
        this.streamMessages = messages;
    }

    public void setSdkHeartbeatReport(Map<String, String> report) {
        this.heartbeatReport = report;
    }

    public void updateAllStreamParamsInAutoBitrate(Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> params) {
    }

    public void setOnUiBegin(boolean isCut, long time) {
    }

    public void setBusinessBeginTime(long time) {
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
    }

    public void removeVideoView(HYMVideoLayout layout) {
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode mode) {
    }

    public void enableRender(boolean enable) {
        this.renderEnabled = enable;
    }

    /**
     * Nothing is decoded, so a playing stream's picture is a blank frame of the size the stand-in
     * reports; without a stream playing the listener gets null.
     */
    public void getScreenshot(final HYMediaPlayer.OnScreenshotListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScreenshot(playing
                        ? android.graphics.Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, android.graphics.Bitmap.Config.ARGB_8888)
                        : null);
            }
        });
    }

    public void joinGroup(String groupId) {
        this.groupId = groupId;
    }

    public void quitGroup() {
        this.groupId = null;
    }

    public void mute(boolean mute) {
        this.muted = mute;
    }

    /**
     * 0 while muted or not playing, else full volume.
     */
    public int getSpeakerVolume() {
        return playing && !muted ? 100 : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Reports a moment later, on the main thread, what the engine reports when the clip is
     * written: result 0 and the clip's length while a stream plays, else -1. No file is written.
     */
    public void startRecord(final long clipLength, long clipId, final String clipUserName) {
        recordStartTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IHYLivePlayerEventHandler events = eventHandler;
                if (events != null && !released) {
                    events.onRecorderRecord(playing ? 0 : -1, clipUserName, playing ? (int) clipLength : 0);
                }
            }
        }, FIRST_FRAME_MILLIS);
    }

    /**
     * Seconds of stream the recorder holds since playing began (none before).
     */
    public long getRecordCatchDuration() {
        if (!playing || recordStartTime == 0) {
            return 0;
        }
        return (System.currentTimeMillis() - recordStartTime) / 1000;
    }

    public void start(String streamName, HYConstant.LINK_MIC_TYPE type, String tId) {
        startStream(streamName, HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
    }

    public void start(String url, HYConstant.PULL_STREAM_REASON reason) {
        startStream(url, HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
    }

    public void startPlay(String url, int lineStreamType, int isHlsAbr, int isLowLatency,
                          HYConstant.PULL_STREAM_REASON reason, Vector<Integer> bitRateList) {
        startStream(url, lineStreamType == HYConstant.STREAM_MODE_TYPE.HLS_STREAM.getType()
                ? HYConstant.STREAM_MODE_TYPE.HLS_STREAM : HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
    }

    /**
     * Plays the stream of the messages set by setStreamMessages; without any there is nothing to
     * play.
     */
    public void startPlay2(boolean isSwitch, HYConstant.PULL_STREAM_REASON reason) {
        String name = null;
        if (streamMessages != null && !streamMessages.isEmpty()) {
            name = String.valueOf(streamMessages.keySet().iterator().next());
        }
        startStream(name, HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
    }

    public void release() {
        released = true;
        playing = false;
        eventHandler = null;
        seiDataListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void startStream(final String source, final HYConstant.STREAM_MODE_TYPE streamType) {
        if (released || TextUtils.isEmpty(source)) {
            return;
        }
        playing = true;
        recordStartTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IHYLivePlayerEventHandler events = eventHandler;
                if (events == null || released) {
                    return;
                }
                int bitrate = streamConfig != null ? streamConfig.getCoderate() : 0;
                HYConstant.CODEC_MIME_TYPE codec = playerConfig != null && playerConfig.getCodecType() != null
                        ? playerConfig.getCodecType() : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
                events.onPlayEvent(HYLivePlayerImp.this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
                events.onPlayParam(HYLivePlayerImp.this, bitrate, bitrate, codec, streamType,
                        HYConstant.ON_PLAY_PARAM_REASON.START_PLAY, false, source);
                if (initParam == null || initParam.audioMode != HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
                    events.onVideoSizeChanged(VIDEO_WIDTH, VIDEO_HEIGHT);
                    if (renderEnabled) {
                        events.onPlayEvent(HYLivePlayerImp.this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                    }
                } else {
                    // No picture comes: the engine reports the audio stream's start instead.
                    events.onPlayEvent(HYLivePlayerImp.this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                }
            }
        }, FIRST_FRAME_MILLIS);
    }
}
