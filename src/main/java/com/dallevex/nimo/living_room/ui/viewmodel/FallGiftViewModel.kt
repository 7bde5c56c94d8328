/*
 * Loads fall-gift start info and award results through IFallGiftModel and publishes them as
 * LiveData, with null meaning the request failed. Every subscription joins one
 * CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.IFallGiftModel
import com.dallevex.nimo.repository.living_room.model.impl.FallGiftModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp
import io.reactivex.disposables.CompositeDisposable

class FallGiftViewModel : ViewModel() {

    private var disposables = CompositeDisposable()
    val startInfo = MutableLiveData<GetFallGiftStartInfoRsp>()
    val awardInfo = MutableLiveData<GetFallGiftAwardRsp>()

    private val model: IFallGiftModel = FallGiftModelImpl()

    fun loadStartInfo(lAnchorId: Long) {
        val loggedIn = UserMgr.getInstance().isLoggedIn
        // Returns without touching startInfo when logged out or when the voice fall gift flag is
        // off, so observers get no value at all.
        if (!loggedIn) return

        val enabled = ABTestManager.getInstance().isVoiceFallGiftEnabled
        if(!enabled) return

        val disposable = model.getFallGiftStartInfo2(lAnchorId)
            .subscribe(
                { rsp -> postStartInfo(rsp) },
                { e -> postStartInfoError(e) }
            )
        // Once onCleared has disposed disposables, anything added later is disposed at once.
        disposables.add(disposable)
    }

    private fun postStartInfo(rsp: GetFallGiftStartInfoRsp) {
        // setValue only works on the main thread, so results must be delivered there.
        startInfo.setValue(rsp)
    }

    private fun postStartInfoError(e: Throwable) {
        LogUtil.e("FallGiftViewModel", e.message)
        startInfo.setValue(null)
    }

    fun loadAward(lAnchorId: Long, iBoxId: Int) {
        val disposable = model.getFallGiftAward2(lAnchorId, iBoxId)
            .subscribe(
                { rsp -> postAward(rsp) },
                { e -> postAwardError(e) }
            )
        disposables.add(disposable)
    }

    private fun postAward(rsp: GetFallGiftAwardRsp) {
        awardInfo.setValue(rsp)
    }

    private fun postAwardError(e: Throwable) {
        // Unlike the start-info path, the error is not logged, and observers see only null.
        awardInfo.setValue(null)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
