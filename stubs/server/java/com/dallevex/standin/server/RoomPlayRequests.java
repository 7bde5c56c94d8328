/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the voice rooms' seats and the plays of
 * a room that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq;
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInvite;
import com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.livemeetingserverbase.MeetingUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserReq;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.BeginLiveRsp;
import com.calnorel.wup.nimobase.GetBoxGiftAwardReq;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenReq;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimobase.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.ParticipantCount;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import com.calnorel.wup.nimobase.QueryParticipantCountRsp;
import com.calnorel.wup.nimobase.UserId;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * WUP nimoui.getMeetingInfo: the seats of the voice room of the request's streamer (voicerooms.json:
 * per room its number of guest seats, the guests sitting (uid, seat, mic: 0 open, 1 muted by
 * themselves, 2 muted by the host), the locked seats and the uids waiting for a seat). The
 * streamer holds the host seat (index 0); a guest's name and avatar come from users.json or streamers.json. A streamer without a live
 * voice room gets 215 "room not exist". WUP nimoui.applyMeetingUp: a logged-in viewer's application
 * for a seat (iAction 0) takes the seat it names (iIndex) when that one is free, else the first free
 * seat (neither locked nor taken; its index in the answer), and the room gets its new seats (uri
 * 2100); with no free seat it joins the room's waiting queue (its place in iBeInWaitinglist; the
 * host seats viewers from it); iAction 1 withdraws it; one seated already gets {@link #CODE_ON_SEAT}.
 * WUP nimoui.getMeetingWaitingList: the queue, first come first, with the requester's place (0 when
 * not in it). WUP nimoui.applyMeetingDown: a seated user leaves the seat; nimoui.kickMeetingUser: the
 * host takes a guest (lParticipantUID) off a seat; nimoui.muteMeetingUser: the guest's mic is muted
 * (bMuted; by the guest: 1, by the host: 2, every guest with bApplyAll) or opened again (0; a guest
 * can't open a mic the host muted: {@link #CODE_NOT_HOST}), by the host or the guest only. Each change
 * sends the room its new seats (2100); a guest gets 1001, a room not live 215. WUP
 * nimoui.exchangeMeetingSeat: a seated user (the streamer too, from the host seat: it then shows
 * empty until the streamer moves back to it) moves to the empty seat tToSeat names; a seat taken,
 * locked or not there gets {@link #CODE_SEAT_NOT_FREE}, one not seated {@link #CODE_NOT_ON_SEAT};
 * the room gets its new seats (2100). A streamer's seat invite (uri 2101, MeetingInvite) that the
 * stand-in's push control sends counts as sent ({@link #invited}); WUP
 * nimoui.responseInviteMeetingUp answers it by its code (agreed, the app then applies for the
 * invite's seat; refused, dropped); a code not sent to the user or its room gets
 * {@link #CODE_NO_INVITE}. WUP nimoui.doMeetingUserHeartBeat (a seated or queued user's, every 20 s): the room's seats. WUP
 * nimoui.queryLotteryEventFront: the anchor lottery running in the request's room (lotteries.json: per room how to take part (eventType: 1 keyword barrage,
 * 2 follow, 3 fan club, 4 gift), the keyword, the prize (awardType 1 coins, 2 diamonds, 3 a prize
 * described in text), how many win and how long it runs from the stand-in's start); it runs
 * (status 1) with the seconds left counted from the stand-in's start, and has ended (status 2)
 * after them; a room without one is answered without event data; bFansGroup says whether the
 * request's user is in the streamer's fan club; nimoui.queryLotteryEventListFront (the panel's
 * records) lists the room's lotteries so, 215 for an unknown room. WUP nimoui.joinFansLottery: a fan club member joins
 * the room's running fan-club lottery (eventType 3) once, and counts among its participants from
 * then on (queryLotteryEventFront, queryParticipantCount); a guest gets 1001, a user outside the
 * club {@link #CODE_NOT_FAN}, a room without a running fan-club lottery {@link #CODE_NO_LOTTERY}.
 * WUP nimoui.queryBoxGiftEvent: the
 * box gift of the request's room (boxgifts.json: who sent it, the gift, how many boxes, the seconds
 * until they open from the stand-in's start, the prize in each); counting down (status 2) until
 * then, open (status 3) after; a room without one gets status 0. WUP nimoui.getBoxGiftAward: a
 * logged-in user takes one box of an open box gift (its prize); a guest gets 1001, a box gift not
 * open yet, none left or one the user already took from gets {@link #CODE_NO_BOX}.
 */
final class RoomPlayRequests {

    /** Seat states as the app reads them. */
    static final int SEAT_EMPTY = 0;
    static final int SEAT_LOCKED = 1;
    static final int SEAT_TAKEN = 2;
    /** The template of a voice room. */
    static final int TEMPLATE_VOICE = 3;
    /** Meeting states as the app reads them: running, ended (the app asks for a title first). */
    static final int MEETING_RUNNING = 1;
    static final int MEETING_ENDED = 2;
    /** Answer codes: live on another device (the app offers to kick it), not the room's host. */
    static final int CODE_KICK_REQUIRED = 206;
    static final int CODE_NOT_HOST = 4;
    /** Answer code of an application by one who has a seat already. */
    static final int CODE_ON_SEAT = 5;
    /** Answer codes of a seat change to a seat not free, by one not seated, of an unknown invite. */
    static final int CODE_SEAT_NOT_FREE = 6;
    static final int CODE_NOT_ON_SEAT = 7;
    static final int CODE_NO_INVITE = 8;
    /** A seat's mic: open, muted by its guest, muted by the host. */
    static final int MIC_OPEN = 0;
    static final int MIC_SELF_MUTED = 1;
    static final int MIC_HOST_MUTED = 2;
    /** applyMeetingUp's actions: apply, withdraw. */
    static final int APPLY = 0;
    static final int WITHDRAW = 1;
    /** The long link's uri of a room's meeting (the app's ProtoMapper). */
    static final int URI_MEETING_INFO = 2100;

    /** A voice room's seats (voicerooms.json). */
    static final class VoiceRoom {
        long roomId;
        int seats = 8;
        List<Guest> guests = new ArrayList<>();
        List<Integer> locked = new ArrayList<>();
        /** The uids waiting for a seat, first come first (applications change it in memory). */
        List<Long> waiting = new ArrayList<>();
    }

    static final class Guest {
        long uid;
        int seat;
        int mic;
    }

    /** An anchor lottery of a room (lotteries.json). */
    static final class Lottery {
        long roomId;
        String eventId = "";
        int eventType = 1;
        String keyword = "";
        int awardType = 1;
        long amount;
        String prize = "";
        int winners = 1;
        long seconds = 600;
        int participants;
    }

    /** A box gift sent in a room (boxgifts.json). */
    static final class BoxGift {
        long roomId;
        long senderUid;
        int giftId;
        int boxes = 1;
        long seconds = 60;
        int awardType = 1;
        int awardNum = 1;
        String awardName = "";
    }

    /** Box gift states as the app reads them. */
    static final int BOX_COUNTING_DOWN = 2;
    static final int BOX_OPEN = 3;
    /** The answer code of a box that can't be taken. */
    static final int CODE_NO_BOX = 1;

    /** Lottery states as the app reads them. */
    static final int LOTTERY_RUNNING = 1;
    static final int LOTTERY_ENDED = 2;
    /** The fan-club way of taking part in a lottery. */
    static final int LOTTERY_FAN_CLUB = 3;
    /** Join answers: not in the streamer's fan club (the app offers the club), no such lottery. */
    static final int CODE_NOT_FAN = 908;
    static final int CODE_NO_LOTTERY = 904;

    private final DataStore data;
    private final LongLinkServer link;
    private final List<VoiceRoom> voiceRooms;
    private final List<Lottery> lotteries;
    private final List<BoxGift> boxGifts;
    /** The seat invites pushed and not answered yet, by invite code (in memory). */
    private final java.util.Map<String, MeetingInvite> invites = new java.util.HashMap<>();
    /** The uids that took a box, by room (in memory). */
    private final java.util.Map<Long, java.util.Set<Long>> boxTakers = new java.util.HashMap<>();
    /** The uids that joined each lottery (by event id, in memory). */
    private final java.util.Map<String, java.util.Set<Long>> lotteryJoiners = new java.util.HashMap<>();
    /** When the data was read: the lotteries run from then on. */
    private final long startMillis = System.currentTimeMillis();

    private RoomPlayRequests(DataStore data, LongLinkServer link) throws IOException {
        this.data = data;
        this.link = link;
        voiceRooms = read(data.file("voicerooms.json"), new TypeToken<List<VoiceRoom>>() { }.getType());
        lotteries = read(data.file("lotteries.json"), new TypeToken<List<Lottery>>() { }.getType());
        boxGifts = read(data.file("boxgifts.json"), new TypeToken<List<BoxGift>>() { }.getType());
    }

    static <T> List<T> read(File file, java.lang.reflect.Type type) throws IOException {
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<T> list = DataStore.GSON.fromJson(reader, type);
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    static RoomPlayRequests register(DataStore data, WupServants servants, LongLinkServer link) {
        RoomPlayRequests requests;
        try {
            requests = new RoomPlayRequests(data, link);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        servants.register(Requests.ROOM_SERVANT, "getMeetingInfo", GetMeetingInfoReq.class, requests::meetingInfo);
        servants.register(Requests.ROOM_SERVANT, "queryLotteryEventFront", QueryLotteryEventFrontReq.class,
                requests::lottery);
        servants.register(Requests.ROOM_SERVANT, "joinFansLottery", JoinFansLotteryReq.class, requests::joinLottery);
        servants.register(Requests.ROOM_SERVANT, "queryLotteryEventListFront", QueryLotteryEventListReq.class,
                requests::lotteryList);
        servants.register(Requests.ROOM_SERVANT, "queryParticipantCount", QueryParticipantCountReq.class,
                requests::participants);
        servants.register(Requests.ROOM_SERVANT, "queryBoxGiftEvent", QueryBoxGiftReq.class, requests::boxGift);
        servants.register(Requests.ROOM_SERVANT, "getBoxGiftAward", GetBoxGiftAwardReq.class, requests::boxGiftAward);
        servants.register(Requests.ROOM_SERVANT, "beginMeeting", BeginMeetingReq.class, requests::beginMeeting);
        servants.register(Requests.ROOM_SERVANT, "lockMeetingSeat", LockMeetingSeatReq.class, requests::lockSeat);
        servants.register(Requests.ROOM_SERVANT, "inviteMeetingUp", InviteMeetingUpReq.class, requests::invite);
        servants.register(Requests.ROOM_SERVANT, "applyMeetingUp", ApplyMeetingUpReq.class, requests::apply);
        servants.register(Requests.ROOM_SERVANT, "applyMeetingDown", ApplyMeetingDownReq.class, requests::leaveSeat);
        servants.register(Requests.ROOM_SERVANT, "kickMeetingUser", KickMeetingUserReq.class, requests::kick);
        servants.register(Requests.ROOM_SERVANT, "muteMeetingUser", MuteMeetingUserReq.class, requests::mute);
        servants.register(Requests.ROOM_SERVANT, "doMeetingUserHeartBeat", MeetingHeartBeatReq.class, requests::heartBeat);
        servants.register(Requests.ROOM_SERVANT, "getMeetingWaitingList", GetMeetingWaitingListReq.class,
                requests::waitingList);
        servants.register(Requests.ROOM_SERVANT, "getHuyaSdkToken", GetHuyaSdkTokenReq.class, requests::sdkToken);
        servants.register(Requests.ROOM_SERVANT, "exchangeMeetingSeat", ExchangeMeetingSeatReq.class, requests::exchange);
        servants.register(Requests.ROOM_SERVANT, "responseInviteMeetingUp", ResponseInviteMeetingUpReq.class,
                requests::answerInvite);
        return requests;
    }

    /** A streamer's seat invite that the push control sent to the apps. */
    synchronized void invited(MeetingInvite invite) {
        invites.put(invite.sInviteCode, invite);
    }

    /** The invited user's answer: the invite is answered either way (the app applies for the seat). */
    private ResponseInviteMeetingUpRsp answerInvite(ResponseInviteMeetingUpReq req) throws WupServants.Failure {
        liveVoiceRoom(req.tUser, req.lAnchorUID);
        ResponseInviteMeetingUpRsp rsp = new ResponseInviteMeetingUpRsp();
        synchronized (this) {
            MeetingInvite invite = invites.get(req.sInviteCode);
            if (invite == null || invite.lAnchorUID != req.lAnchorUID
                    || invite.lParticipantUID != 0 && invite.lParticipantUID != req.tUser.lUid) {
                rsp.iCode = CODE_NO_INVITE;
                rsp.sMessage = "The invitation has expired";
            } else {
                invites.remove(req.sInviteCode);
            }
        }
        return rsp;
    }

    /** A seated user moves to an empty seat (index 0: the host seat, the streamer's only). */
    private ExchangeMeetingSeatRsp exchange(ExchangeMeetingSeatReq req) throws WupServants.Failure {
        DataStore.Room room = liveVoiceRoom(req.tUser, req.lAnchorUID);
        long uid = req.tUser.lUid;
        int to = req.tToSeat == null ? req.iToIndex : req.tToSeat.iIndex;
        ExchangeMeetingSeatRsp rsp = new ExchangeMeetingSeatRsp();
        rsp.sMessage = "";
        MeetingInfo seats;
        synchronized (this) {
            VoiceRoom voice = voiceRoom(room.id);
            Guest self = null;
            for (Guest guest : voice.guests) {
                self = guest.uid == uid ? guest : self;
            }
            boolean free = to == 0 ? uid == room.anchorId && self != null : to <= voice.seats && freeSeat(voice, to) == to;
            if (self == null && uid != room.anchorId) {
                rsp.iCode = CODE_NOT_ON_SEAT;
                rsp.sMessage = "Take a seat first";
                return rsp;
            } else if (!free) {
                rsp.iCode = CODE_SEAT_NOT_FREE;
                rsp.sMessage = "This seat is not free";
                return rsp;
            } else if (to == 0) {
                voice.guests.remove(self);
            } else if (self == null) {
                self = new Guest();
                self.uid = uid;
                self.seat = to;
                voice.guests.add(self);
            } else {
                self.seat = to;
            }
            seats = meeting(room);
        }
        link.push(URI_MEETING_INFO, seats, Requests.roomGroup(room.id));
        return rsp;
    }

    /**
     * WUP nimoui.getHuyaSdkToken: the token a logged-in user joins a voice channel with (the voice
     * SDK's stand-in takes any), made of the uid and the time, valid for a day; a guest gets 1001.
     */
    private GetHuyaSdkTokenRsp sdkToken(GetHuyaSdkTokenReq req) throws WupServants.Failure {
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        GetHuyaSdkTokenRsp rsp = new GetHuyaSdkTokenRsp();
        long now = System.currentTimeMillis() / 1000;
        rsp.sHuyaToken = "voice-" + uid + "-" + now;
        rsp.iHuyaTokenTime = (int) (now + 24 * 3600);
        return rsp;
    }

    private synchronized VoiceRoom voiceRoom(long roomId) {
        for (VoiceRoom room : voiceRooms) {
            if (room.roomId == roomId) {
                return room;
            }
        }
        VoiceRoom room = new VoiceRoom();
        room.roomId = roomId;
        voiceRooms.add(room);
        return room;
    }

    /** The streamer's voice room (the live one when it has several), or null. */
    private DataStore.Room voiceRoomOf(long anchorId) {
        DataStore.Room found = null;
        for (DataStore.Room room : data.roomsOfAnchor(anchorId)) {
            if (room.templateType == TEMPLATE_VOICE && (found == null || room.live && !found.live)) {
                found = room;
            }
        }
        return found;
    }

    private GetMeetingInfoRsp meetingInfo(GetMeetingInfoReq req) throws WupServants.Failure {
        DataStore.Room room = voiceRoomOf(req.lAnchorUID);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no voice room of " + req.lAnchorUID, null);
        }
        GetMeetingInfoRsp rsp = new GetMeetingInfoRsp();
        rsp.iCode = 0;
        rsp.sMessage = "";
        if (!room.live) {
            rsp.tInfo = new MeetingInfo();
            rsp.tInfo.lRoomID = room.id;
            rsp.tInfo.lAnchorUID = room.anchorId;
            rsp.tInfo.iMeetingStatus = MEETING_ENDED;
            return rsp;
        }
        rsp.tInfo = meeting(room);
        return rsp;
    }

    /** The running meeting of a live voice room: the host seat and the guests' seats. */
    private synchronized MeetingInfo meeting(DataStore.Room room) {
        VoiceRoom voice = voiceRoom(room.id);
        MeetingInfo info = new MeetingInfo();
        info.lRoomID = room.id;
        info.lAnchorUID = room.anchorId;
        info.sSessionID = "meeting-" + room.id;
        info.iMeetingStatus = MEETING_RUNNING;
        info.tRoomInfo = new MeetingRoomInfo();
        info.tHostSeat = seat(0, room.anchorId, 0);
        for (Guest guest : voice.guests) {
            if (guest.uid == room.anchorId) {
                // The streamer sits on a guest seat: the host seat is empty.
                info.tHostSeat = new MeetingSeat();
            }
        }
        info.vSeat = new ArrayList<>();
        // Index 0 is the host's place in the list (the app puts the host seat there).
        info.vSeat.add(info.tHostSeat);
        for (int index = 1; index <= voice.seats; index++) {
            MeetingSeat seat = new MeetingSeat();
            seat.iIndex = index;
            seat.iSeatStatus = voice.locked.contains(index) ? SEAT_LOCKED : SEAT_EMPTY;
            for (Guest guest : voice.guests) {
                if (guest.seat == index) {
                    seat = seat(index, guest.uid, guest.mic);
                }
            }
            info.vSeat.add(seat);
        }
        return info;
    }

    private BeginMeetingRsp beginMeeting(BeginMeetingReq req) throws WupServants.Failure {
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = voiceRoomOf(uid);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no voice room of " + uid, null);
        }
        BeginMeetingRsp rsp = new BeginMeetingRsp();
        rsp.tBeginLiveRsp = new BeginLiveRsp();
        String title = req.tBeginLiveReq == null ? "" : req.tBeginLiveReq.sRoomTheme;
        boolean kick = req.tBeginLiveReq != null && req.tBeginLiveReq.bKickOther != 0;
        synchronized (data) {
            if (room.live && !kick) {
                rsp.iCode = CODE_KICK_REQUIRED;
                rsp.tBeginLiveRsp.iCode = CODE_KICK_REQUIRED;
                rsp.tBeginLiveRsp.sErrMsg = "You are live on another device. Stop it there and start here?";
                return rsp;
            }
            room.live = true;
            if (title != null && !title.isEmpty()) {
                room.title = title;
            }
        }
        rsp.iCode = 0;
        rsp.sSessionID = "meeting-" + room.id;
        rsp.tBeginLiveRsp.lRoomId = room.id;
        return rsp;
    }

    /** The live voice room of the request's streamer, if the user is its host. */
    private DataStore.Room hostedRoom(com.calnorel.wup.nimobase.UserId user, long anchorId) throws WupServants.Failure {
        long uid = user == null ? 0 : user.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = voiceRoomOf(anchorId);
        if (room == null || !room.live) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no live voice room of " + anchorId, null);
        }
        if (room.anchorId != uid) {
            throw new WupServants.Failure(CODE_NOT_HOST, uid + " is not the host of " + room.id, null);
        }
        return room;
    }

    private LockMeetingSeatRsp lockSeat(LockMeetingSeatReq req) throws WupServants.Failure {
        DataStore.Room room = hostedRoom(req.tUser, req.lAnchorUID);
        MeetingInfo info;
        synchronized (this) {
            VoiceRoom voice = voiceRoom(room.id);
            for (int index = 1; index <= voice.seats; index++) {
                if (!req.bApplyAll && index != req.iIndex) {
                    continue;
                }
                voice.locked.remove(Integer.valueOf(index));
                if (req.bLocked) {
                    voice.locked.add(index);
                }
            }
            info = meeting(room);
        }
        link.push(URI_MEETING_INFO, info, Requests.roomGroup(room.id));
        LockMeetingSeatRsp rsp = new LockMeetingSeatRsp();
        rsp.iCode = 0;
        rsp.sMessage = "";
        return rsp;
    }

    private InviteMeetingUpRsp invite(InviteMeetingUpReq req) throws WupServants.Failure {
        hostedRoom(req.tUser, req.lAnchorUID);
        InviteMeetingUpRsp rsp = new InviteMeetingUpRsp();
        rsp.iCode = 0;
        rsp.sMessage = "";
        return rsp;
    }

    private ApplyMeetingUpRsp apply(ApplyMeetingUpReq req) throws WupServants.Failure {
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = voiceRoomOf(req.lAnchorUID);
        if (room == null || !room.live) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no live voice room of " + req.lAnchorUID, null);
        }
        ApplyMeetingUpRsp rsp = new ApplyMeetingUpRsp();
        rsp.iIndex = req.iIndex;
        MeetingInfo seats = null;
        synchronized (this) {
            VoiceRoom voice = voiceRoom(room.id);
            boolean seated = uid == room.anchorId;
            for (Guest guest : voice.guests) {
                seated |= guest.uid == uid;
            }
            int free = freeSeat(voice, req.iIndex);
            if (req.iAction == WITHDRAW) {
                voice.waiting.remove(uid);
            } else if (seated) {
                rsp.iCode = CODE_ON_SEAT;
                rsp.sMessage = "You have a seat already";
            } else if (free > 0) {
                Guest guest = new Guest();
                guest.uid = uid;
                guest.seat = free;
                voice.guests.add(guest);
                voice.waiting.remove(uid);
                rsp.iIndex = free;
                seats = meeting(room);
            } else {
                if (!voice.waiting.contains(uid)) {
                    voice.waiting.add(uid);
                }
                rsp.iBeInWaitinglist = voice.waiting.indexOf(uid) + 1;
            }
        }
        if (seats != null) {
            link.push(URI_MEETING_INFO, seats, Requests.roomGroup(room.id));
        }
        return rsp;
    }

    /** The seat asked for when it is free, else the first free one; 0 when none is. */
    private static int freeSeat(VoiceRoom voice, int asked) {
        int first = 0;
        for (int index = voice.seats; index >= 1; index--) {
            boolean taken = voice.locked.contains(index);
            for (Guest guest : voice.guests) {
                taken |= guest.seat == index;
            }
            if (!taken && index == asked) {
                return index;
            }
            first = taken ? first : index;
        }
        return first;
    }

    /** The live voice room of the request's streamer for a logged-in user; else 1001 or 215. */
    private DataStore.Room liveVoiceRoom(UserId user, long anchorId) throws WupServants.Failure {
        if (user == null || data.user(user.lUid) == null) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = voiceRoomOf(anchorId);
        if (room == null || !room.live) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no live voice room of " + anchorId, null);
        }
        return room;
    }

    /** Takes the guest off the seat; the room gets its new seats when one was left. */
    private void offSeat(DataStore.Room room, long uid) {
        MeetingInfo seats = null;
        synchronized (this) {
            if (voiceRoom(room.id).guests.removeIf(guest -> guest.uid == uid)) {
                seats = meeting(room);
            }
        }
        if (seats != null) {
            link.push(URI_MEETING_INFO, seats, Requests.roomGroup(room.id));
        }
    }

    /** A seated or queued user's heartbeat: answered with the room's seats. */
    private MeetingHeartBeatRsp heartBeat(MeetingHeartBeatReq req) throws WupServants.Failure {
        DataStore.Room room = liveVoiceRoom(req.tUser, req.lAnchorUID);
        MeetingHeartBeatRsp rsp = new MeetingHeartBeatRsp();
        rsp.tInfo = meeting(room);
        return rsp;
    }

    private ApplyMeetingDownRsp leaveSeat(ApplyMeetingDownReq req) throws WupServants.Failure {
        offSeat(liveVoiceRoom(req.tUser, req.lAnchorUID), req.tUser.lUid);
        return new ApplyMeetingDownRsp();
    }

    private KickMeetingUserRsp kick(KickMeetingUserReq req) throws WupServants.Failure {
        offSeat(hostedRoom(req.tUser, req.lAnchorUID), req.lParticipantUID);
        return new KickMeetingUserRsp();
    }

    private MuteMeetingUserRsp mute(MuteMeetingUserReq req) throws WupServants.Failure {
        DataStore.Room room = liveVoiceRoom(req.tUser, req.lAnchorUID);
        boolean host = req.tUser.lUid == room.anchorId;
        MuteMeetingUserRsp rsp = new MuteMeetingUserRsp();
        MeetingInfo seats;
        synchronized (this) {
            for (Guest guest : voiceRoom(room.id).guests) {
                if (!req.bApplyAll && guest.uid != req.lParticipantUID) {
                    continue;
                }
                if (!host && (req.bApplyAll || guest.uid != req.tUser.lUid || !req.bMuted && guest.mic == MIC_HOST_MUTED)) {
                    rsp.iCode = CODE_NOT_HOST;
                    rsp.sMessage = "Only the host can do that";
                    return rsp;
                }
                guest.mic = !req.bMuted ? MIC_OPEN : host ? MIC_HOST_MUTED : MIC_SELF_MUTED;
            }
            seats = meeting(room);
        }
        link.push(URI_MEETING_INFO, seats, Requests.roomGroup(room.id));
        return rsp;
    }

    private GetMeetingWaitingListRsp waitingList(GetMeetingWaitingListReq req) throws WupServants.Failure {
        DataStore.Room room = voiceRoomOf(req.lAnchorUID);
        if (room == null || !room.live) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no live voice room of " + req.lAnchorUID, null);
        }
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        GetMeetingWaitingListRsp rsp = new GetMeetingWaitingListRsp();
        rsp.vWaitSeat = new ArrayList<>();
        synchronized (this) {
            List<Long> waiting = voiceRoom(room.id).waiting;
            for (long waiter : waiting) {
                MeetingSeat seat = seat(0, waiter, 0);
                MeetingWaitSeat wait = new MeetingWaitSeat();
                wait.lUID = waiter;
                wait.sNickname = seat.sNickname;
                wait.sAvatar = seat.sAvatar;
                wait.tUserInfo = seat.tUserInfo;
                rsp.vWaitSeat.add(wait);
            }
            rsp.iWaitPos = uid == 0 ? 0 : waiting.indexOf(uid) + 1;
        }
        return rsp;
    }

    /** A taken seat of the uid, with its name and avatar from the data folder. */
    private MeetingSeat seat(int index, long uid, int mic) {
        MeetingSeat seat = new MeetingSeat();
        seat.iIndex = index;
        seat.lUID = uid;
        seat.iSeatStatus = SEAT_TAKEN;
        seat.iMicStatus = mic;
        MeetingUserInfo user = new MeetingUserInfo();
        user.lUID = uid;
        DataStore.Streamer streamer = data.streamer(uid);
        DataStore.User viewer = data.user(uid);
        if (streamer != null) {
            user.sNickname = streamer.nick;
            user.sAvatar = streamer.avatar;
        } else if (viewer != null) {
            user.sNickname = viewer.nick;
            user.sAvatar = viewer.avatar;
        }
        seat.sNickname = user.sNickname;
        seat.sAvatar = user.sAvatar;
        seat.tUserInfo = user;
        return seat;
    }

    private Lottery lotteryOf(long roomId) {
        Lottery found = null;
        for (Lottery lottery : lotteries) {
            if (lottery.roomId == roomId) {
                found = lottery;
            }
        }
        return found;
    }

    private long lotterySecondsLeft(Lottery lottery) {
        return lottery.seconds - (System.currentTimeMillis() - startMillis) / 1000;
    }

    private synchronized int participantsOf(Lottery lottery) {
        java.util.Set<Long> joined = lotteryJoiners.get(lottery.eventId);
        return lottery.participants + (joined == null ? 0 : joined.size());
    }

    private boolean fanOf(long anchorId, UserId user) throws WupServants.Failure {
        try {
            return user != null && RoomFanRequests.of(data).isMember(anchorId, user.lUid);
        } catch (IOException e) {
            throw new WupServants.Failure(-99, e.getMessage(), null);
        }
    }

    private synchronized JoinFansLotteryRsp joinLottery(JoinFansLotteryReq req) throws WupServants.Failure {
        if (req.tUser == null || req.tUser.lUid <= 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = data.room(req.lRoomId);
        Lottery lottery = room == null ? null : lotteryOf(room.id);
        JoinFansLotteryRsp rsp = new JoinFansLotteryRsp();
        if (lottery == null || lottery.eventType != LOTTERY_FAN_CLUB || lotterySecondsLeft(lottery) <= 0) {
            rsp.iErrorCode = CODE_NO_LOTTERY;
        } else if (!fanOf(room.anchorId, req.tUser)) {
            rsp.iErrorCode = CODE_NOT_FAN;
        } else {
            lotteryJoiners.computeIfAbsent(lottery.eventId, id -> new java.util.HashSet<>()).add(req.tUser.lUid);
        }
        return rsp;
    }

    private QueryParticipantCountRsp participants(QueryParticipantCountReq req) {
        QueryParticipantCountRsp rsp = new QueryParticipantCountRsp();
        rsp.lRoomId = req.lRoomId;
        rsp.vCounts = new ArrayList<>();
        Lottery lottery = lotteryOf(req.lRoomId);
        if (lottery != null) {
            ParticipantCount count = new ParticipantCount();
            count.lRoomId = req.lRoomId;
            count.lCount = participantsOf(lottery);
            rsp.vCounts.add(count);
        }
        return rsp;
    }

    private QueryLotteryEventFrontRsp lottery(QueryLotteryEventFrontReq req) throws WupServants.Failure {
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        QueryLotteryEventFrontRsp rsp = new QueryLotteryEventFrontRsp();
        for (Lottery lottery : lotteries) {
            if (lottery.roomId == room.id) {
                rsp.tData = event(lottery, room);
            }
        }
        rsp.bFansGroup = fanOf(room.anchorId, req.user);
        return rsp;
    }

    /** The room's lotteries (the lottery panel's records), as queryLotteryEventFront gives each. */
    private QueryLotteryEventListRsp lotteryList(QueryLotteryEventListReq req) throws WupServants.Failure {
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        QueryLotteryEventListRsp rsp = new QueryLotteryEventListRsp();
        rsp.vData = new ArrayList<>();
        for (Lottery lottery : lotteries) {
            if (lottery.roomId == room.id) {
                rsp.vData.add(event(lottery, room));
            }
        }
        rsp.iTotalCount = rsp.vData.size();
        return rsp;
    }

    private LotteryEventData event(Lottery lottery, DataStore.Room room) {
        LotteryEventData event = new LotteryEventData();
        event.sEventId = lottery.eventId;
        event.lRoomId = room.id;
        event.lAnchorUid = room.anchorId;
        event.lCreaterUid = room.anchorId;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        event.sCreaterName = streamer == null ? "" : streamer.nick;
        event.iEventType = lottery.eventType;
        event.sBulletContent = lottery.keyword;
        event.iAwardType = lottery.awardType;
        event.lAwardAmount = lottery.amount;
        event.sCustomAwardDesc = lottery.prize;
        event.iPeopleCount = lottery.winners;
        event.iPopularityCount = participantsOf(lottery);
        event.lStartTime = startMillis / 1000;
        event.lDuration = lottery.seconds;
        event.lEndTime = event.lStartTime + lottery.seconds;
        long left = lottery.seconds - (System.currentTimeMillis() - startMillis) / 1000;
        event.lCountDown = Math.max(0, left);
        event.iEventStatus = left > 0 ? LOTTERY_RUNNING : LOTTERY_ENDED;
        return event;
    }

    private BoxGift boxGiftOf(long roomId) {
        for (BoxGift box : boxGifts) {
            if (box.roomId == roomId) {
                return box;
            }
        }
        return null;
    }

    private long boxSecondsLeft(BoxGift box) {
        return box.seconds - (System.currentTimeMillis() - startMillis) / 1000;
    }

    private synchronized QueryBoxGiftRsp boxGift(QueryBoxGiftReq req) throws WupServants.Failure {
        if (data.room(req.lRoomId) == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        QueryBoxGiftRsp rsp = new QueryBoxGiftRsp();
        BoxGift box = boxGiftOf(req.lRoomId);
        if (box == null) {
            return rsp;
        }
        long left = boxSecondsLeft(box);
        rsp.iStatus = left > 0 ? BOX_COUNTING_DOWN : BOX_OPEN;
        rsp.iCountDown = (int) Math.max(0, left);
        rsp.lEndTime = startMillis / 1000 + box.seconds;
        rsp.lDataTime = System.currentTimeMillis() / 1000;
        java.util.Set<Long> takers = boxTakers.get(req.lRoomId);
        rsp.iBoxNum = Math.max(0, box.boxes - (takers == null ? 0 : takers.size()));
        rsp.lSenderUid = box.senderUid;
        DataStore.User sender = data.user(box.senderUid);
        if (sender != null) {
            rsp.sNickName = sender.nick;
            rsp.sAvatarUrl = sender.avatar;
        }
        rsp.iGiftId = box.giftId;
        DataStore.Gift gift = data.gift(box.giftId);
        rsp.sBoxIcon = gift == null ? "" : gift.icon;
        rsp.lCurSeqId = 1;
        return rsp;
    }

    private synchronized GetBoxGiftAwardRsp boxGiftAward(GetBoxGiftAwardReq req) throws WupServants.Failure {
        long uid = req.tUserId == null ? 0 : req.tUserId.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        GetBoxGiftAwardRsp rsp = new GetBoxGiftAwardRsp();
        BoxGift box = boxGiftOf(req.lRoomId);
        java.util.Set<Long> takers = boxTakers.computeIfAbsent(req.lRoomId, id -> new java.util.HashSet<>());
        if (box == null || boxSecondsLeft(box) > 0 || takers.size() >= box.boxes || takers.contains(uid)) {
            rsp.iCode = CODE_NO_BOX;
            return rsp;
        }
        takers.add(uid);
        rsp.lSenderUid = box.senderUid;
        DataStore.User sender = data.user(box.senderUid);
        rsp.sSenderName = sender == null ? "" : sender.nick;
        rsp.iAwardType = box.awardType;
        rsp.iAwardNum = box.awardNum;
        rsp.sAwardNameLang = box.awardName;
        rsp.iGiftId = box.giftId;
        return rsp;
    }
}
