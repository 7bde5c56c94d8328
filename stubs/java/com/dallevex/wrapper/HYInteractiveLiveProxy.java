// Stand-in for the RTC (interactive live) engine behind huya.com.libagora, outside code that no
// registry serves; capture, encoding, the media link and audio mixing can't run here. It lets the
// app's code run: joining or leaving a channel, starting to publish and the background music report
// to the event handlers and completions as the engine would (join: join success; leave: leave
// channel; publish: publish link connected; music: play end when stopped); a remote video goes into
// its plain layout with no renderer; a snapshot answers an empty bitmap of the layout's size.
package com.dallevex.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls to join, leave, publish, snapshot and stop music change the stub's fields at once and post
 * their callbacks to the main looper; each event goes to a copy of the added handlers, with the
 * handler from setEventHandler put first unless it was also added. Music and sound effects share
 * one set of playing paths: playBgm answers false for null or a path already playing, stopBgm
 * reports play end only for a path that was playing, and pauseBgm and resumeBgm do nothing. The
 * mic, video, volume and cloud switches are only stored.
 */
public class HYInteractiveLiveProxy {

    public enum PublishLinkStatus { DISCONNECTED, CONNECTING, CONNECTED, FAILED }

    public enum PublishSuccessStatus { NONE, SUCCESS, FAILURE }

    public enum PlayerLinkStatus { DISCONNECTED, CONNECTING, CONNECTED, FAILED }

    public static class AudioVolumeInfo {
        public long uid;
        public int volume;
    }

    public interface OnCompletion {
        void onCompletion();
    }

    public interface OnSnapshotListener {
        void onSnapshot(long uid, Bitmap bitmap);
    }

    /** Engine events; every method is empty until overridden. */
    public abstract static class EventHandler {
        public void onJoinChannelSuccess(String channel, long uid) {
        }

        public void onLeaveChannel() {
        }

        public void onUserJoined(long uid) {
        }

        public void onUserOffline(long uid) {
        }

        public void onStreamError(long uid, int code) {
        }

        public void onVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        }

        public void onPublishLinkStatus(PublishLinkStatus publishLinkStatus, PublishSuccessStatus publishSuccessStatus) {
        }

        public void onPlayerLinkStatus(PlayerLinkStatus playerLinkStatus) {
        }

        public void onRemoteVideoStateChanged(long uid, int state) {
        }

        public void onConnectionStateChanged(int state, int reason) {
        }

        public void onUserFirstVideoFrame(long uid) {
        }

        public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        }

        public void onRemoteAudioTransportStats(long uid, int delay, int lost, int rxKBitRate) {
        }

        public void onRemoteVideoTransportStats(long uid, int delay, int lost, int rxKBitRate) {
        }

        public void onBGMPlayEnd(String path) {
        }
    }

    private final Context mContext;
    private final int mClientType;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<EventHandler> mHandlers = new CopyOnWriteArrayList<>();
    private final Map<Long, HYMVideoLayout> mRemoteViews = new HashMap<>();
    private final Set<String> mPlayingBgm = new HashSet<>();
    private EventHandler mEventHandler;
    private OnCompletion mOnCompletion;
    private HYLivePublisherConfig mConfig;
    private View mLocalView;
    private long mChannelId;
    private long mUid;
    private boolean mJoined;
    private boolean mPublishing;
    private boolean mMicEnabled = true;
    private boolean mVideoEnabled;
    private int mBgmVolume = 100;

    public HYInteractiveLiveProxy(Context context, int clientType) {
        mContext = context;
        mClientType = clientType;
    }

    public void init(View localView, HYLivePublisherConfig config) {
        mLocalView = localView;
        mConfig = config;
    }

    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }

    /** The one handler set last; it gets every event as the added handlers do. */
    public void setEventHandler(EventHandler handler) {
        mEventHandler = handler;
    }

    public void addEventHandler(EventHandler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeEventHandler(EventHandler handler) {
        mHandlers.remove(handler);
    }

    public void setOnCompletion(OnCompletion completion) {
        mOnCompletion = completion;
    }

    public synchronized void joinChannel(final long channelId, final long uid, int role, OnCompletion completion) {
        mChannelId = channelId;
        mUid = uid;
        mJoined = true;
        mOnCompletion = completion;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers()) {
                    handler.onJoinChannelSuccess(String.valueOf(channelId), uid);
                }
                OnCompletion done = mOnCompletion;
                if (done != null) {
                    done.onCompletion();
                }
            }
        });
    }

    /**
     * Joins for the given kind of live; the stand-in joins the same way for every kind.
     */
    public synchronized void joinChannel(final long channelId, final long uid, int role, OnCompletion completion,
                                         StreamController.LiveType liveType) {
        joinChannel(channelId, uid, role, completion);
    }

    public synchronized void leaveChannel() {
        if (!mJoined) {
            return;
        }
        mJoined = false;
        mPublishing = false;
        mRemoteViews.clear();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers()) {
                    handler.onLeaveChannel();
                }
            }
        });
    }

    public void leave() {
        leaveChannel();
    }

    public synchronized void release4() {
        mHandlers.clear();
        mEventHandler = null;
        mOnCompletion = null;
        mPlayingBgm.clear();
        mRemoteViews.clear();
    }

    public boolean isJoined() {
        return mJoined;
    }

    public synchronized void startPublish(final OnCompletion completion) {
        mPublishing = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers()) {
                    handler.onPublishLinkStatus(PublishLinkStatus.CONNECTED, PublishSuccessStatus.SUCCESS);
                }
                if (completion != null) {
                    completion.onCompletion();
                }
            }
        });
    }

    public boolean isPublishing() {
        return mPublishing;
    }

    public void setMicEnabled(boolean enabled) {
        mMicEnabled = enabled;
    }

    public boolean isMicEnabled() {
        return mMicEnabled;
    }

    public void setVideoEnabled(boolean enabled) {
        mVideoEnabled = enabled;
    }

    public boolean isVideoEnabled() {
        return mVideoEnabled;
    }

    public synchronized void setupRemoteVideo(long channelId, long uid, Context context, HYMVideoLayout layout) {
        mRemoteViews.put(uid, layout);
    }

    public synchronized void removeRemoteVideo(long channelId, long uid, HYMVideoLayout layout) {
        if (layout == null || mRemoteViews.get(uid) == layout) {
            mRemoteViews.remove(uid);
        }
    }

    public synchronized HYMVideoLayout getRemoteVideo(long uid) {
        return mRemoteViews.get(uid);
    }

    public void snapshot(final long uid, final OnSnapshotListener listener) {
        final HYMVideoLayout layout;
        synchronized (this) {
            layout = mRemoteViews.get(uid);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (layout != null && layout.getWidth() > 0 && layout.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                }
                if (listener != null) {
                    listener.onSnapshot(uid, bitmap);
                }
            }
        });
    }

    public synchronized boolean playBgm(String path) {
        return path != null && mPlayingBgm.add(path);
    }

    public synchronized void pauseBgm(String path) {
    }

    public synchronized void resumeBgm(String path) {
    }

    public void stopBgm(final String path) {
        boolean wasPlaying;
        synchronized (this) {
            wasPlaying = mPlayingBgm.remove(path);
        }
        if (wasPlaying) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (EventHandler handler : handlers()) {
                        handler.onBGMPlayEnd(path);
                    }
                }
            });
        }
    }

    public void setBgmVolume(int volume) {
        mBgmVolume = volume;
    }

    public int getBgmVolume() {
        return mBgmVolume;
    }

    public boolean playSoundEffect(String path) {
        return playBgm(path);
    }

    public void stopSoundEffect(String path) {
        stopBgm(path);
    }

    private List<EventHandler> handlers() {
        List<EventHandler> list = new java.util.ArrayList<>(mHandlers);
        EventHandler single = mEventHandler;
        if (single != null && !list.contains(single)) {
            list.add(0, single);
        }
        return list;
    }

    // Cloud stream tasks (the server-side mix and CDN forwarding of the link streams) run on the
    // engine's servers; the stand-in keeps only the switches.
    private boolean mCloudMixEnabled;
    private boolean mCloudTaskEnabled;

    public void setCloudMixEnabled(boolean enabled) {
        mCloudMixEnabled = enabled;
    }

    public void setCloudTaskEnabled(boolean enabled) {
        mCloudTaskEnabled = enabled;
    }

    public void modifyCloudStreamTask(String taskId, Map<String, String> params) {
    }

    public void updateForwardCdnTask(String streamName, String streamId, String latencyLevel, String cdnId) {
    }

    public void commitCloudStreamTask() {
    }
}
