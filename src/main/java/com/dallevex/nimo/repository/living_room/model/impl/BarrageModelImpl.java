/*
 * Sends chat messages for a room. sendMessage2 posts a plain message and sendPayChat a paid one.
 * Each builds its request from the caller's arguments plus the current user id from
 * RepositoryUtil, then calls one BarrageServiceNs method. Both subscribe on the io scheduler and
 * set no observeOn, so callers must move to the main thread themselves before touching UI.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
import com.dallevex.nimo.repository.living_room.model.IBarrageModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.paychat.SendPayChatReq;
import com.calnorel.wup.paychat.SendPayChatRsp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BarrageModelImpl implements IBarrageModel {

    @Override
    public Observable<SendMessageRsp> sendMessage2(long lRoomId, String content, int msgCategory, ArrayList<UidNickName> atUserIds) {
        SendMessageReq req = new SendMessageReq();
        req.user = RepositoryUtil.buildUserId();
        // The nick name is read from AppProvider at send time, so a changed nick name shows on the
        // next message.
        req.sNickName = AppProvider.getUserInfo().getNickName();
        req.lRoomId = lRoomId;
        req.sContent = content;
        req.iMsgCategory = msgCategory;
        // The mention list is handed over as given; it may hold any number of users.
        req.setVAtSomeone(atUserIds);
        req.iVersion = 2;
        return NS.get(BarrageServiceNs.class).sendMessage(req).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SendPayChatRsp> sendPayChat(long lRoomId, String content, int springId, ArrayList<UidNickName> atUserIds) {
        SendPayChatReq req = new SendPayChatReq();
        // The pay-chat request carries the room id in its anchor id field and the springId
        // argument as its type.
        req.lAnchorId = lRoomId;
        req.sContent = content;
        req.iType = springId;
        req.tUser = RepositoryUtil.buildUserId();
        req.setVAtSomeone(atUserIds);
        return NS.get(BarrageServiceNs.class).sendPayChatMessage(req).subscribeOn(Schedulers.io());
    }


}
