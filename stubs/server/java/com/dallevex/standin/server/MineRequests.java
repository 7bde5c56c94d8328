/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the Me tab's invite codes and the
 * streamer's room managers that the stand-in of the app's servers answers. Not the app's code; it
 * runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimobase.AnchorLevelConfig;
import com.calnorel.wup.nimobase.AnchorLevelConfigReq;
import com.calnorel.wup.nimobase.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetail;
import com.calnorel.wup.nimobase.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailRsp;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfig;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigReq;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetRoomManagerListReq;
import com.calnorel.wup.nimobase.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.LifBanUserMessageReq;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq;
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp;
import com.calnorel.wup.userlevelservant.UserLevelPageInfo;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * mine.json (invitationCodes, roomManagers, anchorLevels, anchorPrivileges, recruitActivities); changes are kept in memory for the run.
 * <ul>
 * <li>POST /oversea/app/api/v1/invitation/getPrizeByInvitationCode {invitationCode} (the invite
 * code page, type 1): for the user of the request's session (1001 otherwise), a user code of
 * mine.json (code, type 1, owner, integral) gives its reward: awardStage 1 (kept as the user's, which
 * user/info reads) and the code's integral. An unknown code is refused with 10407, one's own code
 * with 10419, and a second code after one was taken with 10429.</li>
 * <li>POST /oversea/app/api/v1/anchorInvitation/anchorInvPrizeByInvitationCode {invitationCode}
 * (type 2): a streamer code (type 2) answers its super-draw page; an unknown one 10407.</li>
 * <li>POST /oversea/nimo/api/v1/friend/anchor/fanListWithFriend {pageIndex (from 1), pageCount}
 * (my fans): the users of the data folder who follow the session's user, a page of them, each
 * with its own fan count and relationship 2 where the user follows it back (0 otherwise), and the
 * total.</li>
 * <li>POST /oversea/nimo/api/v1/friend/fan/followListWithFriend {uid, pageNo (from 1), pageSize} (the
 * people one can start a chat with or invite to a group): the streamers and users that the user of
 * the request (udbUserId; 1001 for one the data folder does not know) follows, a page of them, with
 * the total and the page control.</li>
 * <li>WUP nimoui.getRoomManagerList / setRoomManager / fireRoomManager / checkRoomManager: the
 * managers of a streamer's room (roomManagers: anchorId, managers: uids). The app names the room
 * by the streamer's uid or by the room's id; only the streamer changes its managers (1001 for a
 * guest or another user); a uid the data folder does not know is refused with 1301.</li>
 * <li>POST /search/user {searchWord} (the room managers' search): the users and streamers of the
 * data folder whose nick holds the word (any case).</li>
 * <li>WUP nimoui.getAnchorLevelDetailByUid {lUid}: the streamer's level and exp of anchorLevels
 * (level 0 for a uid not there). nimoui.getAnchorLevelConfig {iLevel, iNeedNextLevel}: the steps
 * of anchorLevelSteps (level, exp, medal; all for level 0). nimoui.getAnchorPrivilegeConfig {iLevel}: the privileges of
 * anchorPrivileges that the level reaches (enableLevel at most the level), in the file's order
 * (the room managers' footer reads the "count" of the last type-0 one).</li>
 * <li>POST /oversea/live/api/v1/recruitCenter/recruitCenterActivityList/{language}/{country}/{lcid} {offset,
 * pageSize} (the recruit centre): a page of mine.json's recruitActivities (id, title, url, cover, introduction,
 * activityStatus) from offset, with pageInfo {offset: the next one, totalCount}.</li>
 * <li>POST /oversea/app/api/v1/liveRoom/liveRoomInfo--{anchorId}-{language} (the streamer description
 * page): the streamer's room (id, anchorId) and its announcement (streamers.json); 1301 for a uid
 * that is no streamer. POST /oversea/app/api/v1/liveRoom/updateAnchorAnnouncement {anchorId, roomId,
 * anchorAnnouncement}: the streamer of the request's session sets its announcement (kept; the user card
 * and this page show it); 1001 for another user.</li>
 * <li>POST /oversea/app/api/v1/vip/vipSubscribeStatus {anchorId} (the streamer centre): the state of
 * the streamer's subscriptions (streamers.json "subscription"; 0 for a uid that is no streamer).</li>
 * <li>WUP nimoui.getUserInfo {lUserId, lRoomId} (a nickname tapped in a show or voice room's chat):
 * the user (a users.json user, a streamer, or one who chatted in the room): nick, avatar, country,
 * whether it is a streamer and whether a manager of the room's streamer; 1301 for an unknown uid.</li>
 * <li>WUP nimoui.forbidUserMessage {lForbidUid, lRoomId, lTimeS} (the user card's mute): the room's
 * streamer or one of its managers mutes the user in the room's chat for lTimeS seconds (kept; the
 * user card's getUserInfoCard says so); iCode 624 when the user is muted there already.
 * nimoui.lifBanUserMessage {lForbidUid, lRoomId} lets the user chat again. Another caller gets
 * 1001, a room the data folder does not have 215.</li>
 * <li>POST /oversea/live/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus {status 1 on, 0
 * off, platform} (Settings' message notifications): kept as the session's user's profile
 * "imPushSwitch", answered {isSuccess: true}; 1001 without a session, 400 for another status.</li>
 * <li>WUP nimoui.getUserLevelPageUid {lUid} (the voice room's invite sheet): the user's level and exp
 * of users.json (level 0 for a uid not there).</li>
 * <li>POST /oversea/app/api/v1/manager/userInfoUnAes {userId} (a PK's result card): the user or
 * streamer as one view (udbUserId, nickName, avatarUrl, countryCode, isAnchor); 1301 for an unknown
 * uid.</li>
 * </ul>
 */
final class MineRequests {

    static final int CODE_INVITE_INVALID = 10407;
    static final int CODE_INVITE_OWN = 10419;
    static final int CODE_INVITE_USED = 10429;
    static final int TYPE_USER_CODE = 1;
    static final int TYPE_STREAMER_CODE = 2;
    /** forbidUserMessage's iCode for a user muted in the room already. */
    static final int CODE_ALREADY_MUTED = 624;
    /** The profile setting of the chat messages' push switch. */
    static final String IM_PUSH_KEY = "imPushSwitch";

    /** An invitation code of mine.json. */
    static final class InvitationCode {
        String code = "";
        int type;
        long owner;
        int integral;
        String superDrawPage = "";
    }

    /** A streamer's room managers of mine.json. */
    static final class RoomManagers {
        long anchorId;
        List<Long> managers = new ArrayList<>();
    }

    /** A streamer's level of mine.json. */
    static final class AnchorLevel {
        long uid;
        int level;
        int exp;
    }

    /** A streamer level's step of mine.json: the exp it starts at and its medal. */
    static final class AnchorLevelStep {
        int level;
        int exp;
        String medal = "";
    }

    /** A streamer privilege of mine.json, open from enableLevel on. */
    static final class AnchorPrivilege {
        int id;
        int type;
        String name = "";
        String desc = "";
        int enableLevel;
        Map<String, String> ext = new LinkedHashMap<>();
    }

    /** A recruit activity of mine.json, as the recruit centre lists it. */
    static final class RecruitActivity {
        String id = "";
        String title = "";
        String url = "";
        String cover = "";
        String introduction = "";
        int activityStatus;
    }

    static final class Mine {
        List<RecruitActivity> recruitActivities = new ArrayList<>();
        List<InvitationCode> invitationCodes = new ArrayList<>();
        List<RoomManagers> roomManagers = new ArrayList<>();
        List<AnchorLevel> anchorLevels = new ArrayList<>();
        List<AnchorLevelStep> anchorLevelSteps = new ArrayList<>();
        List<AnchorPrivilege> anchorPrivileges = new ArrayList<>();
    }

    private final DataStore data;
    private final Mine mine;
    /** The users who took a user code's reward, and the code. */
    private final Map<Long, String> codesTaken = new LinkedHashMap<>();

    private MineRequests(DataStore data, Mine mine) {
        this.data = data;
        this.mine = mine;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        Mine mine = new Mine();
        File file = data.file("mine.json");
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                mine = DataStore.GSON.fromJson(reader, Mine.class);
            } catch (RuntimeException e) {
                throw new IOException(file + ": " + e.getMessage(), e);
            }
        }
        MineRequests requests = new MineRequests(data, mine);
        apis.register("POST", "/oversea/app/api/v1/invitation/getPrizeByInvitationCode", requests::prizeByCode);
        apis.register("POST", "/oversea/app/api/v1/anchorInvitation/anchorInvPrizeByInvitationCode",
                requests::streamerCode);
        apis.register("POST", "/oversea/nimo/api/v1/friend/anchor/fanListWithFriend", requests::fans);
        apis.register("POST", "/oversea/nimo/api/v1/friend/fan/followListWithFriend", requests::followsWithFriend);
        servants.register(Requests.ROOM_SERVANT, "getRoomManagerList", GetRoomManagerListReq.class,
                requests::managerList);
        servants.register(Requests.ROOM_SERVANT, "setRoomManager", SetRoomManagerReq.class,
                req -> requests.changeManager(req.user, req.lRoomId, req.lUid, true));
        servants.register(Requests.ROOM_SERVANT, "fireRoomManager", FireRoomManagerReq.class,
                req -> requests.changeManager(req.user, req.lRoomId, req.lUid, false));
        servants.register(Requests.ROOM_SERVANT, "checkRoomManager", CheckRoomManagerReq.class,
                requests::checkManager);
        apis.register("POST", "/search/user", requests::searchUsers);
        apis.register("POST", "/oversea/live/api/v1/recruitCenter/recruitCenterActivityList/([^/]*)/([^/]*)/([^/]*)",
                requests::recruitActivities);
        apis.register("POST", "/oversea/app/api/v1/liveRoom/liveRoomInfo--(\\d+)-([^/]*)", requests::streamerRoom);
        apis.register("POST", "/oversea/app/api/v1/liveRoom/updateAnchorAnnouncement", requests::setAnnouncement);
        apis.register("POST", "/oversea/app/api/v1/vip/vipSubscribeStatus", requests::subscribeStatus);
        apis.register("POST", "/oversea/live/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus",
                requests::imPushSwitch);
        servants.register(Requests.ROOM_SERVANT, "getAnchorLevelDetailByUid", AnchorLevelDetailByUid.class,
                requests::anchorLevel);
        servants.register(Requests.ROOM_SERVANT, "getAnchorLevelConfig", AnchorLevelConfigReq.class,
                requests::anchorLevelSteps);
        servants.register(Requests.ROOM_SERVANT, "getAnchorPrivilegeConfig", AnchorPrivilegeConfigReq.class,
                requests::privileges);
        servants.register(Requests.ROOM_SERVANT, "getUserInfo", GetUserInfoReq.class, requests::roomUserInfo);
        servants.register(Requests.ROOM_SERVANT, "forbidUserMessage", ForbidUserMessageReq.class, requests::muteChat);
        servants.register(Requests.ROOM_SERVANT, "lifBanUserMessage", LifBanUserMessageReq.class, requests::unmuteChat);
        servants.register(Requests.ROOM_SERVANT, "getUserLevelPageUid", GetUserLevelPageBylUidReq.class, requests::userLevel);
        apis.register("POST", "/oversea/app/api/v1/manager/userInfoUnAes", requests::userView);
    }

    private GetUserLevelPageRsp userLevel(GetUserLevelPageBylUidReq req) {
        UserLevelPageInfo info = new UserLevelPageInfo();
        info.lUid = req.lUid;
        DataStore.User user = data.user(req.lUid);
        if (user != null) {
            info.iLevel = user.level;
            info.lExp = user.exp;
        }
        GetUserLevelPageRsp rsp = new GetUserLevelPageRsp();
        rsp.tLevelPageInfo = info;
        return rsp;
    }

    private Object userView(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("userId") ? body.get("userId").getAsLong() : 0;
        UserInfo info = userInfo(uid);
        if (info.sNickName.isEmpty()) {
            throw new HttpApis.Refusal(Requests.CODE_ANCHOR_NOT_FOUND, "no user " + uid);
        }
        Map<String, Object> view = foundUser(uid, info.sNickName, info.sAvatarUrl);
        view.put("countryCode", info.sCountryCode);
        view.put("isAnchor", data.streamer(uid) != null ? 1 : 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userViewList", java.util.Collections.singletonList(view));
        return result;
    }

    /** The user of the request's session, or a refusal with 1001. */
    private DataStore.User sessionUser(JsonObject body) throws HttpApis.Refusal {
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        DataStore.User user = data.user(uid);
        if (user == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        return user;
    }

    /** The chat messages' push switch of the session's user (status 1 on, 0 off), kept in its profile. */
    private Object imPushSwitch(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        String status = body.has("status") ? body.get("status").getAsString() : "";
        if (!status.equals("0") && !status.equals("1")) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "status is 0 or 1");
        }
        data.setProfile(user.uid, Collections.singletonMap(IM_PUSH_KEY, status));
        return Collections.singletonMap("isSuccess", true);
    }

    private Object recruitActivities(HttpApis.Call call) {
        JsonObject body = call.json();
        int offset = body.has("offset") ? Math.max(0, body.get("offset").getAsInt()) : 0;
        int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 10;
        List<RecruitActivity> all = mine.recruitActivities;
        int from = Math.min(all.size(), offset);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("offset", to);
        page.put("totalCount", all.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pageInfo", page);
        result.put("recruitCenterActivityList", new ArrayList<>(all.subList(from, to)));
        return result;
    }

    private Object streamerRoom(HttpApis.Call call) throws HttpApis.Refusal {
        long anchorId = Long.parseLong(call.match.group(1));
        DataStore.Streamer streamer = data.streamer(anchorId);
        if (streamer == null) {
            throw new HttpApis.Refusal(Requests.CODE_ANCHOR_NOT_FOUND, "no streamer " + anchorId);
        }
        DataStore.Room room = data.roomOfAnchor(anchorId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", room != null ? room.id : 0);
        result.put("anchorId", anchorId);
        synchronized (data) {
            result.put("anchorAnnouncement", streamer.announcement);
        }
        return result;
    }

    private Object subscribeStatus(HttpApis.Call call) {
        JsonObject body = call.json();
        DataStore.Streamer streamer = data.streamer(body.has("anchorId") ? body.get("anchorId").getAsLong() : 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", streamer == null ? 0 : streamer.subscription);
        return result;
    }

    private Object setAnnouncement(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        long anchorId = body.has("anchorId") ? body.get("anchorId").getAsLong() : 0;
        DataStore.Streamer streamer = data.streamer(anchorId);
        if (streamer == null || anchorId != user.uid) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not the streamer");
        }
        synchronized (data) {
            streamer.announcement = body.has("anchorAnnouncement") ? body.get("anchorAnnouncement").getAsString() : "";
        }
        return Boolean.TRUE;
    }

    private InvitationCode code(String text, int type) {
        for (InvitationCode code : mine.invitationCodes) {
            if (code.type == type && code.code.equalsIgnoreCase(text.trim())) {
                return code;
            }
        }
        return null;
    }

    private Object prizeByCode(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User user = sessionUser(body);
        String text = body.has("invitationCode") ? body.get("invitationCode").getAsString() : "";
        InvitationCode code = code(text, TYPE_USER_CODE);
        if (code == null) {
            throw new HttpApis.Refusal(CODE_INVITE_INVALID, "no invitation code " + text);
        }
        if (code.owner == user.uid) {
            throw new HttpApis.Refusal(CODE_INVITE_OWN, "own invitation code");
        }
        synchronized (this) {
            if (codesTaken.containsKey(user.uid)) {
                throw new HttpApis.Refusal(CODE_INVITE_USED, "an invitation code was taken");
            }
            codesTaken.put(user.uid, code.code);
        }
        synchronized (data) {
            user.awardStage = 1;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("awardStage", 1);
        result.put("integral", code.integral);
        result.put("prize", code.integral);
        result.put("udbUserId", code.owner);
        result.put("exchangeRate", "");
        return result;
    }

    private Object streamerCode(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        sessionUser(body);
        String text = body.has("invitationCode") ? body.get("invitationCode").getAsString() : "";
        InvitationCode code = code(text, TYPE_STREAMER_CODE);
        if (code == null) {
            throw new HttpApis.Refusal(CODE_INVITE_INVALID, "no streamer code " + text);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("superDrawPage", code.superDrawPage);
        return result;
    }

    private int followerCount(long uid) {
        int count = 0;
        for (DataStore.User user : data.users()) {
            if (user.follows.contains(uid)) {
                count++;
            }
        }
        return count;
    }

    private Object fans(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        DataStore.User me = sessionUser(body);
        List<DataStore.User> fans = new ArrayList<>();
        for (DataStore.User user : data.users()) {
            if (user.follows.contains(me.uid)) {
                fans.add(user);
            }
        }
        int size = body.has("pageCount") && body.get("pageCount").getAsInt() > 0 ? body.get("pageCount").getAsInt() : 20;
        int page = body.has("pageIndex") ? Math.max(1, body.get("pageIndex").getAsInt()) : 1;
        int from = Math.min(fans.size(), (page - 1) * size);
        int to = Math.min(fans.size(), from + size);
        List<Map<String, Object>> content = new ArrayList<>();
        for (DataStore.User fan : fans.subList(from, to)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fanID", fan.uid);
            row.put("fanName", fan.nick);
            row.put("fanImage", fan.avatar);
            row.put("fanCount", followerCount(fan.uid));
            row.put("relationship", data.follows(me.uid, fan.uid) ? 2 : 0);
            content.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("content", content);
        result.put("totalCount", fans.size());
        return result;
    }

    private Object followsWithFriend(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        DataStore.User me = data.user(uid);
        if (me == null) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        List<Map<String, Object>> follows = new ArrayList<>();
        for (Long followed : me.follows) {
            DataStore.User user = data.user(followed);
            DataStore.Streamer streamer = data.streamer(followed);
            if (user == null && streamer == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("anchorID", followed);
            row.put("anchorName", streamer != null ? streamer.nick : user.nick);
            row.put("anchorImage", streamer != null ? streamer.avatar : user.avatar);
            follows.add(row);
        }
        int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 20;
        int page = body.has("pageNo") ? Math.max(1, body.get("pageNo").getAsInt()) : 1;
        int from = Math.min(follows.size(), (page - 1) * size);
        int to = Math.min(follows.size(), from + size);
        Map<String, Object> pages = new LinkedHashMap<>();
        pages.put("count", follows.size());
        pages.put("pageSize", size);
        pages.put("pageCount", (follows.size() + size - 1) / size);
        pages.put("pageIndex", page);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("content", new ArrayList<>(follows.subList(from, to)));
        result.put("totalCount", follows.size());
        result.put("pageControlView", pages);
        return result;
    }

    private Object searchUsers(HttpApis.Call call) {
        JsonObject body = call.json();
        String word = body.has("searchWord") ? body.get("searchWord").getAsString().trim().toLowerCase() : "";
        List<Map<String, Object>> users = new ArrayList<>();
        if (!word.isEmpty()) {
            for (DataStore.User user : data.users()) {
                if (user.nick.toLowerCase().contains(word)) {
                    users.add(foundUser(user.uid, user.nick, user.avatar));
                }
            }
            for (DataStore.Streamer streamer : data.streamers()) {
                if (streamer.nick.toLowerCase().contains(word) && data.user(streamer.uid) == null) {
                    users.add(foundUser(streamer.uid, streamer.nick, streamer.avatar));
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("users", users);
        return result;
    }

    private static Map<String, Object> foundUser(long uid, String nick, String avatar) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("udbUserId", uid);
        row.put("userId", uid);
        row.put("nickName", nick);
        row.put("avatarUrl", avatar);
        return row;
    }

    /** The streamer whose room the id names: a room's id or the streamer's uid. */
    private long anchorOf(long roomOrUid) {
        DataStore.Room room = data.room(roomOrUid);
        return room != null ? room.anchorId : roomOrUid;
    }

    private synchronized RoomManagers managersOf(long anchorId) {
        for (RoomManagers managers : mine.roomManagers) {
            if (managers.anchorId == anchorId) {
                return managers;
            }
        }
        RoomManagers managers = new RoomManagers();
        managers.anchorId = anchorId;
        mine.roomManagers.add(managers);
        return managers;
    }

    private GetRoomManagerListRsp managerList(GetRoomManagerListReq req) {
        long anchorId = anchorOf(req.lRoomId);
        List<Long> uids;
        synchronized (this) {
            uids = new ArrayList<>(managersOf(anchorId).managers);
        }
        GetRoomManagerListRsp rsp = new GetRoomManagerListRsp();
        rsp.lRoomId = req.lRoomId;
        rsp.iPageSize = req.iPageSize;
        rsp.iCurPage = req.iPage;
        rsp.iMaxPage = 1;
        rsp.iUserList = new ArrayList<>();
        for (long uid : uids) {
            UserInfo info = userInfo(uid);
            info.bIsRoomManager = true;
            rsp.iUserList.add(info);
        }
        return rsp;
    }

    /** A user of users.json or a streamer as a UserInfo (only the uid for another one). */
    private UserInfo userInfo(long uid) {
        UserInfo info = new UserInfo();
        info.lUserId = uid;
        info.lUidLocal = uid;
        DataStore.User user = data.user(uid);
        DataStore.Streamer streamer = data.streamer(uid);
        if (user != null) {
            info.sNickName = user.nick;
            info.sAvatarUrl = user.avatar;
            info.sCountryCode = user.country;
        } else if (streamer != null) {
            info.sNickName = streamer.nick;
            info.sAvatarUrl = streamer.avatar;
            info.sCountryCode = streamer.country;
            info.bIsPresentner = true;
        }
        return info;
    }

    private GetUserInfoRsp roomUserInfo(GetUserInfoReq req) throws WupServants.Failure {
        UserInfo info = userInfo(req.lUserId);
        if (data.user(req.lUserId) == null && data.streamer(req.lUserId) == null) {
            for (DataStore.Chat chat : data.chats(req.lRoomId, Integer.MAX_VALUE)) {
                if (chat.uid == req.lUserId) {
                    info.sNickName = chat.nick;
                }
            }
            if (info.sNickName.isEmpty()) {
                throw new WupServants.Failure(Requests.CODE_ANCHOR_NOT_FOUND, "no user " + req.lUserId, null);
            }
        }
        synchronized (this) {
            info.bIsRoomManager = managersOf(anchorOf(req.lRoomId)).managers.contains(req.lUserId);
        }
        return new GetUserInfoRsp(0, info);
    }

    /** The room's streamer, after checking that the caller is it or one of its managers. */
    private long roomOfCaller(UserId user, long roomId) throws WupServants.Failure {
        DataStore.Room room = data.room(roomId);
        if (room == null) {
            throw new WupServants.Failure(Requests.CODE_ROOM_NOT_EXIST, "no room " + roomId, null);
        }
        long caller = user == null ? 0 : user.lUid;
        boolean manager;
        synchronized (this) {
            manager = managersOf(room.anchorId).managers.contains(caller);
        }
        if (caller == 0 || caller != room.anchorId && !manager || !data.sessionValid(caller, user.sToken)) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not the room's streamer or manager", null);
        }
        return room.anchorId;
    }

    private ForbidUserMessageRsp muteChat(ForbidUserMessageReq req) throws WupServants.Failure {
        roomOfCaller(req.user, req.lRoomId);
        ForbidUserMessageRsp rsp = new ForbidUserMessageRsp();
        rsp.lForbidUid = req.lForbidUid;
        rsp.lRoomId = req.lRoomId;
        rsp.lTimeS = req.lTimeS;
        if (data.chatBanned(req.lRoomId, req.lForbidUid)) {
            rsp.iCode = CODE_ALREADY_MUTED;
        } else {
            data.banChat(req.lRoomId, req.lForbidUid, System.currentTimeMillis() + req.lTimeS * 1000);
        }
        return rsp;
    }

    private LifBanUserMessageRsp unmuteChat(LifBanUserMessageReq req) throws WupServants.Failure {
        roomOfCaller(req.user, req.lRoomId);
        data.liftChatBan(req.lRoomId, req.lForbidUid);
        LifBanUserMessageRsp rsp = new LifBanUserMessageRsp();
        rsp.lForbidUid = req.lForbidUid;
        rsp.lRoomId = req.lRoomId;
        return rsp;
    }

    private Object changeManager(UserId user, long roomOrUid, long uid, boolean add) throws WupServants.Failure {
        long anchorId = anchorOf(roomOrUid);
        long caller = user == null ? 0 : user.lUid;
        if (caller == 0 || caller != anchorId || !data.sessionValid(caller, user.sToken)) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not the room's streamer", null);
        }
        if (data.user(uid) == null && data.streamer(uid) == null) {
            throw new WupServants.Failure(Requests.CODE_ANCHOR_NOT_FOUND, "no user " + uid, null);
        }
        synchronized (this) {
            List<Long> managers = managersOf(anchorId).managers;
            managers.remove(uid);
            if (add) {
                managers.add(uid);
            }
        }
        return null;
    }

    private CheckRoomManagerRsp checkManager(CheckRoomManagerReq req) {
        CheckRoomManagerRsp rsp = new CheckRoomManagerRsp();
        rsp.lUid = req.lUid;
        rsp.lRoomId = req.lRoomId;
        synchronized (this) {
            rsp.bIsManager = managersOf(anchorOf(req.lRoomId)).managers.contains(req.lUid);
        }
        return rsp;
    }

    private AnchorLevelDetailRsp anchorLevel(AnchorLevelDetailByUid req) {
        AnchorLevelDetail detail = new AnchorLevelDetail();
        detail.lUid = req.lUid;
        for (AnchorLevel level : mine.anchorLevels) {
            if (level.uid == req.lUid) {
                detail.iLevel = level.level;
                detail.iExp = level.exp;
            }
        }
        AnchorLevelDetailRsp rsp = new AnchorLevelDetailRsp();
        rsp.detail = detail;
        return rsp;
    }

    /** The level steps of anchorLevelSteps: all for level 0, else that level (and the next one when asked). */
    private AnchorLevelConfigRsp anchorLevelSteps(AnchorLevelConfigReq req) {
        AnchorLevelConfigRsp rsp = new AnchorLevelConfigRsp();
        rsp.vConfig = new ArrayList<>();
        for (AnchorLevelStep step : mine.anchorLevelSteps) {
            if (req.iLevel == 0 || step.level == req.iLevel || (req.iNeedNextLevel != 0 && step.level == req.iLevel + 1)) {
                AnchorLevelConfig config = new AnchorLevelConfig();
                config.iLevel = step.level;
                config.iExp = step.exp;
                config.sMedal = step.medal;
                rsp.vConfig.add(config);
            }
        }
        return rsp;
    }

    private AnchorPrivilegeConfigRsp privileges(AnchorPrivilegeConfigReq req) {
        AnchorPrivilegeConfigRsp rsp = new AnchorPrivilegeConfigRsp();
        rsp.vPrivileges = new ArrayList<>();
        for (AnchorPrivilege privilege : mine.anchorPrivileges) {
            if (privilege.enableLevel <= req.iLevel) {
                AnchorPrivilegeConfig config = new AnchorPrivilegeConfig();
                config.iID = privilege.id;
                config.iType = privilege.type;
                config.sName = privilege.name;
                config.sDesc = privilege.desc;
                config.iEnableLevel = privilege.enableLevel;
                config.mExt = new LinkedHashMap<>(privilege.ext);
                rsp.vPrivileges.add(config);
            }
        }
        return rsp;
    }
}
