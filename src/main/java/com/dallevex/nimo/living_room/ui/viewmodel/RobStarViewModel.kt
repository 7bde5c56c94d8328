/*
 * Loads an anchor's weekly gift info and the rob-gift panel from WeekStarServiceNs, and exposes
 * each response as LiveData, or null on error. Every call runs on the io scheduler and delivers on
 * the main thread. Each subscription goes into a CompositeDisposable that onCleared disposes. A
 * separate status starts at defaultStatus, is reset before each panel load, and is then set by a
 * panel response or by updateStatus.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.WeekStarServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp
import com.calnorel.wup.weekrank.AnchorWeekGiftRankReq
import com.calnorel.wup.weekrank.RobGiftPanelRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RobStarViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    val anchorGiftInfo = MutableLiveData<AnchorGiftInfoRsp?>()

    val robGiftPanel = MutableLiveData<RobGiftPanelRsp?>()

    val defaultStatus = -99

    val status = MutableLiveData<Int>(defaultStatus)

    /**
     * Always sends isShow as 1, unlike loadRobGiftPanel, which takes it as a parameter.
     */
    fun loadAnchorGiftInfo(anchorId: Long) {
        val req = AnchorWeekGiftRankReq().apply {
            this.anchorId = anchorId
            this.isShow = 1
            userId = RepositoryUtil.buildUserId()
        }
        val d = NS.get(WeekStarServiceNs::class.java).anchorGiftInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> onAnchorGiftInfo(rsp) }, { e -> onAnchorGiftInfoError(e) })
        disposables.add(d)
    }

    private fun onAnchorGiftInfo(rsp: AnchorGiftInfoRsp?) {
        anchorGiftInfo.setValue(rsp)
    }

    private fun onAnchorGiftInfoError(e: Throwable) {
        anchorGiftInfo.setValue(null)
    }

    fun loadRobGiftPanel(anchorId: Long, isShow: Boolean) {
        resetStatus()
        val req = AnchorWeekGiftRankReq().apply {
            this.anchorId = anchorId
            this.isShow = if (isShow) 1 else 0
            userId = RepositoryUtil.buildUserId()
        }
        val d = NS.get(WeekStarServiceNs::class.java).robGiftInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> onRobGiftPanel(rsp) }, { e -> onRobGiftPanelError(e) })
        disposables.add(d)
    }

    private fun onRobGiftPanel(rsp: RobGiftPanelRsp?) {
        robGiftPanel.setValue(rsp)
        // Only a panel status of 0 is copied here, so any other status stays at defaultStatus
        // until updateStatus runs.
        if (rsp != null && rsp.status == 0) {
            status.postValue(0)
        }
    }

    private fun onRobGiftPanelError(e: Throwable) {
        robGiftPanel.setValue(null)
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun updateStatus(robGiftPanelRsp: RobGiftPanelRsp) {
        // Only update when the status changed
        val panelStatus = robGiftPanelRsp.status
        val s = status.value
        // Example: with status at -99, a panel status of 3 posts 3, and a second call with 3 posts
        // nothing. postValue is queued, so two quick calls can both read the old value.
        if (s == null || panelStatus != s)
            status.postValue(robGiftPanelRsp.status)
    }

    fun resetStatus(){
        status.setValue(defaultStatus)
    }

}
