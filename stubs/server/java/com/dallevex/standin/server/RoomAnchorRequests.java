/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): what the game room's anchor tab asks
 * the stand-in of the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game room's anchor tab:
 * <ul>
 * <li>WUP nimojavaui.getGameRoomRecommend: live rooms beside the anchor's, those of the same game
 * (the request's gameId, a category of categories.json) first, the other live rooms after them, most
 * viewers first, without the anchor's own rooms, at most the request's num; one card holds them.
 * <li>POST /v1/liveVideo/recommendList/{language}/{anchorId}/{page-size}: the anchor's replays of
 * videos.json (newest first, its page of the given size) as one "Replay" tab.
 * <li>POST /oversea/app/api/v1/donate/getDonateInfo (udbUserId: the anchor): the anchor's donation
 * link and icon of donates.json (anchorId, donateLink, donateIcon); none for an anchor not there.
 * <li>POST /oversea/app/api/v1/guild/getAnchorGuildInfo/{anchorId}/{language}/{country}/{keyType}
 * the anchor's union of guilds.json (anchorId, guildId, guildName, logo, guildContractCountry);
 * code 404 for an anchor in no union.
 * </ul>
 */
final class RoomAnchorRequests {

    /** A replay of videos.json, as the anchor tab lists it. */
    static final class Replay {
        String resourceId = "";
        String title = "";
        long anchorId;
        long roomId;
        String videoUrl = "";
        String cover = "";
        long plays;
        /** Its length in seconds. */
        long duration;
        /** When it was made (ms). */
        long created;
    }

    /** An anchor's donation page (donates.json). */
    static final class Donate {
        long anchorId;
        String donateLink = "";
        String donateIcon = "";
    }

    /** An anchor's union (guilds.json). */
    static final class Guild {
        long anchorId;
        long guildId;
        String guildName = "";
        String logo = "";
        List<String> guildContractCountry = new ArrayList<>();
    }

    private final DataStore data;
    private final List<Replay> replays;
    private final List<Donate> donates;
    private final List<Guild> guilds;

    private RoomAnchorRequests(DataStore data, List<Replay> replays, List<Donate> donates, List<Guild> guilds) {
        this.data = data;
        this.replays = replays;
        this.donates = donates;
        this.guilds = guilds;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        RoomAnchorRequests requests = new RoomAnchorRequests(data,
                data.readList("videos.json", new TypeToken<List<Replay>>() { }.getType()),
                data.readList("donates.json", new TypeToken<List<Donate>>() { }.getType()),
                data.readList("guilds.json", new TypeToken<List<Guild>>() { }.getType()));
        servants.register(Requests.HOME_SERVANT, "getGameRoomRecommend", GetGameRoomRecommendReq.class,
                requests::recommend);
        apis.register("POST", "/v1/liveVideo/recommendList/([^/]*)/([^/]*)/([^/]*)", requests::replays);
        apis.register("POST", "/oversea/app/api/v1/donate/getDonateInfo", requests::donate);
        apis.register("POST", "/oversea/app/api/v1/guild/getAnchorGuildInfo/([^/]*)/([^/]*)/([^/]*)/([^/]*)",
                requests::guild);
    }

    private GetGameRoomRecommendRsp recommend(GetGameRoomRecommendReq req) {
        long game = parseLong(req.gameId);
        List<DataStore.Room> picked = new ArrayList<>();
        for (DataStore.Room room : data.liveRooms(game, req.regionCode)) {
            if (game != 0 && room.anchorId != req.anchorId) {
                picked.add(room);
            }
        }
        for (DataStore.Room room : data.liveRooms(0, req.regionCode)) {
            if (room.anchorId != req.anchorId && !picked.contains(room)) {
                picked.add(room);
            }
        }
        Card card = new Card();
        card.liveRoomView = new ArrayList<>();
        for (DataStore.Room room : picked) {
            if (req.num > 0 && card.liveRoomView.size() >= req.num) {
                break;
            }
            card.liveRoomView.add(roomView(room));
        }
        GetGameRoomRecommendRsp rsp = new GetGameRoomRecommendRsp();
        rsp.dataList = new CardList();
        rsp.dataList.cardList = new ArrayList<>();
        rsp.dataList.cardList.add(card);
        rsp.hasMore = 0;
        return rsp;
    }

    private LiveRoomView roomView(DataStore.Room room) {
        LiveRoomView view = new LiveRoomView();
        view.id = room.id;
        view.anchorId = room.anchorId;
        view.roomTheme = room.title;
        view.roomType = room.category;
        DataStore.Category category = data.category(room.category);
        view.roomTypeName = category == null ? "" : category.name;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        if (streamer != null) {
            view.anchorName = streamer.nick;
            view.anchorAvatarUrl = streamer.avatar;
        }
        view.viewerNum = room.viewers;
        view.liveStreamStatus = room.live ? 1 : 0;
        view.lcid = room.lcid;
        view.businessType = room.businessType;
        view.templateType = room.templateType;
        view.mStreamPkg = RoomRequests.streamPackage(room);
        view.roomScreenshots = new ArrayList<>();
        RoomScreenshotsView shot = new RoomScreenshotsView();
        shot.screenshotKey = 2;
        shot.url = room.cover;
        view.roomScreenshots.add(shot);
        return view;
    }

    private Object replays(HttpApis.Call call) {
        long anchorId = parseLong(call.match.group(2));
        String[] page = call.match.group(3).split("-");
        int index = page.length > 0 ? (int) Math.max(1, parseLong(page[0])) : 1;
        int size = page.length > 1 ? (int) Math.max(1, parseLong(page[1])) : 20;
        List<Replay> own = new ArrayList<>();
        for (Replay replay : replays) {
            if (replay.anchorId == anchorId) {
                own.add(replay);
            }
        }
        own.sort((a, b) -> Long.compare(b.created, a.created));
        List<Map<String, Object>> videos = new ArrayList<>();
        DataStore.Streamer streamer = data.streamer(anchorId);
        for (int i = (index - 1) * size; i < own.size() && i < index * size; i++) {
            Replay replay = own.get(i);
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("id", replay.resourceId);
            video.put("resourceId", replay.resourceId);
            video.put("type", "2");
            video.put("title", replay.title);
            video.put("anchorId", replay.anchorId);
            video.put("roomId", replay.roomId);
            video.put("anchorName", streamer == null ? "" : streamer.nick);
            video.put("businessType", 1);
            video.put("videoUrl", replay.videoUrl);
            video.put("showScreenshots", replay.cover);
            video.put("playNum", replay.plays);
            video.put("playDuration", replay.duration);
            video.put("createdTime", String.valueOf(replay.created));
            video.put("updatedTime", String.valueOf(replay.created));
            videos.add(video);
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tabId", 1);
        tab.put("tabName", "Replay");
        tab.put("liveVideoViewList", videos);
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("recommendVideoListList", tabs);
        return answer;
    }

    private Object donate(HttpApis.Call call) {
        JsonObject body = call.json();
        long anchorId = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Donate donate : donates) {
            if (donate.anchorId == anchorId) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("donateLink", donate.donateLink);
                info.put("donateIcon", donate.donateIcon);
                answer.put("donate", info);
            }
        }
        return answer;
    }

    private Object guild(HttpApis.Call call) throws HttpApis.Refusal {
        long anchorId = parseLong(call.match.group(1));
        for (Guild guild : guilds) {
            if (guild.anchorId == anchorId) {
                Map<String, Object> union = new LinkedHashMap<>();
                union.put("guildId", guild.guildId);
                union.put("guildName", guild.guildName);
                union.put("logo", guild.logo);
                union.put("guildContractCountry", guild.guildContractCountry);
                return union;
            }
        }
        throw new HttpApis.Refusal(404, "the anchor is in no union");
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
