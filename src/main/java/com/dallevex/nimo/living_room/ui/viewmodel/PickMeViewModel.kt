/*
 * Drives a PickMe panel through one mutable PickMeUIStatus that is filled in field by field and
 * pushed whole to uiStatusLiveData. getPickMePanel requests the panel and, by iEventState, either
 * starts a per-second countdown (state 1) or schedules hiding after the award's remaining show
 * time (state 2). When the countdown completes it forces state 2 and schedules a short hide; when
 * the hide timer completes it resets the status object and pushes a fresh default one.
 * panelDisposable, countdownDisposable and hideDisposable each hold at most one live job, since
 * each is disposed before being reassigned, and all are also added to compositeDisposable so
 * onCleared stops them.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.living_room.ui.manager.PickMeHelper
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.NimoRspCode
import com.calnorel.wup.nimobase.PickMeAwardInfo
import com.calnorel.wup.nimobase.PickMeGameInfo
import com.calnorel.wup.nimobase.PickMeRestInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * @description  PickMe 模块，界面联动控制
 */
class PickMeViewModel : ViewModel() {

    companion object {
        private const val TAG = "dq-pick-me"
        /**
         * Passed to hidePickMeCountDown, where it is compared against the tick values of a
         * one-second interval.
         */
        private const val HIDE_DELAY = 300L // 在finished后延迟一段时间再隐藏
    }

    private val uiStatusLiveData = MutableLiveData<PickMeUIStatus>()
    private val compositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var panelDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    private var hideDisposable: Disposable? = null

    /**
     * Mutated in place and republished; resetState swaps in a new instance, so the object
     * observers already received is no longer changed afterwards.
     */
    private var uiStatus: PickMeUIStatus? = PickMeUIStatus()
    /**
     * Makes the icon-entry show report fire once per round; cleared by resetState.
     */
    private var gameShown = false

    fun getUiLiveData(): MutableLiveData<PickMeUIStatus> {
        return uiStatusLiveData
    }


    /**
     * Changes state, type and visibility but pushes nothing, so observers see this only with the
     * next pushUiStatus.
     */
    fun updateEventAndType(eventState: Int, eventType: Int) {
        uiStatus?.eventState = eventState
        uiStatus?.eventType = eventType
        updateVisibility(eventState)
    }

    /**
     * Starts a clean round with a fresh status, disposed countdown and hide timers, and the shown
     * flag cleared; panelDisposable is left for getPickMePanel to manage.
     */
    private fun resetState() {
        uiStatus = null
        uiStatus = PickMeUIStatus()

        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable?.dispose()
        }

        if (hideDisposable != null && !hideDisposable!!.isDisposed) {
            hideDisposable?.dispose()
        }


        gameShown = false
    }


    /**
     * isShowResult false resets and pushes the default status immediately, while true keeps the
     * current fields and timers; delay goes to FloatingModel.getPickMePanel2 unchanged.
     */
    fun getPickMePanel(isShowResult: Boolean, delay: Long) {
        if (!isShowResult) {
            resetState()
            pushUiStatus()
        }

        // A still-pending older request is disposed so its response cannot overwrite state written
        // by this one.
        if (panelDisposable != null && !panelDisposable!!.isDisposed) {
            panelDisposable?.dispose()
        }

        uiStatus?.isResultShown = isShowResult
        panelDisposable = FloatingModel
            .getPickMePanel2(delay, Consumer { pickMePanelRsp ->
                LogUtil.debug(TAG, "getPickMePanel= $pickMePanelRsp")
                if (pickMePanelRsp != null) {
                    val iErrCode = pickMePanelRsp.iErrCode
                    if (iErrCode == 0) {
                        val iEventState = pickMePanelRsp.iEventState

                        uiStatus?.eventState = iEventState

                        val tAwardInfo = pickMePanelRsp.tAwardInfo
                        uiStatus?.awardInfo = tAwardInfo
                        // The award title is used only when nonempty, and a nonempty game title in
                        // state 1 replaces it below.
                        if (tAwardInfo != null && !TextUtils.isEmpty(tAwardInfo.sTitle)) {
                            uiStatus?.title = tAwardInfo.sTitle
                        }

                        uiStatus?.restInfo = pickMePanelRsp.tRestInfo

                        updateVisibility(iEventState)


                        val tGameInfo = pickMePanelRsp.tGameInfo

                        uiStatus?.gameInfo = tGameInfo

                        // State 1 starts the countdown from iLeftTimeSec; startCountdown ignores
                        // zero or negative values, so the state then stays as the response set it.
                        if (iEventState == 1) {
                            if (tGameInfo != null) {
                                val iLeftTimeSec = tGameInfo.iLeftTimeSec
                                startCountdown(iLeftTimeSec.toLong())
                                if (!TextUtils.isEmpty(tGameInfo.sTitle)) {
                                    uiStatus?.title = tGameInfo.sTitle
                                }
                                if (!gameShown) {
                                    PickMeHelper.reportIconEntryShow()
                                    gameShown = true
                                }

                                uiStatus?.eventType = tGameInfo.iEventType
                            }
                        }

                        // State 2 hides after the award's lRestShowTimeSec; with no award info
                        // nothing is scheduled and the panel keeps its current timers.
                        if (iEventState == 2) {
                            if (uiStatus?.awardInfo != null) {
                                uiStatus?.eventType = tAwardInfo?.iEventType ?: 0
                                val iLeftTimeSec2 = uiStatus?.awardInfo?.lRestShowTimeSec ?: 0L
                                LogUtil.debug(TAG, "hide iLeftTimeSec2= $iLeftTimeSec2")
                                hidePickMeCountDown(iLeftTimeSec2)

                            }
                        }
                    } else if (iErrCode == NimoRspCode.PICKME_NOT_FOUND.getCode()) {
                        uiStatus?.isVisible = true
                    }
                }

                // Runs for every response, including null responses and other error codes, so
                // observers always receive the status as left above.
                pushUiStatus()
            }, Consumer { throwable -> LogUtil.debug(TAG, "getPickMePanel= $throwable") })

        compositeDisposable?.add(panelDisposable!!)
    }

    fun updateVisibility(eventState: Int) {
        // Visible only outside states 1 and 2, for example state 0 or 3 gives true and state 1
        // gives false.
        uiStatus?.isVisible = eventState != 1 && eventState != 2
    }

    /**
     * b is the length in seconds. Any running countdown and pending hide are cancelled first, so
     * the previous round's timer cannot hide the new one.
     */
    fun startCountdown(b: Long){
        LogUtil.debug(TAG, "startCountdown=$b")

        if(b<=0) return

        countdownDisposable?.dispose()
        hideDisposable?.dispose()

        // Starts at the full length, for example b = 10 gives 10000.
        this.uiStatus?.remainingMs = b * 1000
        this.uiStatus?.eventState = 1 // 重置 状态为 进行中

        pushUiStatus()

        countdownDisposable = subscribeCountdown(b, object : DisposableObserver<Long>() {
            override fun onNext(aLong: Long) {
                onTick(aLong)
            }

            private fun onTick(aLong: Long) {
                // Tick n (counting from 0) gives (b − n)·1000 − 1000, so with b = 10 the first
                // tick shows 9000 and the last tick (n = 9) shows 0.
                uiStatus?.remainingMs = (b * 1000 - aLong * 1000) - 1000
                pushUiStatus()
            }

            override fun onError(e: Throwable) {}

            // Called after b ticks; forces zero time and state 2, pushes that, then starts the
            // short hide.
            override fun onComplete() {

                uiStatus?.remainingMs = 0L
                uiStatus?.eventState = 2 // 强制结束标志

                // 结束后延迟隐藏
                pushUiStatus()

                hidePickMeCountDown(HIDE_DELAY)
            }
        })

        compositeDisposable?.add(countdownDisposable!!)
    }

    private fun subscribeCountdown(pid: Long, countdownObserver: DisposableObserver<Long>): Disposable {
        // Emits 0, 1, 2 and so on once per second, with the first value after one second; take
        // stops after pid values and completes, observed on the main thread where LiveData
        // setValue is allowed.
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
            .take(pid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(countdownObserver)
    }


    fun scheduleHide() {
        hidePickMeCountDown(HIDE_DELAY)
    }

    /**
     * @param delay 多少秒显示延迟
     */
    private fun hidePickMeCountDown(delay: Long) {
        // Visibility is cleared immediately but not pushed; observers see a change only when the
        // timer completes and pushes a reset status.
        hideDisposable?.dispose()
        uiStatus?.isVisible = false

        // takeUntil completes on the tick equal to delay, which is delay + 1 seconds away, for
        // example delay 3 completes on the fourth tick about 4 s later; the reset status it then
        // pushes is visible by default.
        hideDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil { it == delay }
            .doOnComplete {
                resetState()
                pushUiStatus()
            }
            .subscribe()

        compositeDisposable?.add(hideDisposable!!)
    }

    // 更新多个状态时，可以一次性修改完字段，再 push 这个状态
    private fun pushUiStatus() {
        // Pushes the same object reference each time, so observers read whatever the fields hold
        // at that moment.
        uiStatusLiveData.value = uiStatus
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable?.dispose()
    }

    /**
     * Holds everything the panel view reads; defaults are state 0, visible, no result shown, type
     * 0 and zero remaining time.
     */
    class PickMeUIStatus
    // 状态更新后的事件参数
    {
        var eventState: Int = 0
        var awardInfo: PickMeAwardInfo? = null
        var gameInfo: PickMeGameInfo? = null
        var restInfo: PickMeRestInfo? = null

        var isVisible = true
        var isResultShown = false

        var eventType: Int = 0
        var remainingMs: Long = 0L

        var title: String? = null

        // True for any event type other than 1, including the default 0.
        fun isNotEventType(): Boolean {
            return eventType != 1
        }

        override fun toString(): String {
            return "PickMeUIStatus{" +
                    ", gameInfo=" + gameInfo +
                    '}'
        }
    }
}
