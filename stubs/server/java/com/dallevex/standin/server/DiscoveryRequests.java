/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the discovery, follow-tab and watch
 * history requests that the stand-in of the app's servers answers. Not the app's code; it runs on
 * this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.homepage.HomePageFilterReq;
import com.calnorel.wup.homepage.HomePageReq;
import com.calnorel.wup.homepage.LabelReq;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListReq;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo;
import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.FollowListData;
import com.calnorel.wup.nimo_buss.FollowPageRecommendParam;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.VisitHistoryInfo;
import com.calnorel.wup.nimo_buss.VisitHistoryInfoParam;
import com.calnorel.wup.nimo_buss.VisitHistoryListView;
import com.calnorel.wup.nimo_buss.VisitHistoryReq;
import com.calnorel.wup.nimo_buss.VisitHistoryUserReq;
import com.dallevex.nimo.repository.room_list.bean.ResultRsp;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The discovery tab, the follow tab and the watch history, from the rooms, streamers and users of
 * the data folder and its labels.json (id, name, rooms: the room ids that carry the label):
 * <ul>
 * <li>WUP nimosailui.labellist: the labels, name to id (the filter's tags);</li>
 * <li>WUP nimosailui.homepageFilterV2: a page of {@link #FEED_PAGE} live rooms, most viewers
 * first, of the request's languages (lcIdList; 1000: any) and labels (labelList: a room carrying
 * one of them; none: any), without the rooms of auids (those shown already); with no room left the
 * answer holds no list, which sends the app to the unfiltered feed;</li>
 * <li>WUP nimosailui.homepageV2: the same, unfiltered;</li>
 * <li>WUP nimojavaui.followPageRecommend: the streamers of the live rooms that the user does not
 * follow, most viewers first;</li>
 * <li>WUP nimojavaui.activitySubscribeList: the events the user (baseParam's uid) subscribed to, from
 * the data folder's optional eventsubs.json (uid, activityId, configId, title, url, backgroundUrl,
 * status, days, startTime and endTime: epoch milliseconds, bookedNum), in its order;</li>
 * <li>HTTP POST /oversea/nimo/api/v1/follow/anchor/isFollow and FollowStatusAndCount: whether fanID
 * follows anchorID, and the streamer's fan count (followCount);</li>
 * <li>HTTP POST /oversea/nimo/api/v1/friend/anchor/relationShipAndFanCount: the same fan count and
 * the relationship of fanID to anchorID (0 none, 1 following, 2 following each other);</li>
 * <li>HTTP POST /oversea/nimo/api/v5/follow/fan/followList: the streamers the logged-in user follows,
 * the live ones first (most viewers first), then the others; 1001 without a valid session;</li>
 * <li>WUP nimojavaui.fanFollowListForMobile: the same list of the request's user (baseParam's uid),
 * as the WUP list view; 1001 for a guest;</li>
 * <li>WUP nimojavaui.updateVisitHistory / getVisitHistory / deleteSingleVisitHistory /
 * deleteAllVisitHistory: the streamers whose rooms a user watched (kept in memory, the last visit
 * first), their page by index range, and their removal.</li>
 * </ul>
 */
final class DiscoveryRequests {

    static final String DISCOVERY_SERVANT = "nimosailui";
    static final int CODE_OK = 200;
    /** The language id that stands for any language. */
    static final int ANY_LANGUAGE = 1000;
    /** Rooms of a discovery page. */
    static final int FEED_PAGE = 10;
    /** Streamers of the follow tab's recommendation. */
    static final int RECOMMEND_SIZE = 6;
    /** Follows that come with their room details (the rest the app fills when it pages). */
    static final int FILLED_FOLLOWS = 40;

    /** A label of rooms (labels.json). */
    static final class Label {
        String id = "";
        String name = "";
        List<Long> rooms = new ArrayList<>();
    }

    /** An event a user subscribed to (eventsubs.json). */
    static final class EventSubscription {
        long uid;
        long activityId;
        long configId;
        String title = "";
        String url = "";
        String backgroundUrl = "";
        int status;
        int days;
        long startTime;
        long endTime;
        long bookedNum;

        ActivitySubscribeListVo view() {
            ActivitySubscribeListVo vo = new ActivitySubscribeListVo();
            vo.activityId = activityId;
            vo.configId = configId;
            vo.udbUserId = uid;
            vo.title = title;
            vo.url = url;
            vo.backgroundUrl = backgroundUrl;
            vo.status = status;
            vo.days = days;
            vo.startTime = startTime;
            vo.endTime = endTime;
            vo.bookedNum = bookedNum;
            return vo;
        }
    }

    /** A visit of a user to a streamer's room. */
    private static final class Visit {
        final long anchorId;
        final long time;

        Visit(long anchorId, long time) {
            this.anchorId = anchorId;
            this.time = time;
        }
    }

    private final DataStore data;
    private final List<Label> labels;
    /** Each user's visits, the last first (one per streamer). */
    private final Map<Long, List<Visit>> visits = new LinkedHashMap<>();

    private DiscoveryRequests(DataStore data, List<Label> labels) {
        this.data = data;
        this.labels = labels;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        DiscoveryRequests requests = new DiscoveryRequests(data, readLabels(data.file("labels.json")));
        servants.register(DISCOVERY_SERVANT, "labellist", LabelReq.class, requests::labels);
        servants.register(DISCOVERY_SERVANT, "homepageFilterV2", HomePageFilterReq.class, requests::filteredFeed);
        servants.register(DISCOVERY_SERVANT, "homepageV2", HomePageReq.class, requests::feed);
        servants.register(Requests.HOME_SERVANT, "followPageRecommend", FollowPageRecommendParam.class,
                requests::recommendFollows);
        servants.register(Requests.HOME_SERVANT, "updateVisitHistory", VisitHistoryReq.class, requests::visit);
        servants.register(Requests.HOME_SERVANT, "getVisitHistory", VisitHistoryInfoParam.class, requests::history);
        servants.register(Requests.HOME_SERVANT, "deleteSingleVisitHistory", VisitHistoryReq.class,
                requests::removeVisit);
        servants.register(Requests.HOME_SERVANT, "deleteAllVisitHistory", VisitHistoryUserReq.class,
                requests::clearVisits);
        List<EventSubscription> subscriptions = RoomPlayRequests.read(data.file("eventsubs.json"),
                new TypeToken<List<EventSubscription>>() { }.getType());
        servants.register(Requests.HOME_SERVANT, "activitySubscribeList", ActivitySubscribeListReq.class,
                req -> {
                    long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
                    ActivitySubscribeListRsp rsp = new ActivitySubscribeListRsp();
                    rsp.activitySubscribeList = new ArrayList<>();
                    for (EventSubscription subscription : subscriptions) {
                        if (uid != 0 && subscription.uid == uid) {
                            rsp.activitySubscribeList.add(subscription.view());
                        }
                    }
                    return rsp;
                });
        apis.register("POST", "/oversea/nimo/api/v5/follow/fan/followList", requests::followList);
        servants.register(Requests.HOME_SERVANT, "fanFollowListForMobile", FollowAllListParam.class,
                requests::followListView);
        apis.register("POST", "/oversea/nimo/api/v1/follow/anchor/isFollow", requests::followStatus);
        apis.register("POST", "/oversea/nimo/api/v1/follow/anchor/FollowStatusAndCount", requests::followStatus);
        apis.register("POST", "/oversea/nimo/api/v1/friend/anchor/relationShipAndFanCount", requests::relationship);
    }

    private static List<Label> readLabels(File file) throws IOException {
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<Label> list = DataStore.GSON.fromJson(reader, new TypeToken<List<Label>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------ discovery

    private ResultRsp labels(LabelReq req) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Label label : labels) {
            map.put(label.name, label.id);
        }
        return new ResultRsp(CODE_OK, "", DataStore.GSON.toJson(map));
    }

    private ResultRsp filteredFeed(HomePageFilterReq req) {
        return feedPage(req.countryCode, req.auids, req.lcIdList, req.labelList);
    }

    private ResultRsp feed(HomePageReq req) {
        return feedPage(req.countryCode, req.auids, null, null);
    }

    private ResultRsp feedPage(String region, String auids, List<Integer> languages, List<String> labelIds) {
        Set<Long> shown = new HashSet<>();
        if (auids != null) {
            for (String id : auids.split(",")) {
                if (!id.trim().isEmpty()) {
                    shown.add(Long.parseLong(id.trim()));
                }
            }
        }
        boolean anyLanguage = languages == null || languages.isEmpty() || languages.contains(ANY_LANGUAGE);
        Set<Long> labelled = null;
        if (labelIds != null && !labelIds.isEmpty()) {
            labelled = new HashSet<>();
            for (Label label : labels) {
                if (labelIds.contains(label.id)) {
                    labelled.addAll(label.rooms);
                }
            }
        }
        List<DataStore.Room> left = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(0, region)) {
            if (!shown.contains(room.id) && (anyLanguage || languages.contains(room.lcid))
                    && (labelled == null || labelled.contains(room.id))) {
                left.add(room);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("traceid", "feed-" + shown.size());
        if (!left.isEmpty()) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (DataStore.Room room : left.subList(0, Math.min(FEED_PAGE, left.size()))) {
                items.add(feedItem(room));
            }
            result.add("findRecommendedInfoList", DataStore.GSON.toJsonTree(items));
            result.addProperty("isLastDate", left.size() <= FEED_PAGE);
        }
        return new ResultRsp(CODE_OK, "", result.toString());
    }

    private Map<String, Object> feedItem(DataStore.Room room) {
        Map<String, Object> item = new LinkedHashMap<>();
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        DataStore.Category category = data.category(room.category);
        item.put("id", room.id);
        item.put("roomTheme", room.title);
        item.put("roomType", room.category);
        item.put("roomTypeName", category == null ? "" : category.name);
        item.put("businessType", room.businessType);
        item.put("templateType", room.templateType);
        item.put("anchorId", room.anchorId);
        item.put("anchorName", streamer == null ? "" : streamer.nick);
        item.put("anchorAvatarUrl", streamer == null ? "" : streamer.avatar);
        item.put("viewerNum", room.viewers);
        item.put("lcid", room.lcid);
        item.put("superscriptType", 0);
        item.put("superscriptText", "");
        Map<String, Object> shot = new LinkedHashMap<>();
        shot.put("key", 1);
        shot.put("url", room.cover);
        item.put("roomScreenshots", Arrays.asList(shot));
        item.put("mStreamPkg", RoomRequests.streamPackage(room));
        // A room takes one of the feed's two columns.
        item.put("spanSize", 1);
        return item;
    }

    // ------------------------------------------------------------------ follow tab

    private FollowAllListView recommendFollows(FollowPageRecommendParam param) {
        long uid = param.udbUserId;
        ArrayList<FollowListData> list = new ArrayList<>();
        Set<Long> anchors = new HashSet<>();
        for (DataStore.Room room : data.liveRooms(0, param.countryCode)) {
            if (list.size() >= RECOMMEND_SIZE) {
                break;
            }
            if ((uid != 0 && data.follows(uid, room.anchorId)) || !anchors.add(room.anchorId)) {
                continue;
            }
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer != null) {
                list.add(followData(streamer, room, true));
            }
        }
        FollowAllListView view = new FollowAllListView();
        view.list = list;
        view.onLiveCount = list.size();
        view.totalCount = list.size();
        return view;
    }

    private FollowAllListView followListView(FollowAllListParam param) throws WupServants.Failure {
        long uid = param.baseParam == null || param.baseParam.userId == null ? 0 : param.baseParam.userId.lUid;
        if (data.user(uid) == null) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        ArrayList<FollowListData> list = new ArrayList<>();
        Set<Long> anchors = new HashSet<>();
        for (DataStore.Room room : data.liveRooms(0, null)) {
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer != null && data.follows(uid, room.anchorId) && anchors.add(room.anchorId)) {
                list.add(followData(streamer, room, true));
            }
        }
        int live = list.size();
        for (Long anchorId : data.user(uid).follows) {
            DataStore.Streamer streamer = data.streamer(anchorId);
            if (streamer != null && anchors.add(anchorId)) {
                list.add(followData(streamer, data.roomOfAnchor(anchorId), false));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isFillInfo = i < FILLED_FOLLOWS;
        }
        FollowAllListView view = new FollowAllListView();
        view.list = list;
        view.onLiveCount = live;
        view.offLiveCount = list.size() - live;
        view.totalCount = list.size();
        return view;
    }

    /** Whether the request's fan (fanID) follows the streamer (anchorID), and the streamer's fan count. */
    private Object followStatus(HttpApis.Call call) {
        JsonObject body = call.json();
        long anchorId = body.has("anchorID") ? body.get("anchorID").getAsLong() : 0;
        long fanId = body.has("fanID") ? body.get("fanID").getAsLong() : 0;
        DataStore.Streamer streamer = data.streamer(anchorId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("followCount", streamer == null ? 0 : streamer.fans);
        result.put("isFollow", data.follows(fanId, anchorId));
        return result;
    }

    /** The relationship of the request's fan (fanID) to the streamer (anchorID), and its fan count. */
    private Object relationship(HttpApis.Call call) {
        JsonObject body = call.json();
        long anchorId = body.has("anchorID") ? body.get("anchorID").getAsLong() : 0;
        long fanId = body.has("fanID") ? body.get("fanID").getAsLong() : 0;
        DataStore.Streamer streamer = data.streamer(anchorId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("followCount", streamer == null ? 0 : streamer.fans);
        result.put("relationship", !data.follows(fanId, anchorId) ? 0 : data.follows(anchorId, fanId) ? 2 : 1);
        return result;
    }

    private Object followList(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        List<Map<String, Object>> live = new ArrayList<>();
        List<Map<String, Object>> offline = new ArrayList<>();
        List<DataStore.Room> liveRooms = data.liveRooms(0, null);
        for (DataStore.Room room : liveRooms) {
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer != null && data.follows(uid, room.anchorId) && !containsAnchor(live, room.anchorId)) {
                live.add(followBean(streamer, room, true));
            }
        }
        for (Long anchorId : data.user(uid).follows) {
            DataStore.Streamer streamer = data.streamer(anchorId);
            if (streamer != null && !containsAnchor(live, anchorId)) {
                offline.add(followBean(streamer, data.roomOfAnchor(anchorId), false));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(live);
        list.addAll(offline);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("fillInfo", i < FILLED_FOLLOWS);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        result.put("onLiveCount", live.size());
        result.put("offLiveCount", offline.size());
        result.put("totalCount", list.size());
        return result;
    }

    private static boolean containsAnchor(List<Map<String, Object>> list, long anchorId) {
        for (Map<String, Object> item : list) {
            if (((Long) item.get("anchorID")) == anchorId) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> followBean(DataStore.Streamer streamer, DataStore.Room room, boolean onLive) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("anchorID", streamer.uid);
        item.put("anchorName", streamer.nick);
        item.put("anchorImage", streamer.avatar);
        item.put("fanCount", streamer.fans);
        item.put("onLive", onLive);
        if (room != null) {
            DataStore.Category category = data.category(room.category);
            item.put("roomID", room.id);
            item.put("roomName", room.title);
            item.put("roomType", room.category);
            item.put("typeLabel", category == null ? "" : category.name);
            item.put("businessType", room.businessType);
            item.put("templateType", room.templateType);
            item.put("watchCount", onLive ? room.viewers : 0);
            Map<String, Object> shot = new LinkedHashMap<>();
            shot.put("key", 1);
            shot.put("url", room.cover);
            item.put("roomImage", Arrays.asList(shot));
        }
        return item;
    }

    private FollowListData followData(DataStore.Streamer streamer, DataStore.Room room, boolean onLive) {
        FollowListData item = new FollowListData();
        item.anchorID = streamer.uid;
        item.anchorName = streamer.nick;
        item.anchorImage = streamer.avatar;
        item.fanCount = streamer.fans;
        item.onLive = onLive;
        item.isFillInfo = true;
        item.roomImage = new ArrayList<>();
        if (room != null) {
            DataStore.Category category = data.category(room.category);
            item.roomID = room.id;
            item.roomName = room.title;
            item.roomType = room.category;
            item.typeLabel = category == null ? "" : category.name;
            item.businessType = room.businessType;
            item.templateType = room.templateType;
            item.watchCount = onLive ? room.viewers : 0;
            item.mStreamPkg = RoomRequests.streamPackage(room);
            RoomScreenshotsView shot = new RoomScreenshotsView();
            shot.screenshotKey = 1;
            shot.url = room.cover;
            item.roomImage.add(shot);
        }
        return item;
    }

    // ------------------------------------------------------------------ watch history

    private Integer visit(VisitHistoryReq req) throws WupServants.Failure {
        if (req.udbUserId <= 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        synchronized (visits) {
            List<Visit> list = visits.computeIfAbsent(req.udbUserId, u -> new ArrayList<>());
            list.removeIf(v -> v.anchorId == req.anchorId);
            list.add(0, new Visit(req.anchorId, System.currentTimeMillis()));
        }
        return 0;
    }

    private VisitHistoryListView history(VisitHistoryInfoParam param) {
        List<Visit> list;
        synchronized (visits) {
            list = new ArrayList<>(visits.getOrDefault(param.udbUserId, new ArrayList<>()));
        }
        VisitHistoryListView view = new VisitHistoryListView();
        view.visitHistoryInfoList = new ArrayList<>();
        int end = Math.min(param.endVisit, list.size());
        for (int i = Math.max(0, param.startVisit); i < end; i++) {
            Visit visit = list.get(i);
            DataStore.Streamer streamer = data.streamer(visit.anchorId);
            DataStore.Room room = data.roomOfAnchor(visit.anchorId);
            VisitHistoryInfo info = new VisitHistoryInfo();
            info.anchorId = visit.anchorId;
            info.anchorName = streamer == null ? "" : streamer.nick;
            info.visitTime = visit.time;
            info.isFollow = data.follows(param.udbUserId, visit.anchorId) ? 1 : 0;
            info.roomScreenshots = new ArrayList<>();
            if (room != null) {
                DataStore.Category category = data.category(room.category);
                info.id = room.id;
                info.roomTheme = room.title;
                info.roomType = room.category;
                info.roomTypeName = category == null ? "" : category.name;
                info.liveStreamStatus = room.live ? 1 : 0;
                info.onlineStatus = room.live ? 1 : 0;
                info.lcid = room.lcid;
                info.templateType = room.templateType;
                RoomScreenshotsView shot = new RoomScreenshotsView();
                shot.screenshotKey = 1;
                shot.url = room.cover;
                info.roomScreenshots.add(shot);
            }
            view.visitHistoryInfoList.add(info);
        }
        return view;
    }

    private Integer removeVisit(VisitHistoryReq req) {
        synchronized (visits) {
            List<Visit> list = visits.get(req.udbUserId);
            if (list != null) {
                list.removeIf(v -> v.anchorId == req.anchorId);
            }
        }
        return 0;
    }

    private Integer clearVisits(VisitHistoryUserReq req) {
        synchronized (visits) {
            visits.remove(req.udbUserId);
        }
        return 0;
    }
}
