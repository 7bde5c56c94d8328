/*
 * Owns a single BaseHYMediaPlayer and passes calls through to it. Chained setters fix the echo,
 * hard-decode and decode-mode options. startDecode or startDecodeWithStyle then builds the player
 * from those options through the factory and starts link playback. Only after that do the stream,
 * sink, volume and transform calls reach a player; before it they are silently ignored. streamName
 * remembers the last stream started, so the same non-echo stream is not opened twice.
 */
package com.dallevex.link.common.player;

import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

public class HYMediaDecodePlayerManager {
    private BaseHYMediaPlayer mediaPlayer;
    private String streamName = "";
    /**
     * Chooses the player type in the factory; the hardDecode argument of startDecodeWithStyle is a
     * separate value passed to link playback.
     */
    protected boolean hardDecode = false;
    private boolean echoEnabled;
    /**
     * Passed to the factory as a string, defaulting to "0".
     */
    private String decodeMode = "0";
    private final static String TAG = "HYMediaDecodePlayerManager";

    public HYMediaDecodePlayerManager setHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
        return this;
    }

    public HYMediaDecodePlayerManager setEchoEnabled(boolean echoEnabled) {
        this.echoEnabled = echoEnabled;
        return this;
    }

    public HYMediaDecodePlayerManager setDecodeMode(String decodeMode) {
        this.decodeMode = decodeMode;
        return this;
    }

    public void startDecode(long speakerId, int appId, boolean isEcho, int uid, boolean hardDecode, Handler handler) {
        // Defaults to non-VR with the panoramic360 style.
        startDecodeWithStyle(speakerId, appId, isEcho, uid, hardDecode, handler, false, HYConstant.VRStyle.panoramic360);
    }
    public void startDecodeWithStyle(long speakerId, int appId, boolean isEcho, int uid, boolean hardDecode, Handler handler,boolean isVR, HYConstant.VRStyle vrStyle) {
        // Builds a new player on every call and replaces the reference, so settings such as the
        // decode sink must be set again afterwards.
        mediaPlayer = HYMediaPlayerFactory.createPlayer(isEcho,echoEnabled,this.hardDecode,decodeMode);
        mediaPlayer.startLinkPlayerWithStyle(speakerId, appId, uid, hardDecode, handler,isVR, vrStyle);
    }

    public long getSpeakerId() {
        return null != mediaPlayer ? mediaPlayer.getSpeakerId() : 0;
    }

    /**
     * Unlike the other pass-throughs, this has no null check, so it must come after startDecode.
     */
    public void setVideoLayout(HYMVideoLayout layout) {
        mediaPlayer.setVideoLayout(layout);
    }

    /**
     * Clearing streamName lets the next startPlayer reopen the same stream; the sink is cleared
     * too, so events stop reaching it.
     */
    public void resetStream(Handler handler) {
        this.streamName = "";

        if (null != mediaPlayer) {
            mediaPlayer.resetDecodeData(handler);
        }
    }

    public void setAudioMute(boolean mute) {
        if (null != mediaPlayer) {
            mediaPlayer.setAudioMuted(mute);
            MintLog.c(TAG, "setAudioMute=" + mute);
        }
    }

    public void setVolume(int volume) {
        if (null != mediaPlayer) {
            mediaPlayer.setVolume(volume);
        }
    }

    public void setSubscribe(boolean subscribe, boolean video) {
        if (null != mediaPlayer) {
            mediaPlayer.setSubscribe(subscribe, video);
            MintLog.c(TAG, "subscribe=" + subscribe + "isVideo=" + video);
        }
    }

    public void startPlayer(final int appId, final int uid, final String streamName, boolean isEcho, HYConstant.LINK_MIC_TYPE type, String tId) {
        startPlayerWithStyle(appId, uid, streamName, isEcho, type, tId,false, HYConstant.VRStyle.panoramic360);
    }
    public void startPlayerWithStyle(final int appId, final int uid, final String streamName, boolean isEcho, HYConstant.LINK_MIC_TYPE type, String tId ,boolean isVR ,HYConstant.VRStyle vrStyle) {
        if (TextUtils.isEmpty(streamName)) {
            MintLog.e(TAG, "startPlayer, streamName is empty.");
            return;
        }

        // Example: starting stream "a" without echo twice returns early the second time, while an
        // echo start with "a" always proceeds.
        if (!isEcho && TextUtils.equals(this.streamName, streamName)) {
            MintLog.errorFormat(TAG, "startPlayer, selfStream streamName is equal of mStreamName, streamName=%s.", streamName);
            return;
        }

        if(isEcho) {
            MintLog.c(TAG, "set CCK_ENABLE_ECHO_STREAM = 1");
            // 337: CCK_ENABLE_ECHO_STREAM
            HYSDK.getInstance().setGlobalConfig(337, 1);
        }

        // Recorded even when no player exists, so a retry with the same name after startDecode is
        // rejected until resetStream clears it.
        this.streamName = streamName;
        if(null != this.mediaPlayer) {
            mediaPlayer.startPlayerWithStyle(appId,uid,streamName,isEcho,type,tId, isVR, vrStyle);
        }else {
            MintLog.e(TAG,"startPlayer, mMediaPlayer is null.");
        }
    }

    public void stopPlayer(Handler handler) {
        if(null != this.mediaPlayer) {
            mediaPlayer.stopPlayer(handler);
        }
    }

    public void releasePlayer(Handler handler) {
        if(null != this.mediaPlayer) {
            mediaPlayer.releasePlayer(handler);
        }
    }

    /**
     * Binds to the current player only; if called before startDecode, the sink is dropped.
     */
    public void setDecodeData(IHYDecodeData decodeData) {
        if(null != this.mediaPlayer) {
            this.mediaPlayer.setDecodeData(decodeData);
        }
    }

    public void setStreamDelayListener(HYStreamDelayListener streamDelayListener) {
        if(null != this.mediaPlayer) {
            this.mediaPlayer.setStreamDelayListener(streamDelayListener);
        }
    }

    public void setRotate(float x, float y, float z) {
        if(null != this.mediaPlayer) {
            this.mediaPlayer.setRotate(x, y, z);
        }
    }

    public void setScale(float scale) {
        if(null != this.mediaPlayer) {
            this.mediaPlayer.setScale(scale);
        }
    }
}
