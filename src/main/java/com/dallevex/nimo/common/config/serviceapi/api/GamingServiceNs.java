/*
 * Declares the remote call that maps checkLotteryWhiteList onto the checkLotteryWhiteListType
 * function of the nimoui servant over the WUP protocol, with the request sent as the body.
 */
package com.dallevex.nimo.common.config.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeReq;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(
        protocol = WupProtocol.class
)
@WupServant("nimoui")
public interface GamingServiceNs {
    @WupFunc("checkLotteryWhiteListType")
    Observable<CheckLotteryWhiteListTypeRsp> checkLotteryWhiteList(@Body CheckLotteryWhiteListTypeReq request);
}
