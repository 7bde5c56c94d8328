/*
 * Fetches the fortune-bag lottery list for an anchor on behalf of a user. The request carries the
 * current user id and both ids. The response is passed through HttpResultFunc before IO
 * subscription and main-thread delivery.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FortuneBagService
import com.dallevex.nimo.repository.living_room.model.IFortuneBagModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimolottery.GetAnchorLotteryListReq
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp

import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FortuneBagModelImpl : IFortuneBagModel {
    /**
     * 获取福袋列表
     */
    override fun getAnchorLotteryList2(udbUserId: Long, anchorId: Long): Observable<GetAnchorLotteryListRsp> {
        val req = GetAnchorLotteryListReq().apply {
            tUser = RepositoryUtil.buildUserId()
            this.udbUserId = udbUserId
            this.anchorId = anchorId
        }

        // map sits before observeOn, so HttpResultFunc runs on the thread the service emits on
        // rather than the main thread.
        return NS.get(FortuneBagService::class.java)
            .getAnchorLotteryList(req)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
