package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;

/**
 * Base of the decoding players: keeps the state and sends the player's events and errors to the
 * listeners set on it. Every state change is also sent as event -99031 with the new state under
 * "int_data".
 */
public abstract class BaseInternalPlayer implements IPlayer {

    private int currentState = 0;
    private int bufferPercentage;

    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public final void setOnErrorEventListener(OnErrorEventListener listener) {
        this.onErrorEventListener = listener;
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    protected final void submitErrorEvent(int eventCode, Bundle bundle) {
        if (onErrorEventListener != null) {
            onErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    /**
     * Keeps the buffered percentage and sends it as event -99012 (percent under "int_data").
     */
    protected final void submitBufferingUpdate(int percent, Bundle extra) {
        bufferPercentage = percent;
        Bundle bundle = extra != null ? extra : NiMoBundlePool.obtain();
        bundle.putInt("int_data", percent);
        submitPlayerEvent(-99012, bundle);
    }

    protected final void updateStatus(int status) {
        currentState = status;
        Bundle bundle = NiMoBundlePool.obtain();
        bundle.putInt("int_data", status);
        submitPlayerEvent(-99031, bundle);
    }

    @Override
    public final int getState() {
        return currentState;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public BaseInternalPlayer getInternalPlayer() {
        return this;
    }
}
