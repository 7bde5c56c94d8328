/*
 * Fetches the star level for a user id through DailyTaskModelImpl and publishes the response in
 * starLevelLiveData.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.model.impl.DailyTaskModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.starlevelbase.GetStarLevelRsp
import huya.com.network.api.ErrorCode

class DailyTaskViewModel: BaseViewModel() {
    companion object {
        const val TAG = "DailyTaskViewModel"
    }
    var dailyTaskModel: DailyTaskModelImpl? = DailyTaskModelImpl()
    var starLevelLiveData: MutableLiveData<GetStarLevelRsp>? = MutableLiveData()


    fun loadStarLevel(udbUserId: Long) {
        LogUtil.info(TAG, "DailyTaskViewModel : getStarLevel udbUserId: ${udbUserId}")
        // Both fields are nullable vars. A null model skips the request, and a null LiveData drops
        // the result. runCatching discards any exception from addDisposable.
        dailyTaskModel?.loadStarLevel(udbUserId)?.subscribe({
            starLevelLiveData?.value = it
        },{
            it.printStackTrace()
            val code = ErrorCode.fromThrowable(it)
            LogUtil.info(TAG, "DailyTaskViewModel : getStarLevel error udbUserId: ${udbUserId}, code: $code")
            // Failure logs the derived error code and posts null, so observers must handle null.
            starLevelLiveData?.value = null
        })?.let { runCatching { addDisposable(it) } }
    }
}
