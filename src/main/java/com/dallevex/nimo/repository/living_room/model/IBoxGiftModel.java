/*
 * Declares the box-gift queries of a live room, each returning an RxJava Observable of one
 * response type. Six of the seven calls take the room id first.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataRsp;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import io.reactivex.Observable;

public interface IBoxGiftModel {

    Observable<QueryBoxGiftRsp> queryBoxGift(long roomId);

    /**
     * Keyed by the anchor id rather than the room id, with an int showGiftId.
     */
    Observable<GetSuperFortunePoolRsp> getSuperFortunePool(long anchorId, int showGiftId);

    /**
     * The uid is passed as a String here, beside a long boiType and a free-text desc.
     */
    Observable<BlackWhiteListRsp> getBlackWhiteList(long roomId, int pos, String uid, long boiType, String desc);

    /**
     * Keyed by the room id alone.
     */
    Observable<GetBoxGiftAwardRsp> getBoxGiftAward2(long lRoomId);

    /**
     * The only paged call in this interface, with page as an int.
     */
    Observable<GetBoxGiftRoomHistoryDataRsp> getBoxGiftRoomHistory(long lRoomId, int page);

    Observable<GetLuckyPoolRsp> getLuckyPool2(long roomId);

    Observable<GetActivityHelpDataRsp> getActivityHelpData2(long roomId);
}
