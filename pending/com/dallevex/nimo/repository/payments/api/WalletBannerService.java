package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.calnorel.wup.nimo_buss.WalletBannerReq;
import com.calnorel.wup.nimo_buss.WalletBannerRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface WalletBannerService {

    @WupFunc("getWalletBanner")
    Observable<WalletBannerRsp> getWalletBanner(@Body WalletBannerReq tReq);


    @WupFunc("blackCardSubscribeRelation")
    Observable<BlackCardSubscribeRelationRsp> blackCardSubscribeRelation(@Body BlackCardSubscribeRelationReq blackCardSubscribeRelation);

    /**
     * Unlike the others, the remote function name ChargeInfo starts with a capital letter, and it
     * must stay exactly as the server spells it.
     */
    @WupFunc("ChargeInfo")
    Observable<ChargeRsp>ChargeInfo(@Body ChargeReq chargeReq);

}
