/*
 * Requests the real-time gift rank for a user, subscribing on IO and emitting on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.RealTimeService
import com.calnorel.wup.nimorank.GiftRankRsp
import com.calnorel.wup.nimorank.RealTimeGiftMessageReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RealTimeModelImpl {

    fun getGiftRealTimeRank(udbUserId: Long?): Observable<GiftRankRsp>? {
        val req = RealTimeGiftMessageReq().apply {
            // A null udbUserId is sent as 0. If giftRealTimeRankMessage returns null, the safe
            // calls make this method return null too.
            this.udbUserId = udbUserId ?: 0L
        }
        return NS.get(RealTimeService::class.java)
                .giftRealTimeRankMessage(req)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
    }
}
