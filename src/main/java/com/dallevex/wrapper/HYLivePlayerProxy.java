/*
 * Wraps one HYLivePlayerImp instance and drives it from room state and stream-manager state.
 * joinRoom registers the room with the shared HYStreamManager. Then one of the startPlay entry
 * points, or an incoming stream notice, asks the manager for a playback info, and
 * internalStartPlayUrl turns that info plus the stored configs into a started player. Decode
 * errors and FLV-over-HTTP exceptions schedule delayed restarts on a Timer, and these replay the
 * saved url, line and bitrate parameters. playerLock guards the player, its view and the
 * per-stream fields; resolutionLock guards the gear and line lists; actEventLock guards the shared
 * report event. A player must already exist, built through setVideoLayout, createLivePlayer or a
 * restart, before any start takes effect, and leaveRoom undoes joinRoom and resets the per-room
 * state.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.IUserLoginSession;
import com.dallevex.sdk.newapi.internal.HYLivePlayerImp;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HYLivePlayerProxy extends StreamController {

    /**
     * Default retry cap, used whenever the "maxRetryPullStreamTimes" dynamic config is missing or
     * empty. It is static and not final, so assigning it changes the fallback for every instance
     * from then on.
     */
    static int mDefaultMaxRetryTimes = 2;
    /**
     * Carries the same meaning as the literal 1 that Resolution.bitRate and PlayBackInfo.bitrate
     * use below to request automatic bitrate.
     */
    static final int AUTO_BITRATE = 1;

    /**
     * Values of pullMode, which goes to the listener with each line-info callback to say which
     * path picked the stream. NORMAL comes from setLinePlayInfo or a first play in onStreamNotice,
     * STREAM_INFO from startPlayWithStreamInfo, RESOLUTION from startPlayWithLineInfo and
     * startPlayWithResolution, and AUTO when onStreamNotice replaces a stream that was already
     * playing.
     */
    public static final int PULL_MODE_NORMAL=1;
    public static final int PULL_MODE_STREAM_INFO=2;
    public static final int PULL_MODE_RESOLUTION=3;
    public static final int PULL_MODE_AUTO=4;

    /**
     * Values of hardDecodeState. When createLivePlayerIfNeeded builds the next player, AUTO keeps
     * defaultHardDecode while HARD or SOFT force hardware or software decoding.
     */
    public static final int DECODE_AUTO = 0;
    public static final int DECODE_HARD = 1;
    public static final int DECODE_SOFT = 2;

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MIDDLE = 2;
    public static final int LEVEL_HIGH = 3;

    private final String logTag = "LivePlayerProxy";
    /**
     * Guarded by playerLock. It is null until createLivePlayerIfNeeded builds it and again after
     * stopLivePlayer releases it; the public calls that touch it do nothing while it is null.
     */
    private HYLivePlayerImp livePlayer;
    /**
     * The view and context last attached by addVideoLayout. Restarts pass them back to
     * addVideoLayout so a recreated player gets the same view. destroyLivePlayer clears both,
     * after which setVideoLayout or createLivePlayer must run again before playback can start.
     */
    private HYMVideoLayout videoLayout;
    private Context context;
    /**
     * Recorder settings copied into playerConfig at the next start, but only when the directory is
     * non-empty and the seconds are non-zero.
     */
    private String recorderCacheDir;
    private int maxRecordSeconds;

    /**
     * May be null at any time; every notification checks it first.
     */
    private LivePlayerProxyListener listener;

    /**
     * UI 起始时间戳，启动播放时传给播放器后清零
     */
    private long uiBeginTime = 0;
    /**
     * 业务起始时间戳，启动播放时传给播放器后清零
     */
    private long businessBeginTime = 0;

    /**
     * True from the moment internalStartPlayUrl begins a stream until stopLivePlayer runs. While
     * it is set, internalStartPlayUrl refuses to start again, which is why the restart paths call
     * stopLivePlayer first.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by pauseStream and checked by internalStartPlayUrl, which refuses to start while it is
     * true. joinRoom, leaveRoom and each start entry point clear it.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Cleared by leaveRoom before the player is destroyed, so onStreamNotice and the runnables it
     * posts to the main thread stop instead of starting playback in a room already left.
     */
    private AtomicBoolean joinedRoom = new AtomicBoolean(false);

    /**
     * Guards livePlayer, videoLayout, context and the per-stream fields that retries replay.
     */
    private final Object playerLock = new Object();
    /**
     * Guards resolutionList and lineIdList, which are swapped together and handed to the listener.
     */
    private final Object resolutionLock = new Object();

    /**
     * Decoder choice of the player now in use, fixed when createLivePlayerIfNeeded builds it.
     * shouldRestartPlayer compares it with the decoder required to decide whether the player must
     * be rebuilt.
     */
    private boolean useHardDecode = false;

    private int hardDecodeState = DECODE_AUTO;

    /**
     * Baseline for useHardDecode, reapplied on joinRoom and leaveRoom and whenever a player is
     * built while hardDecodeState is AUTO.
     */
    private boolean defaultHardDecode = true;

    /**
     * Zero means no room. joinRoom ignores a second join while it is positive, and the
     * streamManager calls use its decimal string as the room key.
     */
    private long roomId = 0;
    private long anchorId = 0;
    private String playUrl = null;
    /**
     * Alternate url that retries play with isUsingReUrl set; startPlayUrl and startPlay make it
     * equal to the main url.
     */
    private String reUrl=null;
    /**
     * These hold the parameters of the last stream internalStartPlayUrl started, so retries can
     * start it again with the same line, stream type, HLS and latency flags and bitrate list.
     * destroyLivePlayer resets them and sets lineStreamType to -1.
     */
    private int lineId = 0;
    private int isHlsAbr = 0;
    private int isLowLatency = 0;
    private int lineStreamType = 0;

    /**
     * Written into streamConfig at each start. When it is set and startPlayVersion is START_PLAY,
     * the start paths also push every gear's stream parameters to the player.
     */
    private boolean autoBitrate = false;

    /* 包头时间用起始时间 */
    private long wrapperStartTime = 0;

    /**
     * Copied into streamConfig at each start.
     */
    private boolean carryNewStreamPackage = false;

    /**
     * Set when the very first stream notice of a session forces a different stream than the one
     * playing. It is reported in the act event at the next start, then cleared.
     */
    private boolean firstNotMatch = false;
    private boolean isUsingReUrl = false;

    /**
     * Retries since the last start or first rendered frame; VIDEO_RENDER_START resets it, and its
     * value goes to the player inside the JSON config of each start.
     */
    private int retryTimes = 0;
    private int maxRetryTimes = mDefaultMaxRetryTimes;
    /**
     * When false, retries are unbounded and maxRetryTimes is ignored.
     */
    private boolean enableRetryLimit = false;
    /**
     * Number of onStreamNotice calls since the last leaveRoom. It is counted before any filtering,
     * so firstNotMatch can single out the first one.
     */
    private int streamInfoCount = 0;
    /**
     * Bitrate list of the last started stream, replayed by retries.
     */
    private Vector<Integer> bitRateList = new Vector<>();
    /**
     * resolutionList holds the gears of one line and lineIdList every line id from the last
     * stream-info parse or notice. Both are replaced only together and only when both new lists
     * are non-empty, so an empty parse keeps the old ones.
     */
    private Vector<Resolution> resolutionList = new Vector<>();
    private Vector<Integer> lineIdList = new Vector<>();
    /**
     * Process-wide manager shared with other instances.
     */
    private HYStreamManager streamManager = null;
    /**
     * Lock for actEvent, the report record shared with WrapperActEventReport.
     */
    private Object actEventLock = new Object();
    private WrapperActEventReport.ActEvent actEvent = null;
    private ReportAct reportAct = null;
    /**
     * Reported in the act event at the next start, then cleared.
     */
    private boolean changeStreamManage = false;
    private int pullMode = PULL_MODE_NORMAL;
    private boolean useHttps = false;
    /**
     * Reused for every start: internalStartPlayUrl overwrites the per-start fields and zeroes the
     * timing fields afterwards. setPlayerConfig can swap in caller objects, which then get mutated
     * the same way.
     */
    private HYLiveStreamConfig streamConfig = new HYLiveStreamConfig();
    private HYPlayerConfig playerConfig = new HYPlayerConfig();
    /**
     * The gear requested or playing. bitRate 1 requests automatic bitrate and -1 leaves the
     * bitrate unspecified for the stream-manager lookups; handleAutoBitrate overwrites it from
     * each chosen playback info.
     */
    private Resolution currentResolution = new Resolution();
    // 1 表示 H265
    private int codecType= 0;
    /**
     * Playback info chosen by the last onStreamNotice lookup, read later on the main thread by
     * playWithBackInfo.
     */
    private SMObject.PlayBackInfo playBackInfo = new SMObject.PlayBackInfo();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one retry is pending at a time, because startRetryPlayTimer cancels the old timer
     * before scheduling a new one.
     */
    private Timer retryTimer = null;
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;
    private LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;


    /**
     * Updated only while a player exists, and reapplied to each new player at start.
     */
    private boolean mute = false;
    /**
     * Watched query parameters of the gear being played, which onStreamNotice compares with fresh
     * gear data. It is null when no "watchParam" config exists or no gear matched.
     */
    private Map<String, String> additionalParam = null;
    /**
     * Background thread started in the constructor; uiHandler runs startPlayWithStreamInfo's
     * parsing and lookup on it instead of on the caller's thread.
     */
    private HandlerThread uiThread = new HandlerThread("ui-set");
    /**
     * Keys read at each start: "gameid" as an int, plus "resolutionSwitched" and "firstJoin",
     * where only the value 1 means true. leaveRoom clears the map.
     */
    private HashMap<String, Integer> additionalTypes = new HashMap<String,Integer>();
    /**
     * Per-line stream messages from the last playback info. START_PLAY2 passes them to the player,
     * and with https on they are rewritten in place.
     */
    private Map<Integer, HYLivePlayer.HyStreamMessage> streamMessages = new HashMap<>();
    /**
     * Refreshed from dynamic config by updateStartPlayVer before each lookup. It decides between
     * startPlay2 with stream messages and a url-based start.
     */
    private LivePlayerStartPlayVersion startPlayVersion = LivePlayerStartPlayVersion.START_PLAY;
    /**
     * Hash-code suffix that tells the logs of several proxies apart.
     */
    private String instanceTag;

    /**
     * Stored so each new player receives the report again at start.
     */
    private Map<String, String> sdkHeartbeatReport = null;

    /**
     * 后台线程 Handler，startPlayWithStreamInfo 在此线程执行
     */
    private Handler uiHandler;

    /**
     * Creates the report event once under actEventLock, stamps it with the logged-in uid when a
     * session exists and hands it to WrapperActEventReport.
     */
    public HYLivePlayerProxy() {
        streamManager = HYStreamManager.getInstance();
        synchronized (actEventLock) {
            if (actEvent == null) {
                actEvent = new WrapperActEventReport.ActEvent();
            }
            IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
            if (null != loginSession) {
                actEvent.setUid(loginSession.getUid());
            }
            WrapperActEventReport.getInstance().setActEvent(actEvent);
        }
        // uiThread must start first: HandlerThread.getLooper returns null for a thread that has
        // not started and waits until a started thread's looper is ready.
        uiThread.start();
        uiHandler = new Handler(uiThread.getLooper());
        instanceTag = " [LivePlayerProxy@" + hashCode() + "]";
        YCLog.info(logTag, "create HYLivePlayerProxy" + instanceTag);
    }

    /**
     * 设置直播器音频播放模式
     *
     * @param mode 音频模式（视频内置音频、纯音频）
     */
    public void setAudioMode(final LivePlayerAudioMode mode) {
        // Only stored, and read by createLivePlayerIfNeeded, so the mode applies to the next
        // player built, not the current one.
        YCLog.info(logTag, "setmAudioMode" + mode + instanceTag);
        audioMode = mode;
    }

    /**
     * 设置默认硬解开关
     *
     * @param defaultHardDecode 硬解开关
     */
    public void setDefaultHardDecodeEnable(boolean defaultHardDecode) {
        // Takes effect at the next joinRoom or leaveRoom, or when a player is built while
        // hardDecodeState is AUTO.
        YCLog.info(logTag, "setDefaultHardDecodeEnable: " + defaultHardDecode + instanceTag);
        this.defaultHardDecode = defaultHardDecode;
    }

    /**
     * 加入频道
     *
     * @param roomId 频道ID
     * @param anchorId 主播UID
     */
    public void joinRoom(final long roomId, final long anchorId) {
        // Reads both retry settings from dynamic config. Each value must parse as an int, because
        // Integer.parseInt throws NumberFormatException otherwise. Example: "3" gives
        // maxRetryTimes 3, and a missing or empty value gives mDefaultMaxRetryTimes. For
        // enableRetryLimit, "0" gives false and any other integer gives true.
        IUserLoginSession userLoginSession = HYSdkApplication.getInstance().getLoginSession();
        String maxRetryNum = "";
        if (null != userLoginSession) {
            maxRetryNum = userLoginSession.getDynamicConfig("maxRetryPullStreamTimes");
        } else {
            maxRetryNum = "";
        }
        if (maxRetryNum == null || maxRetryNum.equals("")) {
            maxRetryTimes= mDefaultMaxRetryTimes;
        } else {
            maxRetryTimes = Integer.parseInt(maxRetryNum);
        }

        String dyninRetryLimit=  "";
        if (null != userLoginSession) {
            dyninRetryLimit = userLoginSession.getDynamicConfig("enableRetryLimit");
        } else {
            dyninRetryLimit = "";
        }
        if (dyninRetryLimit == null||dyninRetryLimit.equals("")) {
            enableRetryLimit = false;
        } else {
            enableRetryLimit = 0 == Integer.parseInt(dyninRetryLimit) ? false : true;
        }
        YCLog.info(logTag, "join roomId:" + roomId + " maxRetryTimes: " + maxRetryTimes + " enableRetryLimit: " + enableRetryLimit + " anchorId:" + anchorId + instanceTag);
        loadDynamicConfig();
        // Retry settings and dynamic config are refreshed even for a duplicate join, but the
        // joined room keeps its state and listening and joining are not repeated.
        if (this.roomId > 0) {
            YCLog.info(logTag, "join roomId duplicate mRoomId:" + this.roomId + " newRoomId:" + roomId + instanceTag);
            return;
        }

        // Kept when already set, so a start prepared before joining keeps its time.
        // internalStartPlayUrl zeroes it after each start, so the next join stamps a new one.
        if (this.wrapperStartTime == 0) {
            this.wrapperStartTime = System.currentTimeMillis();
            YCLog.info(logTag, "wrapperStartTime:" + this.wrapperStartTime + instanceTag);
        }

        joinedRoom.set(true);
        if (null != userLoginSession) {
            userLoginSession.onJoinLiveRoom(anchorId);
        }

        super.startListening();

        retryTimes = 0;
        this.roomId = roomId;
        this.anchorId = anchorId;
        // Each room starts with the default decoder and no forced decoder state.
        this.useHardDecode = defaultHardDecode;
        this.hardDecodeState = DECODE_AUTO;

        this.streamConfig.setUseNewStreamManagement(true);
        // Join time opens the stream package interval. onStreamNotice closes it with the notice
        // time, and internalStartPlayUrl zeroes both after the start.
        this.streamConfig.setStreamPackageStartTime(System.currentTimeMillis());

        paused.set(false);
        streamManager.joinRoom(String.valueOf(roomId), StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
    }

    public void leaveRoom() {
        YCLog.info(logTag, "leave roomId:" + roomId + " mRetryTimes:" + retryTimes + instanceTag);

        // The retry timer is cancelled first so its scheduled restart does not rebuild the player
        // torn down below. joinedRoom is cleared before destroying so onStreamNotice work in
        // flight stops instead of starting a new stream.
        synchronized (playerLock) {
            stopRetryTimer();
        }

        joinedRoom.set(false);

        IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
        if (null != loginSession) {
            loginSession.onLeaveLiveRoom(this.anchorId);
        }

        destroyLivePlayer();

        // streamManager.leaveRoom runs only if joinRoom recorded a room. roomId goes back to 0 so
        // a new joinRoom is accepted.
        if (roomId > 0) {
            streamManager.leaveRoom(String.valueOf(roomId), StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
            this.roomId = 0;
        }

        synchronized (resolutionLock) {
            this.resolutionList.clear();
            this.lineIdList.clear();
        }

        this.additionalTypes.clear();

        // Back to width and height -1, which resetAvailableResolution treats as no preference, and
        // bitRate 0.
        currentResolution.reset();
        changeStreamManage = false;
        firstNotMatch = false;
        autoBitrate = false;
        retryTimes = 0;
        streamInfoCount = 0;
        pullMode = PULL_MODE_NORMAL;
        hardDecodeState = DECODE_AUTO;
        useHardDecode = defaultHardDecode;
        this.paused.set(false);

        super.stopListening();
    }

    /**
     * 判断hysdk配置是否开启
     *
     * @return bool
     */
    public boolean isUseHysdk() {
        // Without a login session the answer defaults to true.
        IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
        return null != loginSession ? loginSession.isUseHysdk() : true;
    }

    /**
     * 设置直播器使用 https
     *
     * @param useHttps 是否使用 https
     */
    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    /**
     * Refreshes dynamic config and records both the stream-manager flag and the HLS flag in the
     * act event. Only the stream-manager flag decides the result; the HLS flag is just reported.
     */
    public boolean canJoinRoom() {

        loadDynamicConfig();
        boolean useStreamManager = isCheckUseStreamManager();
        boolean useHLS = isCheckUseLiveHls();
        synchronized (actEventLock) {
            if (actEvent != null) {
                actEvent.setSreStreammanage(useStreamManager ? 1 : 0);
                actEvent.setSreStreamhls(useHLS ? 1 : 0);
            }
        }
        if (!useStreamManager) {
            YCLog.info(logTag, "join getCheckUseStreamManager is false!!!" + instanceTag);
            return false;
        }
        return true;
    }

    /**
     * 设置是否是更换拉流地址
     *
     * @param changeStreamManage 是否换流
     */
    public void setChangeStreamManage(boolean changeStreamManage) {
        this.changeStreamManage = changeStreamManage;
        YCLog.info(logTag, "setChangeStreamManage, isChange:" + this.changeStreamManage + instanceTag);
    }

    /**
     * 设置拉流指定的分辨率(清晰度)
     *
     * @param resolution 分辨率信息
     */
    public void setResolution(Resolution resolution) {
        // Keeps the caller's object instead of a copy. Later writes by handleAutoBitrate,
        // resetAvailableResolution, onStreamNotice and leaveRoom's reset therefore land in that
        // same object.
        this.currentResolution = resolution;
        YCLog.info(logTag, "set the resolution to pull stream, width:" + currentResolution.width
                + " height:" + currentResolution.height + " bitRate:" + currentResolution.bitRate + instanceTag);
    }

    /**
     * 设置是否携带新流包
     *
     * @param carryNewStreamPackage 是否携带新流包
     */
    public void setCarryNewStreamPackage(boolean carryNewStreamPackage) {
        this.carryNewStreamPackage = carryNewStreamPackage;
        YCLog.info(logTag, "setCarryNewwStreamPackage mIsCarryNewwStreamPackage:" + this.carryNewStreamPackage + instanceTag);
    }

    /**
     * 设置是否是自动码率
     *
     * @param autoBitrate 是否是自动码率
     */
    public void setAutoBitrate(boolean autoBitrate) {
        // Only a flag, passed to streamConfig at the next start; an unchanged value returns before
        // the assignment.
        YCLog.info(logTag, "setAutoBitrate mAutoBitrate:" + autoBitrate + instanceTag);
        if (this.autoBitrate == autoBitrate) {
            return;
        }

        this.autoBitrate = autoBitrate;
    }

    /**
     * Read at the next start by internalStartPlayUrl; keys other than "gameid",
     * "resolutionSwitched" and "firstJoin" have no effect here.
     */
    public void setAdditionalType(String type, int value) {
        this.additionalTypes.put(type,value);
        YCLog.info(logTag,"setAdditionalType, key: " + type + ", value: " + value);

    }

    /**
     * 设置播放视频画面的显示方式
     *
     * @param mode 显示模式
     */
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        // The mode is stored even without a player, so addVideoLayout applies it to every view
        // attached later. With both a player and a view it also applies now.
        YCLog.info(logTag, "setVideoScaleMode layout:" + videoLayout + " mode:" + mode + instanceTag);
        synchronized (playerLock) {
            scaleMode = mode;
            if (null != livePlayer && null != videoLayout) {
                livePlayer.setVideoScaleMode(videoLayout, mode);
            }
        }
    }

    /**
     * 截屏
     *
     * @param listener 截图回调
     */
    public void takeScreenshot(final HYMediaPlayer.OnScreenshotListener listener) {
        // Without a player the screenshot listener is never called.
        synchronized (playerLock) {
            if (null != livePlayer) {
                livePlayer.getScreenshot(listener);
            }
        }
    }

    /**
     * 设置流媒体配置与播放器配置
     *
     * @param streamConfig 流媒体配置
     * @param playerConfig 播放器配置
     */
    public void setPlayerConfig(HYLiveStreamConfig streamConfig, HYPlayerConfig playerConfig) {
        // Both objects are kept by reference. Later starts write per-start fields into them, so
        // the caller sees those changes.
        synchronized (playerLock) {
            this.streamConfig = streamConfig;
            this.playerConfig = playerConfig;
            YCLog.info(logTag, "setPlayerConfig roomId:" + this.streamConfig.toString() + instanceTag);
        }
    }

    /**
     * 从直播配置中复制流媒体配置与播放器配置
     *
     * @param streamConfig 直播配置
     */
    public void setPlayerConfig(HYLivePlayerConfig streamConfig) {
        // Copies field by field into the existing configs, so fields not listed here keep their
        // previous values. The start paths overwrite several of these again, such as anchor uid,
        // line id, coderate and the timing fields.
        synchronized (playerLock) {
            this.streamConfig.setAnchorUid(streamConfig.getAnchorUid());
            this.streamConfig.setSubSid(streamConfig.getSubSid());
            this.streamConfig.setCoderate(streamConfig.getCoderate());
            this.streamConfig.setClientType(streamConfig.getClientType());
            this.streamConfig.setLineId(streamConfig.getLineId());
            this.streamConfig.setLoginModel(streamConfig.getLoginModel());
            this.streamConfig.setIpList(streamConfig.getIpList());
            this.streamConfig.setMap(streamConfig.getMap());
            this.streamConfig.setAutoBitrate(streamConfig.getAutoBitrate());
            this.streamConfig.setUseNewStreamManagement(streamConfig.isUseNewStreamManagement());
            this.streamConfig.setCarryNewwStreamPackage(streamConfig.isCarryNewwStreamPackage());
            this.streamConfig.setStreamPackageStartTime(streamConfig.getStreamPackageStartTime());
            this.streamConfig.setStreamPackageEndTime(streamConfig.getStreamPackageEndTime());
            this.streamConfig.setStartPlayTime(streamConfig.getStartPlayTime());
            this.streamConfig.setWrapperStartPlayTime(streamConfig.getWrapperStartPlayTime());
            this.streamConfig.setIsFreeData(streamConfig.getIsFreeData());
            this.streamConfig.setFlac(streamConfig.isFlac());
            this.streamConfig.setForceFlv(streamConfig.isForceFlv());
            this.streamConfig.setOpenHDR(streamConfig.isOpenHDR());
            this.streamConfig.setResolutionSwitched(streamConfig.resolutionSwitched());
            this.streamConfig.setFirstJoin(streamConfig.firstJoin());
            this.streamConfig.setJsonConfig(streamConfig.getJsonConfig());
            this.streamConfig.setFastHighPlay(streamConfig.isFastHighPlay());
            this.streamConfig.setIsUsingReUrl(streamConfig.IsUsingReUrl());
            this.streamConfig.setPvAbLiveId(streamConfig.getPvAbLiveId());
            this.streamConfig.setPvAbOexp(streamConfig.getPvAbOexp());

            this.playerConfig.setAudioMinBuffer(streamConfig.getAudioMinBuffer());
            this.playerConfig.setVideoMinBuffer(streamConfig.getVideoMinBuffer());
            this.playerConfig.setCodecType(streamConfig.getCodecType());
            this.playerConfig.setMaxRecordSeconds(streamConfig.getMaxRecordSeconds());
            this.playerConfig.setRecorderCacheDir(streamConfig.getRecorderCacheDir());
            this.playerConfig.setEnableDecoderLowDelayMode(streamConfig.isEnableDecoderLowDelayMode());
            this.playerConfig.setEnableVideoRender(streamConfig.isEnableVideoRender());
            this.playerConfig.setCallbackDecodedAudioData(streamConfig.isAudioDecodedCallback());
            this.playerConfig.setCallbackDecodedVideoData(streamConfig.isVideoDecodedCallback());
            this.playerConfig.setResetDecoderIfSizeChanged(streamConfig.isReSetDecoderIfSizeChanged());
            YCLog.info(logTag, "setPlayerConfig roomId:" + this.streamConfig.toString() + instanceTag);
        }
    }

    /**
     * Decides only for H265 (codecType 1), using the login session's HEVC support for this
     * bitrate; other codecs, and support values other than 1 or 2, leave hardDecodeState alone and
     * return false. Example: support 2 with a hardware player sets SOFT and returns true, so the
     * caller stops the player and addVideoLayout rebuilds it with software decoding. Support 1
     * with a software player sets HARD and returns true. Without a session, support is 0 and the
     * result is false.
     */
    private boolean shouldRestartPlayer(int codecType, int bitrate) {
        IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
        int support265Type = null != loginSession ? loginSession.queryHevcSupport(bitrate) : 0;

        boolean shouldRestartPlayer = false;
        // codecType 1 为 H265
        if (codecType == 1) {
            if (support265Type == 2) {
                hardDecodeState = DECODE_SOFT;
                shouldRestartPlayer = useHardDecode;
            } else if (support265Type == 1) {
                hardDecodeState = DECODE_HARD;
                shouldRestartPlayer = !useHardDecode;
            }

            YCLog.info(logTag, "needRestartPlayer:"+shouldRestartPlayer+" ,support265Type:"+support265Type+" ,mIsUseHardDecode:"+useHardDecode);
        }
        return shouldRestartPlayer;
    }

    /**
     * 在后台线程解析流媒体信息并拉流
     *
     * @param roomId 频道ID
     * @param anchorId 主播UID
     * @param streamInfo 流媒体数据
     * @return 总是返回 true
     */
    public boolean startPlayWithStreamInfo(final long roomId, final long anchorId, final byte[] streamInfo) {
        // Returns true at once. Parsing, the lookup and the start all run later on uiThread, and a
        // failed parse or an empty playback info ends that work with no callback.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stamped fresh on every call, unlike joinRoom, which keeps an earlier value.
                wrapperStartTime = System.currentTimeMillis();

                // Reads the retry settings the same way joinRoom does, with the same parsing
                // rules.
                String maxRetryNum = "";
                IUserLoginSession userLoginSession = HYSdkApplication.getInstance().getLoginSession();
                if (null != userLoginSession) {
                    maxRetryNum = userLoginSession.getDynamicConfig("maxRetryPullStreamTimes");
                } else {
                    maxRetryNum = "";
                }
                if (maxRetryNum == null || maxRetryNum.equals("")) {
                    maxRetryTimes = mDefaultMaxRetryTimes;
                } else {
                    maxRetryTimes = Integer.parseInt(maxRetryNum);
                }

                String dyninRetryLimit=  "";
                if (null != userLoginSession) {
                    dyninRetryLimit = userLoginSession.getDynamicConfig("enableRetryLimit");
                } else {
                    dyninRetryLimit = "";
                }
                if (dyninRetryLimit == null||dyninRetryLimit.equals("")) {
                    enableRetryLimit = false;
                } else {
                    enableRetryLimit = 0 == Integer.parseInt(dyninRetryLimit) ? false : true;
                }

                YCLog.info(logTag, "startPlayWithStreamInfo roomId:" + roomId + " anchorId:" + anchorId
                        + (streamInfo == null ? " streamInfo is null" : "")
                        + " wrapperStartPlayTime:" + wrapperStartTime
                        + " maxRetryTimes: " + maxRetryTimes
                        + " enableRetryLimit: " + enableRetryLimit + instanceTag);

                // Package times are zeroed because this path has no join-to-notice interval to
                // report.
                streamConfig.setUseNewStreamManagement(true);
                streamConfig.setStreamPackageStartTime(0);
                streamConfig.setStreamPackageEndTime(0);
                paused.set(false);

                YCLog.info(logTag, "mStreamManager.parseStreamInfo start");
                boolean parseResult = streamManager.parseStreamInfo(String.valueOf(roomId), streamInfo);
                YCLog.info(logTag, "mStreamManager.parseStreamInfo end");

                if (!parseResult) {
                    return;
                }

                Vector<Resolution> tmpResolutionVec = new Vector<>();
                Vector<Integer> tmpLineIdVec = new Vector<>();

                // Only one line's gears become resolutionList: the first line, in the map's
                // iteration order, whose gear vector is not null, because the outer loop breaks
                // after it. lineIdList then gets every key.
                Map<Integer, Vector<HYStreamManager.GearInfo>> lineGearInfos = streamManager.getLineAndBitrates(String.valueOf(roomId), anchorId, true);
                for (Map.Entry<Integer, Vector<HYStreamManager.GearInfo>> entry : lineGearInfos.entrySet()) {
                    Vector<HYStreamManager.GearInfo> gearInfos = entry.getValue();
                    if (gearInfos == null) {
                        continue;
                    }
                    for (HYStreamManager.GearInfo info : gearInfos) {
                        Resolution resolution = new Resolution();
                        resolution.width = info.width;
                        resolution.height = info.height;
                        resolution.bitRate = info.bitRate;
                        resolution.hevcBitRate = info.hevcBitRate;
                        resolution.displayName = info.displayName;
                        resolution.busiGearIndex = info.busiGearIndex;
                        tmpResolutionVec.add(resolution);

                        YCLog.info(logTag, "onStreamInfoList lineId:" + lineId
                                + " width:" + resolution.width
                                + " height:" + resolution.height
                                + " bitrate:" + info.bitRate + instanceTag);
                    }
                    break;
                }
                for (Map.Entry<Integer, Vector<HYStreamManager.GearInfo>> entry : lineGearInfos.entrySet()) {
                    tmpLineIdVec.add(entry.getKey());
                }

                // An empty parse leaves the previous lists, and with them the listener checks
                // below, unchanged.
                synchronized (resolutionLock) {
                    if (tmpResolutionVec.size() > 0 && tmpLineIdVec.size() > 0) {
                        resolutionList = tmpResolutionVec;
                        lineIdList = tmpLineIdVec;
                    }
                }
                // Snaps the requested gear to one available in the new lists, so
                // currentResolution.bitRate may change before the lookup.
                resetAvailableResolution();
                // A request for 1 (auto) reaches the lookup as -1 (unspecified), with auto mode
                // flagged instead.
                if (currentResolution.bitRate == 1) {
                    currentResolution.bitRate = -1;
                    currentResolution.hevcBitRate = -1;

                    // 请求自动码率
                    setAutoBitrate(true);
                }

                YCLog.info(logTag, "mStreamManager.findPreferPlayBackInfoRand start");
                // Refreshed before the lookup so that both the start and the auto-bitrate push
                // below use the current version.
                updateStartPlayVer();

                // A fresh start drops the H264 fallback and the decoder override that an earlier
                // decode error may have set.
                streamManager.forceH264 = false;
                hardDecodeState = DECODE_AUTO;

                streamManager.findPreferPlayBackInfoRand(String.valueOf(roomId), anchorId, currentResolution.bitRate, currentResolution.hevcBitRate, new HYStreamManager.PlayBackInfoListener() {
                    @Override
                    public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
                        YCLog.info(logTag, "mStreamManager.findPreferPlayBackInfoRand end");
                        // Without a usable url, nothing is started and the listener hears nothing.
                        if (playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)) {
                            return;
                        }
                        streamMessages = playBackInfo.streamMsgs;

                        synchronized (actEventLock) {
                            if (actEvent != null) {
                                actEvent.setUseStreammanage(1);
                                actEvent.setRoomId(String.valueOf(roomId));
                                actEvent.setAnchorUid(anchorId);
                            }
                        }

                        HYConstant.PULL_STREAM_REASON reason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
                        if (currentResolution.bitRate != -1 && currentResolution.bitRate != playBackInfo.bitrate) {
                            reason = HYConstant.PULL_STREAM_REASON.SWITCH_BITRATE_STREAM;

                        }
                        if (lineId > 0 && lineId != playBackInfo.lineId) {
                            reason = HYConstant.PULL_STREAM_REASON.SWITCH_LINE_STREAM;

                        }

                        // Moves currentResolution to the chosen gear before internalStartPlayUrl
                        // reads its bitrate into streamConfig.
                        handleAutoBitrate(playBackInfo);
                        codecType = playBackInfo.codecType;
                        playUrl = playBackInfo.url;
                        reUrl=playBackInfo.reUrl;
                        pullMode = PULL_MODE_STREAM_INFO;
                        isUsingReUrl = false;
                        HYLivePlayerProxy.this.roomId = roomId;
                        final  HYConstant.PULL_STREAM_REASON finalReason = reason;
                        // A decoder change needs a new player, so stop, rebuild and start run
                        // together on the main thread. Otherwise the start runs here, and
                        // internalStartPlayUrl ignores it while a stream is still started.
                        if (shouldRestartPlayer(playBackInfo.codecType, playBackInfo.bitrate)) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    stopLivePlayer();
                                    addVideoLayout(context, videoLayout);
                                    internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType,
                                            playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, finalReason);
                                }
                            });
                        } else {
                            internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType,
                                    playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, finalReason);
                        }

                        // The listener gets the lists only when both are non-empty. playUrl and
                        // lineId are the fields, so lineId is the one set by the last start that
                        // actually ran.
                        synchronized (resolutionLock) {
                            if (listener != null && resolutionList.size() > 0 && lineIdList.size() > 0) {
                                listener.onPlayLineInfo(roomId, anchorId, playUrl, lineId, currentResolution, pullMode);
                                listener.onPlayLineInfoWithResolutions(roomId, anchorId, playUrl, lineId, currentResolution, resolutionList, lineIdList, pullMode);
                                YCLog.info(logTag, "onPlayLineInfo roomId:" + roomId
                                        + " anchorUid:" + anchorId + " url:" + playUrl + " lineId:" + lineId
                                        + " resolution:" + currentResolution.toString()
                                        + " resolutionVec.size:" + resolutionList.size()
                                        + " lineIdVec.size:" + lineIdList.size()
                                        + " pullMode:" + pullMode);
                            }
                        }
                        YCLog.info(logTag, "startPlayWithStreamInfo onPlayLineInfo playBackInfo:" + playBackInfo.toString() + instanceTag);
                        // Only the START_PLAY version takes the full gear table; START_PLAY2
                        // receives stream messages at start instead.
                        if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && autoBitrate) {
                            updateAllStreamParamsInAutoBitrate();
                        }
                    }
                });
            }
        });
        return true;
    }

    /**
     * 根据线路与分辨率参数去拉流，线路不存在时按分辨率拉流
     *
     * @param roomId 频道ID
     * @param anchorId 主播UID
     * @param lineId 线路ID
     * @param resolution 分辨率
     */
    public boolean startPlayWithLineInfo(final long roomId, final long anchorId, final int lineId, Resolution resolution) {
        // Needs lists from an earlier stream-info parse or notice. If either is empty, nothing
        // starts and the method returns false.
        if (lineIdList.size() == 0 || resolutionList.size() == 0) {
            YCLog.error(logTag, "startPlayWithLineInfo lineIdVec.size:" + lineIdList.size()
                    + " resolutionVec.size:" + resolutionList.size());
            return false;
        }

        // The caller's Resolution is rewritten in place. Auto (1) becomes -1 with auto mode
        // flagged. Otherwise the bitrates come from the last listed gear with equal width, height
        // and busiGearIndex, and stay -1 when none matches. Example: two 1280x720 entries with the
        // same gear index at 1500 and 2500 end with 2500.
        if (resolution.bitRate == 1) {
            resolution.bitRate = -1;
            resolution.hevcBitRate = -1;

            // 请求自动码率
            setAutoBitrate(true);

        } else {
            resolution.bitRate = -1;
            resolution.hevcBitRate = -1;
            for (Resolution res : resolutionList) {
                YCLog.info(logTag, "startPlayWithLineInfo mResolutionVec:" + res.toString());
                if (res.width == resolution.width && res.height == resolution.height && TextUtils.equals(res.busiGearIndex, resolution.busiGearIndex)) {
                    resolution.bitRate = res.bitRate;
                    resolution.hevcBitRate = res.hevcBitRate;
                }
            }
        }

        // A line not in lineIdList falls back to startPlayWithResolution with the bitrates just
        // resolved, and this method returns true whatever that fallback returns.
        if (!lineIdList.contains(lineId)) {
            this.startPlayWithResolution(roomId, anchorId, resolution);
            return true;
        }

        streamConfig.setUseNewStreamManagement(true);
        streamConfig.setStreamPackageStartTime(0);
        streamConfig.setStreamPackageEndTime(0);
        paused.set(false);

        YCLog.info(logTag, "startPlayWithLineInfo roomId:" + roomId
                + " anchorUid:" + anchorId
                + " lineId:" + lineId
                + " resolution:" + resolution.toString());

        updateStartPlayVer();

        streamManager.forceH264 = false;
        hardDecodeState = DECODE_AUTO;

        boolean result = streamManager.findPreferPlayBackInfoRand(String.valueOf(roomId), anchorId, resolution.bitRate, resolution.hevcBitRate, new HYStreamManager.PlayBackInfoListener() {
            @Override
            public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
                if (playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)) {
                    return;
                }
                streamMessages = playBackInfo.streamMsgs;

                synchronized (actEventLock) {
                    if (actEvent != null) {
                        actEvent.setUseStreammanage(1);
                        actEvent.setRoomId(String.valueOf(roomId));
                        actEvent.setAnchorUid(anchorId);
                    }
                }

                HYConstant.PULL_STREAM_REASON reason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
                if (currentResolution.bitRate != -1 && currentResolution.bitRate != playBackInfo.bitrate) {
                    reason = HYConstant.PULL_STREAM_REASON.SWITCH_BITRATE_STREAM;

                }
                if (HYLivePlayerProxy.this.lineId > 0 && HYLivePlayerProxy.this.lineId != playBackInfo.lineId) {
                    reason = HYConstant.PULL_STREAM_REASON.SWITCH_LINE_STREAM;

                }

                handleAutoBitrate(playBackInfo);
                codecType = playBackInfo.codecType;
                playUrl = playBackInfo.url;
                reUrl = playBackInfo.reUrl;
                isUsingReUrl = false;
                pullMode = PULL_MODE_RESOLUTION;
                HYLivePlayerProxy.this.roomId = roomId;
                final  HYConstant.PULL_STREAM_REASON finalReason = reason;
                if (shouldRestartPlayer(playBackInfo.codecType, playBackInfo.bitrate)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopLivePlayer();
                            addVideoLayout(context, videoLayout);
                            internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType,
                                    playBackInfo.codecType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, finalReason);
                        }
                    });
                } else {
                    internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType,
                            playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, finalReason);
                }

                // The lists were checked non-empty on entry, so the listener is told without
                // checking them again.
                synchronized (resolutionLock) {
                    if (listener != null) {
                        listener.onPlayLineInfo(roomId, anchorId, playUrl, HYLivePlayerProxy.this.lineId, currentResolution, pullMode);
                        listener.onPlayLineInfoWithResolutions(roomId, anchorId, playUrl, HYLivePlayerProxy.this.lineId, currentResolution, resolutionList, lineIdList, pullMode);
                        YCLog.info(logTag, "onPlayLineInfo roomId:" + roomId
                                + " anchorUid:" + anchorId
                                + " url:" + HYLivePlayerProxy.this.playUrl
                                + " lineId:" + HYLivePlayerProxy.this.lineId
                                + " mResolution:" + HYLivePlayerProxy.this.currentResolution.toString()
                                + " resolutionVec.size:" + HYLivePlayerProxy.this.resolutionList.size()
                                + " lineIdVec.size:" + HYLivePlayerProxy.this.lineIdList.size()
                                + " pullMode:" + HYLivePlayerProxy.this.pullMode);
                    }
                }
                YCLog.info(logTag, "startPlayWithLineInfo now onPlayLineInfo playBackInfo:" + playBackInfo.toString());

                if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && autoBitrate) {
                    updateAllStreamParamsInAutoBitrate();
                }
            }
        });

        // If the lookup reports failure, the room is left, roomId is cleared and listening stops,
        // so joinRoom is needed again before another start.
        if (!result) {
            streamManager.leaveRoom(String.valueOf(roomId));
            this.roomId = 0;
            super.stopListening();
        }
        return result;
    }

    /**
     * 按指定的分辨率(清晰度)拉流
     *
     * @param roomId 频道ID
     * @param anchorId 主播UID
     * @param resolution 分辨率
     */
    public boolean startPlayWithResolution(final long roomId, final long anchorId, Resolution resolution) {
        // Stamped on every call; the retry settings are then read with the same rules as joinRoom.
        wrapperStartTime = System.currentTimeMillis();

        String maxRetryNum = "";
        IUserLoginSession userLoginSession = HYSdkApplication.getInstance().getLoginSession();
        if (null != userLoginSession) {
            maxRetryNum = userLoginSession.getDynamicConfig("maxRetryPullStreamTimes");
        } else {
            maxRetryNum = "";
        }
        if (maxRetryNum == null || maxRetryNum.equals("")) {
            maxRetryTimes = mDefaultMaxRetryTimes;
        } else {
            maxRetryTimes = Integer.parseInt(maxRetryNum);
        }

        String dyninRetryLimit=  "";
        if (null != userLoginSession) {
            dyninRetryLimit = userLoginSession.getDynamicConfig("enableRetryLimit");
        } else {
            dyninRetryLimit = "";
        }
        if (dyninRetryLimit == null||dyninRetryLimit.equals("")) {
            enableRetryLimit = false;
        } else {
            enableRetryLimit = 0 == Integer.parseInt(dyninRetryLimit) ? false : true;
        }

        int reqBiteRate = resolution.bitRate;
        // Auto keeps the current gear's size and bitrates for the lookup and flags auto mode, so
        // currentResolution should already describe a gear.
        if (reqBiteRate == 1) { // Auto
            resolution.bitRate = this.currentResolution.bitRate;
            resolution.hevcBitRate = this.currentResolution.hevcBitRate;
            resolution.height = this.currentResolution.height;
            resolution.width = this.currentResolution.width;

            // 请求自动码率
            setAutoBitrate(true);

        } else {
            // Matches on width and height only. The last match wins, unless one has exactly the
            // requested bitrate, which ends the search. Example: with 1280x720 at 1200 and at 2000
            // in the list, a request for 1200 gives 1200 and a request for 3000 gives 2000. No
            // match leaves -1.
            resolution.bitRate = -1;
            resolution.hevcBitRate = -1;
            // 切换分辨率切流
            synchronized (resolutionLock) {
                for (Resolution res : resolutionList) {
                    if (res.width == resolution.width && res.height == resolution.height) {
                        resolution.bitRate = res.bitRate;
                        resolution.hevcBitRate = res.hevcBitRate;
                        if (reqBiteRate == res.bitRate) {
                            break;
                        }
                    }
                }
            }
        }

        // A deliberate switch starts with a full retry budget.
        retryTimes = 0;
        streamConfig.setUseNewStreamManagement(true);
        streamConfig.setStreamPackageStartTime(0);
        streamConfig.setStreamPackageEndTime(0);
        paused.set(false);

        YCLog.info(logTag, "startPlayWithResolution roomId:" + roomId
                + " anchorUid:" + anchorId
                + " resolution:" + resolution.toString()
                + " wrapperStartTime:" + wrapperStartTime
                + " maxRetryTimes: " + maxRetryTimes
                + " enableRetryLimit: " + enableRetryLimit
                + instanceTag);

        updateStartPlayVer();

        streamManager.forceH264 = false;
        hardDecodeState = DECODE_AUTO;

        boolean result = streamManager.findPreferPlayBackInfoRand(String.valueOf(roomId), anchorId, resolution.bitRate, resolution.hevcBitRate, new HYStreamManager.PlayBackInfoListener() {
            @Override
            public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
                if (playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)) {
                    return;
                }
                streamMessages = playBackInfo.streamMsgs;

                synchronized (actEventLock) {
                    if (actEvent != null) {
                        actEvent.setUseStreammanage(1);
                        actEvent.setRoomId(String.valueOf(roomId));
                        actEvent.setAnchorUid(anchorId);
                    }
                }

                HYConstant.PULL_STREAM_REASON reason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
                if (currentResolution.bitRate != -1 && currentResolution.bitRate != playBackInfo.bitrate) {
                    reason = HYConstant.PULL_STREAM_REASON.SWITCH_BITRATE_STREAM;

                }
                if (HYLivePlayerProxy.this.lineId > 0 && HYLivePlayerProxy.this.lineId != playBackInfo.lineId) {
                    reason = HYConstant.PULL_STREAM_REASON.SWITCH_LINE_STREAM;

                }

                handleAutoBitrate(playBackInfo);
                codecType = playBackInfo.codecType;
                playUrl=playBackInfo.url;
                reUrl=playBackInfo.reUrl;
                pullMode = PULL_MODE_RESOLUTION;
                isUsingReUrl=false;
                HYLivePlayerProxy.this.roomId = roomId;
                final  HYConstant.PULL_STREAM_REASON finalReason = reason;
                if (shouldRestartPlayer(playBackInfo.codecType, playBackInfo.bitrate)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopLivePlayer();
                            addVideoLayout(context, videoLayout);
                            internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType,
                                    playBackInfo.codecType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, finalReason);
                        }
                    });
                } else {
                    internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType,
                            playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, finalReason);
                }
                synchronized (resolutionLock) {
                    if (listener != null) {
                        listener.onPlayLineInfo(roomId, anchorId, playUrl, HYLivePlayerProxy.this.lineId, currentResolution, pullMode);
                        listener.onPlayLineInfoWithResolutions(roomId, anchorId, playUrl, HYLivePlayerProxy.this.lineId, currentResolution, resolutionList, lineIdList, pullMode);
                        YCLog.info(logTag, "onPlayLineInfo roomId:" + roomId
                                + " anchorUid:" + anchorId
                                + " url:" + HYLivePlayerProxy.this.playUrl
                                + " lineId:" + HYLivePlayerProxy.this.lineId
                                + " resolution:" + HYLivePlayerProxy.this.currentResolution.toString()
                                + " resolutionVec.size:" + HYLivePlayerProxy.this.resolutionList.size()
                                + " lineIdVec.size:" + HYLivePlayerProxy.this.lineIdList.size()
                                + " pullMode:" + HYLivePlayerProxy.this.pullMode);
                    }
                }
                YCLog.info(logTag, "startPlayWithResolution now onPlayLineInfo playBackInfo:" + playBackInfo.toString() + instanceTag);
                if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && autoBitrate) {
                    updateAllStreamParamsInAutoBitrate();
                }
            }
        });

        if (!result) {
            streamManager.leaveRoom(String.valueOf(roomId));
            this.roomId = 0;
            super.stopListening();
        }
        return result;
    }

    /**
     * 暂停拉流
     */
    public void pauseStream() {
        // paused is set only after stopPlay, so stopPlay still sees it false and clears the
        // auto-bitrate flag. From then on internalStartPlayUrl refuses to start until an entry
        // point clears paused.
        YCLog.info(logTag, "pauseStream roomid:" + roomId + ", url:" + playUrl + instanceTag);
        synchronized (playerLock) {
            stopRetryTimer();
        }
        stopPlay();
        paused.set(true);
    }

    /**
     * 设置直播线路信息
     *
     * @param roomId 频道ID
     * @param anchorUid 主播UID
     * @param url 拉流地址
     * @param line 线路ID
     * @param resVec 分辨率链表
     * @param res 分辨率
     */
    public void setLinePlayInfo(long roomId, long anchorUid, String url, int line, Vector<Resolution> resVec, Resolution res) {
        // Path for a url chosen outside the stream manager. The act event records that, and the
        // package timings and the new-stream-management flag are turned off.
        synchronized (actEventLock) {
            if (actEvent != null) {
                actEvent.setUseStreammanage(0);
                actEvent.setRoomId(String.valueOf(roomId));
                actEvent.setAnchorUid(anchorUid);
            }
        }

        paused.set(false);
        this.streamConfig.setUseNewStreamManagement(false);
        this.streamConfig.setStreamPackageStartTime(0);
        this.streamConfig.setStreamPackageEndTime(0);
        pullMode = PULL_MODE_NORMAL;

        // hevcBitRate is not copied, so it keeps its previous value.
        currentResolution.width = res.width;
        currentResolution.height = res.height;
        currentResolution.bitRate = res.bitRate;
        currentResolution.displayName = res.displayName;
        currentResolution.busiGearIndex = res.busiGearIndex;

        this.roomId = roomId;

        // startPlayUrl restarts the player if a stream is running. The listener then gets only
        // onPlayLineInfo, carrying the caller's Resolution rather than currentResolution.
        this.startPlayUrl(anchorUid, url, line);

        if (listener != null && resVec != null && resVec.size() > 0) {
            listener.onPlayLineInfo(roomId, anchorUid, playUrl, lineId, res, pullMode);
            YCLog.info(logTag, "onPlayLineInfo roomId:" + roomId
                    + " anchorUid:" + anchorUid
                    + " url:" + playUrl
                    + " lineId:" + lineId
                    + " resolution:" + currentResolution.toString()
                    + " resVec.size:" + resVec.size() + instanceTag);
        }
    }

    /**
     * 直接按地址拉流
     *
     * @param anchorId 主播UID，为 0 时使用当前时间
     * @param url 拉流地址
     * @param lineId 线路ID，不大于 0 时使用 1
     */
    public void startPlayUrl(long anchorId, String url, int lineId) {
        YCLog.info(logTag, "startPlayUrl anchorUid:" + anchorId + " url:" + url + instanceTag);
        paused.set(false);
        // A zero anchor id is replaced by the current time in milliseconds, so the stored and
        // reported id is non-zero.
        if (anchorId == 0) {
            anchorId = System.currentTimeMillis();
        }

        playUrl = url;
        // reUrl equals the main url here, so retries replay the same address.
        reUrl=url;
        isUsingReUrl = false;
        this.anchorId = anchorId;

        // A running stream is stopped and the player rebuilt on the saved view. With no running
        // stream and no player, internalStartPlayUrl returns early unless setVideoLayout or
        // createLivePlayer ran before.
        if (started.get()) {
            stopLivePlayer();
            addVideoLayout(context, videoLayout);
        }

        if (lineId > 0) {
            startDefaultPlayUrl(this.anchorId, playUrl, lineId);
        } else {
            startDefaultPlayUrl(this.anchorId, playUrl, 1);
        }
    }

    /**
     * 根据线路与码率查找流信息并拉流
     *
     * @param anchorId 主播UID
     * @param lineId 线路ID
     * @param bitrate 码率
     */
    public void startPlay(final long anchorId, int lineId, int bitrate) {
        YCLog.info(logTag, "startPlay roomId:" + roomId + " anchorUid:" + anchorId + " lineId:" + lineId + " bitrate:" + bitrate + instanceTag);
        this.paused.set(false);
        // Works only inside a room. The stream manager's callback starts through
        // startDefaultPlayUrl without stopping first, so it has no effect while a stream is still
        // started.
        if (roomId > 0) {

            updateStartPlayVer();

            streamManager.findStreamInfo(String.valueOf(roomId), anchorId, 2, lineId, bitrate, false, new HYStreamManager.IGetStreamInfoCallBack() {

                @Override
                public void onStreamInfoFound(final HYStreamManager.PlayConfig playConfig) {
                    streamMessages = playConfig.streamMsgs;
                    playUrl = playConfig.playUrl;
                    reUrl = playConfig.playUrl;
                    isUsingReUrl = false;
                    startDefaultPlayUrl(anchorId, playConfig.playUrl, playConfig.lineId);
                }
            });
        }
    }

    /**
     * 按流名拉私有流
     *
     * @param anchorId 主播UID
     * @param streamName 流名字
     */
    public void startPlayWithStreamName(long anchorId, String streamName) {
        YCLog.info(logTag, "startPlayWithStreamName anchorUid:" + anchorId + "  streamName：" + streamName);
        Vector<Integer> bitRateVec = new Vector<>();
        internalStartPlayUrl(
                anchorId,
                streamName,
                "",
                4,
                HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType(),
                0,
                0,
                1,
                bitRateVec, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
    }

    public void setVideoLayout(Context context, HYMVideoLayout videoLayout) {
        YCLog.info(logTag, "setVideoLayout context:" + context + " layout:" + videoLayout + instanceTag);
        // Builds a player on first use, which makes this one of the calls that must precede a
        // start.
        addVideoLayout(context, videoLayout);
    }

    /**
     * 停止拉流
     */
    public void stopPlay() {
        YCLog.info(logTag, "stopPlay" + instanceTag);

        // A stop while paused keeps the auto-bitrate request for the resumed stream; any other
        // stop clears it. destroyLivePlayer also drops the view and player, so a later start needs
        // setVideoLayout or createLivePlayer again.
        if (!paused.get()) {
            setAutoBitrate(false);
        }
        destroyLivePlayer();
    }

    /**
     * 加入直播房间群组
     *
     * @param groupId 直播房间群组ID
     */
    public void joinGroup(String groupId) {
        YCLog.info(logTag, "joinGroup " + groupId);
        synchronized (playerLock) {
            if (null != livePlayer) {
                livePlayer.joinGroup(groupId);
            }
        }
    }

    /**
     * 退出直播房间群组
     */
    public void quitGroup() {
        YCLog.info(logTag, "quitGroup");
        synchronized (playerLock) {
            if (null != livePlayer) {
                livePlayer.quitGroup();
            }
        }
    }

    /**
     * 获取视频线路与码率档位
     *
     * @return 线路ID到档位列表的映射
     */
    public Map<Integer, Vector<HYStreamManager.GearInfo>> getAllLineAndBitrates() {
        // Uses the current room and anchor; after leaveRoom both are 0.
        return streamManager.getAllLineAndBitrates(String.valueOf(roomId), anchorId);
    }

    /**
     * The init flag is not used. The timestamp is handed to the player once, at the next start,
     * and then zeroed.
     */
    public void setUIBeginTime(boolean init, long oriTS) {
        this.uiBeginTime = oriTS;
        YCLog.info(logTag, "setUIBeginTime LivePlayer:" + this.uiBeginTime + instanceTag);
    }

    /**
     * Handed to the player once, at the next start, and then zeroed.
     */
    public void setBusinessBeginTime(long ts) {
        this.businessBeginTime = ts;
        YCLog.info(logTag, "setBusinessBeginTime LivePlayer:" + this.businessBeginTime + instanceTag);
    }

    /**
     * 设置事件回调
     *
     * @param listener 事件回调
     */
    public void setListener(LivePlayerProxyListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前是否在播放视频流
     *
     * @return bool
     */
    public boolean isPlaying() {
        // Reports the player's own state, which can differ from isStarted while a stream is
        // loading or after it has stopped.
        synchronized (playerLock) {
            if (livePlayer != null) {
                return livePlayer.isPlaying();
            }
            return false;
        }
    }

    /**
     * 判断当前拉流器是否启动
     *
     * @return bool
     */
    public boolean isStarted() {
        return started.get();
    }

    /**
     * 直播器静音设置，播放器不存在时不生效
     *
     * @param mute 静音设置
     */
    public void setMute(boolean mute) {
        // The stored flag, which each start reapplies, changes only while a player exists.
        synchronized (playerLock) {
            if (null != livePlayer) {
                YCLog.info(logTag, "setMute [mLivePlayer != null] mute:" + mute + instanceTag);
                this.mute = mute;
                livePlayer.mute(mute);
            } else {
                YCLog.info(logTag, "setMute [mLivePlayer == null] mute:" + mute + instanceTag);
            }
        }
    }

    /**
     * 设置录制参数，在下次启动播放时生效
     *
     * @param recorderCacheDir 录制临时目录
     * @param maxSeconds 最大录制秒数
     */
    public void setRecorderCache(String recorderCacheDir, int maxSeconds) {
        // Read by the next start. Zero seconds or an empty directory leave playerConfig's current
        // values unchanged.
        this.recorderCacheDir = recorderCacheDir;
        this.maxRecordSeconds = maxSeconds;
    }

    /**
     * 开始录制直播剪辑
     *
     * @param clipLength 剪辑时长
     * @param clipId 剪辑ID
     * @param clipUserName 剪辑用户名
     */
    public void startRecord(final long clipLength, final long clipId, final String clipUserName) {
        synchronized (playerLock) {
            if (this.livePlayer != null) {
                livePlayer.startRecord(clipLength, clipId, clipUserName);
            }
        }
    }

    /**
     * 重置直播录制参数
     */
    public void resetRecorder() {
        // After this, the next start skips the recorder fields, so playerConfig keeps whatever
        // recorder values it already had.
        this.recorderCacheDir = null;
        this.maxRecordSeconds = 0;
    }

    /**
     * 获取当前可录制的缓存时长
     *
     * @return long，播放器不存在时为 0
     */
    public long getRecordCatchDuration() {
        // The null check and the call both run under playerLock, so the player cannot be released
        // between them.
        synchronized (playerLock) {
            if (null != this.livePlayer) {
                return this.livePlayer.getRecordCatchDuration();
            }
        }
        return 0;
    }

    public void setSdkHeartbeatReport(Map<String, String> reportMap) {
        YCLog.info(logTag, "setSdkHeartbeatreport:" + reportMap + ", " + instanceTag);
        // Stored so each later start reapplies it, and passed to a running player now.
        synchronized (playerLock) {
            this.sdkHeartbeatReport = reportMap;
            if (null != this.livePlayer) {
                this.livePlayer.setSdkHeartbeatReport(reportMap);
            }
        }
    }

    /**
     * 关闭或者开启视频渲染
     *
     * @param enable 开启或者关闭
     */
    public void enableRender(boolean enable) {
        YCLog.info(logTag, "enableRender:" + enable + ", " + instanceTag);
        synchronized (playerLock) {
            if (null != this.livePlayer) {
                this.livePlayer.enableRender(enable);
            }
        }
    }

    /**
     * 停止播放视频流，同时删除视频显示对象
     */
    private void destroyLivePlayer() {
        // Releases the player first, then clears the view and every per-stream field that retries
        // replay. A retry that fires afterwards passes a null url, which internalStartPlayUrl
        // refuses.
        stopLivePlayer();
        YCLog.info(logTag, "destroyLivePlayer!" + instanceTag);
        synchronized (playerLock) {
            videoLayout = null;
            context = null;
            anchorId = 0;
            playUrl = null;
            reUrl=null;
            lineId = 0;
            additionalParam = null;
            isHlsAbr = 0;
            isLowLatency = 0;
            lineStreamType = -1;
            bitRateList.clear();
        }
    }

    /**
     * 释放播放器，直接停止播放视频流
     */
    private void stopLivePlayer() {
        // The event handler is cleared and the view removed before release, so the old player's
        // later events no longer feed the retry logic. started is cleared even when there was no
        // player.
        synchronized (playerLock) {
            if (livePlayer != null) {
                YCLog.info(logTag, "stopLivePlayer:" + livePlayer + instanceTag);
                livePlayer.setPlayerEventHandler(null);
                livePlayer.removeVideoView(videoLayout);
                livePlayer.release();
                livePlayer = null;
            }
            started.set(false);
        }
    }

    /**
     * Acts only for a started stream that has a player. Any earlier timer is cancelled, then one
     * task fires after 3000 ms on the Timer thread and posts the restart to the main thread.
     */
    private void startRetryPlayTimer() {
        if (!started.get()) {
            YCLog.info(logTag, "startRetryPlayTimer ignore as mStarted is false, mStarted:" + started + instanceTag);
            return;
        }

        if (livePlayer == null) {
            YCLog.info(logTag, "startRetryPlayTimer ignore as mLivePlayer is null" + instanceTag);
            return;
        }

        stopRetryTimer();
        if (retryTimer == null) {
            retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(logTag, "startRetryPlayTimer reStartPlayUrl mRetryTimes: " + retryTimes + " LivePlayer:" + livePlayer + instanceTag);
                            // The restart rebuilds the player on the saved view and replays the
                            // saved parameters from reUrl. It sets forceH264 on the stream manager
                            // and passes codec type 0, which internalStartPlayUrl maps to H264 in
                            // playerConfig.
                            stopLivePlayer();
                            addVideoLayout(context, videoLayout);

                            isUsingReUrl = true;
                            streamManager.forceH264 =true;
                            internalStartPlayUrl(anchorId, "", reUrl, lineId, lineStreamType, 0, isHlsAbr, isLowLatency, bitRateList, HYConstant.PULL_STREAM_REASON.EXCEPTION_PULL_STREAM);

                            // Counted after the restart. Together with the increment in
                            // onVideoDecodeError, one decode error adds 2. Example with the limit
                            // on and maxRetryTimes 2: the first error makes it 1 and this makes it
                            // 2; the next error makes it 3, which is over 2, so no timer is
                            // scheduled.
                            retryTimes++;

                            if (enableRetryLimit && retryTimes > maxRetryTimes) {
                                YCLog.info(logTag, "Over maxRetryTimes and stop retry timer, mRetryTimes: " + retryTimes + " mMaxRetryTimes: " + maxRetryTimes);
                                stopRetryTimer();
                            }
                        }
                    });
                }
            }, 3 * 1000);
        }
    }

    /**
     * Synchronized on the instance, separately from playerLock. cancel ends the timer's thread and
     * purge drops cancelled tasks; with no timer the method only logs.
     */
    private synchronized void stopRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer.purge();
            retryTimer = null;
            YCLog.info(logTag, "stopRetryVpTimer stopRetryPlayTimer " + instanceTag);
        } else {
            YCLog.info(logTag, "stopRetryVpTimer stopRetryPlayTimer is null " + instanceTag);
        }
    }

    /**
     * Needs room, anchor and line all non-zero. The map entry keyed 1 (auto) is removed, so only
     * concrete gears reach the player.
     */
    private void updateAllStreamParamsInAutoBitrate() {
        if (roomId == 0 || anchorId == 0 || lineId == 0) {
            YCLog.info(logTag, "updateAllStreamParamsInAutoBitrate mRoomId or mAnchorId is null!!!"
                    + " RoomId:" + roomId
                    + " AnchorId:" + anchorId
                    + " LineId:"+ lineId  + instanceTag);
            return;
        }
        Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> allBitrateStreamParam = streamManager.getAllStreamParams(String.valueOf(roomId), anchorId, lineId);
        allBitrateStreamParam.remove(Integer.valueOf(1));
        synchronized (playerLock) {
            if (livePlayer != null) {
                livePlayer.updateAllStreamParamsInAutoBitrate(allBitrateStreamParam);
            }
        }
    }

    /**
     * For an auto result (bitrate 1), only the auto flag, display name and gear index change, and
     * size and bitrates are kept. Otherwise size and bitrate are copied, and the HEVC bitrate is
     * looked up in the line's stream message, staying -1 when that message is absent.
     */
    private void handleAutoBitrate(SMObject.PlayBackInfo playBackInfo) {
        YCLog.info(logTag, "handleAutoBitrate disPlayName:" + playBackInfo.disPlayName + " isAuto:" + autoBitrate);
        if (playBackInfo.bitrate == 1) {
            setAutoBitrate(true);
            currentResolution.displayName = playBackInfo.disPlayName;
            currentResolution.busiGearIndex = playBackInfo.busiGearIndex;
        } else {
            currentResolution.width = playBackInfo.width;
            currentResolution.height = playBackInfo.height;
            currentResolution.hevcBitRate = -1;
            if (playBackInfo.streamMsgs != null && playBackInfo.streamMsgs.containsKey(playBackInfo.lineId)) {
                currentResolution.hevcBitRate = streamManager.getHevcBitRate(playBackInfo.bitrate, playBackInfo.streamMsgs.get(playBackInfo.lineId));
            }
            currentResolution.bitRate = playBackInfo.bitrate;
            currentResolution.displayName = playBackInfo.disPlayName;
            currentResolution.busiGearIndex = playBackInfo.busiGearIndex;
        }
    }

    /**
     * One second after posting, it rebuilds the player and replays the saved stream from reUrl.
     * Unlike the timer path, it neither forces H264 nor counts a retry.
     */
    private void reStartPlayUrlDelayed() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YCLog.info(logTag, "reStartPlayUrl LivePlayer:" + livePlayer + instanceTag);
                stopLivePlayer();
                addVideoLayout(context, videoLayout);
                isUsingReUrl = true;
                internalStartPlayUrl(anchorId, "", reUrl, lineId, lineStreamType, 0, isHlsAbr, isLowLatency, bitRateList, HYConstant.PULL_STREAM_REASON.EXCEPTION_PULL_STREAM);
            }
        }, 1000);
    }

    /**
     * lineStreamType -1 makes internalStartPlayUrl use the plain url start; codec 0 selects H264
     * and the bitrate list is empty.
     */
    private void startDefaultPlayUrl(long anchorId, String url, int lineId) {
        final Vector<Integer> bitRateVec = new Vector<>();
        internalStartPlayUrl(anchorId, "", url, lineId, -1, 0, 0, 0, bitRateVec, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
    }

    /**
     * The single place that configures and starts the player, all under playerLock. It returns
     * without starting anything when the url is null, a stream is already started, no player
     * exists, or the proxy is paused, checked in that order.
     */
    private void internalStartPlayUrl(long anchorId, String streamName, String url, int lineId, int lineStreamType, int codecType, int isHlsAbr, int isLowLatency, Vector<Integer> bitRateList, HYConstant.PULL_STREAM_REASON reason) {
        synchronized (playerLock) {
            YCLog.info(logTag, "internalStartPlayUrl anchorId:" + anchorId + " streamName:" + streamName + " url:" + url + " lineId:" + lineId + " lineStreamType:" + lineStreamType + instanceTag);

            if (url == null) {
                YCLog.info(logTag,"internalStartPlayUrl direct return for url is null !" + instanceTag);
                return;
            }

            if (started.get()) {
                YCLog.info(logTag,"internalStartPlayUrl direct return for have start before!" + instanceTag);
                return;
            }

            if (livePlayer == null) {
                YCLog.info(logTag,"internalStartPlayUrl direct return for mLivePlayer is null !" + instanceTag);
                return;
            }

            if (this.paused.get()) {
                YCLog.info(logTag, "internalStartPlayUrl direct return mPaused :" + this.paused.get() + instanceTag);
                return;
            }

            if (useHttps) {
                if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY2) {
                    if (null != streamMessages) {
                        for (Map.Entry<Integer, HYLivePlayer.HyStreamMessage> entry1 : streamMessages.entrySet()) {
                            HYLivePlayer.HyStreamMessage streamMessage = entry1.getValue();
                            for (Map.Entry<String, HYLivePlayer.HyStreamFormatInfo> entry2 : streamMessage.formatInfos.entrySet()) {
                                HYLivePlayer.HyStreamFormatInfo streamFormatInfo = entry2.getValue();
                                if (streamFormatInfo.url.contains("http") && !streamFormatInfo.url.contains("https")) {
                                    streamFormatInfo.url = streamFormatInfo.url.replaceFirst("http", "https");
                                }
                            }
                        }
                    }
                } else {
                    if (url.contains("http") && !url.contains("https")) {
                        url = url.replaceFirst("http", "https");
                        YCLog.info(logTag, "internalStartPlayUrl https url:" + url + instanceTag);
                    }
                }
            }

            // Set before the player is started, so any other start attempted meanwhile is refused.
            this.started.set(true);

            // Start time for the delay logged with each play event.
            long startTs = System.currentTimeMillis();

            streamConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
            playerConfig.setCodecType(codecType == 1 ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);

            streamConfig.setAnchorUid(anchorId);
            streamConfig.setLineId(lineId);
            // The coderate comes from currentResolution, already updated by handleAutoBitrate on
            // the lookup paths, not from the bitrate list.
            streamConfig.setCoderate(currentResolution.bitRate);
            streamConfig.setWrapperStartPlayTime(wrapperStartTime);
            streamConfig.setStartPlayTime(System.currentTimeMillis());
            streamConfig.setCarryNewwStreamPackage(carryNewStreamPackage);
            streamConfig.setAutoBitrate(autoBitrate);

            // Sends the current retry count to the player. A JSON error is only logged and leaves
            // the previous JSON config in place.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("retryTimes", retryTimes);
                streamConfig.setJsonConfig(jsonObject.toString());
            } catch (JSONException e) {
                YCLog.info(logTag,"JsonObject exception: " + e);
            }

            if (null != additionalTypes.get("gameid")) {
                streamConfig.setGameId(additionalTypes.get("gameid").intValue());
            }
            if (null != additionalTypes.get("resolutionSwitched")) {
                // Only the value 1 counts as true; a missing key leaves streamConfig's earlier
                // value.
                boolean resolutionSwitched = 1==additionalTypes.get("resolutionSwitched").intValue() ? true : false;
                streamConfig.setResolutionSwitched(resolutionSwitched);
            }
            if (null != additionalTypes.get("firstJoin")) {
                boolean firstJoin = 1==additionalTypes.get("firstJoin").intValue() ? true : false;
                streamConfig.setFirstJoin(firstJoin);
            }
            streamConfig.setIsUsingReUrl(isUsingReUrl);
            // Recorder values override playerConfig only when set; otherwise the earlier values
            // stay.
            String recordFilePath = recorderCacheDir;
            if (!TextUtils.isEmpty(recordFilePath)) {
                playerConfig.setRecorderCacheDir(recordFilePath);
            }

            int maxRecordSecond = maxRecordSeconds;
            if (0 != maxRecordSecond) {
                playerConfig.setMaxRecordSeconds(maxRecordSecond);
            }

            /* 从 streamManager 取当前频道的 oexp 与 liveId */
            String pabOexp = streamManager.getPvAbOexp(String.valueOf(roomId));
            // The oexp value and live id come from the stream manager for the current room.
            streamConfig.setPvAbOexp(pabOexp);
            long liveId = streamManager.getLiveId(String.valueOf(roomId));
            streamConfig.setPvAbLiveId(liveId);

            // Saved so retries and stream notices can replay and compare this stream.
            this.anchorId = anchorId;
            this.lineId = lineId;
            this.lineStreamType = lineStreamType;

            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;

            // 记录当前线路档位的附加参数
            Map<Integer, Vector<HYStreamManager.GearInfo>> lineAndBitratesMap = streamManager.getLineAndBitrates(String.valueOf(roomId), this.anchorId, true);
            // Recorded only when the map contains this line; otherwise the previous
            // additionalParam stays until destroyLivePlayer clears it.
            if (null != lineAndBitratesMap) {
                Vector<HYStreamManager.GearInfo> gearInfoV = lineAndBitratesMap.get(this.lineId);
                if (null != gearInfoV) {
                    this.additionalParam = searchAdditionalParam(currentResolution.busiGearIndex, currentResolution.bitRate, gearInfoV);
                }
            }


            // Both begin times are one-shot: passed to this player, then zeroed.
            if (this.uiBeginTime != 0) {
                livePlayer.setOnUiBegin(true, this.uiBeginTime);
                this.uiBeginTime = 0;
            }
            if (this.businessBeginTime != 0) {
                livePlayer.setBusinessBeginTime(this.businessBeginTime);
                this.businessBeginTime = 0;
            }

            if (4 == lineId && HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType() == lineStreamType) {
                streamConfig.setLoginModel(1);
            } else {
                streamConfig.setLoginModel(0);
            }

            // The configs reach the player before the event handler and the start call.
            livePlayer.setStreamConfig(streamConfig);
            livePlayer.setPlayerConfig(playerConfig);
            // A new handler is installed per start. Its livePlayer field holds the player current
            // at this moment, so getSpeakerVolume queries that player even after the proxy's field
            // changes.
            livePlayer.setPlayerEventHandler(new IHYLivePlayerEventHandler() {

                // Throttles the volume log to once every 100 callbacks.
                private int mixVolumeCounter = 0;

                private HYLivePlayerImp livePlayer = HYLivePlayerProxy.this.livePlayer;

                @Override
                public void onRecvStructuredMsg(String msg) {
                    if(listener != null) {
                        listener.onRecvStructuredMsg(msg);
                    }
                }

                @Override
                public void onMixAudioVolume(Map<Long, Integer> volumes) {
                    this.mixVolumeCounter++;
                    if(listener != null) {
                        // An empty volume map gets one entry for the anchor, holding the player's
                        // speaker volume; this modifies the map passed in.
                        if (0 == volumes.size()) {
                            volumes.put(HYLivePlayerProxy.this.anchorId, livePlayer.getSpeakerVolume());
                        }
                        listener.onMixAudioVolume(volumes);
                    }
                    if (this.mixVolumeCounter == 100) {
                        this.mixVolumeCounter = 0;
                        StringBuilder volInfo = new StringBuilder();
                        for (Map.Entry<Long, Integer> entry : volumes.entrySet()) {
                            volInfo.append(" [" + entry.getKey() + ":" + entry.getValue() + "] ");
                        }
                        YCLog.info(logTag, "onMixAudioVolume Listener:" + listener + volInfo.toString() + instanceTag);
                    }
                }

                // Maps player events to proxy events: VIDEO_RENDER_STOP is reported as
                // START_LOADING, and VIDEO_RENDER_START resets retryTimes so each rendered stream
                // gets a full retry budget. Other event types are only logged.
                @Override
                public void onPlayEvent(HYPlayer player, HYConstant.LivePlayerPlayEventType eventType) {
                    long time = System.currentTimeMillis() - startTs;
                    YCLog.info(logTag, "onPlayEvent, eventType:" + eventType + " delay:" + time + instanceTag);

                    if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                        retryTimes = 0;
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP) {
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP) {
                        if (listener != null) {
                            listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                        }
                    }
                }

                // An H265 stream retries from reUrl with H264 forced and the decoder back to AUTO.
                // An H264 stream in AUTO moves to software decoding for the rebuilt player, while
                // HARD or SOFT stay unchanged. The retry is scheduled when the limit is off or
                // retryTimes is within maxRetryTimes.
                @Override
                public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error) {
                    synchronized (playerLock) {
                        YCLog.info(logTag, "onError reStartPlayUrl mRetryTimes: " + retryTimes + " codecType:" + HYLivePlayerProxy.this.codecType + " forceUseH264:" + streamManager.forceH264 + " LivePlayer:" + HYLivePlayerProxy.this.livePlayer + instanceTag);

                        if (HYLivePlayerProxy.this.codecType == 1) {
                            isUsingReUrl = true;
                            streamManager.forceH264 = true;
                            hardDecodeState = DECODE_AUTO;
                        } else if(hardDecodeState == DECODE_AUTO) {
                            hardDecodeState = DECODE_SOFT;
                        }

                        retryTimes++;
                        if (!enableRetryLimit || retryTimes <= maxRetryTimes) {
                            YCLog.info(logTag, "onError, reStartPlayUrl retry:" + retryTimes + " player:" + livePlayer + instanceTag);
                            startRetryPlayTimer();
                        }
                    }
                }

                // Logs every stamp before forwarding it.
                @Override
                public void onRenderStamp(HYPlayer player,long renderStamp) {
                    YCLog.info(logTag, "onRenderStamp, renderStamp:" + renderStamp + instanceTag);
                    if (listener != null) {
                        listener.onRenderStamp(renderStamp);
                    }
                }

                // Forwarded unchanged.
                @Override
                public void onVideoFrameLossNotify(int ssout, int ssoutAvg, int arecvgap, int adecout, int totalland, int adecoutNum) {
                    if (listener != null) {
                        listener.onVideoFrameLoss(ssout, ssoutAvg, arecvgap, adecout, totalland, adecoutNum);
                    }
                }

                // Acts only under START_PLAY. A non-zero exceptionInfo schedules a retry without
                // counting it here, because the timer task counts it; zero cancels any pending
                // retry timer.
                @Override
                public void onFlvOverHttpStatus(int error, int httpStatus, int exceptionInfo, int seq, byte[] uid, int reserved) {
                    if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY) {
                        if (exceptionInfo != 0) {
                            synchronized (playerLock) {
                                if (!enableRetryLimit || retryTimes <= maxRetryTimes) {
                                    YCLog.info(logTag, "onFlvOverHttpStatus:" + exceptionInfo + " startPlayPrivateStream retry:" + retryTimes + " player:" + livePlayer + instanceTag);
                                    startRetryPlayTimer();
                                }
                            }
                        } else {
                            YCLog.info(logTag, "onFlvOverHttpStatus:" + exceptionInfo + " stopRetryPlayTimer retry:" + retryTimes + " mRetryTimes: " + retryTimes + " player:" + livePlayer + instanceTag);
                            synchronized (playerLock) {
                                stopRetryTimer();
                            }
                        }
                    }
                }

                // Forwarded unchanged.
                @Override
                public void onRecorderStatus(int errCode, int taskID, int status, String filePath) {
                    if(listener != null) {
                        listener.onRecorderStatus(errCode, taskID, status, filePath);
                    }
                }

                // Forwarded unchanged.
                @Override
                public void onRecorderRecord(int status, String filePath, int duration) {
                    if(listener != null) {
                        listener.onRecorderRecord(status, filePath, duration);
                    }
                }

                // The error code is turned into an int for the listener; nothing is sent when no
                // listener exists.
                @Override
                public void onSwitchStreamResult(HYPlayer player,boolean result, YCMessage.SwitchStreamResult.ErrorCode errCode, boolean autoBitrate, int bitrate) {
                    if (listener != null) {
                        YCLog.info(logTag, "onSwitchStreamResult result:" + result + " errCode:" + errCode.toInt() + " autoBitrate:" + autoBitrate + " curBitrate:" + bitrate + instanceTag);
                        listener.onSwitchStreamResult(result, errCode.toInt(), autoBitrate, bitrate);
                    }
                }

                // Forwarded with both bitrates as reported.
                @Override
                public void onStartAutoStreamSwitch(HYPlayer player, int formerBitrate, int currentBitrate) {
                    if (listener != null) {
                        YCLog.info(logTag, "onStartAutoStreamSwitch formerBitrate:" + formerBitrate + " currentBitrate:" + currentBitrate + instanceTag);
                        listener.onStartAutoStreamSwitch(formerBitrate, currentBitrate);
                    }
                }

                // Only logged; nothing in the proxy changes.
                @Override
                public void onPlayParam(HYPlayer player, int videoBitrate, int videoCodecRate, HYConstant.CODEC_MIME_TYPE codecType, HYConstant.STREAM_MODE_TYPE streamType, HYConstant.ON_PLAY_PARAM_REASON reason, boolean var, String url) {
                    YCLog.info(logTag, "onPlayParam player:" + player +
                            ", codeRate:" + videoBitrate +
                            ", codecType:" + codecType +
                            ", streamType:" + streamType +
                            ", reason:" + reason + ", isAutoBitRate:, url:" + url + instanceTag);
                }

                // Forwarded unchanged.
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    if(listener != null){
                        listener.onVideoSizeChanged(width,height);
                    }
                }
            });

            // 同步静音状态
            livePlayer.mute(mute);

            // The private pair starts by stream name after setting a session option. START_PLAY2
            // hands over the stream messages and does not use the url. Otherwise lineStreamType -1
            // selects start(url), and any other value selects startPlay with the full parameter
            // set.
            if (4 == lineId && HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType() == lineStreamType) {
                // 私有流按流名启动
                IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
                if (null != loginSession) {
                    loginSession.setSessionConfig(337, 1);
                }
                livePlayer.start(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
            } else if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY2) {
                livePlayer.setStreamMessages(streamMessages);
                livePlayer.startPlay2(false, reason);
            } else {
                if (-1 == lineStreamType) {
                    livePlayer.start(url, reason);
                } else {
                    livePlayer.startPlay(url, lineStreamType, isHlsAbr, isLowLatency, reason, bitRateList);
                }
            }

            // Reapplying goes through setSdkHeartbeatReport, which takes playerLock again; Java
            // monitors are reentrant, so the thread already holding it does not block.
            if (this.sdkHeartbeatReport != null) {
                setSdkHeartbeatReport(this.sdkHeartbeatReport);
            }
            // Mute is applied after the start call as well as before it.
            livePlayer.mute(mute);

            // Clean
            wrapperStartTime = 0;
            // The timing fields are zeroed so the next start does not carry this start's
            // timestamps. wrapperStartTime is now zero too, so a later start without a fresh stamp
            // sends 0.
            streamConfig.setWrapperStartPlayTime(wrapperStartTime);
            streamConfig.setStreamPackageStartTime(0);
            streamConfig.setStreamPackageEndTime(0);
            streamConfig.setStartPlayTime(0);

            // Both flags are reported with this start, then cleared, so the next start reports
            // them only if they are set again.
            synchronized (actEventLock) {
                if (actEvent != null) {
                    actEvent.setFirstNotMatch(firstNotMatch ? 1 : 0);
                    actEvent.setChangeStreammanage(changeStreamManage ? 1 : 0);
                }
            }

            // Created on first use and then reused.
            if (reportAct == null) {
                reportAct = new ReportAct();
            }
            reportAct.reportPlay();

            firstNotMatch = false;
            changeStreamManage = false;

            // START_LOADING is posted to the main looper, so the listener gets it on the main
            // thread rather than inside playerLock.
            if (listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                    }
                });
            }
        }

    }

    /**
     * The caller must hold playerLock. Returns true only when a new player was built. The decoder
     * follows defaultHardDecode unless hardDecodeState forces it: default true with state SOFT
     * gives software decoding, and default false with HARD gives hardware. Audio-only mode turns
     * both hardware decoders off while useHardDecode keeps its value.
     */
    private boolean createLivePlayerIfNeeded() {
        boolean playerCreated = false;
        if (livePlayer == null) {
            playerCreated = true;

            useHardDecode = defaultHardDecode;
            if(hardDecodeState == DECODE_HARD) {
                useHardDecode = true;
            } else if(hardDecodeState == DECODE_SOFT) {
                useHardDecode = false;
            }

            HYPlayerInitParam param = new HYPlayerInitParam();
            param.enableAudioMode = false;
            param.enableHardwareDecoder = useHardDecode;
            param.enableHevcHardwareDecoder = useHardDecode;
            if(this.audioMode == LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
                param.audioMode = HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO;
                param.enableHardwareDecoder = false;
                param.enableHevcHardwareDecoder = false;
            }
            param.viewType = HYConstant.PlayerViewType.SurfaceView;
            YCLog.info(logTag, "internalCreateLivePlayer initParam:" + param + "this.mAudioMode:" + audioMode + "mIsUseHardDecode:" + useHardDecode + " startPlayVersion:" + startPlayVersion + instanceTag);
            livePlayer = new HYLivePlayerImp(param);
            // SEI data goes to onSeiData and onSeiDataEx; the typed variant is dropped.
            livePlayer.setSeiDataListener(new HYMediaPlayer.OnSeiDataListener() {
                @Override
                public void onSeiData(byte[] bytes, int int0, int int1, int int2, int int3) {
                    if (listener != null) {
                        listener.onSeiData(bytes);
                    }
                }

                @Override
                public void onSeiDataAndType(byte[] bytes, int int0, int int1, int int2, int int3) {
                }

                @Override
                public void onSeiDataEx(byte[] bytes) {
                    if (listener != null) {
                        listener.onSeiDataEx(bytes);
                    }
                }
            });
        }
        return playerCreated;
    }

    /**
     * ret is false when a player already exists. That case is only logged, and the existing player
     * stays.
     */
    public void createLivePlayer() {
        YCLog.info(logTag, "createLivePlayer, " + instanceTag);
        synchronized (playerLock) {
            boolean ret = createLivePlayerIfNeeded();
            if (!ret) {
                YCLog.info(logTag, "createLivePlayer failed");
            }
        }
    }

    /**
     * A newly built player gets the given view when it is not null. With an existing player, a
     * null or unchanged view changes nothing, and a different view replaces the old one. The
     * stored view and context change only when a view is attached, and the stored scale mode is
     * applied to it.
     */
    private void addVideoLayout(Context context, HYMVideoLayout videoLayout) {
        synchronized (playerLock) {
            boolean playerCreated = createLivePlayerIfNeeded();

            /* 播放器已存在时，仅在布局变化时替换视图 */
            if (!playerCreated) {
                if (videoLayout == null) {
                    return;
                }
                if (this.videoLayout == videoLayout) {
                    return;
                }
                if (this.videoLayout != null) {
                    livePlayer.removeVideoView(this.videoLayout);
                }
            }
            if (videoLayout == null) {
                return;
            }

            livePlayer.addVideoView(context, videoLayout);
            livePlayer.setVideoScaleMode(videoLayout, scaleMode);

            this.videoLayout = videoLayout;
            this.context = context;
        }
    }

    /**
     * With width and height both -1, the bitrate becomes -1 (unspecified). An exact match of size
     * and bitrate keeps the request. Otherwise the height becomes the tallest listed one not above
     * the request, or the shortest when all are taller, and width and bitrates come from the last
     * gear of that height. Example: with heights 1080, 720 and 480, a request of 900 gives 720 and
     * a request of 360 gives 480.
     */
    private void resetAvailableResolution() {
        if (-1 == currentResolution.height && -1 == currentResolution.width) {
            currentResolution.bitRate = -1;
            currentResolution.hevcBitRate = -1;
        } else {
            for (Resolution res:resolutionList)
            {
                if (res.height == currentResolution.height && res.width == currentResolution.width && res.bitRate == currentResolution.bitRate) {
                    YCLog.info(logTag,"resetAvailableResolution resolution is get in streamInfo: resolution:" + currentResolution.toString());
                    return;
                }
            }

            Vector<Integer> heightVec=new Vector<>();
            synchronized (resolutionLock) {
                for (Resolution resolution : resolutionList) {
                    heightVec.add(resolution.height);
                }
            }

            // 取不高于当前高度的最大高度，没有时取最小高度
            Collections.sort(heightVec,Collections.<Integer>reverseOrder());
            boolean found = false;
            for (Integer height:heightVec) {
                if (height <= currentResolution.height) {
                    currentResolution.height = height;
                    found = true;
                    break;
                }
            }
            if (!found && heightVec.size() > 0) {
                currentResolution.height = heightVec.get(heightVec.size() - 1);
            }

            synchronized (resolutionLock) {
                for (Resolution resolution : resolutionList) {
                    if (resolution.height == currentResolution.height) {
                        currentResolution.bitRate = resolution.bitRate;
                        currentResolution.hevcBitRate = resolution.hevcBitRate;
                        currentResolution.width = resolution.width;
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for onStreamNotice and starts from the playBackInfo field saved
     * there. The roomId argument is used only for the act event; the listener gets the roomId
     * field.
     */
    private void playWithBackInfo(String roomId) {
        synchronized (actEventLock) {
            if (actEvent != null) {
                actEvent.setUseStreammanage(1);
                actEvent.setRoomId(String.valueOf(roomId));
                actEvent.setAnchorUid(anchorId);
            }
        }
        playUrl = playBackInfo.url;
        reUrl = playBackInfo.reUrl;
        isUsingReUrl = false;
        internalStartPlayUrl(anchorId, "", playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
        synchronized (resolutionLock) {
            if (listener != null && resolutionList.size() > 0 && lineIdList.size() > 0) {
                listener.onPlayLineInfo(this.roomId, anchorId, playUrl, lineId, currentResolution, pullMode);
                listener.onPlayLineInfoWithResolutions(this.roomId, anchorId, playUrl, lineId, currentResolution, resolutionList, lineIdList, pullMode);
                YCLog.info(logTag, "notify onPlayLineInfo roomId:" + this.roomId
                        + " anchorUid:" + anchorId
                        + " url:" + playUrl
                        + " lineId:" + lineId
                        + " resolution:" + currentResolution.toString()
                        + " resolutionVec.size:" + resolutionList.size()
                        + " lineIdVec.size:" + lineIdList.size()
                        + " pullMode:" + pullMode);
            }
        }
        if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && autoBitrate) {
            updateAllStreamParamsInAutoBitrate();
        }
    }

    /**
     * Publish, stop and event notices from StreamController are ignored by this proxy.
     */
    @Override
    protected void onPublishStarted(long anchorId) {}

    /**
     * Errors are forwarded only for the room currently joined.
     */
    @Override
    protected void onStreamInfo(String streamId, int errorCode) {
        if (!TextUtils.equals(streamId, String.valueOf(roomId))) {
            YCLog.error(logTag, "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", streamId, roomId, anchorId);
            return;
        }

        if (listener != null) {
            YCLog.info(logTag, "notify onStreamError roomId:" + roomId + " errorCode:" + errorCode + instanceTag);
            listener.onStreamError(roomId, errorCode);
        }
    }

    @Override
    protected void onStreamStopped(long anchorId) {}

    @Override
    protected void onStreamEvent(int code, String streamId, Vector<String> urls) {}

    /**
     * Reads the "watchParam" config as a JSON array of parameter names. No config or no session
     * gives null, which turns off additional-param tracking. A malformed array is logged and
     * yields the names read before the error. Example: ["a","b"] gives {a, b}.
     */
    private Set<String> getWatchParams(){
        String watchParamName = null;
        if(HYSdkApplication.getInstance().getLoginSession() != null) {
            watchParamName = HYSdkApplication.getInstance().getLoginSession().getDynamicConfig("watchParam");
        }
        YCLog.info(logTag, "getWatchParamFromDynConfig:" + watchParamName);
        if (watchParamName == null) {
            return null;
        }

        Set<String> additionalParamName = new HashSet<>();
        try {
            JSONArray jsonArray = new JSONArray(watchParamName);
            for (int i = 0; i < jsonArray.length(); i++) {
                additionalParamName.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            YCLog.info(logTag,"JsonObject exception: " + e);
        }
        return additionalParamName;
    }

    /**
     * Splits the string query-string style and keeps pairs with exactly one '=' whose key is
     * watched, or every such pair when the set is null; returns null when none remain. Example:
     * "a=1&b=2&c" with {a} gives {a=1}, and "x=1=2" is dropped.
     */
    private Map<String, String> filterAdditionalParams(String additionalParam, Set<String> additionalParamName){
        Map<String, String> additionalParams = new HashMap<>();

        String[] split = additionalParam.split("&");
        for(String param: split){
            String[] kv = param.split("=");
            if(kv.length == 2 && ((additionalParamName == null) || additionalParamName.contains(kv[0]))){
                additionalParams.put(kv[0],kv[1]);
            }
        }
        if(additionalParams.size() > 0){
            return additionalParams;
        }
        else{
            return null;
        }
    }

    /**
     * Finds the first gear with the same busiGearIndex and bitrate and filters its parameters.
     * Returns null when nothing is watched or nothing matches.
     */
    private Map<String, String> searchAdditionalParam(String targetGearIndex, int targetBitRate, Vector<HYStreamManager.GearInfo> gearInfos) {
        Set<String> additionalParamName = getWatchParams();
        if (additionalParamName == null) {
            return null;
        }
        Map<String, String> additionalParams = null;
        for (HYStreamManager.GearInfo info : gearInfos) {
            /* Use busiGearIndex to match*/
            if (TextUtils.equals(info.busiGearIndex, targetGearIndex)) {
                if (info.bitRate == targetBitRate) {
                    additionalParams = filterAdditionalParams(info.additionalParam,additionalParamName);
                    YCLog.info(logTag, "hy searchAdditionalParamFrom additionalParam:" + info.additionalParam + ", watchParam:" + additionalParamName + ", check:" + additionalParams);
                    break;
                }
            }
        }
        return additionalParams;
    }

    /**
     * Re-checks the playing stream against each fresh stream notice and starts or replaces
     * playback when it no longer matches.
     */
    @Override
    protected void onStreamNotice(String streamId) {
        // Counted and timed before the room checks, so ignored notices still count and still set
        // the package end time.
        streamInfoCount++;
        streamConfig.setStreamPackageEndTime(System.currentTimeMillis());
        // Ignores other rooms, notices that arrive before an anchor is known, and notices after
        // leaveRoom.
        if (!TextUtils.equals(streamId, String.valueOf(roomId)) || anchorId == 0 || !joinedRoom.get()) {
            YCLog.info(logTag, "hy onStreamInfoList roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", streamId, roomId, anchorId);
            return;
        }
        YCLog.info(logTag, "hy onStreamInfoList roomId! roomId:%s, mRoomId:%d", streamId, roomId);
        boolean isFindLine = false;
        boolean isEqualAdditionalParams = true;

        Map<Integer, Vector<HYStreamManager.GearInfo>> lineGearInfos = streamManager.getLineAndBitrates(streamId, anchorId, true);
        if (lineGearInfos.size() == 0) {
            YCLog.info(logTag, "hy onStreamInfoList roomId! roomId:%s, lineGearInfos have no line and gear", streamId);
            return;
        }

        // lineId is the line of the last start. When that line is absent from the map, isFindLine
        // stays false and a new stream is looked up below.
        Vector<HYStreamManager.GearInfo> gearInfoVec = lineGearInfos.get(lineId);

        boolean isHevc = codecType == 1;
        if (gearInfoVec != null) {
            for (HYStreamManager.GearInfo info : gearInfoVec) {
                // The stream counts as found when a gear on the same line has the same display
                // name, gear index and bitrate. For an HEVC stream, that gear must also report
                // HEVC support and an HEVC bitrate. The loop does not stop, so the last matching
                // gear decides.
                if (!TextUtils.equals(info.displayName, currentResolution.displayName) || !TextUtils.equals(info.busiGearIndex, currentResolution.busiGearIndex) || info.bitRate != currentResolution.bitRate) {
                    continue;
                }
                isFindLine = !isHevc || (info.hevcSupport != 0 && info.hevcBitRate != -1);
                YCLog.info(logTag, "hy onStreamInfoList is findline! roomId:%s, line:%d, mResolution:%s", streamId, lineId, currentResolution.toString());
            }
            // Changed watched parameters also count as a mismatch, but only when both the old and
            // new values exist and the new map is non-empty.
            Map<String, String> tmpAdditionalParams = searchAdditionalParam(currentResolution.busiGearIndex, currentResolution.bitRate, gearInfoVec);
            if (additionalParam != null && tmpAdditionalParams != null && tmpAdditionalParams.size() > 0) {
                isEqualAdditionalParams = tmpAdditionalParams.equals(additionalParam);
                isFindLine = isFindLine && isEqualAdditionalParams;
            }
        }

        // The lists are rebuilt the same way as in startPlayWithStreamInfo.
        Vector<Resolution> tmpResolutionVec = new Vector<>();
        Vector<Integer> tmpLineIdVec = new Vector<>();
        for (Map.Entry<Integer, Vector<HYStreamManager.GearInfo>> entry : lineGearInfos.entrySet()) {
            Vector<HYStreamManager.GearInfo> gearInfos = entry.getValue();
            if (gearInfos == null) {
                continue;
            }
            for (HYStreamManager.GearInfo info : gearInfos) {
                Resolution resolution = new Resolution();
                resolution.width = info.width;
                resolution.height = info.height;
                resolution.bitRate = info.bitRate;
                resolution.hevcBitRate = info.hevcBitRate;
                resolution.displayName = info.displayName;
                resolution.busiGearIndex = info.busiGearIndex;
                tmpResolutionVec.add(resolution);

                YCLog.info(logTag, "onStreamInfoList lineId:" + lineId
                        + " resolution:" + resolution.toString() + instanceTag);
            }
            break;
        }
        for (Map.Entry<Integer, Vector<HYStreamManager.GearInfo>> entry1 : lineGearInfos.entrySet()) {
            tmpLineIdVec.add(entry1.getKey());
        }

        synchronized (resolutionLock) {
            if (tmpResolutionVec.size() > 0 && tmpLineIdVec.size() > 0) {
                resolutionList = tmpResolutionVec;
                lineIdList = tmpLineIdVec;
            }
        }

        // Bitrates are re-derived from width and height alone, with the last match winning, and
        // stay -1 when no gear has this size.
        currentResolution.bitRate = -1;
        currentResolution.hevcBitRate = -1;
        synchronized (resolutionLock) {
            for (Resolution resolution:resolutionList)
            {
                if (resolution.width == currentResolution.width && resolution.height == currentResolution.height) {
                    currentResolution.bitRate = resolution.bitRate;
                    currentResolution.hevcBitRate = resolution.hevcBitRate;
                }
            }
        }

        // The version is refreshed before the lookup and before the auto-bitrate push below.
        updateStartPlayVer();
        if (!isFindLine) {
            streamManager.findPreferPlayBackInfoRand(streamId, anchorId, currentResolution.bitRate, currentResolution.hevcBitRate, new HYStreamManager.PlayBackInfoListener() {
                @Override
                public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
                    if (playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)) {
                        return;
                    }

                    // Makes the same decoder decision as shouldRestartPlayer, including the
                    // hardDecodeState update, but the result drives only the first-play branch.
                    boolean needRestartPlayer = false;
                    IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
                    int support265Type = null != loginSession ? loginSession.queryHevcSupport(playBackInfo.bitrate) : 0;
                    if (playBackInfo.codecType == 1) {
                        if (support265Type == 2) {
                            hardDecodeState = DECODE_SOFT;
                            needRestartPlayer = useHardDecode;
                        } else if (support265Type == 1) {
                            hardDecodeState = DECODE_HARD;
                            needRestartPlayer = !useHardDecode;
                        }
                        YCLog.info(logTag,"needRestartPlayer:"+needRestartPlayer+" ,support265Type:"+support265Type+" ,mIsUseHardDecode:"+useHardDecode);
                    }

                    streamMessages = playBackInfo.streamMsgs;
                    // Saved for playWithBackInfo, which runs later on the main thread.
                    HYLivePlayerProxy.this.playBackInfo = playBackInfo;
                    handleAutoBitrate(playBackInfo);
                    // A stream already playing is stopped and replaced on the main thread with
                    // pullMode AUTO; when this is the first notice, firstNotMatch is also set for
                    // the report.
                    if (HYLivePlayerProxy.this.playUrl != null) {
                        if (1 == streamInfoCount) {
                            firstNotMatch = true;
                        }

                        YCLog.info(logTag, "autoPlay stopLivePlayer mUrl:" + playUrl + instanceTag);
                        HYLivePlayerProxy.this.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                stopLivePlayer();
                                if (!joinedRoom.get()) {
                                    YCLog.info(logTag, "autoPlay stopLivePlayer mJoinRoom" + joinedRoom.get() + instanceTag);
                                    return;
                                }
                                addVideoLayout(context, videoLayout);
                                pullMode = PULL_MODE_AUTO;
                                playWithBackInfo(streamId);
                            }
                        });
                    } else {
                        // With no stream yet, the player is rebuilt only when the decoder must
                        // change, and the start uses pullMode NORMAL. joinedRoom is checked before
                        // posting and checked again after stopping.
                        if (!joinedRoom.get()) {
                            YCLog.info(logTag, "autoPlay stopLivePlayer mJoinRoom" + joinedRoom.get() + instanceTag);
                            return;
                        }

                        final boolean finalNeedRestartPlayer = needRestartPlayer;
                        HYLivePlayerProxy.this.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalNeedRestartPlayer) {
                                    stopLivePlayer();
                                    if (!joinedRoom.get()) {
                                        YCLog.info(logTag, "autoPlay stopLivePlayer mJoinRoom" + joinedRoom.get() + instanceTag);
                                        return;
                                    }
                                    addVideoLayout(context, videoLayout);
                                }
                                pullMode = PULL_MODE_NORMAL;
                                playWithBackInfo(streamId);
                            }
                        });

                    }
                }
            });
        }

        // A match with a playing url is reported with the freshly built lists and the current
        // pullMode.
        synchronized (resolutionLock) {
            if (listener != null && !TextUtils.isEmpty(playUrl) && resolutionList.size() > 0 && lineIdList.size() > 0 && isFindLine) {
                listener.onPlayLineInfoWithResolutions(roomId, anchorId, playUrl, lineId, currentResolution, resolutionList, lineIdList, pullMode);
                YCLog.info(logTag, "notify onPlayLineInfo roomId:" + roomId
                        + " anchorUid:" + anchorId
                        + " url:" + playUrl
                        + " lineId:" + lineId
                        + " resolution:" + currentResolution.toString()
                        + " resolutionVec.size:" + resolutionList.size()
                        + " lineIdVec.size:" + lineIdList.size()
                        + " pullMode:" + pullMode);
            }
        }

        // With auto bitrate under START_PLAY, the player gets the refreshed gear table after every
        // accepted notice.
        if (startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && autoBitrate) {
            updateAllStreamParamsInAutoBitrate();
        }
    }

    /**
     * Returns 0 for an empty key, a missing session (its empty string fails to parse), a null
     * value or any non-integer text. Example: "1" gives 1 and "abc" gives 0.
     */
    private int getDynamicConfigInt(String key) {
        if (key == null || key.length() == 0) {
            return 0;
        }

        IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
        String valueStr = null != loginSession ? loginSession.getDynamicConfig(key) : "";
        if (valueStr != null) {
            int value = 0;
            try {
                value = Integer.parseInt(valueStr);
            } catch (NumberFormatException e) {
            }
            return value;
        }
        return 0;
    }

    /**
     * Each value equals its ordinal, which updateStartPlayVer relies on when it indexes values()
     * with the config number.
     */
    private enum LivePlayerStartPlayVersion {
        START_PLAY(0),
        START_PLAY2(1);

        private final int value;

        LivePlayerStartPlayVersion(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Config 0 gives START_PLAY, 1 gives START_PLAY2, and 2 or more keep START_PLAY.
     */
    private void updateStartPlayVer() {
        startPlayVersion = LivePlayerStartPlayVersion.START_PLAY;
        int startPlayVer = getDynamicConfigInt("startPlayVersion");
        if (startPlayVer < LivePlayerStartPlayVersion.values().length) {
            startPlayVersion = LivePlayerStartPlayVersion.values()[startPlayVer];
        }
        YCLog.info(logTag, "updateStartPlayVer startPlayVer:" + startPlayVersion);
    }

    /**
     * Mutable description of one gear; the proxy writes into instances handed to it.
     */
    public static class Resolution {
        public int width;
        public int height;
        public int bitRate; // 1 表示请求自动码率，-1 表示未指定
        public int hevcBitRate; // Hevc 码率
        public String displayName;
        public String busiGearIndex; //业务档位

        @Override
        public String toString() {
            return "Resolution{" +
                    "width=" + width +
                    ", height=" + height +
                    ", biteRate=" + bitRate +
                    ", hevcBitrate=" + hevcBitRate +
                    ", disPlayName=" + displayName +
                    ", busiGearIndex=" + busiGearIndex +
                    '}';
        }

        /**
         * Width and height -1 mark no preference for resetAvailableResolution; bitRate 0 means
         * neither auto (1) nor unspecified (-1).
         */
        public void reset() {
            this.width = -1;
            this.height = -1;
            this.bitRate = 0;
            this.hevcBitRate = -1;
            this.displayName = "";
            this.busiGearIndex = "";
        }
    }

    /**
     * Error kinds, each exposed as its numeric code through getValue.
     */
    public enum LivePlayerProxyError {
        PLAYER_PROXY_ERROR_NORESOURCE(1),
        PLAYER_PROXY_ERROR_DISCONNECT(2),
        PLAYER_PROXY_ERROR_HARDDECODE(3),
        PLAYER_PROXY_ERROR_HEVC_HARDDECODE(4),
        PLAYER_PROXY_ERROR_CODEC_EXCEPTION(5);

        private final int value;

        LivePlayerProxyError(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * WITHOUT_VIDEO makes createLivePlayerIfNeeded build an audio-only player with both hardware
     * decoders off.
     */
    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO(1),
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO(2);

        private final int value;

        LivePlayerAudioMode(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Events reported to the listener. PLAYING fires on the first rendered frame, START_LOADING on
     * each start and when rendering stops, and STOPED, STREAM_ARRIVED and STREAM_START on the
     * matching stream events.
     */
    public enum LivePlayerProxyEvent {
        PLAYER_PROXY_EVENT_PLAYING(1),
        PLAYER_PROXY_EVENT_STOPED(2),
        PLAYER_PROXY_EVENT_STREAM_ARRIVED(3),
        PLAYER_PROXY_EVENT_STREAM_START(4),
        PLAYER_PROXY_EVENT_START_LOADING(5);

        private final int value;

        LivePlayerProxyEvent(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Every method is abstract, so a subclass must implement all the callbacks. They arrive on
     * different threads: START_LOADING after a start is posted to the main thread, line info comes
     * from the thread running the lookup callback or notice, and player events come from whatever
     * thread the player uses.
     */
    public abstract static class LivePlayerProxyListener {

        /**
         * 播放错误
         *
         * @param error 错误类型
         */
        public abstract void onPlayerError(LivePlayerProxyError error);

        /**
         * 播放错误码
         *
         * @param errCode 错误码
         */
        public abstract void onPlayerCode(int errCode);

        /**
         * 播放事件
         *
         * @param event 播放事件类型
         */
        public abstract void onPlayerEvent(LivePlayerProxyEvent event);

        /**
         * 流错误
         *
         * @param roomId 频道ID
         * @param errCode 错误码
         */
        public abstract void onStreamError(long roomId, int errCode);

        /**
         * 线路回调通知
         *
         * @param roomId 频道ID
         * @param anchorId 主播UID
         * @param url 拉流地址
         * @param lineId 线路ID
         * @param resolution 分辨率
         */
        public abstract void onPlayLineInfo(long roomId, long anchorId, String url, int lineId, Resolution resolution, int pullMode);
        /**
         * vecRes and vecLineId are the proxy's own vectors, passed while resolutionLock is held.
         * leaveRoom clears them in place, so copy them to keep the contents.
         */
        public abstract void onPlayLineInfoWithResolutions(long roomId, long anchorId, String url, int lineId, Resolution resolution, Vector<Resolution> vecRes, Vector<Integer> vecLineId, int pullMode);

        /**
         * 开始自动码率切换
         *
         * @param formerBitrate 前一次码率
         * @param currentBitrate 当前码率
         */
        public abstract void onStartAutoStreamSwitch(int formerBitrate, int currentBitrate);

        /**
         * 切换码流结果回调
         *
         * @param result 切流结果
         * @param errCode 错误码
         * @param autoBitrate 是否自动码流
         * @param bitrate 当前码流
         */
        public abstract void onSwitchStreamResult(boolean result, int errCode, boolean autoBitrate, int bitrate);


        /**
         * Sei消息的回调
         *
         * @param seiData Sei消息通知
         */
        public abstract void onSeiData(byte[] seiData);

        /**
         * Receives the extended SEI payload exactly as the player delivers it.
         */
        public abstract void onSeiDataEx(byte[] seiData);

        /**
         * 视频 size 变化事件
         *
         * @param width 新生成视频 width
         * @param height 新生成视频 height
         */
        public abstract void onVideoSizeChanged(int width, int height);

        /**
         * 回调视频的渲染时间戳
         *
         * @param renderStamp 视频帧时间戳
         */
        public abstract void onRenderStamp(long renderStamp);

        /*
         * 录制视频状态回调
         *
         * @param errCode 错误码
         * @param taskID 任务ID
         * @param status 录制状态
         * @param filePath 录制文件地址
         */
        public abstract void onRecorderStatus(int errCode, int taskID, int status, String filePath);

        /**
         *  录制视频状态回调
         *
         *  @param status 录像状态
         *  @param filePath 录像文件路径
         *  @param duration 录制进度
         */
        public abstract void onRecorderRecord(int status, String filePath, int duration);

        /**
         * 丢帧统计回调
         */
        public abstract void onVideoFrameLoss(int ssout, int ssoutavg, int arecvgap,  int adecout, int totalland, int adecoutnum);
        
        public abstract void onLineInfoMap(Map<Integer, Set<Integer>> lineInfoMap);
        /**
         * Structured messages are forwarded unchanged.
         */
        public abstract void onRecvStructuredMsg(String msg);
        /**
         * When the player reports no volumes, the map holds one entry: the anchor id with the
         * speaker volume.
         */
        public abstract void onMixAudioVolume(Map<Long,Integer> volume);
    }
}
