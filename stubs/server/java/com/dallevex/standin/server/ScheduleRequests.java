/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the esports schedule and its
 * reservations that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The event server's esports schedule, from the data folder's esports_schedule.json (each match's
 * start is "startInMinutes" from now; status 1 upcoming, 2 live, 3 ended):
 * <ul>
 * <li>HTTP POST /oversea/app/api/v2/schedule/scheduleList/{country}/{language}/{lcid}: with
 * currentTime, the matches that start from then on, oldest first, pageSize at most; with
 * scheduleId and upOrDown (1 later, 2 earlier), the matches after or before that one. An upcoming
 * match that the request's user reserved has status 4;</li>
 * <li>HTTP POST /oversea/app/api/v2/schedule/refresh/...: the matches around scheduleId;</li>
 * <li>HTTP POST /oversea/app/api/v2/reservation/reserveEvent / cancelReserveEvent: reserves an
 * upcoming match for the logged-in user (its status 4) or cancels that (1); 12008 without a
 * session, 404 for an unknown or not upcoming match. Reservations are kept in memory.</li>
 * </ul>
 */
final class ScheduleRequests {

    static final int CODE_NOT_LOGGED_IN = 12008;
    static final int CODE_NO_MATCH = 404;
    static final int UPCOMING = 1;
    static final int RESERVED = 4;

    /** A match of esports_schedule.json. */
    static final class Match {
        long scheduleId;
        String scheduleName = "";
        String eventTitle = "";
        String eventLogo = "";
        int status = UPCOMING;
        long startInMinutes;
        long roomId;
        long anchorId;
        String videoId = "";
        List<Map<String, Object>> teams = new ArrayList<>();
    }

    private final DataStore data;
    private final List<Match> matches;
    /** "uid:scheduleId" of each reservation. */
    private final Set<String> reservations = new HashSet<>();
    private final long loadedAt = System.currentTimeMillis();

    private ScheduleRequests(DataStore data, List<Match> matches) {
        this.data = data;
        this.matches = matches;
        this.matches.sort((a, b) -> Long.compare(a.startInMinutes, b.startInMinutes));
    }

    static void register(DataStore data, HttpApis apis) throws IOException {
        ScheduleRequests requests = new ScheduleRequests(data,
                data.readList("esports_schedule.json", new TypeToken<List<Match>>() { }.getType()));
        apis.register("POST", "/oversea/app/api/v2/schedule/scheduleList/([^/]*)/([^/]*)/([^/]*)", requests::list);
        apis.register("POST", "/oversea/app/api/v2/schedule/refresh/([^/]*)/([^/]*)/([^/]*)", requests::list);
        apis.register("POST", "/oversea/app/api/v2/reservation/reserveEvent", call -> requests.reserve(call, true));
        apis.register("POST", "/oversea/app/api/v2/reservation/cancelReserveEvent", call -> requests.reserve(call, false));
    }

    private long sessionUid(JsonObject body) {
        try {
            long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
            String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
            return data.user(uid) != null && data.sessionValid(uid, token) ? uid : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private long start(Match match) {
        return loadedAt + match.startInMinutes * 60_000L;
    }

    private int index(long scheduleId) {
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i).scheduleId == scheduleId) {
                return i;
            }
        }
        return -1;
    }

    private Object list(HttpApis.Call call) {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        int size = body.has("pageSize") ? Math.max(1, body.get("pageSize").getAsInt()) : 20;
        int from;
        int to;
        if (body.has("currentTime")) {
            long time = body.get("currentTime").getAsLong();
            from = matches.size();
            for (int i = 0; i < matches.size(); i++) {
                if (start(matches.get(i)) >= time || matches.get(i).status == 2) {
                    from = i;
                    break;
                }
            }
            to = Math.min(matches.size(), from + size);
        } else {
            int at = index(body.has("scheduleId") ? body.get("scheduleId").getAsLong() : 0);
            int upOrDown = body.has("upOrDown") ? body.get("upOrDown").getAsInt() : 0;
            if (at < 0) {
                from = 0;
                to = 0;
            } else if (upOrDown == 1) {
                from = at + 1;
                to = Math.min(matches.size(), from + size);
            } else if (upOrDown == 2) {
                to = at;
                from = Math.max(0, to - size);
            } else {
                from = Math.max(0, at - size / 2);
                to = Math.min(matches.size(), from + size);
            }
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Match match = matches.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("scheduleId", match.scheduleId);
            item.put("scheduleName", match.scheduleName);
            item.put("eventTitle", match.eventTitle);
            item.put("eventLogo", match.eventLogo);
            item.put("scheduleStatus", match.status == UPCOMING
                    && reservations.contains(uid + ":" + match.scheduleId) ? RESERVED : match.status);
            item.put("startDate", utc.format(new Date(start(match))));
            item.put("endDate", start(match) + 2 * 3_600_000L);
            item.put("roomId", match.roomId);
            item.put("anchorId", match.anchorId);
            item.put("videoId", match.videoId);
            item.put("lcid", "1033");
            item.put("teamList", match.teams);
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("scheduleList", list);
        result.put("canScrollDown", to < matches.size());
        result.put("canScrollUp", from > 0);
        return result;
    }

    private Object reserve(HttpApis.Call call, boolean reserve) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        long scheduleId = body.has("scheduleId") ? body.get("scheduleId").getAsLong() : 0;
        int at = index(scheduleId);
        if (at < 0 || matches.get(at).status != UPCOMING) {
            throw new HttpApis.Refusal(CODE_NO_MATCH, "no upcoming match " + scheduleId);
        }
        synchronized (reservations) {
            if (reserve) {
                reservations.add(uid + ":" + scheduleId);
            } else {
                reservations.remove(uid + ":" + scheduleId);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("scheduleId", scheduleId);
        result.put("scheduleStatus", reserve ? RESERVED : UPCOMING);
        return result;
    }
}
