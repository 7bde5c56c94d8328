/*
 * Runs a dedicated looper thread that serializes player, off-screen surface, screenshot and
 * recording commands, each posted as a MSG_* code with an optional payload in msg.obj. Callers
 * start the thread, then fetch the Handler and send messages, which handleMessageInternal
 * dispatches one at a time on this thread. The idle flag admits one MSG_START_CHANNEL until
 * MSG_RELEASE_PLAYER sets it back. Screenshots cross threads: the looper stores the bitmap and
 * notifies screenShotLock, while waitForScreenShot blocks the calling thread for a bounded time.
 * Video size fields and callback lists are read and changed from other threads besides the looper.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiMoOMXDecoderThread extends Thread {
    private static final String TAG = "NiMoOMXDecoderThread";
    /**
     * Values for Message.what; each code selects one branch of handleMessageInternal, and a code
     * matching no branch is silently ignored.
     */
    public static final int MSG_INIT_EGL = 1;
    public static final int MSG_SURFACE_CHANGED = 2;
    public static final int MSG_REDRAW_SURFACE = 3;
    public static final int MSG_OFFSCREEN_STOP = 4;
    public static final int MSG_OFFSCREEN_RESET = 5;
    public static final int MSG_GET_SCREENSHOT = 6;
    public static final int MSG_OFFSCREEN_START = 7;
    public static final int MSG_OFFSCREEN_PAUSE = 8;
    public static final int MSG_UNUSED_9 = 9;
    public static final int MSG_START_CHANNEL = 10;
    public static final int MSG_SURFACE_SCALE = 11;
    public static final int MSG_RESTART_PLAYBACK = 12;
    public static final int MSG_STOP_MEDIA = 13;
    public static final int MSG_VOICE = 14;
    public static final int MSG_RELEASE_PLAYER = 15;
    public static final int MSG_UPDATE_VIDEO_RATIO = 16;
    public static final int MSG_INITIAL_RECORDER = 17;
    public static final int MSG_START_RECORDER = 18;
    public static final int MSG_STOP_RECORDER = 19;
    /**
     * Static, so every instance shares one input surface; initSurface replaces it each time the
     * off-screen surface is recreated.
     */
    private static Surface surface;
    /**
     * Monitor shared by notifyScreenShotReady on the looper and waitForScreenShot on the calling
     * thread.
     */
    public Object screenShotLock = new Object();
    private Handler handler;
    private BasePlayer player;
    private Bitmap screenShot;
    private volatile boolean screenShotReady = false;
    private List<IVideoSizeCallBack> videoSizeCallbacks = new CopyOnWriteArrayList<>();
    private IVideoPlayControllerCallBack videoPlayControllerCallBack;
    private NiMoVideoUri videoUri;
    /**
     * True while no channel is started; MSG_START_CHANNEL clears it and the MSG_RELEASE_PLAYER
     * branch sets it again in its finally block.
     */
    private volatile boolean idle = true;
    /**
     * 1 maps to 1280x720, 2 to 720x1280 and any other value to 544x480 in the
     * MSG_UPDATE_VIDEO_RATIO branch.
     */
    private volatile int videoRatio = 1;
    private int videoWidth = 1280;
    private int videoHeight = 0;

    /**
     * Null until run has prepared the looper and built the handler, so a caller that posts right
     * after start() may still get null.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // Must come before the Handler is built, since the no-argument Handler constructor binds
        // to the current thread's looper.
        Looper.prepare();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleMessageInternal(msg);
            }

            // Everything runs inside one catch so a bad payload, such as a failed cast of msg.obj,
            // is logged instead of ending the looper thread.
            private void handleMessageInternal(Message msg) {
                try {
                    if (msg.what == MSG_GET_SCREENSHOT) {
                        NiMoLogManager.debug(TAG, "MSG_GET_SCREENSHOT" + idle);
                        // When idle no screenshot is taken and nothing is notified, so a waiting
                        // caller runs until its timeout.
                        if (!idle) {
                            // Cleared first so that if getScreenShot throws, the field holds null
                            // rather than an older bitmap.
                            screenShot = null;
                            screenShot = NiMoOMXOffScreenSurface.getInstance().getScreenShot();
                            notifyScreenShotReady();
                        }
                    } else if (msg.what == MSG_UPDATE_VIDEO_RATIO) {
                        NiMoLogManager.debug(TAG, "MSG_UPDATE_VIDEO_RATIO");
                        // Unboxing cast; a payload that is not an Integer throws here and the
                        // whole message is dropped by the outer catch.
                        videoRatio = (int) msg.obj;

                        if (videoRatio == 1) {
                            videoWidth = 1280;
                            videoHeight = 720;
                        } else if (videoRatio == 2) {
                            videoWidth = 720;
                            videoHeight = 1280;
                        } else {
                            videoWidth = 544;
                            videoHeight = 480;
                        }
                    } else if (msg.what == MSG_INIT_EGL) {
                        NiMoLogManager.debug(TAG, "MSG_INIT_EGL");
                        // Recreates the input surface, pushes the current size to the off-screen
                        // surface, then points any existing player at the new surface.
                        initSurface(true);
                        setSurfaceSize(true, videoWidth, videoHeight);
                        if (null != player) {
                            player.setSurface(surface);
                        }
                    } else if (msg.what == MSG_SURFACE_CHANGED) {
                        NiMoLogManager.debug(TAG, "MSG_SURFACE_CHANGED");
                        if (null != player) {
                            NiMoOMXOffScreenSurface.getInstance().setScaleInfo((NiMoOMXOffScreenSurface.SurfaceScaleInfo) msg.obj);
                        }
                    } else if (msg.what == MSG_OFFSCREEN_STOP) {
                        // Stop and pause both tear down the video surface the same way.
                        NiMoOMXOffScreenSurface.getInstance().destroyVideoSurface();
                    } else if (msg.what == MSG_OFFSCREEN_PAUSE) {
                        NiMoOMXOffScreenSurface.getInstance().destroyVideoSurface();
                    } else if (msg.what == MSG_REDRAW_SURFACE) {
                        if (null != player) {
                            NiMoOMXOffScreenSurface.getInstance().redrawVideoSurface();
                        }
                    } else if (msg.what == MSG_OFFSCREEN_RESET) {
                        // Rebuilds the input surface only; unlike MSG_INIT_EGL it neither resizes
                        // nor hands the new surface to the player.
                        initSurface(true);
                    } else if (msg.what == MSG_OFFSCREEN_START) {
                        NiMoOMXOffScreenSurface.getInstance().resetRenderStarted();
                    } else if (msg.what == MSG_UNUSED_9) {
                        // nothing to do for this message
                    } else if (msg.what == MSG_START_CHANNEL) {
                        // Ignored while a channel is already running or when the payload is not a
                        // NiMoVideoUri, so repeated start messages are harmless.
                        if (idle && msg.obj instanceof NiMoVideoUri) {
                            NiMoLogManager.debug(TAG, "MSG_START_CHANNEL");
                            idle = false;
                            NiMoVideoUri uri = (NiMoVideoUri) msg.obj;
                            videoUri = uri;
                            startPlayback();
                        }
                    } else if (msg.what == MSG_SURFACE_SCALE) {
                        if (msg.obj instanceof NiMoOMXOffScreenSurface.SurfaceScaleInfo && null != player) {
                            NiMoOMXOffScreenSurface.SurfaceScaleInfo spSurface = ((NiMoOMXOffScreenSurface.SurfaceScaleInfo) msg.obj);
                            // Sends player output straight to the surface carried in the scale
                            // info instead of the off-screen input surface.
                            player.setSurface(spSurface.surface);
                        }
                    } else if (msg.what == MSG_RESTART_PLAYBACK) {
                        // Replays the last stored URI with no idle check; startPlayback itself
                        // returns early if no channel was ever started.
                        startPlayback();
                    } else if (msg.what == MSG_STOP_MEDIA) {
                        NiMoLogManager.debug(TAG, "MSG_STOP_MEDIA");
                        // Stopping media only queues a release at the head of the queue; the
                        // teardown runs in the MSG_RELEASE_PLAYER branch.
                        notifyReleasePlayer();
                    } else if (msg.what == MSG_VOICE) {
                        if (null != player) {
                            boolean voice = (boolean) msg.obj;
                            NiMoLogManager.debug(TAG, "MSG VOICE:%b", voice);
                            if (voice) {
                                player.setVolume(1.0f, 1.0f);
                            } else {
                                player.setVolume(0.0f, 0.0f);
                            }
                        }
                    } else if (msg.what == MSG_RELEASE_PLAYER) {
                        // The inner finally releases the player even when stop or reset throws,
                        // and the outer finally always drops the reference and marks the thread
                        // idle.
                        try {
                            NiMoLogManager.debug(TAG, "release current play start");
                            if (null != player) {
                                try {
                                    player.stop();
                                    player.reset();
                                } finally {
                                    closePlayer();
                                }
                            }
                            NiMoLogManager.debug(TAG, "release current play end");
                        } catch (Exception e) {
                            NiMoLogManager.error(TAG, "release current play fail:" + e.getMessage());
                        } finally {
                            player = null;
                            idle = true;
                        }
                    } else if (msg.what == MSG_INITIAL_RECORDER) {
                        if (null != player && msg.obj instanceof NiMoRecordInfo) {
                            NiMoRecordInfo recordInfo = (NiMoRecordInfo) msg.obj;
                            // A negative return counts as failure and is reported via
                            // onPlayerError with first argument 1.
                            int ret = player.initRecorder(recordInfo.getPath(), recordInfo.getSourceUrl(), recordInfo.getRecordType());
                            if (ret < 0 && videoPlayControllerCallBack != null) {
                                videoPlayControllerCallBack.onPlayerError(1, ret, 0, "");
                            }
                            NiMoLogManager.debug(TAG, "MSG_INITIAL_RECORDER:%d Version:%s", ret, player.getVersion());
                        }
                    } else if (msg.what == MSG_START_RECORDER) {
                        if (null != player && msg.obj instanceof NiMoRecordInfo) {
                            NiMoRecordInfo recordInfo = (NiMoRecordInfo) msg.obj;
                            // A negative return is reported via onRecordError along with the video
                            // URL.
                            int ret = player.startRecorder(recordInfo.getVideoUrl(), recordInfo.getStartTime(), recordInfo.getEndTime());
                            if (ret < 0 && videoPlayControllerCallBack != null) {
                                videoPlayControllerCallBack.onRecordError(ret, recordInfo.getVideoUrl(), 0);
                            }
                            NiMoLogManager.debug(TAG, "MSG_START_RECORDER:%d", ret);
                        }
                    } else if (msg.what == MSG_STOP_RECORDER) {
                        if (null != player) {
                            player.stopRecorder();
                        }
                    }
                } catch (Exception e) {
                    NiMoLogManager.error(TAG, "handle message exception = %s", e.getMessage());
                }
            }
        };

        // Blocks here processing messages until the looper is quit.
        Looper.loop();
    }

    public long getCurrentPosition() {
        // Read once into a local so a release on the looper nulling the field between the check
        // and the call cannot cause a NullPointerException.
        BasePlayer currentPlayer = player;
        if (null != currentPlayer) {
            return currentPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Does nothing without a URI; exceptions from setDataSource, prepare or start are only logged,
     * leaving idle false until a release message.
     */
    private synchronized void startPlayback() {
        try {
            if (null == videoUri) {
                NiMoLogManager.debug(TAG, "must call startChannel first");
                return;
            }
            if (null != player) {
                NiMoLogManager.debug(TAG, "pull stream setDataSource:%s", videoUri.getUrl());
                player.setDataSource(videoUri.getUrl());
                player.prepare();
                player.start(videoUri.getStreamParams());
            }
        } catch (Exception e) {
            NiMoLogManager.debug(TAG, "catch the exception: " + e.getMessage());
        }
    }

    /**
     * With resize false nothing happens; with true the old off-screen surface is released before a
     * new input surface is created.
     */
    public void initSurface(boolean resize) {
        if (resize) {
            NiMoOMXOffScreenSurface.getInstance().release();
            surface = NiMoOMXOffScreenSurface.getInstance().createInputSurface();
        }
    }

    /**
     * The fields are always updated, but the off-screen surface only learns the size when resize
     * is true.
     */
    public void setSurfaceSize(boolean resize, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (resize) {
            NiMoOMXOffScreenSurface.getInstance().setVideoSize(width, height);
        }
    }

    /**
     * The flag is set under the lock before notify, so a waiter that wakes rechecks its loop
     * condition and sees true.
     */
    private void notifyScreenShotReady() {
        synchronized (screenShotLock) {
            NiMoLogManager.debug(TAG, "Get ScreenShot Success");
            screenShotReady = true;
            screenShotLock.notify();
        }
    }

    /**
     * Zero dimensions are replaced by defaults keyed on videoRatio; for example (0, 540) with
     * ratio 2 gives 608x540, and (0, 0) with ratio 1 gives 1280x720. The surface is resized only
     * when loading display is on, and every callback receives the final values.
     */
    private void adjustVideoSize(int widthParam, int heightParam) {
        NiMoLogManager.debug(TAG, "adjustVideoSizeChange widthParam:%d heightParam:%d", widthParam, heightParam);
        videoWidth = widthParam;
        videoHeight = heightParam;
        if (videoRatio == 1) {
            if (0 == videoWidth) {
                videoWidth = 1280;
            }
            if (0 == videoHeight) {
                videoHeight = 720;
            }
        } else {
            if (0 == videoWidth) {
                videoWidth = 608;
            }
            if (0 == videoHeight) {
                videoHeight = 1088;
            }
        }
        if (NiMoPlayConfigManager.getInstance().getShowLoading()) {
            setSurfaceSize(true, videoWidth, videoHeight);
        } else {
            setSurfaceSize(false, videoWidth, videoHeight);
        }
        for (IVideoSizeCallBack callback : videoSizeCallbacks) {
            callback.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    /**
     * The lock makes contains-then-add atomic against other callers, so one callback is never
     * registered twice; the copy-on-write list lets adjustVideoSize iterate without locking.
     */
    public void addVideoSizeCallback(IVideoSizeCallBack callback) {
        NiMoLogManager.debug(TAG, "addVideoSizeCallback, %s", callback);
        synchronized (this) {
            if (!videoSizeCallbacks.contains(callback)) videoSizeCallbacks.add(callback);
        }
    }

    public void removeVideoSizeCallback(IVideoSizeCallBack callback) {
        NiMoLogManager.debug(TAG, "removeOMXCallback, %s", callback);
        synchronized (this) {
            videoSizeCallbacks.remove(callback);
        }
    }

    /**
     * Stores the callback for recorder errors and forwards it to the current player, if any.
     */
    public void setVideoPlayControllerCallBack(IVideoPlayControllerCallBack callback) {
        NiMoLogManager.debug(TAG, "setVideoPlayControllerCallBack, %s", callback);
        synchronized (this) {
            this.videoPlayControllerCallBack = callback;
            BasePlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.setVideoPlayControllerCallBack(callback);
            }
        }
    }

    /**
     * The listener goes to the shared off-screen surface singleton, so it affects every instance.
     */
    public void setHardRenderCallBack(IOMXOffScreenRenderListener callback) {
        NiMoLogManager.debug(TAG, "setHardRenderCallBack, %s", callback);
        synchronized (this) {
            NiMoOMXOffScreenSurface.getInstance().setRenderListener(callback);
        }
    }

    public void clearHardRenderCallBack() {
        synchronized (this) {
            NiMoOMXOffScreenSurface.getInstance().setRenderListener(null);
        }
    }

    /**
     * Earlier queued releases are removed and the new one goes to the front, so one release runs
     * before any pending start or record messages; with no handler yet it does nothing.
     */
    public void notifyReleasePlayer() {
        NiMoLogManager.debug(TAG, "notifyReleasePlayer start");
        Handler handled = getHandler();
        if (null != handled) {
            handled.removeMessages(MSG_RELEASE_PLAYER);
            Message msg = Message.obtain();
            msg.what = MSG_RELEASE_PLAYER;
            handled.sendMessageAtFrontOfQueue(msg);
        }
    }

    //wait for screen shot
    public Bitmap waitForScreenShot() {
        // Waits at most 20 rounds of 250 ms, about 5 seconds; each wakeup, notified or not, counts
        // as a round. The bitmap is returned either way, so it may be null on timeout.
        synchronized (screenShotLock) {
            NiMoLogManager.debug(TAG, "waitUntilGetScreenShot start mScreenShot= %b", screenShotReady);
            int waitCount = 0;
            while (!screenShotReady && waitCount < 20) {
                try {
                    NiMoLogManager.debug(TAG, "wait the get screen shot");
                    screenShotLock.wait(250);
                    waitCount++;
                } catch (Exception e) {
                    NiMoLogManager.info(TAG, "mScreenShotLock wait exception " + e.getMessage());
                }
            }
            if (!screenShotReady) {
                NiMoLogManager.info(TAG, "mScreenShotLock wait timeout!! ");
            }
        }
        return screenShot;
    }

    /**
     * screenShotReady stays true after a success, so callers clear it here before requesting a new
     * screenshot or the next wait returns at once with the old bitmap.
     */
    public void setScreenShotReady(boolean screenShotReady) {
        this.screenShotReady = screenShotReady;
    }

    /**
     * Only releases the player; the MSG_RELEASE_PLAYER branch is what nulls the field.
     */
    private void closePlayer() {
        BasePlayer currentPlayer = player;
        if (null == currentPlayer) {
            return;
        }
        currentPlayer.release();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Height over width, so 1280x720 gives 0.5625 and 720x1280 gives about 1.78.
     */
    public float getVideoAspectRatio() {
        return videoHeight * 1.0f / videoWidth;
    }

    public Surface getSurface() {
        return surface;
    }

    public BasePlayer getPlayer() {
        return player;
    }
}
