// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the player of a link (co-host) stream. It pulls and decodes nothing; a start with a stream name
// reports the stream's arrival and render start to the player event handler on the main thread,
// and the player counts as playing until it is stopped or released.
package com.dallevex.sdk.newapi.Rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;

public class HYPlayer extends com.dallevex.sdk.newapi.HYPlayer.HYPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HYPlayerInitParam initParam;
    private HYPlayerConfig playerConfig;
    private HYLiveStreamConfig streamConfig;
    private IHYRtcEventHandler rtcEventHandler;
    private IHYPlayerEventHandler playerEventHandler;
    private HYMediaPlayer.OnSeiDataListener seiDataListener;
    private volatile String streamName;
    private volatile boolean playing;
    private volatile boolean muted;
    private volatile int voiceVolume = 100;
    private float rotateX;
    private float rotateY;
    private float rotateZ;
    private float scale = 1f;

    public HYPlayer(HYPlayerInitParam initParam) {
        this.initParam = initParam;
    }

    public void setPlayerConfig(HYPlayerConfig config) {
        this.playerConfig = config;
    }

    public void setStreamConfig(HYLiveStreamConfig config) {
        this.streamConfig = config;
    }

    public void setRtcEventHandler(IHYRtcEventHandler handler) {
        this.rtcEventHandler = handler;
    }

    public void setPlayerEventHandler(IHYPlayerEventHandler handler) {
        this.playerEventHandler = handler;
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        this.seiDataListener = listener;
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
    }

    public void start(String streamName, HYConstant.LINK_MIC_TYPE type, String appSysName) {
        if (TextUtils.isEmpty(streamName)) {
            return;
        }
        this.streamName = streamName;
        this.playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                IHYPlayerEventHandler events = playerEventHandler;
                if (events == null || !playing) {
                    return;
                }
                events.onPlayEvent(HYPlayer.this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
                events.onPlayEvent(HYPlayer.this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
            }
        });
    }

    public void stop() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        playerEventHandler = null;
        rtcEventHandler = null;
        seiDataListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void mute(boolean mute) {
        this.muted = mute;
    }

    public void setVoiceVolume(int volume) {
        this.voiceVolume = volume;
    }

    /**
     * The anchor of the stream config, 0 before one is set.
     */
    public long getSpeakerId() {
        return streamConfig != null ? streamConfig.getAnchorUid() : 0;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setRotate(float x, float y, float z) {
        this.rotateX = x;
        this.rotateY = y;
        this.rotateZ = z;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
