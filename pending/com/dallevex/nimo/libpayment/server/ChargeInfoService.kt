package com.dallevex.nimo.libpayment.server

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.CancelOrderParamV2
import com.calnorel.wup.nimo_buss.CancelOrderRsp
import com.calnorel.wup.nimo_buss.ChargeReq
import com.calnorel.wup.nimo_buss.ChargeRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Calls go to the "nimojavaui" servant over the WUP protocol; each WupFunc name selects the remote
 * function.
 */
@WupServant("nimojavaui")
@NSApi(protocol = WupProtocol::class)
interface ChargeInfoService {

    @WupFunc("ChargeInfo")
    fun ChargeInfo(@Body chargeData: ChargeReq): Observable<ChargeRsp>

    @WupFunc("cancelOrderv2")
    fun cancelOrderV2(@Body param : CancelOrderParamV2) : Observable<CancelOrderRsp>;
}
