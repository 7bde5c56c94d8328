/*
 * Process-wide front for live-stream playback. It holds the application context, a video manager,
 * a player manager built on the first getInstance call, and one shared video URI, and it forwards
 * playback, recording, surface and voice commands to the NiMoOMXAgent singleton. A stream change
 * goes through restartPullStream: the URI fields are copied into the shared URI, then the player
 * manager's changeStream callback stops playback, picks hardware or software decoding, creates the
 * player and starts the channel with audio focus requested. Decode switches are moved onto the
 * main thread before the player manager is asked to switch. Most public methods are synchronized
 * on the instance, and many catch failures, log them and return 0.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.nimo.utils.CommonUtil;

public class NiMoMediaManager {

    private final static String logTag = "NiMoMediaManager";

    /**
     * Volatile, so a write made through a setter on one thread is seen by readers on other threads
     * without taking the instance lock.
     */
    private volatile boolean voiceEnabled = true;
    private volatile boolean renderEnabled = true;

    /**
     * Bound to the main looper. switchDecodeWay posts to it from other threads, and release
     * removes every pending callback and message on it.
     */
    private Handler mainHandler;

    /**
     * Updated field by field in restartPullStream. getVideoUri hands out this same object, so
     * callers see later updates to it.
     */
    private NiMoVideoUri videoUri;

    /**
     * Volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile NiMoMediaManager instance;

    private NiMoVideoManager videoManager;
    private NiMoVideoPlayerManager playerManager;

    /**
     * Set by init, or filled lazily by getAppContext through reflection when init was never
     * called.
     */
    private static Context appContext;

    /**
     * The player manager takes the video manager, so the video manager has to be built first.
     */
    private NiMoMediaManager() {
        videoManager = new NiMoVideoManager();
        playerManager = new NiMoVideoPlayerManager(videoManager);
        mainHandler = new Handler(Looper.getMainLooper());
        videoUri = new NiMoVideoUri();
    }

    /**
     * Stores the application context, so the static field holds no Activity that was passed in.
     * Calling NiMoOMXAgent.getInstance builds the agent, whose constructor starts its decoder and
     * release threads before any playback call.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        NiMoOMXAgent.getInstance();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static NiMoMediaManager getInstance() {
        if (instance == null) {
            synchronized (NiMoMediaManager.class) {
                if (instance == null) {
                    instance = new NiMoMediaManager();
                }
            }
        }
        return instance;
    }

    /**
     * If the reflective lookup fails, null is returned and stored, so the next call tries the
     * lookup again.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            appContext = currentApplication();
        }
        return appContext;
    }

    public NiMoVideoPlayerManager getPlayerManager() {
        return playerManager;
    }

    public void setSurface(Surface surface) {
        NiMoLogManager.info(logTag, "setSurface %s", surface);
        NiMoOMXAgent.getInstance().setSurface(surface);
    }

    public void switchVoice(boolean isOpen) {
        NiMoLogManager.info(logTag, "switch voice %b", isOpen);
        NiMoOMXAgent.getInstance().switchVoice(isOpen);
    }

    public void addProxyHandler(Handler handler) {
        NiMoMediaProxyManager.getInstance().addHandler(handler);
    }

    public void removeProxyHandler(Handler handler) {
        NiMoMediaProxyManager.getInstance().removeHandler(handler);
    }

    /**
     * Wraps the application context rather than the caller's context.
     */
    public NiMoVideoViewContainer createVideoViewContainer(Context context) {
        return new NiMoVideoViewContainer(context.getApplicationContext());
    }

    /**
     * Order: the player manager gets the URI first, then music-stream audio focus is requested
     * with no listener, then the channel start is queued to the decoder thread. Its only caller
     * here is restartPullStream's onStreamChanged callback.
     */
    private synchronized void startPlayback(NiMoVideoUri videoUri) {
        if (playerManager != null) {
            playerManager.setVideoUri(videoUri);
        }
        AudioManager audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        NiMoOMXAgent.getInstance().startChannel(videoUri);
    }

    /**
     * Releases the player manager, drops every pending main-thread post (including a queued decode
     * switch), abandons audio focus and then queues the player release on the release thread. An
     * exception at any step skips the remaining steps and is only printed.
     */
    public synchronized void release() {
        try {
            if (null != playerManager) {
                playerManager.release();
            }
            if (null != mainHandler) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            AudioManager audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
            NiMoOMXAgent.getInstance().releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        try {
            NiMoOMXAgent.getInstance().stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The recording calls only queue work for the agent. A failure is logged, with "unKnown" in
     * place of a null message, and the caller is not told.
     */
    public synchronized void initRecord(String path, String sourceUrl, int format) {
        try {
            NiMoOMXAgent.getInstance().initRecord(path, sourceUrl, format);
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "initialRecord:%s", exception.getMessage() == null ? "unKnown" : exception.getMessage());
        }
    }

    public synchronized void startRecord(long startTime, long endTime, String filePath) {
        try {
            NiMoOMXAgent.getInstance().startRecord(startTime, endTime, filePath);
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "startRecord:%s", exception.getMessage() == null ? "unKnown" : exception.getMessage());
        }
    }

    public synchronized void stopRecord() {
        try {
            NiMoOMXAgent.getInstance().stopRecord();
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "stopRecord:%s", exception.getMessage() == null ? "unKnown" : exception.getMessage());
        }
    }

    /**
     * Returns 0 when the agent throws, so a 0 result can mean either an empty value or a failure.
     */
    public synchronized long getRecordCacheDuration() {
        try {
            return NiMoOMXAgent.getInstance().getCacheDuration();
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "getRecordCacheDuration:%s", exception.getMessage() == null ? "unKnown" : exception.getMessage());
        }
        return 0;
    }

    public synchronized int getDuration() {
        try {
            return NiMoOMXAgent.getInstance().getDuration();
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "getDuration:%s", exception.getMessage());
            return 0;
        }
    }

    /**
     * Start and pause failures are logged at debug level with only the method name. The exception
     * itself is dropped.
     */
    public synchronized void start() {
        try {
            NiMoOMXAgent.getInstance().startPlayer();
        } catch (Exception exception) {
            NiMoLogManager.debug(logTag, "start");
        }
    }

    public synchronized void pause() {
        try {
            NiMoOMXAgent.getInstance().pause();
        } catch (Exception exception) {
            NiMoLogManager.debug(logTag, "pause");
        }
    }

    public synchronized void seekTo(long seekTime) {
        try {
            NiMoOMXAgent.getInstance().seekTo(seekTime);
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "seekTo:%s", seekTime);
        }
    }

    public synchronized int getBufferPercent() {
        try {
            return NiMoOMXAgent.getInstance().getBufferPercent();
        } catch (Exception exception) {
            NiMoLogManager.info(logTag, "getBufferPercent:%s", exception.getMessage());
            return 0;
        }
    }

    /**
     * The show-loading flag read here holds the hardware choice that applyDecodeWay stores just
     * before this call, so EGL initialisation is requested only for hardware decoding.
     */
    private synchronized void applyHardDecode() {
        NiMoLogManager.info(logTag, "current decode way hard=%b", NiMoPlayConfigManager.getInstance().getShowLoading());
        if (NiMoPlayConfigManager.getInstance().getShowLoading()) {
            NiMoOMXAgent.getInstance().setUseOmx(true);
        }
    }

    /**
     * The player-creation message is queued before the flag and the screen type are changed.
     * Example: isHardware true queues creation, sets the flag to true, queues EGL init and sets
     * screen type 2. isHardware false sets the flag to false and screen type 1.
     */
    private synchronized void applyDecodeWay(boolean isHardware, boolean isOnScreen, boolean audiotRecord, boolean videoRecord) {
        NiMoOMXAgent.getInstance().createPlayer(isHardware, isOnScreen, audiotRecord, videoRecord);
        NiMoPlayConfigManager.getInstance().setShowLoading(isHardware);
        if (isHardware) {
            applyHardDecode();
            NiMoPlayConfigManager.getInstance().setScreenType(2);
        } else {
            NiMoPlayConfigManager.getInstance().setScreenType(1);
        }
    }

    private synchronized void setLiveMode(int mode) {
        NiMoOMXAgent.getInstance().setLiveMode(mode);
    }

    public synchronized float getPlaybackSpeed() {
        return NiMoOMXAgent.getInstance().getPlaybackSpeed();
    }

    public synchronized long getCurrentPosition() {
        return NiMoOMXAgent.getInstance().getCurrentPosition();
    }

    /**
     * When already on the main thread, the switch runs at once. Otherwise it is posted and runs
     * later, outside this method's lock, and a release before then removes it.
     */
    public synchronized void switchDecodeWay(final boolean isHardDecode,final boolean isOnScreen) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            NiMoLogManager.debug(logTag, "switchDecodeWay is on Main Thread");
            applyDecodeSwitch(isHardDecode, isOnScreen);
        } else {
            NiMoLogManager.debug(logTag, "switchDecodeWay is on Schedule Thread");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyDecodeSwitch(isHardDecode, isOnScreen);
                }
            });
        }
    }

    /**
     * Not synchronized; the work happens in the player manager's callback. The callback ignores
     * success and always mutes, reads the record flags, queues a stop, recreates the player with
     * the new decode way and the old record flags, queues a restart and unmutes. The record flags
     * are read from the current player before the stop is queued; with no player, both are false.
     */
    private void applyDecodeSwitch(final boolean isHardDecode, final boolean isOnScreen) {
        if (playerManager != null) {
            playerManager.switchHardwareDecode(isHardDecode, new IChangeDecodeCallBack() {
                @Override
                public void onDecodeChanged(boolean success) {
                    NiMoMediaManager.getInstance().switchVoice(false);
                    BasePlayer player = NiMoOMXAgent.getInstance().getPlayer();
                    boolean isAudioRecord = player != null && player.isAudioRecord();
                    boolean isVideoRecord = player != null && player.isVideoRecord();
                    NiMoOMXAgent.getInstance().stopPlayback();
                    applyDecodeWay(isHardDecode, isOnScreen, isAudioRecord, isVideoRecord);
                    NiMoOMXAgent.getInstance().switchDecodeWay();
                    NiMoMediaManager.getInstance().switchVoice(true);
                }
            });
        }
    }

    /**
     * Copies only the URL, params and extra into the shared URI, so its other fields, such as the
     * record flags, are kept. Those flags are captured now, before the callback runs.
     * startPlayback then receives the argument URI, not the shared one.
     */
    public synchronized void restartPullStream(final NiMoVideoUri videoUri) {
        NiMoLogManager.info(logTag, "restartPullStream begin %s", videoUri.getStreamUrl());
        this.videoUri.setStreamUrl(videoUri.getStreamUrl());
        this.videoUri.setStreamParams(videoUri.getStreamParams());
        this.videoUri.setStreamExtra(videoUri.getStreamExtra());
        if (playerManager != null) {
            final boolean isAudioRecord = this.videoUri.isAudioRecord();
            final boolean isVideoRecord = this.videoUri.isVideoRecord();
            playerManager.changeStream(new IChangeStreamCallBack() {
                @Override
                public void onStreamStop() {
                    NiMoOMXAgent.getInstance().stopPlayback();
                }

                @Override
                public void onStreamChanged(boolean success) {
                    // Hardware decoding is chosen only above JELLY_BEAN_MR1 (API 17) and off an
                    // emulator. isOnScreen is always false on this path.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        applyDecodeWay(false, false, isAudioRecord, isVideoRecord);
                    } else {
                        if (CommonUtil.isEmulator()) {
                            applyDecodeWay(false, false, isAudioRecord, isVideoRecord);
                        } else {
                            applyDecodeWay(true, false, isAudioRecord, isVideoRecord);
                        }
                    }
                    startPlayback(videoUri);
                }
            });
        }
    }

    public synchronized NiMoVideoUri getVideoUri() {
        return this.videoUri;
    }

    /**
     * Mode 2 selects ClipOverspread and any other value selects Fit. The same scale type goes to
     * both the player and its container, and the raw mode is also queued to the decoder thread.
     */
    public synchronized void updateVideoRatio(int mode) {
        NiMoLogManager.info(logTag, "updateVideoRatio  is liveMode %d", mode);
        setLiveMode(mode);
        if (null != playerManager) {
            NiMoImage.ScaleType scaleType = mode == 2 ?
                    NiMoImage.ScaleType.ClipOverspread : NiMoImage.ScaleType.Fit;
            setScaleType(scaleType);
            playerManager.setContainerScaleType(scaleType);
        }
    }

    public synchronized void setScaleType(NiMoImage.ScaleType scaleType) {
        if (null != playerManager) {
            playerManager.setScaleType(scaleType);
        }
    }

    /**
     * Returns 2 when there is no player manager, otherwise the manager's render type.
     */
    public synchronized int getPlayerState() {
        if (null != playerManager) {
            return playerManager.getRenderType();
        }
        return 2;
    }

    public synchronized void attachView(ViewGroup playerContainer) {
        if (null != playerManager) {
            playerManager.setPlayerContainer(playerContainer);
        }
    }

    /**
     * Does nothing, and never invokes the callback, unless the player manager reports that it is
     * playing.
     */
    public synchronized void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {
        if (null != playerManager && playerManager.isPlaying()) {
            playerManager.captureFrame(width, height, callback);
        }
    }

    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public boolean isRenderEnabled() {
        return renderEnabled;
    }

    public void setRenderEnabled(boolean renderEnabled) {
        this.renderEnabled = renderEnabled;
    }

    public synchronized void detachView(ViewGroup playerContainer) {
        if (null != playerManager) {
            playerManager.removePlayerContainer(playerContainer);
        }
    }

    /**
     * Reads the running Application through
     * ActivityThread.currentActivityThread().getApplication() by reflection. Any failure is
     * printed and null is returned.
     */
    private static Context currentApplication() {
        Application application = null;
        try {
            Class ActivityThread = NiMoReflectUtil.classForName("android.app.ActivityThread");
            Object thread = NiMoReflectUtil.invokeStaticMethod(ActivityThread, "currentActivityThread", (Object[]) null);
            application = (Application) NiMoReflectUtil.invokeMethod(thread, "getApplication", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return application;
    }
}
