/*
 * Tracks the boss game state of the current room and counts its left time down locally. Values
 * reach currentGameInfo from a network fetch, a push notice or the ticker itself. An observer
 * registered in init starts the one-second countdown when a value with non-negative left time
 * arrives, and stops it on null or negative time. Each tick republishes a copy with one second
 * less, which feeds back into the same observer, so the countdown ends by itself once the time
 * drops below zero. clearGameInfo and onCleared stop the ticker.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.bossgameservant.BossGameTaskNotice
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeReq
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BossComingViewModel : BaseViewModel() {

    private var countDownSubscription: Disposable? = null

    /**
     * 当前房间的游戏数据
     *
     */
    val currentGameInfo: MutableLiveData<GetBossGameLeftTimeRsp> by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy has no locking, so its first access must happen on one thread. The init block
        // touches it during construction.
        MutableLiveData<GetBossGameLeftTimeRsp>()
    }

    /**
     * 总开关
     *
     * @return true 开启导入 BOSS 大作战
     */
    val isBossComingOpen: Boolean by lazy {
        // The value is read once per view model. The default 1 means the feature is on unless the
        // config holds 0 or less.
        DynamicConfigManager.getInstance().getInt(
            "BOSS_COMING_TOGGLE",
            1
        ) > 0
    }

    /**
     * 倒计时Observable
     */
    private val ticker: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    init {
        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // the view model lives.
        currentGameInfo.observeForever { info ->
            if (info != null && info.iLeftTime >= 0) {
                startCountDown()
            } else {
                stopCountDown()
            }
        }
    }

    /**
     * 启动倒计时
     * 每次倒计时间隔，我们更新一次显示信息
     */
    private fun startCountDown() {
        val subscription = countDownSubscription
        // This guard matters because the observer calls startCountDown on every new value,
        // including the ticker's own updates.
        if (subscription == null || subscription.isDisposed) {
            countDownSubscription = ticker.subscribe {
                // Copying before the decrement makes each published value a new instance. For
                // example, left time 2 becomes 1, then 0, then -1, and at -1 the observer stops
                // the ticker. A null current value publishes null, which also stops it.
                val result = this.currentGameInfo.value?.let { copyGameInfo(it) }?.let {
                    it.apply {
                        iLeftTime -= 1
                    }
                }
                // setValue must run on the main thread, which the ticker's observeOn provides.
                currentGameInfo.setValue(result)
            }
        }
    }

    private fun stopCountDown() {
        countDownSubscription?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * 进入直播间拉取[GetBossGameLeftTimeRsp]
     */
    fun fetchCurrentGameInfo(roomId: Long) {
        val request = GetBossGameLeftTimeReq().apply {
            setTUser(RepositoryUtil.buildUserId())
            setLRoomId(roomId)
        }
        val source = NS.get(LivingRoomServiceNs::class.java).getBossComingInfo(request)
        // A failed fetch publishes null, which stops any running countdown.
        subscribeWithCallbacks(source, {
            currentGameInfo.setValue(it)
            LogUtil.info("BossComingViewModel", "fetchCurrentGameInfo success}")
        }) { err ->
            currentGameInfo.setValue(null)
            LogUtil.info("BossComingViewModel", "error: ${err?.localizedMessage}")
        }
    }

    /**
     * 根据推送数据更新房间的游戏信息
     *
     * @param updater [BossGameTaskNotice]
     */
    fun updateFromNotice(updater: BossGameTaskNotice?) {
        // Only left time, state and room id come from the notice, so code and error message stay
        // at their defaults. A null notice publishes null.
        currentGameInfo.setValue(updater?.let { taskNotice ->
            GetBossGameLeftTimeRsp().apply {
                iLeftTime = taskNotice.iLeftTime
                iState = taskNotice.iState
                lRoomId = taskNotice.lRoomId
            }
        })
    }

    /**
     * 清空当前room会话内的业务数据
     */
    fun clearGameInfo() {
        stopCountDown()
        // The countdown is stopped first, and the null published next is also treated as a stop by
        // the observer.
        currentGameInfo.setValue(null)
    }

    override fun onCleared() {
        // Disposing here stops the ticker from posting to a cleared view model.
        stopCountDown()
        super.onCleared()
    }

    /**
     * Copies the five fields that this view model reads.
     */
    private fun copyGameInfo(origin: GetBossGameLeftTimeRsp): GetBossGameLeftTimeRsp {
        return GetBossGameLeftTimeRsp().apply {
            iCode = origin.iCode
            sErrMsg = origin.sErrMsg
            iLeftTime = origin.iLeftTime
            iState = origin.iState
            lRoomId = origin.lRoomId
        }
    }
}
