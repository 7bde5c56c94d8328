/*
 * Fetches a game promotion for a pid and lets the user accept its reward, publishing both
 * responses through LiveData. fetchPromoteInfo sends nothing unless the gambling A/B switch is on,
 * and acceptPromote sends nothing for a null reward. After a successful accept, the cached
 * promoteInfo is marked in place and posted again, and rewardType keeps the accepted reward's
 * type. Failures post null to the matching LiveData.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.repository.living_room.api.GamePromoteServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteReq
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoReq
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp
import com.calnorel.wup.gamepromoteservant.PromoteInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GamblingViewModel : ViewModel() {

    /**
     * Stays -1 until an accept response arrives. It is then set from the reward whether or not the
     * response succeeded.
     */
    var rewardType = -1

    var promoteInfo = MutableLiveData<GetGamePromoteInfoRsp?>()

    var acceptResult = MutableLiveData<AcceptGamePromoteRsp?>()

    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * When the A/B switch is off, promoteInfo is never set, so observers receive nothing at all,
     * not even null.
     */
    fun fetchPromoteInfo(lPid: Long) {
        if (ABTestManager.getInstance().isGamblingActivityEnabled) {
            val request = GetGamePromoteInfoReq()
            request.tUserId = RepositoryUtil.buildUserId()
            request.lPid = lPid

            val disposable = NS.get(GamePromoteServiceNs::class.java).getGamePromoteInfo(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onPromoteInfoLoaded(it)
                    }, {
                        onPromoteInfoError(it)
                    })

            disposables?.add(disposable)
        }
    }

    private fun onPromoteInfoLoaded(rsp: GetGamePromoteInfoRsp) {
        promoteInfo.value = rsp
    }

    private fun onPromoteInfoError(e: Throwable) {
        promoteInfo.value = null
    }

    /**
     * tReward is sent with the request and is also handed to the success callback, which takes the
     * reward type from it.
     */
    fun acceptPromote(lPid: Long, tReward: PromoteInfo?) {
        if (tReward != null) {
            val request = AcceptGamePromoteReq()
            request.tUserId = RepositoryUtil.buildUserId()
            request.lPid = lPid
            request.tReward = tReward
            val disposable = NS.get(GamePromoteServiceNs::class.java).acceptGamePromote(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onPromoteAccepted(tReward, it)
                    }, {
                        onAcceptError(it)
                    })

            disposables?.add(disposable)
        }
    }

    private fun onPromoteAccepted(info: PromoteInfo, rsp: AcceptGamePromoteRsp) {
        rewardType = info.iRewardType // 保存奖励类型
        acceptResult.value = rsp

        // Only a successful response (iCode 0) with a promotion already loaded updates
        // promoteInfo. The object is changed and posted again so observers read its status afresh.
        if (rsp.iCode == 0 && promoteInfo.value != null) {
            val newRsp = promoteInfo.value!!
            newRsp.iRewardStatus = 2 // 强制设置为已经领取
            promoteInfo.value = newRsp
        }
    }

    private fun onAcceptError(e: Throwable) {
        // A null value is how observers tell a failed accept from a received response.
        acceptResult.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any request still in flight, so no callback sets LiveData after the
        // ViewModel is cleared.
        if (disposables != null && disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }
}
