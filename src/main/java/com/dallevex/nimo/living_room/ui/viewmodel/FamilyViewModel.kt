/*
 * Fetches a room's wealth-family clump info for the current user and exposes the response through
 * roomClumpInfo. The request runs on the io scheduler and its result is delivered on the main
 * thread, where setting LiveData.value is allowed. Failures are only logged.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.api.FamilyService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoReq
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FamilyViewModel : BaseViewModel() {

    val TAG = "FamilyViewModel"

    /**
     * JvmField lets Java callers reach the field directly, without a getter.
     */
    @JvmField
    var roomClumpInfo = MutableLiveData<GetWealthFamilyRoomClumpInfoRsp>()

    private val disposables = CompositeDisposable()

    fun fetchRoomClumpInfo(lRoomId: Long) {
        val req = GetWealthFamilyRoomClumpInfoReq()
        req.tUserId = RequestParamsHelper.getUserIdentity()
        req.lRoomId = lRoomId
        disposables.add(NS.get(FamilyService::class.java).getWealthFamilyRoomClumpInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onRoomClumpInfoLoaded(it)
            }, {
                onRoomClumpInfoError(it)
            }))
    }

    private fun onRoomClumpInfoLoaded(rsp: GetWealthFamilyRoomClumpInfoRsp) {
        roomClumpInfo.value = rsp
        LogUtil.e(TAG, "getWealthFamilyRoomClumpInfo : $rsp")
    }

    /**
     * The LiveData is left untouched, so observers keep whatever value they last saw.
     */
    private fun onRoomClumpInfoError(e: Throwable) {
        LogUtil.e(TAG, "getWealthFamilyRoomClumpInfo error ")
    }

    override fun onCleared() {
        // Disposing cancels a request still in flight, so its callbacks cannot update this
        // ViewModel after it is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
