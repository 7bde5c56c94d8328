/*
 * Declares one call that reports the one-diamond lottery status as an Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp
import io.reactivex.Observable

/**
 * desc: 首充送免费抽奖接口
 */
interface IFirstChargeModel {

    fun getOneDiamondLotteryStatus2(): Observable<GetOneDiamondLotteryStatusRsp>
}
