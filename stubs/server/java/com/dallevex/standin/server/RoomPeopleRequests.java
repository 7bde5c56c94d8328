/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the user card requests of a room that
 * the stand-in of the app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import java.util.ArrayList;

/**
 * WUP nimoui.getUserInfoCard: the card of the clicked user, a streamer of streamers.json (with
 * its fan count and its room's live state), a user of users.json (whom nobody follows: the
 * data's follows are streamers) or one who chatted in the request's room (chats.json: the nick
 * said with), and whether the user of the request follows it (relationship 1);
 * an unknown uid gets 1301.
 */
final class RoomPeopleRequests {

    private final DataStore data;

    private RoomPeopleRequests(DataStore data) {
        this.data = data;
    }

    static void register(DataStore data, WupServants servants) {
        RoomPeopleRequests requests = new RoomPeopleRequests(data);
        servants.register(Requests.ROOM_SERVANT, "getUserInfoCard", GetUserInfoCardReq.class, requests::userCard);
    }

    private GetUserInfoCardRsp userCard(GetUserInfoCardReq req) throws WupServants.Failure {
        long uid = req.tUser == null ? 0 : req.tUser.lUid;
        DataStore.Streamer streamer = data.streamer(req.lClickedUid);
        DataStore.User user = data.user(req.lClickedUid);
        DataStore.Chat said = null;
        for (DataStore.Chat chat : data.chats(req.lRoomId, Integer.MAX_VALUE)) {
            if (chat.uid == req.lClickedUid) {
                said = chat;
            }
        }
        if (streamer == null && user == null && said == null) {
            throw new WupServants.Failure(Requests.CODE_ANCHOR_NOT_FOUND, "no user " + req.lClickedUid, null);
        }
        ClickedUserInfo info = new ClickedUserInfo();
        info.lUDBId = req.lClickedUid;
        info.lNimoId = req.lClickedUid;
        if (streamer != null) {
            info.iIsAnchor = 1;
            info.sNickName = streamer.nick;
            info.sAvatarUrl = streamer.avatar;
            info.sCountryCode = streamer.country;
            info.sAnnouncement = streamer.announcement;
            info.iFollowers = (int) streamer.fans;
        } else if (user != null) {
            info.sNickName = user.nick;
            info.sAvatarUrl = user.avatar;
        } else {
            info.sNickName = said.nick;
        }
        if (user != null) {
            info.iFollowing = user.follows.size();
        }
        DataStore.Room room = data.roomOfAnchor(req.lClickedUid);
        GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
        if (room != null) {
            info.lRoomType = room.category;
            info.iBusinessType = room.businessType;
            info.iTemplateType = room.templateType;
            rsp.iIsLiveOn = room.live ? 1 : 0;
        }
        rsp.tClickedInfo = info;
        rsp.iRelationShip = data.follows(uid, req.lClickedUid) ? 1 : 0;
        rsp.vPrivilegeInfo = new ArrayList<>();
        rsp.vGiftLightUpRecord = new ArrayList<>();
        rsp.vDecorationLightUpRecord = new ArrayList<>();
        rsp.vSocialLink = new ArrayList<>();
        return rsp;
    }
}
