/*
 * Loads the family-clump entries for a room, publishes them through LiveData and drives the
 * inherited countdown from them. requestClumpInfo stops any running timer, fetches the list,
 * stores it, then starts the countdown. refreshCountDown works the timer out again later from the
 * stored list. Each tick handed to onCountdownTick is copied into countDown, so observers see both
 * the list and the remaining time.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.repository.living_room.model.impl.FamilyClumpAwardModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp
import io.reactivex.disposables.CompositeDisposable

/**
 * 氏族奖励相关内容
 */
class FamilyClumpAwardViewModel : BaseFloatViewModel() {

    /**
     * Holds the request subscriptions so that onCleared can cancel any that are still in flight.
     */
    private val compositeDisposable: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    private val familyClumpAwardModel: FamilyClumpAwardModel by lazy(LazyThreadSafetyMode.NONE) { FamilyClumpAwardModel() }

    val mFamilyClumpSimpleInfo: MutableLiveData<List<FamilyClumpSimpleInfo>> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<List<FamilyClumpSimpleInfo>>() }

    val countDown: MutableLiveData<Long> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<Long>() }

    /**
     * The room whose clump info was last requested.
     */
    private var roomId = 0L

    /**
     * Overrides the base tick hook so that each value it receives is published to countDown.
     */
    override fun onCountdownTick(time: Long) {
        countDown.value = time
    }

    /**
     * Timers are cancelled first so a countdown from earlier data does not keep ticking while this
     * request is pending. On failure the list becomes null and no timer is restarted.
     */
    fun requestClumpInfo(roomId: Long) {
        cancelTimers()
        this.roomId = roomId
        val disposable =
            familyClumpAwardModel
                .getRoomFamilyClumpInfoList2(roomId)
                .subscribe(
                    { it: GetRoomFamilyClumpInfoListRsp ->
                        LogUtil.e(TAG, "enter room fetch interactive gift Rsp:${it.vInfo.size}")
                        mFamilyClumpSimpleInfo.value = (it.vInfo)
                        startCountDown()
                    },
                    {
                        LogUtil.e(TAG, "fetch interactive gift error Rsp:Throwable ${it?.message}")
                        mFamilyClumpSimpleInfo.value = null
                    })
        compositeDisposable.add(disposable)
    }

    fun refreshCountDown() {
        val value = mFamilyClumpSimpleInfo.value
        // A null or empty list leaves nothing to count, so any running timer is stopped instead of
        // being restarted.
        if (value.isNullOrEmpty()) {
            cancelTimers()
            return
        }

        startCountDown()
    }

    // Starts the timer from the remaining time of the running entries, if any
    private fun startCountDown() {
        val data = mFamilyClumpSimpleInfo.value ?: return
        // Only entries with iState 1 and time left are counted. The last of them in list order
        // sets the timer: running entries with 30 and then 90 start it at 90.
        val running = data.filter { it.iState == 1 && (it.lLeftTimeSec > 0) }
        if (running.isNotEmpty()) {
            val time = running.map { it.lLeftTimeSec }.lastOrNull() ?: return
            startCountdown(time)
        }
    }

    override fun onDelayFinished() {}

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    companion object {
        const val TAG = "FamilyClumpAwardViewModel"
    }
}
