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
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import java.util.ArrayList;

/**
 * WUP nimojavaui.liveChannelStatic (a room's lasting data: title, category, template, its
 * streamer) and liveChannelDynamic (what changes while it is live: viewers, fans, whether the
 * user of the request follows its streamer, the live status), both of the request's channel id
 * in rooms.json and streamers.json; an unknown room gets "room not exist". WUP
 * nimoui.getDecorationInfoList (the decorations of decorations.json of the kinds asked for).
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
        servants.register(Requests.ROOM_SERVANT, "getDecorationInfoList", GetDecorationInfoListReq.class,
                requests::decorations);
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
        return vo;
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
