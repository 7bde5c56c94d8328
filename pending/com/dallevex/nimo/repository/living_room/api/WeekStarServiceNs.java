package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp;
import com.calnorel.wup.weekrank.AnchorWeekGiftRankReq;
import com.calnorel.wup.weekrank.RobGiftPanelRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimosailui")
public interface WeekStarServiceNs {

    /**
     * 获取主播周星礼物信息
     */
    @WupFunc("anchorGiftInfo")
    Observable<AnchorGiftInfoRsp> anchorGiftInfo(@Body AnchorWeekGiftRankReq request);

    /**
     * 周星抢礼物->周星礼物面板信息
     */
    @WupFunc("robGiftPanel")
    Observable<RobGiftPanelRsp> robGiftInfo(@Body AnchorWeekGiftRankReq request);



}
