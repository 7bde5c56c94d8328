/*
 * Checks whether the current user is on the whitelist for FUNCTION_ID and exposes the answer
 * through hasPermissionLiveData.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.api.FamilyService
import com.calnorel.wup.nimobase.BlackWhiteListReq

class MineViewModel : BaseViewModel() {

    val hasPermissionLiveData = MutableLiveData<Boolean>()

    /**
     * 检测白名单权限
     */
    fun reqWhiteList() {
        // Reset first so observers see no permission while the check runs, and the value stays
        // false unless the response grants it.
        hasPermissionLiveData.setValue(false)
        val req = BlackWhiteListReq()
        req.tUserId = RequestParamsHelper.getUserIdentity()
        req.vFunctionIDs = arrayListOf(
            FUNCTION_ID
        )

        NS.get(FamilyService::class.java)
            .checkBlackWhiteList(req)
            .safeSubscribe(false) {
                if (it != null) {
                    // A null response or an empty mIsInList leaves the value false, and a map
                    // without FUNCTION_ID also yields false.
                    if (it.mIsInList.isNotEmpty()) {
                        hasPermissionLiveData.setValue(it.mIsInList.get(FUNCTION_ID)?.bHasPermission ?: false)
                    }
                }
            }
    }

    companion object {
        //白名单权限控制id
        const val FUNCTION_ID = 1001000L
    }
}
