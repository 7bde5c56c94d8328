// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the VOD (replay) player. It decodes and draws nothing; a start with a playable url reports its
// states as the engine does (Start, the video size, Ready, Playing) on the main thread, a start
// without one reports a source error, and the playback time runs on the clock while playing.
// The length of an http(s) video is read from its HLS playlist (the sum of its segments, when the
// list is ended); a video whose playback time reaches that length reports Ended.
package com.dallevex.sdk.newapi.HYPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dallevex.mtp.hyns.NSTransporter;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;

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
    /** The length of the stream (ms), 0 while unknown. */
    private long totalTime;
    /** Counts the starts, so that a playlist read for an earlier start is dropped. */
    private int starts;
    private boolean released;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            if (state == HYConstant.VodPlayState.Playing) {
                reportState(HYConstant.VodPlayState.Ended);
                position = totalTime;
            }
        }
    };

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
        totalTime = 0;
        readLength(url, ++starts);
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

    /**
     * Reads the playlist at the url off the main thread (an app server's host goes to the server
     * setting, as the app's requests do) and keeps its length for this start.
     */
    private void readLength(final String url, final int start) {
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long length = playlistLength(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released && start == starts && length > 0) {
                            totalTime = length;
                            scheduleEnd();
                        }
                    }
                });
            }
        }, "vod-playlist").start();
    }

    /**
     * The sum of an ended HLS playlist's segment lengths (ms); 0 for a live or unreadable list.
     */
    private static long playlistLength(String url) {
        HttpURLConnection connection = null;
        try {
            HttpUrl original = HttpUrl.get(url);
            HttpUrl target = NSTransporter.redirect(original);
            connection = (HttpURLConnection) (target != null ? target : original).url().openConnection();
            if (target != null && target != original) {
                connection.setRequestProperty(NSTransporter.ORIGIN_HOST_HEADER, original.host());
            }
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return 0;
            }
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            double seconds = 0;
            boolean ended = false;
            String line = reader.readLine();
            if (line == null || !line.trim().equals("#EXTM3U")) {
                return 0;
            }
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    int comma = line.indexOf(',');
                    seconds += Double.parseDouble(line.substring(8, comma < 0 ? line.length() : comma));
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    ended = true;
                }
            }
            return ended ? Math.round(seconds * 1000) : 0;
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** While playing a stream of known length, its end is reported when the playback time reaches it. */
    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (state == HYConstant.VodPlayState.Playing && totalTime > 0) {
            handler.postDelayed(end, Math.max(0, totalTime - getPlaybackTime()));
        }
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
        scheduleEnd();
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
            long time = position + SystemClock.uptimeMillis() - playingSince;
            return totalTime > 0 ? Math.min(time, totalTime) : time;
        }
        return position;
    }

    /**
     * The length read from the stream's playlist (ms), 0 while unknown.
     */
    public long getTotalTime() {
        return totalTime;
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
        scheduleEnd();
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
