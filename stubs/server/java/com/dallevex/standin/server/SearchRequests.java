/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the search requests that the stand-in
 * of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.SearcheRecommendReq;
import com.calnorel.wup.tafsearchuimodel.DataRsp;
import com.calnorel.wup.tafsearchuimodel.GameRsp;
import com.calnorel.wup.tafsearchuimodel.NSimpleReq;
import com.calnorel.wup.tafsearchuimodel.ResultRsp;
import com.calnorel.wup.tafsearchuimodel.RoomRsp;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotReq;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search of the app, from the rooms, streamers and categories of the data folder:
 * <ul>
 * <li>WUP nimosailui.hotV3: the hot searches: the streamers of the live rooms with the most
 * viewers (type 2, opening the room: the room id under userId, the streamer under udbUserId) followed by the category names (type 0, a text search);</li>
 * <li>WUP nimosailui.searchComplete: the streamers whose nick starts with or holds the word (each
 * with its room id under userId, as above), and the category names that do;</li>
 * <li>WUP nimosailui.allV5: the streamers, categories and rooms whose nick, name or title holds
 * the word of the request's body (its "sw": the word in URL-safe Base64), at most
 * {@link #SECTION_SIZE} of each with the "more" flags; with no match the live rooms with the most
 * viewers come as recommendations; code 200 (400 for a body without a word);</li>
 * <li>WUP nimojavaui.getSearchRecommend: the live rooms of the request's region with the most
 * viewers;</li>
 * <li>HTTP POST /v3/search/live, /v3/search/game, /v4/search/anchor (the result tabs): the rooms,
 * categories or streamers that the word ("searchWord") matches as above, {@link #TYPED_PAGE} a page
 * ("pageId" from 0), with the "more" flag of their section.</li>
 * </ul>
 */
final class SearchRequests {

    static final String SEARCH_SERVANT = "nimosailui";
    /** The codes of the search answer that the app tells apart. */
    static final int CODE_OK = 200;
    static final int CODE_BAD_REQUEST = 400;
    /** Entries of each section of the answer and of the hot list. */
    static final int SECTION_SIZE = 5;
    static final int HOT_SIZE = 10;
    /** Entries of a page of a typed search. */
    static final int TYPED_PAGE = 10;
    /** Hot search types: a text search, a room. */
    static final int HOT_WORD = 0;
    static final int HOT_ROOM = 2;

    private final DataStore data;

    private SearchRequests(DataStore data) {
        this.data = data;
    }

    /** The typed searches of the result tabs: live rooms, games, streamers. */
    static void registerApis(DataStore data, HttpApis apis) {
        SearchRequests requests = new SearchRequests(data);
        apis.register("POST", "/v3/search/live", call -> requests.typed(call, "rooms"));
        apis.register("POST", "/v3/search/game", call -> requests.typed(call, "games"));
        apis.register("POST", "/v4/search/anchor", call -> requests.typed(call, "anchors"));
    }

    static void register(DataStore data, WupServants servants) {
        SearchRequests requests = new SearchRequests(data);
        servants.register(SEARCH_SERVANT, "hotV3", SearchHotReq.class, requests::hot);
        servants.register(SEARCH_SERVANT, "searchComplete", SearchCompleteReq.class, requests::complete);
        servants.register(SEARCH_SERVANT, "allV5", NSimpleReq.class, requests::all);
        servants.register(Requests.HOME_SERVANT, "getSearchRecommend", SearcheRecommendReq.class,
                requests::recommend);
    }

    private SearchHotRsp hot(SearchHotReq req) {
        ArrayList<SearchHotVo> hots = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(0, null)) {
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer == null || hots.size() >= HOT_SIZE) {
                continue;
            }
            SearchHotVo vo = new SearchHotVo();
            vo.type = HOT_ROOM;
            vo.word = streamer.nick;
            // A room's entry carries the room under userId and its streamer under udbUserId
            // (what the hot list's tap opens).
            vo.userId = room.id;
            vo.udbUserId = room.anchorId;
            vo.liveStatus = 1;
            hots.add(vo);
        }
        for (DataStore.Category category : data.categories()) {
            if (hots.size() >= HOT_SIZE) {
                break;
            }
            SearchHotVo vo = new SearchHotVo();
            vo.type = HOT_WORD;
            vo.word = category.name;
            hots.add(vo);
        }
        SearchHotRsp rsp = new SearchHotRsp();
        rsp.searchHots = hots;
        return rsp;
    }

    private SearchCompleteRsp complete(SearchCompleteReq req) {
        String word = req.searchWord == null ? "" : req.searchWord.trim();
        SearchCompleteRsp rsp = new SearchCompleteRsp();
        rsp.searchWord = req.searchWord == null ? "" : req.searchWord;
        rsp.testId = req.testId;
        rsp.anchors = new ArrayList<>();
        rsp.hots = new ArrayList<>();
        if (word.isEmpty()) {
            return rsp;
        }
        for (DataStore.Streamer streamer : data.streamers()) {
            if (holds(streamer.nick, word) && rsp.anchors.size() < SECTION_SIZE) {
                rsp.anchors.add(anchor(streamer));
            }
        }
        for (DataStore.Category category : data.categories()) {
            if (holds(category.name, word) && rsp.hots.size() < SECTION_SIZE) {
                rsp.hots.add(category.name);
            }
        }
        return rsp;
    }

    private SearchUiAllRsp all(NSimpleReq req) {
        String word = word(req.body);
        SearchUiAllRsp rsp = new SearchUiAllRsp();
        if (word == null) {
            rsp.code = CODE_BAD_REQUEST;
            rsp.message = "no search word";
            return rsp;
        }
        ResultRsp result = new ResultRsp();
        result.anchors = new ArrayList<>();
        result.games = new ArrayList<>();
        result.rooms = new ArrayList<>();
        result.recommends = new ArrayList<>();
        List<DataStore.Streamer> anchors = anchors(word);
        List<DataStore.Category> games = games(word);
        List<DataStore.Room> rooms = rooms(word, req.region);
        for (DataStore.Streamer streamer : first(anchors)) {
            result.anchors.add(anchor(streamer));
        }
        for (DataStore.Category category : first(games)) {
            result.games.add(game(category, req.region));
        }
        for (DataStore.Room room : first(rooms)) {
            result.rooms.add(room(room));
        }
        result.moreAnchors = anchors.size() > SECTION_SIZE;
        result.moreGames = games.size() > SECTION_SIZE;
        result.moreRooms = rooms.size() > SECTION_SIZE;
        result.total = anchors.size() + games.size() + rooms.size();
        if (result.total == 0) {
            for (DataStore.Room room : first(data.liveRooms(0, req.region))) {
                result.recommends.add(room(room));
            }
        }
        rsp.code = CODE_OK;
        rsp.message = "";
        rsp.data = new DataRsp();
        rsp.data.result = result;
        return rsp;
    }

    private LiveRoomListView recommend(SearcheRecommendReq req) {
        ArrayList<LiveRoomView> views = new ArrayList<>();
        for (DataStore.Room room : first(data.liveRooms(0, req.region))) {
            LiveRoomView view = new LiveRoomView();
            view.id = room.id;
            view.roomTheme = room.title;
            view.roomType = room.category;
            view.anchorId = room.anchorId;
            view.userId = room.anchorId;
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer != null) {
                view.anchorName = streamer.nick;
                view.anchorAvatarUrl = streamer.avatar;
                view.anchorCountryCode = streamer.country;
            }
            view.viewerNum = room.viewers;
            view.liveStreamStatus = 1;
            view.lcid = room.lcid;
            view.businessType = room.businessType;
            view.templateType = room.templateType;
            view.roomScreenshots = new ArrayList<>();
            RoomScreenshotsView shot = new RoomScreenshotsView();
            shot.screenshotKey = 1;
            shot.url = room.cover;
            view.roomScreenshots.add(shot);
            view.coverLabels = new ArrayList<>();
            view.anchorLabels = new ArrayList<>();
            views.add(view);
        }
        return new LiveRoomListView(views);
    }

    /** The word of a search body ("cl=..&sw=<URL-safe Base64>&.."), or null without one. */
    static String word(String body) {
        if (body == null) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String sw = params.get("sw");
        if (sw == null) {
            return null;
        }
        try {
            String word = new String(Base64.getUrlDecoder().decode(sw), StandardCharsets.UTF_8).trim();
            return word.isEmpty() ? null : word;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The streamers whose nick holds the word. */
    private List<DataStore.Streamer> anchors(String word) {
        List<DataStore.Streamer> anchors = new ArrayList<>();
        for (DataStore.Streamer streamer : data.streamers()) {
            if (holds(streamer.nick, word)) {
                anchors.add(streamer);
            }
        }
        return anchors;
    }

    /** The categories whose name holds the word. */
    private List<DataStore.Category> games(String word) {
        List<DataStore.Category> games = new ArrayList<>();
        for (DataStore.Category category : data.categories()) {
            if (holds(category.name, word)) {
                games.add(category);
            }
        }
        return games;
    }

    /** The live rooms of the region whose title, streamer's nick or category's name holds the word. */
    private List<DataStore.Room> rooms(String word, String region) {
        List<DataStore.Room> rooms = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(0, region)) {
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            DataStore.Category category = data.category(room.category);
            if (holds(room.title, word) || (streamer != null && holds(streamer.nick, word))
                    || (category != null && holds(category.name, word))) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /**
     * A typed search (HTTP, body {searchWord, pageId from 0, region}): the page of
     * {@link #TYPED_PAGE} matches under the section's name, and whether more pages follow under
     * "more" + the section's name (capitalized).
     */
    private Object typed(HttpApis.Call call, String section) {
        JsonObject body = call.json();
        String word = body.has("searchWord") && !body.get("searchWord").isJsonNull()
                ? body.get("searchWord").getAsString().trim() : "";
        String region = body.has("region") && !body.get("region").isJsonNull() ? body.get("region").getAsString() : null;
        int page = body.has("pageId") ? Math.max(body.get("pageId").getAsInt(), 0) : 0;
        List<Object> all = new ArrayList<>();
        if (!word.isEmpty()) {
            if (section.equals("anchors")) {
                for (DataStore.Streamer streamer : anchors(word)) {
                    all.add(anchor(streamer));
                }
            } else if (section.equals("games")) {
                for (DataStore.Category category : games(word)) {
                    all.add(game(category, region));
                }
            } else {
                for (DataStore.Room room : rooms(word, region)) {
                    all.add(room(room));
                }
            }
        }
        int from = Math.min(page * TYPED_PAGE, all.size());
        int to = Math.min(from + TYPED_PAGE, all.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(section, DataStore.GSON.toJsonTree(all.subList(from, to)));
        result.put("more" + Character.toUpperCase(section.charAt(0)) + section.substring(1), to < all.size());
        return result;
    }

    private static boolean holds(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    private static <T> List<T> first(List<T> all) {
        return all.size() > SECTION_SIZE ? new ArrayList<>(all.subList(0, SECTION_SIZE)) : all;
    }

    private SearchNimoUser anchor(DataStore.Streamer streamer) {
        SearchNimoUser user = new SearchNimoUser();
        // As in the hot list: the streamer's room under userId (what a tap opens), the streamer
        // under udbUserId.
        DataStore.Room own = data.roomOfAnchor(streamer.uid);
        user.userId = own == null ? 0 : own.id;
        user.udbUserId = streamer.uid;
        user.nickName = streamer.nick;
        user.avatarUrl = streamer.avatar;
        user.followers = streamer.fans;
        user.countryCode = streamer.country;
        user.roomScreenshotsArray = new ArrayList<>();
        user.videos = new ArrayList<>();
        user.decorations = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(0, null)) {
            if (room.anchorId == streamer.uid) {
                user.liveStatus = 1;
                user.roomSort = (int) room.id;
                user.roomTheme = room.title;
                user.roomType = (int) room.category;
                user.businessType = room.businessType;
                user.templateType = room.templateType;
                user.popularity = room.viewers;
                user.roomScreenshotsArray.add(room.cover);
                user.mStreamPkg = RoomRequests.streamPackage(room);
                break;
            }
        }
        return user;
    }

    private GameRsp game(DataStore.Category category, String region) {
        GameRsp game = new GameRsp();
        game.gameId = (int) category.id;
        game.name = category.name;
        game.businessType = category.businessType;
        game.gameAbbrList = new ArrayList<>();
        game.childGames = new ArrayList<>();
        game.gameRoomRsp = new ArrayList<>();
        List<DataStore.Room> rooms = data.liveRooms(category.id, region);
        game.liveRoomsNum = rooms.size();
        for (DataStore.Room room : first(rooms)) {
            game.gameRoomRsp.add(room(room));
        }
        return game;
    }

    private RoomRsp room(DataStore.Room room) {
        RoomRsp rsp = new RoomRsp();
        rsp.roomId = room.id;
        rsp.roomTheme = room.title;
        rsp.roomType = (int) room.category;
        DataStore.Category category = data.category(room.category);
        rsp.roomTypeStr = category == null ? "" : category.name;
        rsp.anchorId = room.anchorId;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        if (streamer != null) {
            rsp.anchorName = streamer.nick;
            rsp.avatarUrl = streamer.avatar;
            rsp.countryCode = streamer.country;
            rsp.fanCount = streamer.fans;
        }
        rsp.roomScreenshotsArray = new ArrayList<>();
        rsp.roomScreenshotsArray.add(room.cover);
        rsp.popularity = (int) room.viewers;
        rsp.lcid = room.lcid;
        rsp.businessType = room.businessType;
        rsp.templateType = room.templateType;
        rsp.coverLabels = new ArrayList<>();
        rsp.anchorLabels = new ArrayList<>();
        return rsp;
    }
}
