/*
 * Fetches the real-time gift rank for a user id and publishes it as a GiftRankBean in
 * giftRankLiveData.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.repository.living_room.model.impl.RealTimeModelImpl
import com.dallevex.nimo.utils.LogUtil
import huya.com.network.api.ErrorCode

class RealTimeViewModel: BaseViewModel() {
    companion object {
        const val TAG = "RealTimeViewModel"
    }
    var realTimeModel: RealTimeModelImpl? = RealTimeModelImpl()
    var giftRankLiveData: MutableLiveData<GiftRankBean>? = MutableLiveData()

    fun loadGiftRealTimeRank(udbUserId: Long) {
        LogUtil.info(TAG, "RealTimeViewModel : giftRealTimeRankMessage udbUserId: ${udbUserId}")
        // Same shape as DailyTaskViewModel.loadStarLevel: a null model or a null LiveData silently
        // skips its step, and runCatching discards any exception from addDisposable.
        realTimeModel?.getGiftRealTimeRank(udbUserId)?.subscribe({
            // The raw response is not posted directly; a new GiftRankBean is filled from it by
            // setDataFromRsp.
            val bean = GiftRankBean()
            bean.setDataFromRsp(it)
            giftRankLiveData?.value = bean
        },{
            it.printStackTrace()
            val code = ErrorCode.fromThrowable(it)
            LogUtil.info(TAG, "RealTimeViewModel : giftRealTimeRankMessage error udbUserId: ${udbUserId}, code: $code")
            // Failure logs the error code and posts null instead of a bean.
            giftRankLiveData?.value = null
        })?.let { runCatching { addDisposable(it) } }
    }
}
