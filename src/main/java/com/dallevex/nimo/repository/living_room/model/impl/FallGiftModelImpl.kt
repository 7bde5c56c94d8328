/*
 * Wraps two fall-gift calls for a room: one fetches the start info, and one requests the award for
 * a specific fall gift. Each request carries the current user id from RepositoryUtil. Each
 * returned Observable subscribes on the IO scheduler and emits on the Android main thread, so
 * subscribers can update views directly.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FallGiftService
import com.dallevex.nimo.repository.living_room.model.IFallGiftModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardReq
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoReq
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FallGiftModelImpl : IFallGiftModel {

    override fun getFallGiftStartInfo2(roomId: Long): Observable<GetFallGiftStartInfoRsp> {
        val req = GetFallGiftStartInfoReq().apply {
            tUserId = RepositoryUtil.buildUserId()
            lRoomId = roomId
        }

        return NS.get(FallGiftService::class.java)
                .getFallGiftStartInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the start-info call, this request also carries iFallGiftId, so the caller must supply
     * the id of the fall gift being claimed in the given room.
     */
    override fun getFallGiftAward2(roomId: Long, fallGiftId: Int):
            Observable<GetFallGiftAwardRsp> {
        val req = GetFallGiftAwardReq().apply {
            tUserId = RepositoryUtil.buildUserId()
            lRoomId = roomId
            iFallGiftId = fallGiftId
        }

        return NS.get(FallGiftService::class.java)
                .getFallGiftAward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
