/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): a show room's queue for going on mic
 * with the streamer, as the stand-in of the app's servers answers it. Not the app's code; it runs
 * on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.GetRoomMcListReq;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.NoticeRoomMcEvent;
import com.calnorel.wup.nimobase.RequestUpMcReq;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RoomHeartBeatReq;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WUP nimoui.GetRoomMcList: the users waiting in a show room's queue to go on mic. WUP
 * nimoui.RequestUpMc: a viewer of a live room joins its queue (once); the room's group gets the
 * queue's notice (uri 2001, type 3: the user, the queue's length); a guest gets 1001, a room not
 * live 215. WUP nimoui.RoomHeartBeat: a queued viewer's heartbeat, answered. The queues are kept
 * in memory.
 */
final class RoomLinkRequests {

    /** The long link's uri of a queue notice, and its type for a user who joined. */
    static final int URI_ROOM_MC_NOTICE = 2001;
    static final int TYPE_JOINED = 3;

    private final DataStore data;
    private final LongLinkServer link;
    private final Map<Long, List<McUser>> queues = new HashMap<>();

    private RoomLinkRequests(DataStore data, LongLinkServer link) {
        this.data = data;
        this.link = link;
    }

    static void register(DataStore data, WupServants servants, LongLinkServer link) {
        RoomLinkRequests requests = new RoomLinkRequests(data, link);
        servants.register(Requests.ROOM_SERVANT, "GetRoomMcList", GetRoomMcListReq.class, requests::queue);
        servants.register(Requests.ROOM_SERVANT, "RequestUpMc", RequestUpMcReq.class, requests::join);
        servants.register(Requests.ROOM_SERVANT, "RoomHeartBeat", RoomHeartBeatReq.class, req -> new RoomHeartBeatRsp());
    }

    private GetRoomMcListRsp queue(GetRoomMcListReq req) {
        GetRoomMcListRsp rsp = new GetRoomMcListRsp();
        synchronized (queues) {
            rsp.vUserList = new ArrayList<>(queues.getOrDefault(req.lRoomId, new ArrayList<>()));
        }
        return rsp;
    }

    private RequestUpMcRsp join(RequestUpMcReq req) throws WupServants.Failure {
        long uid = req.sUser == null ? 0 : req.sUser.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null || !room.live) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no live room " + req.lRoomId, null);
        }
        NoticeRoomMcEvent notice = new NoticeRoomMcEvent();
        synchronized (queues) {
            List<McUser> queue = queues.computeIfAbsent(room.id, id -> new ArrayList<>());
            for (McUser user : queue) {
                if (user.lUid == uid) {
                    return new RequestUpMcRsp();
                }
            }
            McUser user = new McUser();
            user.lUid = uid;
            user.sName = req.sName;
            user.sImageUrl = req.sImageUrl;
            user.iSex = req.iSex;
            user.sCountry = req.sCountry;
            queue.add(user);
            notice.tMcUser = user;
            notice.iWaitsNum = queue.size();
        }
        notice.type = TYPE_JOINED;
        notice.lRoomId = room.id;
        link.push(URI_ROOM_MC_NOTICE, notice, Requests.roomGroup(room.id));
        return new RequestUpMcRsp();
    }
}
