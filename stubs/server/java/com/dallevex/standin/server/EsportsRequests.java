/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the esports match centre that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.AnchorRecommendItem;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.MatchCategory;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.MatchZoomReq;
import com.calnorel.wup.nimo_buss.MatchZoomVideoReq;
import com.calnorel.wup.nimo_buss.PageInfo;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * WUP nimojavaui.matchZoomHome (the Discover tab's ESports page, `ESportsFragment`): the esports
 * games are the game categories of categories.json (businessType 1) with a live room in the
 * request's region; each is a match category (its live room count). The first column is the hot
 * matches: the live rooms of those games, most viewers first; then a column a game: its live
 * rooms and its replays of videos.json (the replay's room in that category, most played first).
 * <p>WUP nimojavaui.hotMatch (all esports live rooms, `ESportsLiveAllActivity`): the hot matches'
 * rooms, the page of pageSize from offset; the page info has the request's offset and the total.
 * <p>An esports game's page (`ESportsCategoryActivity`): WUP nimojavaui.gameMatchMore, its live
 * rooms (gameId), most viewers first, paged as hotMatch; nimojavaui.anchorAndRecord, its star
 * streamers (those of its live rooms, most fans first, each with its room) and its replays.
 * WUP nimojavaui.matchVideoRecordList (`MatchReplayActivity`): the game's replays, the page
 * pageNum (from 1) of pageSize.
 */
final class EsportsRequests {

    static final int GAME_BUSINESS = 1;

    private final DataStore data;
    private final List<VideoRequests.Video> videos;

    private EsportsRequests(DataStore data, List<VideoRequests.Video> videos) {
        this.data = data;
        this.videos = videos;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        List<VideoRequests.Video> videos = data.readList("videos.json",
                new TypeToken<List<VideoRequests.Video>>() { }.getType());
        EsportsRequests requests = new EsportsRequests(data, videos);
        servants.register(Requests.HOME_SERVANT, "matchZoomHome", MatchZoomReq.class, requests::matchZoomHome);
        servants.register(Requests.HOME_SERVANT, "hotMatch", MatchZoomReq.class, requests::hotMatch);
        servants.register(Requests.HOME_SERVANT, "gameMatchMore", MatchZoomReq.class, requests::gameMatchMore);
        servants.register(Requests.HOME_SERVANT, "anchorAndRecord", MatchZoomReq.class, requests::anchorAndRecord);
        servants.register(Requests.HOME_SERVANT, "matchVideoRecordList", MatchZoomVideoReq.class,
                requests::matchVideoRecordList);
    }

    private MatchZoomHomeView matchZoomHome(MatchZoomReq req) {
        MatchZoomHomeView home = new MatchZoomHomeView();
        home.matchCategoryList = new ArrayList<>();
        home.matchZoomColumnList = new ArrayList<>();
        MatchZoomColumnView hot = new MatchZoomColumnView();
        hot.hot = 1;
        hot.title = "Hot matches";
        hot.liveRoomViewList = new ArrayList<>();
        List<MatchZoomColumnView> games = new ArrayList<>();
        for (DataStore.Category category : data.categories()) {
            if (category.businessType != GAME_BUSINESS) {
                continue;
            }
            List<DataStore.Room> rooms = data.liveRooms(category.id, req.regionCode);
            if (rooms.isEmpty()) {
                continue;
            }
            MatchCategory match = new MatchCategory();
            match.gameId = category.id;
            match.gameName = category.name;
            match.shortName = category.abbr;
            match.liveOnNumber = rooms.size();
            home.matchCategoryList.add(match);
            MatchZoomColumnView column = new MatchZoomColumnView();
            column.gameId = category.id;
            column.title = category.name;
            column.liveRoomViewList = new ArrayList<>();
            for (DataStore.Room room : rooms) {
                column.liveRoomViewList.add(VideoRequests.roomView(data, room));
                column.viewerNum += room.viewers;
            }
            column.liveVideoViewList = replaysOf(category.id);
            games.add(column);
        }
        for (MatchZoomColumnView column : games) {
            hot.liveRoomViewList.addAll(column.liveRoomViewList);
            hot.viewerNum += column.viewerNum;
        }
        hot.liveRoomViewList.sort((a, b) -> Long.compare(b.viewerNum, a.viewerNum));
        home.matchZoomColumnList.add(hot);
        home.matchZoomColumnList.addAll(games);
        return home;
    }

    private LiveRoomPageView hotMatch(MatchZoomReq req) {
        return page(matchZoomHome(req).matchZoomColumnList.get(0).liveRoomViewList, req);
    }

    private LiveRoomPageView gameMatchMore(MatchZoomReq req) {
        List<LiveRoomView> rooms = new ArrayList<>();
        for (DataStore.Room room : gameRooms(req)) {
            rooms.add(VideoRequests.roomView(data, room));
        }
        return page(rooms, req);
    }

    /** The game's live rooms in the request's region, most viewers first. */
    private List<DataStore.Room> gameRooms(MatchZoomReq req) {
        List<DataStore.Room> rooms = new ArrayList<>(data.liveRooms(req.gameId, req.regionCode));
        rooms.sort((a, b) -> Long.compare(b.viewers, a.viewers));
        return rooms;
    }

    private AnchorAndRecordView anchorAndRecord(MatchZoomReq req) {
        AnchorAndRecordView view = new AnchorAndRecordView();
        view.anchorRecommendItemList = new ArrayList<>();
        for (DataStore.Room room : gameRooms(req)) {
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer == null) {
                continue;
            }
            AnchorRecommendItem star = new AnchorRecommendItem();
            star.uid = streamer.uid;
            star.anchorName = streamer.nick;
            star.anchorAvatarUrl = streamer.avatar;
            star.desc = streamer.announcement;
            star.roomId = room.id;
            star.roomType = room.category;
            star.viewerNum = room.viewers;
            star.lcid = room.lcid;
            star.businessType = room.businessType;
            star.templateType = room.templateType;
            view.anchorRecommendItemList.add(star);
        }
        view.anchorRecommendItemList.sort((a, b) ->
                Long.compare(data.streamer(b.uid).fans, data.streamer(a.uid).fans));
        view.liveVideoViewList = replaysOf(req.gameId);
        view.featureVideoViewList = new ArrayList<>();
        return view;
    }

    private LiveVideoListView matchVideoRecordList(MatchZoomVideoReq req) {
        List<LiveVideoView> replays = replaysOf(req.gameId);
        int size = req.pageSize > 0 ? req.pageSize : replays.size();
        int from = Math.min(replays.size(), Math.max(0, req.pageNum - 1) * size);
        LiveVideoListView list = new LiveVideoListView();
        list.liveVideoViewList = new ArrayList<>(replays.subList(from, Math.min(replays.size(), from + size)));
        return list;
    }

    private static LiveRoomPageView page(List<LiveRoomView> rooms, MatchZoomReq req) {
        int from = Math.min(Math.max(0, req.offset), rooms.size());
        int to = req.pageSize > 0 ? Math.min(rooms.size(), from + req.pageSize) : rooms.size();
        LiveRoomPageView page = new LiveRoomPageView();
        page.liveRoomViewList = new ArrayList<>(rooms.subList(from, to));
        page.pageControlView = new PageInfo();
        page.pageControlView.pageSize = req.pageSize;
        page.pageControlView.offset = from;
        page.pageControlView.totalCount = rooms.size();
        return page;
    }

    private ArrayList<LiveVideoView> replaysOf(long gameId) {
        List<VideoRequests.Video> found = new ArrayList<>();
        for (VideoRequests.Video video : videos) {
            DataStore.Room room = data.room(video.roomId);
            if (room != null && room.category == gameId) {
                found.add(video);
            }
        }
        found.sort((a, b) -> Long.compare(b.plays, a.plays));
        ArrayList<LiveVideoView> views = new ArrayList<>();
        for (VideoRequests.Video video : found) {
            views.add(VideoRequests.view(data, video));
        }
        return views;
    }
}
