/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the label service's count of the
 * minutes a user has watched in the last seven days. Not the app's code; it runs on this machine
 * only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP POST /oversea/app/label/v1/watch7days: the request's user's watched minutes ("time", the
 * minutes watched since the last report) are added to those the data folder's watchtime.json
 * counts for the uid (uid, minutes; 0 for a user it lacks), and the answer's result is {time}
 * with the sum; without a session, code 401. The counts are kept in memory.
 */
final class WatchTimeRequests {

    static final int CODE_NOT_LOGGED_IN = 401;

    /** An entry of watchtime.json. */
    static final class Watched {
        long uid;
        int minutes;
    }

    private final DataStore data;
    private final Map<Long, Integer> minutes = new HashMap<>();

    private WatchTimeRequests(DataStore data, List<Watched> watched) {
        this.data = data;
        for (Watched w : watched) {
            minutes.put(w.uid, w.minutes);
        }
    }

    static void register(DataStore data, HttpApis apis) throws IOException {
        WatchTimeRequests requests = new WatchTimeRequests(data,
                data.readList("watchtime.json", new TypeToken<List<Watched>>() { }.getType()));
        apis.register("POST", "/oversea/app/label/v1/watch7days", requests::watch7days);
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

    private synchronized Object watch7days(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        int time = body.has("time") ? body.get("time").getAsInt() : 0;
        int sum = minutes.getOrDefault(uid, 0) + Math.max(time, 0);
        minutes.put(uid, sum);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("time", sum);
        return result;
    }
}
