package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 *
 * @Description :一分钱首充抽奖
 */
@WupServant("nimojavaui")
@NSApi(protocol = WupProtocol::class)
interface FirstChargeService {
    /**
     * Queries the one-diamond first-charge lottery status on "nimojavaui". The method and the
     * remote function share one name.
     */
    @WupFunc("getOneDiamondLotteryStatus")
    fun getOneDiamondLotteryStatus(@Body req: GetOneDiamondLotteryStatusReq): Observable<GetOneDiamondLotteryStatusRsp>
}
