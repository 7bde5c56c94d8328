/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the requests that the app's start and
 * its home shell make besides the home lists (the chip-exchange check, the live labels and the
 * all-live feed). Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.homepage.HomePageFilterReq;
import com.calnorel.wup.homepage.HomePageReq;
import com.calnorel.wup.homepage.LabelReq;
import com.dallevex.nimo.repository.room_list.bean.ResultRsp;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <ul>
 * <li>HTTP POST /oversea/app/api/v1/chip/isExchange: the chip (fragment) task of the request's
 * user (udbUserId) from tasks.json (uid, activityId, taskId, status: 1 exchanged, rewardValue,
 * openStatus); a user without one gets a task of status 0 (not exchanged);</li>
 * <li>WUP nimosailui.labellist: the live labels of labels.json (id, name, category, language: ""
 * for every language) of the request's language, as a JSON map of name to id;</li>
 * <li>WUP nimosailui.homepageFilterV2: one page of the live rooms of the request's country whose
 * language is one of the request's lcIdList (all when empty) and whose category is one of the
 * labels of labelList (all when empty), leaving out the ids already shown (auids);
 * nimosailui.homepageV2 the same without the filters. The result is the feed's JSON
 * (findRecommendedInfoList, isLastDate: this page ends the list).</li>
 * <li>HTTP GET /oversea/live/api/v2/config/areas/{language}: the content regions that the region
 * picker lists, from areas.json (id, name, regionCode, regions: code, name, hot): the hot regions
 * (hotArea), then each area with its regions (areaViews).</li>
 * </ul>
 */
final class StartRequests {

    /** The rooms of one page of the all-live feed. */
    static final int FEED_PAGE_SIZE = 20;
    /** The language id that stands for every language in the feed's filter. */
    static final int ALL_LANGUAGES = 1000;

    /** A chip task of a user (tasks.json). */
    static final class Task {
        long uid;
        long activityId;
        long taskId;
        int status;
        int rewardValue;
        int openStatus;
    }

    /** A live label (labels.json): it picks the rooms of its category. */
    static final class Label {
        String id = "";
        String name = "";
        long category;
        String language = "";
    }

    /** A region of an area (areas.json). */
    static final class Region {
        String code = "";
        String name = "";
        boolean hot;
    }

    /** An area of content regions (areas.json). */
    static final class Area {
        int id;
        String name = "";
        String regionCode = "";
        List<Region> regions = new ArrayList<>();
    }

    private final DataStore data;
    private final List<Area> areas;
    private final List<Task> tasks;
    private final List<Label> labels;

    private StartRequests(DataStore data) throws IOException {
        this.data = data;
        tasks = data.readList("tasks.json", new TypeToken<List<Task>>() { }.getType());
        labels = data.readList("labels.json", new TypeToken<List<Label>>() { }.getType());
        areas = data.readList("areas.json", new TypeToken<List<Area>>() { }.getType());
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) {
        StartRequests requests;
        try {
            requests = new StartRequests(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        apis.register("POST", "/oversea/app/api/v1/chip/isExchange", requests::chipTask);
        servants.register(SearchRequests.SEARCH_SERVANT, "labellist", LabelReq.class, requests::labels);
        servants.register(SearchRequests.SEARCH_SERVANT, "homepageFilterV2", HomePageFilterReq.class,
                req -> requests.feed(req.countryCode, req.auids, req.lcIdList, req.labelList));
        servants.register(SearchRequests.SEARCH_SERVANT, "homepageV2", HomePageReq.class,
                req -> requests.feed(req.countryCode, req.auids, null, null));
        apis.register("GET", "/oversea/live/api/v2/config/areas/([^/]*)", requests::areas);
    }

    private Object areas(HttpApis.Call call) {
        List<Map<String, Object>> hot = new ArrayList<>();
        List<Map<String, Object>> views = new ArrayList<>();
        for (Area area : areas) {
            List<Map<String, Object>> regions = new ArrayList<>();
            for (Region region : area.regions) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("name", region.name);
                view.put("code", region.code);
                regions.add(view);
                if (region.hot) {
                    hot.add(view);
                }
            }
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("id", area.id);
            view.put("name", area.name);
            view.put("regionViewList", regions);
            view.put("regionCode", area.regionCode);
            views.add(view);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("hotArea", hot);
        result.put("areaViews", views);
        return result;
    }

    private Object chipTask(HttpApis.Call call) {
        JsonObject body = call.json();
        long uid = 0;
        try {
            uid = body.has("udbUserId") ? Long.parseLong(body.get("udbUserId").getAsString()) : 0;
        } catch (NumberFormatException e) {
            uid = 0;
        }
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("udbId", uid);
        task.put("status", 0);
        for (Task t : tasks) {
            if (uid > 0 && t.uid == uid) {
                task.put("activityId", t.activityId);
                task.put("taskId", t.taskId);
                task.put("status", t.status);
                task.put("rewardValue", t.rewardValue);
                task.put("openStatus", t.openStatus);
                break;
            }
        }
        return task;
    }

    private ResultRsp labels(LabelReq req) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Label label : labels) {
            if (label.language.isEmpty() || label.language.equals(req.language)) {
                map.put(label.name, label.id);
            }
        }
        return new ResultRsp(200, "", DataStore.GSON.toJson(map));
    }

    private ResultRsp feed(String country, String auids, List<Integer> languages, List<String> labelIds) {
        Set<String> shown = new HashSet<>(Arrays.asList((auids == null ? "" : auids).split(",")));
        Set<Long> categories = new HashSet<>();
        if (labelIds != null) {
            for (Label label : labels) {
                if (labelIds.contains(label.id)) {
                    categories.add(label.category);
                }
            }
        }
        boolean anyLanguage = languages == null || languages.isEmpty() || languages.contains(ALL_LANGUAGES);
        List<Map<String, Object>> items = new ArrayList<>();
        List<DataStore.Room> rooms = data.liveRooms(0, country);
        int left = 0;
        for (DataStore.Room room : rooms) {
            if (shown.contains(Long.toString(room.id))
                    || !anyLanguage && !languages.contains(room.lcid)
                    || !categories.isEmpty() && !categories.contains(room.category)) {
                continue;
            }
            if (items.size() == FEED_PAGE_SIZE) {
                left++;
                continue;
            }
            items.add(item(room));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("findRecommendedInfoList", items);
        result.put("isLastDate", left == 0);
        return new ResultRsp(200, "", DataStore.GSON.toJson(result));
    }

    private Map<String, Object> item(DataStore.Room room) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", room.id);
        item.put("roomTheme", room.title);
        item.put("roomType", room.category);
        DataStore.Category category = data.category(room.category);
        item.put("roomTypeName", category == null ? "" : category.name);
        item.put("businessType", room.businessType);
        item.put("templateType", room.templateType);
        item.put("anchorId", room.anchorId);
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        item.put("anchorName", streamer == null ? "" : streamer.nick);
        item.put("anchorAvatarUrl", streamer == null ? "" : streamer.avatar);
        item.put("viewerNum", room.viewers);
        item.put("lcid", room.lcid);
        item.put("superscriptType", 0);
        item.put("superscriptText", "");
        Map<String, Object> shot = new LinkedHashMap<>();
        shot.put("key", 2);
        shot.put("url", room.cover);
        List<Object> shots = new ArrayList<>();
        shots.add(shot);
        item.put("roomScreenshots", shots);
        return item;
    }
}
