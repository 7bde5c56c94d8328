/*
 * Fetches the notice-permission reward on each loadNoticePermissionReward call and publishes it
 * through rewardLiveData. A failure becomes a fresh GetNoticePermissionRewardRsp whose iCode holds
 * the ErrorCode taken from the throwable. Observers therefore handle success and failure on one
 * type by checking iCode. The subscription is tracked and disposed in onCleared.
 */
package com.dallevex.nimo.imessage.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.home.model.NoticePermissionModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp
import huya.com.network.api.ErrorCode
import io.reactivex.disposables.CompositeDisposable

class NoticePermissionViewModel : ViewModel() {
    val noticePermissionModel = NoticePermissionModelImpl()

    val rewardLiveData = MutableLiveData<GetNoticePermissionRewardRsp>()

    private val disposables = CompositeDisposable()

    fun loadNoticePermissionReward() {
        val disposable = noticePermissionModel.getNoticePermissionReward2()
            .subscribe({
                // Posted before the null check, so a null reply reaches observers as null.
                rewardLiveData.value = it
                it?.let {
                    LogUtil.e("NoticePermissionViewModel", "getNoticePermissionReward code : ${it.iCode}")
                }
            }, { throwable ->
                LogUtil.d("NoticePermissionViewModel", "error : ${throwable.message}")
                val code = ErrorCode.fromThrowable(throwable)
                val rsp = GetNoticePermissionRewardRsp().apply {
                    iCode = code
                }
                rewardLiveData.value = rsp
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
