/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the star wall's HTTP APIs that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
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
 * roomId: their room, onLive, follow: whether the request's user (udbUserId) follows them), and
 * the teams of that country (teams.json: teamId, name, logo, country, description, members: streamer
 * uids) as team cards (teamId, title, logo, countryCode, countryName).</li>
 * <li>POST /oversea/app/api/v2/starWall/teamDetail/{country}/{language}/{teamId}: the team (teamView:
 * teamId, name, logo, teamDescription) and its members, each a streamer of streamers.json
 * (udbUserId, itemId: its place in the team from 1, memberName, headImage, memberDesc, roomId,
 * onLive, follow: whether the request's user follows it); an unknown team gets 404.</li>
 * </ul>
 */
final class StarWallRequests {

    static final int CODE_NO_TEAM = 404;

    /** A team of teams.json. */
    static final class Team {
        long teamId;
        String name = "";
        String logo = "";
        String country = "";
        String description = "";
        List<Long> members = new ArrayList<>();
    }

    private final DataStore data;
    private final List<Team> teams;

    private StarWallRequests(DataStore data, List<Team> teams) {
        this.data = data;
        this.teams = teams;
    }

    static void register(DataStore data, HttpApis apis) throws IOException {
        StarWallRequests requests = new StarWallRequests(data,
                data.readList("teams.json", new TypeToken<List<Team>>() { }.getType()));
        apis.register("POST", "/oversea/app/api/v1/starWall/starWallCountryList/([^/]*)/([^/]*)", requests::countries);
        apis.register("POST", "/oversea/app/api/v2/starWall/starWallHome/([^/]*)/([^/]*)", requests::home);
        apis.register("POST", "/oversea/app/api/v2/starWall/teamDetail/([^/]*)/([^/]*)/(\\d+)", requests::teamDetail);
    }

    /** The request's user (udbUserId), 0 for none. */
    private static long requestUid(JsonObject body) {
        try {
            return body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return 0;
        }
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
        long uid = requestUid(call.json());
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
        List<Map<String, Object>> teamCards = new ArrayList<>();
        for (Team team : teams) {
            if (!team.country.equalsIgnoreCase(country)) {
                continue;
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("teamId", String.valueOf(team.teamId));
            card.put("title", team.name);
            card.put("logo", team.logo);
            card.put("countryCode", team.country);
            card.put("countryName", new Locale("", team.country).getDisplayCountry(Locale.ENGLISH));
            teamCards.add(card);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("teamList", teamCards);
        result.put("anchorList", anchors);
        return result;
    }

    private Object teamDetail(HttpApis.Call call) throws HttpApis.Refusal {
        long teamId = Long.parseLong(call.match.group(3));
        Team team = null;
        for (Team candidate : teams) {
            if (candidate.teamId == teamId) {
                team = candidate;
            }
        }
        if (team == null) {
            throw new HttpApis.Refusal(CODE_NO_TEAM, "no team " + teamId);
        }
        long uid = requestUid(call.json());
        Map<String, Object> teamView = new LinkedHashMap<>();
        teamView.put("teamId", team.teamId);
        teamView.put("name", team.name);
        teamView.put("logo", team.logo);
        teamView.put("teamDescription", team.description);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Long memberId : team.members) {
            DataStore.Streamer streamer = data.streamer(memberId);
            if (streamer == null) {
                continue;
            }
            DataStore.Room room = data.roomOfAnchor(memberId);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("udbUserId", memberId);
            member.put("itemId", members.size() + 1);
            member.put("memberName", streamer.nick);
            member.put("headImage", streamer.avatar);
            member.put("memberDesc", streamer.announcement);
            member.put("roomId", room == null ? "0" : String.valueOf(room.id));
            member.put("onLive", room != null && room.live);
            member.put("follow", uid != 0 && data.follows(uid, memberId));
            members.add(member);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("teamView", teamView);
        result.put("memberList", members);
        return result;
    }
}
