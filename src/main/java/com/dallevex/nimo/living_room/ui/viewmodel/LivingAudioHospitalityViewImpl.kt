/*
 * Sends an entertain status update for an anchor. It builds the request with the current user id,
 * the anchor uid and the status, then returns the service's Observable, set to run on the IO
 * scheduler and deliver on the main thread, or null if the service returns null.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingAudioHospitalityService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingAudioHospitalityViewImpl {
    fun setMeetingEntertain2(anchorUid: Long, status: Int): Observable<SetMeetingEntertainRsp>? {
        val req = SetMeetingEntertainReq()
        req.tUser = RepositoryUtil.buildUserId()
        req.lAnchorUID = anchorUid
        req.iStatus = status
        return NS.get(LivingAudioHospitalityService::class.java)
            .setMeetingEntertain(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }
}
