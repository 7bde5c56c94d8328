/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the requests of entering a room that
 * the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveChannelToCParam;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.UserRecordSwitchReq;
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.LiveRoomInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.SenderInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * WUP nimojavaui.liveChannelStatic (a room's lasting data: title, category, template, its
 * streamer) and liveChannelDynamic (what changes while it is live: viewers, fans, whether the
 * user of the request follows its streamer, the live status), both of the request's channel id
 * in rooms.json and streamers.json; an unknown room gets "room not exist". A live room's dynamic
 * data carries its stream package (see {@link #streamPackage}). WUP nimoui.GetLiveRoomInfo (the
 * live room of the request's streamer, as show and voice rooms ask it before they play: code 0
 * while it is live, 202 when it is not). WUP nimoui.getRoomHistoryMsg (the last chat messages of
 * the room: chats.json's and those sent since, as MessageNotices). WUP nimoui.queryMultiNodeLotteryFront
 * (the room's running lottery: the data folder holds none, so every room answers "no lottery"). WUP nimoui.getDecorationInfoList (the decorations of
 * decorations.json of the kinds asked for). WUP nimojavaui.getUserRecordSwitch (whether viewers
 * may record clips of the request's room, which the app names by its id or its streamer: the data
 * folder turns no streamer's recording off, so 1 for a room of the data; 215 for another).
 */
final class RoomRequests {

    static final String CHANNEL_SERVANT = Requests.HOME_SERVANT;

    private final DataStore data;

    private RoomRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        RoomRequests requests = new RoomRequests(data);
        servants.register(CHANNEL_SERVANT, "liveChannelStatic", LiveChannelToCParam.class, requests::channelStatic);
        servants.register(CHANNEL_SERVANT, "liveChannelDynamic", LiveChannelToCParam.class, requests::channelDynamic);
        servants.register(Requests.ROOM_SERVANT, "GetLiveRoomInfo", GetLiveRoomInfoReq.class, requests::liveRoomInfo);
        servants.register(Requests.ROOM_SERVANT, "getRoomHistoryMsg", GetRoomHistoryMsgReq.class, requests::history);
        servants.register(Requests.ROOM_SERVANT, "queryMultiNodeLotteryFront", QueryMultiNodeLotteryReq.class,
                requests::lottery);
        servants.register(Requests.ROOM_SERVANT, "getDecorationInfoList", GetDecorationInfoListReq.class,
                requests::decorations);
        servants.register(CHANNEL_SERVANT, "getUserRecordSwitch", UserRecordSwitchReq.class, requests::recordSwitch);
    }

    private UserRecordSwitchRsp recordSwitch(UserRecordSwitchReq req) throws WupServants.Failure {
        if (data.room(req.anchorId) == null && data.roomOfAnchor(req.anchorId) == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.anchorId, null);
        }
        UserRecordSwitchRsp rsp = new UserRecordSwitchRsp();
        rsp.userRecordSwitch = 1;
        return rsp;
    }

    private DataStore.Room room(LiveChannelToCParam param) throws WupServants.Failure {
        DataStore.Room room = data.room(param.channelId);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + param.channelId, null);
        }
        return room;
    }

    private LiveChannelStaticVo channelStatic(LiveChannelToCParam param) throws WupServants.Failure {
        DataStore.Room room = room(param);
        LiveChannelStaticVo vo = new LiveChannelStaticVo();
        vo.channelId = room.id;
        vo.liveId = room.id;
        vo.roomTheme = room.title;
        vo.roomType = room.category;
        DataStore.Category category = data.category(room.category);
        vo.roomTypeName = category == null ? "" : category.name;
        vo.businessType = room.businessType;
        vo.templateType = room.templateType;
        vo.anchorId = room.anchorId;
        vo.userNimoId = room.anchorId;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        if (streamer != null) {
            vo.anchorName = streamer.nick;
            vo.anchorAvatarUrl = streamer.avatar;
            vo.anchorAnnouncement = streamer.announcement;
            vo.anchorCountryCode = streamer.country;
        }
        vo.lcid = room.lcid;
        vo.liveStreamStatus = room.live ? 1 : 0;
        vo.endLiveTime = room.endLiveTime;
        vo.roomScreenshots = new ArrayList<>();
        RoomScreenshotsView shot = new RoomScreenshotsView();
        shot.screenshotKey = 1;
        shot.url = room.cover;
        vo.roomScreenshots.add(shot);
        vo.normalMultiRoomList = new ArrayList<>();
        return vo;
    }

    private LiveChannelDynamicVo channelDynamic(LiveChannelToCParam param) throws WupServants.Failure {
        DataStore.Room room = room(param);
        LiveChannelDynamicVo vo = new LiveChannelDynamicVo();
        vo.channelId = room.id;
        vo.viewerNum = room.live ? room.viewers : 0;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        vo.fanCount = streamer == null ? 0 : streamer.fans;
        long uid = uid(param.baseParam);
        vo.isFollow = uid != 0 && data.follows(uid, room.anchorId);
        vo.liveStreamStatus = room.live ? 1 : 0;
        vo.mStreamPkg = streamPackage(room);
        return vo;
    }

    /** The error code of a lottery query for a room that runs no lottery. */
    static final int CODE_NO_LOTTERY = 1;

    private QueryMultiNodeLotteryRsp lottery(QueryMultiNodeLotteryReq req) throws WupServants.Failure {
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        QueryMultiNodeLotteryRsp rsp = new QueryMultiNodeLotteryRsp();
        rsp.lRoomId = room.id;
        rsp.iErrorCode = CODE_NO_LOTTERY;
        return rsp;
    }

    /** How many chat messages a room's history gives. */
    static final int HISTORY_SIZE = 20;

    private GetRoomHistoryMsgRsp history(GetRoomHistoryMsgReq req) throws WupServants.Failure {
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        GetRoomHistoryMsgRsp rsp = new GetRoomHistoryMsgRsp();
        rsp.lRoomId = room.id;
        rsp.vContentList = new ArrayList<>();
        for (DataStore.Chat chat : data.chats(room.id, HISTORY_SIZE)) {
            MessageNotice notice = new MessageNotice();
            notice.tUserInfo = new SenderInfo();
            notice.tUserInfo.lUid = chat.uid;
            DataStore.User user = data.user(chat.uid);
            notice.tUserInfo.sNickName = user != null && !user.nick.isEmpty() ? user.nick : chat.nick;
            notice.tUserInfo.iIsAnchor = chat.uid == room.anchorId ? 1 : 0;
            notice.tUserInfo.iIsFollower = data.follows(chat.uid, room.anchorId) ? 1 : 0;
            notice.sAvatar = user == null ? "" : user.avatar;
            notice.lRoomId = room.id;
            notice.lPid = room.anchorId;
            notice.sContent = chat.content;
            notice.vDecorationPrefix = new ArrayList<>();
            notice.vDecorationSuffix = new ArrayList<>();
            GetRoomHistoryMsgInfo info = new GetRoomHistoryMsgInfo();
            info.type = 1;
            info.tContentMsg = notice;
            rsp.vContentList.add(info);
        }
        return rsp;
    }

    /** Code of GetLiveRoomInfo for a streamer who is not live. */
    static final int CODE_NOT_LIVE = 202;

    private GetLiveRoomInfoRsp liveRoomInfo(GetLiveRoomInfoReq req) throws WupServants.Failure {
        DataStore.Room room = data.roomOfAnchor(req.lPid);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room of " + req.lPid, null);
        }
        GetLiveRoomInfoRsp rsp = new GetLiveRoomInfoRsp();
        rsp.lRoomId = room.id;
        rsp.iCode = room.live ? 0 : CODE_NOT_LIVE;
        LiveRoomInfo info = new LiveRoomInfo();
        info.lPid = room.anchorId;
        info.lLiveId = room.id;
        info.iLiveStatus = room.live ? 1 : 0;
        info.iBusinessType = room.businessType;
        info.iTemplateType = room.templateType;
        info.iLiveInter = RoomPkRequests.inPk(data, room.anchorId) ? 1 : 0;
        rsp.tLiveRoomInfo = info;
        return rsp;
    }

    /**
     * The stream package of a room, as the media SDK's stream service reads it (the stand-in
     * streamManagementClient parses it): the hex of a UTF-8 JSON object {roomId, liveId, streams:
     * [{name, uid, lines: [{id, url, gears: [{name, width, height, bitRate}]}]}]} with the one
     * stream of its streamer on the room's lines; "" for a room that is not live or has no lines.
     */
    static String streamPackage(DataStore.Room room) {
        String pkg = streamJson(room);
        if (pkg.isEmpty()) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : pkg.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * The control API "GET /stand-in/streams/{roomId}", which the media SDK's stream service
     * stand-in asks when the app joins a room by its id: the room's package as plain JSON (empty
     * for a room that is not live); 404 for a room not in the data.
     */
    static void registerStreams(DataStore data, HttpApis apis) {
        apis.registerControl("GET", "/stand-in/streams/(\\d+)", call -> {
            DataStore.Room room = data.room(Long.parseLong(call.match.group(1)));
            if (room == null) {
                throw new HttpApis.Failure(404, "no room " + call.match.group(1));
            }
            return new HttpApis.Document("application/json", streamJson(room));
        });
    }

    /** The JSON of a room's stream package (see {@link #streamPackage}); "" when it has none. */
    private static String streamJson(DataStore.Room room) {
        if (!room.live || room.lines == null || room.lines.isEmpty()) {
            return "";
        }
        String name = room.anchorId + "-" + room.id;
        JsonArray lines = new JsonArray();
        for (DataStore.Line line : room.lines) {
            JsonArray gears = new JsonArray();
            for (DataStore.Gear gear : line.gears) {
                JsonObject g = new JsonObject();
                g.addProperty("name", gear.name);
                g.addProperty("width", gear.width);
                g.addProperty("height", gear.height);
                g.addProperty("bitRate", gear.bitRate);
                gears.add(g);
            }
            JsonObject l = new JsonObject();
            l.addProperty("id", line.id);
            l.addProperty("url", "http://line" + line.id + ".flv.live.example/live/" + name + ".flv");
            l.add("gears", gears);
            lines.add(l);
        }
        JsonObject stream = new JsonObject();
        stream.addProperty("name", name);
        stream.addProperty("uid", room.anchorId);
        stream.add("lines", lines);
        JsonArray streams = new JsonArray();
        streams.add(stream);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("roomId", Long.toString(room.id));
        pkg.addProperty("liveId", room.id);
        pkg.add("streams", streams);
        return pkg.toString();
    }

    private GetDecorationInfoListRsp decorations(GetDecorationInfoListReq req) {
        GetDecorationInfoListRsp rsp = new GetDecorationInfoListRsp();
        rsp.vDecorationInfo = new ArrayList<>();
        for (DataStore.Decoration decoration : data.decorations(req.vAppId)) {
            DecorationInfo info = new DecorationInfo();
            info.iAppId = decoration.appId;
            info.iRank = decoration.rank;
            info.sName = decoration.name;
            info.sIconUrl = decoration.icon;
            rsp.vDecorationInfo.add(info);
        }
        return rsp;
    }

    private static long uid(BaseParam baseParam) {
        return baseParam == null || baseParam.userId == null ? 0 : baseParam.userId.lUid;
    }
}
