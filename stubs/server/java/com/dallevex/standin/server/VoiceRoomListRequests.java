/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the follow tab's voice rooms that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.card.Card;
import com.calnorel.wup.card.CardList;
import com.calnorel.wup.nimo_buss.CardType;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * WUP nimojavaui.myVoiceRoomList: the voice rooms (template 3) of the caller (its baseParam's uid).
 * Type 1 pages by number (pageNum from 0, pageSize) through the rooms it joined: those of
 * voicerooms.json where it has a seat; with them comes its own voice room (myLiveRoom), if it has
 * one. Type 2 pages by position (pos, pageSize) through its favorites: the voice rooms of the
 * streamers it follows; pos of the answer is where the next page starts. totalCount is the size
 * of the whole list. A guest has none.
 */
final class VoiceRoomListRequests {

    private final DataStore data;
    private final List<RoomPlayRequests.VoiceRoom> seats;

    private VoiceRoomListRequests(DataStore data, List<RoomPlayRequests.VoiceRoom> seats) {
        this.data = data;
        this.seats = seats;
    }

    static void register(DataStore data, WupServants servants) {
        List<RoomPlayRequests.VoiceRoom> seats;
        try {
            seats = RoomPlayRequests.read(data.file("voicerooms.json"),
                    new TypeToken<List<RoomPlayRequests.VoiceRoom>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        VoiceRoomListRequests requests = new VoiceRoomListRequests(data, seats);
        servants.register(Requests.HOME_SERVANT, "myVoiceRoomList", MyVoiceRoomReq.class, requests::myRooms);
    }

    private MyVoiceRoomRsp myRooms(MyVoiceRoomReq req) {
        long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
        MyVoiceRoomRsp rsp = new MyVoiceRoomRsp();
        rsp.type = req.type;
        int size = Math.max(req.pageSize, 0);
        if (req.type == 2) {
            List<DataStore.Room> favorites = favorites(uid);
            int from = (int) Math.min(Math.max(req.pos, 0), favorites.size());
            int to = Math.min(from + size, favorites.size());
            rsp.favList = cards(favorites.subList(from, to));
            rsp.pos = to;
            rsp.totalCount = favorites.size();
        } else {
            List<DataStore.Room> joined = joined(uid);
            int from = Math.min(Math.max(req.pageNum, 0) * size, joined.size());
            int to = Math.min(from + size, joined.size());
            rsp.joinList = cards(joined.subList(from, to));
            rsp.totalCount = joined.size();
            for (DataStore.Room room : data.roomsOfAnchor(uid)) {
                if (room.templateType == RoomPlayRequests.TEMPLATE_VOICE) {
                    List<DataStore.Room> own = new ArrayList<>();
                    own.add(room);
                    rsp.myLiveRoom = cards(own).cardList.get(0);
                    break;
                }
            }
        }
        return rsp;
    }

    private List<DataStore.Room> joined(long uid) {
        List<DataStore.Room> rooms = new ArrayList<>();
        for (RoomPlayRequests.VoiceRoom voiceRoom : seats) {
            DataStore.Room room = data.room(voiceRoom.roomId);
            if (uid == 0 || room == null || room.anchorId == uid) {
                continue;
            }
            for (RoomPlayRequests.Guest guest : voiceRoom.guests) {
                if (guest.uid == uid) {
                    rooms.add(room);
                    break;
                }
            }
        }
        return rooms;
    }

    private List<DataStore.Room> favorites(long uid) {
        List<DataStore.Room> rooms = new ArrayList<>();
        DataStore.User user = data.user(uid);
        if (user == null) {
            return rooms;
        }
        for (long anchorId : new ArrayList<>(user.follows)) {
            for (DataStore.Room room : data.roomsOfAnchor(anchorId)) {
                if (room.templateType == RoomPlayRequests.TEMPLATE_VOICE) {
                    rooms.add(room);
                }
            }
        }
        return rooms;
    }

    private CardList cards(List<DataStore.Room> rooms) {
        CardList list = new CardList();
        list.cardList = new ArrayList<>();
        for (DataStore.Room room : rooms) {
            Card card = new Card();
            card.cardType = CardType.LIVE_ROOM.getValue();
            card.liveRoomView = new ArrayList<>();
            card.liveRoomView.add(VideoRequests.roomView(data, room));
            list.cardList.add(card);
        }
        return list;
    }
}
