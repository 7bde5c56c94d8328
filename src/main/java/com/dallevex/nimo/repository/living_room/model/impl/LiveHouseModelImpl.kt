/*
 * Requests the live-house show details for a director uid, attaching the current user id from
 * RepositoryUtil. The call runs on the IO scheduler, and its result is delivered on the Android
 * main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LiveHouseService
import com.dallevex.nimo.repository.living_room.model.LiveHouseModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowReq
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveHouseModelImpl: LiveHouseModel {
    override fun getLiveHouseDirectorShow(lDirectorUid: Long): Observable<LiveHouseDirectorShowRsp> {
        val req = LiveHouseDirectorShowReq().apply {
            this.lDirectorUid = lDirectorUid
            this.tUser = RepositoryUtil.buildUserId()
        }
        // The service method is named getLiveHouseShow; this override keeps the model's own name
        // and forwards the request to it.
        return NS.get(LiveHouseService::class.java)
            .getLiveHouseShow(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
