/*
 * Keeps one process-wide instance that turns player and renderer callbacks into NiMoPlayState
 * objects for the single callback set, and remembers the last video size reported. Each notify
 * builds a new state from a code and an extra value, and passes an optional Bundle beside it. With
 * no callback set, events are dropped rather than queued. Fields are volatile, so values set on
 * one thread are seen on another.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;

/**
 * Turns the player's and the renderer's events into NiMoPlayState changes for one callback:
 * 100 render start, 105 hardware render error (the manager falls back to software decoding),
 * 109 decode way changed, 112 stream (re)started, 113 stream error; player events carry their
 * state code as argument.
 */
public class NiMoPlayStatusManager {
    private static final String TAG = "NiMoPlayStatusManager";
    public static final int STATE_RENDER_START = 100;
    public static final int STATE_RENDER_ERROR = 105;
    public static final int STATE_CHANGE_DECODE_WAY = 109;
    public static final int STATE_START_STREAM = 112;
    public static final int STATE_ERROR_STREAM = 113;

    private static volatile NiMoPlayStatusManager instance;
    private volatile IPlayStatusCallBack callback;
    private volatile int videoWidth;
    private volatile int videoHeight;

    /**
     * Double-checked locking: because instance is volatile, the unsynchronized first check can
     * skip the lock once the instance exists.
     */
    public static NiMoPlayStatusManager getInstance() {
        if (instance == null) {
            synchronized (NiMoPlayStatusManager.class) {
                if (instance == null) {
                    instance = new NiMoPlayStatusManager();
                }
            }
        }
        return instance;
    }

    public void setCallback(IPlayStatusCallBack callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    public void changeStream() {
        notifyState(STATE_START_STREAM, 0, null);
    }

    public void changeDecodeWay() {
        notifyState(STATE_CHANGE_DECODE_WAY, 0, null);
    }

    public void onVideoSizeChanged(int width, int height) {
        // The size is only stored for getVideoWidth and getVideoHeight; no state is sent for it.
        NiMoLogManager.debug(TAG, "onVideoSizeChanged %d x %d", width, height);
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * extra is the time from start to the first frame in ms, for example 350.
     */
    public void onRenderStart(long startTimeMs) {
        // Elapsed time is 0 when startTimeMs is 0 or negative, and Math.max keeps a clock set back
        // from giving a negative extra. Example: startTimeMs 0 gives extra 0 and startTime 0 in
        // the bundle.
        long cost = startTimeMs > 0 ? System.currentTimeMillis() - startTimeMs : 0;
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTimeMs);
        notifyState(STATE_RENDER_START, (int) Math.max(0, cost), bundle);
    }

    public void onRenderError() {
        notifyState(STATE_RENDER_ERROR, 0, null);
    }

    public void onPlayerError(int mediaType, int what, int extra, String errMsg) {
        NiMoLogManager.error(TAG, "onPlayerError type=%d what=%d extra=%d msg=%s", mediaType, what, extra, errMsg);
        Bundle bundle = new Bundle();
        bundle.putInt("mediaType", mediaType);
        bundle.putInt("what", what);
        bundle.putString("message", errMsg);
        // The player's extra becomes the state's extra; mediaType, what and the message travel in
        // the bundle.
        notifyState(STATE_ERROR_STREAM, extra, bundle);
    }

    public void onPlayerEvent(int mediaType, String messageName, int arg) {
        Bundle bundle = new Bundle();
        bundle.putInt("mediaType", mediaType);
        bundle.putString("messageName", messageName);
        // arg is used as the state code itself, with extra 0.
        notifyState(arg, 0, bundle);
    }

    private void notifyState(int code, int extra, Bundle bundle) {
        // The callback is read into a local once, so a clearCallback on another thread between the
        // null check and the call cannot cause a null dereference.
        IPlayStatusCallBack current = callback;
        if (current == null) {
            return;
        }
        NiMoPlayState state = new NiMoPlayState(code);
        state.extra = extra;
        current.updatePlayState(state, bundle);
    }
}
