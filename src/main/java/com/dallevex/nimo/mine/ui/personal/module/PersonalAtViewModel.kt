/*
 * Loads two kinds of contribution ranking through LivingRankModel and publishes them in LiveData
 * for observers. Each request method builds its request, subscribes at once and writes the outcome
 * into the LiveData fields. A failed request is reported by setting the matching LiveData to null.
 * onCleared disposes the composite disposable when the view model is torn down.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.CurrentRankBean
import com.dallevex.nimo.repository.living_room.bean.RankBean
import com.dallevex.nimo.repository.living_room.model.impl.LivingRankModel
import com.dallevex.nimo.repository.mine.request.RankRequest
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import com.calnorel.wup.nimorank.UserRankInfo

import io.reactivex.disposables.CompositeDisposable

class PersonalAtViewModel : BaseViewModel() {
    val contributeRank = MutableLiveData<RankBean>()
    val currentRank = MutableLiveData<RankBean>()
    private val rankModel = LivingRankModel()
    val personalInfo = MutableLiveData<UserRankInfo>()
    private  var disposables:CompositeDisposable? = CompositeDisposable()
    fun requestContributeRank(anchorId: Long, roomId: Long, gameId: Long) {
        val repuest = RankRequest()
        repuest.setAnchorId(anchorId)
        repuest.setRoomId(roomId)
        repuest.setGameId(gameId)
        // On success the result, which may itself be null, goes to contributeRank; on any error
        // contributeRank is set to null, so observers must treat null as a failed or empty load.
        rankModel.getRank(repuest).subscribeWithCallbacks({ data: RankBean? ->
            contributeRank.setValue(data)
        }, { _: Throwable -> contributeRank.setValue(null) })
    }

    fun requestCurrentContributeRank(anchorId: Long, rankSecondType: Long) {
        val repuest = CurrentLiveRankReq()
        repuest.anchorId = anchorId
        // The current live rank asks for at most 20 entries per request.
        repuest.pageLimit = 20
        // The signed-in user's id is attached, so personalInfo describes the current user's own
        // position in this anchor's ranking.
        repuest.udbUserId = UserMgr.getInstance().getUdbUserId()
        rankModel.getCurrentLiveRank(repuest).subscribeWithCallbacks({ data: CurrentRankBean? ->
            currentRank.setValue(data?.rankBean)
            // A null response clears both values; on error only currentRank is cleared and
            // personalInfo keeps whatever it held before.
            personalInfo.setValue(data?.personalInfo)
        }, { _: Throwable -> currentRank.setValue(null) })
    }

    override fun onCleared() {
        super.onCleared()
        disposables?.dispose()
    }
}
