/*
 * Process-wide front for a decoder worker thread. Most control calls become Messages on that
 * thread's Handler, so they return before the work is done, and most first remove pending messages
 * of their own type, so repeated calls collapse to the latest one. While the decoder handler is
 * unavailable, commands are dropped without notice. The constructor starts the decoder thread and
 * a separate release thread, and an uncaught exception on the decoder thread rebuilds the workers.
 * Start, pause, seek and queries such as position, duration and buffering act on the decoder
 * thread's current player directly on the calling thread, returning 0 where there is no player.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.Surface;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

public class NiMoOMXAgent {

    private final static String logTag = "NiMoOMXAgent";

    /**
     * The last surface passed to setSurface or setSurfaceScale. clearSurface compares against it
     * by identity.
     */
    private Surface surface = null;
    private static volatile NiMoOMXAgent instance;

    /**
     * Invoked from setSurface on the caller's thread, not the decoder thread.
     */
    private OMXSurfaceChanged surfaceChangedListener;

    private NiMoOMXDecoderThread decoderThread;
    /**
     * Created only once. A rebuild after a decoder crash keeps the existing release thread.
     */
    private NiMoReleaseThread releaseThread;

    /**
     * Rebuilt in each initThreads call. It reads the decoderThread field when it runs, so after a
     * rebuild it reaches the new decoder thread.
     */
    private Runnable releaseRunnable;

    protected NiMoOMXAgent() {
        initThreads();
    }

    /**
     * Same double-checked locking as the other singletons. Volatile on the instance field
     * publishes an agent whose constructor has already started its threads.
     */
    public static NiMoOMXAgent getInstance() {
        if (null == instance) {
            synchronized (NiMoOMXAgent.class) {
                if (null == instance) {
                    instance = new NiMoOMXAgent();
                }
            }
        }
        return instance;
    }

    /**
     * Used by setSurface only when the show-loading flag is set and a non-null surface arrives.
     */
    public interface OMXSurfaceChanged {
        void onSurfaceChanged();
    }

    /**
     * Runs from the constructor and again from the crash handler on the failing decoder thread.
     * Each run replaces the decoder thread and the release runnable, and keeps the release thread.
     */
    private void initThreads() {
        decoderThread = new NiMoOMXDecoderThread();
        decoderThread.setName("NiMoOMXDecoderThread");
        decoderThread.start();
        // restart the worker threads when the decoder thread dies
        decoderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                NiMoLogManager.error(logTag, "OMX worker failed:%s!!!", e.getMessage());
                initThreads();
            }
        });
        if (releaseThread == null) {
            releaseThread = new NiMoReleaseThread("NiMoReleaseThread");
            releaseThread.start();
        }
        releaseRunnable = new Runnable() {
            @Override
            public void run() {
                if (null != decoderThread) {
                    decoderThread.notifyReleasePlayer();
                }
            }
        };
    }

    /**
     * Unlike most commands here, a pending MSG_INIT_EGL is not removed first, so each call adds
     * another one.
     */
    public synchronized void setUseOmx(boolean isUse) {
        NiMoLogManager.debug(logTag, "setUserOurOMX %b", isUse);
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_INIT_EGL);
        }
    }

    /**
     * Goes through the release thread rather than the decoder thread. The runnable is removed and
     * then reposted, so back-to-back calls leave one pending run, which then asks the decoder
     * thread to release its player.
     */
    public synchronized void releasePlayer() {
        NiMoLogManager.verbose(logTag, "releasePlayer");
        if (releaseThread != null && releaseThread.getHandler() != null) {
            releaseThread.getHandler().removeCallbacks(releaseRunnable);
            releaseThread.getHandler().post(releaseRunnable);
        }
    }

    /**
     * Bundles the four flags into one NiMoDecodeWay object sent as MSG_UNUSED_9, and a newer call
     * replaces a pending one. NiMoMediaManager passes its isOnScreen value as the second flag.
     */
    public synchronized void createPlayer(boolean isHardware, boolean isSoftware, boolean isRecordAudio, boolean isRecordVideo) {
        NiMoLogManager.verbose(logTag, "createIjkPlayer");
        if (decoderThread.getHandler() != null) {
            NiMoDecodeWay msgObj = new NiMoDecodeWay();
            msgObj.setHardware(isHardware);
            msgObj.setSoftware(isSoftware);
            msgObj.setRecordAudio(isRecordAudio);
            msgObj.setRecordVideo(isRecordVideo);
            Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_UNUSED_9;
            msg.obj = msgObj;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_UNUSED_9);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * The mode is boxed to an Integer in msg.obj, and only the latest pending mode is kept.
     */
    public synchronized void setLiveMode(int mode) {
        NiMoLogManager.verbose(logTag, "createIjkPlayer");
        if (decoderThread.getHandler() != null) {
            Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_UPDATE_VIDEO_RATIO;
            msg.obj = mode;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_UPDATE_VIDEO_RATIO);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * The URI object itself is queued, so the decoder thread sees any change made to it before the
     * message is handled.
     */
    public synchronized void startChannel(NiMoVideoUri videoUri) {
        NiMoLogManager.verbose(logTag, "startChannel");
        if (decoderThread.getHandler() != null) {
            Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_START_CHANNEL;
            msg.obj = videoUri;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_START_CHANNEL);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    public synchronized void setSurfaceChangedListener(OMXSurfaceChanged listener) {
        this.surfaceChangedListener = listener;
    }

    /**
     * The surface is stored even when no handler exists yet. With the show-loading flag set, a
     * null surface sends MSG_OFFSCREEN_PAUSE and a non-null one only notifies the listener.
     * Otherwise the surface is queued wrapped in scale info, with only its surface field set.
     */
    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
        if (decoderThread.getHandler() == null) {
            return;
        }
        if (NiMoPlayConfigManager.getInstance().getShowLoading()) {
            if (surface == null) {
                decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_OFFSCREEN_PAUSE);
            } else if (surfaceChangedListener != null) {
                // Runs synchronously on the caller's thread while this object's lock is held.
                surfaceChangedListener.onSurfaceChanged();
            }
        } else {
            NiMoOMXOffScreenSurface.SurfaceScaleInfo msgObj = new NiMoOMXOffScreenSurface.SurfaceScaleInfo();
            msgObj.surface = surface;
            Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_SURFACE_SCALE;
            msg.obj = msgObj;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SURFACE_SCALE);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * The flag is boxed into msg.obj. A pending voice message is replaced by the newer one.
     */
    public synchronized void switchVoice(boolean isOpen) {
        NiMoLogManager.verbose(logTag, "switchVoice");
        if (decoderThread.getHandler() != null) {
            Message msg = decoderThread.getHandler().obtainMessage();
            msg.what = NiMoOMXDecoderThread.MSG_VOICE;
            msg.obj = isOpen;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_VOICE);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * Only queues the stop, so the call returns before playback has stopped.
     */
    public synchronized void stopPlayback() {
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_STOP_MEDIA);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_STOP_MEDIA);
        }
    }

    /**
     * NiMoMediaManager calls this right after createPlayer. Both messages go to the same handler,
     * so the restart is handled after the new player's creation message.
     */
    public synchronized void switchDecodeWay() {
        if (decoderThread.getHandler() != null) {
            NiMoLogManager.verbose(logTag, "switchDecodeWay");
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_RESTART_PLAYBACK);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_RESTART_PLAYBACK);
        }
    }

    /**
     * Reads the player straight from the decoder thread on the calling thread. Callers here treat
     * a null result as "no player".
     */
    public synchronized BasePlayer getPlayer() {
        if (decoderThread != null) {
            return decoderThread.getPlayer();
        }
        return null;
    }

    /**
     * Message.obtain gives a message with no target, and sending it through the handler sets that
     * target. The path, source URL and type travel together in one NiMoRecordInfo.
     */
    public synchronized void initRecord(String path, String sourceUrl, int recordType) {
        if (null != decoderThread && decoderThread.getHandler() != null) {
            NiMoLogManager.verbose(logTag, "initialRecord");
            NiMoRecordInfo msgObj = new NiMoRecordInfo();
            msgObj.setPath(path);
            msgObj.setSourceUrl(sourceUrl);
            msgObj.setRecordType(recordType);
            Message message = Message.obtain();
            message.what = NiMoOMXDecoderThread.MSG_INITIAL_RECORDER;
            message.obj = msgObj;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_INITIAL_RECORDER);
            decoderThread.getHandler().sendMessage(message);
        }
    }

    /**
     * The filePath given by NiMoMediaManager is stored as the record info's video URL. The start
     * and end times pass through unchanged.
     */
    public synchronized void startRecord(long startTime, long endTime, String videoUrl) {
        if (null != decoderThread && decoderThread.getHandler() != null) {
            NiMoLogManager.debug(logTag, "startRecord");
            NiMoRecordInfo msgObj = new NiMoRecordInfo();
            msgObj.setVideoUrl(videoUrl);
            msgObj.setStartTime(startTime);
            msgObj.setEndTime(endTime);
            Message message = Message.obtain();
            message.what = NiMoOMXDecoderThread.MSG_START_RECORDER;
            message.obj = msgObj;
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_START_RECORDER);
            decoderThread.getHandler().sendMessage(message);
        }
    }

    public synchronized void stopRecord() {
        if (null != decoderThread && decoderThread.getHandler() != null) {
            NiMoLogManager.debug(logTag, "destroyRecord");
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_STOP_RECORDER);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_STOP_RECORDER);
        }
    }

    public synchronized boolean isPlaying() {
        BasePlayer player = getPlayer();
        if (player != null) {
            return player.isPlaying();
        } else {
            return false;
        }
    }
    /**
     * Reports ready (true) when there is no decoder thread at all. Otherwise it returns whether
     * the thread is idle.
     */
    public synchronized boolean isDecoderReady() {
        if (decoderThread != null) {
            return decoderThread.isIdle();
        } else {
            return true;
        }
    }


    /**
     * The ready flag is cleared before the request is queued. The bitmap is then fetched by
     * waitForScreenShot on the calling thread while this object's lock is held, so other
     * synchronized calls on the agent wait until it returns.
     */
    public synchronized Bitmap getScreenShot() {
        if (null != decoderThread && decoderThread.getHandler() != null) {
            decoderThread.setScreenShotReady(false);
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_GET_SCREENSHOT);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_GET_SCREENSHOT);
            Bitmap screenShotBitmap = decoderThread.waitForScreenShot();
            NiMoLogManager.verbose(logTag, "success to GetScreenShot" + screenShotBitmap);
            return screenShotBitmap;
        }
        NiMoLogManager.verbose(logTag, "Fail to GetScreenShot");
        return null;
    }

    /**
     * Unlike most methods here, this one is not synchronized. It stores the surface and queues the
     * full scale info as MSG_SURFACE_CHANGED, with both int arguments 0.
     */
    public void setSurfaceScale(Surface surface, int surfaceWidth, int surfaceHeight,
                                int videoWidth, int videoHeight,
                                NiMoScaleMode scaleMode) {
        this.surface = surface;

        NiMoOMXOffScreenSurface.SurfaceScaleInfo msgObj = new NiMoOMXOffScreenSurface.SurfaceScaleInfo();
        msgObj.surface = surface;
        msgObj.surfaceHeight = surfaceHeight;
        msgObj.surfaceWidth = surfaceWidth;
        msgObj.videoWidth = videoWidth;
        msgObj.videoHeight = videoHeight;
        msgObj.scaleMode = scaleMode;
        // When no handler exists, the surface is still stored but nothing is queued.
        if (decoderThread.getHandler() != null) {
            Message msg = decoderThread.getHandler().obtainMessage(NiMoOMXDecoderThread.MSG_SURFACE_CHANGED, 0, 0, msgObj);
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_SURFACE_CHANGED);
            decoderThread.getHandler().sendMessage(msg);
        }
    }

    /**
     * A pending redraw is replaced, so a burst of calls collapses into one redraw message.
     */
    public void requestRender() {
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_REDRAW_SURFACE);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_REDRAW_SURFACE);
        }

    }

    /**
     * Pauses the off-screen surface at once on the caller's thread, then queues the stop for the
     * decoder thread.
     */
    public void releaseOffScreenSurface() {
        NiMoOMXOffScreenSurface.getInstance().pauseSurface();
        if (decoderThread.getHandler() != null) {
            decoderThread.getHandler().removeMessages(NiMoOMXDecoderThread.MSG_OFFSCREEN_STOP);
            decoderThread.getHandler().sendEmptyMessage(NiMoOMXDecoderThread.MSG_OFFSCREEN_STOP);
        }
    }

    /**
     * Acts only when the given surface is the same object last stored, so clearing an older
     * surface does not tear down the current one. The stored surface is then set to null.
     */
    public void clearSurface(Surface surface) {
        if (surface == this.surface) {
            releaseOffScreenSurface();
            this.surface = null;
        }
    }

    /**
     * Pause and resume act directly on the off-screen surface singleton, with no message to the
     * decoder thread.
     */
    public void pauseOffScreenSurface() {
        NiMoOMXOffScreenSurface.getInstance().pauseSurface();

    }

    public void resumeOffScreenSurface() {
        NiMoOMXOffScreenSurface.getInstance().resumeSurface();
    }

    public Surface getDecoderSurface() {
        return decoderThread.getSurface();
    }

    public void addVideoSizeCallback(IVideoSizeCallBack callBack) {
        NiMoLogManager.info(logTag, "addVideoSizeCallback %s", callBack);
        if (decoderThread != null) {
            decoderThread.addVideoSizeCallback(callBack);
        }
    }

    public void removeVideoSizeCallback(IVideoSizeCallBack callBack) {
        NiMoLogManager.info(logTag, "removeVideoSizeCallback %s", callBack);
        if (decoderThread != null) {
            decoderThread.removeVideoSizeCallback(callBack);
        }
    }

    public void registerHardRenderCallBack(IOMXOffScreenRenderListener callBack) {
        NiMoLogManager.debug(logTag, "registerHardRenderCallBack");
        if (decoderThread != null) {
            decoderThread.setHardRenderCallBack(callBack);
        }
    }

    public void unRegisterHardRenderCallBack() {
        NiMoLogManager.debug(logTag, "unRegisterHardRenderCallBack");
        if (decoderThread != null) {
            decoderThread.clearHardRenderCallBack();
        }
    }

    public void registerPlayControllerCallBack(IVideoPlayControllerCallBack callBack) {
        NiMoLogManager.debug(logTag, "registerPlayControllerCallBack");
        if (decoderThread != null) {
            decoderThread.setVideoPlayControllerCallBack(callBack);
        }
    }

    public void unRegisterPlayControllerCallBack() {
        NiMoLogManager.debug(logTag, "unRegisterPlayControllerCallBack");
        if (decoderThread != null) {
            decoderThread.setVideoPlayControllerCallBack(null);
        }
    }

    public float getPlaybackSpeed() {
        if (decoderThread != null) {
            return decoderThread.getVideoAspectRatio();
        } else {
            return 0;
        }
    }

    /**
     * Falls back to 1280 when there is no decoder thread or it reports a width of 0 or less.
     * getVideoHeight does the same with 720.
     */
    public int getVideoWidth() {
        if (decoderThread != null && decoderThread.getVideoWidth() > 0) {
            return decoderThread.getVideoWidth();
        } else {
            return 1280;
        }
    }

    public long getCacheDuration() {
        if (decoderThread != null) {
            return decoderThread.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getVideoHeight() {
        if (decoderThread != null && decoderThread.getVideoHeight() > 0) {
            return decoderThread.getVideoHeight();
        } else {
            return 720;
        }
    }

    /**
     * With no decoder thread or no player, this returns 0.
     */
    public long getCurrentPosition() {
        if (decoderThread != null) {
            BasePlayer player = decoderThread.getPlayer();
            if (player != null) {
                return player.getCurrentPosition();
            }
        }
        return 0;
    }

    /**
     * Unlike the queued commands, start, pause and seekTo call the player directly from the
     * calling thread, under this object's lock, and do nothing when there is no player.
     */
    public synchronized void startPlayer() {
        if (decoderThread != null) {
            BasePlayer player = decoderThread.getPlayer();
            if (player != null) {
                player.start();
            }
        }
    }

    public synchronized void pause() {
        if (decoderThread != null) {
            BasePlayer player = decoderThread.getPlayer();
            if (player != null) {
                player.pause();
            }
        }
    }

    public synchronized void seekTo(long time) {
        if (decoderThread != null) {
            BasePlayer player = decoderThread.getPlayer();
            if (player != null) {
                player.seekTo(time);
            }
        }
    }

    /**
     * Returns 0 when there is no player, so callers cannot tell a missing player from a zero
     * duration. getBufferPercent follows the same rule.
     */
    public synchronized int getDuration() {
        if (decoderThread != null) {
            BasePlayer player = decoderThread.getPlayer();
            if (player != null) {
                return player.getDuration();
            }
        }
        return 0;
    }

    public synchronized int getBufferPercent() {
        if (decoderThread != null) {
            BasePlayer player = decoderThread.getPlayer();
            if (player != null) {
                return player.getBufferPercent();
            }
        }
        return 0;
    }
}
