/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the star wall's HTTP APIs that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The star wall (`StarWallActivity`, `StarWallFragment`):
 * <ul>
 * <li>POST /oversea/app/api/v1/starWall/starWallCountryList/{language}/{country}: a tab for each
 * country of streamers.json, in the file's order; the request's country first when it has
 * streamers (countryCode, countryName: the country's English name).</li>
 * <li>POST /oversea/app/api/v2/starWall/starWallHome/{language}/{country}: the streamers of that
 * country as cards (udbUserId, title: nick, logo: avatar, anchordDescription: announcement,
 * roomId: their room, onLive, follow: whether the request's user (udbUserId) follows them); no
 * data folder has teams, so the team list is empty.</li>
 * </ul>
 */
final class StarWallRequests {

    private final DataStore data;

    private StarWallRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, HttpApis apis) {
        StarWallRequests requests = new StarWallRequests(data);
        apis.register("POST", "/oversea/app/api/v1/starWall/starWallCountryList/([^/]*)/([^/]*)", requests::countries);
        apis.register("POST", "/oversea/app/api/v2/starWall/starWallHome/([^/]*)/([^/]*)", requests::home);
    }

    private Object countries(HttpApis.Call call) {
        String asked = call.match.group(2);
        Set<String> codes = new LinkedHashSet<>();
        for (DataStore.Streamer streamer : data.streamers()) {
            if (streamer.country.equalsIgnoreCase(asked)) {
                codes.add(streamer.country);
            }
        }
        for (DataStore.Streamer streamer : data.streamers()) {
            if (!streamer.country.isEmpty()) {
                codes.add(streamer.country);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : codes) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("countryCode", code);
            tab.put("countryName", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
            list.add(tab);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("countryList", list);
        return result;
    }

    private Object home(HttpApis.Call call) {
        String country = call.match.group(2);
        JsonObject body = call.json();
        long uid = 0;
        try {
            uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            uid = 0;
        }
        List<Map<String, Object>> anchors = new ArrayList<>();
        for (DataStore.Streamer streamer : data.streamers()) {
            if (!streamer.country.equalsIgnoreCase(country)) {
                continue;
            }
            DataStore.Room room = data.roomOfAnchor(streamer.uid);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("udbUserId", String.valueOf(streamer.uid));
            card.put("title", streamer.nick);
            card.put("logo", streamer.avatar);
            card.put("anchordDescription", streamer.announcement);
            card.put("roomId", room == null ? "0" : String.valueOf(room.id));
            card.put("onLive", room != null && room.live);
            card.put("follow", uid != 0 && data.follows(uid, streamer.uid));
            anchors.add(card);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("teamList", new ArrayList<>());
        result.put("anchorList", anchors);
        return result;
    }
}
