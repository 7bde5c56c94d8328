/*
 * Adapts a live-streaming SDK's publisher and per-user players to a voice-chat style API covering
 * joining and leaving rooms, publishing, remote playback, cloud mixing and cross-room linking, and
 * fans the results out to registered EventHandler callbacks. Joining stores roomId and selfUid,
 * sets the stream state and notifies handlers synchronously. startPlay requires that join and
 * registers one player per anchor uid, which starts pure-audio link-mic playback once the stream
 * manager reports stream info. Publishing uses the config and stream name from setPublisherConfig,
 * then sends an asynchronous publish-info request whose reply supplies the name, uid and parameter
 * used to log the publisher in. Cross-room mode joins a second channel without replacing roomId,
 * and leaveRoom tears that link down before leaving the own room.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds on StreamController, which supplies the stream manager, the stream state read by
 * isJoined, startListening and the remote-publisher callbacks overridden below.
 */
public class HYVoiceChatProxy extends StreamController {
    private String logTag = "HYVoiceChatProxy";
    private String roomId;
    private HYLivePublisher publisher = null;
    /**
     * Becomes true only when the video channel reports ready in the listener set by
     * startPublishInternal, and false on stop. isPublishing, by contrast, is set as soon as a
     * publish request starts.
     */
    private boolean publishing = false;
    /**
     * Players are keyed by anchor uid, created in initSdk, and read or changed only under
     * playersLock in the methods of this class.
     */
    private Map<Long, HYLivePlayer> players = null;
    private final Object playersLock = new Object();
    /**
     * Set by joinRoom. startPlay refuses to run while it is 0, and it is the uid reported for
     * local capture volume and matched against cloud-mix inputs.
     */
    private long selfUid = 0;
    /**
     * crossRoomId and crossUid are set together by startCrossRoom. An empty room or a zero uid
     * means no link, and stopCrossRoomInternal resets both only after running its completion.
     */
    private String crossRoomId; // 主播跨房间房间号
    private long crossUid; // 主播跨房间时候uid
    /**
     * Holds the name passed to setPublisherConfig with "-src" appended, until a publish-info reply
     * replaces it with the server's name; stopPublish sets it to null.
     */
    private String streamName; // 推流name
    /**
     * publishUid and publishParam come only from publish-info replies and are passed to
     * publisher.login; publishParam must also be present before any cloud-mix update is sent.
     */
    private long publishUid; // 推流uid
    private String publishParam; // 推流参数
    private String lastStreamName = null; // 原始推流name（不含-src）
    /**
     * Marks that a publish was requested. The asynchronous replies in startPublishWithSource drop
     * themselves when stopPublish has cleared it in the meantime, and startCrossRoomInternal
     * starts publishing only while it is false.
     */
    private AtomicBoolean isPublishing = new AtomicBoolean(false);
    private final Object handlersLock = new Object();
    /**
     * Handlers are added and removed only under handlersLock. Dispatch copies them into
     * pendingHandlers or a local list under the lock and calls them outside it. A handler can then remove itself
     * during a callback, as the leave handler does, without disturbing the list being iterated.
     */
    private List<EventHandler> handlers = new ArrayList<>();
    /**
     * This is a scratch list shared by most dispatches; volume dispatches use a local list. It is filled, iterated and cleared within
     * one notification, so it is empty between notifications.
     */
    private List<EventHandler> pendingHandlers = new ArrayList<>();
    /**
     * Sent with each publish-info request. startCrossRoomInternal publishes on its own only for
     * role 1, and leaveRoom sets it to 2.
     */
    private int role = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventHandler leaveHandler;
    /**
     * Filled by setMiscInfo and sent with every publish-info request; keys are overwritten there
     * but never removed.
     */
    private Map<String, String> miscInfo = new HashMap<>();
    /**
     * Cloud-mix layout supplied by updateCloudMixParam. stopPublish sets both vectors to null, and
     * updateCloudMixParam assigns new ones before any refresh reads them.
     */
    Vector<MixMediaInput> mixMediaInputs = new Vector<>();
    Vector<MixResInput> mixResInputs = new Vector<>();
    private HYLivePublisherConfig publisherConfig = new HYLivePublisherConfig();
    private Object remoteUidsLock = new Object();
    /**
     * Boxed Long uids of remote publishers, used to drop duplicate join and leave events in
     * onPublishStarted and onStreamStopped.
     */
    private Vector remoteUids = new Vector(); // 所有的remoteUid
    // 初始化
    public HYVoiceChatProxy(Context context, int appId) {
        initSdk(context, appId);
    }

    /**
     * Starts the base class listening, then creates the single publisher and the empty player map
     * that later methods expect to be non-null.
     */
    private void initSdk(Context context, int appId) {
        super.startListening();
        publisher = HYLivePublisher.create();
        players = new HashMap<>();
    }
    // 获取sdk实例
    public Object getSdkInstance() {
        return HYSDK.getInstance();
    }
    /**
     * True only while the stream state is 5, the value setLiveRole(true) stores; any other state,
     * such as 20 from setLiveRole(false), reads as not joined.
     */
    public boolean isJoined() {
        return getStreamState() == 5;
    }
    // 设置直播权限
    private void setLiveRole(boolean hasRight) {
        setStreamState(hasRight ? 5 : 20);
    }
    // 返回selfUid
    long getSelfUid() {
        return selfUid;
    }

    // 添加回调
    public void addHandler(EventHandler handler) {
        YCLog.info(logTag, "addHandler handler=" + handler);
        synchronized (handlersLock) {
            handlers.add(handler);
        }
    }
    // 移除回调
    public void removeHandler(EventHandler handler) {
        YCLog.info(logTag, "removeHandler handler=" + handler);
        synchronized (handlersLock) {
            handlers.remove(handler);
        }
    }
    // 设置信息
    public void setMiscInfo(Map<String, String> miscInfo) {
        if (miscInfo == null) {
            YCLog.info(logTag, "setMiscInfo miscInfo is null !!");
            return;
        }
        YCLog.info(logTag, "setMiscInfo miscInfo=" + miscInfo.toString());
        for (Map.Entry<String, String> entry : miscInfo.entrySet()) {
            this.miscInfo.put(entry.getKey(), entry.getValue());
        }
    }
    /**
     * Wraps either a long uid or an int uid. Java overload rules choose the constructor, so a long
     * argument gives the long form and an int argument gives the int form.
     */
    public static class UserId {
        private int agoraUid;
        private long huyaUid;
        private boolean isHuyaUid;  // false: means agora uid

        public UserId(long uid) {
            isHuyaUid = true;
            huyaUid = uid;
        }

        public UserId(int uid) {
            isHuyaUid = false;
            agoraUid = uid;
        }

        public boolean equalsHuyaUid(long uid) {
            return equals(new UserId(uid));
        }

        public boolean equalsAgoraUid(int uid) {
            return equals(new UserId(uid));
        }

        /**
         * Two long-form ids compare their long values; any other pairing compares toIntUid
         * results, so new UserId(5L) equals new UserId(5) because 5 folds to 5.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            UserId userId = (UserId) obj;
            if (userId.isHuyaUid && isHuyaUid) {
                return userId.huyaUid == this.huyaUid;
            } else {
                return  userId.toIntUid() == this.toIntUid();
            }
        }

        /**
         * Mixes all three fields: the int uid times 31, plus the long uid folded into an int, the
         * sum times 31, plus 1 for the long form.
         */
        @Override
        public int hashCode() {
            int result = agoraUid * 31;
            result = (result + (int) (huyaUid ^ (huyaUid >>> 32))) * 31;
            return result + (isHuyaUid ? 1 : 0);
        }

        /**
         * Returns the int uid directly, or folds the long uid through hashLong.
         */
        public int toIntUid() {
            if(isHuyaUid) {
                return hashLong(huyaUid);
            }
            return agoraUid;
        }

        @Override
        public String toString() {
            return "UserId{" +
                    "mAgoraUid=" + agoraUid +
                    ", mUid=" + huyaUid +
                    ", mIsHuyaUid=" + isHuyaUid +
                    '}';
        }

        /**
         * Adds the sign-extended low 32 bits to the arithmetic high 32 bits and truncates. For
         * example 5 gives 5, 4294967301 (high 1, low 5) gives 6, and 4294967295 (low bits all
         * ones) gives -1.
         */
        static int hashLong(long value) {
            return (int) ((value << 32 >> 32) + (value >> 32));
        }
    }

    /**
     * Every callback has an empty body, so a subclass overrides only what it needs. Dispatch in
     * this class calls them synchronously on whatever thread produced the event.
     */
    public static abstract class EventHandler {
        public void onError(int err) {
        }

        public void onStatus(int status, int mediaType) {
        }

        public void onLocalVideoStats(LocalVideoStats video) {
        }

        public void onUserLeft(UserId uid) {
        }

        public void onUserJoin(UserId uid) {
        }

        public void onStopped() {
        }

        public void onReconnecting() {
        }

        public void onConnected() {
        }

        public void onLocalAudioVolume(int volume) {
        }

        public void onRemoteVideoState(UserId uid, int status) {
        }

        public void onUserStatus(UserId uid, int type, int status) {
        }

        public void onDisconnected() {
        }

        public void onUserMuteChanged(UserId huyaUid, boolean mute) {
        }

        public void onVideoRenderStart(UserId uid) {
        }

        // 回调改变角色
        public void onRoleChanged(int err) {
        }

        public void onJoinChannelSuccess(String channel, UserId userId) {
        }

        public void onLeaveChannel() {
        }

        /**
         * Dispatch here always sends a one-element array. An entry at or below 10 carries volume
         * 0, while totalVolume is the raw value.
         */
        public void onAudioVolume(AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {
        }
        public void onStreamInfo(String streamInfo) {
        }

        // 回调推流url
        public void onPublishUrl(String url, int mediaType) {
        }
    }

    /**
     * Both publish-listener paths that report these stats fill them with 1 and 1.
     */
    public static class LocalVideoStats {
        public int videoStatus;
        public int streamType;
    }

    public static class AudioVolumeInfo {
        public UserId uid;
        public int volume;
    }
    // 合流
    public static class MixMediaInput {
        public long userId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;

        @Override
        public String toString() {
            return "MixMediaInput{" +
                    "UserId=" + userId +
                    ", x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    ", zOrder=" + zOrder +
                    '}';
        }
    }

    /**
     * When the mix is built, the resource takes its content from url and is placed over the full
     * output frame at zOrder 0, as set in internalUpdateCloudMixParam.
     */
    public static class MixResInput {
        public String url;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;

        @Override
        public String toString() {
            return "MixResInput{" +
                    "url='" + url + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    ", zOrder=" + zOrder +
                    '}';
        }
    }

    /**
     * Methods here run it either synchronously or from a stream-manager reply, and some early
     * returns skip it.
     */
    public interface OnCompletion {
        void onComplete();
    }
    // 进入直播间
    private void enterRoom(String huyaRoomId, long uid, int videoState) {
        setLiveRole(true);
        setStreamState(videoState);
        joinChannel(huyaRoomId, uid);
    }
    // 离开信道
    private void leaveChannel() {
        YCLog.info(logTag, "leaveChannel");
        notifyLeaveChannel();
    }
    // 离开信道回调
    private void leaveChannelWrapper(Runnable callback) {
        if (leaveHandler != null) {
            removeHandler(leaveHandler);
        }
        leaveHandler = new EventHandler() {
            @Override
            public void onError(int err) {
                YCLog.info(logTag, "leaveChannelWrapper: onError");
                callback.run();
                removeHandler(this);
            }

            @Override
            public void onLeaveChannel() {
                YCLog.info(logTag, "leaveChannelWrapper: onLeaveChannel");
                callback.run();
                removeHandler(this);
            }
        };
        addHandler(leaveHandler);
        leaveChannel();
    }
    // 加入信道
    private void joinChannel(String roomId, long uid) {
        joinChannel(roomId, uid, false);
    }
    // 加入信道
    private void joinChannel(String roomId, long uid, boolean isPkRoom) {
        if (!isPkRoom) {
            this.roomId = roomId;
        }
        YCLog.info(logTag,"joinChannelHysdk roomId:" + roomId + ", isPkRoom:" + isPkRoom + " mgr:" + getStreamManager());
        if (getStreamManager() != null) {
            getStreamManager().joinRoom(String.valueOf(roomId));
        }
        notifyJoinChannel(String.valueOf(roomId), uid);
    }
    // 离开信道回调
    private void notifyLeaveChannel() {
        synchronized (handlersLock) {
            pendingHandlers.addAll(handlers);
        }
        YCLog.info(logTag, "huyaOnLeaveChannel handlers" + pendingHandlers);
        for (EventHandler handler : pendingHandlers) {
            handler.onLeaveChannel();
        }
        pendingHandlers.clear();
    }
    // 加入信道回调
    private void notifyJoinChannel(String roomId, long uid) {
        synchronized (handlersLock) {
            pendingHandlers.addAll(handlers);
        }
        YCLog.info(logTag, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + roomId + " handlers:" + pendingHandlers);
        for (EventHandler handler : pendingHandlers) {
            handler.onJoinChannelSuccess(roomId, new UserId(uid));
        }
        pendingHandlers.clear();
    }
    // 离开虎牙房间
    private void leaveHysdkRoom(String roomId) {
        YCLog.info(logTag,"leaveChannelHysdk roomId:" + roomId);
        if (getStreamManager() != null) {
            getStreamManager().leaveRoom(roomId);
        }
    }
    // 停直播
    private void stopPublishing() {
        publishing = false;
        publisher.stopPublishAudio();
        publisher.stopPublishVideo();
        publisher.stopPublishCloudMix();
        publisher.logOut();
    }
    // 开始拉指定baseUid的私有流
    private void startPlayPrivateStream(long baseUid, int lineId, String streamName) {
        releasePlayersByStream(streamName);

        HYLivePlayerConfig playerConfig = new HYLivePlayerConfig();
        playerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        playerConfig.setAnchorUid(baseUid);
        playerConfig.setCoderate(0);
        playerConfig.setLineId(lineId);
        playerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        playerConfig.setLoginModel(1);
        synchronized (playersLock) {
            HYLivePlayer player = players.get(baseUid);
            if (player != null) {
                player.setConfig(playerConfig);
                player.setPlayerListener(new HYLivePlayerListenerAdapter() {
                    @Override
                    public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType eventType) {
                        YCLog.info(logTag, "onPlayEvent, eventType=" + eventType);
                        if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            synchronized (handlersLock) {
                                pendingHandlers.addAll(handlers);
                            }
                            for (EventHandler handler : pendingHandlers) {
                                handler.onVideoRenderStart(new UserId(baseUid));
                            }
                            pendingHandlers.clear();
                        }
                    }

                    // Each handler gets its own array, carrying the uid the player reports rather
                    // than baseUid. For example, volume 8 is reported as 0 in the entry but as 8
                    // in the total.
                    @Override
                    public void onAudioRenderVolume(long uid, int volume) {
                        List<EventHandler> targets;
                        synchronized (handlersLock) {
                            targets = new ArrayList<>(handlers);
                        }
                        for (EventHandler handler : targets) {
                            AudioVolumeInfo audioVolumeInfo[] = new AudioVolumeInfo[1];
                            audioVolumeInfo[0] = new AudioVolumeInfo();
                            audioVolumeInfo[0].uid = new UserId(uid);
                            audioVolumeInfo[0].volume = volume > 10 ? volume : 0;
                            handler.onAudioVolume(audioVolumeInfo, volume);
                        }
                        targets.clear();
                    }
                });

                player.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO, "");
            }
        }
    }
    // 释放指定流名的player
    private void releasePlayersByStream(String streamName) {
        synchronized (playersLock) {
            List<Long> needRemovedUids = new ArrayList<Long>();
            for (Map.Entry<Long, HYLivePlayer> entry : players.entrySet()) {
                HYLivePlayer player = entry.getValue();
                if (streamName.equals(player.getStreamName())) {
                    needRemovedUids.add(entry.getKey());
                    entry.getValue().release();
                }
            }

            for (Long uid : needRemovedUids) {
                players.remove(uid);
            }
        }
    }
    // 打开音频
    public void enableAudio(boolean enabled) {
        if (TextUtils.isEmpty(roomId)) {
            YCLog.info(logTag, "enableAudio had not join huya room.");
            return;
        }
        if (enabled) {
            if(publisherConfig != null) {
                publisher.startPublishAudio();
            }
        } else {
            publisher.stopPublishAudio();
        }
    }
    // 设置麦克风音量
    public void setMicVolume(int volume) {
        if (publisher != null) {
            publisher.setMicVolume(volume);
        }
    }
    // mute其他人的音频
    public void muteRemoteAudio(int uid, boolean muted) {
        synchronized (playersLock) {
            HYLivePlayer player = players.get((long) uid);
            if (player != null) {
                player.setMute(muted);
            }
        }
    }
    // 用户加入
    @Override
    public void onPublishStarted(long uid) {
        YCLog.info(logTag, "onUserJoined uid:" + uid);
        if (remoteUids.contains(uid)) {
            return;
        }
        synchronized (remoteUidsLock) {
            remoteUids.add(uid);
        }
        synchronized (handlersLock) {
            pendingHandlers.addAll(handlers);
        }
        for (EventHandler handler : pendingHandlers) {
            handler.onUserJoin(new UserId(uid));
        }
        pendingHandlers.clear();
    }
    // 用户离开
    @Override
    public void onStreamStopped(long uid) {
        YCLog.info(logTag, "onUserOffline uid:" + uid);
        if (!remoteUids.contains(uid)) {
            return;
        }
        synchronized (remoteUidsLock) {
            // Removes the boxed Long element, which is the same type onPublishStarted stored.
            remoteUids.remove(Long.valueOf(uid));
        }

        synchronized (handlersLock) {
            pendingHandlers.addAll(handlers);
        }
        for (EventHandler handler : pendingHandlers) {
            handler.onUserLeft(new UserId(uid));
        }
        pendingHandlers.clear();
    }
    // 加入房间
    public void joinRoom(String roomId, long uid, int role, String apiHost, String apiPath,
                         String room, int roomType, OnCompletion completion) {
        this.roomId = roomId;
        selfUid = uid;
        this.role = role;
        YCLog.info(logTag, "join roomId:" + roomId+ " role:"+role);
        loadDynamicConfig();
        enterRoom(roomId, uid, 5);
        if (completion != null) {
            completion.onComplete();
        }
    }
    // 离开放房间
    public void leaveRoom() {
        YCLog.info(logTag, "leave roomId:" + roomId + " role:" + role);
        stopCrossRoomInternal(new OnCompletion() {
            @Override
            public void onComplete() {
                // An empty roomId means there is no room to leave, so a second leaveRoom only
                // releases players and resets role.
                if (!TextUtils.isEmpty(roomId)) {
                    stopPublish();
                    leaveHysdkRoom(roomId);
                    roomId = "";
                    leaveChannel();
                }
            }
        });
        stopAllPlayers();
        role = 2;
    }
    // 配置推流配置
    public void setPublisherConfig(String streamName, HYLivePublisherConfig config) {
        YCLog.info(logTag, "setPublisherConfig streamName:" + streamName + " config:" + config);
        this.streamName = streamName;
        if (!streamName.equals("")) {
            lastStreamName = this.streamName;
            this.streamName = this.streamName + "-src";
        }
        publisherConfig = config;
        if (publisherConfig == null) {
            publisherConfig = new HYLivePublisherConfig();
        }

        publisherConfig.setEnablePureAudioPublish(true);
        if (TextUtils.isEmpty(publisherConfig.getUrl())) {
            publisherConfig.setUrl("");
        }
        if (publisherConfig.isEnablePureAudioPublish() == false) {
            publisherConfig.setEnablePureAudioPublish(true);
        }
    }
    // 打开用麦克风音源开播
    public void startPublish(OnCompletion completion) {
        startPublishWithSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC, completion);
    }
    // 选择声音来源开播
    public void startPublishWithSource(HYConstant.PUBLISH_SOURCE source, OnCompletion completion) {
        publisherConfig.setAudioSource(source);
        YCLog.info(logTag, "startPublish Name:" + streamName + " config:" + publisherConfig);
        String url = publisherConfig.getUrl();
        String param = "";
        if (!url.equals("")) {
            param += ("&" + publisherConfig.getUrl().substring(publisherConfig.getUrl().indexOf("?") + 1));
        }
        
        if (null == getStreamManager()) {
            YCLog.info(logTag, "startPublish roomId:" + roomId + " getStreamManager() == null");
            return;
        }
        isPublishing.set(true);
        String crossRoomIdStr = "";
        if (!TextUtils.isEmpty(crossRoomId)) {
            crossRoomIdStr = crossRoomId;
        }
        // An unset crossRoomId is sent as "", together with the stored crossUid and the merged
        // miscInfo.
        getStreamManager().getPublishInfo(String.valueOf(roomId), streamName, param, publisherConfig.getCurCodeRate(), publisherConfig.getVideoWidth(), publisherConfig.getVideoHight(), role, crossRoomIdStr, crossUid, 0, miscInfo, new HYStreamManager.IGetPublishInfoCallBack() {
            @Override
            public void onSuccess(String streamName, long baseUid, String stramParam, int streamTypeResult, String tokenParam, Map<String, String> extra, Map<String, String> upStreamLevel, String transInfoToViewer) {
                YCLog.info(logTag, "startPublish getPublishInfo success streamType = " + streamTypeResult + ", streamName=" + streamName + " isPublishing:" + isPublishing);
                if (!isPublishing.get()) {
                    return;
                }

                // The server's stream name replaces the "-src" name and is the one later used for
                // login and for this user's own cloud-mix input.
                HYVoiceChatProxy.this.streamName = streamName;
                setLiveRole(true);

                publishUid = baseUid;
                publishParam = stramParam;
                startPublishInternal();
                if (completion != null) {
                    completion.onComplete();
                }
            }

            @Override
            public void onError(int rescode) {
                // This path starts publishing only while the isPublishing flag is set. It reuses the
                // streamName, publishUid and publishParam already stored, so the stream name is
                // the "-src" name from setPublisherConfig unless an earlier reply replaced it.
                YCLog.info(logTag, "startPublish getPublishInfo onError, use agora, rescode=" + rescode);
                if (!isPublishing.get()) {
                    return;
                }
                setLiveRole(true);
                startPublishInternal();
                if (completion != null) {
                    completion.onComplete();
                }
            }
        });
    }
    // 停直播
    public void stopPublish() {
        // Clears isPublishing first so that a publish-info reply still in flight is ignored.
        // Afterwards the stream name, lastStreamName, publishParam and both mix vectors are null,
        // so setPublisherConfig and a new publish-info reply are needed before cloud mixing is
        // sent again.
        isPublishing.set(false);
        YCLog.info(logTag, "stopPublish hysdk");
        publishing = false;
        publisher.stopPublishAudio();
        publisher.stopPublishVideo();
        publisher.stopPublishCloudMix();
        publisher.logOut();
        if (getStreamManager() != null) {
            getStreamManager().removePublishStream(getStreamState());
        }
        streamName = null;
        mixResInputs = null;
        mixMediaInputs = null;
        lastStreamName = null;
        publishParam = null;
    }
    // 推原始音频数据
    public boolean pushAudioData(byte[] data, long timestamp) {
        return publisher.pushRawAudioData(data, timestamp);
    }
    // 推20ms原始音频数据
    public boolean pushAudioData20ms(byte[] data, long timestamp) {
        return publisher.pushRawAudioData20ms(data, timestamp);
    }
    // 推编码后的音频数据
    public boolean pushEncodedAudioData(byte[] data, int pos, HYConstant.AUDIO_ENCODE_TYPE dataType, int timestamp) {
        return publisher.pushEncodedAudioData(data, pos, dataType, timestamp);
    }
    // 拉流播放
    public void startPlay(String huyaRoomId, long baseUid) {
        if (TextUtils.isEmpty(huyaRoomId) || baseUid == 0) {
            YCLog.info(logTag, "startPlay invalid roomId:" + huyaRoomId + " uid:" + baseUid);
            return;
        }

        if (TextUtils.isEmpty(this.roomId) || selfUid == 0) {
            YCLog.info(logTag, "startPlay error: must call join first roomId" + huyaRoomId + " uid:" + baseUid);
            return;
        }
        startPlayInternal(huyaRoomId, baseUid);
    }
    // 内部拉流播放
    private void startPlayInternal(String huyaRoomId, long baseUid) {
        HYPlayerInitParam initParam = new HYPlayerInitParam();
        initParam.enableAudioMode = true;
        initParam.enableHardwareDecoder = false;
        initParam.enableHevcHardwareDecoder = false;
        initParam.viewType = HYConstant.PlayerViewType.TextureView;
        HYLivePlayer player = HYLivePlayer.create(initParam);
        synchronized (playersLock) {
            HYLivePlayer oldPlayer = players.remove(baseUid);
            if (oldPlayer != null) {
                oldPlayer.stopPlay();
                oldPlayer.release();
            }
            players.put(baseUid, player);
            YCLog.info(logTag, "huyaStartPlay roomId:" + huyaRoomId + " uid:" + baseUid + " mgr:" + getStreamManager());
            if (getStreamManager() != null) {
                getStreamManager().findStreamInfo(String.valueOf(huyaRoomId), baseUid, 1, 4, -1, true, new HYStreamManager.IGetStreamInfoCallBack() {
                    @Override
                    public void onStreamInfoFound(HYStreamManager.PlayConfig config) {
                        YCLog.info(logTag, "huyaStartPlay startPlayPrivateStream config:" + config);
                        startPlayPrivateStream(config.uid, config.lineId, config.streamName);
                    }
                });
            }
        }
    }
    // 停播
    public void stopPlay(String huyaRoomId, long baseUid) {
        stopPlayer(huyaRoomId, baseUid);
        onPlayStopped(huyaRoomId, baseUid);
    }
    // 内部停播
    private void stopPlayer(String huyaRoomId, long baseUid) {
        synchronized (playersLock) {
            HYLivePlayer player = players.get(baseUid);
            YCLog.info(logTag, "huyaStopPlay roomId:" + huyaRoomId + " uid:" + baseUid + " player:" + player);
            if (player != null) {
                player.stopPlay();
                player.release();
                players.remove(baseUid);
            }
            if (getStreamManager() != null) {
                getStreamManager().cancelFindStreamInfo(String.valueOf(huyaRoomId), baseUid);
            }
        }
    }
    // 停止所有播放器
    private void stopAllPlayers() {
        YCLog.info(logTag, "stopAllPlayer");
        synchronized (playersLock) {
            for (Map.Entry<Long, HYLivePlayer> entry : players.entrySet()) {
                entry.getValue().release();
            }
            players.clear();
        }
    }
    private void onPlayStopped(String huyaRoomId, long baseUid) {
    }
    // 更新合流
    private void internalUpdateCloudMixParam() {
        Vector<HYConstant.cloudMixMediaInputInfo> inputInfos = new Vector<>();
        for (MixMediaInput mediaInput : mixMediaInputs) {
            HYConstant.CloudMixPosInfo posInfo = new HYConstant.CloudMixPosInfo();
            posInfo.left = mediaInput.x;
            posInfo.top = mediaInput.y;
            posInfo.right = mediaInput.x + mediaInput.width;
            posInfo.bottom = mediaInput.y + mediaInput.height;
            HYConstant.cloudMixMediaInputInfo inputInfo = new HYConstant.cloudMixMediaInputInfo();
            inputInfo.anchorUid = mediaInput.userId;
            inputInfo.tPutPos = posInfo;
            inputInfo.zOrder = mediaInput.zOrder;
            inputInfo.model = 0;
            inputInfo.scaleModel = HYConstant.cloudMixMediaInputInfo.scaleType.aspectFill;
            inputInfo.isCrop = false;
            //自己的用这个
            if (mediaInput.userId == selfUid) {
                inputInfo.streamName = streamName;
            } else {
                inputInfo.streamName = getStreamManager().getStreamName(inputInfo.anchorUid);
            }
            inputInfos.add(inputInfo);
        }
        
        // Output size, bitrate and frame rate follow publisherConfig, while audio is fixed at
        // 44100 Hz with two channels.
        HYConstant.CloudMixOutputInfo outputInfo = new HYConstant.CloudMixOutputInfo();
        outputInfo.width = publisherConfig.getVideoWidth();
        outputInfo.height = publisherConfig.getVideoHight();
        outputInfo.bitrate = publisherConfig.getCurCodeRate();
        outputInfo.frameRate = publisherConfig.getVideoFPS();
        outputInfo.videoCodeType = 1;
        outputInfo.audioSampleRate = 44100;
        outputInfo.audioChannels = 2;
        outputInfo.audioChannelLayout = 2;

        Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfos = new Vector<>();
        // Each resource image takes its content from url, or "" when url is null, and covers the
        // whole output frame.
        for (MixResInput mixResInput : mixResInputs) {
            HYConstant.cloudMixResourceInputInfo resourceInfo = new HYConstant.cloudMixResourceInputInfo();
            resourceInfo.tPutPos.left = 0;
            resourceInfo.tPutPos.top = 0;
            resourceInfo.tPutPos.right = publisherConfig.getVideoWidth();
            resourceInfo.tPutPos.bottom = publisherConfig.getVideoHight();
            resourceInfo.resourceType = HYConstant.ResourceType.image.getValue();
            resourceInfo.isCrop = false;
            resourceInfo.zOrder = 0;
            resourceInfo.content = mixResInput.url != null ? mixResInput.url : "";
            resourceInfo.sName = "";
            resourceInputInfos.add(resourceInfo);
        }
        // The CDN target is the plain name from setPublisherConfig plus the publish parameter, so
        // "room1" and "k=v" give "room1?k=v"; the mix itself is published under streamName.
        String publishUrl = lastStreamName + "?" + publishParam;
        HYConstant.CloudMixCdnInfo cdnInfo = new HYConstant.CloudMixCdnInfo(publishParam, lastStreamName);
        publisher.updatePublishCloudMix(String.valueOf(roomId), streamName, publishUrl, HYConstant.CloudMixType.smooth, inputInfos, resourceInputInfos, cdnInfo, outputInfo);
    }
    // 刷新合流
    private void refreshCloudMixParam() {
        YCLog.info(logTag, "internalUpdateCloudMixParam roomId:" + roomId + " mediaInput:"  + mixMediaInputs +
                " resInput:" + mixResInputs + " Name:" + lastStreamName + " param:" + publishParam);
        internalUpdateCloudMixParam();
    }
    // 更新合流参数
    public void updateCloudMixParam(Vector<MixMediaInput> mediaInput, Vector<MixResInput> resInput) {
        YCLog.info(logTag, "updateCloudMixParam roomId:" + roomId + " Name:" + lastStreamName
                + " param:" + publishParam + " mediaInput:" + mediaInput + " resInput:" + resInput);
        if (mediaInput == null || mediaInput.isEmpty()) {
            return;
        }
        mixMediaInputs = mediaInput;
        mixResInputs = resInput;

        if (lastStreamName == null || publishParam == null) {
            return;
        }
        refreshCloudMixParam();
    }
    // 停止合流
    public void stopCloudMix() {
        publisher.stopPublishCloudMix();
    }
    // 停止跨房间
    public void stopCrossRoom() {
        YCLog.info(logTag, "stopCrossRoom:" + crossRoomId + " crossUid:" + crossUid);
        stopCrossRoomInternal(new OnCompletion() {
            @Override
            public void onComplete() {
                YCLog.info(logTag, "stopCrossRoom completion roomId:" + crossRoomId + " crossUid:" + crossUid);
            }
        });
    }
    // 停止跨房间
    private void stopCrossRoomInternal(OnCompletion completion) {
        YCLog.info(logTag, "internalStopCrossRoom:" + crossRoomId + " crossUid:" + crossUid);
        if (TextUtils.isEmpty(crossRoomId) || crossUid == 0) {
            if (completion != null) {
                completion.onComplete();
            }
            return;
        }

        stopPlay(crossRoomId, crossUid);
        leaveHysdkRoom(crossRoomId);
        notifyLeaveChannel();
        notifyJoinChannel(String.valueOf(roomId), selfUid);
        if (completion != null) {
            completion.onComplete();
        }
        crossRoomId = "";
        crossUid = 0;
    }
    // 开启跨房间
    public void startCrossRoom(String crossRoomId, long crossUid, int role, OnCompletion completion) {
        if (TextUtils.equals(this.crossRoomId, crossRoomId) || TextUtils.isEmpty(crossRoomId) || crossUid == 0) {
            YCLog.info(logTag, "startCrossRoom error crossRoomId:" + crossRoomId);
            return;
        }
        this.crossUid = crossUid;
        this.crossRoomId = crossRoomId;
        this.role = role;
        String targetRoomId = String.valueOf(crossRoomId);
        String selfRoomId = String.valueOf(roomId);
        YCLog.info(logTag, "startCrossRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId);
        if (null == getStreamManager()) {
            YCLog.info(logTag, "startCrossRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId + " getStreamManager() == null");
            return;
        }

        String param = "";
        // Uses the same URL-query parameter rule as startPublishWithSource.
        if (!publisherConfig.getUrl().equals("")) {
            param += ("&" + publisherConfig.getUrl().substring(publisherConfig.getUrl().indexOf("?") + 1));
        }

        getStreamManager().getPublishInfo(selfRoomId, streamName != null ? streamName : "",
                param, publisherConfig.getCurCodeRate(), publisherConfig.getVideoWidth(), publisherConfig.getVideoHight(),
                role, targetRoomId, this.crossUid, 0, miscInfo, new HYStreamManager.IGetPublishInfoCallBack() {
            @Override
            public void onSuccess(String streamName, long uid, String param, int streamTypeResult, String tokenParam, Map<String, String> extra, Map<String, String> upStreamLevel, String transInfoToViewer) {
                YCLog.info(logTag, "startCrossRoom getPublishInfo success streamType:" + streamTypeResult +" streamName=" + streamName + " isPublishing:" + isPublishing);
                HYVoiceChatProxy.this.streamName = streamName;
                publishUid = uid;
                publishParam = param;
                startCrossRoomAsRole(streamTypeResult, role);
                if (completion != null) {
                    completion.onComplete();
                }
            }

            @Override
            public void onError(int rescode) {
                // Joins the cross channel with the values already stored, passing 5 as the stream
                // type.
                YCLog.info(logTag, "startCrossRoom getPublishInfo onError use agora rescode:" + rescode);
                startCrossRoomAsRole(5, role);
                if (completion != null) {
                    completion.onComplete();
                }
            }
        });
    }
    // 开启并改变角色
    private void startCrossRoomAsRole(int streamType, int role) {
        startCrossRoomInternal(role, crossRoomId, crossUid);
    }
    // 内部开启跨房间
    private void startCrossRoomInternal(int role, String crossRoomId, long crossUid) {
        YCLog.info(logTag, "huyaStartCrossRoom role:" + role + " crossRoomId:" + crossRoomId + " isPublishing:" + isPublishing.get());
        joinChannel(crossRoomId, crossUid, true);
        if (role == 1 && !isPublishing.get() && hasPublisher()) {
            startPublishInternal();
        }
    }
    public boolean hasPublisher() {
        return publisher != null;
    }
    // 内部开播
    private void startPublishInternal() {
        YCLog.info(logTag, "internalStartPublish fps = " + publisherConfig.getVideoFPS() + ", bitrate=" + publisherConfig.getCurCodeRate());
        publisher.setConfig(publisherConfig);
        publisher.login(streamName, publishUid, publishParam, "");
        publisher.setPublishListener(new HYLivePublishListenerAdapter() {
            // Counts capture-volume callbacks for this listener only; each startPublishInternal
            // call installs a fresh listener, so counting restarts at 0.
            private int captureCount = 0;

            @Override
            public void onVideoPublishReady(int status) {
                YCLog.info(logTag, "onVideoPublishReady status = " + status);
                // The video channel is configured, and start publishing the stream.
                publisher.startPublishVideo();
                publishing = true;
                synchronized (handlersLock) {
                    pendingHandlers.addAll(handlers);
                }
                YCLog.info(logTag, "onVideoPublishReady onLocalVideoStats handlers:" + pendingHandlers);
                for (EventHandler handler : pendingHandlers) {
                    LocalVideoStats localVideoStats = new LocalVideoStats();
                    localVideoStats.videoStatus = 1;
                    localVideoStats.streamType = 1;
                    handler.onLocalVideoStats(localVideoStats);
                }
                pendingHandlers.clear();
            }

            @Override
            public void onAudioPublishReady(int status) {
                YCLog.info(logTag, "onAudioPublishReady status = " + status);
                // The audio channel is configured, and start publishing the stream.
                publisher.startPublishAudio();
            }

            @Override
            public void onVideoPublishStatus(int status) {
                YCLog.info(logTag, "onVideoPublishStatus status = " + status);
                // Status 1 repeats the local video stats and also reports the configured URL with
                // media type 0.
                if (status == 1) {
                    synchronized (handlersLock) {
                        pendingHandlers.addAll(handlers);
                    }
                    YCLog.info(logTag, "onVideoPublishReady onLocalVideoStats handlers:" + pendingHandlers);
                    for (EventHandler handler : pendingHandlers) {
                        LocalVideoStats localVideoStats = new LocalVideoStats();
                        localVideoStats.videoStatus = 1;
                        localVideoStats.streamType = 1;
                        handler.onLocalVideoStats(localVideoStats);
                        handler.onPublishUrl(publisherConfig.getUrl(), 0);
                    }
                    pendingHandlers.clear();
                }
            }

            @Override
            public void onAudioPublishStatus(int status) {
                YCLog.info(logTag, "onAudioPublishStatus status = " + status);
            }


            @Override
            public void onAudioCaptureVolume(int volume) {
                captureCount ++;
                // 每50次回调分发一次
                if (captureCount % 50 != 0) {
                    return;
                }
                // Only the 50th, 100th and later multiples reach this point. The entry's uid is
                // selfUid, and volume 8 reads as 0 in the entry while the total and
                // onLocalAudioVolume get 8.
                List<EventHandler> targets;
                synchronized (handlersLock) {
                    targets = new ArrayList<>(handlers);
                }
                for (EventHandler handler : targets) {
                    AudioVolumeInfo audioVolumeInfo[] = new AudioVolumeInfo[1];
                    audioVolumeInfo[0] = new AudioVolumeInfo();
                    audioVolumeInfo[0].uid = new UserId(selfUid);
                    audioVolumeInfo[0].volume = volume > 10 ? volume : 0;
                    handler.onAudioVolume(audioVolumeInfo, volume);
                    handler.onLocalAudioVolume(volume);
                }
                targets.clear();
            }

        });
    }

    @Override
    protected void onStreamInfo(String streamInfo, int linkMicType) {

    }

    @Override
    protected void onStreamNotice(String notice) {

    }

    @Override
    protected void onStreamEvent(int streamType, String tipMsg, Vector<String> streamNames) {

    }

    /**
     * Being non-static, each instance also holds a reference to its enclosing proxy, besides the
     * context and layout it stores.
     */
    class VideoLayout {
        Context context;
        HYMVideoLayout layout;
        VideoLayout(Context context, HYMVideoLayout layout) {
            this.context = context;
            this.layout = layout;
        }
    }
}
