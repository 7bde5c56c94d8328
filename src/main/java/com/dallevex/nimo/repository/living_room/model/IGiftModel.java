/*
 * Declares the gift calls of a live room: the effect resource MD5 list, the room's gift list, gift
 * consumption and user event reports, each returned as an Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimosailactivity.UserEventReportReq;
import com.calnorel.wup.nimosailactivity.UserEventReportRsp;

import io.reactivex.Observable;

import java.util.Map;

public interface IGiftModel {

    Observable<GiftEffectResourceMd5List> getGiftEffectResourceMd5List();

    /**
     * Combo state travels as a String comboId and int comboPct and comboCount, the room comes as a
     * RoomBean, and extendMap adds String key-value pairs.
     */
    Observable<GiftConsumeRsp> consumeGift(RoomBean currentRoom, int giftId, int giftCount, String comboId, int comboPct, int comboCount, long iBatchId,
                                           Map<String, String> extendMap);

    Observable<UserEventReportRsp> reportUserEvent(UserEventReportReq req);

    /**
     * giftMD5 comes first, before the room and language.
     */
    Observable<GetGiftListByRoomRsp> getGiftListByRoom2(String giftMD5,RoomBean roomBean, String lang);
}
