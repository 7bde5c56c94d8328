/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the requests that the app's start and
 * its home shell make besides the home lists (the chip-exchange check, the content regions; the
 * live labels and the all-live feed are DiscoveryRequests'). Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>HTTP POST /oversea/app/api/v1/chip/isExchange: the chip (fragment) task of the request's
 * user (udbUserId) from tasks.json (uid, activityId, taskId, status: 1 exchanged, rewardValue,
 * openStatus); a user without one gets a task of status 0 (not exchanged);</li>
 * <li>HTTP GET /oversea/live/api/v2/config/areas/{language}: the content regions that the region
 * picker lists, from areas.json (id, name, regionCode, regions: code, name, hot): the hot regions
 * (hotArea), then each area with its regions (areaViews).</li>
 * </ul>
 */
final class StartRequests {

    /** A chip task of a user (tasks.json). */
    static final class Task {
        long uid;
        long activityId;
        long taskId;
        int status;
        int rewardValue;
        int openStatus;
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

    private final List<Area> areas;
    private final List<Task> tasks;

    private StartRequests(DataStore data) throws IOException {
        tasks = data.readList("tasks.json", new TypeToken<List<Task>>() { }.getType());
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
}
