/*
 * A single shared player controller that routes every request to one of two backends, a live-room
 * proxy or an on-demand player, chosen by the isDemand flag. init must run first: it keeps the
 * application context, builds the live proxy and installs a listener that turns proxy events into
 * NiMoPlayState codes for the status callback, and into Message objects passed to each handler
 * from NiMoMediaProxyManager. startPullStream picks a resolution and starts playback on the
 * backend for the current mode. The leave methods stop playback and clear the per-stream state.
 * Both backends write the shared state: video size, current URL, render-start flag and a
 * resolution table filled from line-info events.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.ISeiCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoRenderStartBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnErrorEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.HyVodPlayer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoMediaProxyManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoPlayStatusManager;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public final class AVLivePlayerManager {
    private final static String LOG_TAG = AVLivePlayerManager.class.getName();

    public static final int STATE_NONE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_ERROR = 4;

    public static final int PROXY_MODE_SINGLE = 1;
    public static final int PROXY_MODE_DUAL = 2;

    public static final int PULL_MODE_DEFAULT = 1;
    public static final int PULL_MODE_SECOND = 2;
    public static final int PULL_MODE_THIRD = 3;
    public static final int PULL_MODE_FOURTH = 4;

    public static final int AUDIO_MODE_ON = 1;
    public static final int AUDIO_MODE_OFF = 2;

    private Context context;

    /**
     * Set by the live onVideoSizeChanged callback or the on-demand event -99017, and reset to 0 by
     * both leave methods. While either is 0, getVideoAspectRatio returns 0 and getVideoSizeMode
     * falls back to VERTICAL.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Decides the backend for every two-way method. It must be set through setDemand before
     * startPullStream, which branches on it.
     */
    boolean isDemand = false;

    private HYLivePlayerProxy livePlayer = null;
    private HyVodPlayer vodPlayer = null;

    /**
     * Both counters grow in onVideoFrameLoss. They are sent as message 300 and zeroed once the
     * total reaches 20000, on leaving a live room, and at the start of each live pull.
     */
    private int liveBadQualityTotal = 0;//直播间bad quality 总的时间
    private int liveBadQualityCount = 0;//直播间bad quality 总的次数

    /**
     * Set by startPullStream and cleared by the first onRenderStamp afterwards, so only one
     * render-start message goes out per pull. It is volatile because it is written here and read
     * in the proxy callback.
     */
    private volatile boolean waitingRenderStart = false;

    private ViewGroup playerContainer;

    /**
     * The URL last handed to the on-demand player. isSelectedStream compares against it so the
     * same stream is not restarted. It is nulled whenever playback stops or the channel is left.
     */
    private String currentUrl = null;

    private static AVLivePlayerManager sInstance;

    private IVideoPlayerStatuCb statuCallback;

    private IVideoSizeCallBack videoSizeCallBack;

    private ILineInfoCallBack lineInfoCallBack;

    private IAudioCallBack audioCallBack;

    /**
     * Becomes true after a live pull returns 1. A later live pull without a resolution switch then
     * returns early and leaves the running stream alone. Both leave methods clear it.
     */
    private boolean pullByStreamInfo = false;

    /**
     * Kept so that each new player, live or on-demand, gets the last mode passed to
     * setVideoScaleMode.
     */
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;

    //标记UI开始时刻点, 外部设置进来
    private long demandUiBeginTime = 0;
    //标记业务逻辑开始时刻点, 外部设置进来
    private long demandBusinessBeginTime = 0;

    /**
     * Handed to the live proxy on every live pull, so a new config from setPlayerConfig takes
     * effect at the next pull.
     */
    private HYLivePlayerConfig playerConfig = new HYLivePlayerConfig();

    /**
     * Makes joinGroup run at most once until leaveChannel clears the flag and calls quitGroup.
     */
    private volatile boolean structuredMsgSent = false;

    /**
     * Keyed by parsed multiCode, for example "auto" gives key 2000. Filled by
     * onPlayLineInfoWithResolutions, where a later entry with the same code replaces an earlier
     * one. startPullStream reads it to pick exact sizes and bitrates.
     */
    private HashMap<Integer, Resolution> resolutionMap = new HashMap<>();

    private AVLivePlayerManager() {
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static AVLivePlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (AVLivePlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new AVLivePlayerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only the application context is kept, so the manager does not hold on to the caller's
     * context. Each call builds a new live proxy with a new listener. The context it stores is
     * also used later to create video layouts.
     */
    public void init(final Context context, IVideoPlayerStatuCb callback) {
        this.context = context.getApplicationContext();

        this.statuCallback = callback;

        livePlayer = new HYLivePlayerProxy();

        livePlayer.setListener(new HYLivePlayerProxy.LivePlayerProxyListener() {
            @Override
            public void onStreamError(long id, int status) {
                // Line errors pass through unchanged, but only when a line-info callback is
                // registered.
                if (lineInfoCallBack != null) {
                    lineInfoCallBack.onLineEvent(id, status);
                }
            }

            @Override
            public void onMixAudioVolume(Map<Long, Integer> audioMap) {
                // Any exception thrown by the audio callback is caught here, so it never
                // propagates back into the proxy's callback.
                try {
                    if (audioCallBack != null) {
                        audioCallBack.onAudioVolume(audioMap);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPlayerError(HYLivePlayerProxy.LivePlayerProxyError livePlayerProxyError) {
                Bundle bundle = NiMoBundlePool.obtain();
                // NORESOURCE and DISCONNECT both become STATE_ERROR_STREAM and HARDDECODE becomes
                // state 104. Every other error produces no state change.
                switch (livePlayerProxyError) {
                    case PLAYER_PROXY_ERROR_NORESOURCE:
                    case PLAYER_PROXY_ERROR_DISCONNECT:
                        NiMoPlayState state = new NiMoPlayState(NiMoPlayStatusManager.STATE_ERROR_STREAM);
                        statuCallback.onPlayStateChanged(state, bundle);
                        break;
                    case PLAYER_PROXY_ERROR_HARDDECODE:
                        NiMoPlayState playState = new NiMoPlayState(104);
                        statuCallback.onPlayStateChanged(playState, bundle);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPlayerEvent(HYLivePlayerProxy.LivePlayerProxyEvent livePlayerProxyEvent) {
                Bundle bundle = NiMoBundlePool.obtain();
                switch (livePlayerProxyEvent) {
                    // First reports 101, then a separate STATE_RENDER_START. In a live room it
                    // also zeroes the UI and business begin times that setUiBeginTime and
                    // setBusinessBeginTime passed to the proxy.
                    case PLAYER_PROXY_EVENT_PLAYING:
                        NiMoPlayState playingState = new NiMoPlayState(101);
                        statuCallback.onPlayStateChanged(playingState, bundle);
                        if (!isDemand && livePlayer != null) {
                            livePlayer.setUIBeginTime(true, 0L);
                            livePlayer.setBusinessBeginTime(0L);
                            YCLog.info(LOG_TAG, "living room reset ui begin time [PLAYER_PROXY_EVENT_PLAYING]");
                        }

                        // A second bundle is taken from the pool because the first one has already
                        // been handed to the callback.
                        Bundle renderStartBundle = NiMoBundlePool.obtain();
                        NiMoPlayState renderStartState = new NiMoPlayState(NiMoPlayStatusManager.STATE_RENDER_START);
                        statuCallback.onPlayStateChanged(renderStartState, renderStartBundle);
                        break;
                    case PLAYER_PROXY_EVENT_STOPED:
                        NiMoPlayState stoppedState = new NiMoPlayState(102);
                        statuCallback.onPlayStateChanged(stoppedState, bundle);
                        break;

                    case PLAYER_PROXY_EVENT_START_LOADING:
                        //开始loading
                        NiMoPlayState loadingState = new NiMoPlayState(103);
                        statuCallback.onPlayStateChanged(loadingState, bundle);
                        break;
                    // Sends the same code 101 as PLAYING, but without the render-start report.
                    case PLAYER_PROXY_EVENT_STREAM_START:
                        NiMoPlayState playBeginState = new NiMoPlayState(101);
                        statuCallback.onPlayStateChanged(playBeginState, bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVideoFrameLoss(int interval, int videoDelayTime, int audioDelayTime, int reserved, int maxFps, int badQualityCount) {
                // Worked example: four calls with interval 5000 and counts 1, 0, 2, 1 bring the
                // total to 20000. Message 300 then goes out with arg1 = 4 and both sums restart at
                // 0. handleMessage is called directly, so each handler runs on this callback's
                // thread and is not posted to its looper.
                liveBadQualityTotal += interval;
                liveBadQualityCount += badQualityCount;
                if (liveBadQualityTotal >= 20000) {
                    Message msg = new Message();
                    msg.what = 300;
                    msg.arg1 = liveBadQualityCount;
                    for (Handler handler : NiMoMediaProxyManager.getInstance().getHandlers()) {
                        handler.handleMessage(msg);
                    }
                    liveBadQualityTotal = 0;
                    liveBadQualityCount = 0;
                }

                YCLog.info(LOG_TAG, "in %d ms BAD_QUALITY_COUNT:%d", interval, badQualityCount);
            }

            @Override
            public void onRecvStructuredMsg(String json) {
                YCLog.info(LOG_TAG, "onRecvStructuredMsg: " + json);
            }

            @Override
            public void onSwitchStreamResult(boolean isAnchorBegin, int bicrateIndex, boolean isCdnBegin, int cdnIndex) {

            }

            @Override
            public void onSeiDataEx(byte[] data) {

            }

            @Override
            public void onRenderStamp(long renderStamp) {
                // Only the first stamp after startPullStream gets through. It becomes message 200
                // (arg1 3, arg2 10002) carrying the stamp and an empty NiMoVideoUri.
                if (waitingRenderStart) {
                    waitingRenderStart = false;
                    //视频开始渲染
                    Message msg = Message.obtain();
                    msg.what = 200;
                    msg.arg1 = 3;
                    msg.arg2 = 10002;

                    NiMoRenderStartBack rstart = new NiMoRenderStartBack();
                    rstart.renderStartTime = renderStamp;
                    rstart.videoUri = new NiMoVideoUri();
                    msg.obj = rstart;

                    YCLog.info(LOG_TAG, "renderStamp: " + renderStamp);
                    for (Handler handler : NiMoMediaProxyManager.getInstance().getHandlers()) {
                        handler.handleMessage(msg);
                    }
                }
            }

            @Override
            public void onPlayLineInfoWithResolutions(long aid, long roomId, String rtmpurl, int ret, HYLivePlayerProxy.Resolution selectedres,
                          Vector<HYLivePlayerProxy.Resolution> resolution, Vector<Integer> lineStatusList, int liveMode) {
                try {
                    // Copies each proxy resolution into a Resolution. hevcBitRate goes into
                    // frameRate, and startPullStream copies it back into hevcBitRate. An entry is
                    // selected when its gear string equals the selected one; TextUtils.equals also
                    // treats two nulls as equal. Only the selected entry gets cdnType = ret, and
                    // all the others keep 0.
                    List<Resolution> list = new Vector<>();
                    for (HYLivePlayerProxy.Resolution mReso : resolution) {
                        Resolution res = new Resolution();
                        res.width = mReso.width;
                        res.height = mReso.height;
                        res.bitrate = mReso.bitRate;
                        res.frameRate = mReso.hevcBitRate;
                        res.multiCode = parseMulticode(mReso.busiGearIndex);
                        res.url = "";
                        res.cdnType = 0;
                        res.selected = TextUtils.equals(selectedres.busiGearIndex, mReso.busiGearIndex);
                        res.extInfo = mReso.displayName;
                        if (res.selected) {
                            res.cdnType = ret;
                        }
                        list.add(res);
                        resolutionMap.put(res.multiCode, res);
                    }

                    // Works out as: liveMode 1 or 4 gives 2, liveMode 2 or 3 gives 1, and any
                    // other value, such as 0 or 5, also gives 2.
                    int streamNetType = 1 == liveMode || 4 == liveMode ? 2 : 1;
                    if (streamNetType == 1) {
                        if (2 == liveMode || 3 == liveMode) {
                            streamNetType = 1;
                        } else {
                            streamNetType = 2;
                        }
                    }

                    if (lineInfoCallBack != null) {
                        // This live path passes 2 and 0 where the on-demand report in
                        // startPullStream passes 1 and 1.
                        lineInfoCallBack.onLineInfo(aid, roomId, list, 2, streamNetType, 0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPlayLineInfo(long aid, long roomId, String rtmpurl, int ret, HYLivePlayerProxy.Resolution selectedres, int liveMode) {
                if (lineInfoCallBack != null) {
                    Resolution applyRes = new Resolution();
                    applyRes.bitrate = selectedres.bitRate;
                    applyRes.url = rtmpurl;
                    applyRes.width = selectedres.width;
                    applyRes.height = selectedres.height;
                    applyRes.cdnType = ret;
                    applyRes.multiCode = parseMulticode(selectedres.busiGearIndex);
                    applyRes.extInfo = selectedres.displayName;
                    applyRes.selected = true;

                    String cdnName = "";
                    if (null != rtmpurl) {
                        String[] rtmpItem = rtmpurl.split("/");
                        if (rtmpItem.length > 1) {
                            cdnName = rtmpItem[rtmpItem.length - 2];
                        }
                    }
                    // 1 when the selected resolution reports bitRate 0, otherwise 0.
                    int streamBit = 0 == selectedres.bitRate ? 1 : 0;

                    int streamNetType = 1 == liveMode || 4 == liveMode ? 2 : 1;
                    if (streamNetType == 1) {
                        if (2 == liveMode || 3 == liveMode) {
                            streamNetType = 1;
                        } else {
                            streamNetType = 2;
                        }
                    }

                    lineInfoCallBack.onStreamInfo(aid, roomId, applyRes, 2, streamNetType, 0, streamBit, cdnName);
                }
            }

            @Override
            public void onSeiData(byte[] data) {
                // The unlocked test skips the lock when no callback is set. The second test under
                // callbackLock catches a removeSeiCallBack that ran in between.
                if (seiCallBack != null) {
                    synchronized (callbackLock) {
                        if (seiCallBack != null)
                            seiCallBack.onSeiData(data);
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                // The size is stored before the callback runs, so a callback that reads
                // getVideoAspectRatio already sees the new values.
                videoWidth = width;
                videoHeight = height;

                if (videoSizeCallBack != null)
                    videoSizeCallBack.onVideoSizeChanged(width, height);
            }

            @Override
            public void onRecorderStatus(int tobeAssigned1, int tobeAssigned2, int tobeAssigned3, String tobeAssigned4) {

            }

            @Override
            public void onRecorderRecord(int status, String filePath, int duration) {
                // The clip's result goes to the status views as state 118: its length and result
                // code (0 done).
                if (statuCallback != null) {
                    // State 118 carries the duration under "int_arg1" and the status under
                    // "int_arg2".
                    Bundle bundle = NiMoBundlePool.obtain();
                    bundle.putInt("int_arg1", duration);
                    bundle.putInt("int_arg2", status);
                    statuCallback.onPlayStateChanged(new NiMoPlayState(118), bundle);
                }
            }

            @Override
            public void onPlayerCode(int playStatus) {
            }

            @Override
            public void onStartAutoStreamSwitch(int value1, int value2) {
            }

            @Override
            public void onLineInfoMap(Map<Integer, Set<Integer>> map) {
            }
        });

    }

    public void setDemand(boolean isDemand) {
        this.isDemand = isDemand;
    }

    public void setVideoSizeCallBack(IVideoSizeCallBack videoSizeCallBack) {
        this.videoSizeCallBack = videoSizeCallBack;
    }

    /**
     * Clears the registered callback whatever instance is passed in. removeLineInfoCallBack
     * behaves the same way.
     */
    public void removeVideoSizeCallBack(IVideoSizeCallBack videoSizeCallBack) {
        this.videoSizeCallBack = null;
    }

    public void setLineInfoCallBack(ILineInfoCallBack lineInfoCallBack) {
        this.lineInfoCallBack = lineInfoCallBack;
    }

    public void removeLineInfoCallBack(ILineInfoCallBack lineInfoCallBack) {
        this.lineInfoCallBack = null;
    }

    /**
     * The only callback guarded by a lock: setSeiCallBack, removeSeiCallBack and the onSeiData
     * delivery all synchronize on callbackLock.
     */
    private ISeiCallBack seiCallBack;
    private final Object callbackLock = new Object();

    /**
     * 设置sei回调
     * @param iSeiCallBack
     */
    public void setSeiCallBack(ISeiCallBack iSeiCallBack) {
        synchronized (callbackLock) {
            this.seiCallBack = iSeiCallBack;
        }
    }


    /**
     * 移除sei回调
     * @param iSeiCallBack
     */
    public void removeSeiCallBack(ISeiCallBack iSeiCallBack) {
        synchronized (callbackLock) {
            this.seiCallBack = null;
        }
    }

    /**
     * Asks only the backend of the current mode. It returns false when that backend is missing,
     * even if the other one exists.
     */
    public boolean isPlaying() {
        if (isDemand) {
            if (vodPlayer != null) {
                return vodPlayer.isPlaying();
            }
        } else {
            if (livePlayer != null) {
                return livePlayer.isPlaying();
            }
        }

        return false;
    }

    /**
     * A height/width ratio at or below this limit yields VERTICAL. For example, 1920x1080 gives
     * 1080/1920 = 0.5625, which is VERTICAL.
     */
    private float verticalRatioLimit = 0.6166667f;

    /**
     * Worked cases: 1000x1000 gives ratio 1 and |1/1 - 1| = 0 < 0.18, so OTHER. Width 960, height
     * 720 gives 0.75, then 1/0.75 = 1.333 and a gap of 0.333, so HORIZONTAL. Width 1080, height
     * 1920 gives 1.778 and a gap of 0.4375, also HORIZONTAL. An unknown size (ratio 0) gives
     * VERTICAL.
     */
    private VideoSizeMode computeVideoSizeMode() {
        if (getVideoAspectRatio() > 0) {

            float ratio = getVideoAspectRatio();
            if (ratio <= verticalRatioLimit) return VideoSizeMode.VERTICAL;
            if (Math.abs(1.0f / ratio - 1.0f) < 0.18) return VideoSizeMode.OTHER;

            return VideoSizeMode.HORIZONTAL;
        }
        return VideoSizeMode.VERTICAL;
    }

    //动态获取,非常量
    public VideoSizeMode getVideoSizeMode() {
        if (livePlayer == null && vodPlayer == null) {
            return VideoSizeMode.VERTICAL;
        }

        return computeVideoSizeMode();
    }

    public float getVideoAspectRatio() {
        // The result is height over width, not width over height. It is 0 when neither backend
        // exists or either dimension is still 0.
        if ((livePlayer == null && vodPlayer == null) || videoWidth <= 0 || videoHeight <= 0) return 0;
        return ((float) videoHeight) / videoWidth;
    }

    /**
     * Only an on-demand player that reports prepared gives a position. Every other case, including
     * an unprepared on-demand player, logs the warning and returns 0.
     */
    public long getCurrentPosition() {
        if (isDemand) {
            if (vodPlayer != null) {
                if (vodPlayer.isPrepared())
                    return vodPlayer.getCurrentPosition();
            }
        }
        YCLog.warn(LOG_TAG, "getCurrentPosition not support!");
        return 0;
    }

    /**
     * Unlike setMute, this leaves the muted field as it is, so getVolume does not reflect calls
     * made here.
     */
    public void switchVoice(boolean turnOff) {
        if (isDemand) {
            if (vodPlayer != null) {
                YCLog.info(LOG_TAG, "switchVoice [demandPlayer != null] enable:" + turnOff);
                // The flag reaches the player as is: turnOff true passes true to setMute. The
                // live branch does the same.
                vodPlayer.setMute(turnOff);
            } else {
                YCLog.info(LOG_TAG, "switchVoice [demandPlayer == null] enable:" + turnOff);
            }
        } else {
            if (livePlayer != null) {
                YCLog.info(LOG_TAG, "switchVoice [livePlayer != null] enable:" + turnOff);
                livePlayer.setMute(turnOff);
            } else {
                YCLog.info(LOG_TAG, "switchVoice [livePlayer == null] enable:" + turnOff);
            }
        }
    }

    /**
     * Nothing is captured, and the callback is never called, unless the current mode's backend
     * exists and isPlaying is true. A null callback is tolerated because both wrappers check it.
     */
    public void captureFrame(final int width, final int height, final NiMoCaptureFrameCallback callback) {
        if (isDemand) {
            if (vodPlayer != null && isPlaying()) {
                vodPlayer.captureFrame(new NiMoCaptureFrameCallback() {
                    @Override
                    public void onCaptureFrame(Bitmap bitmap) {
                        if (null != callback) {
                            callback.onCaptureFrame(bitmap);
                        }
                    }
                });
            }
        } else {
            if (livePlayer != null && isPlaying()) {
                livePlayer.takeScreenshot(new HYMediaPlayer.OnScreenshotListener() {
                    @Override
                    public void onScreenshot(Bitmap bitmap) {
                        if (null != callback) {
                            callback.onCaptureFrame(bitmap);
                        }
                    }
                });
            }
        }
    }

    /**
     * In a live room the time goes straight to the proxy. In on-demand mode it is stored until the
     * next startPullStream passes it to the new on-demand player, and the proxy's value is zeroed.
     * The demand argument is forwarded as given, separately from isDemand.
     */
    public void setUiBeginTime(boolean demand, long time) {
        if (!isDemand) {
            if (livePlayer != null) {
                livePlayer.setUIBeginTime(demand, time);
                YCLog.info(LOG_TAG, "living room ui begin time:%s", time);
            }
        }

        if (isDemand) {
            YCLog.info(LOG_TAG, "demand room ui begin time:%s", time);
            demandUiBeginTime = time;
            if (livePlayer != null) {
                livePlayer.setUIBeginTime(demand, 0L);
            }
        }
    }

    /**
     * Same split as setUiBeginTime: live rooms forward at once, on-demand stores the time for the
     * next pull and zeroes the proxy's value.
     */
    public void setBusinessBeginTime(long time) {
        if (!isDemand) {
            if (livePlayer != null) {
                livePlayer.setBusinessBeginTime(time);
                YCLog.info(LOG_TAG, "living room Business begin time:%s", time);
            }
        }
        if (isDemand) {
            YCLog.info(LOG_TAG, "demand room Business begin time:%s", time);
            demandBusinessBeginTime = time;
            if (livePlayer != null) {
                livePlayer.setBusinessBeginTime(0L);
            }
        }
    }

    public void setPlayerConfig(HYLivePlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        YCLog.info(LOG_TAG, "setPlayerConfig roomId:" + this.playerConfig.toString());
    }

    // 点播返回0; 直播返回1表示按码率拉流成功, 4表示拉流失败后切换
    public int startPullStream(NiMoVideoUri videoUrl, int channlMode, long seekTime) {
        // On-demand pulls and the early live return give 0. A live pull without a resolution
        // switch always gives 1. A switched pull gives 1 if startPlayWithResolution succeeds and 4
        // if it fails.
        int mRet = 0;
        // In on-demand mode the selection is recomputed from the requested multiCode before the
        // URL is read.
        if (isDemand)
            makeSelectedByMulticode(videoUrl);

        String url = getSelectedUrl(videoUrl.getResolutions());
        long anchorid = videoUrl.getAnchorId();
        // Compares only the last path segment of the selected URL with currentUrl. For example,
        // ".../a/v.m3u8" and ".../b/v.m3u8" count as the same stream. In on-demand mode a match,
        // or no URL at all, returns 0 before any player is touched.
        boolean isselFirWithXcode = isSelectedStream(videoUrl.getResolutions(), currentUrl);
        if ((isDemand) && (isselFirWithXcode || null == url)) {
            YCLog.info(LOG_TAG, "living room stop pullStream,IsDemand:" + isDemand + " url:" + currentUrl);
            return 0;
        }

        // Any existing on-demand player is destroyed before either branch runs, so a live pull
        // also drops it.
        if (vodPlayer != null) {
            vodPlayer.stop();
            vodPlayer.destroy();

            vodPlayer = null;
        }

        //判断下拉流方式
        if (!isDemand && pullByStreamInfo) {
            if (!videoUrl.isResolutionSwitched()) {
                YCLog.info(LOG_TAG, "living room start pullStream IsPullStreamByStreamInfo.");
                return mRet;
            }
        }
        // Stopping resets currentUrl, and in on-demand mode it is set again below to the new URL.
        if (livePlayer != null) {
            livePlayer.stopPlay();
            currentUrl = null;
            YCLog.info(LOG_TAG, "living room start pullStream,stopPlay");
        }

        // Arms the one-time render-start report in onRenderStamp for this pull.
        waitingRenderStart = true;

        if (isDemand) {
            if (vodPlayer == null) {
                initVodPlayer();
            }
            // The stored begin times are used once and reset to 0, so a later pull without new
            // times sends none.
            if (0 != demandUiBeginTime) {
                vodPlayer.setUiBeginTime(true, demandUiBeginTime);
                demandUiBeginTime = 0;
            }
            if (0 != demandBusinessBeginTime) {
                vodPlayer.setBusinessBeginTime(demandBusinessBeginTime);
                demandBusinessBeginTime = 0;
            }

            DataSource dataSource = new DataSource(url);
            currentUrl = url;
            dataSource.setUseHttps(videoUrl.isUseHttps());
            dataSource.setAnchorId(videoUrl.getAnchorId());
            dataSource.setRoomId(videoUrl.getChannelId());

            // A layout is created only when no container was set. setPlayerContainer can swap in
            // another one later.
            if (null == playerContainer) {
                playerContainer = new HYMVideoLayout(context);
                YCLog.info(LOG_TAG, "living room start pullStream,new HYMVideoLayout context:" + context + " layOut:" + playerContainer);
            }

            // seekTime becomes the start position of the new on-demand player.
            vodPlayer.setStartPosition(seekTime);
            vodPlayer.setVideoView(playerContainer);
            vodPlayer.setScaleMode(scaleMode);
            vodPlayer.setVodConfig(videoUrl.getVodConfig());
            vodPlayer.setDataSource(dataSource);

            vodPlayer.setVodParam((int) videoUrl.getVodParam());

            if (null != statuCallback) {
                Bundle bundle = NiMoBundlePool.obtain();
                NiMoPlayState state = new NiMoPlayState(NiMoPlayStatusManager.STATE_START_STREAM);
                statuCallback.onPlayStateChanged(state, bundle);
            }

            YCLog.info(LOG_TAG, "living room start pullStream,anchorid:" + anchorid + " url:" + currentUrl);

            //发送直播间选中码率的回调
            if (null != lineInfoCallBack && null != videoUrl && null != videoUrl.getResolutions()) {
                lineInfoCallBack.onLineInfo(anchorid, videoUrl.getChannelId(), videoUrl.getResolutions(), 1, 2, 1);
                HYLivePlayerProxy.Resolution selectRes = new HYLivePlayerProxy.Resolution();
                int findIndex = getSelectedResolution(videoUrl.getResolutions(), selectRes);
                if (findIndex != -1) {
                    Resolution resultRes = videoUrl.getResolutions().get(findIndex);
                    lineInfoCallBack.onStreamInfo(anchorid, videoUrl.getChannelId(), resultRes, 1, 2, 1, 0, "");
                }
            }

        } else {
            if (livePlayer != null) {
                // Frame-loss sums start again for each live pull, so figures from an earlier
                // stream are not counted.
                liveBadQualityTotal = 0;
                liveBadQualityCount = 0;
                livePlayer.setAdditionalType("gameid", channlMode);
                livePlayer.setAdditionalType("resolutionSwitched", videoUrl.isResolutionSwitched() ? 1 : 0);
                // channlMode 3 asks for audio without video. Every other value keeps video. The
                // same value is also sent as the "gameid" type.
                if (channlMode == 3) {  // 只播音频
                    livePlayer.setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO);
                } else {
                    livePlayer.setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO);
                }
                livePlayer.createLivePlayer();

                // A layout is attached only if a container already exists. Otherwise
                // setPlayerContainer attaches one later.
                if (null != playerContainer) {
                    livePlayer.setVideoLayout(context, (HYMVideoLayout) playerContainer);
                }

                livePlayer.setVideoScaleMode(scaleMode);

                YCLog.info(LOG_TAG, "living room start pullStream,anchorid:" + anchorid + " liveMode: " + channlMode);

                //判断是否使用https
                boolean isUseHttpdns = videoUrl.isUseHttps();
                if (isUseHttpdns) {
                    livePlayer.setUseHttps(true);
                }

                livePlayer.setPlayerConfig(playerConfig);

                // The carry flag is set on every pull, so a pull without a stream package turns it
                // back off.
                if (null != videoUrl.getStreamPkg()) {
                    livePlayer.setCarryNewStreamPackage(true);
                } else {
                    livePlayer.setCarryNewStreamPackage(false);
                }

                //判断如何设置码率
                HYLivePlayerProxy.Resolution rect = new HYLivePlayerProxy.Resolution();

                // Sizes and bitrates learned from line info take priority. Otherwise the preset
                // table supplies only the size, with both bitrates set to -1. For example,
                // multiCode 2 missing from the map gives 1280x720 with -1/-1. A code outside 1..6
                // gives -1x-1.
                if (resolutionMap.containsKey(videoUrl.getMultiCode())) {
                    Resolution didRes = resolutionMap.get(videoUrl.getMultiCode());
                    if (didRes != null) {
                        rect.width = didRes.width;
                        rect.height = didRes.height;
                        rect.bitRate = didRes.bitrate;
                        rect.hevcBitRate = didRes.frameRate;
                    }
                } else {
                    applyResolutionPreset(videoUrl.getMultiCode(), rect);
                    rect.bitRate = -1;
                    rect.hevcBitRate = -1;
                }

                // Without a switch, the resolution is set and, when a stream package exists, a
                // direct start is tried. A failed start turns on change-stream management.
                // joinRoom always follows, and the result is 1 either way.
                if (!videoUrl.isResolutionSwitched()) {

                    livePlayer.setResolution(rect);
                    if (null != videoUrl.getStreamPkg()) {
                        if (!livePlayer.startPlayWithStreamInfo(videoUrl.getChannelId(), anchorid, videoUrl.getStreamPkg())) {
                            livePlayer.setChangeStreamManage(true);
                        }
                    }

                    livePlayer.joinRoom(videoUrl.getChannelId(), anchorid);
                    mRet = 1;
                } else {
                    // With a switch, the result depends on this start: 1 on success, or 4 with
                    // change-stream management turned on. joinRoom runs in both cases.
                    if (livePlayer.startPlayWithResolution(videoUrl.getChannelId(), anchorid, rect)) {
                        mRet = 1;
                    } else {
                        livePlayer.setChangeStreamManage(true);
                        mRet = 4;
                    }
                    livePlayer.joinRoom(videoUrl.getChannelId(), anchorid);
                }
                if (null != statuCallback) {
                    Bundle bundle = NiMoBundlePool.obtain();
                    NiMoPlayState state = new NiMoPlayState(NiMoPlayStatusManager.STATE_START_STREAM);
                    statuCallback.onPlayStateChanged(state, bundle);
                }

                // Only a result of 1 sets the flag. A result of 4 leaves it false, so the next
                // unswitched live pull restarts the stream instead of returning early.
                pullByStreamInfo = (1 == mRet);
            }
        }

        return mRet;
    }

    public void sendStructuredMsg(String roomInfo) {
        // The flag makes repeated calls no-ops until leaveChannel has quit the group.
        if (livePlayer != null && !structuredMsgSent) {
            structuredMsgSent = true;
            livePlayer.joinGroup(roomInfo);
        }
    }


    public void setPip(boolean pip) {
        if (livePlayer != null) {
            HashMap<String, String> params = new HashMap<>();
            // Sent as a heartbeat parameter "pip" with the value "1" or "0".
            params.put("pip", pip ? "1" : "0");
            livePlayer.setSdkHeartbeatReport(params);
        }
    }

    /**
     * In a live room: quits the group if one was joined, leaves the room, then sends message 300
     * with the pending count (even if it is 0) and zeroes the sums. The on-demand branch leaves
     * structuredMsgSent unchanged.
     */
    public void leaveChannel() {
        if (isDemand) {
            if (vodPlayer != null) {
                vodPlayer.stop();
                vodPlayer.destroy();
                vodPlayer = null;
            }
        } else {
            if (livePlayer != null) {
                if (structuredMsgSent) {
                    structuredMsgSent = false;
                    livePlayer.quitGroup();
                }
                livePlayer.leaveRoom();

                Message msg = new Message();
                msg.what = 300;
                msg.arg1 = liveBadQualityCount;
                for (Handler handler : NiMoMediaProxyManager.getInstance().getHandlers()) {
                    handler.handleMessage(msg);
                }

                liveBadQualityTotal = 0;
                liveBadQualityCount = 0;
            }
        }

        pullByStreamInfo = false;

        YCLog.info(LOG_TAG, "leaveChannel, mIsDemand:" + isDemand);
        currentUrl = null;
        videoWidth = videoHeight = 0;
    }

    /**
     * Differs from leaveChannel in the live branch: the stream is only paused, with no leaveRoom
     * and no quitGroup. pullByStreamInfo is cleared only when a live proxy exists.
     */
    public void leaveChannelAndRelease() {
        if (isDemand) {
            if (vodPlayer != null) {
                vodPlayer.stop();
                vodPlayer.destroy();

                vodPlayer = null;
            }
        } else {
            if (livePlayer != null) {
                livePlayer.pauseStream();

                pullByStreamInfo = false;

                Message msg = new Message();
                msg.what = 300;
                msg.arg1 = liveBadQualityCount;
                for (Handler handler : NiMoMediaProxyManager.getInstance().getHandlers()) {
                    handler.handleMessage(msg);
                }

                liveBadQualityTotal = 0;
                liveBadQualityCount = 0;
            }
        }

        YCLog.info(LOG_TAG, "leaveChannel, mIsDemand:" + isDemand);
        currentUrl = null;
        videoWidth = videoHeight = 0;
    }

    /**
     * A new layout on every call, which is not stored. It uses the context kept by init.
     */
    public ViewGroup createPlayerContainer() {
        ViewGroup vcontain = new HYMVideoLayout(context);
        YCLog.info(LOG_TAG, "createPlayerContainer,new HYMVideoLayout context:" + context + " layOut:" + vcontain);
        return vcontain;
    }

    public ViewGroup getPlayerContainer() {
        return playerContainer;
    }

    /**
     * null and the container already in use are ignored. The old container is detached from its
     * parent before the new one is recorded.
     */
    public void setPlayerContainer(ViewGroup container) {
        if (null == container) {
            return;
        }

        try {
            if (playerContainer == container) {
                return;
            }
            if (playerContainer != null) {

                ViewParent parent = playerContainer.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(playerContainer);
                }
            }
            playerContainer = container;

            // An on-demand player gets the view only if it is prepared; otherwise the next
            // startPullStream sets it. In live mode the container must be an HYMVideoLayout. Any
            // exception is printed after playerContainer has already been replaced.
            if (isDemand) {
                if (vodPlayer != null && vodPlayer.isPrepared())
                    vodPlayer.setVideoView(playerContainer);
            } else {

                livePlayer.setVideoLayout(context, (HYMVideoLayout) playerContainer);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoScaleMode(HYConstant.ScaleMode fillmode) {
        YCLog.info(LOG_TAG, "setVideoScaleMode mode:" + fillmode + ",isDemand:" + isDemand);
        // Stored even when no player exists, so the next pull applies it.
        scaleMode = fillmode;
        if (isDemand) {
            if (vodPlayer != null) {
                vodPlayer.setScaleMode(fillmode);
            }
        } else {
            if (livePlayer != null) {
                livePlayer.setVideoScaleMode(fillmode);
            }
        }
    }

    /**
     * Forgets the container only if it is the same instance. It is neither detached from its
     * parent nor from the player.
     */
    public void removePlayerContainer(ViewGroup container) {
        if (null == container) {
            return;
        }

        if (container == playerContainer) {
            playerContainer = null;
        }
    }

    /**
     * Only a prepared on-demand player can be started; live mode has no start.
     */
    public void start() {
        if (isDemand) {
            if (vodPlayer != null && vodPlayer.isPrepared())
                vodPlayer.start();
        }
        YCLog.warn(LOG_TAG, "start not support!");
    }

    public void pause() {
        if (isDemand) {
            if (vodPlayer != null && vodPlayer.isPrepared())
                vodPlayer.pause();
        }
        YCLog.warn(LOG_TAG, "pause not support!");
    }

    public int getDuration() {
        if (isDemand) {
            if (vodPlayer != null && vodPlayer.isPrepared())
                return vodPlayer.getDuration();
        }

        YCLog.warn(LOG_TAG, "getDuration not support!");
        return 0;
    }

    public int getBufferPercent() {
        if (isDemand) {
            if (vodPlayer != null && vodPlayer.isPrepared())
                return vodPlayer.getBufferPercentage();
        }

        YCLog.warn(LOG_TAG, "getBufferPercent not support!");
        return 0;
    }

    /**
     * The early return means the warning is logged only when no seek took place.
     */
    public void seekTo(long position) {
        if (isDemand) {
            if (vodPlayer != null && vodPlayer.isPrepared()) {
                vodPlayer.seekTo((int) position);
                return;
            }
        }
        YCLog.warn(LOG_TAG, "seekTo not support!");
    }

    /**
     * In on-demand mode the position is read without the prepared check used by
     * getCurrentPosition. In live mode the recorder cache duration is returned instead.
     */
    public long getPlayTime() {
        if (isDemand) {
            if (vodPlayer != null) {
                return vodPlayer.getCurrentPosition();
            }
        } else {
            if (livePlayer != null) {
                return livePlayer.getRecordCatchDuration();
            }
        }

        return 0;
    }

    /**
     * Examples: null or "" gives 0, "AUTO" gives 2000, "4" gives 4, and "hd" fails to parse, so
     * its stack trace is printed and 0 is returned.
     */
    private int parseMulticode(String strMulticode) {
        if (TextUtils.isEmpty(strMulticode)) {
            return 0;
        }

        if ("auto".equalsIgnoreCase(strMulticode)) {
            return 2000;
        } else {
            try {
                return Integer.parseInt(strMulticode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Width and height are reset to -1 first, so code 1 and any code outside 2..6 leave the size
     * at -1x-1.
     */
    private void applyResolutionPreset(int multicode, HYLivePlayerProxy.Resolution lprr) {

        lprr.width = -1;
        lprr.height = -1;

        switch (multicode) {
            case 1: {// 原画无档位
                lprr.width = -1;
                lprr.height = -1;
            }
            break;
            case 2: {    // 720P
                lprr.width = 1280;
                lprr.height = 720;
            }
            break;
            case 3: {     // 高清
                lprr.width = 858;
                lprr.height = 480;
            }
            break;
            case 4: {     // 标清
                lprr.width = 480;
                lprr.height = 360;
            }
            break;
            case 5: {     // 流畅
                lprr.width = 325;
                lprr.height = 240;
            }
            break;
            case 6: {   // 1080P
                lprr.width = 1920;
                lprr.height = 1080;
            }
            break;
            default:
                break;
        }
    }

    /**
     * 列表进入房间--按码率选中档位
     */
    private void makeSelectedByMulticode(NiMoVideoUri streamUri) {

        // Clears every selection, then picks the first entry whose preset height is not above the
        // target's. For example, target 3 (480) against [6, 2, 4] skips 1080 and 720 and selects 4
        // (360). An entry with code 1 or an unknown code has height -1, so it matches any target.
        // If nothing matches, the last entry is selected.
        int multicode = streamUri.getMultiCode();

        new Vector<Resolution>();
        List<Resolution> listIn = streamUri.getResolutions();

        if (null == listIn) {
            return;
        }
        for (int i = 0; i < listIn.size(); i++) {
            listIn.get(i).selected = false;
        }
        if (streamUri.getMultiCode() != 1) {
            boolean isFind = false;
            for (int i = 0; i < listIn.size(); i++) {
                if (isHeightNotLess(multicode, listIn.get(i).multiCode)) {
                    listIn.get(i).selected = true;
                    isFind = true;
                    break;
                }
            }
            // 没有找到匹配档位时选中最后一个
            if (!isFind && listIn.size() > 0) {
                listIn.get(listIn.size() - 1).selected = true;
            }
        } else if (isDemand && listIn.size() > 0) {
            listIn.get(listIn.size() - 1).selected = true;
        }

        // Stores the same list, now with updated flags, back on the URI.
        streamUri.setResolutions(listIn);
        for (int i = 0; i < listIn.size(); i++) {
            YCLog.info(LOG_TAG, "makeSelectedByMulticode, multicode:" + multicode
                    + "listIn multicode:" + listIn.get(i).multiCode
                    + " isSelect:" + listIn.get(i).selected);
        }
    }

    /**
     * Compares preset heights only. Two unknown codes give -1 >= -1, which is true.
     */
    private boolean isHeightNotLess(int multicode, int listOldResolution) {
        HYLivePlayerProxy.Resolution lprr_Multi = new HYLivePlayerProxy.Resolution();
        HYLivePlayerProxy.Resolution lprr_ListOld = new HYLivePlayerProxy.Resolution();
        applyResolutionPreset(multicode, lprr_Multi);
        applyResolutionPreset(listOldResolution, lprr_ListOld);

        return lprr_Multi.height >= lprr_ListOld.height;
    }

    /**
     * Returns the first selected URL, or the last entry's URL when none is selected. A null or
     * empty list gives null.
     */
    private String getSelectedUrl(List<Resolution> listIn) {
        if (listIn != null && listIn.size() > 0) {
            for (int i = 0; i < listIn.size(); i++) {
                YCLog.info(LOG_TAG, "getUrlFromList,url：" + listIn.get(i).url + " isSelect:" + listIn.get(i).selected);
                if (listIn.get(i).selected == true) {
                    return listIn.get(i).url;
                }
            }
            return listIn.get(listIn.size() - 1).url;
        }

        YCLog.info(LOG_TAG, "getUrlFromList,not find the select url.");
        return null;
    }

    /**
     * Unlike getSelectedUrl, there is no fallback to the last entry: -1 when nothing is selected.
     * re gets the preset size plus the entry's bitrate.
     */
    private int getSelectedResolution(List<Resolution> listIn, HYLivePlayerProxy.Resolution re) {
        if (listIn != null && listIn.size() > 0) {
            for (int i = 0; i < listIn.size(); i++) {
                if (listIn.get(i).selected) {
                    applyResolutionPreset(listIn.get(i).multiCode, re);
                    re.bitRate = listIn.get(i).bitrate;
                    return i;
                }
            }
        }

        YCLog.info(LOG_TAG, "getResolution,not find the select resolution.");

        return -1;
    }

    /**
     * Returns the first selected cdnType, or the last entry's when none is selected, and -1 for a
     * null or empty list.
     */
    private int getSelectedCdnType(List<Resolution> listIn) {
        if (listIn != null && listIn.size() > 0) {
            for (int i = 0; i < listIn.size(); i++) {
                if (listIn.get(i).selected) {
                    return listIn.get(i).cdnType;
                }
            }

            return listIn.get(listIn.size() - 1).cdnType;
        }

        YCLog.info(LOG_TAG, "getCdnType,not find the select CdnType.");
        return -1;
    }

    private boolean isSelectedStream(List<Resolution> listIn, String newUrl) {
        boolean retValue = false;

        // An empty or null current URL never counts as a match, so the first on-demand pull always
        // proceeds.
        if (TextUtils.isEmpty(newUrl)) {
            return false;
        }

        if (listIn != null && listIn.size() > 0) {
            for (int i = 0; i < listIn.size(); i++) {

                if (listIn.get(i).selected && !TextUtils.isEmpty(listIn.get(i).url) && !TextUtils.isEmpty(newUrl)) {
                    String[] firstUrl = listIn.get(i).url.split("/");
                    String[] secondUrl = newUrl.split("/");

                    // A string made only of slashes splits into an empty array, and this guard
                    // skips it.
                    if (firstUrl.length > 0 && secondUrl.length > 0) {
                        if (TextUtils.equals(firstUrl[firstUrl.length - 1], secondUrl[secondUrl.length - 1])) {
                            retValue = true;
                            break;
                        }
                    }
                }
            }
        }

        return retValue;
    }

    /**
     * Affects only the current on-demand player. A player created later by startPullStream does
     * not receive the option.
     */
    public void setVodOption(String key, String value) {
        if (vodPlayer != null) {
            vodPlayer.setOption(key, value);
        }
    }

    /**
     * Called by startPullStream each time a new on-demand player is needed. Player events become
     * status codes: -99010 gives 103, -99015 gives STATE_RENDER_START, -99004 gives 101 and -99016
     * gives 102. -99017 updates the video size, and only error -88011 is reported, as
     * STATE_ERROR_STREAM.
     */
    private void initVodPlayer() {
        vodPlayer = new HyVodPlayer();

        vodPlayer.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int event, Bundle bundle) {
                switch (event) {
                    case -99010:
                        if (statuCallback != null) {
                            // 开始缓冲
                            Bundle mbundle = NiMoBundlePool.obtain();
                            NiMoPlayState state = new NiMoPlayState(103);
                            statuCallback.onPlayStateChanged(state, mbundle);
                        }
                        break;
                    case -99015:
                        if (statuCallback != null) {
                            // 开始播放
                            Bundle mbundle = NiMoBundlePool.obtain();
                            NiMoPlayState state = new NiMoPlayState(NiMoPlayStatusManager.STATE_RENDER_START);
                            statuCallback.onPlayStateChanged(state, mbundle);
                        }
                        break;
                    case -99004:
                        if (statuCallback != null) {
                            // 缓冲结束
                            Bundle mbundle = NiMoBundlePool.obtain();
                            NiMoPlayState state = new NiMoPlayState(101);
                            statuCallback.onPlayStateChanged(state, mbundle);
                        }
                        break;
                    case -99017:
                        // The size comes from the event bundle under "int_arg1" for width and
                        // "int_arg2" for height, and is stored before the callback runs.
                        videoWidth = bundle.getInt("int_arg1");
                        videoHeight = bundle.getInt("int_arg2");

                        if (videoSizeCallBack != null)
                            videoSizeCallBack.onVideoSizeChanged(videoWidth, videoHeight);
                        break;
                    case -99016:
                        if (statuCallback != null) {
                            // 播放停止
                            Bundle mbundle = NiMoBundlePool.obtain();
                            NiMoPlayState state = new NiMoPlayState(102);
                            statuCallback.onPlayStateChanged(state, mbundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        vodPlayer.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int what, Bundle bundle) {
                if (statuCallback != null && what == -88011) {
                    // 播放错误
                    Bundle mbundle = NiMoBundlePool.obtain();
                    NiMoPlayState state = new NiMoPlayState(NiMoPlayStatusManager.STATE_ERROR_STREAM);
                    statuCallback.onPlayStateChanged(state, mbundle);
                }
            }
        });

        vodPlayer.setPlayerListener(new HyVodPlayer.HyVodPlayerListener() {
            @Override
            public void onDomainChanged(int i) {
                // A domain change is reported as state 117, with the new value in extra.
                NiMoPlayState state = new NiMoPlayState(117);
                state.extra = i;
                statuCallback.onPlayStateChanged(state, NiMoBundlePool.obtain());
            }

            @Override
            public void onNeedUpdateM3u82(HYConstant.VodLiveM3u8UpdateDuration vodLiveM3u8UpdateDuration) {
                NiMoPlayState state = new NiMoPlayState(116);
                // State 116 carries extra 600 for VODLIVE_UPDATE_APPEND and 0 for any other
                // duration.
                state.extra = (vodLiveM3u8UpdateDuration == HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_APPEND) ? 600 : 0;
                statuCallback.onPlayStateChanged(state, NiMoBundlePool.obtain());
            }

            @Override
            public void onRecorderStatus2(int code, int vid, int sigvidCode, String ip) {
            }

            @Override
            public void onRecorderRecord2(int vid, String ip, int playerid) {
            }
        });
    }

    /**
     * 设置声音观察者;
     */
    public void setAudioCallBack(IAudioCallBack listener) {
        audioCallBack = listener;
    }

    /**
     * 删除声音观察者;
     */
    public void removeAudioCallBack() {
        audioCallBack = null;
    }

    /**
     * Receives every state change together with a bundle taken from NiMoBundlePool.
     */
    public interface IVideoPlayerStatuCb {
        void onPlayStateChanged(NiMoPlayState state, Bundle bundle);
    }

    /** Whether the sound was turned off through setMute. */
    private boolean muted;

    /**
     * The players offer no volume of their own here: full volume (1) unless muted (0).
     */
    public float getVolume() {
        return muted ? 0f : 1f;
    }

    public void setMute(boolean mute) {
        // The flag is updated even when no player exists, so getVolume reports it immediately.
        muted = mute;
        if (isDemand) {
            if (vodPlayer != null) {
                vodPlayer.setMute(mute);
            }
        } else if (livePlayer != null) {
            livePlayer.setMute(mute);
        }
    }

    /**
     * The return keeps the warning for live mode only, and a missing on-demand player is silently
     * ignored.
     */
    public void resume() {
        if (isDemand) {
            if (vodPlayer != null) {
                vodPlayer.resume();
            }
            return;
        }
        YCLog.warn(LOG_TAG, "resume not support!");
    }

    public int getVideoWidth() {
        // 0 until a size event arrives and again after either leave method. The same holds for
        // getVideoHeight.
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Seconds of live stream the recorder holds for clips; 0 without a live player. */
    public long getRecordCacheDuration() {
        // Returns the same proxy value that getPlayTime returns in live mode, but regardless of
        // isDemand.
        return livePlayer == null ? 0 : livePlayer.getRecordCatchDuration();
    }

    /**
     * Starts a clip of the live stream, clipLength ms long; nothing happens without a live player.
     */
    public void startRecord(long clipLength, long clipId, String clipUserName) {
        // The result arrives later through onRecorderRecord as state 118.
        if (livePlayer != null) {
            livePlayer.startRecord(clipLength, clipId, clipUserName);
        }
    }
}
