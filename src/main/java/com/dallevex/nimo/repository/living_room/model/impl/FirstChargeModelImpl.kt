/*
 * Fetches the first-charge one-diamond lottery status for the current user. The request holds only
 * the base parameters from RepositoryUtil. The returned Observable runs on the IO scheduler and
 * emits on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FirstChargeService
import com.dallevex.nimo.repository.living_room.model.IFirstChargeModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirstChargeModelImpl : IFirstChargeModel {
    /**
     * 获取首充一钻抽奖状态
     */
    override fun getOneDiamondLotteryStatus2(): Observable<GetOneDiamondLotteryStatusRsp> {
        // There are no caller-supplied fields, so the response depends only on what buildBaseParam
        // puts into the request.
        val req = GetOneDiamondLotteryStatusReq()
            .apply {
                baseParam = RepositoryUtil.buildBaseParam()
            }

        return NS.get(FirstChargeService::class.java)
            .getOneDiamondLotteryStatus(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
