/*
 * Drives a meeting broadcast screen: loadMeetingInfo fetches the current anchor's meeting info and
 * beginMeeting starts a meeting, both through LivingVoiceServiceNs obtained from NS. Each request
 * runs on the io scheduler and is delivered on the main thread, because the callbacks write
 * LiveData with setValue, which must be called on the main thread. Every subscription is added to
 * one CompositeDisposable and raises the loading flag. Results, errors and loading state reach the
 * UI only through the LiveData getters. onCleared disposes the composite so no callback runs after
 * the ViewModel is gone.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.LivingVoiceServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp
import com.calnorel.wup.livemeetingserverbase.MeetingInfo
import com.calnorel.wup.nimobase.BeginLiveReq

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BroadcastViewModel : ViewModel() {
    /**
     * Sent as lRoomType in every begin request and read nowhere else here.
     */
    private val roomType = 420L
    private val meetingInfoLiveData = MutableLiveData<MeetingInfo>()

    fun getMeetingInfoLiveData() = meetingInfoLiveData
    private val beginMeetingLiveData = MutableLiveData<BeginMeetingRsp>()

    fun getBeginMeetingLiveData() = beginMeetingLiveData
    private val errorLiveData = MutableLiveData<Throwable>()

    fun getErrorLiveData() = errorLiveData
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun getLoadingLiveData() = loadingLiveData
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Disposing cancels in-flight requests so their observers never call setValue on a cleared
     * ViewModel; anything added to an already disposed composite is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    // 获取会议信息
    fun loadMeetingInfo() {
        val req = GetMeetingInfoReq()
        req.lAnchorUID = UserMgr.getInstance().udbUserId
        req.tUser = RepositoryUtil.buildUserId()
        NS.get(LivingVoiceServiceNs::class.java)
            .getMeetingInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // A failure here only ends the loading state: nothing goes to errorLiveData, so
                // meetingInfoLiveData keeps whatever value it had.
                override fun onError(e: Throwable) {
                    loadingLiveData.setValue(false)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    loadingLiveData.setValue(true)
                }

                override fun onNext(t: Any) {
                    handleMeetingInfoRsp(t as GetMeetingInfoRsp)
                }

                private fun handleMeetingInfoRsp(rsp: GetMeetingInfoRsp) {
                    loadingLiveData.setValue(false)
                    // A response without tInfo leaves meetingInfoLiveData unchanged instead of
                    // posting null.
                    if (rsp.tInfo != null) {
                        meetingInfoLiveData.setValue(rsp.tInfo)
                    }
                }
            })
    }

    fun beginMeeting(bKickOther: Boolean) {
        // Fallback locale id, sent when converting getLcid() throws, since the exception is
        // swallowed.
        var localeId = 1024
        try {
            localeId = Integer.valueOf(RegionProvider.getLcid())
        } catch (e: Exception) {
        }
        val req = BeginMeetingReq()
        val beginLiveReq = BeginLiveReq()
        beginLiveReq.lRoomType = roomType
        beginLiveReq.iLiveLcid = localeId
        // The request field is numeric, so true is sent as 1 and false as 0.
        beginLiveReq.bKickOther = if (bKickOther) 1 else 0
        req.tBeginLiveReq = beginLiveReq
        req.tUser = RepositoryUtil.buildUserId()
        NS.get(LivingVoiceServiceNs::class.java)
            .beginMeeting(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // Unlike loadMeetingInfo, the failure is published to errorLiveData before loading
                // is cleared.
                override fun onError(e: Throwable) {
                    errorLiveData.setValue(e)
                    loadingLiveData.setValue(false)
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    loadingLiveData.setValue(true)
                }

                override fun onNext(t: Any) {
                    handleBeginMeetingRsp(t as BeginMeetingRsp)
                }

                // The whole response is published as is, without checking any of its fields.
                private fun handleBeginMeetingRsp(rsp: BeginMeetingRsp) {
                    loadingLiveData.setValue(false)
                    beginMeetingLiveData.setValue(rsp)
                }
            })
    }
}
