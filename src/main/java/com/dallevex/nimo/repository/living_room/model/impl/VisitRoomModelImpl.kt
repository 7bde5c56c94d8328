/*
 * Asks VisitRoomServiceNs for the check-room status of an anchor, named by the anchor uid together
 * with the current user id.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.VisitRoomServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.checkroombase.GetCheckRoomStatusReq
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VisitRoomModelImpl {

    fun queryRoomStatus(lAnchorUID: Long): Observable<GetCheckRoomStatusRsp> {
        val req = GetCheckRoomStatusReq().apply {
            this.lAnchorUID = lAnchorUID
            this.tUser = RepositoryUtil.buildUserId()
        }

        // subscribeOn runs the call on the RxJava IO scheduler, and observeOn delivers results and
        // errors on the Android main thread, so subscribers can touch views directly.
        return NS.get(VisitRoomServiceNs::class.java)
            .getCheckRoomStatus(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
