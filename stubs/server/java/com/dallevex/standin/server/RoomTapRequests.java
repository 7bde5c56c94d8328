/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): a show room's likes and a voice room's
 * seat games that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.FavorRes;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.MessageBussInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SenderInfo;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.sundryserverbase.DiceGameReq;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameReq;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiReq;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiRsp;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * WUP nimoui.getFavorInfo: the heart pictures a room's likes fly with (likes.json: id, url). WUP
 * nimoui.favorLive: a batch of likes of a user in a live room; they add to the room's like count
 * (in memory) and go to the room's group as a FavorLiveNotice (uri 1402) with the liker and the
 * batch's number; a room that is not live gets 215, a batch of no likes is refused with
 * {@link #CODE_BAD_PARAM}. WUP nimoui.diceGame / fingerGuessingGame: a user sitting on a seat of a
 * voice room (voicerooms.json; the streamer on the host seat) throws a dice (1..6) or a hand (1
 * rock, 2 scissors, 3 paper); a user on a show room's link seat ({@link RoomLinkRequests#onMic})
 * throws the same; the throw is the answer and goes to the room's group (uri 2300 /
 * 2301) for the seats to show; a guest gets 1001, a user on no seat {@link #CODE_NOT_ON_SEAT}.
 * WUP nimoui.getVoiceRoomEmojiList: the emojis of the anchor's voice room (voicerooms.json's
 * emojis: code, url, dynamicUrl); sendVoiceRoomEmoji: a seated user's emoji of that list goes to
 * the room's chat as a MessageNotice (uri 1400) of the user with the code and iIsVoiceEmoji 1;
 * another code is refused with {@link #CODE_BAD_PARAM}.
 */
final class RoomTapRequests {

    /** The long link's uris of a like, a dice and a hand (the app's ProtoMapper). */
    static final int URI_FAVOR_NOTICE = 1402;
    static final int URI_DICE = 2300;
    static final int URI_FINGER = 2301;
    /** Answer codes: a bad parameter, a user on no seat. */
    static final int CODE_BAD_PARAM = 2;
    static final int CODE_NOT_ON_SEAT = 3;

    /** A heart picture (likes.json). */
    static final class Heart {
        int id;
        String url = "";
    }

    /** A voice room's emojis (voicerooms.json). */
    static final class EmojiRoom {
        long roomId;
        List<Emoji> emojis = new ArrayList<>();
    }

    static final class Emoji {
        String code = "";
        String url = "";
        String dynamicUrl = "";
    }

    private final DataStore data;
    private final LongLinkServer link;
    private final List<Heart> hearts;
    private final List<RoomPlayRequests.VoiceRoom> voiceRooms;
    private final List<EmojiRoom> emojiRooms;
    private final Map<Long, Long> likes = new HashMap<>();
    private final Random random = new Random();
    /** The show rooms' link seats. */
    RoomLinkRequests linkSeats;

    private RoomTapRequests(DataStore data, LongLinkServer link) throws IOException {
        this.data = data;
        this.link = link;
        hearts = RoomPlayRequests.read(data.file("likes.json"), new TypeToken<List<Heart>>() { }.getType());
        voiceRooms = RoomPlayRequests.read(data.file("voicerooms.json"),
                new TypeToken<List<RoomPlayRequests.VoiceRoom>>() { }.getType());
        emojiRooms = RoomPlayRequests.read(data.file("voicerooms.json"), new TypeToken<List<EmojiRoom>>() { }.getType());
    }

    static RoomTapRequests register(DataStore data, WupServants servants, LongLinkServer link) {
        RoomTapRequests requests;
        try {
            requests = new RoomTapRequests(data, link);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        servants.register(Requests.ROOM_SERVANT, "getFavorInfo", GetFavorInfoReq.class, requests::favorInfo);
        servants.register(Requests.ROOM_SERVANT, "favorLive", FavorLiveReq.class, requests::favor);
        servants.register(Requests.ROOM_SERVANT, "diceGame", DiceGameReq.class, requests::dice);
        servants.register(Requests.ROOM_SERVANT, "fingerGuessingGame", FingerGuessingGameReq.class,
                requests::finger);
        servants.register(Requests.ROOM_SERVANT, "getVoiceRoomEmojiList", GetVoiceRoomEmojiListReq.class, requests::emojis);
        servants.register(Requests.ROOM_SERVANT, "sendVoiceRoomEmoji", SendVoiceRoomEmojiReq.class, requests::emoji);
        return requests;
    }

    private static long uid(UserId user) {
        return user == null ? 0 : user.lUid;
    }

    private DataStore.Room liveRoom(long roomId) throws WupServants.Failure {
        DataStore.Room room = data.room(roomId);
        if (room == null || !room.live) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no live room " + roomId, null);
        }
        return room;
    }

    private GetFavorInfoRsp favorInfo(GetFavorInfoReq req) throws WupServants.Failure {
        liveRoom(req.lRoomId);
        GetFavorInfoRsp rsp = new GetFavorInfoRsp();
        rsp.vResInfo = new ArrayList<>();
        for (Heart heart : hearts) {
            FavorRes res = new FavorRes();
            res.iResId = heart.id;
            res.sUrl = heart.url;
            rsp.vResInfo.add(res);
        }
        rsp.vSpecialRes = new ArrayList<>();
        return rsp;
    }

    private FavorLiveRsp favor(FavorLiveReq req) throws WupServants.Failure {
        DataStore.Room room = liveRoom(req.lRoomId);
        if (req.iFavorNum <= 0) {
            throw new WupServants.Failure(CODE_BAD_PARAM, "no likes", null);
        }
        long uid = uid(req.tUser);
        synchronized (likes) {
            likes.merge(room.id, (long) req.iFavorNum, Long::sum);
        }
        FavorLiveNotice notice = new FavorLiveNotice();
        notice.tUserInfo = new SenderInfo();
        notice.tUserInfo.lUid = uid;
        notice.tUserInfo.sNickName = nick(uid);
        notice.lRoomId = room.id;
        notice.iFavorNum = req.iFavorNum;
        notice.sOpSeq = room.id + "-" + System.nanoTime();
        link.push(URI_FAVOR_NOTICE, notice, Requests.roomGroup(room.id));
        FavorLiveRsp rsp = new FavorLiveRsp();
        rsp.iCode = 0;
        return rsp;
    }

    /** The likes a room has had (for the tests' checks of what the app sent). */
    long likesOf(long roomId) {
        synchronized (likes) {
            return likes.getOrDefault(roomId, 0L);
        }
    }

    private String nick(long uid) {
        DataStore.User user = data.user(uid);
        DataStore.Streamer streamer = data.streamer(uid);
        return user != null ? user.nick : streamer != null ? streamer.nick : "";
    }

    /** The voice or show room of the id whose seats hold the user: the room, or a failure. */
    private DataStore.Room seatedRoom(UserId user, long roomId) throws WupServants.Failure {
        long uid = uid(user);
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = liveRoom(roomId);
        if (room.anchorId == uid) {
            return room;
        }
        for (McUser seated : linkSeats == null ? new ArrayList<McUser>() : linkSeats.onMic(room.id)) {
            if (seated.lUid == uid) {
                return room;
            }
        }
        for (RoomPlayRequests.VoiceRoom voice : voiceRooms) {
            if (voice.roomId != room.id) {
                continue;
            }
            for (RoomPlayRequests.Guest guest : voice.guests) {
                if (guest.uid == uid) {
                    return room;
                }
            }
        }
        throw new WupServants.Failure(CODE_NOT_ON_SEAT, uid + " is on no seat of " + room.id, null);
    }

    private DiceGameRsp dice(DiceGameReq req) throws WupServants.Failure {
        DataStore.Room room = seatedRoom(req.tUser, req.lRoomID);
        DiceGameRsp rsp = new DiceGameRsp(0, "", 1 + random.nextInt(6), uid(req.tUser));
        link.push(URI_DICE, rsp, Requests.roomGroup(room.id));
        return rsp;
    }

    /** The emojis of the live voice room of the anchor (none for another anchor). */
    private List<VoiceRoomEmojiConfig> emojisOf(long anchorId) {
        List<VoiceRoomEmojiConfig> configs = new ArrayList<>();
        for (EmojiRoom room : emojiRooms) {
            DataStore.Room live = data.room(room.roomId);
            if (live == null || live.anchorId != anchorId || room.emojis == null) {
                continue;
            }
            for (Emoji emoji : room.emojis) {
                VoiceRoomEmojiConfig config = new VoiceRoomEmojiConfig();
                config.sEmojiCode = emoji.code;
                config.sAppUrl = emoji.url;
                config.sAppDynamicUrl = emoji.dynamicUrl;
                config.sWebDynamicUrl = emoji.dynamicUrl;
                configs.add(config);
            }
        }
        return configs;
    }

    private GetVoiceRoomEmojiListRsp emojis(GetVoiceRoomEmojiListReq req) {
        GetVoiceRoomEmojiListRsp rsp = new GetVoiceRoomEmojiListRsp();
        rsp.vVoiceRoomEmoji = new ArrayList<>(emojisOf(req.lAnchorId));
        return rsp;
    }

    private SendVoiceRoomEmojiRsp emoji(SendVoiceRoomEmojiReq req) throws WupServants.Failure {
        DataStore.Room room = null;
        for (EmojiRoom emojiRoom : emojiRooms) {
            DataStore.Room live = data.room(emojiRoom.roomId);
            if (live != null && live.anchorId == req.lAnchorId) {
                room = seatedRoom(req.tUser, live.id);
            }
        }
        boolean known = false;
        for (VoiceRoomEmojiConfig config : emojisOf(req.lAnchorId)) {
            known |= config.sEmojiCode.equals(req.sEmojiCode);
        }
        if (room == null || !known) {
            throw new WupServants.Failure(CODE_BAD_PARAM, "no emoji " + req.sEmojiCode + " of " + req.lAnchorId, null);
        }
        long uid = uid(req.tUser);
        MessageNotice notice = new MessageNotice();
        notice.tUserInfo = new SenderInfo();
        notice.tUserInfo.lUid = uid;
        notice.tUserInfo.sNickName = nick(uid);
        DataStore.User user = data.user(uid);
        notice.sAvatar = user == null ? "" : user.avatar;
        notice.lRoomId = room.id;
        notice.lPid = room.anchorId;
        notice.sContent = req.sEmojiCode;
        notice.tMessageBussInfo = new MessageBussInfo();
        notice.tMessageBussInfo.iIsVoiceEmoji = 1;
        link.push(Requests.URI_MESSAGE_NOTICE, notice, Requests.roomGroup(room.id));
        SendVoiceRoomEmojiRsp rsp = new SendVoiceRoomEmojiRsp();
        rsp.iCode = 0;
        return rsp;
    }

    private FingerGuessingGameRsp finger(FingerGuessingGameReq req) throws WupServants.Failure {
        DataStore.Room room = seatedRoom(req.tUser, req.lRoomID);
        FingerGuessingGameRsp rsp = new FingerGuessingGameRsp();
        rsp.iCode = 0;
        rsp.iValue = 1 + random.nextInt(3);
        rsp.lUID = uid(req.tUser);
        link.push(URI_FINGER, rsp, Requests.roomGroup(room.id));
        return rsp;
    }
}
