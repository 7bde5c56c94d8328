package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.LotteryTimesReq;
import com.calnorel.wup.nimobase.LotteryTimesRsp;
import com.calnorel.wup.noble.RecallNobleReq;
import com.calnorel.wup.noble.RecallNobleRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Calls go over the WUP protocol to the nimoui servant. Each WupFunc value is the remote function
 * invoked.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface DailyLotteryServiceNs {
    @WupFunc("getLotteryTimes")
    Observable<LotteryTimesRsp> getDailyLotteryTimes(@Body LotteryTimesReq request);

    @WupFunc("recallNoble")
    Observable<RecallNobleRsp> recallNoble(@Body RecallNobleReq request);
}
