/*
 * Fetches purchase activities for the current user's UDB id from PurchaseActivityModel and exposes
 * the diamond activity position through activityPosition.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.impl.PurchaseActivityModel
import com.calnorel.wup.nimo_buss.ActivityPositionManager
import com.calnorel.wup.nimo_buss.RoomActivityView

class PurchaseActivityViewModel : BaseViewModel() {

    private val activityModel = PurchaseActivityModel()
    val activityPosition = MutableLiveData<ActivityPositionManager>()

    fun checkActivity() {
        activityModel.fetchActivities(
            UserMgr.getInstance().userUdbId
        ).safeSubscribe { t ->
            if (t != null && t.code == 0) {
                if (t.data != null) {
                    activityPosition.postValue(t.data.diamondActivity)
                }
            }
        }
    }
}
