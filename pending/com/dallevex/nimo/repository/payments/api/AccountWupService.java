package com.dallevex.nimo.repository.payments.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp;
import com.calnorel.wup.nimo_buss.WaterListReq;
import com.calnorel.wup.nimo_buss.WaterListRsp;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistParam;
import com.calnorel.wup.nimo_buss_payment.PaymentCodeIsExistRsp;

import io.reactivex.Observable;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface AccountWupService {

    @WupFunc("queryWaterList")
    Observable<WaterListRsp> queryChargeAccountDetails(WaterListReq waterListReq);

    /**
     * This sends the same WaterListReq type as queryChargeAccountDetails, but calls a different
     * remote function.
     */
    @WupFunc("queryRoyalDiamondDetail")
    Observable<RoyalDiamondDetailRsp> queryRoyalDiamondDetail(WaterListReq waterListReq);

    /**
     * 查询paymentCode是否存在
     */
    @WupFunc("paymentCodeIsExist")
    Observable<PaymentCodeIsExistRsp> queryPaymentCodeIsExist(PaymentCodeIsExistParam param);
}
