/*
 * Loads chat data from LivingRoomServiceNs: the message history of a room, and the scenarized chat
 * for a language id. Each request carries the current user id from RepositoryUtil. The responses
 * are handed on as the service emits them, without HttpResultFunc, with work on io and delivery on
 * the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.model.IChatRoomModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatRoomModelImpl implements IChatRoomModel {

    @Override
    public Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg2(long anchorId) {
        GetRoomHistoryMsgReq req = new GetRoomHistoryMsgReq();
        // The anchor id argument is what the request sends as its room id.
        req.setLRoomId(anchorId);
        req.setUser(RepositoryUtil.buildUserId());

        return NS.get(LivingRoomServiceNs.class).getRoomHistoryMsg(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ScenarizedChatRsp> getScenarizedChat2(long lLangId) {
        GetByLanguageReq getByLanguageReq = new GetByLanguageReq();
        // The scenarized chat is chosen by language id only; no room id is sent.
        getByLanguageReq.setILangId(lLangId);
        getByLanguageReq.setUser(RepositoryUtil.buildUserId());
        return NS.get(LivingRoomServiceNs.class).getScenarizedChat(getByLanguageReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
