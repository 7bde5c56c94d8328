/*
 * Loads interactive gift data for a room, keeps the latest accepted copy in giftData and
 * republishes it through interactiveGiftDataRsp, while countDown receives each value passed to the
 * inherited onCountdownTick callback. requestGiftData fetches the data once, and onGiftBroadcast
 * later replaces it from pushed updates; both routes end in refreshGiftState, which publishes the
 * stored data and starts a countdown only for status 1. Publishing null into
 * interactiveGiftDataRsp tells observers to drop the gift, which happens on a nonzero error code,
 * a failed request, or status 3 with no active count left.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.repository.living_room.model.impl.InteractiveGiftModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData
import io.reactivex.disposables.CompositeDisposable

class InteractiveGiftViewModel : BaseFloatViewModel() {
    companion object{
        const val TAG="InteractiveGiftViewModel"
    }
    /**
     * NONE mode skips locking, so these lazy fields assume they are first touched from a single
     * thread.
     */
    private val interactiveGiftModel: InteractiveGiftModel by lazy(LazyThreadSafetyMode.NONE) {
        InteractiveGiftModel()
    }
    private val compositeDisposable: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }
    val interactiveGiftDataRsp: MutableLiveData<InteractiveGiftData> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<InteractiveGiftData>() }

    /**
     * Last accepted gift data; null until a successful fetch or the first broadcast, and it
     * decides whether a broadcast is adopted as-is or filtered by status.
     */
    private var giftData: InteractiveGiftData? = null
    val countDown:MutableLiveData<Long> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<Long>() }
    val isFetchedData:MutableLiveData<Boolean> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<Boolean>() }

    override fun onCountdownTick(remaining: Long) {
        countDown.value = remaining
    }

    fun requestGiftData(pid: Long) {
        cancelTimers()
        countdownSeconds = pid
        val disposable = interactiveGiftModel.getInteractiveGiftData2(countdownSeconds, false)
            .subscribe({
                LogUtil.e(TAG, "enter room fetch interactive gift Rsp:$it")
                // Only error code 0 counts as success and stores, flags and refreshes the data;
                // any other code publishes null without touching giftData.
                if (it.iErrCode==0){
                    interactiveGiftDataRsp.value = it.tData
                    giftData = it.tData
                    isFetchedData.value=true
                    refreshGiftState()
                }else{//移除掉
                    interactiveGiftDataRsp.value = null
                }
            },{
                LogUtil.e(TAG, "fetch interactive gift error Rsp:Throwable ${it.message}")
                interactiveGiftDataRsp.value = null
            })

        // Kept in the composite so onCleared can dispose a request still pending when the
        // ViewModel goes away.
        compositeDisposable.add(disposable)

    }


    override fun onDelayFinished() {

    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun onGiftBroadcast(interactiveGiftData: InteractiveGiftData) {
        val newStatus = interactiveGiftData.iStatus
        LogUtil.e("Bright__", "igBroadcastData:$newStatus")
        // Status 3 with iActiveNum at zero or below clears the published data, but giftData keeps
        // its last value.
        if (newStatus == 3 && interactiveGiftData.iActiveNum <= 0) {
            cancelTimers()
            interactiveGiftDataRsp.value = null
            return
        }else if (giftData==null){
            giftData = interactiveGiftData
            refreshGiftState()
            return
        }
        // Once data exists, only statuses 1 and 2 replace it; any other status, including 3 with
        // active count above zero, is ignored.
        when (newStatus) {
            1    -> {
                cancelTimers()
                giftData = interactiveGiftData
                refreshGiftState()
            }
            2    -> {
                cancelTimers()
                giftData = interactiveGiftData
                refreshGiftState()
            }
        }
    }

    private fun refreshGiftState() {
        interactiveGiftDataRsp.value = giftData
        giftData?.let {
            LogUtil.e(TAG, "reactRsp:${it.iStatus}")
            when (it.iStatus) {
                1 -> {
                    // Countdown length is lLotteryEndTime minus lSeqTime, for example 1060 − 1000
                    // = 60; no other status starts one.
                    startCountdown(it.lLotteryEndTime - it.lSeqTime)
                }
            }
        }
    }

}
