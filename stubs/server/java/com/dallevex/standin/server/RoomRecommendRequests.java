/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the rooms that a show or voice room
 * recommends, as the stand-in of the app's servers answers them. Not the app's code; it runs on
 * this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.BookParam;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.ExitLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.GetExitLiveRoomRecommendOperatorConfigReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.OfflineRecommendReq;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimo_buss.OperatorConfigTimeList;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What a show or voice room shows beside its own stream:
 * <ul>
 * <li>WUP nimojavaui.getShowRoomRecommendV2 (the rooms a show or voice room swipes to, and the grid
 * of its offline panel): the live show and voice rooms (businessType 2) of the request's region,
 * most viewers first, without the request's streamer's own, at most the request's num; each in a
 * card of type 1 holding that room.
 * <li>WUP nimojavaui.getNextLiveNotice (the offline panel's notice): the streamer's soonest live time
 * of schedules.json that has not ended; none (0) when there is none.
 * <li>WUP nimojavaui.bookStatusQuery, bookLive, cancelBook (the notice's schedule button): whether
 * the request's user has booked that live time of the streamer (bookStatus 1), books it, drops the
 * booking; each answers the state after it. Bookings last while the stand-in runs.
 * <li>WUP nimojavaui.getExitLiveRoomRecommendV2 (the grid that leaving a room offers): the live
 * rooms of the request's region but the room left (roomId), those of its category (roomType) first,
 * then most viewers first.
 * <li>WUP nimojavaui.exitRoomRecommend (the banner over the screen after a room): the first of those
 * rooms for the room left (currentRoomId, its category gameId), titled with its streamer's nick and
 * the room's title; type 2 (of the category) when it is of that category, else 3 (popular). None
 * (no room) when no other room is live.
 * <li>WUP nimojavaui.getOfflineRecommendV3 (a room whose streamer is off live): those rooms for the
 * room (roomId, its category roomType), of the category (recommendType 2) when the first is of it,
 * else popular (3); no union's rooms.
 * <li>WUP nimojavaui.getExitLiveRoomRecommendOperatorConfig (the times in which leaving a room
 * offers the grid): the data holds no such times, so none is configured (isConfig 0).
 * </ul>
 */
final class RoomRecommendRequests {

    /** The business type of show and voice rooms. */
    static final int SHOW_BUSINESS = 2;

    private final DataStore data;
    private final List<PersonalRequests.Schedule> schedules;
    /** The bookings: "uid/streamer/start". */
    private final Set<String> booked = new HashSet<>();

    private RoomRecommendRequests(DataStore data, List<PersonalRequests.Schedule> schedules) {
        this.data = data;
        this.schedules = schedules;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        RoomRecommendRequests requests = new RoomRecommendRequests(data,
                data.readList("schedules.json", new TypeToken<List<PersonalRequests.Schedule>>() { }.getType()));
        servants.register(Requests.HOME_SERVANT, "getShowRoomRecommendV2", GetShowRoomRecommendReq.class,
                requests::showRooms);
        servants.register(Requests.HOME_SERVANT, "getNextLiveNotice", LiveNoticeParam.class, requests::nextLive);
        servants.register(Requests.HOME_SERVANT, "getExitLiveRoomRecommendV2", ExitLiveRoomRecommendParam.class,
                req -> requests.exitRooms(req.roomId, req.roomType, req.region));
        servants.register(Requests.HOME_SERVANT, "exitRoomRecommend", ExitRoomRecommendParam.class,
                requests::exitBanner);
        servants.register(Requests.HOME_SERVANT, "getOfflineRecommendV3", OfflineRecommendReq.class,
                requests::offlineRooms);
        servants.register(Requests.HOME_SERVANT, "getExitLiveRoomRecommendOperatorConfig",
                GetExitLiveRoomRecommendOperatorConfigReq.class, req -> new OperatorConfigTimeList(new ArrayList<>(), 0));
        servants.register(Requests.HOME_SERVANT, "bookStatusQuery", BookParam.class, req -> requests.book(req, null));
        servants.register(Requests.HOME_SERVANT, "bookLive", BookParam.class, req -> requests.book(req, true));
        servants.register(Requests.HOME_SERVANT, "cancelBook", BookParam.class, req -> requests.book(req, false));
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

    /** The live rooms of the region but the room left, those of its category first. */
    private LiveRoomListView exitRooms(long roomId, long category, String region) {
        List<DataStore.Room> rooms = data.liveRooms(0, region);
        rooms.removeIf(room -> room.id == roomId);
        // A stable sort: most viewers first within each group.
        rooms.sort((a, b) -> Boolean.compare(b.category == category, a.category == category));
        LiveRoomListView list = new LiveRoomListView();
        list.liveRoomViewList = new ArrayList<>();
        for (DataStore.Room room : rooms) {
            list.liveRoomViewList.add(VideoRequests.roomView(data, room));
        }
        return list;
    }

    /** The rooms for a room whose streamer went off live: of its category (2) or popular (3). */
    private OfflineRecommendRsp offlineRooms(OfflineRecommendReq req) {
        LiveRoomListView rooms = exitRooms(req.roomId, req.roomType, req.region);
        boolean sameCategory = !rooms.liveRoomViewList.isEmpty() && rooms.liveRoomViewList.get(0).roomType == req.roomType;
        return new OfflineRecommendRsp(null, rooms, sameCategory ? 2 : 3);
    }

    private ExitRoomRecommendResponse exitBanner(ExitRoomRecommendParam req) {
        ExitRoomRecommendResponse rsp = new ExitRoomRecommendResponse();
        LiveRoomListView rooms = exitRooms(req.currentRoomId, req.gameId, req.regionCode);
        if (!rooms.liveRoomViewList.isEmpty()) {
            rsp.liveRoomView = rooms.liveRoomViewList.get(0);
            rsp.title = rsp.liveRoomView.anchorName;
            rsp.text = rsp.liveRoomView.roomTheme;
            rsp.type = rsp.liveRoomView.roomType == req.gameId ? 2 : 3;
        }
        return rsp;
    }

    private NextLiveNoticeRsp nextLive(LiveNoticeParam req) {
        long now = System.currentTimeMillis();
        NextLiveNoticeRsp rsp = new NextLiveNoticeRsp();
        for (PersonalRequests.Schedule schedule : schedules) {
            if (schedule.anchorId == req.anchorId && schedule.end > now
                    && (rsp.nextLiveNoticeTimestamp == 0 || schedule.start < rsp.nextLiveNoticeTimestamp)) {
                rsp.nextLiveNoticeTimestamp = schedule.start;
                rsp.nextLiveNoticeEndTime = schedule.end;
                rsp.desc = schedule.desc;
            }
        }
        return rsp;
    }

    /** Books (true), drops (false) or only reads (null) the booking of the request's user. */
    private synchronized BookRsp book(BookParam req, Boolean book) throws WupServants.Failure {
        long uid = uid(req.baseParam);
        if (uid == 0 && book != null) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        String key = uid + "/" + req.anchorId + "/" + req.nextLiveNoticeTimestamp;
        if (Boolean.TRUE.equals(book)) {
            booked.add(key);
        } else if (Boolean.FALSE.equals(book)) {
            booked.remove(key);
        }
        BookRsp rsp = new BookRsp();
        rsp.bookStatus = booked.contains(key) ? 1 : 0;
        return rsp;
    }

    private static long uid(BaseParam baseParam) {
        return baseParam == null || baseParam.userId == null ? 0 : baseParam.userId.lUid;
    }
}
