/*
 * Adapts a video-on-demand engine player to the BaseInternalPlayer contract by keeping an integer
 * state (0 idle, 1 source set, 2 prepared, 3 playing, 4 paused, 5 stopped, 6 completed, -1 error,
 * -2 released) and forwarding numeric player and error events. The constructor creates the engine
 * player and registers one event handler; most engine callbacks are posted to the main thread,
 * update the state and re-emit events, while statistics, playlist, domain and recorder callbacks
 * run on the caller's thread. Callers set a source with setDataSource, attach a HYMVideoLayout
 * through setVideoView, then call start. Requests that arrive before the player is prepared are
 * parked in targetState and replayed when the first video size moves state 1 to 2.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoMediaProxyManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.BaseInternalPlayer;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler;

import java.util.HashMap;

/**
 * Vod Player
 * <p>
 * States: 0 idle, 1 data source set, 2 prepared, 3 playing, 4 paused, 5 stopped,
 * 6 completed, -1 error, -2 released.
 */

public class HyVodPlayer extends BaseInternalPlayer {
    private static final String logTag = HyVodPlayer.class.getName();
    // 硬解的出错信号， 全局掌控
    private static boolean hardwareDecodeFailed = false;
    // 播放器
    private HYVODPlayer vodPlayer;
    /**
     * 播放状态扭转信息
     */
    private int unsetState = -999;
    /**
     * Holds a parked request (3 for start, 4 for pause) that onVideoSizeChanged replays once
     * prepared; callbacks also set it to 6 on end and -1 on error, and unsetState (-999) means
     * nothing is pending.
     */
    private int targetState = unsetState;
    /**
     * video dimension
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * video URL
     */
    private String dataUrl;
    /**
     * resume position
     */
    private int resumePosition;

    /**
     * Set by the Ended callback and consumed by the next Ready callback, but only when
     * resumePosition is 0; that branch therefore schedules a seek to position 0 one second after
     * the replay reports Ready.
     */
    private boolean restartOnReady = false;
    /**
     * player listener
     */
    private HyVodPlayerListener playerListener;
    /**
     * @see #setScaleMode(HYConstant.ScaleMode)
     */
    private HYMVideoLayout videoLayout;
    /**
     * Changed only by start, start(int), stop and destroy, never by engine callbacks, so isPlaying
     * can disagree with isInPlayingState, which asks the engine.
     */
    private boolean playing = false;

    /**
     * When greater than 0 at applyDataSource time, the stream is configured in live-vod mode and
     * seeks there; it is not cleared afterwards, so it also applies to later sources.
     */
    private long startPosition;

    private String recorderCacheDir;
    /**
     * 0 means the recorder limit is not passed to the engine config; an empty recorderCacheDir is
     * likewise skipped.
     */
    private int maxRecordSeconds = 0;

    // 是否已经设置了流配置
    private volatile boolean streamConfigPending = false;

    /**
     * Both begin times are handed to the engine by the next applyDataSource and then zeroed, so
     * each value applies to one source only.
     */
    private long uiBeginTime = 0;
    private long businessBeginTime = 0;
    /**
     * Remembered so a layout attached later by setVideoView gets the same scale mode.
     */
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;

    // player callbacks are handled on the main thread
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the engine player and its event handler, then reports the idle state 0.
     */
    public HyVodPlayer() {
        initPlayer();
        updateStatus(0);
    }

    /**
     * update live vod urls
     *
     * @param vodUrl vod url
     * @param liveUrl live url
     */
    public void updateLiveUrl(String liveUrl, String vodUrl) {
        // Does nothing once destroy has released the engine player.
        if (vodPlayer != null) {
            vodPlayer.updateLiveVodUrl(liveUrl, vodUrl);
        }
    }

    /**
     * 初始化信息， 统一管理
     */
    private void initPlayer() {
        if (vodPlayer != null) {
            return;
        }
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = false;
        // The flag is static, so once any instance reports a HardwareDecode error, every player
        // constructed afterwards decodes in software; players that already exist keep their
        // settings.
        param.enableHardwareDecoder = !hardwareDecodeFailed;
        param.enableHevcHardwareDecoder = !hardwareDecodeFailed;
        param.viewType = HYConstant.PlayerViewType.SurfaceView;
        vodPlayer = HYPlayerCreator.createVODPlayer(param);
        vodPlayer.setPlayerEventHandler(new IHYVodPlayerEventHandler() {
            @Override
            public void onStateChanged(HYPlayer player, final HYConstant.VodPlayState state) {
                // Posting to the main handler keeps the state, the fields and event delivery on
                // the main thread, in the order the engine reported them.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (state) {
                            case Start:
                                YCLog.info(logTag, "onStateChanged####Start");
                                submitPlayerEvent(-99050, null);
                                break;
                            case Ready:
                                YCLog.info(logTag, "onStateChanged####Ready");
                                if (resumePosition == 0) {
                                    if (restartOnReady && mainHandler != null) {
                                        restartOnReady = false;
                                        // after playback ended, seek back to the resume position a second later
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (hasPlayer()) vodPlayer.seekTo(resumePosition);
                                            }
                                        }, 1000);
                                    }
                                }
                                break;
                            case Buffering:
                                submitPlayerEvent(-99010, null);
                                YCLog.info(logTag, "onStateChanged####Buffering");
                                break;
                            case Playing:
                                updateStatus(3);
                                submitPlayerEvent(-99004, null);
                                submitPlayerEvent(-99015, null);
                                // applyDataSource raises this flag, so only the first Playing
                                // after a new source sends the message; clearing it keeps later
                                // Playing reports, for example after pause and resume, from
                                // sending it again.
                                if (streamConfigPending) {
                                    streamConfigPending = false;
                                    Message message = Message.obtain();
                                    message.what = 0xc8;// 200
                                    message.arg1 = 3;
                                    message.arg2 = 10001;
                                    message.obj = new NiMoVideoUri();
                                    for (Handler handler : NiMoMediaProxyManager.getInstance().getHandlers()) {
                                        // handleMessage is called directly and synchronously on
                                        // each registered handler, not queued through sendMessage.
                                        handler.handleMessage(message);
                                    }
                                }
                                YCLog.info(logTag, "onStateChanged####Playing");
                                break;
                            case Ended:
                                // Marks completion: start() in state 6 replays from 0, and
                                // restartOnReady arms the delayed seek for the following Ready.
                                restartOnReady = true;
                                targetState = 6;
                                updateStatus(6);
                                submitPlayerEvent(-99016, null);
                                YCLog.info(logTag, "onStateChanged####Ended");
                                break;
                            case Paused:
                                updateStatus(4);
                                submitPlayerEvent(-99005, null);
                                YCLog.info(logTag, "onStateChanged####Paused");
                                break;
                            case Stop:
                                updateStatus(5);
                                submitPlayerEvent(-99007, null);
                                YCLog.info(logTag, "onStateChanged####Stop");
                                break;
                            case Error:
                                updateStatus(-1);
                                targetState = -1;
                                // Unlike onVodError, this error event carries an empty bundle with
                                // no error_code.
                                Bundle bundle = NiMoBundlePool.obtain();
                                submitErrorEvent(-88011, bundle);
                                YCLog.info(logTag, "onStateChanged####Error");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onBufferingChanged(HYPlayer player, final int percent) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the edges matter for the extra events: 0 emits the buffering-start
                        // event and 100 the buffering-end event, while every percent, including
                        // these two, also goes to submitBufferingUpdate.
                        if (percent == 0) {
                            YCLog.info(logTag, "MEDIA_INFO_BUFFERING_START:");
                            submitPlayerEvent(-99010, null);
                        } else if (percent == 100) {
                            YCLog.info(logTag, "MEDIA_INFO_BUFFERING_END:");
                            submitPlayerEvent(-99011, null);
                        }
                        submitBufferingUpdate(percent, null);
                    }
                });
            }

            @Override
            public void onCacheTimeChanged(HYPlayer player, long cacheTime) {
            }

            @Override
            public void onVideoSizeChanged(HYPlayer player, final int width, final int height) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoWidth = width;
                        videoHeight = height;
                        Bundle bundle = NiMoBundlePool.obtain();
                        bundle.putInt("int_arg1", videoWidth);
                        bundle.putInt("int_arg2", videoHeight);
                        bundle.putInt("int_arg3", 0);
                        bundle.putInt("int_arg4", 0);
                        submitPlayerEvent(-99017, bundle);
                        // Only the first size report after setDataSource (state 1) prepares the
                        // player; later size changes only emit the size event. For example,
                        // start() in state 1 parks targetState 3 and starts the engine; the first
                        // size report sets state 2 and calls start() again, which now enables
                        // rendering and clears targetState.
                        if (getState() == 1) {
                            updateStatus(2);
                            Bundle b = NiMoBundlePool.obtain();
                            b.putInt("int_arg1", videoWidth);
                            b.putInt("int_arg2", videoHeight);
                            submitPlayerEvent(-99018, b);
                            // 处理请求start、pause的请求
                            // 需要在STATE_PREPARED条件下才可以执行
                            if (targetState == 3) {
                                start();
                            } else if (targetState == 4) {
                                pause();
                            }
                        }
                        YCLog.info(logTag, "onVideoSizeChanged####width:" + width + ",height:" + height);
                    }
                });

            }

            @Override
            public void onVodError(HYPlayer player, final HYConstant.VodErrorCode errorCode, int extra) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sets the static flag that later constructions read in initPlayer.
                        if (errorCode == HYConstant.VodErrorCode.HardwareDecode) {
                            hardwareDecodeFailed = true;
                        }
                        updateStatus(-1);
                        targetState = -1;
                        Bundle bundle = NiMoBundlePool.obtain();
                        // Unlike the Error state callback, this error event carries the engine's
                        // code under "error_code".
                        bundle.putInt("error_code", errorCode.toInt());
                        submitErrorEvent(-88011, bundle);
                        YCLog.info(logTag, "onError####code:" + String.valueOf(errorCode));
                    }
                });
            }

            @Override
            public void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> statistics) {
                // Not posted to the main handler: this runs on whichever thread the engine calls
                // from and invokes the proxy manager's handlers directly on it.
                if (key == HYConstant.VodStatisticsKey.VodVideoSmoothness) {
                    long badQualityTimes = statistics.get("value");
                    long interval = statistics.get("timeInterval");
                    Message message = new Message();
                    message.what = 0x12c;
                    // The bad-quality count is narrowed to int for arg1; the interval is only
                    // logged, in seconds.
                    message.arg1 = (int) badQualityTimes;
                    for (Handler handler : NiMoMediaProxyManager.getInstance().getHandlers()) {
                        handler.handleMessage(message);
                    }
                    YCLog.info(logTag, "in %d s BAD_QUALITY_COUNT:%d", interval / 1000, badQualityTimes);
                }
            }

            @Override
            public void onNeedUpdateM3u8(HYPlayer player, HYConstant.VodLiveM3u8UpdateDuration timeInterval) {
                // This and the following listener callbacks are forwarded on the engine's calling
                // thread, and only when a listener has been set.
                if (playerListener != null) {
                    playerListener.onNeedUpdateM3u82(timeInterval);
                }
            }

            @Override
            public void onPlaybackTotalTime(HYPlayer player, long totalTime) {

            }

            @Override
            public void onVodLiveDomainChange(HYPlayer player, int domain) {
                if (playerListener != null) {
                    playerListener.onDomainChanged(domain);
                }
            }

            @Override
            public void onRecorderStatus(int flag, int res, int duration, String msg) {
                if (playerListener != null) {
                    playerListener.onRecorderStatus2(flag, res, duration, msg);
                }
            }

            @Override
            public void onRecorderRecord(int flag, String path, int res) {
                if (playerListener != null) {
                    playerListener.onRecorderRecord2(flag, path, res);
                }
            }
        });
    }

    public void setPlayerListener(HyVodPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public boolean isPlaying() {
        return playing;
    }


    @Override
    public void setDataSource(DataSource dataSource) {
        // A null source is ignored and leaves the current state untouched.
        if (dataSource != null) {
            // reset stops the engine and reports state 0, so the source-set state 1 is always
            // reached from idle.
            reset();
            updateStatus(1);
            Bundle b = NiMoBundlePool.obtain();
            b.putSerializable("serializable_data", dataSource);
            submitPlayerEvent(-99001, b);
            applyDataSource(dataSource);
        }
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    private void applyDataSource(DataSource dataSource) {
        dataUrl = dataSource.getData();
        // With no URL, the state stays 1 but no engine config is applied and streamConfigPending
        // stays unset.
        if (dataUrl == null) {
            return;
        }
        boolean useHttps = dataSource.isUseHttps();
        if (useHttps && dataUrl.contains("http") && !dataUrl.contains("https")) {
            dataUrl = dataUrl.replaceFirst("http", "https");
        }

        HYVodStreamConfig streamConfig = new HYVodStreamConfig();
        if (startPosition > 0) {
            streamConfig.setLiveVodMode(true);
            streamConfig.setSeekPosition(startPosition);
        } else {
            streamConfig.setLiveVodMode(false);
        }

        HYPlayerConfig config = new HYPlayerConfig();
        if (!TextUtils.isEmpty(recorderCacheDir)) {
            config.setRecorderCacheDir(recorderCacheDir);
        }
        if (maxRecordSeconds != 0) {
            config.setMaxRecordSeconds(maxRecordSeconds);
        }

        // Begin times must be handed to the engine before they are zeroed below.
        vodPlayer.setOnUiBegin(true, uiBeginTime);
        vodPlayer.setBusinessBeginTime(businessBeginTime);

        YCLog.info(logTag, "setAdditionalType vodRoomId:" + dataSource.getRoomId());
        YCLog.info(logTag, "setAdditionalType vodAnchorId:" + dataSource.getAnchorId());
        vodPlayer.setAdditionalType("vodRoomId", dataSource.getRoomId());
        vodPlayer.setAdditionalType("vodAnchorId", dataSource.getAnchorId());
        uiBeginTime = 0;
        businessBeginTime = 0;

        vodPlayer.setPlayerConfig(config);
        // The player config is applied before the stream config.
        vodPlayer.setStreamConfig(streamConfig);

        streamConfigPending = true;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        YCLog.error(logTag, "setDisplay api not finish yet!");
    }

    @Override
    public void setSurface(Surface surface) {
        YCLog.error(logTag, "setSurface api not finish yet!");
    }

    @Override
    public void setVideoView(View view) {
        /**
         * 检测当前播放器的view是否为设置
         * 1.如果未设置，则直接加入
         * 2.如果已经设置，则判断是否为同一个view,如果是则直接返回，如果不是则删除之前的view,加入新的view
         */
        if (hasPlayer()) {
            // Only HYMVideoLayout views are accepted; any other view is ignored, and passing the
            // current layout again does nothing.
            if (view instanceof HYMVideoLayout) {
                if (view != videoLayout) {
                    if (videoLayout != null) {
                        vodPlayer.removeVideoView(videoLayout);
                        videoLayout = null;
                    }
                    videoLayout = (HYMVideoLayout) view;
                    vodPlayer.addVideoView(view.getContext(), videoLayout);
                    // The stored scale mode is applied right away, so a setScaleMode made before
                    // the view was attached still takes effect.
                    vodPlayer.setVideoScaleMode(videoLayout, scaleMode);
                    YCLog.info(logTag, "addVideoView:" + view);
                }
            }
        }
    }

    public void setScaleMode(HYConstant.ScaleMode scaleMode) {
        YCLog.info(logTag, "setVideoScaleMode layout:" + videoLayout + " mode:" + scaleMode);
        // The mode is stored even without a layout and applied when setVideoView attaches one.
        this.scaleMode = scaleMode;
        if (hasPlayer()) {
            if (videoLayout != null) {
                vodPlayer.setVideoScaleMode(videoLayout, this.scaleMode);
            }
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        YCLog.error(logTag, "setVolume api not finish yet!");
    }

    @Override
    public void setMute(boolean mute) {
        if (hasPlayer()) {
            YCLog.info(logTag, "setMute mute[available true]:" + mute);
            vodPlayer.mute(mute);
        } else {
            YCLog.info(logTag, "setMute mute[available false]:" + mute);
        }

    }

    @Override
    public void setSpeed(float speed) {
        if (hasPlayer()) {
            // The speed is truncated to an int, so 1.5 becomes 1 and 0.5 becomes 0.
            vodPlayer.setTrickPlaySpeed((int) speed);
            YCLog.info(logTag, "setSpeed:" + speed);
        }
    }

    @Override
    public boolean isInPlayingState() {
        // Asks the engine's own play state rather than the wrapper's state.
        return hasPlayer() && vodPlayer.getPlayState() == HYConstant.VodPlayState.Playing;
    }

    @Override
    public int getCurrentPosition() {
        int position = 0;
        // Returns 0 unless the state is prepared, playing, paused or completed (2, 3, 4 or 6).
        if (hasPlayer() && (getState() == 2 || getState() == 3
                || getState() == 4 || getState() == 6)) {
            position = (int) vodPlayer.getPlaybackTime();
            YCLog.info(logTag, "getCurrentPosition:%d", position);
        }
        return position;
    }

    @Override
    public int getDuration() {
        int duration = 0;
        // Reads the engine total for states 2 to 6; in idle, source-set and error states it
        // returns 0, and after destroy hasPlayer is false.
        if (hasPlayer() && !(getState() == -1 || getState() == 1
                || getState() == 0)) {
            duration = (int) vodPlayer.getTotalTime();
            YCLog.info(logTag, "getDuration:%d", duration);
        }
        return duration;
    }

    @Override
    public int getAudioSessionId() {
        YCLog.error(logTag, "getAudioSessionId api not finish yet!");
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return hasPlayer() ? videoWidth : 0;
    }

    @Override
    public int getVideoHeight() {
        return hasPlayer() ? videoHeight : 0;
    }

    @Override
    public void start() {
        // Dispatches on state: 2 enables rendering, 4 resumes and 6 replays from 0. Any other
        // state parks targetState 3 and starts pulling the stream, returning early so the parked
        // request survives until onVideoSizeChanged.
        if (hasPlayer()) {
            playing = true;
            if (getState() == 2) {
                vodPlayer.enableRender(true);
            } else if (getState() == 4) {
                vodPlayer.resume();
            } else if (getState() == 6) {
                // In state 6 with no URL nothing is replayed, but targetState is still cleared
                // below.
                if (dataUrl != null) {
                    vodPlayer.replay(dataUrl, 0);
                }
            } else {
                targetState = 3;
                vodPlayer.start(dataUrl, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
                return;
            }
            targetState = unsetState;
            YCLog.info(logTag, "call start!");
        }
    }

    @Override
    public void start(int milliseconds) {
        if (hasPlayer()) {
            // A positive offset replays from that position; zero or negative defers to start().
            // Either way resumePosition is stored, and the Ready callback reads it. For example,
            // start(5000) replays from 5000 ms and leaves resumePosition at 5000, so a later Ready
            // schedules no seek.
            if (milliseconds > 0) {
                if (dataUrl != null) {
                    playing = true;
                    vodPlayer.replay(dataUrl, milliseconds);
                }
            } else {
                start();
            }
            resumePosition = milliseconds;
        }
    }

    @Override
    public void pause() {
        int state = getState();
        // The engine is paused only while playing (state 3); in any other state the request is
        // parked as targetState 4.
        if (hasPlayer() && state == 3) {
            vodPlayer.pause();
            targetState = unsetState;
            YCLog.info(logTag, "call pause!");
        } else {
            targetState = 4;
        }
    }

    @Override
    public void resume() {
        // The engine is resumed only from state 4; otherwise targetState 3 is parked for
        // onVideoSizeChanged.
        if (hasPlayer() && getState() == 4) {
            vodPlayer.resume();
            targetState = unsetState;
            YCLog.info(logTag, "call resume!");
        } else {
            targetState = 3;
        }
    }

    @Override
    public void seekTo(int msec) {
        if (hasPlayer() && getState() == 2 || getState() == 3
                || getState() == 4 || getState() == 6) {
            // After the engine seek, a seek event carrying the target under "int_data" is emitted.
            vodPlayer.seekTo(msec);
            Bundle b = NiMoBundlePool.obtain();
            b.putInt("int_data", msec);
            submitPlayerEvent(-99013, b);
            YCLog.info(logTag, "seek to:" + msec);
        }
    }

    @Override
    public void stop() {
        if (hasPlayer()) {
            // The wrapper state is not changed here; the engine's Stop callback moves it to 5.
            vodPlayer.stop();
            playing = false;
            YCLog.info(logTag, "call stop!");
        }
    }

    @Override
    public void reset() {
        if (hasPlayer()) {
            // reset always stops and then reports state 0, which setDataSource relies on before
            // moving to state 1.
            stop();
            updateStatus(0);
            submitPlayerEvent(-99008, null);
            YCLog.info(logTag, "call reset!");
        }
    }

    @Override
    public void destroy() {
        if (hasPlayer()) {
            // After release the reference is nulled, so hasPlayer is false and every later call
            // does nothing; initPlayer runs only from the constructor, so a destroyed instance
            // cannot be reused.
            vodPlayer.release();
            vodPlayer = null;
            videoLayout = null;
            playing = false;
            if (mainHandler != null) {
                // Drops queued callbacks, including a pending delayed seek from the Ready handler.
                mainHandler.removeCallbacksAndMessages(null);
            }
            restartOnReady = false;
            updateStatus(-2);
            submitPlayerEvent(-99009, null);
            YCLog.info(logTag, "call destroy!");
        }
    }

    private boolean hasPlayer() {
        return vodPlayer != null;
    }

    /**
     * The isCut argument is not used; only the time is stored, for the next applyDataSource.
     */
    public void setUiBeginTime(boolean isCut, long time) {
        uiBeginTime = time;
        YCLog.info(logTag, "setUIBeginTime:" + time);
    }

    public void setRecorderConfig(String recorderCacheDir, int maxRecordSeconds) {
        this.recorderCacheDir = recorderCacheDir;
        this.maxRecordSeconds = maxRecordSeconds;
    }

    public void clearRecorderConfig() {
        recorderCacheDir = null;
        maxRecordSeconds = 0;
    }

    public void startRecording(long startTimeMs, long endTimeMs, String cacheDir) {
        if (vodPlayer != null) {
            vodPlayer.startRecord(startTimeMs, endTimeMs, cacheDir);
        }
    }

    public long getRecordCacheDuration() {
        // Returns 0 once the player has been destroyed.
        return vodPlayer != null ? vodPlayer.getRecordCatchDuration() : 0;
    }

    public void setLoopPlay(boolean loop) {
        if (vodPlayer != null) {
            vodPlayer.setLoopPlay(loop);
        }
    }

    public void setBusinessBeginTime(long beginTime) {
        this.businessBeginTime = beginTime;
        YCLog.info(logTag, "setBusinessBeginTime:" + beginTime);
    }

    public void captureFrame(NiMoCaptureFrameCallback captureCallback) {
        if (hasPlayer()) {
            // The callback is stored in a field and read when the screenshot arrives, so a second
            // captureFrame before the first screenshot returns makes both screenshots go to the
            // newer callback.
            this.captureCallback = captureCallback;
            vodPlayer.getScreenshot(new HYMediaPlayer.OnScreenshotListener() {
                @Override
                public void onScreenshot(Bitmap bmp) {
                    if (HyVodPlayer.this.captureCallback != null) {
                        HyVodPlayer.this.captureCallback.onCaptureFrame(bmp);
                    }
                }
            });
        }
    }

    private NiMoCaptureFrameCallback captureCallback;

    @Override
    public BaseInternalPlayer getInternalPlayer() {
        return this;
    }

    /**
     * Its callbacks are invoked on the engine's calling thread, not posted to the main thread.
     */
    public abstract static class HyVodPlayerListener {
        public abstract void onNeedUpdateM3u82(HYConstant.VodLiveM3u8UpdateDuration timeInterval);

        public abstract void onDomainChanged(int isUpdated);

        /**
         * Called with the recorder status reported by the player.
         */
        public abstract void onRecorderStatus2(int recordStatus, int errCode, int duration, String recordPath);

        /**
         * Called when the player reports a recorded segment.
         */
        public abstract void onRecorderRecord2(int ret, String recordPath, int fileSize);
    }

    @Override
    public void option(int key, Bundle b) {

    }

    /**
     * Prepared once the first video size came after setDataSource (state 2), and while it then
     * plays (3), is paused (4) or has ended (6); idle (0), source set (1), stopped (5) and error
     * states are not.
     */
    public boolean isPrepared() {
        int state = getState();
        return hasPlayer() && (state == 2 || state == 3 || state == 4 || state == 6);
    }

    /**
     * The video's config text; handed to the engine with the next options as "vodConfig".
     */
    public void setVodConfig(String vodConfig) {
        setOption("vodConfig", vodConfig);
    }

    public void setVodParam(int vodParam) {
        setOption("vodParam", String.valueOf(vodParam));
    }

    /**
     * Numeric options go to the engine as additional types (e.g. "vodParam" = "3"); others are
     * only kept, as the engine takes numbers only.
     */
    public void setOption(String key, String value) {
        // A null key is dropped; a null value is recorded but not sent to the engine.
        if (key == null) {
            return;
        }
        // The value is recorded even when the player has been destroyed or the value is not
        // numeric.
        options.put(key, value);
        if (hasPlayer() && value != null) {
            try {
                vodPlayer.setAdditionalType(key, Long.parseLong(value));
            } catch (NumberFormatException e) {
                YCLog.info(logTag, "setOption non numeric " + key + "=" + value);
            }
        }
    }

    private final java.util.Map<String, String> options = new java.util.HashMap<>();
}
