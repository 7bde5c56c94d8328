/*
 * Asks the payments service for an activity pop-up for the logged-in user and publishes the
 * response through activityPopWindow. checkActivity builds the request and runs the call on an IO
 * thread. It delivers the result on the main thread to onPopWindowResult. Failures go to
 * onCheckActivityError, which only logs. Each subscription is held in one CompositeDisposable that
 * onCleared disposes, so a call still running when the ViewModel is cleared stops delivering.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.PreChargeService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimoactivity.ActivityPopWindowReq
import com.calnorel.wup.nimoactivity.ActivityPopWindowRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PreChargeViewModel : ViewModel() {

    companion object {
        private const val TAG = "PreChargeViewModel"
    }

    private val disposables = CompositeDisposable()

    var activityPopWindow: MutableLiveData<ActivityPopWindowRsp?> = MutableLiveData()

    /**
     * Returns without a request for a guest user, so activityPopWindow keeps its previous value.
     */
    fun checkActivity() {
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }
        val req = ActivityPopWindowReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        NS.get(PreChargeService::class.java)
            .popWindow(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t -> onPopWindowResult(t) }, {
                e -> onCheckActivityError(e)
            })
            .run { addDisposable(this) }
    }

    private fun onPopWindowResult(rsp: ActivityPopWindowRsp?) {
        this.activityPopWindow.postValue(rsp)
    }

    private fun onCheckActivityError(e: Throwable) {
        LogUtil.d(TAG, "checkActivity fail")
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

}
