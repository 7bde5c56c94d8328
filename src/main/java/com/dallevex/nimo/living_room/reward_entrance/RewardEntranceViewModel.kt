/*
 * Keeps the living room's list of reward entrances, at most one per activity type, and fills it
 * from several server queries: box gift, interactive gift, family clump award and anchor
 * lotteries. Each fetch method passes a good response through RewardEntranceFactory into
 * addRewardEntrance. A failed or empty response goes to removeRewardEntrancesOfType for that type
 * instead. Both list updates then start or stop a one-second timer that counts down each entry's
 * leftTimeSecond while the list is non-empty. Results reach the UI through LiveData fields, and
 * onCleared stops the timer.
 */
package com.dallevex.nimo.living_room.reward_entrance

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.living_room.ui.manager.InteractiveGiftHandler
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.api.BoxGiftServiceNs
import com.dallevex.nimo.repository.living_room.api.FamilyClumpAwardServiceNs
import com.dallevex.nimo.repository.living_room.api.InteractiveGiftServiceNs
import com.dallevex.nimo.repository.living_room.model.impl.FortuneBagModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.boxgift.BoxGiftDetailInfo
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataReq
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq
import com.calnorel.wup.nimobase.GetBoxGiftAwardReq
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp
import com.calnorel.wup.nimobase.QueryBoxGiftReq
import com.dallevex.nimo.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RewardEntranceViewModel : BaseViewModel() {

    /**
     * Holds the timer subscription; stopPolling disposes it but keeps the reference, so
     * startPolling checks isDisposed rather than null alone.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Starts as an empty list so the value?-chains in the update methods run on first use; the
     * lazy initializer takes no lock.
     */
    val rewardEntranceList: MutableLiveData<MutableList<RewardEntranceWrapper>> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<MutableList<RewardEntranceWrapper>>().apply {
            value = arrayListOf()
        }
    }

    /**
     * Set to true or false only from a returned interactive gift response; a thrown error leaves
     * it unchanged.
     */
    val fetchedData: MutableLiveData<Boolean> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<Boolean>()
    }

    private val mFortuneBagModel = FortuneBagModelImpl()

    /**
     * Cold interval: nothing ticks until startPolling subscribes, and each tick is delivered on
     * the main thread where the list is rewritten.
     */
    private val pollingTimer: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Merges one entry into the list by activityType, keeps the list sorted by that type, drops
     * inactive entries, and publishes a new list each call.
     */
    fun addRewardEntrance(rewardEntrance: RewardEntranceWrapper) {
        rewardEntranceList.apply {
            value = value?.apply {
                // A type not yet present is appended as the given object itself; an existing type
                // keeps its old object here, and the map below merges the new data into it.
                if (firstOrNull { it.activityType == rewardEntrance.activityType } == null) {
                    add(rewardEntrance)
                }
                // Sorting by type fixes display order, e.g. existing types [4, 1] plus a new 3
                // become [1, 3, 4].
                sortBy { it.activityType }
            }?.map {
                if (it.activityType == rewardEntrance.activityType) {
                    it.copy().updateFrom(rewardEntrance).apply {
                        // 状态开启，且有红点需要播放动效
                        playLoadingAnimation = activityType == 4 && status == 4 && redPointNumber > 0
                    }
                } else {
                    it
                }
            }?.filter { it.isActive() }?.toMutableList()
        }

        LogUtil.debug("RewardEntranceContainer", "RewardEntrance appendNewRewardEntrance: $rewardEntrance")

        // 当有有效入口时，才开始轮询
        val size = rewardEntranceList.value?.size ?: 0
        // Every add or remove re-evaluates the timer, so it runs only while at least one active
        // entry remains.
        if (size > 0) {
            startPolling()
        } else {
            stopPolling()
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    /**
     * Removing a type that is not present leaves the contents unchanged but still posts a new list
     * and re-evaluates the timer.
     */
    fun removeRewardEntrancesOfType(type: Int) {
        rewardEntranceList.value = rewardEntranceList.value?.filter { it.activityType != type }?.toMutableList()
        // 当有有效入口时，才开始轮询
        val size = rewardEntranceList.value?.size ?: 0
        if (size > 0) {
            startPolling()
        } else {
            stopPolling()
        }
    }

    /**
     * Resets the list and the last claim result together.
     */
    fun clearRewardEntrances() {
        rewardEntranceList.value = arrayListOf()
        boxGiftAwardResult.value = null
    }

    // 宝箱礼物
    fun fetchBoxGiftEvent(roomId: Long) {
        // Type 3 is the box gift entry: a null, non-zero-code or failed response removes it.
        val queryBoxGiftReq = QueryBoxGiftReq()
        queryBoxGiftReq.setTUserId(RepositoryUtil.buildUserId())
        queryBoxGiftReq.setLRoomId(roomId)
        val call = NS.get(BoxGiftServiceNs::class.java).queryBoxGiftEvent(queryBoxGiftReq).map(HttpResultFunc())
        subscribeWithCallbacks(call, {
            LogUtil.e("BoxGiftViewModel", "queryBoxGiftEvent:" + it?.iCode)
            if (it == null || it.iCode != 0) {
                removeRewardEntrancesOfType(3)
                // When the event query fails but auto push is on, the room history is still
                // fetched so boxGiftDetailInfo gets set.
                if (LivingAutoPushManager.isAutoPushEnabled()) {
                    fetchBoxGiftRoomHistory(roomId)
                }
                return@subscribeWithCallbacks
            }
            addRewardEntrance(RewardEntranceFactory.fromBoxGiftRsp(it))
            // A successful response fetches history only when iStatus is 4 and auto push is
            // enabled.
            if ( it.iStatus == 4 && LivingAutoPushManager.isAutoPushEnabled()) {
                fetchBoxGiftRoomHistory(roomId)
            }
        }, {
            LogUtil.e("BoxGiftViewModel", "queryBoxGiftEvent:Throwable")
            removeRewardEntrancesOfType(3)
        })
    }

    /**
     * Receives each claim response, or null on error.
     */
    var boxGiftAwardResult: MutableLiveData<GetBoxGiftAwardRsp> = SingleLiveEvent()
    val boxGiftDetailInfo = MutableLiveData<BoxGiftDetailInfo>()

    /**
     * 拉取宝箱礼物历史数据在直播间
     */
    private fun fetchBoxGiftRoomHistory(roomId: Long) {
        val req = GetBoxGiftRoomHistoryDataReq(RepositoryUtil.buildUserId(), roomId, 0)
        // Unlike the other calls this one is not mapped through HttpResultFunc, so the raw
        // response reaches the callback.
        val call = NS.get(BoxGiftServiceNs::class.java).getBoxGiftRoomHistoryData(req)
        subscribeWithCallbacks(call, {
            // Only the first detail record is published; an empty or missing list publishes null.
            if (it?.vDetailInfo != null && it.vDetailInfo.size > 0) {
                // 宝箱礼物领取信息。
                boxGiftDetailInfo.value = it.vDetailInfo[0]
            } else {
                boxGiftDetailInfo.value = null
            }
            // Both the success and the error path reset the box gift time to 0.
            LivingAutoPushManager.updateBoxGiftTime(0)
        }, {
            boxGiftDetailInfo.value = null
            LivingAutoPushManager.updateBoxGiftTime(0)
            it?.printStackTrace()
        })
    }

    /**
     * 宝箱礼物
     */
    fun claimBoxGiftAward() {
        val getBoxGiftAwardReq = GetBoxGiftAwardReq()
        // Uses the room id held by LivingRoomManager, not a caller-supplied one.
        getBoxGiftAwardReq.setLRoomId(LivingRoomManager.getInstance().roomId)
        getBoxGiftAwardReq.setTUserId(RepositoryUtil.buildUserId())
        val call = NS.get(BoxGiftServiceNs::class.java).getBoxGiftAward(getBoxGiftAwardReq).map(HttpResultFunc())
        subscribeWithCallbacks(call, {
            boxGiftAwardResult.value = it
            if (it != null) {
                LogUtil.e("BoxGiftViewModel", "reactRsp:" + it.iCode)
                // On code 0 or 1602 the box gift event is queried again, so the type 3 entry
                // reflects the claim; any other code only publishes the response.
                if (it.iCode == 0
                    || it.iCode == 1602
                ) {
                    fetchBoxGiftEvent(LivingRoomManager.getInstance().roomId)
                }
            }
        }, {
            boxGiftAwardResult.value = null
            LogUtil.e("BoxGiftViewModel", "getBoxGiftAward error:" + it?.localizedMessage)
        })
    }

    // 互动礼物

    fun fetchInteractiveGift(
        roomId: Long,
        isAfresh: Boolean
    ) {
        val getInteractiveGiftDataReq = GetInteractiveGiftDataReq()
        getInteractiveGiftDataReq.setTUserId(RepositoryUtil.buildUserId())
        getInteractiveGiftDataReq.setLRoomId(roomId)
        // isAfresh true sends request source type 1, otherwise 0.
        val reqSourceFlag = if (isAfresh) {
            1
        } else {
            0
        }
        getInteractiveGiftDataReq.setIReqSourceType(reqSourceFlag)
        val fetchInteractiveGiftCall = NS.get(InteractiveGiftServiceNs::class.java).getInteractiveGiftData(getInteractiveGiftDataReq).map(HttpResultFunc())
        subscribeWithCallbacks(fetchInteractiveGiftCall, {
            LogUtil.e("InteractiveGiftViewModel", "enter room fetch interactive gift Rsp:" + it)
            // A non-zero iErrCode or missing tData counts as no data and removes the type 4 entry.
            if (it == null || it.iErrCode != 0 || it.tData == null) {
                fetchedData.value = false
                removeRewardEntrancesOfType(4)
            } else {
                fetchedData.value = true
                addRewardEntrance(RewardEntranceFactory.fromInteractiveGiftRsp(it))
            }
        }, {
            LogUtil.e("InteractiveGiftViewModel", "fetch interactive gift error Rsp:Throwable " + it?.message)
            removeRewardEntrancesOfType(4)
        })
    }

    fun tryShowInteractiveGift() {
        val wrapper = rewardEntranceList.value?.firstOrNull { it.activityType == 4 }

        // Posts only when a type 4 entry exists and its status is 2 or 3, or status 4 with
        // redPointNumber of at least 2; e.g. status 4 with one red point returns here.
        if (wrapper == null || wrapper.status != 2 && wrapper.status != 3 && (wrapper.status != 4 || wrapper.redPointNumber <= 1)) {
            return
        }
        InteractiveGiftHandler.postInteractiveGiftUrl()
    }

    fun fetchFamilyClumpAward(
        roomId: Long
    ) {
        val getFamilyClumpReq = GetRoomFamilyClumpInfoListReq()
        getFamilyClumpReq.setTUserId(RepositoryUtil.buildUserId())
        getFamilyClumpReq.setLRoomId(roomId)
        // Queries clump type 2; the result feeds the type 5 entry.
        getFamilyClumpReq.setIClumpType(2)
        val fetchInteractiveGiftCall = NS.get(FamilyClumpAwardServiceNs::class.java).getRoomFamilyClumpInfoList(getFamilyClumpReq).map(HttpResultFunc())
        subscribeWithCallbacks(fetchInteractiveGiftCall, {
            // A null response or a null or empty vInfo removes type 5; otherwise the whole list
            // goes to fromClumpList.
            if (it == null || it?.vInfo == null || it?.vInfo?.isEmpty()!!) {
                removeRewardEntrancesOfType(5)
                return@subscribeWithCallbacks
            }
            LogUtil.e("FamilyClumpAwardViewModel", "enter room fetch interactive gift Rsp:" + it?.vInfo?.size!!)
            addRewardEntrance(RewardEntranceFactory.fromClumpList(it.vInfo))
        }, {
            removeRewardEntrancesOfType(5)
            LogUtil.e("FamilyClumpAwardViewModel", "fetch interactive gift error Rsp:Throwable " + it?.message)
        })
    }

    fun fetchAnchorLotteryList(
        roomId: Long,
        streamId: Long
    ) {
        val mAnchorLotteryCall = mFortuneBagModel.getAnchorLotteryList2(roomId, streamId)
        subscribeWithCallbacks(mAnchorLotteryCall, {
            if (it != null && it.iCode == 0) {
                // Only the first lottery of each list is shown. lotteryList maps to type 1 and
                // activityLotteryList to type 2, and each is removed on its own when its list is
                // empty.
                if (it.lotteryList != null && it.lotteryList.size > 0) {
                    addRewardEntrance(RewardEntranceFactory.fromLottery(it.lotteryList[0]))
                } else {
                    removeRewardEntrancesOfType(1)
                }

                if (it.activityLotteryList != null && it.activityLotteryList.size > 0) {
                    addRewardEntrance(RewardEntranceFactory.fromLottery(it.activityLotteryList[0]))
                } else {
                    removeRewardEntrancesOfType(2)
                }
            } else {
                // A null response or non-zero iCode removes both lottery types, the same as a
                // thrown error.
                removeRewardEntrancesOfType(2)
                removeRewardEntrancesOfType(1)
            }
        }, {

            LogUtil.e("InteractiveGiftViewModel", "fetch getAnchorLotteryList error Rsp:Throwable " + it?.message)
            removeRewardEntrancesOfType(2)
            removeRewardEntrancesOfType(1)
        })
    }

    /**
     * Subscribes only when no live subscription exists, so repeated calls from add and remove
     * never stack timers.
     */
    private fun startPolling() {
        if (null == refreshDisposable || refreshDisposable!!.isDisposed) {
            refreshDisposable = pollingTimer.subscribe {
                // Each tick copies every entry with leftTimeSecond one lower and publishes a new
                // list, e.g. 10 becomes 9 after one second.
                rewardEntranceList.value = rewardEntranceList.value?.map {
                    it.copy().apply {
                        leftTimeSecond -= 1
                    }
                }?.toMutableList()
            }
        }
    }

    private fun stopPolling() {
        // Disposing an already-disposed subscription is skipped; the reference stays so the next
        // startPolling sees it as disposed.
        if (null != refreshDisposable && !refreshDisposable!!.isDisposed) {
            refreshDisposable!!.dispose()
        }
    }
}
