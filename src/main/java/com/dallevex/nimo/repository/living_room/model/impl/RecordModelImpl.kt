/*
 * Queries the user's record switch for an anchor through the clip-video service, sending the base
 * parameters and the anchor id.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.clip.api.ClipVideoService
import com.dallevex.nimo.repository.living_room.model.IRecordModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.UserRecordSwitchReq
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RecordModelImpl : IRecordModel {

    override fun getUserRecordSwitch2(anchorId: Long): Observable<UserRecordSwitchRsp> {
        val req = UserRecordSwitchReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.anchorId = anchorId
        }
        // Only subscribeOn IO is applied, with no observeOn, so results arrive on the emitting
        // thread; callers that update views must switch to the main thread themselves.
        return NS.get(ClipVideoService::class.java)
            .getUserRecordSwitch(req)
            .subscribeOn(Schedulers.io())
    }

}
