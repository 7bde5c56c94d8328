package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataReq;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataRsp;
import com.calnorel.wup.nimobase.GetBoxGiftAwardReq;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Box gift calls on the "nimoui" servant. The history types come from the boxgift package; the
 * award and event query types come from nimobase.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface BoxGiftServiceNs {

    /**
     * 从在线服务器开宝箱
     */
    @WupFunc("getBoxGiftAward")
    Observable<GetBoxGiftAwardRsp> getBoxGiftAward(@Body GetBoxGiftAwardReq request);

    /**
     * 拉取历史排行榜数据
     */
    @WupFunc("getBoxGiftRoomHistoryData")
    Observable<GetBoxGiftRoomHistoryDataRsp> getBoxGiftRoomHistoryData(@Body GetBoxGiftRoomHistoryDataReq request);

    /**
     * 查询宝箱礼物活动是否开始
     */
    @WupFunc("queryBoxGiftEvent")
    Observable<QueryBoxGiftRsp> queryBoxGiftEvent(@Body QueryBoxGiftReq request);

}
