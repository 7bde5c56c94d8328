/*
 * Implements IWealthSeatModel by fetching wealth-seat detail for an anchor and a room from the
 * WealthSeatService that NS returns.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.WealthSeatService
import com.dallevex.nimo.repository.living_room.model.IWealthSeatModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoReq
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WealthSeatModelImpl : IWealthSeatModel {

    override fun getWealthSeatDetailInfo2(anchorUid: Long, roomId: Long): Observable<GetWealthSeatDetailInfoRsp> {
        val req = GetWealthSeatDetailInfoReq().apply {
            // This request type names its user field tUserId, not the tUser used by the other
            // request classes.
            tUserId = RepositoryUtil.buildUserId()
            lAnchorUid = anchorUid
            lRoomId = roomId
        }
        // Network work runs on the IO scheduler, and results and errors arrive on the Android main
        // thread. Apart from that, the Observable is passed through with no error handling.
        return NS.get(WealthSeatService::class.java).getWealthSeatDetailInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
