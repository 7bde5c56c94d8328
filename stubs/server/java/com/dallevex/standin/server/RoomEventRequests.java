/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the plays and events of a living room
 * (guesses, votes, activity entries, PickMe, group-up, adverts, share texts, chat modes, the room
 * visit events and the proxied panel switch) that the stand-in of the app's servers answers. Not
 * the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.AdverCondistion;
import com.calnorel.wup.nimo_buss.AdvertiseManager;
import com.calnorel.wup.nimo_buss.AdvertiseManagerList;
import com.calnorel.wup.nimo_buss.ShortChainReq;
import com.calnorel.wup.nimo_buss.ShortChainRsp;
import com.calnorel.wup.nimobase.GetMessageModeReq;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetPickMePanelReq;
import com.calnorel.wup.nimobase.GetPickMePanelRsp;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord;
import com.calnorel.wup.nimobase.OpenLotteryRecordReq;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimobase.PickMeGameInfo;
import com.calnorel.wup.nimobase.ReportShareReq;
import com.calnorel.wup.nimobase.UserEventReq;
import com.calnorel.wup.nimobase.UserEventRsp;
import com.calnorel.wup.nimobase.UserHeartBeatReq;
import com.calnorel.wup.nimobase.UserHeartBeatRsp;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.VoteData;
import com.calnorel.wup.nimosailactivity.QueryShareRewardInfo;
import com.calnorel.wup.nimosailactivity.QueryShareRewardReq;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;
import com.calnorel.wup.nimosailtafoperation.MultiLangSetting;
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp;
import com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The room's plays and events, each computed from the request and roomevents.json (a data folder's
 * file; every part optional):
 * <ul>
 * <li>quizzes (anchorId, id, title, item1, item2, item1Odds, item2Odds, currencyType 1 coins / 2
 * chips, seconds: how long bets are taken from the stand-in's start, whole minutes as the answer's
 * sealAfter gives them in minutes, item1Total, item2Total,
 * attendNum): HTTP POST /oversea/app/api/v1/guessUser/guessPanel/{anchorId} lists the streamer's
 * guesses, open (status 1, with the seconds left) and then sealed (status 2); HTTP POST
 * /oversea/app/api/v1/guessUser/bet takes a logged-in user's bet (betId, betItem: an option's text,
 * betNum) on an open guess: the coins (currencyType 1) leave the user's balance and join the
 * option's total, the user counts among its attendees, and the answer is the guess as it stands;
 * a guest gets 1001, an unknown guess or option or no amount 400, a sealed guess
 * {@link #CODE_GUESS_CLOSED}, a balance short of the bet (chips: none in the data) {@link #CODE_SHORT};
 * HTTP POST /oversea/app/api/v1/guessUser/getUserAnchorGuessRecord {currencyType, offset,
 * pageSize} pages the logged-in user's bets in that currency, newest first: guessRecords (uid,
 * title, currencyType, betItem, betNum, betGain: what it won, betTime: ms) and the bets taken since
 * the start (betGain 0); a guest gets 1001;</li>
 * <li>votes (roomId, voteId, title, options: the texts of options "1".."3", counts: votes so far,
 * seconds, showSeconds): WUP nimoui.getVoteData, running (its seconds left) and then ended (the
 * results shown for showSeconds); a chat message in the room that says an option's number ("1".."3",
 * as the app votes: the vote panel opens the chat input) or its text counts as a vote for it; a room without one
 * gets no vote data;</li>
 * <li>activities (id, title, picture, url, floatingId, place: exclusive, gift or normal, gameType 0
 * any, countries: empty for all, jump 0 opens in the room's panel): HTTP POST
 * /oversea/live/api/v1/roomActivity/roomActivityList/{country}/{language}/{lcid}, those of the
 * request's game type and country;</li>
 * <li>matchModules (roomId, image, url, scheduleUrl): HTTP POST
 * /oversea/app/api/v1/eventModule/matchModuleSwitch/..., the room's event entry (off without one);</li>
 * <li>pickMe (roomId, eventId, title, seconds, winners, participants, eventType): WUP
 * nimoui.getPickMePanel, running (state 1) while its seconds last, then ended (state 2); a room
 * without one gets the code PICKME_NOT_FOUND (2001);</li>
 * <li>groupUps (anchorId, target, newUsers, hours, rewards: name, num, icon, value): WUP
 * nimosailui.queryShareReward of the streamer (the request's udbUserId), running (status 1) until
 * its hours from the stand-in's start are over (status 2), done (status 3) once the target is
 * reached; status 0 without one; WUP nimoui.queryOpenLotteryRecord of its uniqueId: the draw of a
 * group-up that is over, failed (iResultType 1) short of its target, else won by its winners (uids)
 * with its first reward; a group-up still running, or no group-up, gets no records;</li>
 * <li>adverts (id, name, icon, url, skipType, countries and roomIds: comma lists, empty for all,
 * hours): WUP nimojavaui.getAdvertiseList, those of the request's country (the streamer's) and
 * room;</li>
 * <li>shareTexts (business code to text key to LCID to text): WUP
 * nimosailui.outerGetBussMultiLangSettings;</li>
 * <li>chatModes (roomId, followersOnly, fansOnly, fansLevel, slowSeconds): WUP nimoui.getMessageMode,
 * all off for a room without one, 215 for a room the stand-in does not have;</li>
 * <li>battles (anchorId, state, url, urlV): WUP nimoui.httpProxy of "rank_revenue_panelswitch", the
 * streamer's revenue battle panel switch (state 0 without one), in the HTTP envelope the proxy
 * carries; another proxy name gets 400 in that envelope.</li>
 * </ul>
 * WUP nimoui.OnUserEvent notes who is in which room (op 1 enter, 2 leave) and answers the heartbeat
 * interval, OnUserHeartBeat keeps the user in the room and answers the server's time; HTTP POST /oversea/app/api/v1/chip/requestIsNeedRenewWindow answers whether the user
 * (udbUserId) has a chip task of tasks.json not exchanged yet. WUP nimojavaui.gentShortChain (the
 * share panel's copy link): the short link of the request's link, its host and "/s/" and a number
 * given to each new link (kept for the run); 400 for a request without a link. WUP
 * nimoui.reportShare (a room shared): taken with code 0 (nothing in the data counts shares).
 */
final class RoomEventRequests {

    /** A guess's states as the app reads them. */
    static final int GUESS_OPEN = 1;
    static final int GUESS_SEALED = 2;
    /** Bet refusals as the app reads them: betting closed; a balance short of the bet. */
    static final int CODE_GUESS_CLOSED = 18017;
    static final int CODE_SHORT = 12016;
    /** PickMe states as the app reads them. */
    static final int PICKME_RUNNING = 1;
    static final int PICKME_ENDED = 2;
    /** NimoRspCode.PICKME_NOT_FOUND. */
    static final int CODE_PICKME_NOT_FOUND = 2001;
    /** Group-up states: running, time over, target reached. */
    static final int GROUP_UP_RUNNING = 1;
    static final int GROUP_UP_OVER = 2;
    static final int GROUP_UP_DONE = 3;
    /** UserEventReq.eOp of entering a room. */
    static final int OP_ENTER = 1;
    /** The seconds between a viewer's heartbeats. */
    static final int HEARTBEAT_SECONDS = 60;
    static final String SAIL_SERVANT = "nimosailui";
    static final String PANEL_SWITCH_PROXY = "rank_revenue_panelswitch";

    private final DataStore data;
    private final JsonObject events;
    private final List<JsonObject> tasks;
    /** When the data was read: the plays run from then on. */
    private final long startMillis = System.currentTimeMillis();
    /** Coins bet on each guess's options (by guess id: item1, item2) and its bettors (in memory). */
    private final Map<Long, long[]> bets = new HashMap<>();
    private final Map<Long, Set<Long>> bettors = new HashMap<>();
    /** The bets taken since the start, as guessRecords holds them. */
    private final List<JsonObject> betsTaken = new ArrayList<>();
    /** The uids in each room, as OnUserEvent tells (in memory). */
    private final Map<Long, Set<Long>> viewers = new HashMap<>();
    /** The short links given, by the link they stand for. */
    private final Map<String, String> shortLinks = new HashMap<>();

    private RoomEventRequests(DataStore data) throws IOException {
        this.data = data;
        JsonElement read = readJson(data.file("roomevents.json"));
        events = read != null && read.isJsonObject() ? read.getAsJsonObject() : new JsonObject();
        JsonElement taskList = readJson(data.file("tasks.json"));
        tasks = new ArrayList<>();
        if (taskList != null && taskList.isJsonArray()) {
            for (JsonElement task : taskList.getAsJsonArray()) {
                tasks.add(task.getAsJsonObject());
            }
        }
    }

    private static JsonElement readJson(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) {
        RoomEventRequests requests;
        try {
            requests = new RoomEventRequests(data);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        apis.register("POST", "/oversea/app/api/v1/guessUser/guessPanel/(\\d+)", requests::guessPanel);
        apis.register("POST", "/oversea/app/api/v1/guessUser/bet", requests::bet);
        apis.register("POST", "/oversea/app/api/v1/guessUser/getUserAnchorGuessRecord", requests::guessRecords);
        apis.register("POST", "/oversea/live/api/v1/roomActivity/roomActivityList/([^/]*)/([^/]*)/([^/]*)",
                requests::roomActivities);
        apis.register("POST", "/oversea/app/api/v1/eventModule/matchModuleSwitch/([^/]*)/([^/]*)/([^/]*)",
                requests::matchModule);
        apis.register("POST", "/oversea/app/api/v1/chip/requestIsNeedRenewWindow", requests::renewWindow);
        servants.register(Requests.ROOM_SERVANT, "getVoteData", GetVoteDataReq.class, requests::vote);
        servants.register(Requests.ROOM_SERVANT, "getPickMePanel", GetPickMePanelReq.class, requests::pickMe);
        servants.register(Requests.ROOM_SERVANT, "getMessageMode", GetMessageModeReq.class, requests::messageMode);
        servants.register(Requests.ROOM_SERVANT, "OnUserEvent", UserEventReq.class, requests::userEvent);
        servants.register(Requests.ROOM_SERVANT, "OnUserHeartBeat", UserHeartBeatReq.class, requests::heartBeat);
        servants.register(Requests.ROOM_SERVANT, "httpProxy", HttpProxyReq.class, requests::httpProxy);
        servants.register(SAIL_SERVANT, "queryShareReward", QueryShareRewardReq.class, requests::shareReward);
        servants.register(Requests.ROOM_SERVANT, "queryOpenLotteryRecord", OpenLotteryRecordReq.class,
                requests::groupUpDraw);
        servants.register(SAIL_SERVANT, "outerGetBussMultiLangSettings", OuterBussMultiLangSettingReq.class,
                requests::shareTexts);
        servants.register(Requests.HOME_SERVANT, "getAdvertiseList", AdverCondistion.class, requests::adverts);
        servants.register(Requests.HOME_SERVANT, "gentShortChain", ShortChainReq.class, requests::shortLink);
        servants.register(Requests.ROOM_SERVANT, "reportShare", ReportShareReq.class, req -> null);
    }

    private synchronized ShortChainRsp shortLink(ShortChainReq req) throws WupServants.Failure {
        java.net.URI link;
        try {
            link = new java.net.URI(req.originalLink == null ? "" : req.originalLink);
        } catch (java.net.URISyntaxException e) {
            link = null;
        }
        if (link == null || link.getScheme() == null || link.getHost() == null) {
            throw new WupServants.Failure(Requests.CODE_BAD_REQUEST, "no link to shorten", null);
        }
        String origin = link.getScheme() + "://" + link.getHost();
        ShortChainRsp rsp = new ShortChainRsp();
        rsp.shortChain = shortLinks.computeIfAbsent(req.originalLink,
                original -> origin + "/s/" + Integer.toString(shortLinks.size() + 1, 36));
        return rsp;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement element = events.get(name);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private static long number(JsonObject o, String key, long otherwise) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return otherwise;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException notNumber) {
            return otherwise;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private long secondsSinceStart() {
        return (System.currentTimeMillis() - startMillis) / 1000;
    }

    // ---- guesses ----

    private Object guessPanel(HttpApis.Call call) {
        long anchorId = Long.parseLong(call.match.group(1));
        long now = System.currentTimeMillis();
        JsonArray guesses = new JsonArray();
        for (JsonObject quiz : list("quizzes")) {
            if (number(quiz, "anchorId", 0) != anchorId) {
                continue;
            }
            guesses.add(guess(quiz));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", guesses);
        result.put("currentTime", now);
        return result;
    }

    /** A guess of roomevents.json as the app reads it, with the bets taken since the start. */
    private synchronized JsonObject guess(JsonObject quiz) {
        long anchorId = number(quiz, "anchorId", 0);
        DataStore.Room room = data.roomOfAnchor(anchorId);
        long id = number(quiz, "id", 0);
        long seconds = number(quiz, "seconds", 300);
        long left = seconds - secondsSinceStart();
        long[] taken = bets.getOrDefault(id, new long[2]);
        Set<Long> attended = bettors.getOrDefault(id, new HashSet<>());
        JsonObject guess = new JsonObject();
        guess.addProperty("id", id);
        guess.addProperty("anchorId", anchorId);
        guess.addProperty("roomId", room == null ? 0 : room.id);
        guess.addProperty("title", text(quiz, "title"));
        guess.addProperty("item1", text(quiz, "item1"));
        guess.addProperty("item2", text(quiz, "item2"));
        guess.addProperty("item1Odds", quiz.has("item1Odds") ? quiz.get("item1Odds").getAsDouble() : 2.0);
        guess.addProperty("item2Odds", quiz.has("item2Odds") ? quiz.get("item2Odds").getAsDouble() : 2.0);
        long item1Total = number(quiz, "item1Total", 0) + taken[0];
        long item2Total = number(quiz, "item2Total", 0) + taken[1];
        guess.addProperty("item1Total", item1Total);
        guess.addProperty("item2Total", item2Total);
        guess.addProperty("total", item1Total + item2Total);
        guess.addProperty("attendNum", number(quiz, "attendNum", 0) + attended.size());
        guess.addProperty("currencyType", number(quiz, "currencyType", 1));
        guess.addProperty("status", left > 0 ? GUESS_OPEN : GUESS_SEALED);
        guess.addProperty("countDown", Math.max(0, left));
        guess.addProperty("startTime", startMillis);
        // In minutes, as the app reads it (QuizViewModel: sealAfter × 60 − the seconds since start).
        guess.addProperty("sealAfter", seconds / 60);
        guess.addProperty("sealTime", startMillis + seconds * 1000);
        return guess;
    }

    private synchronized Object bet(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = number(body, "udbUserId", 0);
        String token = text(body, "bizToken");
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        long id = number(body, "betId", 0);
        JsonObject quiz = null;
        for (JsonObject q : list("quizzes")) {
            if (number(q, "id", 0) == id) {
                quiz = q;
            }
        }
        String item = text(body, "betItem");
        int option = quiz == null ? -1 : item.equals(text(quiz, "item1")) ? 0 : item.equals(text(quiz, "item2")) ? 1 : -1;
        long amount = number(body, "betNum", 0);
        if (option < 0 || amount <= 0) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "no such guess, option or amount");
        }
        if (number(quiz, "seconds", 300) - secondsSinceStart() <= 0) {
            throw new HttpApis.Refusal(CODE_GUESS_CLOSED, "betting has closed");
        }
        if (number(quiz, "currencyType", 1) != 1 || !data.spend(uid, 0, amount)) {
            throw new HttpApis.Refusal(CODE_SHORT, "balance short of " + amount);
        }
        bets.computeIfAbsent(id, k -> new long[2])[option] += amount;
        bettors.computeIfAbsent(id, k -> new HashSet<>()).add(uid);
        JsonObject record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty("title", text(quiz, "title"));
        record.addProperty("currencyType", number(quiz, "currencyType", 1));
        record.addProperty("betItem", item);
        record.addProperty("betNum", amount);
        record.addProperty("betGain", 0);
        record.addProperty("betTime", System.currentTimeMillis());
        betsTaken.add(record);
        return Collections.singletonMap("anchorGuess", guess(quiz));
    }

    /** A page of the session's user's bets in the currency (guessRecords and those taken), newest first. */
    private synchronized Object guessRecords(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = number(body, "udbUserId", 0);
        if (data.user(uid) == null || !data.sessionValid(uid, text(body, "bizToken"))) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        long currency = number(body, "currencyType", 1);
        int offset = (int) Math.max(0, number(body, "offset", 0));
        int size = (int) Math.max(1, number(body, "pageSize", 20));
        List<JsonObject> records = new ArrayList<>(list("guessRecords"));
        records.addAll(betsTaken);
        records.removeIf(r -> number(r, "uid", 0) != uid || number(r, "currencyType", 1) != currency);
        records.sort((a, b) -> Long.compare(number(b, "betTime", 0), number(a, "betTime", 0)));
        JsonArray page = new JsonArray();
        for (JsonObject r : records.subList(Math.min(offset, records.size()), Math.min(offset + size, records.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("title", text(r, "title"));
            row.addProperty("betItem", text(r, "betItem"));
            row.addProperty("betNum", text(r, "betNum"));
            row.addProperty("betGain", number(r, "betGain", 0));
            row.addProperty("betTime", text(r, "betTime"));
            page.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pageInfo", Collections.singletonMap("offset", offset));
        result.put("pageList", page);
        return result;
    }

    // ---- votes ----

    private GetVoteDataRsp vote(GetVoteDataReq req) throws WupServants.Failure {
        if (data.room(req.lRoomId) == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        GetVoteDataRsp rsp = new GetVoteDataRsp();
        for (JsonObject vote : list("votes")) {
            if (number(vote, "roomId", 0) != req.lRoomId) {
                continue;
            }
            long seconds = number(vote, "seconds", 300);
            long showSeconds = number(vote, "showSeconds", 30);
            long left = seconds - secondsSinceStart();
            VoteData voteData = new VoteData();
            voteData.sVoteId = text(vote, "voteId");
            voteData.sTitle = text(vote, "title");
            voteData.lRoomId = req.lRoomId;
            voteData.iDuration = (int) seconds;
            voteData.lStartTime = startMillis / 1000;
            voteData.lEndTime = voteData.lStartTime + seconds;
            voteData.bVoteStatus = left <= 0;
            voteData.lRemainingtime = Math.max(0, left);
            voteData.lvotetime = seconds;
            voteData.lshowtime = left > 0 ? showSeconds : Math.max(0, showSeconds + left);
            voteData.mVoteTopic = new HashMap<>();
            Map<String, Long> counts = new HashMap<>();
            JsonArray options = vote.has("options") ? vote.getAsJsonArray("options") : new JsonArray();
            JsonArray given = vote.has("counts") ? vote.getAsJsonArray("counts") : new JsonArray();
            for (int i = 0; i < options.size(); i++) {
                String key = String.valueOf(i + 1);
                voteData.mVoteTopic.put(key, options.get(i).getAsString());
                counts.put(key, i < given.size() ? given.get(i).getAsLong() : 0L);
            }
            // A chat message in the room saying an option (its number, as the app sends a vote, or
            // its text) counts as a vote for it.
            for (DataStore.Chat chat : data.chats(req.lRoomId, Integer.MAX_VALUE)) {
                String said = chat.content == null ? "" : chat.content.trim();
                for (Map.Entry<String, String> topic : voteData.mVoteTopic.entrySet()) {
                    if (topic.getKey().equals(said) || topic.getValue().equalsIgnoreCase(said)) {
                        counts.merge(topic.getKey(), 1L, Long::sum);
                    }
                }
            }
            long total = 0;
            for (long count : counts.values()) {
                total += count;
            }
            voteData.iVoteNum = (int) total;
            voteData.iParticipateNum = (int) total;
            VoteBroadData broad = new VoteBroadData();
            broad.votedata = voteData;
            broad.mVoteTopnumbers = counts;
            rsp.vbdata = broad;
            rsp.lshowtime = voteData.lshowtime;
        }
        return rsp;
    }

    // ---- activity entries ----

    private Object roomActivities(HttpApis.Call call) {
        JsonObject body = call.json();
        long gameType = number(body, "gameType", 0);
        String country = call.match.group(1);
        Map<String, Object> result = new LinkedHashMap<>();
        List<JsonObject> normal = new ArrayList<>();
        for (JsonObject activity : list("activities")) {
            long type = number(activity, "gameType", 0);
            if (type != 0 && type != gameType) {
                continue;
            }
            String countries = text(activity, "countries");
            if (!countries.isEmpty() && !country.isEmpty() && !countries.contains(country)) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", number(activity, "id", 0));
            bean.addProperty("title", text(activity, "title"));
            bean.addProperty("picture", text(activity, "picture"));
            bean.addProperty("redirectUrl", text(activity, "url"));
            bean.addProperty("redirectType", number(activity, "redirectType", 1));
            bean.addProperty("floatingId", number(activity, "floatingId", 0));
            bean.addProperty("jump", number(activity, "jump", 0));
            String place = text(activity, "place");
            bean.addProperty("activityType", place);
            if ("exclusive".equals(place)) {
                result.put("exclusiveActivity", bean);
            } else if ("gift".equals(place)) {
                result.put("giftActivity", bean);
            } else {
                normal.add(bean);
            }
        }
        result.put("normalActivityList", normal);
        return result;
    }

    private Object matchModule(HttpApis.Call call) {
        long roomId = number(call.json(), "roomId", 0);
        JsonObject found = null;
        for (JsonObject module : list("matchModules")) {
            if (number(module, "roomId", 0) == roomId) {
                found = module;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("switchOn", found != null && !text(found, "url").isEmpty());
        result.put("appInnerImg", found == null ? "" : text(found, "image"));
        result.put("url", found == null ? "" : text(found, "url"));
        result.put("scheduleSwitchOn", found != null && !text(found, "scheduleUrl").isEmpty());
        result.put("scheduleJumpUrl", found == null ? "" : text(found, "scheduleUrl"));
        return result;
    }

    private Object renewWindow(HttpApis.Call call) {
        long uid = number(call.json(), "udbUserId", 0);
        boolean open = false;
        for (JsonObject task : tasks) {
            if (uid > 0 && number(task, "uid", 0) == uid && number(task, "status", 0) != 1) {
                open = true;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("udbId", uid);
        result.put("needRenew", open);
        return result;
    }

    // ---- PickMe, group-up ----

    private GetPickMePanelRsp pickMe(GetPickMePanelReq req) {
        GetPickMePanelRsp rsp = new GetPickMePanelRsp();
        DataStore.Room room = data.room(req.lRoomId);
        for (JsonObject game : list("pickMe")) {
            if (room == null || number(game, "roomId", 0) != room.id) {
                continue;
            }
            long seconds = number(game, "seconds", 300);
            long left = seconds - secondsSinceStart();
            PickMeGameInfo info = new PickMeGameInfo();
            info.lEvtId = number(game, "eventId", 1);
            info.lRoomId = room.id;
            info.lAnchorUid = room.anchorId;
            info.sTitle = text(game, "title");
            info.iDuration = (int) seconds;
            info.iLeftTimeSec = (int) Math.max(0, left);
            info.lStartTimeSec = startMillis / 1000;
            info.lEndTimeSec = info.lStartTimeSec + seconds;
            info.iWinnerNum = (int) number(game, "winners", 1);
            info.iParticipant = (int) number(game, "participants", 0);
            info.iEventType = (int) number(game, "eventType", 1);
            info.iEventState = left > 0 ? PICKME_RUNNING : PICKME_ENDED;
            rsp.iEventState = info.iEventState;
            rsp.tGameInfo = info;
            return rsp;
        }
        rsp.iErrCode = CODE_PICKME_NOT_FOUND;
        rsp.sErrMsg = "no pick-me in room " + req.lRoomId;
        return rsp;
    }

    private QueryShareRewardRsp shareReward(QueryShareRewardReq req) {
        QueryShareRewardRsp rsp = new QueryShareRewardRsp();
        rsp.udbUserId = req.udbUserId;
        rsp.rewards = new ArrayList<>();
        for (JsonObject groupUp : list("groupUps")) {
            if (number(groupUp, "anchorId", 0) != req.udbUserId) {
                continue;
            }
            long endMillis = startMillis + number(groupUp, "hours", 24) * 3600_000L;
            rsp.targetNewUserNum = (int) number(groupUp, "target", 10);
            rsp.newUserNum = (int) number(groupUp, "newUsers", 0);
            rsp.duringHours = (int) number(groupUp, "hours", 24);
            rsp.millsSecondsEnd = Math.max(0, endMillis - System.currentTimeMillis());
            rsp.status = rsp.newUserNum >= rsp.targetNewUserNum ? GROUP_UP_DONE
                    : rsp.millsSecondsEnd > 0 ? GROUP_UP_RUNNING : GROUP_UP_OVER;
            rsp.uniqueId = "groupup-" + req.udbUserId + "-" + startMillis;
            if (groupUp.has("rewards")) {
                for (JsonElement r : groupUp.getAsJsonArray("rewards")) {
                    JsonObject o = r.getAsJsonObject();
                    QueryShareRewardInfo info = new QueryShareRewardInfo();
                    info.name = text(o, "name");
                    info.num = (int) number(o, "num", 1);
                    info.icon = text(o, "icon");
                    info.value = (int) number(o, "value", 0);
                    rsp.rewards.add(info);
                }
            }
        }
        return rsp;
    }

    private OpenLotteryRecordRsp groupUpDraw(OpenLotteryRecordReq req) {
        OpenLotteryRecordRsp rsp = new OpenLotteryRecordRsp();
        rsp.vPrizeRecord = new ArrayList<>();
        for (JsonObject groupUp : list("groupUps")) {
            long anchorId = number(groupUp, "anchorId", 0);
            long endMillis = startMillis + number(groupUp, "hours", 24) * 3600_000L;
            if (!("groupup-" + anchorId + "-" + startMillis).equals(req.sOrderBatchId)
                    || endMillis > System.currentTimeMillis()) {
                continue;
            }
            if (number(groupUp, "newUsers", 0) < number(groupUp, "target", 10)) {
                rsp.iResultType = 1;
            } else if (groupUp.has("winners") && groupUp.has("rewards")) {
                JsonObject reward = groupUp.getAsJsonArray("rewards").get(0).getAsJsonObject();
                for (JsonElement winner : groupUp.getAsJsonArray("winners")) {
                    OpenLotteryPrizeRecord record = new OpenLotteryPrizeRecord();
                    record.lUid = winner.getAsLong();
                    record.sName = text(reward, "name");
                    record.sIcon = text(reward, "icon");
                    record.iAmount = (int) number(reward, "num", 1);
                    rsp.vPrizeRecord.add(record);
                }
            }
            rsp.iTotalCount = rsp.vPrizeRecord.size();
        }
        return rsp;
    }

    // ---- adverts, share texts ----

    private AdvertiseManagerList adverts(AdverCondistion req) {
        String country = req.countryCode == null ? "" : req.countryCode;
        String roomId = req.roomId == null ? "" : req.roomId;
        AdvertiseManagerList rsp = new AdvertiseManagerList();
        rsp.advertiseManagerList = new ArrayList<>();
        for (JsonObject advert : list("adverts")) {
            String countries = text(advert, "countries");
            String rooms = text(advert, "roomIds");
            if ((!countries.isEmpty() && !countries.contains(country))
                    || (!rooms.isEmpty() && !java.util.Arrays.asList(rooms.split(",")).contains(roomId))) {
                continue;
            }
            AdvertiseManager manager = new AdvertiseManager();
            manager.id = (int) number(advert, "id", 0);
            manager.name = text(advert, "name");
            manager.icon = text(advert, "icon");
            manager.andrSkipUrl = text(advert, "url");
            manager.webSkipUrl = manager.andrSkipUrl;
            manager.skipType = (int) number(advert, "skipType", 2);
            manager.countryCodes = countries;
            manager.roomIds = rooms;
            manager.terminalType = "android";
            manager.startTime = startMillis;
            manager.endTime = startMillis + number(advert, "hours", 24) * 3600_000L;
            rsp.advertiseManagerList.add(manager);
        }
        return rsp;
    }

    private MultiLangSettingsRsp shareTexts(OuterBussMultiLangSettingReq req) {
        MultiLangSettingsRsp rsp = new MultiLangSettingsRsp();
        rsp.bussMultiLangMap = new HashMap<>();
        JsonObject all = events.has("shareTexts") ? events.getAsJsonObject("shareTexts") : new JsonObject();
        JsonObject business = all.has(req.bussCode) ? all.getAsJsonObject(req.bussCode) : new JsonObject();
        for (Map.Entry<String, JsonElement> key : business.entrySet()) {
            MultiLangSetting setting = new MultiLangSetting();
            setting.multiLangMap = new HashMap<>();
            for (Map.Entry<String, JsonElement> lang : key.getValue().getAsJsonObject().entrySet()) {
                setting.multiLangMap.put(lang.getKey(), lang.getValue().getAsString());
            }
            rsp.bussMultiLangMap.put(key.getKey(), setting);
        }
        return rsp;
    }

    // ---- chat modes, visits, proxied panel switch ----

    private GetMessageModeRsp messageMode(GetMessageModeReq req) throws WupServants.Failure {
        if (data.room(req.lRoomId) == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + req.lRoomId, null);
        }
        GetMessageModeRsp rsp = new GetMessageModeRsp();
        rsp.sErrMsg = "";
        for (JsonObject mode : list("chatModes")) {
            if (number(mode, "roomId", 0) != req.lRoomId) {
                continue;
            }
            rsp.iFollowerOnlyModeSwitch = mode.has("followersOnly") && mode.get("followersOnly").getAsBoolean() ? 1 : 0;
            rsp.iFansOnlyModeSwitch = mode.has("fansOnly") && mode.get("fansOnly").getAsBoolean() ? 1 : 0;
            rsp.iFansOnlyLevel = (int) number(mode, "fansLevel", 0);
            rsp.iCanUseFansOnly = 1;
            rsp.iSlowModeTimeS = (int) number(mode, "slowSeconds", 0);
        }
        return rsp;
    }

    private synchronized UserEventRsp userEvent(UserEventReq req) {
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        Set<Long> in = viewers.computeIfAbsent(req.lRoomId, id -> new HashSet<>());
        if (req.eOp == OP_ENTER) {
            in.add(uid);
        } else {
            in.remove(uid);
        }
        UserEventRsp rsp = new UserEventRsp();
        rsp.iUserHeartBeatInterval = HEARTBEAT_SECONDS;
        return rsp;
    }

    private synchronized UserHeartBeatRsp heartBeat(UserHeartBeatReq req) {
        if (req.lRoomId > 0) {
            viewers.computeIfAbsent(req.lRoomId, id -> new HashSet<>()).add(req.tUser == null ? 0 : req.tUser.lUid);
        }
        UserHeartBeatRsp rsp = new UserHeartBeatRsp();
        rsp.iTimestamp = (int) (System.currentTimeMillis() / 1000);
        return rsp;
    }

    /** The uids that OnUserEvent saw enter the room and not leave it. */
    synchronized Set<Long> viewersOf(long roomId) {
        return new HashSet<>(viewers.getOrDefault(roomId, new HashSet<>()));
    }

    private HttpProxyRsp httpProxy(HttpProxyReq req) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("message", "");
        JsonObject data = new JsonObject();
        data.addProperty("keyType", 0);
        if (!PANEL_SWITCH_PROXY.equals(req.sProxyName)) {
            envelope.addProperty("code", Requests.CODE_BAD_REQUEST);
            envelope.addProperty("message", "no proxy " + req.sProxyName);
        } else {
            JsonElement content = req.sContent == null || req.sContent.isEmpty()
                    ? new JsonObject() : JsonParser.parseString(req.sContent);
            long anchorId = content.isJsonObject() ? number(content.getAsJsonObject(), "anchorId", 0) : 0;
            JsonObject result = new JsonObject();
            result.addProperty("state", 0);
            for (JsonObject battle : list("battles")) {
                if (number(battle, "anchorId", 0) == anchorId) {
                    result.addProperty("state", number(battle, "state", 1));
                    result.addProperty("linkUrl", text(battle, "url"));
                    result.addProperty("linkUrlV", text(battle, "urlV"));
                }
            }
            envelope.addProperty("code", HttpApis.CODE_OK);
            data.add("result", result);
        }
        envelope.add("data", data);
        HttpProxyRsp rsp = new HttpProxyRsp();
        rsp.sRsp = envelope.toString();
        return rsp;
    }
}
