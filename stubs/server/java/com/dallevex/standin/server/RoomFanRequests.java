/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the fan club requests of a room that
 * the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FanClubLevelView;
import com.calnorel.wup.nimo_buss.FansDayIntimateReq;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeParam;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetIntimacyProgressBarParam;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeReq;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp;
import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The anchors' fan clubs of fanclubs.json (anchorId, badgeName, badgeIcon, ticketGiftId: the gift
 * that joins, levels: the intimacy each level starts at, members: uid and intimacy), answered for
 * the user of the request:
 * <ul>
 * <li>WUP nimojavaui.followBadgeInfo: the club's badge, its member count and first members'
 * avatars, and the user's level, intimacy and what the next level needs (status 2, a member's
 * level), or no badge for one who is not a member (status 1, who may join); status 0 without a
 * club; the club's taskPage (showActivityTaskPage: 1 the panel's rank link, 2 its level badge, both
 * opening the weekly rank) and levelView (fanClubLevelView: icon, backgroundColor, text);</li>
 * <li>WUP nimojavaui.badgeBaseInfo: the user's badge in the club (status 1 and its level) or
 * status 0, and whether the club has a task page (taskPage: 2 shows it);</li>
 * <li>HTTP POST /oversea/app/api/v1/fanGroup/getBadgeInfoList: the room's club (badge status 5, its
 * ticket gift; 0 for an anchor without a club) and the badges of every club the fan (fanId) is a
 * member of, with the one worn;</li>
 * <li>HTTP POST /oversea/app/api/inner/v1/badge/wearBadge: wears the badge of badgeId (its anchor's
 * uid; 0 takes the worn one off), for a member only (1001 without a session, 400 for no member);</li>
 * <li>HTTP POST /oversea/app/api/v1/fanGroup/getFanActivitySwitch: the club's fan activity (state 1
 * and the countries of activityCountries; state 0 without them);</li>
 * <li>HTTP POST /oversea/app/api/v1/fanGroup/getFansDiscount: the join discount of the club's fan
 * activity for the fan (fanId): the club's discount (0 for none), activated once the fan is a
 * member;</li>
 * <li>HTTP POST /oversea/app/api/v1/fanGroup/getFollowBadgeInfoForDiscount: the badge view of
 * followBadgeInfo for the fan (fanId), which the join panel reads after the discount;</li>
 * <li>WUP nimojavaui.fansDayIntimate: whether today (UTC) is one of the club's fansDays (ISO
 * weekdays, 1 Monday), its title and content, the intimacy a fan-day gift adds (fansDayIntimate)
 * and the member's next level start;</li>
 * <li>HTTP POST /oversea/app/api/v1/fanGroup/getFanGroupRank: a page (pageIndex from 1, pageCount a
 * page) of the club's members, the most intimate first, with their level and the club's badge;</li>
 * <li>the club's ticket gift, paid (giftConsume), makes its sender a member, and the fan's apps get
 * the join notice (uri 40010, TransDownFanJoinClubPacketRsp);</li>
 * <li>WUP nimoui.getUserEmoticonList: emoticons.json's packs (type, anchorId: 0 for every room,
 * groupId, name, level: the club level that unlocks it, 0 for none; emoticons: id, name, url) of the
 * types asked, the room's own before the common ones, usable as the user's level allows.</li>
 * <li>WUP nimoui.getEmoticonByType (the chat's emoticon panel): the emoticons of the packs of the
 * types asked that every room has (anchorId 0) or the request's anchor has, by type.</li>
 * <li>WUP nimojavaui.getIntimacyProgressBar (the gift panel's fan progress): the user's badge in
 * the club (status 2), level, intimacy and the intimacy the next level starts at (max 1 at the last
 * level); a diamond or coin of a gift adds one intimacy (see giftSent); status 0 for one who is no
 * member.</li>
 * <li>WUP nimojavaui.getRedDotNoticeForWebRsp (the fan club's reward notices of the user): the data
 * folder holds no rewards, so the list is empty.</li>
 * </ul>
 * An anchor without a club gets a view without a badge (status 0).
 */
final class RoomFanRequests {

    /** A fan club of fanclubs.json. */
    static final class FanClub {
        long anchorId;
        String badgeName = "";
        String badgeIcon = "";
        int ticketGiftId;
        List<Long> levels = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        List<String> activityCountries = new ArrayList<>();
        List<Integer> fansDays = new ArrayList<>();
        String fansDayTitle = "";
        String fansDayContent = "";
        long fansDayIntimate;
        int taskPage;
        /** The join discount of the fan activity (0: none). */
        int discount;
        /** The club's level view of its weekly rank (icon, backgroundColor, text), or null. */
        LevelView levelView;
    }

    static final class LevelView {
        String icon = "";
        String backgroundColor = "";
        String text = "";
    }

    static final class Member {
        long uid;
        long intimate;
    }

    /** An emoticon pack of emoticons.json. */
    static final class Pack {
        int type;
        long anchorId;
        int groupId;
        String name = "";
        int level;
        List<Emoticon> emoticons = new ArrayList<>();
    }

    static final class Emoticon {
        int id;
        String name = "";
        String url = "";
    }

    /** The badge of a club that status 5 (normal) stands for in the badge list. */
    static final int BADGE_NORMAL = 5;

    /** A uri whose packets the app reads as a named notice (WS_JServerPacket: name and JSON). */
    static final int URI_TRANS_DOWN = 40010;

    /** How many member avatars a badge view carries. */
    static final int AVATARS = 3;

    private final DataStore data;
    private final List<FanClub> clubs;
    private final List<Pack> packs;
    /** The anchor whose badge each user wears (kept for the run). */
    private final Map<Long, Long> worn = new HashMap<>();

    private RoomFanRequests(DataStore data, List<FanClub> clubs, List<Pack> packs) {
        this.data = data;
        this.clubs = clubs;
        this.packs = packs;
    }

    /** The fan club requests of each data folder (one state for the WUP and HTTP sides). */
    private static final Map<DataStore, RoomFanRequests> OF = new java.util.WeakHashMap<>();

    static synchronized RoomFanRequests of(DataStore data) throws IOException {
        RoomFanRequests requests = OF.get(data);
        if (requests == null) {
            requests = new RoomFanRequests(data,
                    read(new File(data.folder(), "fanclubs.json"), new TypeToken<List<FanClub>>() { }),
                    read(new File(data.folder(), "emoticons.json"), new TypeToken<List<Pack>>() { }));
            OF.put(data, requests);
        }
        return requests;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        RoomFanRequests requests = of(data);
        servants.register(Requests.HOME_SERVANT, "followBadgeInfo", FollowBadgeParam.class, requests::followBadge);
        servants.register(Requests.HOME_SERVANT, "badgeBaseInfo", FollowBadgeParam.class, requests::badgeBase);
        servants.register(Requests.HOME_SERVANT, "fansDayIntimate", FansDayIntimateReq.class, requests::fansDay);
        servants.register(Requests.ROOM_SERVANT, "getUserEmoticonList", GetEmoticonListReq.class, requests::emoticons);
        servants.register(Requests.ROOM_SERVANT, "getEmoticonByType", GetEmoticonByTypeReq.class, requests::emoticonsByType);
        servants.register(Requests.HOME_SERVANT, "getIntimacyProgressBar", GetIntimacyProgressBarParam.class,
                requests::intimacyProgress);
        servants.register(Requests.HOME_SERVANT, "getRedDotNoticeForWebRsp", RedDotReadForWebRequestParam.class,
                req -> new RedDotNoticeRspForWeb(new ArrayList<>()));
    }

    static void registerHttp(DataStore data, HttpApis apis) throws IOException {
        RoomFanRequests requests = of(data);
        apis.register("POST", "/oversea/app/api/v1/fanGroup/getBadgeInfoList", requests::badgeList);
        apis.register("POST", "/oversea/app/api/inner/v1/badge/wearBadge", requests::wearBadge);
        apis.register("POST", "/oversea/app/api/v1/fanGroup/getFanActivitySwitch", requests::activitySwitch);
        apis.register("POST", "/oversea/app/api/v1/fanGroup/getFanGroupRank", requests::fanRank);
        apis.register("POST", "/oversea/app/api/v1/fanGroup/getFansDiscount", requests::discount);
        apis.register("POST", "/oversea/app/api/v1/fanGroup/getFollowBadgeInfoForDiscount",
                call -> requests.followBadge(longOf(call.json(), "anchorId"), longOf(call.json(), "fanId")));
    }

    private static <T> List<T> read(File file, TypeToken<List<T>> type) throws IOException {
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<T> list = new Gson().fromJson(reader, type.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private synchronized FanClub club(long anchorId) {
        for (FanClub club : clubs) {
            if (club.anchorId == anchorId) {
                return club;
            }
        }
        return null;
    }

    private static Member member(FanClub club, long uid) {
        for (Member member : club.members) {
            if (uid != 0 && member.uid == uid) {
                return member;
            }
        }
        return null;
    }

    /** Whether the user is a member of the anchor's fan club. */
    synchronized boolean isMember(long anchorId, long uid) {
        FanClub club = club(anchorId);
        return club != null && member(club, uid) != null;
    }

    /** The level of an intimacy: the number of level starts it has reached (1 for the first). */
    private static int level(FanClub club, long intimate) {
        int level = 0;
        for (long start : club.levels) {
            if (intimate >= start) {
                level++;
            }
        }
        return Math.max(level, 1);
    }

    private static long uid(FollowBadgeParam param) {
        return param.baseParam == null || param.baseParam.userId == null ? 0 : param.baseParam.userId.lUid;
    }

    private FollowBadgeView followBadge(FollowBadgeParam param) {
        return followBadge(param.anchorId, uid(param));
    }

    private FollowBadgeView followBadge(long anchorId, long uid) {
        FollowBadgeView view = new FollowBadgeView();
        view.fanAvatar = new ArrayList<>();
        FanClub club = club(anchorId);
        if (club == null) {
            return view;
        }
        view.status = 1;
        DataStore.Streamer streamer = data.streamer(club.anchorId);
        view.avatarUrl = streamer == null ? "" : streamer.avatar;
        view.nickName = streamer == null ? "" : streamer.nick;
        view.badgeName = club.badgeName;
        view.badgeIcon = club.badgeIcon;
        view.fanTicketGiftId = club.ticketGiftId;
        view.memberCount = club.members.size();
        view.showActivityTaskPage = club.taskPage;
        if (club.levelView != null) {
            view.fanClubLevelView = new FanClubLevelView(club.levelView.icon, club.levelView.backgroundColor,
                    club.levelView.text);
        }
        for (Member fan : club.members) {
            DataStore.User user = data.user(fan.uid);
            if (user != null && view.fanAvatar.size() < AVATARS) {
                view.fanAvatar.add(user.avatar);
            }
        }
        Member member = member(club, uid);
        if (member != null) {
            int level = level(club, member.intimate);
            view.haveBadge = true;
            view.status = 2;
            view.level = level;
            view.nowIntimate = member.intimate;
            boolean max = level >= club.levels.size();
            view.nextLevel = max ? level : level + 1;
            view.nextNeedIntimate = max ? 0 : club.levels.get(level) - member.intimate;
        }
        return view;
    }

    private synchronized GetIntimacyProgressBarResponse intimacyProgress(GetIntimacyProgressBarParam param) {
        GetIntimacyProgressBarResponse rsp = new GetIntimacyProgressBarResponse();
        rsp.anchorId = param.anchorId;
        FanClub club = club(param.anchorId);
        Member member = club == null ? null : member(club, param.udbUserId);
        if (member == null) {
            return rsp;
        }
        DataStore.Room room = data.roomOfAnchor(club.anchorId);
        int level = level(club, member.intimate);
        boolean max = level >= club.levels.size();
        rsp.status = 2;
        rsp.roomId = room == null ? 0 : room.id;
        rsp.badgeName = club.badgeName;
        rsp.badgeIcon = club.badgeIcon;
        rsp.level = level;
        rsp.nowIntimate = (int) member.intimate;
        rsp.nextNeedIntimate = max ? (int) member.intimate : club.levels.get(level).intValue();
        rsp.max = max ? 1 : 0;
        rsp.diamondIntimateRate = 1;
        rsp.coinIntimateRate = 1;
        rsp.diamondIntimateRateDouble = 1;
        rsp.coinIntimateRateDouble = 1;
        return rsp;
    }

    /** A member's badge in the anchor's club ({badgeName, badgeIcon, level}), or null. */
    synchronized Map<String, Object> badgeOf(long anchorId, long uid) {
        FanClub club = club(anchorId);
        Member member = club == null ? null : member(club, uid);
        if (member == null) {
            return null;
        }
        Map<String, Object> badge = new LinkedHashMap<>();
        badge.put("badgeName", club.badgeName);
        badge.put("badgeIcon", club.badgeIcon);
        badge.put("level", level(club, member.intimate));
        return badge;
    }

    private BadgeBaseInfoView badgeBase(FollowBadgeParam param) {
        BadgeBaseInfoView view = new BadgeBaseInfoView();
        FanClub club = club(param.anchorId);
        Member member = club == null ? null : member(club, uid(param));
        view.showActivityTaskPage = club == null ? 0 : club.taskPage;
        if (member != null) {
            int level = level(club, member.intimate);
            view.status = 1;
            view.level = level;
            view.badgeName = club.badgeName;
            view.badgeIcon = club.badgeIcon;
            view.max = club.levels.size();
            view.levelIsMax = level >= club.levels.size() ? 1 : 0;
        }
        return view;
    }

    /**
     * A gift sent to an anchor: the club's ticket gift makes its sender a member (at the first
     * level's intimacy), as joining the club is paying for its ticket; a member's other gifts add
     * their price (diamonds or coins) to the member's intimacy, and a level reached so is told to
     * the fan's apps (TransDownFanUpgradeClubPacketRsp). Whether it joined.
     */
    static boolean giftSent(DataStore data, LongLinkServer link, long uid, long anchorId, int giftId, long price) {
        try {
            RoomFanRequests requests = of(data);
            if (!requests.join(uid, anchorId, giftId)) {
                WS_JServerPacket upgrade = requests.addIntimacy(uid, anchorId, price);
                if (upgrade != null) {
                    link.push(URI_TRANS_DOWN, upgrade, null);
                }
                return false;
            }
            link.push(URI_TRANS_DOWN, requests.joinNotice(uid, anchorId), null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Adds a member's gift to the intimacy; the level-up notice when a level is reached, else null. */
    private synchronized WS_JServerPacket addIntimacy(long uid, long anchorId, long price) {
        FanClub club = club(anchorId);
        Member member = club == null ? null : member(club, uid);
        if (member == null || price <= 0) {
            return null;
        }
        int old = level(club, member.intimate);
        member.intimate += price;
        int now = level(club, member.intimate);
        if (now == old) {
            return null;
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("fanId", uid);
        notice.addProperty("anchorId", anchorId);
        notice.addProperty("badgeName", club.badgeName);
        notice.addProperty("badgeIcon", club.badgeIcon);
        notice.addProperty("oldLevel", old);
        notice.addProperty("nowLevel", now);
        notice.addProperty("nextLevel", now >= club.levels.size() ? now : now + 1);
        return new WS_JServerPacket("TransDownFanUpgradeClubPacketRsp", notice.toString());
    }

    /**
     * The notice of a fan's joining (TransDownFanJoinClubPacketRsp, fanType 1: a new member, which
     * the room greets with its reward card), sent to the fan's apps (the stand-in's long link knows
     * no users: every app).
     */
    private synchronized WS_JServerPacket joinNotice(long uid, long anchorId) {
        FanClub club = club(anchorId);
        DataStore.User user = data.user(uid);
        JsonObject notice = new JsonObject();
        notice.addProperty("fanId", uid);
        notice.addProperty("anchorId", anchorId);
        notice.addProperty("badgeId", anchorId);
        notice.addProperty("badgeName", club.badgeName);
        notice.addProperty("badgeIcon", club.badgeIcon);
        notice.addProperty("avatarUrl", user == null ? "" : user.avatar);
        notice.addProperty("level", levelOf(anchorId, uid));
        notice.addProperty("fanType", 1);
        return new WS_JServerPacket("TransDownFanJoinClubPacketRsp", notice.toString());
    }

    private synchronized boolean join(long uid, long anchorId, int giftId) {
        FanClub club = club(anchorId);
        if (club == null || club.ticketGiftId != giftId || uid == 0 || member(club, uid) != null) {
            return false;
        }
        Member member = new Member();
        member.uid = uid;
        member.intimate = club.levels.isEmpty() ? 0 : club.levels.get(0);
        club.members.add(member);
        return true;
    }

    // ------------------------------------------------------------------ badge list, fan day, emoticons

    private static long longOf(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsLong() : 0;
    }

    /** The level of a member in the club of an anchor, or 0 for one who is no member. */
    synchronized int levelOf(long anchorId, long uid) {
        FanClub club = club(anchorId);
        Member member = club == null ? null : member(club, uid);
        return member == null ? 0 : level(club, member.intimate);
    }

    private synchronized Map<String, Object> badge(FanClub club, Member member, long roomAnchorId, long wornAnchor) {
        DataStore.Streamer streamer = data.streamer(club.anchorId);
        DataStore.Room room = data.roomOfAnchor(club.anchorId);
        int level = level(club, member.intimate);
        boolean max = level >= club.levels.size();
        Map<String, Object> badge = new LinkedHashMap<>();
        badge.put("badgeId", club.anchorId);
        badge.put("badgeName", club.badgeName);
        badge.put("badgeIcon", club.badgeIcon);
        badge.put("badgeStatus", 1);
        badge.put("anchorId", club.anchorId);
        badge.put("anchorName", streamer == null ? "" : streamer.nick);
        badge.put("avatar", streamer == null ? "" : streamer.avatar);
        badge.put("countryCode", streamer == null ? "" : streamer.country);
        badge.put("level", level);
        badge.put("nowIntimate", member.intimate);
        badge.put("nextNeedIntimate", max ? 0 : club.levels.get(level) - member.intimate);
        badge.put("wear", club.anchorId == wornAnchor);
        badge.put("currentRoom", club.anchorId == roomAnchorId);
        badge.put("roomId", room == null ? 0 : room.id);
        badge.put("templateType", room == null ? 0 : room.templateType);
        badge.put("onLive", room != null && room.live ? 1 : 0);
        badge.put("show", true);
        return badge;
    }

    /** The room's club and the fan's badges (fanId; 0 for a guest: none). */
    private synchronized Object badgeList(HttpApis.Call call) {
        JsonObject body = call.json();
        long anchorId = longOf(body, "anchorId");
        long fanId = longOf(body, "fanId");
        FanClub roomClub = club(anchorId);
        long wornAnchor = worn.containsKey(fanId) ? worn.get(fanId) : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> wearing = null;
        for (FanClub club : clubs) {
            Member member = member(club, fanId);
            if (member != null) {
                Map<String, Object> badge = badge(club, member, anchorId, wornAnchor);
                list.add(badge);
                if (club.anchorId == wornAnchor) {
                    wearing = badge;
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("currentRoomBadgeStatus", roomClub == null ? 0 : BADGE_NORMAL);
        result.put("ticketGiftId", roomClub == null ? 0 : roomClub.ticketGiftId);
        result.put("badgeCount", list.size());
        result.put("totalCount", list.size());
        result.put("list", list);
        if (wearing != null) {
            result.put("wearBadgeInfo", wearing);
        }
        return result;
    }

    /** Wears the badge of badgeId (its anchor) or, for 0, takes the worn one off. */
    private synchronized Object wearBadge(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = longOf(body, "udbUserId");
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        long badgeId = longOf(body, "badgeId");
        if (badgeId == 0) {
            worn.remove(uid);
        } else {
            FanClub club = club(badgeId);
            if (club == null || member(club, uid) == null) {
                throw new HttpApis.Refusal(400, "no member of the club " + badgeId);
            }
            worn.put(uid, badgeId);
        }
        return new JsonObject();
    }

    /** A page of the club's members, the most intimate first. */
    private synchronized Object fanRank(HttpApis.Call call) {
        JsonObject body = call.json();
        FanClub club = club(longOf(body, "anchorId"));
        int pageIndex = Math.max(1, (int) longOf(body, "pageIndex"));
        int pageSize = longOf(body, "pageCount") > 0 ? (int) longOf(body, "pageCount") : 20;
        List<Member> members = club == null ? new ArrayList<>() : new ArrayList<>(club.members);
        members.sort((a, b) -> Long.compare(b.intimate, a.intimate));
        List<Map<String, Object>> content = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(members.size(), pageIndex * pageSize); i++) {
            Member member = members.get(i);
            DataStore.User user = data.user(member.uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("index", i + 1);
            row.put("udbUserId", member.uid);
            row.put("nickName", user == null ? "" : user.nick);
            row.put("avatar", user == null ? "" : user.avatar);
            row.put("level", level(club, member.intimate));
            row.put("badgeName", club.badgeName);
            row.put("badgeIcon", club.badgeIcon);
            content.add(row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", members.size());
        page.put("pageSize", pageSize);
        page.put("pageCount", (members.size() + pageSize - 1) / pageSize);
        page.put("pageIndex", pageIndex);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("totalCount", members.size());
        result.put("pageControlView", page);
        result.put("content", content);
        return result;
    }

    /** The club's fan activity: on (1) in the countries of activityCountries. */
    private Object activitySwitch(HttpApis.Call call) {
        FanClub club = club(longOf(call.json(), "anchorId"));
        Map<String, Object> result = new LinkedHashMap<>();
        boolean on = club != null && !club.activityCountries.isEmpty();
        result.put("state", on ? 1 : 0);
        result.put("country", on ? String.join(",", club.activityCountries) : "");
        return result;
    }

    /** The club's join discount for the fan, activated once the fan is a member. */
    private synchronized Object discount(HttpApis.Call call) {
        JsonObject body = call.json();
        FanClub club = club(longOf(body, "anchorId"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("discount", club == null ? 0 : club.discount);
        result.put("activated", club != null && member(club, longOf(body, "fanId")) != null);
        return result;
    }

    private synchronized FansDayIntimateRsp fansDay(FansDayIntimateReq req) {
        FansDayIntimateRsp rsp = new FansDayIntimateRsp();
        FanClub club = club(req.anchorId);
        if (club == null) {
            return rsp;
        }
        int today = LocalDate.now(ZoneOffset.UTC).getDayOfWeek().getValue();
        DataStore.Streamer streamer = data.streamer(club.anchorId);
        rsp.isFansDay = club.fansDays.contains(today) ? 1 : 0;
        rsp.title = club.fansDayTitle;
        rsp.content = club.fansDayContent;
        rsp.nikeName = streamer == null ? "" : streamer.nick;
        rsp.increaseIntimateValue = club.fansDayIntimate;
        Member member = member(club, req.fanId);
        int level = member == null ? 0 : level(club, member.intimate);
        rsp.targetIntimateValue = level < club.levels.size() ? club.levels.get(level) : 0;
        return rsp;
    }

    /** The packs of the types asked: the room's own pack of a type before the common one. */
    private synchronized GetEmoticonListRsp emoticons(GetEmoticonListReq req) {
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        int level = levelOf(req.lAnchorId, uid);
        GetEmoticonListRsp rsp = new GetEmoticonListRsp();
        rsp.lUid = uid;
        rsp.mEmoticonGroup = new HashMap<>();
        if (req.vEmoticonType == null) {
            return rsp;
        }
        for (Pack pack : packs) {
            if (!req.vEmoticonType.contains(pack.type) || (pack.anchorId != 0 && pack.anchorId != req.lAnchorId)) {
                continue;
            }
            EmoticonGroup had = rsp.mEmoticonGroup.get(pack.type);
            if (had != null && had.lOwnerId != 0) {
                continue;
            }
            boolean canUse = pack.level == 0 || level >= pack.level;
            EmoticonGroup group = new EmoticonGroup();
            group.iType = pack.type;
            group.lOwnerId = pack.anchorId;
            group.iGroupId = pack.groupId;
            group.sGroupName = pack.name;
            group.bCanUse = canUse;
            group.iUserLevel = pack.level;
            group.vEmoticonInfo = new ArrayList<>();
            int position = 0;
            for (Emoticon emoticon : pack.emoticons) {
                EmoticonInfo info = new EmoticonInfo();
                info.iEmoticonId = emoticon.id;
                info.sName = emoticon.name;
                info.sUrl = emoticon.url;
                info.iPosition = position++;
                info.bCanUse = canUse;
                info.iLevel = pack.level;
                info.iType = pack.type;
                group.vEmoticonInfo.add(info);
            }
            if (had == null || pack.anchorId != 0) {
                rsp.mEmoticonGroup.put(pack.type, group);
            }
        }
        return rsp;
    }

    private synchronized GetEmoticonByTypeRsp emoticonsByType(GetEmoticonByTypeReq req) {
        GetEmoticonByTypeRsp rsp = new GetEmoticonByTypeRsp();
        rsp.mEmoji = new HashMap<>();
        for (Pack pack : packs) {
            if (req.vType == null || !req.vType.contains(pack.type) || (pack.anchorId != 0 && pack.anchorId != req.lAnchorId)) {
                continue;
            }
            ArrayList<EmoticonInfo> list = rsp.mEmoji.computeIfAbsent(pack.type, type -> new ArrayList<>());
            for (Emoticon emoticon : pack.emoticons) {
                EmoticonInfo info = new EmoticonInfo();
                info.iEmoticonId = emoticon.id;
                info.sName = emoticon.name;
                info.sUrl = emoticon.url;
                info.iPosition = list.size();
                info.bCanUse = true;
                info.iType = pack.type;
                list.add(info);
            }
        }
        return rsp;
    }
}
