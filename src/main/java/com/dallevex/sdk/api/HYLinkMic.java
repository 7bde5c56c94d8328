/*
 * Plays several named streams at once, with one HYLivePlayer per stream name kept in mPlayerMap.
 * startPlay creates and starts players only for names not yet present, then sends one start
 * request listing just those names with their generated stream ids. stopPlay releases every player
 * and sends a stop request. stopPlayOneStream releases one player and sends the stop request only
 * when the last one is gone. Each map access holds mLock, and setConfig must come before
 * startPlay.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HYLinkMic {
    private static final String TAG = "HYSDK/HYLinkMic";
    private HYPlayerInitParam mInitParam;
    private HYLivePlayerConfig mConfig;
    /**
     * Keyed by stream name, with at most one player per name.
     */
    private Map<String, HYLivePlayer> mPlayerMap = new HashMap<>();
    /**
     * A no-op default, so it can be called before any caller-supplied listener replaces it.
     */
    private HYLinkMicListener mLinkMicListener = new HYLinkMicListener() {
        @Override
        public void onLivePlayerCreated(String streamName, HYLivePlayer livePlayer) {
        }
    };
    private final Object mLock = new Object();
    /**
     * Includes hashCode so that log lines from different instances can be told apart.
     */
    private String mDescription = "";

    public static HYLinkMic create(HYPlayerInitParam initParam) {
      return new HYLinkMic(initParam);
    }

    public void release() {
        stopPlay();
        YCLog.info(TAG, "release" + mDescription);
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    public void startPlay(String[] streams, int roomId, HYLinkMicListener listener, String appId) {
        // Without a config nothing starts, and the failure is only logged.
        if (mConfig == null) {
            YCLog.error(TAG, "startPlay config is null");
            return;
        }
        // A null appId becomes empty, so the players and the request always get a non-null value.
        if (appId == null) {
            appId = "";
        }
        YCLog.info(TAG, "startPlay useCase:" + roomId + ", streamSize:" +
                (streams != null ? streams.length : 0) + " appSysName: " + appId + mDescription);
        ArrayList<HYLivePlayer> startPlayList = new ArrayList<>();
        Map<String, Long> startPlayMap = new HashMap<>();
        synchronized (mLock) {
            for (String streamName : streams) {
                // Example: with {a} already in the map and streams [a,b], only b gets a player,
                // and the request map is {b: id}. A repeated name in the array is skipped once its
                // first occurrence is added.
                if (!mPlayerMap.containsKey(streamName)) {
                    HYLivePlayer livePlayer = HYLivePlayer.create(mInitParam);
                    startPlayList.add(livePlayer);
                    long streamId = HYMedia.getInstance().generateStreamId(streamName, 0);
                    livePlayer.setStreamName(streamName);
                    livePlayer.setAppSysName(appId);
                    livePlayer.setStreamId(streamId);
                    livePlayer.setConfig(mConfig);
                    livePlayer.startMediaPlayer();
                    mPlayerMap.put(streamName, livePlayer);
                    startPlayMap.put(streamName, streamId);
                    // The listener is replaced only when a new player is created, and it is kept
                    // for later calls that pass null.
                    if (listener != null) {
                        this.mLinkMicListener = listener;
                    }
                    if (mLinkMicListener != null) {
                        mLinkMicListener.onLivePlayerCreated(streamName, livePlayer);
                    }
                }
            }
            // No request is sent when nothing is new. The request carries only the new names, plus
            // the config's coderate multiplied by 1000.
            if (startPlayList.size() > 0) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(0, startPlayMap, roomId,
                        mConfig.getCoderate() * 1000, mConfig.getClientType(), appId,
                        mConfig.getCodecType().ordinal()));
                // The play flag is set only after the start request has been sent.
                for (HYLivePlayer livePlayer : startPlayList) {
                    livePlayer.updatePlayFlag(true);
                }
            }
        }
    }

    /**
     * Sends the stop request even when the map is already empty.
     */
    public void stopPlay() {
        synchronized (mLock) {
            YCLog.info(TAG, "stopPlay, size : " + mPlayerMap.size() + mDescription);
            for (HYLivePlayer livePlayer : mPlayerMap.values()) {
                livePlayer.release();
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(0));
            mPlayerMap.clear();
        }
    }

    public void muteAudio(String streamName, boolean mute) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer livePlayer = mPlayerMap.get(streamName);
                livePlayer.setMute(mute);
                YCLog.info(TAG, "muteAudio streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                YCLog.warn(TAG, "muteAudio error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    public void stopPlayOneStream(String streamName) {
        synchronized (mLock) {
            // An unknown name only logs a warning.
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer livePlayer = mPlayerMap.get(streamName);
                livePlayer.release();
                mPlayerMap.remove(streamName);
                YCLog.info(TAG, "stopPlayOneStream streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
                // The stop request goes out only when the last stream is removed; the other
                // players keep playing.
                if (mPlayerMap.isEmpty()) {
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(0));
                }
            } else {
                YCLog.warn(TAG, "stopPlay error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    /**
     * Private; instances come only from create.
     */
    private HYLinkMic(HYPlayerInitParam initParam) {
        mDescription = " HYLinkMic@" + hashCode();
        mInitParam = initParam;
        YCLog.info(TAG, "constructor: " + mDescription);
    }

    @Override
    protected void finalize() {
        YCLog.info(TAG, "deconstructor: " + mDescription);
    }
}
