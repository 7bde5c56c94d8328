package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.GetNormalPkgReq;
import com.calnorel.wup.nimo_buss.GetRoyalLevelConfigReq;
import com.calnorel.wup.nimo_buss.RoyalLevelConfigRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * This shares servant nimojavaui with AccountWupService and WalletBannerService.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface RoyalFunction {

    @WupFunc("getRoyalLevelConfig")
    Observable<RoyalLevelConfigRsp> getRoyalLevelConfig(@Body GetRoyalLevelConfigReq request);


    /**
     * This returns a ChannelPkg directly rather than a Rsp-typed response.
     */
    @WupFunc("royalToNormalPkg")
    Observable<ChannelPkg> royalToNormalPkg(@Body GetNormalPkgReq request);
}
