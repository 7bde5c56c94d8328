// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the engine's stream-management service can't be reached here. It lets the app's code run: every
// request is answered at once through its callback with RES_NO_SERVICE and no object, so callers
// take their error paths; local lookups find nothing (null) because no stream list ever arrives, and
// no push message is ever posted to the registered handlers. Client extra info is kept as given.
package com.dallevex.sdk.live.streamManage;

import android.os.Handler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public class streamManagementClient {

    /** Answer code of every request: the service is not reachable. */
    public static final int RES_NO_SERVICE = -1;

    private final List<Handler> mPushHandlers = new CopyOnWriteArrayList<Handler>();
    private final Map<String, String> mClientExInfo = new HashMap<String, String>();

    protected streamManagementClient() {
    }

    public static streamManagementClient create() {
        return new streamManagementClient();
    }

    public void addPushMsgHandler(Handler handler) {
        if (handler != null && !mPushHandlers.contains(handler)) {
            mPushHandlers.add(handler);
        }
    }

    public void getStreamInfoByRoom(String roomId, ISMCallback callback) {
        answer(callback);
    }

    public void getStreamInfoByRoom(String roomId, int mode, ISMCallback callback) {
        answer(callback);
    }

    public void joinGroup(Vector<String> groups, ISMCallback callback) {
        answer(callback);
    }

    public void quitGroup(Vector<String> groups, ISMCallback callback) {
        answer(callback);
    }

    public SMObject.PlayBackInfo getLocalPlayInfo(String streamName, int lineId, int bitRate, int flvOrHls, int isH265) {
        return null;
    }

    public SMObject.PlayBackInfo getLocalPlayInfoRand(String streamName, int lineId, int bitRate, int isH265) {
        return null;
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfo(String roomId, int property, long uid, int flvOrHls, int isH265) {
        return null;
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfoRand(String roomId, long anchorId, int bitRate, int isH265) {
        return null;
    }

    /** The engine's wire format is not known here, so the buffer yields an empty list of no room. */
    public SMObject.StreamInfoList parseLiveStreamInfo(byte[] buffer) {
        return new SMObject.StreamInfoList();
    }

    public void getPushConf(int appId, String streamName, String param, long uid, String roomId, int bitRate,
                            int width, int height, int role, String peerRoomId, long peerUid, int requestType,
                            int lineId, Map<String, String> exPublishInfo, ISMCallback callback) {
        answer(callback);
    }

    public void getMediaBlockThresholdInfo(ISMCallback callback) {
        answer(callback);
    }

    public void changeMediaUpStream(String oldUpUrl, String ipListMd5, int resetType, Map<String, String> miscInfo,
                                    int resetFailNum, int resetFailTime, String streamName,
                                    Map<String, String> tllInfo, ISMCallback callback) {
        answer(callback);
    }

    public void getMcStreamName(String roomId, String streamName, int scenarioType, ISMCallback callback) {
        answer(callback);
    }

    public void removeMediaStream(String streamName, long sequence, int type, ISMCallback callback) {
        answer(callback);
    }

    public void getUpConfirmByRoomId(String param1, String param2, ISMCallback callback) {
        answer(callback);
    }

    public synchronized void addClientExInfo(Map<String, String> exInfo) {
        if (exInfo != null) {
            mClientExInfo.putAll(exInfo);
        }
    }

    public synchronized void removeClientExInfo(Vector<String> keys) {
        if (keys != null) {
            for (String key : keys) {
                mClientExInfo.remove(key);
            }
        }
    }

    private static void answer(ISMCallback callback) {
        if (callback != null) {
            callback.onResponse(RES_NO_SERVICE, null);
        }
    }
}
