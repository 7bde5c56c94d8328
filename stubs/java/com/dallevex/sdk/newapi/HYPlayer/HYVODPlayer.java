// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the VOD (replay) player. It decodes and draws nothing; a start with a playable url reports its
// states as the engine does (Start, the video size, Ready, Playing) on the main thread, a start
// without one reports a source error, and the playback time runs on the clock while playing.
package com.dallevex.sdk.newapi.HYPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

public class HYVODPlayer extends HYPlayer {

    /**
     * The size the stand-in reports for every stream.
     */
    static final int VIDEO_WIDTH = 1280;
    static final int VIDEO_HEIGHT = 720;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IHYVodPlayerEventHandler eventHandler;
    private HYConstant.VodPlayState state = HYConstant.VodPlayState.Idle;
    private HYVodStreamConfig streamConfig;
    private long position;
    private long playingSince;
    private boolean released;

    HYVODPlayer(HYPlayerInitParam param) {
    }

    public void setPlayerEventHandler(IHYVodPlayerEventHandler handler) {
        this.eventHandler = handler;
    }

    public void setPlayerConfig(HYPlayerConfig config) {
    }

    public void setStreamConfig(HYVodStreamConfig config) {
        this.streamConfig = config;
    }

    public void setOnUiBegin(boolean isCut, long time) {
    }

    public void setBusinessBeginTime(long time) {
    }

    public void setAdditionalType(String key, long value) {
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
    }

    public void removeVideoView(HYMVideoLayout layout) {
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode mode) {
    }

    public void enableRender(boolean enable) {
    }

    public void updateLiveVodUrl(String liveUrl, String vodUrl) {
    }

    public void mute(boolean mute) {
    }

    public void setTrickPlaySpeed(int speed) {
    }

    public void setLoopPlay(boolean loop) {
    }

    /**
     * A url that is empty or has no scheme the engine pulls (http, https, rtmp, file) fails with a
     * source error; any other starts from the stream config's position.
     */
    public void start(String url, HYConstant.PULL_STREAM_REASON reason) {
        startFrom(url, streamConfig != null && streamConfig.getLiveVodMode() ? streamConfig.getSeekPosition() : 0);
    }

    public void replay(String url, int milliseconds) {
        startFrom(url, milliseconds);
    }

    private void startFrom(String url, long startPosition) {
        if (released) {
            return;
        }
        if (!isPlayable(url)) {
            state = HYConstant.VodPlayState.Error;
            post(new Runnable() {
                @Override
                public void run() {
                    eventHandler.onVodError(HYVODPlayer.this, HYConstant.VodErrorCode.Source, 0);
                }
            });
            return;
        }
        position = Math.max(0, startPosition);
        reportState(HYConstant.VodPlayState.Start);
        post(new Runnable() {
            @Override
            public void run() {
                eventHandler.onVideoSizeChanged(HYVODPlayer.this, VIDEO_WIDTH, VIDEO_HEIGHT);
            }
        });
        reportState(HYConstant.VodPlayState.Ready);
        reportState(HYConstant.VodPlayState.Playing);
    }

    private static boolean isPlayable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("rtmp://") || lower.startsWith("file:");
    }

    public void pause() {
        if (state == HYConstant.VodPlayState.Playing) {
            reportState(HYConstant.VodPlayState.Paused);
        }
    }

    public void resume() {
        if (state == HYConstant.VodPlayState.Paused) {
            reportState(HYConstant.VodPlayState.Playing);
        }
    }

    public void seekTo(int milliseconds) {
        position = Math.max(0, milliseconds);
        if (state == HYConstant.VodPlayState.Playing) {
            playingSince = SystemClock.uptimeMillis();
        }
    }

    public void stop() {
        if (state != HYConstant.VodPlayState.Idle && state != HYConstant.VodPlayState.Stop) {
            reportState(HYConstant.VodPlayState.Stop);
        }
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        eventHandler = null;
        state = HYConstant.VodPlayState.Idle;
    }

    public boolean isPlaying() {
        return state == HYConstant.VodPlayState.Playing;
    }

    public HYConstant.VodPlayState getPlayState() {
        return state;
    }

    public long getPlaybackTime() {
        if (state == HYConstant.VodPlayState.Playing) {
            return position + SystemClock.uptimeMillis() - playingSince;
        }
        return position;
    }

    /**
     * The stand-in reads no media, so the length of a stream is unknown (0).
     */
    public long getTotalTime() {
        return 0;
    }

    public long getRecordCatchDuration() {
        return 0;
    }

    public void startRecord(long startTimeMs, long endTimeMs, String cacheDir) {
    }

    /**
     * Answers with a blank frame of the reported video size.
     */
    public void getScreenshot(final HYMediaPlayer.OnScreenshotListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScreenshot(Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888));
            }
        });
    }

    /**
     * The state changes at once (so getPlayState answers it); the handler hears of it on the main
     * thread, as from the engine.
     */
    private void reportState(final HYConstant.VodPlayState newState) {
        if (state == HYConstant.VodPlayState.Playing && newState != HYConstant.VodPlayState.Playing) {
            position = getPlaybackTime();
        } else if (newState == HYConstant.VodPlayState.Playing) {
            playingSince = SystemClock.uptimeMillis();
        }
        state = newState;
        post(new Runnable() {
            @Override
            public void run() {
                eventHandler.onStateChanged(HYVODPlayer.this, newState);
            }
        });
    }

    private void post(final Runnable event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && eventHandler != null) {
                    event.run();
                }
            }
        });
    }
}
