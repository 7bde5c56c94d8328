package com.dallevex.nimo.livingroom.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;

/**
 * Turns the player's events into a time tick for the room's progress bar: while enabled and
 * the stream plays, the listener gets the time played every interval. Loading pauses the count
 * (buffer 0); a stop ends it and resets it.
 */
public class LivingPlayCallBackTimeProxy {

    /**
     * Player events (as the player reports them).
     */
    public static final int EVENT_BUFFERING_START = -99010;
    public static final int EVENT_PLAYING = -99011;
    public static final int EVENT_STOP = -99016;

    public interface OnTimeUpdateListener {
        void onTimeUpdate(int curr, int duration, int bufferedPercentage);
    }

    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeUpdateListener listener;
    private boolean enabled = true;
    private boolean playing;
    /**
     * Time played before the current run of playing, and when that run began.
     */
    private long playedMs;
    private long playingSince;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            dispatchTime();
            if (playing && enabled) {
                handler.postDelayed(this, intervalMs);
            }
        }
    };

    public LivingPlayCallBackTimeProxy(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setOnTimeUpdateListener(OnTimeUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Ticks only while enabled; disabling stops the ticks, enabling resumes them if playing.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        handler.removeCallbacks(tick);
        if (enabled && playing) {
            handler.postDelayed(tick, intervalMs);
        }
    }

    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case EVENT_PLAYING:
                if (!playing) {
                    playing = true;
                    playingSince = SystemClock.elapsedRealtime();
                }
                setEnabled(enabled);
                break;
            case EVENT_BUFFERING_START:
                pause();
                dispatchTime();
                break;
            case EVENT_STOP:
                pause();
                playedMs = 0;
                dispatchTime();
                break;
            default:
                break;
        }
        NiMoBundlePool.recycle(bundle);
    }

    /**
     * Milliseconds played so far.
     */
    public long getPlayedMs() {
        return playing ? playedMs + (SystemClock.elapsedRealtime() - playingSince) : playedMs;
    }

    private void pause() {
        if (playing) {
            playedMs += SystemClock.elapsedRealtime() - playingSince;
            playing = false;
        }
        handler.removeCallbacks(tick);
    }

    private void dispatchTime() {
        OnTimeUpdateListener l = listener;
        if (l == null || !enabled) {
            return;
        }
        int played = (int) Math.min(Integer.MAX_VALUE, getPlayedMs());
        l.onTimeUpdate(played, played, playing ? 100 : 0);
    }
}
