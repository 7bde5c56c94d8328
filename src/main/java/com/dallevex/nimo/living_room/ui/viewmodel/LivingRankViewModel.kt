/*
 * Loads the living room's rank panels and publishes each one through its own MutableLiveData: star
 * rank, voice chat rank, contribution rank, current live rank and the viewer's own rank entry.
 * Each loader builds its request from the caller's arguments or from the anchor, room and user
 * held by LivingRoomManager and UserMgr, then publishes the result. On failure it publishes null,
 * so observers can tell a failed load from data. updateCurrentRank takes an already received
 * CurrentLiveRankResp instead of fetching one. Star rank subscriptions are kept in this class's
 * CompositeDisposable, while the other loaders go through the base class's subscribeWithCallbacks.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.NimoRankService
import com.dallevex.nimo.repository.living_room.bean.CurrentRankBean
import com.dallevex.nimo.repository.living_room.bean.RankBean
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse
import com.dallevex.nimo.repository.living_room.model.ILivingStarModel
import com.dallevex.nimo.repository.living_room.model.impl.LivingRankModel
import com.dallevex.nimo.repository.living_room.model.impl.LivingStarRankImpl
import com.dallevex.nimo.repository.mine.request.RankRequest
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import com.calnorel.wup.nimorank.CurrentLiveRankRsp
import com.calnorel.wup.nimorank.UserRankInfo
import com.calnorel.wup.nimorank.VoiceRankInfo
import com.calnorel.wup.nimorank.VoiceRankReq

import io.reactivex.disposables.CompositeDisposable

class LivingRankViewModel : BaseViewModel() {
    // LiveData for reactive UI
    val starRankData = MutableLiveData<StarRankListResponse.DataBean>()
    val voiceRankInfo = MutableLiveData<VoiceRankInfo>()
    val contributeRank = MutableLiveData<RankBean>()
    val currentRank = MutableLiveData<RankBean>()
    val personalRankInfo = MutableLiveData<UserRankInfo>()

    // Models
    private val rankModel = LivingRankModel()
    private val starRankModel: ILivingStarModel = LivingStarRankImpl()

    // RxJava disposables
    private val disposables = CompositeDisposable()

    /**
     * Update the current rank; when the response has no personal info,
     * look up the current user in the rank list
     */
    fun updateCurrentRank(currentLiveRankRsp: CurrentLiveRankRsp){
        val bean = CurrentRankBean()
        rankModel.fillCurrentRank(bean,currentLiveRankRsp)
        currentRank.postValue(bean.rankBean)

        // With no personalInfo in the response, the viewer's entry is looked up by udbUserId in
        // the ranks list. If the viewer is not ranked, personalRankInfo keeps whatever value it
        // held before.
        if(currentLiveRankRsp.personalInfo == null) {
            val personalInfo = currentLiveRankRsp.ranks.find { it.udbUserId == UserMgr.getInstance().getUdbUserId() }
            if (personalInfo != null) personalRankInfo.postValue(personalInfo) else return
        } else {
            personalRankInfo.postValue(currentLiveRankRsp.personalInfo)
        }
    }

    /**
     * Load current contribute rank using Wup
     */
    fun loadCurrentContributeRank() {
        val req = CurrentLiveRankReq()
        req.anchorId = LivingRoomManager.getInstance().getAnchorId()
        // Asks for at most 20 entries, for the anchor of the current room, on behalf of the
        // signed-in user.
        req.pageLimit = 20
        req.udbUserId = UserMgr.getInstance().getUdbUserId()
        
        subscribeWithCallbacks(
            rankModel.getCurrentLiveRank(req),
            onNext = { rankBean ->
                currentRank.setValue(rankBean?.rankBean)
                personalRankInfo.setValue(rankBean?.personalInfo)
            },
            onError = {
                currentRank.setValue(null)
            }
        )
    }

    /**
     * Load contribute rank, retrying up to 3 times
     */
    fun loadContributeRank() {
        val request = RankRequest().apply {
            setAnchorId(LivingRoomManager.getInstance().getAnchorId())
            setRoomId(LivingRoomManager.getInstance().getRoomId())
            setGameId(LivingRoomManager.getInstance().getSessionId())
        }
        
        // retry(3) resubscribes after up to three errors, which allows four attempts in all.
        // onError runs only if the fourth attempt also fails.
        val observable = rankModel.getRank(request).retry(3)
        
        subscribeWithCallbacks(
            observable,
            onNext = { rankBean ->
                contributeRank.setValue(rankBean)
            },
            onError = {
                contributeRank.setValue(null)
            }
        )
    }

    /**
     * Load star rank list
     */
    fun loadStarRank(streamerId: Long, roomId: Int) {
        val disposable = starRankModel.getStarRankList(streamerId, roomId)
            .subscribe(
                { response -> onStarRankLoaded(response) },
                { throwable -> onStarRankFailed(throwable) }
            )
        
        // Tracked here so that onCleared can cancel a star rank request that is still pending.
        disposables.add(disposable)
    }
    
    private fun onStarRankLoaded(response: StarRankListResponse?) {
        // Success needs a non-null response, code 200 and non-null data. Anything else publishes
        // null, the same as a thrown error in onStarRankFailed.
        if (response != null && response.code == 200 && response.data != null) {
            starRankData.setValue(response.data)
            LogUtil.log("LivingStarRankViewModel", "rkoval getStarRank result")
        } else {
            LogUtil.log("LivingStarRankViewModel", "rkoval getStarRank error")
            starRankData.setValue(null)
        }
    }
    
    private fun onStarRankFailed(throwable: Throwable) {
        starRankData.setValue(null)
    }

    /**
     * Load voice chat rank using Wup
     */
    fun loadVoiceRank(anchorId: Long) {
        val req = VoiceRankReq()
        req.user = RequestParamsHelper.getUserIdentity()
        req.anchorId = anchorId
        // Requests the first page (pageId 0) of up to 10 entries for the given anchor.
        req.pageId = 0
        req.pageLimit = 10
        req.rankType = 0
        req.rankTimeType = 1
        
        subscribeWithCallbacks(
            NS.get(NimoRankService::class.java).voiceRankPanel(req),
            onNext = { rsp ->
                voiceRankInfo.setValue(rsp?.personalInfo)
            },
            onError = {
                voiceRankInfo.setValue(null)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes only the star rank subscriptions held in this class. After dispose, anything
        // added to the same CompositeDisposable is disposed at once.
        disposables.dispose()
    }
}
