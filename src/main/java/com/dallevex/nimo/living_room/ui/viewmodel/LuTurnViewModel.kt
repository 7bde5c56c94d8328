/*
 * Loads turntable data for a room into three nullable LiveData fields: detail info, normal status
 * and activity status. Both status loaders call the same batch endpoint with a one-room list and
 * differ only in iActivityType, 1 or 2, which decides the field that gets the result. Each chain
 * maps the reply through HttpResultFunc, runs the request on the io scheduler and delivers on the
 * main thread. That main-thread delivery is what makes the setValue calls in the handlers legal.
 * Errors publish null and print the stack trace, and every subscription is held in one
 * CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LuTurnServiceNS
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.turntableservant.GetTurntableDetailInfoReq
import com.calnorel.wup.turntableservant.GetTurntableDetailInfoRsp
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp

import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LuTurnViewModel : ViewModel() {
    /**
     * Shared by all three loaders, so one clear cancels every pending turntable request.
     */
    private val disposables = CompositeDisposable()

    var detailData = MutableLiveData<GetTurntableDetailInfoRsp?>()
    var statusData = MutableLiveData<GetTurntableStatusInfoRsp?>()
    var activityStatusData = MutableLiveData<GetTurntableStatusInfoRsp?>()

    fun loadTurntableDetail(anchorUid: Long, roomId: Long) {
        val req = GetTurntableDetailInfoReq()
        req.lAnchorUid = anchorUid
        req.lRoomId = roomId
        req.tUserId = RepositoryUtil.buildUserId()
        // Each call adds a new subscription without cancelling the earlier one. When two requests
        // overlap, whichever reply arrives last sets detailData.
        disposables.add(NS.get(LuTurnServiceNS::class.java).getTurntableDetailInfo(req)
            .map(HttpResultFunc<GetTurntableDetailInfoRsp>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rsp -> onDetailLoaded(rsp) },
                { throwable -> onDetailFailed(throwable) }
            ))
    }

    private fun onDetailLoaded(rsp: GetTurntableDetailInfoRsp?) {
        detailData.setValue(rsp)
    }

    private fun onDetailFailed(throwable: Throwable) {
        detailData.setValue(null)
        throwable.printStackTrace()
    }

    fun loadTurntableStatus(anchorUid: Long, roomId: Long) {
        val req = GetTurntableStatusInfoReq()
        // Wraps the single room id in a list because the endpoint takes a batch of rooms.
        req.vRoomIds = arrayListOf(roomId)
        req.tUserId = RepositoryUtil.buildUserId()
        req.iActivityType = 1
        disposables.add(NS.get(LuTurnServiceNS::class.java).getBatchRoomTurntableStatusInfo(req)
            .map(HttpResultFunc<GetTurntableStatusInfoRsp>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rsp -> onStatusLoaded(rsp) },
                { throwable -> onStatusFailed(throwable) }
            ))
    }

    private fun onStatusLoaded(rsp: GetTurntableStatusInfoRsp?) {
        statusData.setValue(rsp)
    }

    private fun onStatusFailed(throwable: Throwable) {
        statusData.setValue(null)
        throwable.printStackTrace()
    }

    fun loadActivityTurntableStatus(anchorUid: Long, roomId: Long) {
        val req = GetTurntableStatusInfoReq()
        req.vRoomIds = arrayListOf(roomId)
        req.tUserId = RepositoryUtil.buildUserId()
        // Type 2 marks the activity turntable, so its result goes to activityStatusData rather
        // than statusData.
        req.iActivityType = 2
        disposables.add(NS.get(LuTurnServiceNS::class.java).getBatchRoomTurntableStatusInfo(req)
            .map(HttpResultFunc<GetTurntableStatusInfoRsp>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rsp -> onActivityStatusLoaded(rsp) },
                { throwable -> onActivityStatusFailed(throwable) }
            ))
    }

    private fun onActivityStatusLoaded(rsp: GetTurntableStatusInfoRsp?) {
        activityStatusData.setValue(rsp)
    }

    private fun onActivityStatusFailed(throwable: Throwable) {
        activityStatusData.setValue(null)
        throwable.printStackTrace()
    }

    override fun onCleared() {
        // clear() cancels pending requests, so no reply reaches the LiveData after this point.
        // Unlike dispose(), it leaves the composite usable.
        disposables.clear()
        super.onCleared()
    }
}
