/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the rooms that a show or voice room
 * recommends, as the stand-in of the app's servers answers them. Not the app's code; it runs on
 * this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;

import java.util.ArrayList;

/**
 * WUP nimojavaui.getShowRoomRecommendV2 (the rooms a show or voice room swipes to, and the grid of
 * its offline panel): the live show and voice rooms (businessType 2) of the request's region, most
 * viewers first, without the request's streamer's own, at most the request's num; each in a card of
 * type 1 holding that room.
 */
final class RoomRecommendRequests {

    /** The business type of show and voice rooms. */
    static final int SHOW_BUSINESS = 2;

    private final DataStore data;

    private RoomRecommendRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        RoomRecommendRequests requests = new RoomRecommendRequests(data);
        servants.register(Requests.HOME_SERVANT, "getShowRoomRecommendV2", GetShowRoomRecommendReq.class,
                requests::showRooms);
    }

    private GetShowRoomRecommendRsp showRooms(GetShowRoomRecommendReq req) {
        GetShowRoomRecommendRsp rsp = new GetShowRoomRecommendRsp();
        rsp.dataList = new CardList();
        rsp.dataList.cardList = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(0, req.region)) {
            if (req.num > 0 && rsp.dataList.cardList.size() >= req.num) {
                break;
            }
            if (room.businessType != SHOW_BUSINESS || room.anchorId == req.anchorId) {
                continue;
            }
            Card card = new Card();
            card.cardType = 1;
            card.liveRoomView = new ArrayList<>();
            card.liveRoomView.add(VideoRequests.roomView(data, room));
            rsp.dataList.cardList.add(card);
        }
        rsp.hasMore = 0;
        return rsp;
    }
}
