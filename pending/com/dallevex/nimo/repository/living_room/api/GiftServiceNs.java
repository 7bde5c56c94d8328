package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataReq;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolReq;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp;
import com.calnorel.wup.nimobase.BlackWhiteListReq;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.GetGiftListByRoomReq;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * All gift calls go to the "nimoui" servant over WUP. The function actually invoked is always the
 * WupFunc string.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface GiftServiceNs {

    @WupFunc("getGiftListByRoom")
    Observable<GetGiftListByRoomRsp> getGiftListByRoom(@Body GetGiftListByRoomReq giftListByRoomReq);

    @WupFunc("getLuckyPool")
    Observable<GetLuckyPoolRsp> getLuckyPool(@Body GetLuckyPoolReq getLuckyPoolReq);

    /**
     * The Java name differs from the remote function it calls, "checkBlackWhiteList". Trace server
     * traffic by that string, not by getLuckyFloatSwitch.
     */
    @WupFunc("checkBlackWhiteList")
    Observable<BlackWhiteListRsp> getLuckyFloatSwitch(@Body BlackWhiteListReq blackWhiteListReq);

    @WupFunc("getActivityHelpData")
    Observable<GetActivityHelpDataRsp> getActivityHelpData(@Body GetActivityHelpDataReq getActivityHelpDataReq);

    /**
     * Likewise mapped to "getSuperFortunePool", while the Java method drops "Super". Its types
     * come from the fortunegiftstruct package.
     */
    @WupFunc("getSuperFortunePool")
    Observable<GetSuperFortunePoolRsp> getFortunePool(@Body GetSuperFortunePoolReq getSuperFortunePoolReq);

    @WupFunc("giftConsume")
    Observable<GiftConsumeRsp> giftConsume(@Body GiftConsumeReq giftConsumeReq);

}
