// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the engine's stream-management service can't be reached here. It lets the app's code run.
// A room's stream package (the app gets it from its servers; the server stand-in writes it) is the
// UTF-8 JSON {roomId, liveId, streams: [{name, uid, lines: [{id, url, gears: [{name, width, height,
// bitRate}]}]}]}: parsing it makes the room's streams known, so the local lookups pick a line and
// gear of them, and a stream list request of that room is answered (resCode 0) with them once its
// package has been parsed, or with an empty list of the room after ANSWER_WAIT_MILLIS, on the
// client's own thread as the service would. A request of a room whose package the app has not
// handed asks the server stand-in for it ("GET /stand-in/streams/{roomId}" of the system property
// nimo.server.url), as the service knows the streams of every live room. Every other request is answered at once with
// RES_NO_SERVICE and no object, so callers take their error paths; no push message is ever posted
// to the registered handlers. Client extra info is kept as given. Nothing is pulled or decoded.
package com.dallevex.sdk.live.streamManage;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class streamManagementClient {

    /** Answer code of every request: the service is not reachable. */
    public static final int RES_NO_SERVICE = -1;

    /** How long a stream list request of a room whose package has not come yet waits. */
    static final long ANSWER_WAIT_MILLIS = 3000;

    /** The setting that names the server stand-in (StandInServer.SERVER_URL_PROPERTY). */
    static final String SERVER_PROPERTY = "nimo.server.url";

    private final List<Handler> mPushHandlers = new CopyOnWriteArrayList<Handler>();
    private final Map<String, String> mClientExInfo = new HashMap<String, String>();
    /** The parsed stream lists by room id. */
    private final Map<String, SMObject.StreamInfoList> mRooms = new ConcurrentHashMap<String, SMObject.StreamInfoList>();
    /** The stream list requests waiting for their room's package, by room id. */
    private final Map<String, List<ISMCallback>> mWaiting = new HashMap<String, List<ISMCallback>>();
    private final ScheduledExecutorService mAnswers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stream-service");
        thread.setDaemon(true);
        return thread;
    });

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
        answerStreams(roomId, callback);
    }

    public void getStreamInfoByRoom(String roomId, int mode, ISMCallback callback) {
        answerStreams(roomId, callback);
    }

    private void answerStreams(final String roomId, final ISMCallback callback) {
        if (callback == null) {
            return;
        }
        if (mRooms.containsKey(roomId)) {
            mAnswers.execute(() -> callback.onResponse(0, mRooms.get(roomId)));
            return;
        }
        synchronized (mWaiting) {
            List<ISMCallback> waiting = mWaiting.get(roomId);
            if (waiting == null) {
                waiting = new ArrayList<ISMCallback>();
                mWaiting.put(roomId, waiting);
            }
            waiting.add(callback);
        }
        mAnswers.execute(() -> askServer(roomId));
        mAnswers.schedule(() -> {
            boolean waited;
            synchronized (mWaiting) {
                List<ISMCallback> waiting = mWaiting.get(roomId);
                waited = waiting != null && waiting.remove(callback);
            }
            if (waited) {
                SMObject.StreamInfoList none = new SMObject.StreamInfoList();
                none.roomID = roomId;
                callback.onResponse(0, none);
            }
        }, ANSWER_WAIT_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** Parses the room's package from the server stand-in, if it has one and none came yet. */
    private void askServer(String roomId) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || mRooms.containsKey(roomId)) {
            return;
        }
        ByteArrayOutputStream pkg = new ByteArrayOutputStream();
        try (InputStream in = new URL(server + "/stand-in/streams/" + roomId).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                pkg.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return; // not a room of the server's: the request waits for its package
        }
        if (pkg.size() > 0) {
            parseLiveStreamInfo(pkg.toByteArray());
        }
    }

    public void joinGroup(Vector<String> groups, ISMCallback callback) {
        answer(callback);
    }

    public void quitGroup(Vector<String> groups, ISMCallback callback) {
        answer(callback);
    }

    public SMObject.PlayBackInfo getLocalPlayInfo(String streamName, int lineId, int bitRate, int flvOrHls, int isH265) {
        return getLocalPlayInfoRand(streamName, lineId, bitRate, isH265);
    }

    /** The stream's line lineId (or its first line when it has no such line) at bitRate. */
    public SMObject.PlayBackInfo getLocalPlayInfoRand(String streamName, int lineId, int bitRate, int isH265) {
        for (SMObject.StreamInfoList room : mRooms.values()) {
            SMObject.SingleStreamInfo stream = room.streamInfoList.get(streamName);
            if (stream != null) {
                return playBack(streamName, stream, lineId, bitRate, isH265);
            }
        }
        return null;
    }

    public SMObject.PlayBackInfo getPreferPlaybackInfo(String roomId, int property, long uid, int flvOrHls, int isH265) {
        return prefer(roomId, uid, -1, isH265);
    }

    /** The first line of the anchor's stream in the room, at bitRate (-1: the line's best gear). */
    public SMObject.PlayBackInfo getPreferPlaybackInfoRand(String roomId, long anchorId, int bitRate, int isH265) {
        return prefer(roomId, anchorId, bitRate, isH265);
    }

    private SMObject.PlayBackInfo prefer(String roomId, long uid, int bitRate, int isH265) {
        SMObject.StreamInfoList room = roomId == null ? null : mRooms.get(roomId);
        if (room == null) {
            return null;
        }
        for (Map.Entry<String, SMObject.SingleStreamInfo> entry : room.streamInfoList.entrySet()) {
            if (entry.getValue().uid == uid) {
                return playBack(entry.getKey(), entry.getValue(), -1, bitRate, isH265);
            }
        }
        return null;
    }

    /**
     * The play address of a stream on a line at a bitrate. No line serves H.265 here, so an H.265
     * request finds nothing; an unknown bitrate takes the line's highest.
     */
    private static SMObject.PlayBackInfo playBack(String streamName, SMObject.SingleStreamInfo stream, int lineId,
                                                  int bitRate, int isH265) {
        if (isH265 != 0 || stream.singleInfo.isEmpty()) {
            return null;
        }
        SMObject.LineInfo line = stream.singleInfo.get(lineId);
        if (line == null) {
            line = stream.singleInfo.values().iterator().next();
        }
        SMObject.BitRateInfo gear = null;
        for (SMObject.BitRateInfo each : line.bitRateInfoList) {
            if (each.H264BitRate == bitRate) {
                gear = each;
                break;
            }
            if (gear == null || each.H264BitRate > gear.H264BitRate) {
                gear = each;
            }
        }
        SMObject.PlayBackInfo info = new SMObject.PlayBackInfo();
        info.streamName = streamName;
        info.lineId = line.lineId;
        info.lineStreamType = -1;
        info.url = ((SMObject.StandInLine) line).url;
        if (gear != null) {
            info.url = info.url + "?bitrate=" + gear.H264BitRate;
            info.bitrate = gear.H264BitRate;
            info.width = gear.width;
            info.height = gear.height;
            info.disPlayName = gear.disPlayName;
            info.busiGearIndex = gear.busiGearIndex;
        }
        for (SMObject.BitRateInfo each : line.bitRateInfoList) {
            info.bitRateList.add(each.H264BitRate);
        }
        return info;
    }

    /**
     * The streams of a room's package (see the top of this file); a buffer that is not such a
     * package yields an empty list of no room. The room's waiting stream list requests are
     * answered with it.
     */
    public SMObject.StreamInfoList parseLiveStreamInfo(byte[] buffer) {
        SMObject.StreamInfoList list = new SMObject.StreamInfoList();
        try {
            JSONObject pkg = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
            list.roomID = pkg.getString("roomId");
            list.liveId = pkg.optLong("liveId");
            JSONArray streams = pkg.getJSONArray("streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                SMObject.SingleStreamInfo stream = new SMObject.SingleStreamInfo();
                stream.uid = s.getLong("uid");
                stream.streamID = stream.uid;
                stream.uProperty = s.optInt("property");
                stream.streamType = s.optInt("type");
                stream.singleInfo = new TreeMap<Integer, SMObject.LineInfo>();
                JSONArray lines = s.getJSONArray("lines");
                for (int j = 0; j < lines.length(); j++) {
                    JSONObject l = lines.getJSONObject(j);
                    SMObject.StandInLine line = new SMObject.StandInLine();
                    line.lineId = l.getInt("id");
                    line.url = l.getString("url");
                    JSONArray gears = l.optJSONArray("gears");
                    for (int k = 0; gears != null && k < gears.length(); k++) {
                        JSONObject g = gears.getJSONObject(k);
                        SMObject.BitRateInfo gear = new SMObject.BitRateInfo();
                        gear.bitRate = g.getInt("bitRate");
                        gear.H264BitRate = gear.bitRate;
                        gear.width = g.optInt("width");
                        gear.height = g.optInt("height");
                        gear.disPlayName = g.optString("name");
                        gear.busiGearIndex = gearCode(gear.height);
                        line.bitRateInfoList.add(gear);
                    }
                    stream.singleInfo.put(line.lineId, line);
                }
                list.streamInfoList.put(s.getString("name"), stream);
            }
        } catch (JSONException | RuntimeException e) {
            return new SMObject.StreamInfoList();
        }
        mRooms.put(list.roomID, list);
        final List<ISMCallback> waiting;
        synchronized (mWaiting) {
            waiting = mWaiting.remove(list.roomID);
        }
        if (waiting != null) {
            for (final ISMCallback callback : waiting) {
                mAnswers.execute(() -> callback.onResponse(0, list));
            }
        }
        return list;
    }

    /**
     * A gear's business code as the service gives it: the quality of its height, in the codes the
     * app reads (6 1080P, 2 720P, 3 480P, 4 360P, 5 240P); 1, the original, for another height.
     */
    static String gearCode(int height) {
        switch (height) {
            case 1080:
                return "6";
            case 720:
                return "2";
            case 480:
                return "3";
            case 360:
                return "4";
            case 240:
                return "5";
            default:
                return "1";
        }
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
