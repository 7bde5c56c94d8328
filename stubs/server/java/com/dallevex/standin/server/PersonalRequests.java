/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the user page's requests that the
 * stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq;
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.FollowInfo;
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq;
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user page (`PersonalActivity`) and its lists:
 * <ul>
 * <li>WUP nimoui.getUserInfoCard (the user page's and a room's user card): the clicked user (a streamer of
 * streamers.json, a user of users.json or one who chatted in the request's room, chats.json): nick, avatar, country, bio (the streamer's announcement), followers (the streamer's
 * fans, or the users following a user), following (the streamers it follows), nimo id (its room,
 * else its uid), whether the room is live, and whether the request's user follows it
 * (iRelationShip). An unknown uid gets 1301.</li>
 * <li>WUP nimojavaui.backGroundWallAlbum: the user's album; no data folder holds photos, so it is
 * empty.</li>
 * <li>WUP nimojavaui.getAnotherAnchorFanList: the streamers the target is a fan of (its
 * follows); getAnotherAnchorFollowList: the users who follow the target. The app asks the first for
 * its "following" tab and the second for "followers". Paged by pos (the index of the next entry)
 * and size.</li>
 * <li>WUP nimoui.getUserRoomList: the user's audio rooms (its rooms of template 3), paged from page
 * 1.</li>
 * </ul>
 */
final class PersonalRequests {

    static final int TEMPLATE_VOICE = 3;

    private final DataStore data;

    private PersonalRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        PersonalRequests requests = new PersonalRequests(data);
        servants.register(Requests.ROOM_SERVANT, "getUserInfoCard", GetUserInfoCardReq.class, requests::userInfoCard);
        servants.register(Requests.ROOM_SERVANT, "getUserRoomList", GetUserRoomListReq.class, requests::userRooms);
        servants.register(Requests.HOME_SERVANT, "backGroundWallAlbum", BackGroundWallAlbumReq.class, req -> {
            BackGroundWallAlbumRsp rsp = new BackGroundWallAlbumRsp();
            rsp.udbUserId = req.targetUserUdbId;
            rsp.photoInfos = new ArrayList<>();
            return rsp;
        });
        servants.register(Requests.HOME_SERVANT, "getAnotherAnchorFanList", GetAnchorFollowOrFanListReq.class,
                req -> requests.followPage(req, requests.followingOf(req.targetUdbUserId)));
        servants.register(Requests.HOME_SERVANT, "getAnotherAnchorFollowList", GetAnchorFollowOrFanListReq.class,
                req -> requests.followPage(req, requests.followersOf(req.targetUdbUserId)));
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
        rsp.vPrivilegeInfo = new ArrayList<>();
        rsp.vGiftLightUpRecord = new ArrayList<>();
        rsp.vDecorationLightUpRecord = new ArrayList<>();
        rsp.vSocialLink = new ArrayList<>();
        rsp.mSwitchConfig = new HashMap<>();
        return rsp;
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
        rsp.fanCount = all.size();
        rsp.subscribeCount = all.size();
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
        int page = Math.max(1, req.iPage);
        int from = Math.min(rooms.size(), (page - 1) * size);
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
}
