/*
 * Fetches the one-diamond lottery status and publishes it through lotteryStatus, or null on
 * failure. Subscriptions are released when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.living_room.model.impl.FirstChargeModelImpl
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp
import io.reactivex.disposables.CompositeDisposable

class FirstChargeViewModel : ViewModel() {

    private var disposables = CompositeDisposable()

    val lotteryStatus = MutableLiveData<GetOneDiamondLotteryStatusRsp>()

    val model = FirstChargeModelImpl()

    fun fetchLotteryStatus() {
        val disposable = model.getOneDiamondLotteryStatus2()
                .subscribe({
                    onLotteryStatusLoaded(it)
                }, {
                    onLotteryStatusError(it)
                })
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear() disposes the held subscriptions but, unlike dispose(), leaves the container
        // usable.
        disposables.clear()
        super.onCleared()
    }

    private fun onLotteryStatusLoaded(rsp: GetOneDiamondLotteryStatusRsp) {
        lotteryStatus.value = rsp
    }

    private fun onLotteryStatusError(e: Throwable) {
        // Observers must handle null, which marks a failed fetch.
        lotteryStatus.value = null
    }
}
