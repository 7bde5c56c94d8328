/*
 * Builds the requests for three room convene calls, fills each with the owner uid and the current
 * user id, and returns the service's Observable, set to run on the IO scheduler and deliver on the
 * main thread. Nothing subscribes here; the ViewModel subscribes and keeps the Disposable.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingAudioAssemblyService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoReq
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.StartRoomConveneReq
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingAudioAssemblyModelImpl {
    /**
     * Returns null when the service call itself returns null, so callers must use a safe call
     * before subscribing.
     */
    fun getRoomConveneGuide2(lOwnerUid: Long): Observable<GetRoomConveneGuideRsp>? {
        val req = GetRoomConveneGuideReq()
        req.lOwnerUid = lOwnerUid
        req.tUser = RepositoryUtil.buildUserId()
        return NS.get(LivingAudioAssemblyService::class.java)
            .getRoomConveneGuide(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getRoomConveneInfo2(lOwnerUid: Long): Observable<GetRoomConveneInfoRsp>? {
        val req = GetRoomConveneInfoReq()
        req.lOwnerUid = lOwnerUid
        req.tUser = RepositoryUtil.buildUserId()
        return NS.get(LivingAudioAssemblyService::class.java)
            .getRoomConveneInfo(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * LivingAudioAssemblyViewModel passes a copy of its list here, so later changes to the
     * caller's list do not reach this request.
     */
    fun startRoomConvene2(
        lOwnerUid: Long,
        typeList: java.util.ArrayList<Int>,
    ): Observable<StartRoomConveneRsp>? {
        val req = StartRoomConveneReq()
        req.lOwnerUid = lOwnerUid
        req.vRelationType = typeList
        req.tUser = RepositoryUtil.buildUserId()
        return NS.get(LivingAudioAssemblyService::class.java)
            .startRoomConvene(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

}
