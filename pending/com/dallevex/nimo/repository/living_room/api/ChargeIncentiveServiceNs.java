package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.FirstChargeActiveReq;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.OneDiamondActivityReq;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Uses the "nimojavaui" servant. getChargeIncentiveBagInfo wraps its reply in NSResponse, while
 * getOneDiamondChargeInfo returns the bare response type.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface ChargeIncentiveServiceNs {

    /**
     * 第一次充值激励Api
     */
    @WupFunc("active")
    Observable<NSResponse<FirstChargeActiveRsp>> getChargeIncentiveBagInfo(@Body FirstChargeActiveReq request);

    /***
     * iap 1钻 获取包信息
     */
    @WupFunc("joinOneDiamondActivity")
    Observable<OneDiamondActivityRsp> getOneDiamondChargeInfo(@Body OneDiamondActivityReq request);


}
