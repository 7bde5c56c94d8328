package com.dallevex.nimo.livingroom.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.monitor.utility.StringUtil;
import com.duowan.taf.jce.HexUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.ILineInfoCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.status.LivingStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ThreadUtils;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IUserLoginSession;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.VideoData;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libmonitor.LivingMonitorManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Live Media Session Manager.
 *
 * <p>Connects the living room to the player wrapper {@link AVLivePlayerManager}: it starts
 * pulling streams, builds the multi-line list from the player's line info, controls the
 * player (mute, pause, resume, seek, capture) and reports stream dimensions to monitoring.</p>
 *
 * <p>This is a singleton class accessed via {@link #getInstance()}.</p>
 */
public final class LivingMediaSessionManager {

    private static final String TAG = "LivingMediaSessionManager";

    /** Singleton instance */
    private static volatile LivingMediaSessionManager instance;
    /** Cleared once the first stream error has made the session leave the channel */
    private boolean streamErrorReported = true;
    /** The room ID for current playback */
    private long roomId;
    /** Line ID reported by the player callbacks */
    private long lineId;
    /** Auto play flag */
    private boolean autoPlay = true;
    /** Pull stream mode: 0 = without stream list, 1 = with stream list */
    private int pullStreamMode = 0;
    /** Live template of the current room */
    private int liveTemplate = 0;
    /** Current playback rate */
    private float playbackRate;
    /** Status helper for status handler chain */
    private LivingStatusHelper statusHelper;
    /** Living event listener implementation */
    private LivingEvent.OnLivingStatusChanged livingStatusListener;
    /** Video player status callback */
    private VideoPlayerStatusListener playerStatusListener;

    /**
     * Private constructor for singleton pattern.
     * Initializes player callbacks and status helper.
     */
    private LivingMediaSessionManager() {
        initPlayerCallbacks();
        statusHelper = new LivingStatusHelper();
    }

    /**
     * Get singleton instance of LivingMediaSessionManager.
     * Uses double-checked locking for thread safety.
     *
     * @return The singleton instance
     */
    public static LivingMediaSessionManager getInstance() {
        // The volatile field lets the unsynchronized first check see a fully built instance.
        if (instance == null) {
            synchronized (LivingMediaSessionManager.class) {
                if (instance == null) {
                    instance = new LivingMediaSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initialize SDK player callbacks.
     * Sets up status callback and line info callback for player events.
     */
    private void initPlayerCallbacks() {
        // Initialize player status callback
        AVLivePlayerManager.getInstance().init(NiMoApplication.getContext(), new AVLivePlayerManager.IVideoPlayerStatuCb() {
            @Override
            public void onPlayStateChanged(NiMoPlayState state, Bundle bundle) {
                LogUtil.e(TAG, "playState: " + state);
                // Only status 101 marks the banner shown, flags the first view as reported and
                // sends the room id. Every state, including 101, still reaches the status helper
                // and then the listener.
                if (state.code == 101) {
                    LivingRoomManager.getInstance().setBannerShown(true);

                    VideoReporter.Companion.setFirstViewReported(true);

                    AVLivePlayerManager.getInstance().sendStructuredMsg(String.valueOf(LivingRoomManager.getInstance().getRoomId()));
                }
                // The status helper is notified before the external listener.
                statusHelper.onVideoPlayerStatusChanged(state, bundle);

                if (playerStatusListener != null) {
                    playerStatusListener.onPlayerStatusChanged(state);
                }
            }
        });

        // Initialize line info callback for multi-line stream events
        AVLivePlayerManager.getInstance().setLineInfoCallBack(new ILineInfoCallBack() {
            @Override
            public void onLineInfo(final long lineId, final long videoId, List<Resolution> resolutions, int curIndex, int actCount, int calcCount) {
                // lineId is stored before the validity check, so a -1 from the player is recorded
                // too. When the check fails, no new list is published and the previous one stays.
                LivingMediaSessionManager.this.lineId = lineId;
                LogUtil.e(TAG, "updateRoomInfo-onLineInfo:" + lineId);
                if (lineId != -1 && videoId != -1 && resolutions != null) {
                    List<LivingMultiLineBean> multiLineBeanList = new ArrayList<>();
                    LivingMultiLineBean smooth = null;
                    LivingMultiLineBean md = null;
                    LivingMultiLineBean hd = null;
                    LivingMultiLineBean bluRay = null;
                    LivingMultiLineBean fluent = null;

                    // The saved line 2000 wins over the player's selection if it is offered
                    boolean forceUseLink = false;
                    // forceUseLink becomes true only when the saved code is 2000 and the player's
                    // list contains a 2000 entry. If nothing was saved, the default -1 keeps the
                    // player's own selection.
                    if (SharedPreferenceManager.getInt("living_room_selected_multi_code", "living_room_selected_multi_code", -1) == 2000) {
                        for (Resolution resolution : resolutions) {
                            if (resolution.multiCode == 2000) {
                                forceUseLink = true;
                                break;
                            }
                        }
                    }

                    for (int i = 0; i < resolutions.size(); i++) {
                        Resolution resolution = resolutions.get(i);

                        if (null == resolution) {
                            continue;
                        }

                        LivingMultiLineBean item = new LivingMultiLineBean();
                        item.setLayoutType(2);
                        item.setResolution(resolution);
                        item.setMultiCode(resolution.multiCode);
                        item.setSelected(resolution.selected && !forceUseLink);

                        // Codes 2 to 6 are held aside and appended after all other codes in the
                        // fixed order 6, 2, 3, 4, 5. If two resolutions share one of these codes,
                        // the later one replaces the earlier. Any other code is added in the
                        // player's order.
                        if (resolution.multiCode == 5) {

                            fluent = item;

                        } else if (resolution.multiCode == 4) {

                            bluRay = item;

                        } else if (resolution.multiCode == 3) {

                            hd = item;

                        } else if (resolution.multiCode == 2) {

                            md = item;

                        } else if (resolution.multiCode == 6) {

                            smooth = item;

                        } else {
                            if (forceUseLink && resolution.multiCode == 2000) {
                                item.setSelected(true);
                            }
                            multiLineBeanList.add(item);
                        }

                        // This reads the player's own selected flag, not the forced one, so the
                        // saved code follows the player even while 2000 is forced. A selected code
                        // 1 is logged but never saved.
                        if (resolution.selected) {
                            if (resolution.multiCode != 1) {
                                LivingRoomUtil.setMultiLineCode(resolution.multiCode);
                            }
                            LogUtil.e(TAG, "updateRoomInfo-onLineInfo multiCode:" + resolution.multiCode);
                        }
                    }

                    // Example: player codes [5, 2, 2000, 6] produce the list [2000, 6, 2, 5].
                    if (smooth != null) {
                        multiLineBeanList.add(smooth);
                    }
                    if (md != null) {
                        multiLineBeanList.add(md);
                    }
                    if (hd != null) {
                        multiLineBeanList.add(hd);
                    }
                    if (bluRay != null) {
                        multiLineBeanList.add(bluRay);
                    }
                    if (fluent != null) {
                        multiLineBeanList.add(fluent);
                    }

                    LivingRoomManager.getInstance().getMultiLineBeansProperty().setPropertiesValue(multiLineBeanList, true);
                }

            }

            @Override
            public void onStreamInfo(final long lineId, long videoId, Resolution resolution, int networkStatu, int errorCode, int playerStatu, int duration, String msg) {
                if (null != resolution) {
                    String suffixURL = resolution.url;
                    int dnsMethodFlag = TextUtils.isEmpty(suffixURL) ? -1 : (isIpAddress(resolution.url) ? 1 : 2);

                    // Arguments land in reportStreamInfo by position. The line id becomes room_id,
                    // multiCode becomes rate_flg, and cdnType drives huya_cdn_flg and cdn_flg.
                    // pullStreamMode becomes stream_type, and the URL fills both stream_name and
                    // full_url_type. networkStatu becomes stream_source, errorCode becomes
                    // stream_mode, duration becomes is_raw, and msg becomes publish_path.
                    reportStreamInfo(lineId, resolution.multiCode, resolution.cdnType, pullStreamMode, suffixURL, suffixURL, dnsMethodFlag, "", true, networkStatu, errorCode, duration, msg, resolution.width, resolution.height, resolution.bitrate);
                }
            }

            @Override
            public void onStreamError(final long lineId, int errorCode) {
                LivingMediaSessionManager.this.lineId = lineId;

                // streamErrorReported starts true and is only ever set false, so only the first -1
                // error leaves the channel. Later -1 errors are just logged for the life of the
                // singleton.
                if (streamErrorReported && errorCode == -1) {
                    streamErrorReported = false;
                    // leaveChannel2 runs on the main thread instead of the thread that delivered
                    // the callback.
                    ThreadUtils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(TAG, "onStreamError and leaveChannel");
                            leaveChannel2();
                        }
                    });
                }
                LogUtil.e(TAG, "updateRoomInfo-onStreamError:" + lineId);
            }
        });
    }

    /**
     * Get the living status helper in the handler chain.
     *
     * @return The living status helper
     */
    public LivingStatusHelper getStatusHelper() {
        return statusHelper;
    }

    /**
     * Set the living status helper.
     *
     * @param statusHelper The status helper to set
     */
    public void setStatusHelper(LivingStatusHelper statusHelper) {
        this.statusHelper = statusHelper;
    }

    /**
     * Get the living status listener.
     *
     * @return The living status listener
     */
    public LivingEvent.OnLivingStatusChanged getLivingStatusListener() {
        return livingStatusListener;
    }

    /**
     * Set the living status listener.
     *
     * @param livingStatusListener The listener to set
     */
    public void setLivingStatusListener(final LivingEvent.OnLivingStatusChanged livingStatusListener) {
        this.livingStatusListener = livingStatusListener;
    }

    /**
     * Set video player status listener.
     *
     * @param playerStatusListener The status listener
     */
    public void setPlayerStatusListener(VideoPlayerStatusListener playerStatusListener) {
        this.playerStatusListener = playerStatusListener;
    }

    /**
     * Check if auto-play is enabled.
     *
     * @return the auto-play flag
     */
    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Set auto-play mode.
     *
     * @param autoPlay the auto-play flag
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Check if player is currently playing.
     *
     * @return true if playing
     */
    public boolean isPlaying() {
        return AVLivePlayerManager.getInstance().isPlaying();
    }

    /**
     * Get current pull stream mode.
     *
     * @return 0 = without stream list, 1 = with stream list
     */
    public int getPullStreamMode() {
        return pullStreamMode;
    }

    /**
     * Get current playback rate.
     *
     * @return Playback rate
     */
    public float getPlaybackRate() {
        return playbackRate;
    }

    /**
     * Set playback rate.
     *
     * @param playbackRate Playback rate
     */
    public void setPlaybackRate(float playbackRate) {
        this.playbackRate = playbackRate;
    }

    /**
     * Get current video size mode.
     *
     * @return Current video size mode
     */
    public VideoSizeMode getVideoSizeMode() {
        return AVLivePlayerManager.getInstance().getVideoSizeMode();
    }

    /**
     * Get current player volume.
     *
     * @return Volume value
     */
    public float getPlayerVolume() {
        return AVLivePlayerManager.getInstance().getVolume();
    }

    /**
     * Get current playback position.
     *
     * @return Current position
     */
    public long getPlayerPosition() {
        return AVLivePlayerManager.getInstance().getCurrentPosition();
    }

    /**
     * Set player mute state.
     *
     * @param mute true to mute audio
     */
    public void setMuted(boolean mute) {
        AVLivePlayerManager.getInstance().setMute(mute);
    }

    /**
     * Pause video playback.
     */
    public void pausePlayer() {
        AVLivePlayerManager.getInstance().pause();
    }

    /**
     * Resume video playback.
     */
    public void resumePlayer() {
        AVLivePlayerManager.getInstance().resume();
    }

    /**
     * Get video width.
     *
     * @return Video width
     */
    public int getVideoWidth() {
        return AVLivePlayerManager.getInstance().getVideoWidth();
    }

    /**
     * Get video height.
     *
     * @return Video height
     */
    public int getVideoHeight() {
        return AVLivePlayerManager.getInstance().getVideoHeight();
    }

    /**
     * Seek to position in video.
     *
     * @param position Target position
     */
    public void seekTo(long position) {
        AVLivePlayerManager.getInstance().seekTo(position);
    }

    /**
     * Capture current video frame on the IO executor.
     *
     * @param width Frame width
     * @param height Frame height
     * @param callback Callback for captured frame
     */
    public void captureFrame(final int width, final int height, final NiMoCaptureFrameCallback callback) {
        // The capture runs on the IO executor, not the caller's thread. The callback is handed
        // straight to the player wrapper.
        NiMoLoaderManager.getInstance().executeIO(new Runnable(){
            @Override
            public void run() {
                AVLivePlayerManager.getInstance().captureFrame(width, height, callback);
            }
        });
    }

    /**
     * Get cached recording duration.
     *
     * @return Cache duration, 0 on error
     */
    public synchronized long getRecordCacheDuration(){
        try {
            // Any exception from the player returns 0, and the log shows "unKnown" when it has no
            // message.
            return AVLivePlayerManager.getInstance().getRecordCacheDuration();
        } catch (Exception e) {
            LogUtil.infoFormatted(TAG, "getRecordCacheDuration:%s", e.getMessage() != null ? e.getMessage() : "unKnown");
            return 0;
        }
    }

    /**
     * Pull stream for a single selected resolution.
     *
     * @param resolutionUrl The stream URL for selected resolution
     * @param multiCode The multi-line code for this resolution
     * @param anchorId Line ID handed to the player
     */
    public synchronized void pullStreamForResolution(String resolutionUrl, int multiCode, long anchorId) {
        // The mode set here is later reported as stream_type by onStreamInfo.
        pullStreamMode = 1;

        Vector<Resolution> resolutions = new Vector<Resolution>();
        Resolution singleReso = new Resolution();
        singleReso.url = resolutionUrl;
        singleReso.multiCode = multiCode;
        resolutions.add(singleReso);

        // The template is fixed at 1, so the mode-1 session and buffer setup applies. isMuted is
        // false, so no start position is set. The anchor comes from LivingRoomManager, while the
        // anchorId parameter is passed on as the player line id.
        startStream(1, false, true,LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId(), null, multiCode, resolutions, anchorId);
    }

    /**
     * Pull the video stream of a room, using the stream list of the room info if it has one.
     *
     * @param info Live room info response
     * @param multiLineCode Quality/code selector
     * @param anchorId Anchor/streamer ID
     * @param roomId Room ID
     * @param templateId Live template ID
     * @param hasClickEnterRoom Whether user explicitly clicked to enter room
     * @return true if the player accepted the stream
     */
    public synchronized boolean pullStream(GetLiveRoomInfoRsp info, int multiLineCode, long anchorId, long roomId, int templateId, boolean hasClickEnterRoom) {
        LogUtil.e(TAG, "pullstream start:" + roomId + " " + anchorId + " " + multiLineCode);

        // A replay flag set by prePullStream skips the monitor pause and the begin-time reset. The
        // flag is then cleared, so the begin time recorded in prePullStream survives exactly one
        // following pullStream.
        if (!LivingRoomManager.getInstance().isReplay()) {
            LivingMonitorManager.getInstance().onPause(true);
            AVLivePlayerManager.getInstance().setBusinessBeginTime(0);
        } else {
            LivingRoomManager.getInstance().setReplay(false);
        }

        this.liveTemplate = templateId;

        // The stream list is used only when present and non-empty. Otherwise mode 0 pulls with a
        // null list.
        if (info != null && info.getTVideoListRsp() != null && info.getTVideoListRsp().getVVedioList() != null && !info.getTVideoListRsp().getVVedioList().isEmpty()) {
            this.pullStreamMode = 1;

            GetVideoListRsp rsp = info.getTVideoListRsp();

            if (rsp != null) {
                List<VideoData> videoDatas = rsp.getVVedioList();

                Vector<Resolution> resolutions = new Vector<Resolution>();

                boolean findCDTPlayer = false;
                for (VideoData data : videoDatas) {
                    Resolution singleResolution = new Resolution();

                    // The requested code is remapped before matching: 0 becomes 3 and 1 becomes 2.
                    // After the first pass it no longer changes. The remapped value is also what
                    // startStream receives as the multi-line code.
                    if (multiLineCode == 0) {
                        multiLineCode = 3;
                    } else if (multiLineCode == 1) {
                        multiLineCode = 2;
                    }

                    int vtype = data.getVtype();
                    singleResolution.url = data.getVideourl();
                    singleResolution.multiCode = vtype;
                    singleResolution.cdnType = data.getVtype();
                    singleResolution.name = data.getSVideoTypeName();

                    // Every entry whose vtype equals the requested code is selected, so duplicates
                    // give several selected entries.
                    if (vtype == multiLineCode) {
                        findCDTPlayer = true;

                        singleResolution.selected = true;

                    } else {
                        singleResolution.selected = false;
                    }

                    resolutions.add(singleResolution);
                }

                // Fall back to the last stream when none matches the requested code
                if (!findCDTPlayer && (resolutions.size() > 0)) {
                    // Example: requesting 3 against vtypes [2, 4] selects the 4 entry, the last
                    // one.
                    int playerIndex = resolutions.size() - 1;
                    resolutions.get(playerIndex).selected = true;
                }

                // startStream returns 0 only on success. Any other value makes this method return
                // false.
                if (startStream(templateId, hasClickEnterRoom, true, anchorId, roomId, LivingRoomManager.getInstance().getRoomTitle(), multiLineCode, resolutions) == 0) {

                    return true;
                }
                return false;
            }
            return false;
        } else {
            this.pullStreamMode = 0;

            LogUtil.e(TAG, "pullstream repeate start");
            if (startStream(templateId, hasClickEnterRoom, false, anchorId, roomId, LivingRoomManager.getInstance().getRoomTitle(), multiLineCode, null) == 0) {

                return true;
            }
            return false;
        }
    }

    /**
     * Pre-pull stream before full room info is loaded.
     *
     * @param multiLineCode Quality/code selector
     * @param anchorId Anchor/streamer ID
     * @param roomId Room ID
     * @param templateId Live template ID
     * @param hasClickEnterRoom Whether user explicitly clicked to enter room
     * @param isPlayback Whether monitoring starts here
     * @param playbackUrl Stream package string
     */
    public synchronized void prePullStream(final  int multiLineCode, final long anchorId, final long roomId, final int templateId, final boolean hasClickEnterRoom, final boolean isPlayback, final String playbackUrl) {
        pullStreamMode = 0;
        this.liveTemplate = templateId;
        // Only this method records roomId, and leaveRoom compares against it.
        this.roomId = roomId;
        LogUtil.e(TAG, "prePullStream roomId:"+roomId+", anchorId:"+anchorId);

        LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
        // The playbackUrl string is stored as the room title and also passed on as the hex stream
        // package. pullStream later reads the title back as its package.
        LivingRoomManager.getInstance().setRoomTitle(playbackUrl);
        // Previous room info is cleared, so pullStream cannot reuse a stale stream list.
        LivingRoomManager.getInstance().setRoomInfoRsp((GetLiveRoomInfoRsp) null);

        LivingRoomManager.getInstance().setInteractive(true);

        // The replay flag set here is consumed by the next pullStream.
        if (isPlayback) {
            LivingRoomManager.getInstance().setReplay(true);

            AVLivePlayerManager.getInstance().setBusinessBeginTime(System.currentTimeMillis());
            LogUtil.e(TAG, "setBusinessBeginTime");
            LivingMonitorManager.getInstance().joinChannel(true);
            LivingMonitorManager.getInstance().onResume(true);
        }


        // The player's return code is ignored here.
        startStream(templateId, hasClickEnterRoom, false, anchorId, roomId, playbackUrl, multiLineCode, null);

    }

    /**
     * Start video streaming with given parameters.
     *
     * @param multiLineCode Player mode (live template)
     * @param isMuted Whether to seek to the last position when a stream list is given
     * @param isPlayback Whether a stream list is given
     * @param anchorId Anchor ID
     * @param roomId Room ID
     * @param hlsUrl Hex encoded stream package
     * @param physicalLine Multi-line code
     * @param streamInfoVector Stream resolution list
     * @return 0 on success
     */
    private int startStream(final int multiLineCode, final boolean isMuted, final boolean isPlayback, final long anchorId, long roomId, final String hlsUrl, final int physicalLine, final List<Resolution> streamInfoVector) {
        return startStream(multiLineCode, isMuted, isPlayback, anchorId, roomId, hlsUrl, physicalLine, streamInfoVector, -1);
    }

    /**
     * Start video streaming with given parameters and specific line ID.
     * This method builds the NiMoVideoUri and asks the player to pull the stream.
     *
     * <p>Player modes 1 and 2 get their own session and buffer configuration.</p>
     *
     * @param multiLineCode Player mode (live template)
     * @param isMuted Whether to seek to the last position when a stream list is given
     * @param isPlayback Whether a stream list is given
     * @param anchorId Anchor ID
     * @param roomId Room ID
     * @param hlsUrl Hex encoded stream package
     * @param physicalLine Multi-line code
     * @param streamInfoVector Stream resolution list
     * @param lineId Line ID handed to the player
     * @return 0 on success
     */
    private int startStream(final int multiLineCode, final boolean isMuted, final boolean isPlayback, final long anchorId, long roomId, final String hlsUrl, final int physicalLine, final List<Resolution> streamInfoVector,long lineId) {
        NiMoVideoUri uri = new NiMoVideoUri();

        uri.setChannelId(roomId);
        uri.setAnchorId(anchorId);
        uri.setSubChannelId(roomId);
        // A null or empty string sends no stream package. Anything else is hex-decoded into bytes.
        if (TextUtils.isEmpty(hlsUrl)) {
            uri.setStreamPkg((byte[]) null);
        } else {
            uri.setStreamPkg(HexUtil.hexToBytes(hlsUrl));
        }
        uri.setDemand(isPlayback);
        uri.setAudioOnly(false);
        uri.setRegionEnabled(RegionProvider.isEnabled());

        AVLivePlayerManager.getInstance().setDemand(isPlayback);

        // A start position is set only when a stream list is given and isMuted is true. A stored
        // last timestamp above 0 overrides the current position and is reset to 0, so it is used
        // only once.
        if (isPlayback && isMuted) {
            long currentPos = getPlayerPosition();
            if (LivingRoomManager.getInstance().getLastTimestamp() > 0) {
                currentPos = LivingRoomManager.getInstance().getLastTimestamp();
                LivingRoomManager.getInstance().setLastTimestamp(0);
            }
            uri.setStartPosition(currentPos);
        }

        uri.setMuted(isMuted);

        // Resolutions reach the player only when a stream list is given.
        if (isPlayback) {
            uri.setResolutions(streamInfoVector);
        }

        uri.setMultiCode(physicalLine);

        LogUtil.e(TAG,"roomId:"+roomId+", anchorId:"+anchorId+", multiCode:"+physicalLine+", streamPkg is empty:"+ TextUtils.isEmpty(hlsUrl));


        // Mode 1 sets session configs 403 and 405 to 0, and mode 2 sets them to 1. In either mode,
        // a new player config is applied only when the A/B min buffer is above 0. Otherwise
        // setPlayerConfig is not called and the player keeps its previous config.
        if (multiLineCode == 1) {
            IUserLoginSession session = HYSDK.getInstance().getDefaultLoginSession();
            if (session != null) {
                session.setSessionConfig(403, 0);
                session.setSessionConfig(405, 0);
            }

            if (ABTestManager.getInstance().getRawIntConfig("gameMinBuffer") > 0) {

                LogUtil.e(TAG, "minBuffer GAME_MODE: " + ABTestManager.getInstance().getRawIntConfig("gameMinBuffer") + " ");

                HYLivePlayerConfig config = new HYLivePlayerConfig();
                config.setAudioMinBuffer(ABTestManager.getInstance().getRawIntConfig("gameMinBuffer"));
                config.setVideoMinBuffer(ABTestManager.getInstance().getRawIntConfig("gameMinBuffer"));
                config.setEnableDecoderLowDelayMode(false);
                config.setFastHighPlay(ABTestManager.getInstance().getIntConfig("fastHighPlay", 0) > 0);

                AVLivePlayerManager.getInstance().setPlayerConfig(config);
            }
        } else if (multiLineCode == 2) {
            IUserLoginSession session = HYSDK.getInstance().getDefaultLoginSession();
            if (session != null) {

                session.setSessionConfig(403, 1);
                session.setSessionConfig(405, 1);
            }

            if (ABTestManager.getInstance().getRawIntConfig("otherMinBuffer") > 0) {

                LogUtil.e(TAG, "minBuffer SHOW_MODE: " + ABTestManager.getInstance().getRawIntConfig("otherMinBuffer"));
                HYLivePlayerConfig config = new HYLivePlayerConfig();
                config.setAudioMinBuffer(ABTestManager.getInstance().getRawIntConfig("otherMinBuffer"));
                config.setVideoMinBuffer(ABTestManager.getInstance().getRawIntConfig("otherMinBuffer"));
                // Decoder low-delay mode is enabled only in mode 2.
                config.setEnableDecoderLowDelayMode(true);
                config.setFastHighPlay(ABTestManager.getInstance().getIntConfig("fastHighPlay", 0) > 0);

                AVLivePlayerManager.getInstance().setPlayerConfig(config);
            }
        } else {
            // Every other mode always applies a fresh config with no min buffer set.
            HYLivePlayerConfig config = new HYLivePlayerConfig();
            config.setEnableDecoderLowDelayMode(false);
            config.setFastHighPlay(ABTestManager.getInstance().getIntConfig("fastHighPlay", 0) > 0);

            AVLivePlayerManager.getInstance().setPlayerConfig(config);
        }

        // A lineId of -1 comes from the overload without a line id.
        return AVLivePlayerManager.getInstance().startPullStream(uri, multiLineCode, lineId);
    }

    /**
     * Report stream information as monitoring dimensions.
     *
     * @param roomId reported as room_id
     * @param lineId reported as rate_flg
     * @param rateFlag reported as huya_cdn_flg and mapped to cdn_flg
     * @param streamType reported as stream_type
     * @param streamName reported as stream_name
     * @param fullUrlType reported as full_url_type
     * @param dnsMethod reported as dns_method
     * @param pageType reported as page_type
     * @param isRaw reported as requiredUpload
     * @param streamSource reported as stream_source
     * @param streamMode reported as stream_mode
     * @param toH5 reported as is_raw
     * @param publishPath reported as publish_path
     * @param width Video width
     * @param height Video height
     * @param bitrate Video bitrate
     */
    private void reportStreamInfo(long roomId, final int lineId, final int rateFlag, final int streamType, final String streamName, final String fullUrlType, final int dnsMethod, final String pageType, final boolean isRaw, final int streamSource, final int streamMode, int toH5, String publishPath, int width, int height, int bitrate) {
        Map<String, String> params = new HashMap<>();
        boolean isLogin = UserMgr.getInstance().isLoggedIn();
        params.put("room_id", roomId + "");
        // Logged-out viewers report "0".
        params.put("viewer_uid", (isLogin ? (UserMgr.getInstance().getUdbUserId() + "") : "0") + "");
        params.put("huya_cdn_flg", rateFlag + "");
        params.put("is_raw", toH5 + "");

        params.put("width", width + "");
        params.put("height", height + "");
        // String concatenation turns a null path into the text "null".
        params.put("publish_path", publishPath + "");
        params.put("bitrate", bitrate + "");
        params.put("from", LivingRoomManager.getInstance().getNormalizedRoomSource());

        // cdn_flg mapping: 1 to 1, 3 to 3, 5 to 2, 9 to 6, 10 to 7, anything else to 0. For
        // example, cdnType 5 reports huya_cdn_flg "5" and cdn_flg "2".
        if (rateFlag == 1) {
            params.put("cdn_flg", "1");
        }else if( rateFlag == 3 ){
            params.put("cdn_flg", "3");
        }else if( rateFlag == 5 ){
            params.put("cdn_flg", "2");
        }
        else if( rateFlag == 9 ){
            params.put("cdn_flg", "6");
        }
        else if( rateFlag == 10 ){
            params.put("cdn_flg", "7");
        }
        else{
            params.put("cdn_flg", "0");
        }

        params.put("rate_flg", lineId + "");
        params.put("dns_method", dnsMethod + "");
        params.put("device_id", CommonUtil.getAndroidIdFromContext(CommonApplication.getContext()));
        String country = RegionProvider.getCountry();
        // An empty or null country is reported as "other".
        if (StringUtil.isEmpty((CharSequence) country)) {
            country = "other";
        }
        params.put("country_flg", country);

        params.put("stream_type", streamType + "");
        params.put("stream_name", streamName);
        params.put("page_type", pageType);
        params.put("stream_source", streamSource + "");
        params.put("stream_mode", streamMode + "");
        params.put("requiredUpload", isRaw + "");
        params.put("network", NetworkManager.getNetworkType(CommonApplication.getContext()) + "");
        params.put("full_url_type", fullUrlType);
        params.put("live_template", liveTemplate + "");

        // The same map is set for both dimension slots 0 and 1.
        LivingMonitorManager.getInstance().setDimensionParams(params, 0);
        LivingMonitorManager.getInstance().setDimensionParams(params, 1);
    }

    private boolean isIpAddress(String value) {
        // The pattern allows octets 0 to 255. find() accepts a match anywhere in the value, not
        // only the whole string.
        Pattern pattern = Pattern
                .compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
        Matcher matcher = pattern.matcher(value);
        return matcher.find();
    }

    public void leaveRoom(long roomId) {
        // Acts only when roomId equals the id stored by prePullStream. A room entered through
        // pullStream alone never updates that id.
        if (this.roomId == roomId) {
            LivingRoomManager.getInstance().setReplay(false);

            statusHelper.setLiveStatus(LivingStatusHelper.LiveStatus.END);
            LogUtil.e(TAG, "leaveChannel");
            LivingMonitorManager.getInstance().leaveChannel(true);
            AVLivePlayerManager.getInstance().leaveChannel();
        }
    }

    /**
     * Leaves the channel of the room this session holds now.
     */
    public void leaveChannel() {
        leaveRoom(roomId);
    }

    /**
     * Same steps as leaveRoom without the room id check. The stream error callback uses this path.
     */
    public void leaveChannel2() {
        LivingRoomManager.getInstance().setReplay(false);

        statusHelper.setLiveStatus(LivingStatusHelper.LiveStatus.END);
        LogUtil.e(TAG, "leaveChannel");
        LivingMonitorManager.getInstance().leaveChannel(true);
        AVLivePlayerManager.getInstance().leaveChannel();
    }

    /**
     * Stop playback and release player resources.
     */
    public void stopPlayback() {
        LivingRoomManager.getInstance().setReplay(false);

        statusHelper.setLiveStatus(LivingStatusHelper.LiveStatus.END);
        LivingMonitorManager.getInstance().leaveChannel(true);

        // Unlike the leave methods, this also releases the player.
        AVLivePlayerManager.getInstance().leaveChannelAndRelease();
    }

    public ViewGroup getPlayContainer(){
        return AVLivePlayerManager.getInstance().createPlayerContainer();
    }

    public void setPlayContainer(ViewGroup playContainer){
        LogUtil.e(TAG,"setPlayContainer");
        AVLivePlayerManager.getInstance().setPlayerContainer(playContainer);
    }

    public ViewGroup getOverlayContainer(){
        return AVLivePlayerManager.getInstance().getPlayerContainer();
    }

    public void setScaleMode(HYConstant.ScaleMode mode) {
        AVLivePlayerManager.getInstance().setVideoScaleMode(mode);
    }

    public void setOverlayContainer(ViewGroup overlayContainer){

        // The given container is removed from the player. It is not stored.
        AVLivePlayerManager.getInstance().removePlayerContainer(overlayContainer);

    }

    public long getLineId() {
        return lineId;
    }

    public void resetLineId() {
        // Resets to 0, while player callbacks can report -1.
        this.lineId = 0;
    }

    /**
     * Video height over width, e.g. 1080x810 gives 0.75. 0 while no video size is known yet.
     */
    public float getVideoRatio() {
        int width = getVideoWidth();
        int height = getVideoHeight();
        if (width <= 0 || height <= 0) {
            return 0;
        }
        return height / (float) width;
    }

    /**
     * File of a clip named fileName (".mp4" added) in the app's external "NiMo/Video/" folder,
     * made when missing.
     */
    public static String getClipVideoPath(String fileName) {
        File dir = new File(NiMoApplication.getContext().getExternalFilesDir(null), "NiMo/Video/");
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.info(TAG, "make clip dir fail");
        }
        return dir.getAbsolutePath() + File.separator + fileName + ".mp4";
    }

    /**
     * Records the last clipLength ms of the live stream into clipPath.
     */
    public void clipVideo(long clipLength, long clipId, String clipPath) {
        AVLivePlayerManager.getInstance().startRecord(clipLength, clipId, clipPath);
    }

    /**
     * Zoom of the show video kept for layout mode 21; 0 means none is stored.
     */
    private float zoomRatio;

    public float getZoomRatio() {
        return zoomRatio;
    }

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    /**
     * The screen's current orientation (Configuration.ORIENTATION_PORTRAIT 1 or
     * ORIENTATION_LANDSCAPE 2).
     */
    public int getScreenOrientation() {
        return NiMoApplication.getContext().getResources().getConfiguration().orientation;
    }


    /** Whether the player controls of the room work; off while a preview plays in a dialog */
    private boolean playerControlEnabled = true;

    public boolean isPlayerControlEnabled() {
        return playerControlEnabled;
    }

    public void setPlayerControlEnabled(boolean playerControlEnabled) {
        this.playerControlEnabled = playerControlEnabled;
    }

    /**
     * Whether a page that shows this session is in the foreground (or the video goes on in the
     * floating window); pages set it on resume and pause.
     */
    private boolean active;

    /**
     * Whether a multi-stream (audio room) play is running.
     */
    private boolean multiPlaying;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isMultiPlaying() {
        return multiPlaying;
    }

    public void setMultiPlaying(boolean multiPlaying) {
        this.multiPlaying = multiPlaying;
    }

    /**
     * Layout of the show room video by its width/height ratio: 2 for portrait video (within 0.05
     * of 0.5667 or 0.5625), 21 for near-square video (within 0.18 of 1.0), otherwise 1. 2 while
     * no video size is known yet.
     */
    public int getLayoutMode() {
        int width = getVideoWidth();
        int height = getVideoHeight();
        if (width <= 0 || height <= 0) {
            return 2;
        }
        float ratio = width / (height * 1.0f);
        if (Math.abs(0.56666666f - ratio) <= 0.05 || Math.abs(0.5625f - ratio) <= 0.05) {
            return 2;
        } else if (Math.abs(ratio - 1.0f) < 0.18) {
            return 21;
        }
        return 1;
    }

    /**
     * Plays from pull info: its playback list (when present) is played as in pullStream,
     * otherwise the live stream of the anchor. A replay start keeps the monitor running as after
     * prePullStream. muteAudio starts the player muted.
     */
    public synchronized boolean startPlay(GetPullInfoRsp pullInfoRsp, int multiLineCode, long anchorId, long roomId, int templateId, boolean isReplay, String from, boolean muteAudio) {
        LogUtil.e(TAG, "startPlay from:" + from);
        if (isReplay) {
            LivingRoomManager.getInstance().setReplay(true);
        }
        GetLiveRoomInfoRsp info = new GetLiveRoomInfoRsp();
        info.iCode = pullInfoRsp.code;
        info.lRoomId = roomId;
        info.tVideoListRsp = pullInfoRsp.playblackvideodata;
        return pullStream(info, multiLineCode, anchorId, roomId, templateId, muteAudio);
    }

    /**
     * The room recorded by prePullStream, the one leaveChannel leaves.
     */
    public long getRoomId() {
        return roomId;
    }

    /**
     * Takes the shared player view out of its current parent, so that it can be added to another.
     */
    public void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Live template of the stream being pulled (1 game, 2 show, 3 voice), as given to pullStream
     * or prePullStream; 0 before any stream.
     */
    public int getStreamType() {
        return liveTemplate;
    }
}
