/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the PKs between two show rooms' streamers
 * that the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.linkmicserverbase.ELinkMicType;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListReq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicListInfo;
import com.calnorel.wup.linkmicserverbase.LinkMicListUser;
import com.calnorel.wup.nimobase.GetRoomMcInfoReq;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.PKBaseInfo;
import com.calnorel.wup.nimobase.PKGift;
import com.calnorel.wup.nimobase.PKSummaryReq;
import com.calnorel.wup.nimobase.PKSummaryRsp;
import com.calnorel.wup.nimobase.PKUserDisplay;
import com.calnorel.wup.nimobase.PresenterInfo;
import com.calnorel.wup.nimobase.PresenterLinkInfo;
import com.calnorel.wup.nimobase.SyncPKGifts;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The running PKs, from pks.json (pkId; from and to: the two streamers, streamers.json uids, each
 * with a room in rooms.json; seconds: how long the PK runs from the stand-in's start; fromScore,
 * toScore: the gift scores of the two sides):
 * <ul>
 * <li>the room's live data (GetLiveRoomInfo) says a room whose streamer is in a PK is linked (live
 * inter), so that its page asks its mic info;</li>
 * <li>WUP nimoui.GetRoomMcInfo of a room whose streamer is in a PK: the streamers are linked (show
 * state 2), with both presenters; another room's is not linked (show state 0); the users on the
 * room's seats (RoomLinkRequests);</li>
 * <li>WUP nimoui.getPKSummary of such a streamer (lAnchorUid; a viewer's room sends its room id
 * there, which names the room's streamer): the PK with its seconds left (over once they are gone),
 * both sides' names and scores; any other gets code 1 (no PK).</li>
 * <li>WUP nimoui.getLinkMicList of a streamer (lUID): the streamers linked with it (the other side
 * of its PK: uid, room, name, picture, the room's template; none without a PK) and, when asked
 * (iNeedOldMCInfo), its room's mic info as GetRoomMcInfo gives it.</li>
 * </ul>
 */
final class RoomPkRequests {

    static final class Pk {
        long pkId;
        long from;
        long to;
        int seconds = 300;
        int fromScore;
        int toScore;
    }

    private final DataStore data;
    private final List<Pk> pks;
    private final long startMillis = System.currentTimeMillis();
    /** The users on the rooms' seats (mic link). */
    private RoomLinkRequests links;

    private RoomPkRequests(DataStore data) throws IOException {
        this.data = data;
        this.pks = data.readList("pks.json", new TypeToken<List<Pk>>() { }.getType());
    }

    /** Whether a streamer is in a PK: the room's live data then says it is linked (live inter). */
    static boolean inPk(DataStore data, long uid) {
        try {
            return new RoomPkRequests(data).pkOf(uid) != null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(DataStore data, WupServants servants, RoomLinkRequests links) {
        RoomPkRequests requests;
        try {
            requests = new RoomPkRequests(data);
            requests.links = links;
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        servants.register(Requests.ROOM_SERVANT, "GetRoomMcInfo", GetRoomMcInfoReq.class, requests::mcInfo);
        servants.register(Requests.ROOM_SERVANT, "getPKSummary", PKSummaryReq.class, requests::summary);
        servants.register(Requests.ROOM_SERVANT, "getLinkMicList", GetLinkMicListReq.class, requests::linkMicList);
    }

    /** The PK of a room's streamer, or null. */
    private Pk pkOfRoom(long roomId) {
        DataStore.Room room = data.room(roomId);
        return room == null ? null : pkOf(room.anchorId);
    }

    /** The PK of a streamer, or null. */
    private Pk pkOf(long uid) {
        for (Pk pk : pks) {
            if (pk.from == uid || pk.to == uid) {
                return pk;
            }
        }
        return null;
    }

    private PresenterInfo presenter(long uid) {
        PresenterInfo info = new PresenterInfo();
        info.lPresenterId = uid;
        DataStore.Streamer streamer = data.streamer(uid);
        if (streamer != null) {
            info.sName = streamer.nick;
            info.sImageUrl = streamer.avatar;
            info.sCountry = streamer.country;
        }
        for (DataStore.Room room : data.roomsOfAnchor(uid)) {
            info.lRoomId = room.id;
        }
        return info;
    }

    private GetRoomMcInfoRsp mcInfo(GetRoomMcInfoReq req) {
        GetRoomMcInfoRsp rsp = new GetRoomMcInfoRsp();
        rsp.lRoomId = req.lRoomId;
        rsp.vUserList = new ArrayList<>(links.onMic(req.lRoomId));
        rsp.vShowMicBox = new ArrayList<>();
        Pk pk = pkOfRoom(req.lRoomId);
        if (pk != null) {
            rsp.iShowState = 2;
            rsp.tInfo = new PresenterLinkInfo();
            rsp.tInfo.iLinkState = 2;
            rsp.tInfo.tInfoA = presenter(pk.from);
            rsp.tInfo.tInfoB = presenter(pk.to);
        }
        return rsp;
    }

    private GetLinkMicListRsp linkMicList(GetLinkMicListReq req) {
        DataStore.Room room = data.roomOfAnchor(req.lUID);
        GetLinkMicListRsp rsp = new GetLinkMicListRsp();
        rsp.tInfo = new LinkMicListInfo();
        rsp.tInfo.lRoomID = room == null ? 0 : room.id;
        rsp.tInfo.vUsers = new ArrayList<>();
        Pk pk = pkOf(req.lUID);
        if (pk != null) {
            rsp.iLinkMicType = ELinkMicType.PRESENTER_VALUE;
            PresenterInfo other = presenter(pk.from == req.lUID ? pk.to : pk.from);
            DataStore.Room otherRoom = data.room(other.lRoomId);
            LinkMicListUser user = new LinkMicListUser();
            user.lUID = other.lPresenterId;
            user.lRoomID = other.lRoomId;
            user.sAvatar = other.sImageUrl;
            user.sNickName = other.sName;
            user.iTemplateType = otherRoom == null ? 0 : otherRoom.templateType;
            rsp.tInfo.vUsers.add(user);
        }
        if (req.iNeedOldMCInfo != 0 && room != null) {
            GetRoomMcInfoReq mcReq = new GetRoomMcInfoReq();
            mcReq.lRoomId = room.id;
            rsp.tMCInfo = mcInfo(mcReq);
        }
        return rsp;
    }

    private PKSummaryRsp summary(PKSummaryReq req) {
        PKSummaryRsp rsp = new PKSummaryRsp();
        Pk pk = pkOf(req.lAnchorUid);
        if (pk == null) {
            pk = pkOfRoom(req.lAnchorUid);
        }
        if (pk == null) {
            rsp.iCode = 1;
            return rsp;
        }
        int left = pk.seconds - (int) ((System.currentTimeMillis() - startMillis) / 1000);
        rsp.pk = new PKBaseInfo();
        rsp.pk.lPKID = pk.pkId;
        rsp.pk.lFrom = pk.from;
        rsp.pk.lTo = pk.to;
        rsp.pk.iDuration = pk.seconds;
        rsp.isOver = left <= 0;
        rsp.iDurationRestSeconds = Math.max(0, left);
        rsp.fromDisplay = display(pk.from);
        rsp.toDisplay = display(pk.to);
        rsp.presents = new SyncPKGifts();
        rsp.presents.vGifts = new ArrayList<>();
        rsp.presents.vGifts.add(gift(pk.from, pk.fromScore));
        rsp.presents.vGifts.add(gift(pk.to, pk.toScore));
        rsp.top3fans = new SyncPKTop3Fans();
        if (rsp.isOver) {
            rsp.lWinner = pk.fromScore >= pk.toScore ? pk.from : pk.to;
        }
        return rsp;
    }

    private PKUserDisplay display(long uid) {
        PKUserDisplay display = new PKUserDisplay();
        DataStore.Streamer streamer = data.streamer(uid);
        if (streamer != null) {
            display.sNickName = streamer.nick;
            display.sAvatarUrl = streamer.avatar;
        }
        return display;
    }

    private static PKGift gift(long uid, int score) {
        PKGift gift = new PKGift();
        gift.lUid = uid;
        gift.iGift = score;
        return gift;
    }
}
