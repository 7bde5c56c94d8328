/*
 * Serves as the common base for link-mic players built on the SDK's HYPlayer. It receives the
 * SDK's play, decode, SEI, volume and delay callbacks and forwards them to one IHYDecodeData sink
 * and one HYStreamDelayListener, which callers install through setters. Subclasses supply
 * starting, stopping, releasing and layout, and are expected to set player; until then mute,
 * volume, rotate and scale only record state or do nothing. Callbacks copy the sink into a local
 * before checking it, so a concurrent resetDecodeData between the check and the call cannot cause
 * a null dereference.
 */
package com.dallevex.link.common.player;

import android.os.Handler;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.List;
import java.util.Map;

public abstract class BaseHYMediaPlayer extends IHYRtcEventHandler implements HYMediaPlayer.OnSeiDataListener {
    private static final String TAG = "BaseHYMediaPlayer";
    /**
     * Number of consecutive not-ready VP list results after which the sink is told status 1.
     */
    private static final int MAX_VP_RETRY_COUNT = 10;

    protected String streamName;
    protected long speakerId;
    /**
     * Volatile so that a player assigned by a subclass is seen by callback threads such as
     * onPlayEvent.
     */
    protected volatile HYPlayer player;
    protected boolean videoSubscribed;
    protected IHYDecodeData decodeData = null;
    protected HYStreamDelayListener streamDelayListener = null;
    protected boolean audioMuted = false;
    protected int volume = 100;
    protected int vpRetryCount = 0;

    protected boolean seiEnabled = false;

    protected boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVideoSubscribed(boolean videoSubscribed) {
        this.videoSubscribed = videoSubscribed;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public long getSpeakerId() {
        return speakerId;
    }

    /**
     * The handler is ignored here; clearing the sink makes every later callback drop its event.
     */
    public void resetDecodeData(Handler handler) {
        this.decodeData = null;
    }

    public void setDecodeData(IHYDecodeData decodeData) {
        this.decodeData = decodeData;
    }

    public abstract void startPlayerWithStyle(int appId, int uid, String streamName, boolean hardDecode,
                                              HYConstant.LINK_MIC_TYPE type, String tId, boolean isVr, HYConstant.VRStyle vrStyle);

    public abstract void startPlayer(int appId, int uid, String streamName, boolean hardDecode,
                                     HYConstant.LINK_MIC_TYPE type, String tId);

    /**
     * Kept only for callers such as the decode manager; it has no effect.
     */
    @Deprecated
    public void setSubscribe(boolean subscribe, boolean video) {
        // no op
    }

    public abstract void startLinkPlayerWithStyle(long speakerId, int appId, int uid, boolean hardDecode,
                                                  Handler handler, boolean isVr, HYConstant.VRStyle vrStyle);

    public abstract void startLinkPlayer(long speakerId, int appId, int uid, boolean hardDecode, Handler handler);

    public abstract void setVideoLayout(HYMVideoLayout layout);


    /**
     * The flag is always stored, but it reaches the player only while the player is playing;
     * otherwise nothing is sent to the SDK here.
     */
    public void setAudioMuted(boolean mute) {
        this.audioMuted = mute;
        if (null != player && player.isPlaying()) {
            player.mute(mute);
        }
    }

    /**
     * Same pattern as mute: the value is always stored and applied to the player only while it is
     * playing.
     */
    public void setVolume(int volume) {
        this.volume = volume;
        if (null != player && player.isPlaying()) {
            player.setVoiceVolume(volume);
        }
    }

    @Override
    public void onPlayEvent(com.dallevex.sdk.newapi.HYPlayer.HYPlayer player, HYConstant.LivePlayerPlayEventType eventType) {
        MintLog.c(this, " onPlayEvent eventType = %d ", eventType.getValue());
        IHYDecodeData decodeData = this.decodeData;
        if (null != decodeData) {
            // Reports speaker id 0 when no player has been set.
            decodeData.onPlayEvent(this.player != null ? this.player.getSpeakerId() : 0, eventType);
        }
    }

    @Override
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error) {
        MintLog.e(this, "onError " + error.toString());
        IHYDecodeData decodeData = this.decodeData;
        if (null != decodeData) {
            // Status 2 is the code used for both decode errors and video link errors.
            decodeData.onStatus(2);
        }
    }

    public void onPlayStatusChanged(HYPlayer player, int statusCode) {
        MintLog.c(this, " onPlayStatus status = %d ", statusCode);
    }

    @Override
    public void onVideoCodeType(int type) {
        MintLog.c(this, " onVideoCodeType type = %d ", type);
    }

    public abstract void stopPlayer(Handler handler);

    public abstract void releasePlayer(Handler handler);

    @Override
    public void onNoVideoInfo(int reason) {
        MintLog.c(this, " onNoVideoInfo reason = %d ", reason);
    }

    /**
     * Left empty in this base; the SEI path used here is onSeiDataEx.
     */
    @Override
    public void onSeiData(byte[] data, int appId, int uid, int freq, int sequence) {
        // no op
    }

    @Override
    public void onSeiDataAndType(byte[]  data, int appId, int uid, int freq, int type) {
        // no op
    }

    /**
     * Only status 4 counts as ready; subclasses may override this.
     */
    protected boolean isStatusReady(int statusCode) {
        return statusCode == 4;
    }

    /**
     * Each not-ready result adds one to vpRetryCount, and a ready result resets it. With the limit
     * of 10, the first nine failures in a row stay silent and the tenth reports status 1. The
     * counter is not reset there, so the eleventh and later failures report again until a ready
     * status arrives.
     */
    @Override
    public void onSetVpListResult(int statusCode, String info) {
        MintLog.c(this, "onSetVpListResult status = %d ", statusCode);
        if (!isStatusReady(statusCode)) {
            vpRetryCount++;
            if (vpRetryCount >= MAX_VP_RETRY_COUNT) {
                IHYDecodeData decodeData = this.decodeData;
                if (null != decodeData) {
                    decodeData.onStatus(1);
                }
            }
        } else {
            vpRetryCount = 0;
        }
    }

    public void setStreamDelayListener(HYStreamDelayListener streamDelayListener) {
        this.streamDelayListener = streamDelayListener;
    }

    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> cpList, List<MediaEvent.HYStreamFrameTsInfo> infoList) {
        HYStreamDelayListener streamDelayListener = this.streamDelayListener;
        if (null != streamDelayListener) {
            streamDelayListener.onStreamDelay(cpList, infoList);
        }
    }

    /**
     * Rotation and scale apply only to an existing player and are not remembered for one set
     * later.
     */
    public void setRotate(float x, float y, float z) {
        if (player != null) {
            player.setRotate(x, y, z);
        }
    }

    public void setScale(float scale) {
        if (player != null) {
            player.setScale(scale);
        }
    }

    /**
     * Parses only when a sink exists, to skip the work otherwise; dispatchSeiData checks again
     * because the sink can be cleared in between.
     */
    @Override
    public void onSeiDataEx(byte[] buffer) {
        if (null != decodeData) {
            dispatchSeiData(SeiHelper.parseHardDecodeSei(buffer));
        }
    }

    protected void dispatchSeiData(List<SeiBean> beanList) {
        IHYDecodeData decodeData = this.decodeData;
        if (null != decodeData) {
            decodeData.onSeiData(beanList);
        }
    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> map) {
        IHYDecodeData decodeData = this.decodeData;
        if (null != decodeData) {
            decodeData.onVolumeMap(map);
        }
    }

    @Override
    public void onVoiceRenderVolume(long speakerId, int volume) {
        IHYDecodeData decodeData = this.decodeData;
        if (null != decodeData) {
            decodeData.onVoiceVolume(speakerId, volume);
        }
    }

    @Override
    public void onVideoLinkError() {
        IHYDecodeData decodeData = this.decodeData;
        if (decodeData != null) {
            decodeData.onStatus(2);
        }
    }

    /**
     * Stops the sink on every notification, whatever the cdnType and state are.
     */
    @Override
    public void onVideoLinkInfoNotify(int cdnType, int state) {
        IHYDecodeData decodeData = this.decodeData;
        if (decodeData != null) {
            decodeData.onStop();
        }
    }
}
