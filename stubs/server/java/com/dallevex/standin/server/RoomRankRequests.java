/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the ranks and rewards of a room that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp;
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetRoomAudienceListReq;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import com.calnorel.wup.nimobase.RoomListUserInfo;
import com.calnorel.wup.nimobase.VipBarItem;
import com.calnorel.wup.nimobase.VipBarListReq;
import com.calnorel.wup.nimobase.VipBarListRsp;
import com.dallevex.nimo.repository.living_room.bean.RankReq;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A room's ranks and rewards, from the data folder:
 * <ul>
 * <li>WUP nimosailui.weekRankEntry: status 1 when ranks.json has a week rank of the anchor with
 * fans in it (anchorId, week: uid and score), else 0;</li>
 * <li>WUP nimoui.getUserBoxInfo: the daily watch boxes of dailyboxes.json (id, pos, seconds: the
 * watch time that opens it, prizeType, itemType, itemCount, name, icon), each unfinished (stat 0)
 * with its countdown, and the coins they hold in all; a logged-in user's boxes as that user's
 * requests left them (kept for the run);</li>
 * <li>WUP nimoui.finishBoxTask: the user's watch time for a box is over (the app's countdown): the
 * box, the first unfinished one of the user's boxes, can be opened (stat 1); another box is
 * refused with {@link #CODE_BOX_NOT_NEXT} and the boxes as they are; a guest gets 1001;</li>
 * <li>WUP nimoui.getBoxTaskPrize: the user opens a finished box (stat 2), whose coins join the
 * user's balance; a box not finished or opened already gets {@link #CODE_BOX_NOT_NEXT}; a guest
 * gets 1001;</li>
 * <li>WUP nimoui.getInteractiveGiftData: the room's interactive gift of interactivegifts.json
 * (roomId, anchorId, senderUid, giftId, giftName, activeNum, winNum, seconds: how long it runs from
 * the stand-in's start), none for a room without one;</li>
 * <li>WUP nimoui.GetShowRoomAudienceList and getVipBarList: a page (iPage from 1, iPageSize a page)
 * of the room's viewers of audiences.json (roomId, uid: a users.json user, royalLevel), the highest
 * royal level first; the VIP list holds those with a royal level, ranked, each with its fan level
 * in the streamer's club.</li>
 * <li>HTTP POST /consume/total: the request's room's coin total, the sum of its streamer's week
 * scores in ranks.json and the diamonds of the gifts sent to the streamer since the stand-in
 * started (its answer's result);</li>
 * <li>HTTP POST /consume/rank/star: the streamer's place on the weekly star rank of its country
 * (streamers.json) among the streamers with a room of the request's business ("page"; any when 0),
 * ranked by that total; a streamer with no total is not on it (400).</li>
 * <li>HTTP POST /rank/fans/week/rank/v2 {anchorId, pageId (from 0)} (the fan club's rank): a page
 * of the streamer's week rank of ranks.json, the highest score first, each fan with its badge in
 * the streamer's club (fanclubs.json) when a member, and whether more follow.</li>
 * <li>HTTP POST /v2/consume/rank {roomId, anchorId} (the room's gift rank) and /fans/rank (its fans
 * rank): the streamer's (the room's, else the request's) "week" or "fans" list of ranks.json, the
 * highest score first, each with its place, score (consumption), royal level in the room
 * (audiences.json) and badge in the streamer's club.</li>
 * </ul>
 */
final class RoomRankRequests {

    /** A streamer's week rank of ranks.json. */
    static final class WeekRank {
        long anchorId;
        List<Entry> week = new ArrayList<>();
        /** The streamer's fans rank (its fans' scores). */
        List<Entry> fans = new ArrayList<>();
    }

    static final class Entry {
        long uid;
        long score;
    }

    /** A daily watch box of dailyboxes.json. */
    static final class Box {
        int id;
        int pos;
        int seconds;
        int prizeType;
        int itemType;
        int itemCount;
        String name = "";
        String icon = "";
    }

    /** A room's interactive gift of interactivegifts.json. */
    static final class InteractiveGift {
        long roomId;
        long anchorId;
        long senderUid;
        int giftId;
        String giftName = "";
        int activeNum;
        int winNum;
        long seconds;
    }

    /** A viewer of a room (audiences.json). */
    static final class Audience {
        long roomId;
        long uid;
        int royalLevel;
    }

    static final int AUDIENCE_PAGE = 20;
    /** The days a star rank counts (its scores are the week's). */
    static final int STAR_RANK_DAYS = 7;
    /** The star rank's type: the weekly list. */
    static final int STAR_RANK_WEEKLY = 2;

    /** Diamonds of the gifts sent to each streamer (by uid) since the stand-in started. */
    private static final Map<DataStore, Map<Long, Long>> RECEIVED = new WeakHashMap<>();

    private final DataStore data;
    private final List<Audience> audiences;
    private final List<WeekRank> ranks;
    private final List<Box> boxes;
    private final List<InteractiveGift> interactiveGifts;
    private final long started = System.currentTimeMillis();
    /** Each user's box states by box id (0 unfinished, 1 finished, 2 opened; in memory). */
    private final Map<Long, Map<Integer, Integer>> boxStates = new HashMap<>();
    /** The answer code of a box that is not the user's next to finish or open. */
    static final int CODE_BOX_NOT_NEXT = 1;
    static final int BOX_UNFINISHED = 0;
    static final int BOX_FINISHED = 1;
    static final int BOX_OPENED = 2;

    private RoomRankRequests(DataStore data) throws IOException {
        this.data = data;
        audiences = data.readList("audiences.json", new TypeToken<List<Audience>>() { }.getType());
        ranks = data.readList("ranks.json", new TypeToken<List<WeekRank>>() { }.getType());
        boxes = data.readList("dailyboxes.json", new TypeToken<List<Box>>() { }.getType());
        interactiveGifts = data.readList("interactivegifts.json", new TypeToken<List<InteractiveGift>>() { }.getType());
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        RoomRankRequests requests = new RoomRankRequests(data);
        servants.register(DiscoveryRequests.DISCOVERY_SERVANT, "weekRankEntry", RankReq.class, requests::weekRankEntry);
        servants.register(Requests.ROOM_SERVANT, "getUserBoxInfo", GetUserBoxTaskInfoReq.class, requests::boxes);
        servants.register(Requests.ROOM_SERVANT, "finishBoxTask", FinishBoxTaskReq.class, requests::finishBox);
        servants.register(Requests.ROOM_SERVANT, "getBoxTaskPrize", GetBoxTaskPrizeReq.class, requests::openBox);
        servants.register(Requests.ROOM_SERVANT, "getInteractiveGiftData", GetInteractiveGiftDataReq.class,
                requests::interactiveGift);
        servants.register(Requests.ROOM_SERVANT, "GetShowRoomAudienceList", GetRoomAudienceListReq.class,
                requests::audience);
        servants.register(Requests.ROOM_SERVANT, "getVipBarList", VipBarListReq.class, requests::vipBar);
    }

    static void registerHttp(DataStore data, HttpApis apis) throws IOException {
        RoomRankRequests requests = new RoomRankRequests(data);
        apis.register("POST", "/consume/total", requests::total);
        apis.register("POST", "/consume/rank/star", requests::starRank);
        apis.register("POST", "/rank/fans/week/rank/v2", requests::fanWeekRank);
        apis.register("POST", "/v2/consume/rank", call -> requests.roomRank(call, false));
        apis.register("POST", "/fans/rank", call -> requests.roomRank(call, true));
    }

    /** The room's gift rank (the streamer's week list) or fans rank, as RankBean/FanRankBean read it. */
    private Object roomRank(HttpApis.Call call, boolean fans) throws HttpApis.Failure {
        RoomFanRequests clubs;
        try {
            clubs = RoomFanRequests.of(data);
        } catch (IOException e) {
            throw new HttpApis.Failure(500, e.getMessage());
        }
        JsonObject body = call.json();
        long roomId = number(body, "roomId");
        long anchorId = number(body, "anchorId");
        DataStore.Room room = data.room(roomId);
        if (room != null) {
            anchorId = room.anchorId;
        }
        List<Entry> list = new ArrayList<>();
        for (WeekRank rank : ranks) {
            if (rank.anchorId == anchorId) {
                list.addAll(fans ? rank.fans : rank.week);
            }
        }
        list.sort((a, b) -> Long.compare(b.score, a.score));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Entry entry = list.get(i);
            DataStore.User user = data.user(entry.uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rank", i + 1);
            row.put("consumption", entry.score);
            row.put("userId", entry.uid);
            row.put("udbUserId", entry.uid);
            row.put("nickName", user == null ? "" : user.nick);
            row.put("avatarUrl", user == null ? "" : user.avatar);
            int royalLevel = 0;
            for (Audience audience : audiences) {
                if (audience.roomId == roomId && audience.uid == entry.uid) {
                    royalLevel = audience.royalLevel;
                }
            }
            row.put("royalLevel", royalLevel);
            row.put("fanCard", clubs.badgeOf(anchorId, entry.uid));
            rows.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ranks", rows);
        return result;
    }

    /** A page of the streamer's week rank, with each fan's club badge. */
    private Object fanWeekRank(HttpApis.Call call) throws HttpApis.Failure {
        RoomFanRequests clubs;
        try {
            clubs = RoomFanRequests.of(data);
        } catch (IOException e) {
            throw new HttpApis.Failure(500, e.getMessage());
        }
        JsonObject body = call.json();
        long anchorId = number(body, "anchorId");
        int page = Math.max(0, (int) number(body, "pageId"));
        List<Entry> week = new ArrayList<>();
        for (WeekRank rank : ranks) {
            if (rank.anchorId == anchorId) {
                week.addAll(rank.week);
            }
        }
        week.sort((a, b) -> Long.compare(b.score, a.score));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = page * AUDIENCE_PAGE; i < Math.min(week.size(), (page + 1) * AUDIENCE_PAGE); i++) {
            Entry entry = week.get(i);
            DataStore.User user = data.user(entry.uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rank", i + 1);
            row.put("userId", entry.uid);
            row.put("udbUserId", entry.uid);
            row.put("nickName", user == null ? "" : user.nick);
            row.put("avatarUrl", user == null ? "" : user.avatar);
            row.put("score", entry.score);
            row.put("fanBadgeInfo", clubs.badgeOf(anchorId, entry.uid));
            rows.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("more", week.size() > (page + 1) * AUDIENCE_PAGE);
        result.put("size", rows.size());
        result.put("ranks", rows);
        return result;
    }

    /** A gift paid in a streamer's room: its diamonds count for the streamer's totals. */
    static synchronized void giftSent(DataStore data, long anchorId, long diamonds) {
        RECEIVED.computeIfAbsent(data, d -> new HashMap<>()).merge(anchorId, diamonds, Long::sum);
    }

    private static synchronized long received(DataStore data, long anchorId) {
        Map<Long, Long> diamondsByAnchor = RECEIVED.get(data);
        return diamondsByAnchor == null ? 0 : diamondsByAnchor.getOrDefault(anchorId, 0L);
    }

    private static long number(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** A streamer's coin total: the week's scores of ranks.json and the gifts received here. */
    private long totalOf(long anchorId) {
        long total = received(data, anchorId);
        for (WeekRank rank : ranks) {
            if (rank.anchorId == anchorId) {
                for (Entry entry : rank.week) {
                    total += entry.score;
                }
            }
        }
        return total;
    }

    private Object total(HttpApis.Call call) {
        JsonObject body = call.json();
        long anchorId = number(body, "anchorId");
        DataStore.Room room = data.room(number(body, "roomId"));
        if (room != null) {
            anchorId = room.anchorId;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", totalOf(anchorId));
        return result;
    }

    private Object starRank(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long anchorId = number(body, "anchorId");
        long business = number(body, "page");
        DataStore.Streamer streamer = data.streamer(anchorId);
        long own = totalOf(anchorId);
        if (streamer == null || own <= 0) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "no star rank of " + anchorId);
        }
        int rank = 1;
        for (DataStore.Streamer other : data.streamers()) {
            if (other.uid == anchorId || !other.country.equals(streamer.country)) {
                continue;
            }
            boolean ofBusiness = business == 0;
            for (DataStore.Room room : data.roomsOfAnchor(other.uid)) {
                ofBusiness |= room.businessType == business;
            }
            long score = totalOf(other.uid);
            if (ofBusiness && (score > own || (score == own && other.uid < anchorId))) {
                rank++;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("countryCode", streamer.country);
        result.put("days", STAR_RANK_DAYS);
        result.put("rank", rank);
        result.put("rankType", STAR_RANK_WEEKLY);
        return result;
    }

    /** The room's viewers (only VIPs: with a royal level), the highest royal level first. */
    private List<Audience> viewers(long roomId, boolean vipOnly) {
        List<Audience> list = new ArrayList<>();
        for (Audience audience : audiences) {
            if (audience.roomId == roomId && (!vipOnly || audience.royalLevel > 0)) {
                list.add(audience);
            }
        }
        list.sort((a, b) -> Integer.compare(b.royalLevel, a.royalLevel));
        return list;
    }

    private int fanLevel(long roomId, long uid) {
        DataStore.Room room = data.room(roomId);
        try {
            return room == null ? 0 : RoomFanRequests.of(data).levelOf(room.anchorId, uid);
        } catch (IOException e) {
            return 0;
        }
    }

    private GetRoomAudienceListRsp audience(GetRoomAudienceListReq req) {
        List<Audience> all = viewers(req.lRoomId, false);
        int size = req.iPageSize > 0 ? req.iPageSize : AUDIENCE_PAGE;
        int page = Math.max(1, req.iPage);
        GetRoomAudienceListRsp rsp = new GetRoomAudienceListRsp();
        rsp.lRoomId = req.lRoomId;
        DataStore.Room room = data.room(req.lRoomId);
        rsp.lTotalAudienceNum = room == null ? all.size() : (int) Math.max(room.viewers, all.size());
        rsp.lGuestNum = rsp.lTotalAudienceNum - all.size();
        rsp.iPageSize = size;
        rsp.iCurPage = page;
        rsp.iMaxPage = (all.size() + size - 1) / size;
        rsp.vUserList = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Audience audience = all.get(i);
            DataStore.User user = data.user(audience.uid);
            RoomListUserInfo info = new RoomListUserInfo();
            info.lUserId = audience.uid;
            info.lUidLocal = audience.uid;
            info.sNickName = user == null ? "" : user.nick;
            info.sAvatarUrl = user == null ? "" : user.avatar;
            info.iRoyalLevel = audience.royalLevel;
            info.iFanLv = fanLevel(req.lRoomId, audience.uid);
            info.iRank = i + 1;
            rsp.vUserList.add(info);
        }
        return rsp;
    }

    private VipBarListRsp vipBar(VipBarListReq req) {
        List<Audience> vips = viewers(req.lRoomId, true);
        int size = req.iPageSize > 0 ? req.iPageSize : AUDIENCE_PAGE;
        int page = Math.max(1, req.iPage);
        VipBarListRsp rsp = new VipBarListRsp();
        rsp.lRoomId = req.lRoomId;
        rsp.iTotal = vips.size();
        rsp.iPageSize = size;
        rsp.iCurPage = page;
        rsp.iPage = (vips.size() + size - 1) / size;
        rsp.vVipList = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(vips.size(), page * size); i++) {
            Audience audience = vips.get(i);
            DataStore.User user = data.user(audience.uid);
            VipBarItem item = new VipBarItem();
            item.lUserId = audience.uid;
            item.lUidLocal = audience.uid;
            item.sNickName = user == null ? "" : user.nick;
            item.sAvatarUrl = user == null ? "" : user.avatar;
            item.iRoyalLevel = audience.royalLevel;
            item.iFanLv = fanLevel(req.lRoomId, audience.uid);
            item.iRank = i + 1;
            rsp.vVipList.add(item);
        }
        return rsp;
    }

    private WeekRankEntryRsp weekRankEntry(RankReq req) {
        WeekRankEntryRsp rsp = new WeekRankEntryRsp();
        for (WeekRank rank : ranks) {
            if (rank.anchorId == req.anchorId && !rank.week.isEmpty()) {
                rsp.status = 1;
            }
        }
        return rsp;
    }

    private GetUserBoxTaskInfoRsp boxes(GetUserBoxTaskInfoReq req) {
        GetUserBoxTaskInfoRsp rsp = new GetUserBoxTaskInfoRsp();
        rsp.lUid = req.user == null ? 0 : req.user.lUid;
        rsp.vBoxList = boxList(rsp.lUid);
        for (BoxTaskUserInfo info : rsp.vBoxList) {
            rsp.lTotalCoin += info.iItemCount;
        }
        rsp.iBoxListSize = rsp.vBoxList.size();
        return rsp;
    }

    /** The boxes of dailyboxes.json in the states the user left them. */
    private synchronized ArrayList<BoxTaskUserInfo> boxList(long uid) {
        Map<Integer, Integer> states = boxStates.getOrDefault(uid, new HashMap<>());
        ArrayList<BoxTaskUserInfo> list = new ArrayList<>();
        for (Box box : boxes) {
            BoxTaskUserInfo info = new BoxTaskUserInfo();
            info.iBoxId = box.id;
            info.iPos = box.pos;
            info.iCountdownTimeS = box.seconds;
            info.iPrizeType = box.prizeType;
            info.iItemType = box.itemType;
            info.iItemCount = box.itemCount;
            info.sName = box.name;
            info.sIcon = box.icon;
            info.iStat = states.getOrDefault(box.id, BOX_UNFINISHED);
            list.add(info);
        }
        return list;
    }

    /** The user's first unfinished box, by position; null when all are finished. */
    private Box nextUnfinished(Map<Integer, Integer> states) {
        Box next = null;
        for (Box box : boxes) {
            if (states.getOrDefault(box.id, BOX_UNFINISHED) == BOX_UNFINISHED && (next == null || box.pos < next.pos)) {
                next = box;
            }
        }
        return next;
    }

    private synchronized FinishBoxTaskRsp finishBox(FinishBoxTaskReq req) throws WupServants.Failure {
        if (req.user == null || req.user.lUid <= 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        Map<Integer, Integer> states = boxStates.computeIfAbsent(req.user.lUid, uid -> new HashMap<>());
        Box next = nextUnfinished(states);
        FinishBoxTaskRsp rsp = new FinishBoxTaskRsp();
        rsp.iTaskId = req.iTaskId;
        if (next != null && next.id == req.iTaskId) {
            states.put(next.id, BOX_FINISHED);
        } else {
            rsp.iRspCode = CODE_BOX_NOT_NEXT;
        }
        rsp.vBoxList = boxList(req.user.lUid);
        rsp.iBoxListSize = rsp.vBoxList.size();
        return rsp;
    }

    private synchronized GetBoxTaskPrizeRsp openBox(GetBoxTaskPrizeReq req) throws WupServants.Failure {
        if (req.user == null || req.user.lUid <= 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        Map<Integer, Integer> states = boxStates.computeIfAbsent(req.user.lUid, uid -> new HashMap<>());
        GetBoxTaskPrizeRsp rsp = new GetBoxTaskPrizeRsp();
        rsp.iTaskId = req.iTaskId;
        for (Box box : boxes) {
            if (box.id == req.iTaskId && states.getOrDefault(box.id, BOX_UNFINISHED) == BOX_FINISHED) {
                states.put(box.id, BOX_OPENED);
                rsp.iItemType = box.itemType;
                rsp.iCount = box.itemCount;
                synchronized (data) {
                    DataStore.User user = data.user(req.user.lUid);
                    if (user != null) {
                        user.coins += box.itemCount;
                    }
                }
            }
        }
        if (rsp.iCount == 0) {
            rsp.iStatus = CODE_BOX_NOT_NEXT;
        }
        rsp.vBoxList = boxList(req.user.lUid);
        rsp.iBoxListSize = rsp.vBoxList.size();
        return rsp;
    }

    private GetInteractiveGiftDataRsp interactiveGift(GetInteractiveGiftDataReq req) {
        GetInteractiveGiftDataRsp rsp = new GetInteractiveGiftDataRsp();
        rsp.lRoomId = req.lRoomId;
        rsp.vTextData = new ArrayList<>();
        rsp.vAwardInfo = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (InteractiveGift gift : interactiveGifts) {
            if (gift.roomId != req.lRoomId || now > started + gift.seconds * 1000) {
                continue;
            }
            DataStore.User sender = data.user(gift.senderUid);
            InteractiveGiftData item = new InteractiveGiftData();
            item.lRoomId = gift.roomId;
            item.lAnchorUid = gift.anchorId;
            item.lSenderUid = gift.senderUid;
            item.sNickName = sender == null ? "" : sender.nick;
            item.sAvatarUrl = sender == null ? "" : sender.avatar;
            item.iGiftId = gift.giftId;
            item.sGiftName = gift.giftName;
            item.iActiveNum = gift.activeNum;
            item.iWinNum = gift.winNum;
            item.iStatus = 1;
            item.lCreateTime = started / 1000;
            item.lActiveStartTime = started / 1000;
            item.lActiveEndTime = (started + gift.seconds * 1000) / 1000;
            item.lLotteryEndTime = item.lActiveEndTime;
            item.tAwardInfo = new ArrayList<>();
            rsp.tData = item;
        }
        return rsp;
    }
}
