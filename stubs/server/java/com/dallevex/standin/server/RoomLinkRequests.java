/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): a show room's queue for going on mic
 * with the streamer, as the stand-in of the app's servers answers it. Not the app's code; it runs
 * on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.GetRoomMcListReq;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlReq;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.InvitaUpMcReq;
import com.calnorel.wup.nimobase.InvitaUpMcRsp;
import com.calnorel.wup.nimobase.McReqResult;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.NoticeMcRequest;
import com.calnorel.wup.nimobase.NoticeRoomMcEvent;
import com.calnorel.wup.nimobase.NoticeUserEvent;
import com.calnorel.wup.nimobase.ReportUserDownMcReq;
import com.calnorel.wup.nimobase.ReportUserEventReq;
import com.calnorel.wup.nimobase.NoticeWaitUserUpMc;
import com.calnorel.wup.nimobase.RequestStopMCReq;
import com.calnorel.wup.nimobase.RequestStopMCRsp;
import com.calnorel.wup.nimobase.RequestStopWaitReq;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.nimobase.RequestUpMcReq;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RoomHeartBeatReq;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * WUP nimoui.GetRoomMcList: the users waiting in a show room's queue to go on mic. WUP
 * nimoui.RequestUpMc: a viewer of a live room joins its queue (once); the room's group gets the
 * queue's notice (uri 2001, type 3: the user, the queue's length); a guest gets 1001, a room not
 * live 215. WUP nimoui.RequestStopWait: a queued viewer leaves the queue (notice 2001 type 4: off
 * the queue); iRet 1 for one not in it, 1001 for a guest. WUP nimoui.RoomHeartBeat: a queued
 * viewer's heartbeat, answered.
 *
 * <p>Going on mic: the streamer's WUP nimoui.InvitaUpMc (sUser: the room's streamer, else 1001;
 * lUId: the viewer) takes a queued viewer (the room gets notice 2001 type 4: off the queue) and
 * tells the viewer's app (uri 2006, NoticeWaitUserUpMc with the guid the viewer applied with),
 * or invites a viewer who is not queued (uri 2002, NoticeMcRequest with the streamer's name and
 * picture). An invite (uri 2002) that the stand-in's push control sends to the apps ({@link
 * #invitedAll}) counts as sent to whoever answers it. A viewer's WUP nimoui.SendMcReqResult answers
 * the invite: agreed, the viewer is taken as above; refused, the invite is dropped (400 without
 * one). WUP nimoui.GetRoomPushUrl of a taken viewer puts the viewer on the room's first free seat
 * of two (the room gets notice 2001 type 1)
 * and answers the link: the seat, the channel (the room id), the stream key (the uid), 360x480 at
 * 20 fps and 300 kbps; iRet 1 for a viewer not taken, 2 with both seats taken. WUP
 * nimoui.RequestStopMC (and ReportUserDownMc, which the link page sends when it closes) takes the
 * viewer off the seat (notice 2001 type 2, reason 0). WUP
 * nimoui.ReportUserEvent of a seated user switches the seat to voice only (iType 3: the seat's
 * type 2) or to the camera (4: type 1) and tells the room (uri 2008, NoticeUserEvent). The streamer
 * has no app here: a test sends InvitaUpMc as the streamer's app would. Notices to one viewer go to
 * every connection (the stand-in knows no viewer's connection). Queues, invites and seats are kept
 * in memory; {@link #onMic} lists a room's seats for GetRoomMcInfo.
 */
final class RoomLinkRequests {

    /** The long link's uri of a queue notice, and its type for a user who joined. */
    static final int URI_ROOM_MC_NOTICE = 2001;
    static final int TYPE_JOINED = 3;
    static final int TYPE_UP = 1;
    static final int TYPE_DOWN = 2;
    static final int TYPE_LEFT_QUEUE = 4;
    static final int URI_INVITE = 2002;
    static final int URI_TAKEN = 2006;
    static final int SEATS = 2;
    static final int URI_USER_EVENT = 2008;
    /** In a room's invited uids: an invite pushed to every app, for whichever user answers it. */
    static final long ANY_USER = 0;

    private final DataStore data;
    private final LongLinkServer link;
    private final Map<Long, List<McUser>> queues = new HashMap<>();
    /** By room: the viewers taken (uid to guid) and invited, and the users on its seats. */
    private final Map<Long, Map<Long, String>> taken = new HashMap<>();
    private final Map<Long, Set<Long>> invited = new HashMap<>();
    private final Map<Long, List<McUser>> seats = new HashMap<>();
    /** The guid each viewer applied with, by uid. */
    private final Map<Long, String> guids = new HashMap<>();

    private RoomLinkRequests(DataStore data, LongLinkServer link) {
        this.data = data;
        this.link = link;
    }

    static RoomLinkRequests register(DataStore data, WupServants servants, LongLinkServer link) {
        RoomLinkRequests requests = new RoomLinkRequests(data, link);
        servants.register(Requests.ROOM_SERVANT, "GetRoomMcList", GetRoomMcListReq.class, requests::queue);
        servants.register(Requests.ROOM_SERVANT, "RequestUpMc", RequestUpMcReq.class, requests::join);
        servants.register(Requests.ROOM_SERVANT, "RequestStopWait", RequestStopWaitReq.class, requests::leaveQueue);
        servants.register(Requests.ROOM_SERVANT, "RoomHeartBeat", RoomHeartBeatReq.class, req -> new RoomHeartBeatRsp());
        servants.register(Requests.ROOM_SERVANT, "InvitaUpMc", InvitaUpMcReq.class, requests::invite);
        servants.register(Requests.ROOM_SERVANT, "SendMcReqResult", McReqResult.class, requests::reply);
        servants.register(Requests.ROOM_SERVANT, "GetRoomPushUrl", GetRoomPushUrlReq.class, requests::pushUrl);
        servants.register(Requests.ROOM_SERVANT, "RequestStopMC", RequestStopMCReq.class, requests::stop);
        servants.register(Requests.ROOM_SERVANT, "ReportUserEvent", ReportUserEventReq.class, requests::userEvent);
        servants.register(Requests.ROOM_SERVANT, "ReportUserDownMc", ReportUserDownMcReq.class,
                req -> requests.off(req.lRoomId, req.lUid));
        return requests;
    }

    /** The users on a room's seats. */
    List<McUser> onMic(long roomId) {
        synchronized (queues) {
            return new ArrayList<>(seats.getOrDefault(roomId, new ArrayList<>()));
        }
    }

    private InvitaUpMcRsp invite(InvitaUpMcReq req) throws WupServants.Failure {
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null || req.sUser == null || req.sUser.lUid != room.anchorId) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not the room's streamer", null);
        }
        McUser queued = null;
        String guid;
        synchronized (queues) {
            guid = guids.get(req.lUId);
            List<McUser> queue = queues.getOrDefault(room.id, new ArrayList<>());
            for (McUser user : queue) {
                if (user.lUid == req.lUId) {
                    queued = user;
                }
            }
            if (queued != null) {
                queue.remove(queued);
            } else {
                invited.computeIfAbsent(room.id, id -> new HashSet<>()).add(req.lUId);
            }
        }
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        if (queued != null) {
            NoticeRoomMcEvent left = new NoticeRoomMcEvent();
            left.type = TYPE_LEFT_QUEUE;
            left.tMcUser = queued;
            left.lRoomId = room.id;
            link.push(URI_ROOM_MC_NOTICE, left, Requests.roomGroup(room.id));
            take(room, req.lUId, guid);
        } else {
            NoticeMcRequest notice = new NoticeMcRequest();
            notice.lRoomId = room.id;
            notice.lUid = room.anchorId;
            notice.sName = streamer == null ? "" : streamer.nick;
            notice.sImageUrl = streamer == null ? "" : streamer.avatar;
            link.push(URI_INVITE, notice, null);
        }
        InvitaUpMcRsp rsp = new InvitaUpMcRsp();
        rsp.lUId = req.lUId;
        return rsp;
    }

    /** An invite of the room's streamer pushed to every app: the first user who answers has it. */
    void invitedAll(long roomId) {
        synchronized (queues) {
            invited.computeIfAbsent(roomId, id -> new HashSet<>()).add(ANY_USER);
        }
    }

    /** The viewer's answer to the streamer's invite. */
    private McReqResultRsp reply(McReqResult req) throws WupServants.Failure {
        long uid = req.sUser == null ? 0 : req.sUser.lUid;
        DataStore.Room room = data.room(req.lRoomId);
        synchronized (queues) {
            Set<Long> invites = invited.get(req.lRoomId);
            if (room == null || invites == null || uid == 0 || !invites.remove(uid) && !invites.remove(ANY_USER)) {
                throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no invite for " + uid, null);
            }
        }
        if (req.isOk) {
            take(room, uid, req.sUser.sGuid);
        }
        return new McReqResultRsp();
    }

    /** A viewer taken by the streamer: told to ask for the link. */
    private void take(DataStore.Room room, long uid, String guid) {
        synchronized (queues) {
            taken.computeIfAbsent(room.id, id -> new HashMap<>()).put(uid, guid == null ? "" : guid);
        }
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        NoticeWaitUserUpMc notice = new NoticeWaitUserUpMc();
        notice.lRoomId = room.id;
        notice.lAnchorUid = room.anchorId;
        notice.sAnchorName = streamer == null ? "" : streamer.nick;
        notice.sAnchorImageUrl = streamer == null ? "" : streamer.avatar;
        notice.lUid = uid;
        notice.sStreamKey = uid;
        notice.sGuid = guid == null ? "" : guid;
        link.push(URI_TAKEN, notice, null);
    }

    private GetRoomPushUrlRsp pushUrl(GetRoomPushUrlReq req) throws WupServants.Failure {
        long uid = req.sUser == null ? 0 : req.sUser.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        GetRoomPushUrlRsp rsp = new GetRoomPushUrlRsp();
        rsp.lRoomId = req.lRoomId;
        NoticeRoomMcEvent notice = new NoticeRoomMcEvent();
        synchronized (queues) {
            Map<Long, String> waiting = taken.getOrDefault(req.lRoomId, new HashMap<>());
            List<McUser> onSeats = seats.computeIfAbsent(req.lRoomId, id -> new ArrayList<>());
            if (!waiting.containsKey(uid)) {
                rsp.iRet = 1;
                return rsp;
            }
            Set<Integer> used = new HashSet<>();
            for (McUser user : onSeats) {
                used.add(user.iIndex);
            }
            int seat = 1;
            while (used.contains(seat)) {
                seat++;
            }
            if (seat > SEATS) {
                rsp.iRet = 2;
                return rsp;
            }
            waiting.remove(uid);
            McUser user = new McUser();
            user.lUid = uid;
            user.iIndex = seat;
            user.sStreamKey = uid;
            user.iType = 1;
            DataStore.User known = data.user(uid);
            if (known != null) {
                user.sName = known.nick;
                user.sImageUrl = known.avatar;
                user.sCountry = known.country;
            }
            onSeats.add(user);
            notice.tMcUser = user;
        }
        rsp.iIndex = notice.tMcUser.iIndex;
        rsp.sChannelName = String.valueOf(req.lRoomId);
        rsp.sStreamKey = uid;
        rsp.iWidth = 360;
        rsp.iHeight = 480;
        rsp.iFps = 20;
        rsp.iVideoBitrate = 300;
        notice.type = TYPE_UP;
        notice.lRoomId = req.lRoomId;
        link.push(URI_ROOM_MC_NOTICE, notice, Requests.roomGroup(req.lRoomId));
        return rsp;
    }

    /** A seated user's switch to voice only (3) or to the camera (4); no answer but the code. */
    private Object userEvent(ReportUserEventReq req) throws WupServants.Failure {
        McUser seated = null;
        synchronized (queues) {
            for (McUser user : seats.getOrDefault(req.lRoomId, new ArrayList<>())) {
                if (user.lUid == req.lUid && (req.iType == 3 || req.iType == 4)) {
                    user.iType = req.iType == 3 ? 2 : 1;
                    seated = user;
                }
            }
        }
        if (seated == null) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no seat switch " + req.iType, null);
        }
        NoticeUserEvent notice = new NoticeUserEvent();
        notice.lRoomId = req.lRoomId;
        notice.lUid = req.lUid;
        notice.iType = req.iType;
        link.push(URI_USER_EVENT, notice, Requests.roomGroup(req.lRoomId));
        return null;
    }

    private RequestStopMCRsp stop(RequestStopMCReq req) {
        off(req.lRoomId, req.sUser == null ? 0 : req.sUser.lUid);
        return new RequestStopMCRsp();
    }

    /** Takes the user off the room's seat (the room is told), if seated. */
    private Object off(long roomId, long uid) {
        McUser off = null;
        synchronized (queues) {
            for (McUser user : seats.getOrDefault(roomId, new ArrayList<>())) {
                if (user.lUid == uid) {
                    off = user;
                }
            }
            if (off != null) {
                seats.get(roomId).remove(off);
            }
        }
        if (off != null) {
            NoticeRoomMcEvent notice = new NoticeRoomMcEvent();
            notice.type = TYPE_DOWN;
            notice.tMcUser = off;
            notice.lRoomId = roomId;
            link.push(URI_ROOM_MC_NOTICE, notice, Requests.roomGroup(roomId));
        }
        return null;
    }

    private GetRoomMcListRsp queue(GetRoomMcListReq req) {
        GetRoomMcListRsp rsp = new GetRoomMcListRsp();
        synchronized (queues) {
            rsp.vUserList = new ArrayList<>(queues.getOrDefault(req.lRoomId, new ArrayList<>()));
        }
        return rsp;
    }

    private RequestStopWaitRsp leaveQueue(RequestStopWaitReq req) throws WupServants.Failure {
        long uid = req.sUser == null ? 0 : req.sUser.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        NoticeRoomMcEvent notice = new NoticeRoomMcEvent();
        synchronized (queues) {
            List<McUser> queue = queues.getOrDefault(req.lRoomId, new ArrayList<>());
            for (McUser user : queue) {
                if (user.lUid == uid) {
                    notice.tMcUser = user;
                }
            }
            queue.remove(notice.tMcUser);
            notice.iWaitsNum = queue.size();
        }
        RequestStopWaitRsp rsp = new RequestStopWaitRsp();
        if (notice.tMcUser == null) {
            rsp.iRet = 1;
            rsp.sErrMsg = "not in the queue";
            return rsp;
        }
        notice.type = TYPE_LEFT_QUEUE;
        notice.lRoomId = req.lRoomId;
        link.push(URI_ROOM_MC_NOTICE, notice, Requests.roomGroup(req.lRoomId));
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
            guids.put(uid, req.sUser.sGuid);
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
