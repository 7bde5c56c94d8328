/*
 * Fetches the notice-permission reward and publishes every outcome through rewardLiveData. A
 * failure becomes a fresh response whose iCode holds the error code, so observers read success and
 * error from one stream. Each subscription's disposer is queued and run when the ViewModel is
 * cleared.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.home.model.NoticePermissionModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp
import huya.com.network.api.ErrorCode

class NoticePermissionViewModel:ViewModel() {
    val model = NoticePermissionModelImpl()
    val rewardLiveData = MutableLiveData<GetNoticePermissionRewardRsp?>()
    private val pendingRequests = mutableListOf<() -> Unit>()

    fun loadNoticePermissionReward() {
        val request = model.getNoticePermissionReward2().subscribe({
            rewardLiveData.setValue(it)
            it?.run {
                LogUtil.info("NoticePermissionViewModel","getNoticePermissionReward code : $iCode")
            }
        }, {
            LogUtil.error("NoticePermissionViewModel","error : ${it.message}")

            val errorCode = ErrorCode.fromThrowable(it)
            val rspData = GetNoticePermissionRewardRsp()
            rspData.iCode = errorCode
            rewardLiveData.setValue(rspData)
        })
        // Every call adds one disposer. Disposers are only run and removed in onCleared, so
        // repeated loads keep adding to the list until then.
        pendingRequests.add { request.dispose() }

    }

    override fun onCleared() {
        super.onCleared()
        pendingRequests.forEach { it.invoke() }
        pendingRequests.clear()
    }

}
