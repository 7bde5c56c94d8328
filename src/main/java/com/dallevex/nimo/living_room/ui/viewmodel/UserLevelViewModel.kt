/*
 * Keeps the viewer's level page info for a streamer in LiveData. fetchCurrentUserLevel loads it
 * through the user-level service. updateUserLevel overwrites the experience and level fields of
 * the held object from an experience-add request and publishes it again.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.api.UserLevelService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp
import com.calnorel.wup.userlevelservant.UserLevelPageInfo
import com.calnorel.wup.userlevelservant.UserLevetExpAddReq

import kotlin.LazyThreadSafetyMode

class UserLevelViewModel : BaseViewModel() {

    /**
     * Created on first access, without locking.
     */
    val currentLevelInfo: MutableLiveData<UserLevelPageInfo> by lazy(mode = LazyThreadSafetyMode.NONE) {
        MutableLiveData<UserLevelPageInfo>()
    }

    fun fetchCurrentUserLevel(streamerId:Long) {
        val req = GetUserLevelPageBylUidReq()
        req.tUserId = RepositoryUtil.buildUserId()
        req.lUid = streamerId
        subscribeWithCallbacks<GetUserLevelPageRsp>(NS.get(UserLevelService::class.java).getCurrentUserLevel(req)
                , { rp -> currentLevelInfo.value = rp?.tLevelPageInfo }, {
            LogUtil.debug("UserLevelViewModel", "error: ${it?.localizedMessage}")
        })
    }

    fun updateUserLevel( addReq:UserLevetExpAddReq){
        // Mutates the held object in place, then sets it again so observers are notified even
        // though the reference is unchanged; with no value yet, null is set again.
        var data = currentLevelInfo
        var levelData = currentLevelInfo.value
        if(levelData != null ){
            levelData.lExp = addReq.tLevelPageInfo.lExp
            levelData.lExpLowerLimit = addReq.tLevelPageInfo.lExpLowerLimit
            levelData.lNextLevelExpLimit = addReq.tLevelPageInfo.lNextLevelExpLimit
            levelData.iLevel = addReq.tLevelPageInfo.iLevel
        }
        data.value = levelData
    }
}
