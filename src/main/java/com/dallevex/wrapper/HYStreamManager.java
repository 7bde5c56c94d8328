/*
 * Keeps a per-room cache of stream lists fetched from a stream management client and
 * reference-counts joins to each room. From that cache it resolves play URLs, bit-rate gears and
 * H.265 eligibility for an anchor, and holds pending lookups (filters) that are served once
 * matching stream info arrives. joinRoom creates or bumps a RoomInfo and requests the room's
 * streams; the response stores the list, joins the room's group, notifies StreamListeners and then
 * runs onUpdateLine to serve waiting filters. Push messages from the client reach messageHandler
 * on the main looper and update the same RoomInfo objects the same way. roomInfoMap, its RoomInfo
 * fields, abtestOexpMap and liveId are shared across these paths, mostly under roomLock, while
 * listeners are guarded by listenerLock; the publish-side methods instead wrap one-shot client
 * requests and keep only the last publish result.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.streamManage.ISMCallback;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class HYStreamManager {
    /**
     * Lazily created singleton, assigned only inside getInstance under the class lock; it is
     * public, so it can also be read directly.
     */
    public static   HYStreamManager      instance         = null;
    /**
     * Handed to onError or onChangeError by every request method here when
     * SignalClient.getLinkStatus() is anything other than 4, before any request reaches the
     * client.
     */
    public static   int               notConnectedCode = -999;
    /**
     * Held for compound updates of roomInfoMap and the RoomInfo fields, for every access to
     * abtestOexpMap, and for reads of liveId in getLiveId.
     */
    private      final Object                  roomLock           = new Object();
    /**
     * Held by addStreamListener and removeStreamListener and for the whole of each notification
     * loop, so listener callbacks run while this lock is held.
     */
    private      final Object                  listenerLock       = new Object();
    /**
     * Room id to RoomInfo; a ConcurrentHashMap, so iterateLocalStreamInfo, getStreamName and the
     * handler can read it without taking roomLock.
     */
    private      Map<String, RoomInfo>         roomInfoMap;

    /**
     * Inner class, with a single instance held in publishConfig; it is filled by a successful
     * getPublishInfo and read back by removePublishStream.
     */
    public class PublishConfig {
        public String roomId;
        public String streamName;
        public String srcStreamName;
        public long   sequence;
        public int    streamType;
        public String additionalParam;
        public Map<String, String> abtestConfig; //新ab实验内容
        public String abtestOexp;
        public PublishConfig(){
            abtestConfig = new HashMap<String, String>();
        }
    }

    /**
     * One candidate playback target, built by iterateLocalStreamInfo for each stream, line and
     * bit-rate entry and handed to IterateCallBack and then IGetStreamInfoCallBack.
     */
    public class PlayConfig {
        public String              roomId;
        public String              streamName;
        public String              codecType;
        public long                streamId;
        public int                 lineId;
        public int                 bitRate;
        public int                 hardDecode;
        public String              playUrl;
        public long                uid;
        public int                 property;
        /**
         * Stays the empty map from the constructor unless client.getLocalPlayInfo returns a
         * result, in which case it is replaced by that result's map.
         */
        public Map<Integer, HYLivePlayer.HyStreamMessage> streamMsgs;

        public PlayConfig(){
            streamMsgs = new HashMap<Integer, HYLivePlayer.HyStreamMessage>();
        }

        @Override
        public String toString() {
            return "PlayConfig{" +
                    "roomId='" + roomId + '\'' +
                    ", streamName='" + streamName + '\'' +
                    ", codecType='" + codecType + '\'' +
                    ", streamID=" + streamId +
                    ", lindId=" + lineId +
                    ", bitRate=" + bitRate +
                    ", hardDecode=" + hardDecode +
                    ", playUrl='" + playUrl + '\'' +
                    ", uid=" + uid +
                    ", property=" + property +
                    ", streamMsg=" + streamMsgs +
                    '}';
        }
    }

    /**
     * One quality gear, built by getLineAndBitrates from each bit-rate entry of a line;
     * hevcSupport is copied from the line, not from the entry.
     */
    public static class GearInfo {
        public int    width;
        public int    height;
        public int    bitRate;
        public int    hevcBitRate;
        public int    hevcSupport;
        public String displayName;
        public String busiGearIndex;
        public String additionalParam;
        @Override
        public String toString() {
            return "GearInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", bitRate=" + bitRate +
                    ", hevcBitrate=" + hevcBitRate +
                    ", isHevcSupport=" + hevcSupport +
                    ", disPlayName=" + displayName +
                    ", busiGearIndex=" + busiGearIndex +
                    ", additionalParam=" + additionalParam +
                    '}';
        }
    }

    /**
     * Callbacks fired from the joinRoom response and from messageHandler, always while
     * listenerLock is held.
     */
    public interface StreamListener {
        void onStreamInfoList(String roomId);
        void onStreamArrive(String roomId, long uid);
        void onStreamLeave(String roomId, long uid);
        void onMediaChangeUpStream(final int streamType, final String strUpUrl, final Vector<String> vIps);
        void onStreamError(final String roomId, final int resCode);
    }

    public interface IGetStreamInfoCallBack {
        void onStreamInfoFound(PlayConfig playConfig);
    }

    /**
     * Receives the resolved playback info; each find* method calls it only on the path where it
     * then returns true.
     */
    interface PlayBackInfoListener {
        void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo);
    }

    public interface IGetPublishInfoCallBack {
        void onSuccess(String realUrl, long sequence, String strParam, int streamType, String strUpUrl, Map<String,
                String> strMiscInfo, Map<String, String> abtestConfig, String abtestOexp);
        void onError(int resCode);
    }

    public interface IGetBlockThresholdInfoCallBack {
        void onSuccess(SMObject.BlockThresholdInfo blockThresholdInfo);
        void onError(int resCode);
    }

    public interface IChangeMediaUpStreamCallBack {
        void onChangeSuccess(int streamType, String strUpUrl, Vector<String> vIps, int TLL, Map<String, String> strMiscInfo);
        void onChangeRedirect(int streamType, String strUpUrl, Vector<String> vIps, int TLL, Map<String, String> strMiscInfo);
        void onChangeError(int resCode);
        void onTllChange(int TLL);
        void onNoChange();
    }

    public interface IGetMcStreamNameCallBack {
        void onSuccess(String strSrcStreamName, String strMutualStreamName, String strMixStreamName);
        void onError(int resCode);
    }

    /**
     * Returning true stops iterateLocalStreamInfo at once and makes it return true.
     */
    public interface IterateCallBack {
        boolean onPlayConfig(HYStreamManager.PlayConfig playConfig);
    }

    static final int NO_VALUE = -1;
    static final int VALUE_ONE = 1;
    static final int VALUE_TWO = 2;

    /**
     * Plain ArrayList: all access goes through listenerLock. The same listener can be added twice,
     * and remove drops only its first occurrence.
     */
    private List<StreamListener> listeners     = new ArrayList<>();

    /**
     * Overwritten on every successful getPublishInfo, so it holds the last publish only, whatever
     * its room.
     */
    private PublishConfig             publishConfig;


    private String  logTag = "HYStreamManager";
    /**
     * Created once in the constructor; every server request and local play-info lookup here goes
     * through it.
     */
    private streamManagementClient client  = null;

    /**
     * Overwritten by each successful join response and by parseStreamInfo, for whichever room they
     * concern, and reset to 0 by any leaveRoom call, so it holds the most recent value rather than
     * one per room.
     */
    public long   liveId           = 0;
    /**
     * When true, isSupportH265 returns false before looking at any stream info; leaveRoom resets
     * it to false.
     */
    public boolean forceH264 = false;

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from both constructing
     * it.
     */
    public static HYStreamManager getInstance() {
        if(instance == null) {
            synchronized (HYStreamManager.class) {
                if(instance == null) {
                    instance = new HYStreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private: instances come only from getInstance.
     */
    private HYStreamManager() {
        roomInfoMap = new ConcurrentHashMap<>();
        client = streamManagementClient.create();
        publishConfig = new PublishConfig();
        // messageHandler is already set at this point, even though it is declared at the end of
        // the class, because field initializers run before the constructor body; registering it is
        // what routes the client's push messages to handleMessage.
        client.addPushMsgHandler(messageHandler);
    }

    /**
     * Per-room cache entry. streamInfoList feeds iterateLocalStreamInfo, getStreamName and the
     * push handler; schedulingInfoList feeds the gear, URL and H.265 lookups. refCount counts
     * joinRoom calls not yet matched by leaveRoom. filters holds pending findStreamInfo lookups
     * keyed by uid, so each uid has at most one pending filter per room.
     */
    class RoomInfo {
        SMObject.StreamInfoList streamInfoList;
        SMObject.StreamInfoList schedulingInfoList;

        Map<Long, HYStreamManager.StreamInfoFilter> filters = new ConcurrentHashMap<Long, HYStreamManager.StreamInfoFilter>();
        long                           refCount;

        RoomInfo(SMObject.StreamInfoList streamInfoList, long refCount) {
            this.streamInfoList = streamInfoList;
            // Both slots start as the same object; a non-default-mode join response later sets
            // only schedulingInfoList.
            this.schedulingInfoList = streamInfoList;
            this.refCount = refCount;
        }
    }

    /**
     * Criteria for a stream lookup: an empty roomId or a field left at -1 acts as a wildcard for
     * that criterion.
     */
    class StreamInfoFilter {
        long    uid        = -1;
        String  roomId     = "";
        int     property   = -1;
        int    lineId     = -1;
        int    bitrate    = -1;
        IGetStreamInfoCallBack     callback;

        StreamInfoFilter(String roomId, long uid, int property, int lineId, int bitrate, IGetStreamInfoCallBack callback) {
                this.roomId = roomId;
                this.uid = uid;
                this.property = property;
                this.lineId = lineId;
                this.bitrate = bitrate;
                this.callback = callback;
        }

        @Override
        public String toString() {
            return "StreamInfoFilter{" +
                    "mRoomId=" + roomId +
                    ", mUid=" + uid +
                    ", mProperty=" + property +
                    ", mLineId=" + lineId +
                    ", mBitrate=" + bitrate +
                    ", mCallback=" + callback +
                    '}';
        }

        boolean matches(String roomId, long uid, int property, int lineId, int bitrate) {
            boolean isRoomIdMatch = isRoomIdMatch(roomId);
            boolean isUidMatch = isUidMatch(uid);
            boolean isPropertyMatch = isPropertyMatch(property);
            boolean isLineIdMatch = isLineIdMatch(lineId);
            boolean isBitrateMatch = isBitrateMatch(bitrate);

            YCLog.info(logTag, " isRoomIdMatch:" + isRoomIdMatch +
                    " isUidMatch:" + isUidMatch +
                    " isPropertyMatch:" + isPropertyMatch +
                    " isLineIdMatch:" + isLineIdMatch +
                    " isBitrateMatch:" + isBitrateMatch);

            return isRoomIdMatch && isUidMatch && isPropertyMatch && isLineIdMatch && isBitrateMatch;
        }

        private boolean isRoomIdMatch(String roomId) {
            // TextUtils.isEmpty is true for null as well as "", so both act as a wildcard.
            if (TextUtils.isEmpty(this.roomId)) {
                return true;
            }
            return TextUtils.equals(this.roomId, roomId);
        }

        private boolean isUidMatch(long uid) {
            return this.uid == -1 || this.uid == uid;
        }

        /**
         * property is widened from int to long here; the comparison is unaffected.
         */
        private boolean isPropertyMatch(long property) {
            return this.property == -1 || this.property == property;
        }

        private boolean isLineIdMatch(long lineId) {
            return this.lineId == -1 || this.lineId == lineId;
        }

        private boolean isBitrateMatch(int bitrate) {
            return this.bitrate == -1 || this.bitrate == bitrate;
        }
    }

    /**
     * Listeners can register before any room is joined; they will receive events for every room.
     */
    public void addStreamListener(StreamListener listener) {
        YCLog.info(logTag,"addStreamListener");
        synchronized (listenerLock) {
            listeners.add(listener);
        }
    }

    public void removeStreamListener(StreamListener listener) {
        YCLog.info(logTag,"removeStreamListener");
        synchronized (listenerLock) {
            listeners.remove(listener);
        }
    }

    public void  joinRoom(String roomId) {
        joinRoom(roomId, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Bumps or creates the RoomInfo and requests the room's stream list; the callback stores the
     * list in the slot chosen by liveMode, joins the group, announces arrivals, then serves
     * pending filters through onUpdateLine.
     */
    public void  joinRoom(final String roomId, final StreamController.LIVE_MODE_TYPE liveMode) {
        ISMCallback ismCallback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                // On a failed request every listener gets onStreamError, and the RoomInfo created
                // or bumped below stays registered with its lists still null.
                if(resCode != 0) {
                    YCLog.info(logTag, "join onResponse roomId:" + roomId + " resCode:" + resCode);
                    synchronized (listenerLock) {
                        if(!listeners.isEmpty()) {
                            YCLog.info(logTag,"onStreamError getStreamInfoByRoom resCode:" + resCode + " roomId:" + roomId);
                            for (StreamListener listener : listeners) {
                                listener.onStreamError(roomId, resCode);
                            }
                        }
                    }
                    return;
                }
                final SMObject.StreamInfoList streamInfo = (SMObject.StreamInfoList)object;
                // A response for a different room is dropped without touching any state or
                // listener.
                if(!streamInfo.roomID.equals(roomId)) {
                    YCLog.info(logTag, "join onResponse roomId:" + roomId + " resRoomId:" + streamInfo.roomID);
                    return;
                }
                // A missing RoomInfo means the room was left before the response came back, so the
                // response is dropped.
                synchronized (roomLock) {
                    RoomInfo info = roomInfoMap.get(roomId);
                    if (info == null) {
                        YCLog.info(logTag, "join onResponse roomId:" + roomId + " can not find RoomInfo");
                        return;
                    }

                    // Only the slot for this mode is updated. After a first non-default join,
                    // streamInfoList remains null, so iterateLocalStreamInfo and getStreamName
                    // skip this room.
                    if(liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                        info.streamInfoList = streamInfo;
                    } else {
                        info.schedulingInfoList = streamInfo;
                    }
                    liveId = streamInfo.getLiveId();
                    String abtestOexp = streamInfo.getAbtestOexp();
                    YCLog.info(logTag, "join onResponse roomId:" + roomId + " abtestOexp:" + abtestOexp);
                    // abtestOexpMap is a plain HashMap, so it is only touched while roomLock is
                    // held.
                    abtestOexpMap.put(roomId, abtestOexp);
                }

                // Runs outside roomLock; joinGroup reads the slot that was just filled for this
                // mode and asks the client to join its roomGroupID.
                joinGroup(streamInfo.roomID, liveMode);

                // An empty list returns before onStreamInfoList and onUpdateLine, so pending
                // filters wait for a later push.
                if (streamInfo.streamInfoList.isEmpty()) {
                    YCLog.info(logTag, "join onResponse roomId:" + roomId + " streamInfo.streamInfoList.isEmpty()");
                    return;
                }
                YCLog.info(logTag, "join onResponse:" + streamInfo.display());
                for (Map.Entry<String, SMObject.SingleStreamInfo> entry : streamInfo.streamInfoList.entrySet()) {
                    // An entry is announced through onStreamArrive only when it has line key 4 in
                    // singleInfo, uProperty 1 and streamType 5; messageHandler's case 1 uses the
                    // same three tests.
                    if (entry.getValue().singleInfo.containsKey(4) && entry.getValue().uProperty == 1 && entry.getValue().streamType == 5) {

                        YCLog.info(logTag, "join uid:" + entry.getValue().uid);

                        synchronized (listenerLock) {
                            if(!listeners.isEmpty()) {
                                YCLog.info(logTag, "onStreamArrive roomId :" + roomId + " uid" + entry.getValue().uid);
                                for (StreamListener listener : listeners) {
                                    listener.onStreamArrive(roomId, entry.getValue().uid);
                                }
                            }
                        }
                    }
                }
                synchronized (listenerLock) {
                    if(!listeners.isEmpty()) {
                        YCLog.info(logTag,"onStreamInfoList roomId :" + roomId);
                        for (StreamListener listener : listeners) {
                            listener.onStreamInfoList(roomId);
                        }
                    }
                }
                // Runs after the listeners so that pending findStreamInfo filters are served from
                // the list that was just stored.
                onUpdateLine(streamInfo.roomID);
            }
        };

        // The request is sent while roomLock is held, so the callback's own roomLock section
        // cannot run until this block ends, even if the client answers on another thread straight
        // away.
        synchronized (roomLock) {
            RoomInfo info = roomInfoMap.get(roomId);
            // On a rejoin both lists are cleared, so lookups see no stream data for this room
            // until the new response or a push fills them again.
            if (info != null) {
                info.streamInfoList = null;
                info.schedulingInfoList = null;
                info.refCount++;
            } else {
                info = new RoomInfo(null, 1);
                roomInfoMap.put(roomId, info);
            }

            if (liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
                client.getStreamInfoByRoom(roomId, ismCallback);
            } else {
                client.getStreamInfoByRoom(roomId, -1, ismCallback);
            }
            YCLog.info(logTag, "join roomId:" + roomId + " refCount:" + info.refCount+ " liveMode:" +liveMode.value);
        }
    }

    public void  leaveRoom(String roomId) {
        leaveRoom(roomId, StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE);
    }

    /**
     * Releases one join. Only when refCount drops to 0 or below are the group quit and the
     * RoomInfo removed, but the A/B value, liveId and forceH264 are reset on every call, including
     * for unknown rooms.
     */
    public void  leaveRoom(String roomId, StreamController.LIVE_MODE_TYPE liveMode) {
        synchronized (roomLock) {
            RoomInfo info = roomInfoMap.get(roomId);
            if (info != null) {
                info.refCount--;
                if (info.refCount <= 0) {
                    // Must run before the remove, because leaveGroup looks the RoomInfo up in
                    // roomInfoMap to find the roomGroupID.
                    leaveGroup(roomId, liveMode);
                    roomInfoMap.remove(roomId);
                }

                YCLog.info(logTag, "leave roomId:" + roomId + " refCount:" + info.refCount);
            }

            YCLog.info(logTag,"remove oexp roomid:" + roomId);
            abtestOexpMap.remove(roomId);

            liveId           = 0;
            forceH264 = false;
        }
    }

    /**
     * Does nothing if the room is gone or the chosen list is still null; the join result is only
     * logged.
     */
    private void joinGroup(String roomId, StreamController.LIVE_MODE_TYPE liveMode) {
        RoomInfo info = roomInfoMap.get(roomId);
        if (info == null) {
            return;
        }
        SMObject.StreamInfoList stream;
        if(liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
            stream = info.streamInfoList;
        } else {
            stream = info.schedulingInfoList;
        }
        if(stream != null) {
            YCLog.info(logTag, "joinGroup:" + stream.roomGroupID);
            Vector<String> groupList = new Vector<>();
            groupList.add(stream.roomGroupID);
            client.joinGroup(groupList, new ISMCallback() {
                @Override
                public void onResponse(int resCode, Object o) {
                    YCLog.info(logTag, "joinGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Mirrors joinGroup: it quits the group named by the mode's list and does nothing when the
     * room or that list is missing.
     */
    private void leaveGroup(String roomId, StreamController.LIVE_MODE_TYPE liveMode) {
        YCLog.info(logTag, "leaveGroup:" + roomId);
        RoomInfo info = roomInfoMap.get(roomId);
        if (info == null) {
            return;
        }

        SMObject.StreamInfoList stream;
        if(liveMode == StreamController.LIVE_MODE_TYPE.DEFAULT_LIVE) {
            stream = info.streamInfoList;
        } else {
            stream = info.schedulingInfoList;
        }
        if(stream != null) {
            Vector<String> groupList = new Vector<>();
            groupList.add(stream.roomGroupID);
            client.quitGroup(groupList, new ISMCallback() {
                @Override
                public void onResponse(int resCode, Object o) {
                    YCLog.info(logTag, "quitGroup callback resCode:" + resCode);
                }
            });
        }
    }

    /**
     * Walks only the streamInfoList slot of every room and builds one H.264 PlayConfig per stream,
     * line and bit-rate entry, each enriched with a local play-info lookup. For example, one
     * stream with 2 lines of 3 bit rates gives up to 6 configs and 6 client lookups. It returns
     * true as soon as the callback does; it returns false on an empty map, when all lists are
     * null, or when the callback never stops it, including when the callback is null.
     */
    private boolean iterateLocalStreamInfo(IterateCallBack callback) {
        if (roomInfoMap.isEmpty()) {
            YCLog.info(logTag, "iterateLocalStreamInfo streamInfoMap isEmpty");
            return false;
        }

        Collection<RoomInfo> roomInfos = roomInfoMap.values();
        for (RoomInfo roomInfo : roomInfos) {
            SMObject.StreamInfoList info = roomInfo.streamInfoList;
            if (info == null) {
                continue;
            }

            YCLog.info(logTag, "iterateLocalStreamInfo info:" + info.display());

            for (Map.Entry<String, SMObject.SingleStreamInfo> entry : info.streamInfoList.entrySet()) {
                SMObject.SingleStreamInfo stream = entry.getValue();
                for (Map.Entry<Integer, SMObject.LineInfo> entry1 : stream.singleInfo.entrySet()) {
                    for(SMObject.BitRateInfo bitRate : entry1.getValue().bitRateInfoList) {
                        PlayConfig playConfig = new PlayConfig();
                        playConfig.bitRate = bitRate.H264BitRate;
                        playConfig.codecType = "264";
                        playConfig.hardDecode = 0;
                        playConfig.lineId = entry1.getKey();
                        playConfig.roomId = info.roomID;
                        playConfig.streamName = entry.getKey();
                        playConfig.streamId = stream.getStreamID();
                        playConfig.uid = stream.uid;
                        playConfig.property = stream.uProperty;

                        YCLog.info(logTag, "iterateLocalStreamInfo getLocalPlayInfo streamName:" +
                                playConfig.streamName + " roomId:" + playConfig.roomId + " uid:" + playConfig.uid + " property:" + playConfig.property +
                                " lindId:" + playConfig.lineId + " bitRate:" + playConfig.bitRate);

                        // A null result leaves playUrl null and streamMsgs empty, but the config
                        // is still passed to the callback.
                        SMObject.PlayBackInfo playBackInfo = client.getLocalPlayInfo(playConfig.streamName, playConfig.lineId, playConfig.bitRate, 1, 0);
                        if (playBackInfo != null) {
                            playConfig.playUrl = playBackInfo.url;
                            playConfig.streamMsgs = playBackInfo.streamMsgs;
                        }

                        boolean stop = false;
                        if (callback != null) {
                            stop = callback.onPlayConfig(playConfig);
                        }

                        if (stop == true) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds the auto-bitrate parameters for one anchor on one line from schedulingInfoList,
     * skipping main-type entries (uProperty 1 with streamType 5) and other uids. The map is keyed
     * by bit rate, so two entries with the same rate keep the last one. It returns after the first
     * stream and line that yields at least one entry, or an empty map if nothing qualifies.
     */
    Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> getAllStreamParams(String roomId, long anchorId, int lineId) {
        Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> params = new HashMap<>();
        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null) {
            YCLog.error(logTag, "getAllStreamParams roomInfo is null!!");
            return params;
        }
        if (null == roomInfo.schedulingInfoList) {
            YCLog.error(logTag, "getAllStreamParams mSchedulingInfoList is null!!");
            return params;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfoList;
        for (Map.Entry<String, SMObject.SingleStreamInfo> entry : streamInfoList.streamInfoList.entrySet()) {
            if (entry.getValue().uProperty == 1 && entry.getValue().streamType == 5) {
                continue;
            }
            if(entry.getValue().uid != anchorId) {
                YCLog.info(logTag, "getAllStreamParams uid is not match, uid :" + entry.getValue().uid + " anchorId:" + anchorId);
                continue;
            }
            String streamName = entry.getKey();
            for (Map.Entry<Integer, SMObject.LineInfo> lineInfoEntry : entry.getValue().singleInfo.entrySet()) {
                int line= lineInfoEntry.getKey();
                if (line != lineId) {
                    continue;
                }
                int gearNum = 0;
                for (SMObject.BitRateInfo bitRateInfo : lineInfoEntry.getValue().getBitRateList()) {
                    HYLivePlayer.HyAutoBitrateStreamParam param = new HYLivePlayer.HyAutoBitrateStreamParam();
                    int bitrate;
                    // An H264BitRate of -1 falls back to the H.265 rate. For example, an entry
                    // with H.264 -1 and H.265 1500 yields key 1500, but codecType below is still
                    // set to H.264.
                    if (bitRateInfo.H264BitRate == -1) {
                        bitrate = bitRateInfo.H265BitRate;
                    } else {
                        bitrate = bitRateInfo.H264BitRate;
                    }
                    // Entries with no local play info are skipped and not counted in gearNum.
                    SMObject.PlayBackInfo preferredBackUrl = client.getLocalPlayInfoRand(streamName, line, bitrate, 0);
                    if (preferredBackUrl == null) {
                        continue;
                    }
                    param.codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
                    param.codeRate = bitrate;
                    param.flvIpList = preferredBackUrl.IPlist;
                    param.lineId = preferredBackUrl.lineId;
                    param.playUrl = preferredBackUrl.url;
                    // lineStreamType is used as an ordinal into STREAM_MODE_TYPE.values(), so it
                    // must lie in that enum's index range.
                    param.streamType = HYConstant.STREAM_MODE_TYPE.values()[preferredBackUrl.lineStreamType];
                    params.put(bitrate,param);

                    gearNum++;

                    YCLog.info(logTag, "getAllStreamParams lineId:" + param.lineId + " playUrl:" + param.playUrl+
                            " bitRate:" + param.codeRate + "streamType:" + param.streamType);
                }
                // Stops at the first line that produced gears; with gearNum 0 the search goes on
                // to other streams of the same anchor.
                if (gearNum > 0) {
                    return params;
                }
            }
        }
        return params;
    }

    /**
     * Searches the cache at once and fires the callback on the first match. If nothing matches and
     * isWait is set, the filter is parked on the room, and onUpdateLine later fires it and removes
     * it. The callback may therefore run either on the caller's thread or later from onUpdateLine.
     */
    void findStreamInfo(final String roomId, final long uid, final int property, final int lineId, final int bitrate,
                        final boolean isWait, final IGetStreamInfoCallBack callBack) {
        final StreamInfoFilter filter = new StreamInfoFilter(roomId, uid, property, lineId, bitrate, callBack);
        YCLog.info(logTag, "findStreamInfo isWait:" + isWait + " filter:" + filter);
        boolean match = iterateLocalStreamInfo(new IterateCallBack() {
            @Override
            public boolean onPlayConfig(PlayConfig playConfig) {
                synchronized (HYStreamManager.class) {
                    // The filter's own roomId restricts the search to one room even though
                    // iterateLocalStreamInfo walks every room.
                    if (filter.matches(playConfig.roomId, playConfig.uid, playConfig.property, playConfig.lineId, playConfig.bitRate)) {
                        YCLog.info(logTag, "findStreamInfo success config:" + playConfig + " filter:" + filter);
                        if (filter.callback != null) {
                            filter.callback.onStreamInfoFound(playConfig);
                        }
                        return true;
                    }

                    return false;
                }
            }
        });

        if (isWait && !match) {
            synchronized (roomLock) {
                RoomInfo info = roomInfoMap.get(roomId);
                // A waiting lookup can create the room with refCount 0. A later joinRoom raises it
                // to 1, and the matching leaveRoom then removes the entry together with any parked
                // filters.
                if (info == null) {
                    info = new RoomInfo(null, 0);
                    roomInfoMap.put(roomId, info);
                }

                // Keyed by uid, so a second waiting lookup for the same uid in the same room
                // replaces the first, and that first callback is never called.
                info.filters.put(uid, filter);
                YCLog.info(logTag, "findStreamInfo wait for update roomId:" + roomId + " filters:" + info.filters);
            }
        }
    }

    /**
     * Removes the parked filter for this uid; after it has fired, or for an unknown room, the call
     * has no effect.
     */
    void cancelFindStreamInfo(String roomId, long uid) {
        YCLog.info(logTag, "cancelFindStreamInfo roomId:" + roomId + " uid:" + uid);
        synchronized (HYStreamManager.class) {
            RoomInfo info = roomInfoMap.get(roomId);
            if (info != null) {
                info.filters.remove(uid);
            }
        }
    }

    /**
     * Parses a stream list from raw bytes through the client and installs it in both slots of a
     * fresh RoomInfo that keeps the old refCount. The fresh RoomInfo starts with an empty filters
     * map, and no listener or onUpdateLine is triggered. It returns false for a null buffer or a
     * list for another room.
     */
    boolean parseStreamInfo(String roomId, byte[] buffer) {
        if(buffer == null) {
            YCLog.info(logTag, "parseStreamInfo roomId:" + roomId + " data is null");
            return false;
        }

        SMObject.StreamInfoList info = client.parseLiveStreamInfo(buffer);
        if(!info.roomID.equals(roomId)) {
            YCLog.info(logTag, "parseStreamInfo roomId:" + roomId + " info {" + info.display() +"}");
            return false;
        }

        YCLog.info(logTag, "parseStreamInfo roomId:" + roomId + " info:" + info.display());
        synchronized (roomLock) {
            RoomInfo roomInfo = roomInfoMap.get(info.roomID);
            if (roomInfo != null) {
                roomInfoMap.put(info.roomID, new RoomInfo(info, roomInfo.refCount));
            } else {
                roomInfoMap.put(info.roomID, new RoomInfo(info, 0));
            }
            liveId = info.getLiveId();
            String abtestOexp = info.getAbtestOexp();
            YCLog.info(logTag, "parseStreamInfo roomId:" + roomId + " abtestOexp:" + abtestOexp);
            abtestOexpMap.put(roomId, abtestOexp);
        }
       return true;
    }

    /**
     * The client picks the playback info here; true is returned only when it found one and a
     * listener was supplied to receive it.
     */
    boolean findPreferPlayBackInfo(final String roomId, final long uid, final int property, final PlayBackInfoListener listener) {
        SMObject.PlayBackInfo info = client.getPreferPlaybackInfo(roomId, property, uid, 1, 0);
        YCLog.info(logTag, "findPreferPlayBackInfo roomId:" + roomId + " anchorId:" + uid + " property:" + property + " info:" + info);
        if (info != null) {
            if (listener != null) {
                listener.onPlayBackInfo(info);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses schedulingInfoList and stops at the first non-main-type entry of the anchor whose H.264
     * lookup yields a URL. It may then swap in an H.265 lookup when the device and line allow it.
     * It returns true only after the listener has received a non-empty URL.
     */
    boolean findLocalPlayBackInfoRand(final String roomId, final long anchorId, final int lineId, int bitRate, int
            hevcBitRate,final PlayBackInfoListener listener) {
        SMObject.StreamInfoList streamInfoList;
        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null) {

            YCLog.info(logTag, "findLocalPlayBackInfoRand roomInfo is null!!");
            return false;
        }
        streamInfoList = roomInfo.schedulingInfoList;
        if (streamInfoList == null) {
            YCLog.info(logTag, "findLocalPlayBackInfoRand streamInfoList is null!!");
            return false;
        }
        for (Map.Entry<String, SMObject.SingleStreamInfo> streamInfoEntry : streamInfoList.streamInfoList.entrySet()) {
            if (streamInfoEntry.getValue().uProperty == 1 && streamInfoEntry.getValue().streamType == 5) {
                continue;
            }
            if(streamInfoEntry.getValue().uid != anchorId) {
                YCLog.info(logTag, "findLocalPlayBackInfoRand uid is not match, uid :" + streamInfoEntry.getValue
                        ().uid + " anchorId:" + anchorId);
                continue;
            }
            // The substituted default bit rate persists in bitRate for any later entries of the
            // loop.
            if (-1 == bitRate) {
                bitRate = streamInfoEntry.getValue().defaultBitrate;
            }
            SMObject.PlayBackInfo playBackInfo = client
                    .getLocalPlayInfoRand(streamInfoEntry.getKey(),
                            lineId, bitRate, 0);
            YCLog.info(logTag, "findLocalPlayBackInfoRand roomId:" + roomId + " anchorId:" + anchorId
                    + " info:" + playBackInfo);
            if (playBackInfo != null && !TextUtils.isEmpty(playBackInfo.url) && null != listener) {
                // bitRate here is the value after the default substitution above, so this branch
                // runs only if that default is itself -1.
                if (bitRate == -1 && hevcBitRate == -1&& playBackInfo.streamMsgs.containsKey(playBackInfo.lineId)) {
                    //bit=-1,且带来的hevcbitrate == -1,只能从清晰度接口重新取一遍
                    hevcBitRate = HYStreamManager.getInstance().getHevcBitRate(
                            playBackInfo.bitrate, playBackInfo.streamMsgs.get(playBackInfo.lineId));
                }
                // The HEVC lookup replaces the first result. If it comes back null or with an
                // empty URL, the method returns false at once instead of trying further entries.
                if(hevcBitRate != -1 && isSupportH265(roomId, anchorId, lineId, hevcBitRate)){
                    playBackInfo = client
                            .getLocalPlayInfoRand(streamInfoEntry.getKey(),
                                    lineId, hevcBitRate, 1);
                }
                if(playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)){
                    return false;
                } else {
                    listener.onPlayBackInfo(playBackInfo);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves both rates at -1, so the client picks the bit rate and the HEVC rate is looked up
     * from the result's stream messages.
     */
    boolean findLocalPlayBackInfo(final String roomId, final long anchorId, final PlayBackInfoListener listener) {
        return findPreferPlayBackInfoRand(roomId, anchorId,-1,-1, listener);
    }

    /**
     * Requires a device that supports HEVC at this bit rate (no login session counts as
     * unsupported), no forceH264, and an anchor entry in schedulingInfoList whose line reports
     * non-zero HEVC support. For example, with forceH264 false, a device answer of 1 and lineId 2
     * flagged for HEVC, the result is true; with forceH264 true it is false without any lookup.
     */
    boolean isSupportH265(String roomId, long anchorId, int lineId, int bitrate) {
        int deviceSupportH265 = 0;
        IUserLoginSession loginSession = HYSdkApplication.getInstance().getLoginSession();
        if (loginSession != null) {
            deviceSupportH265 = loginSession.queryHevcSupport(bitrate);
        }

        YCLog.info(logTag,"isSupportH265 deviceSupportH265: " + deviceSupportH265 + ", forceUseH264: " + forceH264);

        if(forceH264 || deviceSupportH265 == 0) {
            return false;
        }

        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null) {
            YCLog.info(logTag, "isSupportH265 roomInfo is null!!");
            return false;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfoList;
        if (streamInfoList == null) {
            YCLog.info(logTag, "isSupportH265 streamInfoList is null!!");
            return false;
        }

        for (Map.Entry<String, SMObject.SingleStreamInfo> streamInfoEntry : streamInfoList.streamInfoList.entrySet()) {
            // Main-type entries (uProperty 1 with streamType 5) are excluded here, as in the other
            // scheduling-list lookups.
            if (streamInfoEntry.getValue().uProperty == 1 && streamInfoEntry.getValue().streamType == 5) {
                continue;
            }
            if(streamInfoEntry.getValue().uid != anchorId) {
                YCLog.info(logTag, "isSupportH265 uid is not match, uid :" + streamInfoEntry.getValue()
                        .uid + " anchorId:" + anchorId);
                continue;
            }

            SMObject.LineInfo lineInfo = streamInfoEntry.getValue().getLineInfoByIndex(lineId);
            if(lineInfo != null && lineInfo.getHevcSupport() != 0 && bitrate != -1) {
                YCLog.info(logTag, "isSupportH265 lineInfo for lineId:" + lineId + " is " + lineInfo);
                return true;
            }
        }

        return false;
    }

    /**
     * Linear scan for the first bit-rate message whose H.264 rate equals bitRate, returning its
     * HEVC rate or -1. For example, messages (2000→1200) and (4000→2500) give 2500 for 4000 and -1
     * for 3000. msg must not be null.
     */
    public int getHevcBitRate(int bitRate, HYLivePlayer.HyStreamMessage msg) {
        int hevcBitRate = -1;
        for(HYLivePlayer.HyStreamBitRateMessage bitRateInfo : msg.bitRateMessages) {
            if(bitRateInfo.bitRate == bitRate) {
                hevcBitRate = bitRateInfo.HEVCBitRate;
                break;
            }
        }
        return hevcBitRate;
    }

    /**
     * Like findLocalPlayBackInfoRand, but the client chooses the stream and line from the room.
     * The HEVC check and the re-lookup then use the lineId and streamName of that first result.
     */
    boolean findPreferPlayBackInfoRand(final String roomId, final long anchorId, int bitRate, int hevcBitRate,final PlayBackInfoListener listener) {
        SMObject.PlayBackInfo playBackInfo =  client.getPreferPlaybackInfoRand(roomId,
                anchorId, bitRate,0);
        YCLog.info(logTag, "findPreferPlayBackInfoRand roomId:" + roomId + " anchorId:" + anchorId +" info:" + playBackInfo);
        if (playBackInfo != null) {
            if (!TextUtils.isEmpty(playBackInfo.url) && listener != null) {
                if (bitRate == -1 && hevcBitRate == -1&& playBackInfo.streamMsgs.containsKey(playBackInfo.lineId)) {
                    //bit=-1,且带来的hevcbitrate == -1,只能从清晰度接口重新取一遍
                    hevcBitRate = HYStreamManager.getInstance().getHevcBitRate(
                            playBackInfo.bitrate, playBackInfo.streamMsgs.get(playBackInfo.lineId));
                }
                if (hevcBitRate != -1 && isSupportH265(roomId, anchorId, playBackInfo.lineId, hevcBitRate)) {
                    playBackInfo = client
                            .getLocalPlayInfoRand(playBackInfo.streamName,
                                    playBackInfo.lineId, hevcBitRate, 1);
                }
                // A failed HEVC re-lookup makes the method return false even though the first
                // result had a URL.
                if(playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)){
                    return false;
                } else {
                    listener.onPlayBackInfo(playBackInfo);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the key of the first entry found in any room's streamInfoList with this uid,
     * uProperty 1 and line key 4, in map iteration order. It returns "" when there is none; unlike
     * the arrival check, streamType is not tested.
     */
    String getStreamName(long uid) {
        if (roomInfoMap.isEmpty()) {
            YCLog.info(logTag, "getStreamName uid:" + uid + " streamInfoMap isEmpty");
            return "";
        }

        Collection<RoomInfo> roomInfos = roomInfoMap.values();
        for (RoomInfo roomInfo : roomInfos) {
            SMObject.StreamInfoList info = roomInfo.streamInfoList;
            if (info == null) {
                continue;
            }

            for (Map.Entry<String, SMObject.SingleStreamInfo> entry : info.streamInfoList.entrySet()) {
                YCLog.info(logTag, "getStreamName uid:" + entry.getValue().uid + " uProperty:" + entry.getValue().uProperty + " entry.getKey():" + entry.getKey());
                if (entry.getValue().uid == uid && entry.getValue().uProperty == 1) {
                    for (Map.Entry<Integer, SMObject.LineInfo> entry1 : entry.getValue().singleInfo.entrySet()) {
                        YCLog.info(logTag, "getStreamName entry1.getKey():" + entry1.getKey());
                        if (entry1.getKey() == 4) {
                            return entry.getKey();
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Builds line to gear lists for one anchor from schedulingInfoList. Entries pass only when
     * bIsScheduled is true and they are not main-type (uProperty 1 with streamType 5). It stops
     * after the first matching stream that has any line, so lines of later streams are not merged
     * in.
     */
    Map<Integer, Vector<HYStreamManager.GearInfo>> getLineAndBitrates(String roomId, final long anchorId, final boolean bIsScheduled) {
        Map<Integer, Vector<HYStreamManager.GearInfo>> lineBitrates = new HashMap<>();
        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null) {
            YCLog.info(logTag, "getAllLineAndBitrates roomInfo is null!!");
            return lineBitrates;
        }
        SMObject.StreamInfoList streamInfoList = roomInfo.schedulingInfoList;
        if (streamInfoList == null) {
            YCLog.info(logTag, "getAllLineAndBitrates streamInfoList is null!!");
            return lineBitrates;
        }
        for (Map.Entry<String, SMObject.SingleStreamInfo> streamInfoEntry : streamInfoList.streamInfoList.entrySet()) {
            boolean isMainStream = streamInfoEntry.getValue().uProperty == 1
                    && streamInfoEntry.getValue().streamType == 5;

            if (!bIsScheduled || isMainStream) {
                continue;
            }

            if(streamInfoEntry.getValue().uid != anchorId) {
                YCLog.info(logTag, "getAllLineAndBitrates uid is not match, uid :" + streamInfoEntry.getValue().uid + " anchorId:" + anchorId);
                continue;
            }

            for (Map.Entry<Integer, SMObject.LineInfo> lineInfoEntry : streamInfoEntry.getValue().singleInfo.entrySet()) {
                Integer line = lineInfoEntry.getKey();
                SMObject.LineInfo lineInfo = lineInfoEntry.getValue();
                // A line with no bit-rate entries still gets an entry in the map, mapped to an
                // empty vector.
                Vector<HYStreamManager.GearInfo> gearInfos = new Vector<>();
                for (SMObject.BitRateInfo bitRateInfo : lineInfo.getBitRateList()) {
                    HYStreamManager.GearInfo gearInfo = new HYStreamManager.GearInfo();
                    gearInfo.bitRate = bitRateInfo.H264BitRate;
                    gearInfo.hevcBitRate = bitRateInfo.H265BitRate;
                    gearInfo.width = bitRateInfo.width;
                    gearInfo.height = bitRateInfo.height;
                    gearInfo.displayName = bitRateInfo.disPlayName;
                    gearInfo.busiGearIndex = bitRateInfo.busiGearIndex;
                    gearInfo.additionalParam = bitRateInfo.additionalParam;
                    gearInfo.hevcSupport = lineInfo.getHevcSupport();
                    gearInfos.add(gearInfo);
                    YCLog.info(logTag, "getAllLineAndBitrates lineId:" + lineInfoEntry.getKey() + " GearInfo:" + gearInfo.toString());
                }
                lineBitrates.put(line, gearInfos);
            }
            if (lineBitrates.size() > 0) {
                break;
            }
        }
        return lineBitrates;
    }

    Map<Integer, Vector<HYStreamManager.GearInfo>> getAllLineAndBitrates(String roomId, final long anchorId) {
        return getLineAndBitrates(roomId, anchorId, false);
    }

    /**
     * Serves parked filters of this room against the whole cache: the first config whose uid has a
     * matching filter fires that filter's callback, removes the filter and stops the walk. As a
     * result at most one filter is served per call, and the rest wait for the next update.
     */
    private void onUpdateLine(final String roomId) {
        final RoomInfo info = roomInfoMap.get(roomId);
        if(info == null) {
            YCLog.info(logTag, "onUpdateLine roomId:" + roomId + " RoomInfo is null");
            return;
        }

        YCLog.info(logTag, "onUpdateLine filters:" + info.filters);

        iterateLocalStreamInfo(new IterateCallBack() {
            @Override
            public boolean onPlayConfig(PlayConfig playConfig) {
                synchronized (HYStreamManager.class) {
                    // The filter is looked up by the config's uid; a filter with an empty roomId
                    // can therefore be served by a stream from another room.
                    StreamInfoFilter filter = info.filters.get(playConfig.uid);
                    if (filter != null && filter.matches(playConfig.roomId, playConfig.uid, playConfig.property, playConfig.lineId, playConfig.bitRate)) {
                        YCLog.info(logTag, "onUpdateLine success config:" + playConfig + " filter:" + filter);
                        if (filter.callback != null) {
                            filter.callback.onStreamInfoFound(playConfig);
                        }

                        info.filters.remove(playConfig.uid);
                        return true;
                    }

                    return false;
                }
            }
        });
    }

    /**
     * Room id to the A/B experiment value from the last join response or parseStreamInfo; a plain
     * HashMap, so every access is under roomLock.
     */
    private Map<String, String>   abtestOexpMap      = new HashMap<>();
    /**
     * Returns "" when the room has no stored value.
     */
    public String getPvAbOexp(String roomId) {
        String abtesetOexp = "";
        synchronized (roomLock) {
            if (abtestOexpMap.containsKey(roomId)) {
                abtesetOexp = abtestOexpMap.get(roomId);
            }
        }

        YCLog.info(logTag, "getPvAbOexp roomid:" + roomId + " oexp:" + abtesetOexp);

        return abtesetOexp;
    }

    /**
     * roomId is not used: this returns the shared liveId, which belongs to whichever room last
     * updated it.
     */
    public long getLiveId(String roomId) {
        synchronized (roomLock) {
            return liveId;
        }
    }

    ///发布接口
    public void getPublishInfo(final String roomId, String streamName, String param,
                               int bitRate, int width, int height,
                               int role, String peerRoomId,
                               long peerUid, int requestType,
                               Map<String, String> exPublishInfo, final IGetPublishInfoCallBack callback) {
        // Requests a publish configuration from the server; on success it records the result in
        // publishConfig before calling onSuccess. callback is invoked without a null check, so it
        // must not be null.
        YCLog.info(logTag, "getPublishInfo roomId:" + roomId +
                " streamName:" + streamName +
                " param" + param +
                " bitrate" + bitRate +
                " w:" + width +
                " h:" + height +
                " role:" + role +
                " peerRoomId:" + peerRoomId +
                " peerUid:" + peerUid
        );

        // Without the required link status the error is reported synchronously on the caller's
        // thread and nothing is sent.
        if (SignalClient.getLinkStatus() != 4) {
            callback.onError(notConnectedCode);
            return;
        }

        ISMCallback ismCallback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(logTag,"getPublishInfo callback resCode:"+resCode);
                // A zero code with a null object is treated as an error and passed on with resCode
                // 0.
                if (resCode == 0 && object != null) {
                    SMObject.PushConfInfoRsp info = (SMObject.PushConfInfoRsp)object;
                    YCLog.info(logTag, "getPublishInfo onResponse, streamName:" + info.streamName + " sequence: " + info.sequence + " streamType " + info.streamType + " upUrl " + info.upUrl + " additionalParam " + info.additionalParam + " abtestConfig " + info.abtestConfig + " abtestOexp " + info.abtestOexp);

                    publishConfig.roomId          = roomId;
                    publishConfig.streamName      = info.streamName;
                    // The source-stream name is derived by suffix: stream name "abc" gives
                    // "abc-src", which removePublishStream uses for type 5.
                    publishConfig.srcStreamName   = info.streamName + "-src";
                    publishConfig.sequence        = info.sequence;
                    publishConfig.streamType      = info.streamType;
                    publishConfig.additionalParam = info.additionalParam;
                    publishConfig.abtestConfig    = info.abtestConfig;
                    publishConfig.abtestOexp      = info.abtestOexp;
                    callback.onSuccess(info.streamName, info.sequence, info.additionalParam, info.streamType, info.upUrl, info.miscInfo, info.abtestConfig, info.abtestOexp);
                } else {
                    YCLog.info(logTag,"getPublishInfo callback error");
                    callback.onError(resCode);
                }
            }
        };
        // String.valueOf turns a null roomId into the text "null" rather than passing null on.
        String strRoomId = String.valueOf(roomId);
        client.getPushConf(0, streamName, param, 0L, strRoomId, bitRate, width, height, role,
                peerRoomId, peerUid, requestType, -1, exPublishInfo, ismCallback);
    }

    /**
     * Fetches block-threshold settings and passes the response object straight to onSuccess; it
     * has the same link check and null-object rule as getPublishInfo.
     */
    public void getBlockThresholdInfo(final IGetBlockThresholdInfoCallBack callback) {
        YCLog.info(logTag, "getBlockThresholdInfo");

        if (SignalClient.getLinkStatus() != 4) {
            callback.onError(notConnectedCode);
            return;
        }
        ISMCallback ismCallback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(logTag,"getBlockThresholdInfo callback resCode:"+resCode);
                if (resCode == 0 && object != null) {
                    SMObject.BlockThresholdInfo info = (SMObject.BlockThresholdInfo)object;
                    YCLog.info(logTag, "getBlockThresholdInfo onResponse, tcpCalcTime" + info.tcpCalcTime + " tcpRatio:" + info.tcpRatio + " blockThreshold:" + info.blockThreshold + " udpCalcTime:" + info.udpCalcTime + " udpRatio:" + info.udpRatio + " lossThreshold:" + info.lossThreshold);

                    callback.onSuccess(info);
                } else {
                    YCLog.info(logTag,"getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                }
            }
        };

        client.getMediaBlockThresholdInfo(ismCallback);
    }

    /**
     * Asks the server whether the upload stream should change. The outer resCode reports the
     * request itself, and on success the response's own resCode picks the callback: 0 success, 1
     * redirect, 2 TLL change only, and any other value no change.
     */
    public void changeMediaUpStream(String oldUpUrl, String strIpListMd5, int resetType, Map<String, String>
            strMiscInfo, int resetFailNum, int resetFailTime,String streamName, Map<String, String> tllInfo, final IChangeMediaUpStreamCallBack callback) {
        YCLog.info(logTag, "getChangeUpStream");

        if (SignalClient.getLinkStatus() != 4) {
            callback.onChangeError(notConnectedCode);
            return;
        }
        ISMCallback ismCallback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(logTag,"getChangeUpStream callback rescode:"+resCode);

                if (resCode == 0 && object != null) {
                    SMObject.ChangeUpStreamRsp info = (SMObject.ChangeUpStreamRsp) object;
                    YCLog.info(logTag, "getChangeUpStream onResponse, resCode" + info.resCode + " upUrl:" + info.upUrl + " IPList:" + info.IPList + " streamType:" + info.streamType + " TLL:" + info.TLL);
                    switch (info.resCode) {
                        case 0:
                            //回调啥事没有
                            callback.onChangeSuccess(info.streamType, info.upUrl, info.IPList, info.TLL,
                                    info.miscInfo);
                            break;
                        case 1:
                            //回调重新预约流
                            callback.onChangeRedirect(info.streamType, info.upUrl, info.IPList, info.TLL,
                                    info.miscInfo);
                            break;
                        case 2:
                            callback.onTllChange(info.TLL);
                            break;
                        default:
                            callback.onNoChange();
                            break;
                    }
                } else {
                    YCLog.info(logTag,"getBlockThresholdInfo callback error");
                    callback.onChangeError(resCode);
                }
            }
        };
        client.changeMediaUpStream(oldUpUrl, strIpListMd5, resetType, strMiscInfo, resetFailNum, resetFailTime,streamName,tllInfo,ismCallback);
    }

    /**
     * Fetches mixed-stream names; each of the three map keys that is absent in the response is
     * passed to onSuccess as null.
     */
    public void getMcStreamName(String roomId, String streamName, int mcScenarioType, final IGetMcStreamNameCallBack callback) {
        YCLog.info(logTag, "getMcStreamName roomId:" + roomId + ", streamName:" + streamName + ", scenarioType:" + mcScenarioType);

        if (SignalClient.getLinkStatus() != 4) {
            callback.onError(notConnectedCode);
            return;
        }
        ISMCallback ismCallback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(logTag,"getChangeUpStream callback rescode:"+resCode);
                if (resCode == 0 && object != null) {
                    SMObject.GetMcStreamName info = (SMObject.GetMcStreamName) object;
                    if(info == null){
                        return;
                    }
                    String srcStreamName = info.streamNames.get("mc_src_streamname");
                    String mutualStreamName = info.streamNames.get("mc_mutual_streamname");
                    String mixStreamName = info.streamNames.get("mc_mix_streamname");
                    callback.onSuccess(srcStreamName,mutualStreamName,mixStreamName);
                } else {
                    YCLog.info(logTag,"getBlockThresholdInfo callback error");
                    callback.onError(resCode);
                }
            }
        };

        client.getMcStreamName(roomId, streamName, mcScenarioType, ismCallback);
    }

    public void addClientExInfo(Map<String, String > exInfo) {
        client.addClientExInfo(exInfo);
    }

    public void removeClientExInfo(Vector<String> exInfo){
        client.removeClientExInfo(exInfo);
    }

    /**
     * Type 5 removes the derived source stream, and any other type removes the main stream, both
     * with the sequence of the last successful publish. Before any publish these fields are still
     * null and 0.
     */
    public void removePublishStream(int type) {
        String streamName = type == 5 ? publishConfig.srcStreamName : publishConfig.streamName;
        client.removeMediaStream(streamName,publishConfig.sequence, type, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object o) {
                YCLog.info(logTag, "removePublishStream callback resCode:" + resCode);
            }
        });
    }

    public void getUpConfirmByRoomId(String param1, String param2, ISMCallback ismCallback) {
        client.getUpConfirmByRoomId(param1, param2, ismCallback);
    }

    /**
     * Created on the main looper, so every push message is handled on the main thread; message
     * codes not listed in the switch are ignored.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // full stream list of a room
                case 1: {
                    // Replaces both slots with the same pushed list, but only for rooms already in
                    // the map; for an unknown room the return leaves handleMessage altogether.
                    SMObject.StreamInfoList info = (SMObject.StreamInfoList) msg.obj;
                    final String roomId = info.roomID;
                    synchronized (roomLock) {
                        final RoomInfo roomInfo = roomInfoMap.get(roomId);
                        if (roomInfo == null) {
                            YCLog.info(logTag, "getStreamInfoByRoom onResponse roomId:" + roomId + " can not find RoomInfo");
                            return;
                        }

                        roomInfo.streamInfoList = info;
                        roomInfo.schedulingInfoList = info;
                    }

                    if (info != null) {
                        YCLog.info(logTag,"getStreamInfoByRoom onResponse:" + info.display());
                        for (Map.Entry<String, SMObject.SingleStreamInfo> entry : info.streamInfoList.entrySet()) {
                            // Same arrival test as the join response: uProperty 1, streamType 5
                            // and line key 4.
                            if (entry.getValue().uProperty == 1&&entry.getValue().streamType == 5 && entry.getValue().singleInfo.containsKey(4)) {

                                YCLog.info(logTag,"getStreamInfoByRoom uid:" + entry.getValue().uid);

                                synchronized (listenerLock) {
                                    if(!listeners.isEmpty()) {
                                        for (StreamListener listener : listeners) {
                                            listener.onStreamArrive(roomId, entry.getValue().uid);
                                        }
                                    }
                                }
                            }
                        }
                        synchronized (listenerLock) {
                            if(!listeners.isEmpty()) {
                                YCLog.info(logTag,"onStreamInfoList roomId :" + roomId);
                                for (StreamListener listener : listeners) {
                                    listener.onStreamInfoList(roomId);
                                }
                            }
                        }
                        // Runs after the listeners, as in the join path, so parked filters are
                        // served from the new list.
                        onUpdateLine(roomId);
                    }
                } break;
                // stream change notify
                case 10000: {
                    // Delta update merged into the cached streamInfoList. Only main-type entries
                    // are applied: with line key 4 present the entry is stored and announced as
                    // arriving; otherwise listeners hear onStreamLeave first and then it is
                    // removed.
                    SMObject.StreamInfoList info = (SMObject.StreamInfoList)msg.obj;
                    RoomInfo roomInfo = roomInfoMap.get(info.roomID);
                    // A notice for an unknown room, or for a room whose list has not arrived yet,
                    // is dropped.
                    if(roomInfo != null && roomInfo.streamInfoList != null) {
                        final SMObject.StreamInfoList infoList = roomInfo.streamInfoList;
                        YCLog.info(logTag, "handleMessage STREAM_CHANGE_NOTIFY before onBroadcast info:" + info.streamInfoList + " infoList:" + infoList.streamInfoList);
                        for (Map.Entry<String, SMObject.SingleStreamInfo> entry : info.streamInfoList.entrySet()) {
                            if (entry.getValue().uProperty == 1 && entry.getValue().streamType == 5) {
                                if (entry.getValue().singleInfo.containsKey(4)) {
                                    infoList.streamInfoList.put(entry.getKey(), entry.getValue());

                                    synchronized (listenerLock) {
                                        if(!listeners.isEmpty()) {
                                            YCLog.info(logTag, "onStreamArrive roomId :" + info.roomID + " uid" + entry.getValue().uid);
                                            for (StreamListener listener : listeners) {
                                                listener.onStreamArrive(info.roomID, entry.getValue().uid);
                                            }
                                        }
                                    }
                                    YCLog.info(logTag, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast add stream:" + info.display() + "all info:" + infoList.display());
                                } else {
                                    synchronized (listenerLock) {
                                        if(!listeners.isEmpty()) {
                                            YCLog.info(logTag, "onStreamLeave roomId :" + info.roomID + " uid" + entry.getValue().uid);
                                            for (StreamListener listener : listeners) {
                                                listener.onStreamLeave(info.roomID, entry.getValue().uid);
                                            }
                                        }
                                    }

                                    infoList.streamInfoList.remove(entry.getKey());
                                    YCLog.info(logTag, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast remove stream:" + info.display() + "all info:" + infoList.display());
                                }
                            }
                        }

                        // Runs even when the notice contained no main-type entries.
                        onUpdateLine(info.roomID);

                        YCLog.info(logTag, "handleMessage STREAM_CHANGE_NOTIFY after onBroadcast info:" + info.streamInfoList + " infoList:" + infoList.streamInfoList);
                    }
                } break;
                // a stream was stopped
                case 10002: {
                    // Removes the stopped stream by name from every room's streamInfoList; no
                    // listener is told and onUpdateLine is not run.
                    SMObject.MediaStopStream info = (SMObject.MediaStopStream) msg.obj;
                    YCLog.info(logTag, "onBroadcast streamInfo remove:" + info.sStreamName);
                    for(RoomInfo roomInfo : roomInfoMap.values()) {
                        SMObject.StreamInfoList streamInfoList = roomInfo.streamInfoList;
                        if(streamInfoList != null) {
                            streamInfoList.streamInfoList.remove(info.sStreamName);
                        }
                    }
                }
                break;
                // upstream change notice
                case 10003: {
                    // Not tied to any room: the new upload type, URL and IP list go to every
                    // listener.
                    SMObject.MediaUpStreamType upStreamType = (SMObject.MediaUpStreamType)msg.obj;
                    YCLog.info(logTag,"onMediaChangeUpStreamNotic" + " streamType:" + upStreamType.iStreamtype
                            + " url:" + upStreamType.sUpUrl
                            + " ips size:" + upStreamType.vIps.size());
                    synchronized (listenerLock) {
                        if(!listeners.isEmpty()) {
                            for (StreamListener listener : listeners) {
                                listener.onMediaChangeUpStream(upStreamType.iStreamtype, upStreamType.sUpUrl, upStreamType.vIps);
                            }
                        }
                    }
                }
                break;
            }
        }
    };
}
