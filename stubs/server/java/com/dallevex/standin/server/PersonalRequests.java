/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the user page's requests that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.FollowFanInfo;
import com.calnorel.wup.nimo_buss.FollowInfo;
import com.calnorel.wup.nimo_buss.GameEntity;
import com.calnorel.wup.nimo_buss.GameListView;
import com.calnorel.wup.nimo_buss.GetAnchorFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp;
import com.calnorel.wup.nimo_buss.VideoReq;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;
import com.calnorel.wup.userinfocard.PlatformInfo;
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq;
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq;
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The user page (`PersonalActivity`) and its lists:
 * <ul>
 * <li>WUP nimoui.getUserInfoCard (the user page's and a room's user card): the clicked user (a streamer of
 * streamers.json, a user of users.json or one who chatted in the request's room, chats.json): nick, avatar, country, bio (the streamer's announcement), followers (the streamer's
 * fans, or the users following a user), following (the streamers it follows), nimo id (its room,
 * else its uid), whether the room is live, and whether the request's user follows it
 * (iRelationShip), and whether it is muted in the request's room's chat (iIsChatBannedInRoom). An
 * unknown uid gets 1301. The about tab's parts come from usercards.json (by uid): its privileges
 * (type, value, desc, icon; a family's id as FAMILY_ID), its gift wall (gifts.json's gift, lit by a
 * user of users.json `count` times at `time`, unlit without a lighter), its medals (lit at `time`,
 * `ended` events) and its social links (platform type, name, nick, url); the totals count the lit
 * ones.</li>
 * <li>the user's album (backGroundWallAlbum): {@link AlbumRequests}.</li>
 * <li>WUP nimojavaui.getAnotherAnchorFanList: the streamers the target is a fan of (its
 * follows); getAnotherAnchorFollowList: the users who follow the target. The app asks the first for
 * its "following" tab and the second for "followers". Paged by pos (the index of the next entry)
 * and size.</li>
 * <li>WUP nimoui.getUserRoomList: the user's audio rooms (its rooms of template 3), paged from page
 * 0 (the app's first page).</li>
 * <li>WUP nimojavaui.anchorGameTagList (the about tab's game channels): the categories
 * (categories.json) of the streamer's rooms, in the order of its rooms, each once.</li>
 * <li>WUP nimojavaui.aggregateVideos (the video tab): one section, "Replays" (tab 1), of the
 * streamer's videos of videos.json, a page of pageSize from pageNum (from 1).</li>
 * <li>WUP nimojavaui.scheduleForPersonalPage (the schedule tab): the streamer's next live times of
 * schedules.json (anchorId, start, end: epoch millis, desc) that have not ended, soonest
 * first.</li>
 * <li>WUP xyzui.setUserBlockStatus (the user page's block and unblock): the users the request's user
 * blocked (users.json "profile" "blockedUsers", comma separated; status 1 blocks, 0 unblocks); the
 * user card tells whether the request's user blocked the clicked one (iBlockedClickedUid). A guest
 * gets 1001.</li>
 * <li>WUP nimojavaui.getAnchorFanlListForApp (my fans, `MyFansActivity`): the users of the data
 * folder who follow the request's user, paged by pos (the index of the next one) and size.</li>
 * </ul>
 */
final class PersonalRequests {

    static final int TEMPLATE_VOICE = 3;

    static final int TAB_REPLAYS = 1;

    /** A replay of videos.json, as the video tab lists it. */
    static final class Video {
        String resourceId = "";
        String title = "";
        long anchorId;
        long roomId;
        String videoUrl = "";
        String cover = "";
        long plays;
        long duration;
        long created;
    }

    /** A planned live time of schedules.json. */
    static final class Schedule {
        long anchorId;
        long start;
        long end;
        String desc = "";
    }

    /** The about tab's parts of a user's card (usercards.json). */
    static final class UserCard {
        long uid;
        List<Privilege> privileges = new ArrayList<>();
        List<GiftLight> gifts = new ArrayList<>();
        List<Medal> medals = new ArrayList<>();
        List<SocialLink> socialLinks = new ArrayList<>();
    }

    static final class Privilege {
        int type;
        long value;
        String desc = "";
        String icon = "";
        String familyId;
    }

    static final class GiftLight {
        int giftId;
        long lighter;
        int count;
        long time;
    }

    static final class Medal {
        String name = "";
        String icon = "";
        long time;
        String link = "";
        int ended;
    }

    static final class SocialLink {
        int type;
        String name = "";
        String nick = "";
        String url = "";
    }

    private final DataStore data;
    private final List<Video> videos;
    private final List<Schedule> schedules;
    private final List<UserCard> cards;

    private PersonalRequests(DataStore data, List<Video> videos, List<Schedule> schedules, List<UserCard> cards) {
        this.data = data;
        this.videos = videos;
        this.schedules = schedules;
        this.cards = cards;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        PersonalRequests requests = new PersonalRequests(data,
                data.readList("videos.json", new TypeToken<List<Video>>() { }.getType()),
                data.readList("schedules.json", new TypeToken<List<Schedule>>() { }.getType()),
                data.readList("usercards.json", new TypeToken<List<UserCard>>() { }.getType()));
        servants.register(Requests.ROOM_SERVANT, "getUserInfoCard", GetUserInfoCardReq.class, requests::userInfoCard);
        servants.register(Requests.ROOM_SERVANT, "getUserRoomList", GetUserRoomListReq.class, requests::userRooms);
        servants.register(Requests.CONFIG_SERVANT, "setUserBlockStatus", SetUserBlockStatusReq.class, requests::setBlock);
        servants.register(Requests.HOME_SERVANT, "getAnotherAnchorFanList", GetAnchorFollowOrFanListReq.class,
                req -> requests.followPage(req, requests.followingOf(req.targetUdbUserId)));
        servants.register(Requests.HOME_SERVANT, "getAnotherAnchorFollowList", GetAnchorFollowOrFanListReq.class,
                req -> requests.followPage(req, requests.followersOf(req.targetUdbUserId)));
        servants.register(Requests.HOME_SERVANT, "anchorGameTagList", LiveRoomParam.class, requests::gameTags);
        servants.register(Requests.HOME_SERVANT, "aggregateVideos", VideoReq.class, requests::videos);
        servants.register(Requests.HOME_SERVANT, "scheduleForPersonalPage", LiveNoticeParam.class, requests::schedule);
        servants.register(Requests.HOME_SERVANT, "getAnchorFanlListForApp", GetAnchorFanListReq.class, requests::myFans);
    }

    private static long uid(UserId user) {
        return user == null ? 0 : user.lUid;
    }

    private static long uid(BaseParam baseParam) {
        return baseParam == null ? 0 : uid(baseParam.userId);
    }

    private GetUserInfoCardRsp userInfoCard(GetUserInfoCardReq req) throws WupServants.Failure {
        long target = req.lClickedUid;
        DataStore.Streamer streamer = data.streamer(target);
        DataStore.User user = data.user(target);
        DataStore.Chat said = null;
        for (DataStore.Chat chat : data.chats(req.lRoomId, Integer.MAX_VALUE)) {
            if (chat.uid == target) {
                said = chat;
            }
        }
        if (streamer == null && user == null && said == null) {
            throw new WupServants.Failure(Requests.CODE_ANCHOR_NOT_FOUND, "no user " + target, null);
        }
        ClickedUserInfo info = new ClickedUserInfo();
        info.lUDBId = target;
        DataStore.Room room = data.roomOfAnchor(target);
        info.lNimoId = room != null ? room.id : target;
        if (streamer != null) {
            info.iIsAnchor = 1;
            info.sNickName = streamer.nick;
            info.sAvatarUrl = streamer.avatar;
            info.sCountryCode = streamer.country;
            info.sBio = streamer.announcement;
            info.sAnnouncement = streamer.announcement;
            info.iFollowers = (int) streamer.fans;
        } else if (user != null) {
            info.sNickName = user.nick;
            info.sAvatarUrl = user.avatar;
            info.sCountryCode = user.country;
            info.iFollowers = followersOf(target).size();
        } else {
            // one who only chatted in the request's room (chats.json)
            info.sNickName = said.nick;
        }
        info.iFollowing = followingOf(target).size();
        if (room != null) {
            info.lRoomType = room.category;
            info.iBusinessType = room.businessType;
            info.iTemplateType = room.templateType;
        }
        GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
        rsp.tClickedInfo = info;
        rsp.iRelationShip = data.follows(uid(req.tUser), target) ? 1 : 0;
        rsp.iIsLiveOn = room != null && room.live ? 1 : 0;
        rsp.iIsChatBannedInRoom = data.chatBanned(req.lRoomId, target) ? 1 : 0;
        rsp.iBlockedClickedUid = blocked(uid(req.tUser)).contains(String.valueOf(target)) ? 1 : 0;
        rsp.vPrivilegeInfo = new ArrayList<>();
        rsp.vGiftLightUpRecord = new ArrayList<>();
        rsp.vDecorationLightUpRecord = new ArrayList<>();
        rsp.vSocialLink = new ArrayList<>();
        rsp.mSwitchConfig = new HashMap<>();
        for (UserCard card : cards) {
            if (card.uid == target) {
                aboutParts(card, info, rsp);
            }
        }
        return rsp;
    }

    private void aboutParts(UserCard card, ClickedUserInfo info, GetUserInfoCardRsp rsp) {
        for (Privilege p : card.privileges) {
            CradPrivilegeInfo privilege = new CradPrivilegeInfo();
            privilege.iType = p.type;
            privilege.lValue = p.value;
            privilege.sDesc = p.desc;
            privilege.sIcon = p.icon;
            privilege.lOwnerUDBId = info.lUDBId;
            privilege.lOwnerNimoId = info.lNimoId;
            privilege.iState = 1;
            privilege.mExtraData = new HashMap<>();
            if (p.familyId != null) {
                privilege.mExtraData.put("FAMILY_ID", p.familyId);
            }
            rsp.vPrivilegeInfo.add(privilege);
        }
        for (GiftLight light : card.gifts) {
            DataStore.Gift gift = data.gift(light.giftId);
            if (gift == null) {
                continue;
            }
            GiftLightUpRecord record = new GiftLightUpRecord();
            record.iGiftId = gift.id;
            record.sIcon = gift.icon;
            record.mName = new HashMap<>();
            record.mName.put("1033", gift.name);
            DataStore.User lighter = data.user(light.lighter);
            if (lighter != null) {
                record.lUid = lighter.uid;
                record.sNick = lighter.nick;
                record.sAvatarurl = lighter.avatar;
                record.iLightUpCount = light.count;
                record.lLightUpTime = light.time;
                record.iStatus = 1;
                rsp.iTotalGiftCount++;
            }
            rsp.vGiftLightUpRecord.add(record);
        }
        for (Medal m : card.medals) {
            DecorationLightUpRecord medal = new DecorationLightUpRecord();
            medal.lUid = card.uid;
            medal.sName = m.name;
            medal.sIcon = m.icon;
            medal.sDynamicIcon = "";
            medal.sDesc = "";
            medal.lLightUpTime = m.time;
            medal.iIsEnd = m.ended;
            medal.sLink = m.link;
            if (m.time != 0) {
                rsp.iTotalDecorationCount++;
            }
            rsp.vDecorationLightUpRecord.add(medal);
        }
        for (SocialLink link : card.socialLinks) {
            PlatformInfo platform = new PlatformInfo();
            platform.iPlatformType = link.type;
            platform.sPlatformName = link.name;
            platform.sPlatformUserNick = link.nick;
            platform.sHomePageUrl = link.url;
            rsp.vSocialLink.add(platform);
        }
    }

    /** The streamers the user follows, as list entries. */
    private List<FollowInfo> followingOf(long uid) {
        List<FollowInfo> list = new ArrayList<>();
        DataStore.User user = data.user(uid);
        if (user == null) {
            return list;
        }
        for (Long anchorId : user.follows) {
            DataStore.Streamer streamer = data.streamer(anchorId);
            FollowInfo info = new FollowInfo();
            info.udbUserId = anchorId;
            DataStore.Room room = data.roomOfAnchor(anchorId);
            info.userId = room != null ? room.id : anchorId;
            info.name = streamer != null ? streamer.nick : "";
            info.image = streamer != null ? streamer.avatar : "";
            info.bio = streamer != null ? streamer.announcement : "";
            info.status = room != null && room.live ? 1 : 0;
            list.add(info);
        }
        return list;
    }

    /** The users of the data folder who follow the uid. */
    private List<FollowInfo> followersOf(long uid) {
        List<FollowInfo> list = new ArrayList<>();
        for (DataStore.User user : data.users()) {
            if (user.follows.contains(uid)) {
                FollowInfo info = new FollowInfo();
                info.udbUserId = user.uid;
                info.userId = user.uid;
                info.name = user.nick;
                info.image = user.avatar;
                list.add(info);
            }
        }
        return list;
    }

    private GetAnchorFollowOrFanListRsp followPage(GetAnchorFollowOrFanListReq req, List<FollowInfo> all) {
        int size = req.size > 0 ? req.size : 20;
        int from = (int) Math.max(0, Math.min(req.pos, all.size()));
        int to = Math.min(all.size(), from + size);
        GetAnchorFollowOrFanListRsp rsp = new GetAnchorFollowOrFanListRsp();
        rsp.followInfos = new ArrayList<>(all.subList(from, to));
        rsp.pos = to;
        // Each page tells both of the user's counts (as the user card does), whichever list it is of.
        DataStore.Streamer streamer = data.streamer(req.targetUdbUserId);
        rsp.fanCount = streamer != null ? streamer.fans : followersOf(req.targetUdbUserId).size();
        rsp.subscribeCount = followingOf(req.targetUdbUserId).size();
        return rsp;
    }

    static final String BLOCKED_KEY = "blockedUsers";

    private List<String> blocked(long uid) {
        String text = uid == 0 ? null : data.profile(uid).get(BLOCKED_KEY);
        List<String> ids = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            Collections.addAll(ids, text.split(","));
        }
        return ids;
    }

    private SetUserBlockStatusRsp setBlock(SetUserBlockStatusReq req) throws WupServants.Failure {
        long uid = uid(req.tUser);
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        List<String> ids = blocked(uid);
        ids.remove(String.valueOf(req.lBUid));
        if (req.iBlockStatus == 1) {
            ids.add(String.valueOf(req.lBUid));
        }
        data.setProfile(uid, Collections.singletonMap(BLOCKED_KEY, String.join(",", ids)));
        SetUserBlockStatusRsp rsp = new SetUserBlockStatusRsp();
        rsp.iCode = 0;
        rsp.sMessage = "";
        return rsp;
    }

    private GetUserRoomListRsp userRooms(GetUserRoomListReq req) {
        long target = req.lUid;
        List<DataStore.Room> rooms = new ArrayList<>();
        for (DataStore.Room room : data.roomsOfAnchor(target)) {
            if (room.templateType == TEMPLATE_VOICE) {
                rooms.add(room);
            }
        }
        int size = req.iPageSize > 0 ? req.iPageSize : 20;
        int page = Math.max(0, req.iPage);
        int from = Math.min(rooms.size(), page * size);
        int to = Math.min(rooms.size(), from + size);
        GetUserRoomListRsp rsp = new GetUserRoomListRsp();
        rsp.iTotalCount = rooms.size();
        rsp.iMaxPage = (rooms.size() + size - 1) / size;
        rsp.sErrMsg = "";
        rsp.vRoomList = new ArrayList<>();
        long viewer = uid(req.tUser);
        for (DataStore.Room room : rooms.subList(from, to)) {
            LiveRoomView view = new LiveRoomView();
            view.id = room.id;
            view.roomTheme = room.title;
            view.roomType = room.category;
            view.anchorId = room.anchorId;
            view.userId = room.anchorId;
            DataStore.Streamer streamer = data.streamer(room.anchorId);
            if (streamer != null) {
                view.anchorName = streamer.nick;
                view.anchorAvatarUrl = streamer.avatar;
                view.anchorCountryCode = streamer.country;
                view.fanCount = streamer.fans;
            }
            view.isFollow = viewer != 0 && data.follows(viewer, room.anchorId);
            view.viewerNum = room.viewers;
            view.liveStreamStatus = room.live ? 1 : 0;
            view.onlineStatus = room.live ? 1 : 0;
            view.lcid = room.lcid;
            view.businessType = room.businessType;
            view.templateType = room.templateType;
            rsp.vRoomList.add(view);
        }
        return rsp;
    }

    private GameListView gameTags(LiveRoomParam req) {
        GameListView view = new GameListView();
        view.gameDetailList = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (DataStore.Room room : data.roomsOfAnchor(req.anchorId)) {
            DataStore.Category category = data.category(room.category);
            if (category == null || seen.contains(category.id)) {
                continue;
            }
            seen.add(category.id);
            GameEntity game = new GameEntity();
            game.id = (int) category.id;
            game.name = category.name;
            game.nameLang = category.name;
            game.sort = category.sort;
            game.businessType = category.businessType;
            game.templateType = category.templateType;
            view.gameDetailList.add(game);
        }
        return view;
    }

    private AggregateVideosView videos(VideoReq req) {
        List<Video> own = new ArrayList<>();
        for (Video video : videos) {
            if (video.anchorId == req.anchorId) {
                own.add(video);
            }
        }
        int size = req.pageSize > 0 ? req.pageSize : 20;
        int from = Math.min(own.size(), (Math.max(1, req.pageNum) - 1) * size);
        int to = Math.min(own.size(), from + size);
        DataStore.Streamer streamer = data.streamer(req.anchorId);
        AggregateVideoList section = new AggregateVideoList();
        section.tabId = TAB_REPLAYS;
        section.tabName = "Replays";
        section.orderColumn = "";
        section.liveVideoViewList = new ArrayList<>();
        for (Video video : own.subList(from, to)) {
            LiveVideoView view = new LiveVideoView();
            view.id = video.resourceId;
            view.videoTheme = video.title;
            view.videoUrl = video.videoUrl;
            view.anchorId = video.anchorId;
            view.authorId = video.anchorId;
            view.anchorName = streamer != null ? streamer.nick : "";
            view.anchorAvatarUrl = streamer != null ? streamer.avatar : "";
            view.upNum = video.plays;
            // The fields the tab's video card shows.
            view.resourceId = video.resourceId;
            view.roomId = video.roomId;
            view.title = video.title;
            view.author = view.anchorName;
            view.authorAvatarUrl = view.anchorAvatarUrl;
            view.showScreenshots = video.cover;
            view.playNum = video.plays;
            view.playDuration = video.duration;
            view.createdTime = video.created;
            section.liveVideoViewList.add(view);
        }
        AggregateVideosView rsp = new AggregateVideosView();
        rsp.aggregateVideoLists = new ArrayList<>();
        rsp.aggregateVideoLists.add(section);
        return rsp;
    }

    private ScheduleForPersonalPageRsp schedule(LiveNoticeParam req) {
        long now = System.currentTimeMillis();
        List<Schedule> next = new ArrayList<>();
        for (Schedule schedule : schedules) {
            if (schedule.anchorId == req.anchorId && schedule.end > now) {
                next.add(schedule);
            }
        }
        next.sort((a, b) -> Long.compare(a.start, b.start));
        ScheduleForPersonalPageRsp rsp = new ScheduleForPersonalPageRsp();
        rsp.nextLiveNoticeRspList = new ArrayList<>();
        for (Schedule schedule : next) {
            NextLiveNoticeRsp notice = new NextLiveNoticeRsp();
            notice.nextLiveNoticeTimestamp = schedule.start;
            notice.nextLiveNoticeEndTime = schedule.end;
            notice.desc = schedule.desc;
            rsp.nextLiveNoticeRspList.add(notice);
        }
        rsp.bookRsp = new BookRsp();
        return rsp;
    }

    private GetAnchorFanListRsp myFans(GetAnchorFanListReq req) {
        List<FollowInfo> fans = followersOf(uid(req.baseParam));
        int size = req.size > 0 ? req.size : 20;
        int from = (int) Math.max(0, Math.min(req.pos, fans.size()));
        int to = Math.min(fans.size(), from + size);
        GetAnchorFanListRsp rsp = new GetAnchorFanListRsp();
        rsp.fanCount = fans.size();
        rsp.pos = to;
        rsp.posType = req.posType == null ? "" : req.posType;
        rsp.fansList = new ArrayList<>();
        for (FollowInfo fan : fans.subList(from, to)) {
            FollowFanInfo info = new FollowFanInfo();
            info.fanId = fan.udbUserId;
            info.userId = fan.userId;
            info.fanName = fan.name;
            info.fanImage = fan.image;
            info.fanCount = followersOf(fan.udbUserId).size();
            rsp.fansList.add(info);
        }
        return rsp;
    }
}
