package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetLotterySwitchReq
import com.calnorel.wup.nimo_buss.LotterySwitchView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface DailyLotteryXyzNS {

    /**
     * Calls getLotterySwitchFilterByCountry on servant xyzui. The result arrives wrapped in
     * NSResponse, so callers unwrap it.
     */
    @WupFunc("getLotterySwitchFilterByCountry")
    fun getDailyLotterySwitch(@Body request: GetLotterySwitchReq): Observable<NSResponse<LotterySwitchView>>

}
