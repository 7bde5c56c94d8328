/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the voice rooms' seats and the plays of
 * a room that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.livemeetingserverbase.MeetingUserInfo;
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
 * themselves, 2 muted by the host) and the locked seats). The streamer holds the host seat (index
 * 0); a guest's name and avatar come from users.json or streamers.json. A streamer without a live
 * voice room gets 215 "room not exist".
 */
final class RoomPlayRequests {

    /** Seat states as the app reads them. */
    static final int SEAT_EMPTY = 0;
    static final int SEAT_LOCKED = 1;
    static final int SEAT_TAKEN = 2;
    /** The template of a voice room. */
    static final int TEMPLATE_VOICE = 3;

    /** A voice room's seats (voicerooms.json). */
    static final class VoiceRoom {
        long roomId;
        int seats = 8;
        List<Guest> guests = new ArrayList<>();
        List<Integer> locked = new ArrayList<>();
    }

    static final class Guest {
        long uid;
        int seat;
        int mic;
    }

    private final DataStore data;
    private final List<VoiceRoom> voiceRooms;

    private RoomPlayRequests(DataStore data) throws IOException {
        this.data = data;
        voiceRooms = read(data.file("voicerooms.json"));
    }

    private static List<VoiceRoom> read(File file) throws IOException {
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<VoiceRoom> list = DataStore.GSON.fromJson(reader, new TypeToken<List<VoiceRoom>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    static void register(DataStore data, WupServants servants) {
        RoomPlayRequests requests;
        try {
            requests = new RoomPlayRequests(data);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        servants.register(Requests.ROOM_SERVANT, "getMeetingInfo", GetMeetingInfoReq.class, requests::meetingInfo);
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

    private GetMeetingInfoRsp meetingInfo(GetMeetingInfoReq req) throws WupServants.Failure {
        DataStore.Room room = data.roomOfAnchor(req.lAnchorUID);
        if (room == null || !room.live || room.templateType != TEMPLATE_VOICE) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no voice room of " + req.lAnchorUID, null);
        }
        VoiceRoom voice = voiceRoom(room.id);
        MeetingInfo info = new MeetingInfo();
        info.lRoomID = room.id;
        info.lAnchorUID = room.anchorId;
        info.sSessionID = "meeting-" + room.id;
        info.iMeetingStatus = 1;
        info.tRoomInfo = new MeetingRoomInfo();
        info.tHostSeat = seat(0, room.anchorId, 0);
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
        GetMeetingInfoRsp rsp = new GetMeetingInfoRsp();
        rsp.iCode = 0;
        rsp.sMessage = "";
        rsp.tInfo = info;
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
}
