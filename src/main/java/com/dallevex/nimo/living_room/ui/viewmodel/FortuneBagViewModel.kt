/*
 * Loads an anchor's lottery list and keeps the countdowns of the first regular lottery and the
 * first activity lottery ticking once a second. fetchLotteryList stores the response and restarts
 * a one-second ticker. Each tick lowers both countdowns in place and posts the same object again
 * so observers redraw. A failed fetch clears the LiveData and stops the ticker, and onCleared
 * releases both the request subscriptions and the ticker.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.living_room.model.impl.FortuneBagModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FortuneBagViewModel : ViewModel() {

    private val compositeDisposable: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    /**
     * Kept apart from compositeDisposable so the ticker can be stopped and restarted without
     * touching pending requests.
     */
    private var countDownDisposable: Disposable? = null

    val anchorLotteryListRsp: MutableLiveData<GetAnchorLotteryListRsp> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<GetAnchorLotteryListRsp>() }

    /**
     * This is a cold interval: each subscribe starts its own timer from zero. It emits on the main
     * thread, so LiveData can be set directly from onTick.
     */
    private var ticker: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private val iFortuneBagModel = FortuneBagModelImpl()

    /**
     * True only when the response succeeded (iCode 0) and the first entry of either list still has
     * a positive countdown. Later entries are never checked.
     */
    private fun hasActiveCountDown(): Boolean {
        val value = anchorLotteryListRsp.value

        if (value != null && value.iCode == 0) {
            if (value.lotteryList != null && value.lotteryList.size > 0 && value.lotteryList[0].lotteryCountDown > 0) {
                return true
            }

            if (value.activityLotteryList != null && value.activityLotteryList.size > 0 && value.activityLotteryList[0].countdown > 0) {
                return true
            }
        }

        return false
    }

    private fun startCountDown() {
        if (!hasActiveCountDown()) {
            // Nothing to count down and a ticker is still running
            if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
                return
            }
        }

        // The previous ticker is disposed before subscribing, so two tickers never lower the same
        // countdown.
        stopCountDown()
        countDownDisposable = ticker.subscribe { onTick(it) }
    }

    private fun onTick(l: Long) {
        val data = anchorLotteryListRsp
        val value = anchorLotteryListRsp.value
        if (value != null && value.iCode == 0) {
            if (value.lotteryList != null && value.lotteryList.size > 0 && value.lotteryList[0].lotteryCountDown > 0) {
                // Drops by 1000 on each one-second tick, so 5000 becomes 4000. Once the value is
                // no longer positive the check stops lowering it.
                value.lotteryList[0].lotteryCountDown -= 1000
            }

            if (value.activityLotteryList != null && value.activityLotteryList.size > 0 && value.activityLotteryList[0].countdown > 0) {
                value.activityLotteryList[0].countdown -= 1000
            }
        }

        // The fields were changed in place, so observers only see the new countdown because the
        // same object is posted again.
        data.value = value
    }

    fun fetchLotteryList(roomId: Long, anchorId: Long) {
        val disposable = iFortuneBagModel.getAnchorLotteryList2(roomId, anchorId)
                .subscribe({
                    onLotteryListLoaded(it)
                }, {
                    onLotteryListError(it)
                })
        compositeDisposable.add(disposable)
    }

    private fun onLotteryListLoaded(rsp: GetAnchorLotteryListRsp) {
        anchorLotteryListRsp.value = rsp

        startCountDown()
    }

    private fun onLotteryListError(e: Throwable) {
        LogUtil.e("jdoe", "error: " + e.message)
        anchorLotteryListRsp.value = null

        stopCountDown()
    }

    private fun stopCountDown() {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable?.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        stopCountDown()
    }
}
