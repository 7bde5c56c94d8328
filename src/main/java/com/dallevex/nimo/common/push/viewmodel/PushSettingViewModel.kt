/*
 * Turns a push switch on or off on the server and fetches the current switch status, publishing
 * both results through LiveData. setNotificationSwitch builds an OnOrOffParam and copies the
 * requested type, anchor and state into a PushSwitchUpdateStatus. The success or error callback
 * then marks that object and posts it to updateStatusLiveData. fetchSwitchStatus posts the fetched
 * SwitchStatusView, or null on failure, to switchStatusLiveData. All subscriptions are kept in
 * disposables, which onCleared disposes, and the callbacks set LiveData values directly, so the
 * model's streams must deliver results on the main thread.
 */
package com.dallevex.nimo.common.push.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import io.reactivex.disposables.CompositeDisposable

/**
 * 主播开播推送开关设置VM
 *
 */
class PushSettingViewModel : ViewModel() {
    companion object {
        const val logTag = "PushSettingViewModel"
        /**
         * These map the checked flag to the request status: true sends 1 and false sends -1, never
         * 0.
         */
        const val statusOn = 1
        const val statusOff = -1
    }

    val disposables: CompositeDisposable = CompositeDisposable()
    private val pushSettingModel: PushSettingModel by lazy { PushSettingModel() }

    val updateStatusLiveData : MutableLiveData<PushSwitchUpdateStatus> = MutableLiveData()
    val switchStatusLiveData : MutableLiveData<SwitchStatusView> = MutableLiveData()

    fun setNotificationSwitch(
        checkedEnable: Boolean = false,
        pushType: Int = 0,
        anchorId: Long = 0
    ) {
        val param = OnOrOffParam()
        // An anchorId of 0 or less leaves the param's own default anchor untouched. The status
        // object below still records the value as passed.
        if (anchorId > 0) {
            param.anchorId = anchorId
        }
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.status = if (checkedEnable) statusOn else statusOff
        param.type = pushType
        param.setDeviceId(CommonUtil.getAndroidIdFromContext(AppProvider.getContext()))
        LogUtil.debugFormatted(
                logTag,
                "--setNotificationSwitch-toChecked=%s-pushSwitchType=%s",
                checkedEnable,
                pushType)
        // This copies the request fields, so an observer can tell which switch and which state the
        // result refers to.
        val switchUpdateStatus = PushSwitchUpdateStatus()
        switchUpdateStatus.anchorId = anchorId
        switchUpdateStatus.enabled = checkedEnable
        switchUpdateStatus.type = pushType
        // If the model returns null, nothing is subscribed, no disposable is added, and
        // updateStatusLiveData never fires for this call.
        val disposable = pushSettingModel.updateNotificationSwitch(param)?.
                subscribe({onSwitchSuccess(switchUpdateStatus,this,it)},
                        {onSwitchError(switchUpdateStatus,this,it)})
        disposable?.let {
            disposables.add(it)
        }
    }

    private fun onSwitchSuccess(switchUpdateStatus: PushSwitchUpdateStatus,
                         instance:PushSettingViewModel,
                         switchStatusView: SwitchStatusView) {
        LogUtil.debug(logTag, "setNotificationOnOrOff ok")
        switchUpdateStatus.succeeded = true
        // instance is always this view model, passed in from the subscribe lambdas.
        instance.updateStatusLiveData.value=switchUpdateStatus
    }

    private fun onSwitchError(switchUpdateStatus: PushSwitchUpdateStatus,
                              instance:PushSettingViewModel,
                              throwable:Throwable) {
        LogUtil.debugFormatted(
                logTag,
                "--onOrOff-error=%s",
                throwable)
        // The status object still holds the requested state, so observers can revert the toggle
        // when succeeded is false.
        switchUpdateStatus.succeeded = false
        instance.updateStatusLiveData.value=switchUpdateStatus
    }

    fun fetchSwitchStatus(){
        val disposable = pushSettingModel.getSwitchStatus2()
            .subscribe({onSwitchStatusFetched(this,it)},
                {onSwitchStatusError(this,it)})
        disposable?.let {
            this@PushSettingViewModel.disposables.add(it)
        }
    }

    private fun onSwitchStatusFetched(vm:PushSettingViewModel,
                                              switchStatusView: SwitchStatusView?) {
        LogUtil.debugFormatted("dq-push-m", "--getSwitchStatus ok,%s", switchStatusView)
        vm.switchStatusLiveData.value = switchStatusView
    }
    private fun onSwitchStatusError(vm:PushSettingViewModel,
                                            throwable: Throwable?) {
        LogUtil.debugFormatted("dq-push-m", "--getSwitchStatus-throwable:%s", throwable)
        // Null tells observers the fetch failed, so they must handle a null SwitchStatusView.
        vm.switchStatusLiveData.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, a CompositeDisposable disposes anything added later right away, so
        // requests started after clearing are cancelled at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
    /**
     * type, enabled and anchorId are set before the request is sent; succeeded is only set in the
     * result callbacks.
     */
    open class PushSwitchUpdateStatus{
        var type = 0
        var enabled = false
        var anchorId = 0L
        var succeeded = false
    }
}
