/*
 * Holds a list of wish records and, once started, lowers each record's remaining time by one every
 * second on the main thread. startCountDown and stopCountDown manage a single subscription to a
 * shared one-second ticker. onCleared disposes that subscription along with the view model.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.itemtallybase.ItemTallyRecord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AnchorWishViewModel : BaseViewModel() {

    private var countDownSubscription: Disposable? = null

    /**
     * 愿望
     */
    var wishRecords = MutableLiveData<List<ItemTallyRecord>>()

    /**
     * 倒计时Observable
     */
    private val ticker: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 启动倒计时
     * 每次倒计时间隔，我们更新一次显示信息
     */
    fun startCountDown() {
        val subscription = countDownSubscription
        // Only one ticker subscription runs at a time. Repeated starts while it runs are ignored,
        // so the time is never lowered twice per tick.
        if (subscription == null || subscription.isDisposed) {
            countDownSubscription = ticker.subscribe {
                // Each tick publishes a new list of cloned records with iLeftTime lowered by one.
                // A record whose clone is not an ItemTallyRecord stays unchanged. For example, a
                // record at 5 reads 4 after the first tick. Values are not clamped at zero. A null
                // list stays null.
                wishRecords.setValue(wishRecords.value?.map { value ->
                    val cloned = value.clone() as? ItemTallyRecord
                    cloned?.apply {
                        iLeftTime -= 1
                    } ?: value
                }?.toList())
                LogUtil.debug("AnchorWishListContainer", "startCountDownTimer $it")
            }
        }
    }

    fun stopCountDown() {
        countDownSubscription?.let {
            // Disposing leaves the field set. A later startCountDown sees it disposed and
            // subscribes again.
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtil.debug("TAG", "ExpensivePayChatViewModel onCleared: $countDownSubscription")
        countDownSubscription?.dispose()
    }

}
