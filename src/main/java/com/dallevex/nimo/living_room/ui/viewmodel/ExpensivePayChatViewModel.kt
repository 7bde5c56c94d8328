/*
 * Keeps the paid chat records shown in a live room and counts each record's remaining seconds down
 * until it expires. Records come from fetchPayChatList, from push notices in appendPayChatRecord,
 * and are dropped per user in removeRecordsByUid, all through payChatRecords. An observer restarts
 * a one-second ticker on every list change, and each tick publishes a decremented list back, so
 * the two drive each other until the list is empty or onCleared stops the ticker.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.living_room.ui.widget.copyRecord
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.GetPayChatListReq
import com.calnorel.wup.paychat.GetPayChatListRsp
import com.calnorel.wup.paychat.PayChatRecord
import com.calnorel.wup.paychat.PayChatRichTextNotice
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ExpensivePayChatViewModel : BaseViewModel() {

    var payChatRecords = MutableLiveData<MutableList<PayChatRecord>>()
    val payChatLoaded = MutableLiveData<Boolean>()

    private var refreshTimer: Disposable? = null

    /**
     * Each subscription in startTicker starts its own timer, which first fires after one second
     * and is delivered on the main thread, where setValue must run.
     */
    private var ticker: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    init {
        // This has no lifecycle owner, so it also runs for the values that tickCountdown sets.
        payChatRecords.observeForever { startCountdown(it) }
    }

    /**
     * Runs the ticker for the largest time left plus one. For example, times 3 and 5 give
     * startTicker(6). A null or empty list has no maximum, so the running timer is disposed
     * instead.
     */
    private fun startCountdown(records: List<PayChatRecord>?) {
        records?.map {
            it.iTimeLeftS
        }?.maxOrNull()?.also {
            startTicker(it + 1L)
        } ?: refreshTimer?.dispose()
    }

    /**
     * Decrements iTimeLeftS on each copyRecord result and drops records that reach 0. The new list
     * then re-runs startCountdown.
     */
    private fun tickCountdown(it: Long) {
        payChatRecords.setValue(payChatRecords.value?.map {
            it.copyRecord().apply { iTimeLeftS-- }
        }?.filter { it.iTimeLeftS > 0 }?.toMutableList())
    }

    /**
     * Notices with iShowType 1 or a non-positive duration are ignored. The current list is changed
     * in place, so nothing is added while the value is null.
     */
    fun appendPayChatRecord(payChatNotice: PayChatRichTextNotice) {
        if (payChatNotice.iShowType == 1) {
            return
        }

        if (payChatNotice.tOption.iDurationS <= 0) {
            return
        }
        LogUtil.debug("PayChatRichTextNotice", "appendNewPayChatRecord $payChatNotice")

        payChatRecords.setValue(payChatRecords.value?.apply {
            add(buildRecord(payChatNotice))
            // Sorts by higher iType first, then by larger lSendTime, the same order
            // processPayChatList uses.
            sortWith(compareByDescending<PayChatRecord> { it.iType }.thenByDescending { it.lSendTime })
        })
    }

    fun removeRecordsByUid(uid: Long) {
        payChatRecords.setValue(payChatRecords.value?.filter { it.lUid != uid }?.toMutableList())
    }

    private fun buildRecord(payChatNotice: PayChatRichTextNotice): PayChatRecord {
        return PayChatRecord().apply {
            lAnchorId = payChatNotice.lAnchorId
            lUid = payChatNotice.lUid
            sNickName = payChatNotice.sNickName
            sAvatarUrl = payChatNotice.sAvatarUrl
            iType = payChatNotice.tOption.iType
            lSendTime = payChatNotice.lSendTime
            iTimeLeftS = payChatNotice.tOption.iDurationS
            tRichTextItem = payChatNotice.tRichTextItem
            iSource = payChatNotice.iSource
            iRuleType = payChatNotice.iRuleType
            mExtraData = payChatNotice.mExtraData
        }
    }

    /**
     * Loads only for rooms with businessType 1 and a positive id and anchorId. A null room fails
     * the first check.
     */
    fun fetchPayChatList(mRoom: RoomBean?) {
        if (mRoom?.businessType != 1 || (mRoom?.id ?: 0L) <= 0L || (mRoom?.anchorId
                ?: 0L) <= 0L) {
            return
        }
        val req = GetPayChatListReq().apply {
            lAnchorId = mRoom?.anchorId ?: 0L
            tUser = RepositoryUtil.buildUserId()
            iVersion = 1
        }

        NS.get(LivingRoomServiceNs::class.java)
                .getPayChatList(req)
                .flatMap { processPayChatList(it) }
                .subscribeWithCallbacks({
                    // Uses postValue because this callback may run off the main thread. The error
                    // path also clears the options and the list.
                    payChatRecords.postValue(it?.toMutableList())
                }
                        , {
                    PayChatOptionsManager.setOptions(null)
                    payChatRecords.postValue(null)
                    LogUtil.debug("TAG", "Morgan.payChat error :" + it?.message)
                })
    }

    private fun processPayChatList(it: GetPayChatListRsp): ObservableSource<List<PayChatRecord>> {
        PayChatOptionsManager.setOptions(it.vPayChatOption)

        // Keeps the cached option only if the response has one with the same iType and iIsShow 1.
        // Otherwise it takes the entry at index 1, or null if there are fewer than two. For
        // example, cached type 3 against types 1 and 2 switches to type 2.
        var currentOption = if (LivingRoomManager.getInstance().payChatOption != null) {
            it.vPayChatOption.find { option -> option.iType == LivingRoomManager.getInstance().payChatOption?.iType }
        } else {
            null
        }
        if (currentOption?.iIsShow != 1) {//如果本地缓存的选项不可用
            LivingRoomManager.getInstance().payChatOption = it.vPayChatOption.getOrNull(1)
        }

        payChatLoaded.postValue(true)

        it.vPayChatRecord.sortWith(compareByDescending<PayChatRecord> { it.iType }.thenByDescending { it.lSendTime })
        it.vPayChatRecord?.forEach { i ->
            val length =
                    ResourceUtils.getDimensionPixelSize3(if (i.iSource == 1) R.dimen.dp20 else R.dimen.dp14)
            // Images are preloaded only when not cached, at the dp20 size for iSource 1 and dp14
            // otherwise.
            if (!PushRichTextUtil.getInstance().hasCachedImages(i.tRichTextItem.tList)) {
                PushRichTextUtil.getInstance().postTask(CallbackTextEffectTask(i.tRichTextItem.tList, length))
            }

            if (!PushRichTextUtil.getInstance().hasCachedImages(i.tRichTextItem.tTitle)) {
                PushRichTextUtil.getInstance().postTask(CallbackTextEffectTask(i.tRichTextItem.tTitle, length))
            }
        }

        it.apply {
            // Keeps the first iRecordSizeLimit sorted records, so 10 records with a limit of 5
            // keep the top 5. A negative limit makes take throw.
            return Observable.just(this.vPayChatRecord.take(it.iRecordSizeLimit))
        }
    }

    private fun startTicker(ticks: Long) {
        // Disposing the previous subscription first keeps a single countdown running, and
        // take(ticks) ends it after that many seconds.
        if (refreshTimer?.isDisposed == false) {
            refreshTimer?.dispose()
        }
        refreshTimer = ticker.take(ticks).subscribe {
            tickCountdown(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtil.debug("TAG", "ExpensivePayChatViewModel onCleared: $refreshTimer")
        refreshTimer?.dispose()
    }
}
