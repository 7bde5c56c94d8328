/*
 * Loads the logged-in user's coupon list and exposes it as LiveData. loadCouponList builds an
 * encoded request, runs it on the IO scheduler and delivers the result on the main thread. It then
 * posts the payload to couponList, while failures are only logged. Every subscription goes into
 * one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.entity.common.BaseBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.CouponService
import com.dallevex.nimo.repository.payments.bean.CouponListBean
import com.dallevex.nimo.repository.payments.request.CouponListRequest
import com.dallevex.nimo.utils.LogUtil
import huya.com.network.manager.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CouponViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField
    var couponList = MutableLiveData<CouponListBean>()

    fun loadCouponList() {
        // Logged-out callers get no request and no LiveData update, so observers keep the last
        // value.
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }
        val request = CouponListRequest()
        request.businessId = "1002"
        // The service receives the request's key type and its encoded body as two separate
        // arguments.
        val ob = RetrofitManager.get(CouponService::class.java).getCouponList(request.getKeyType(), request.encode())
        val disposable = ob.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.onCouponListLoaded(it)
            }, {
                this.onCouponListError(it)
            })
        addDisposable(disposable)
    }

    private fun onCouponListLoaded(resp: BaseBean<CouponListBean>?) {
        // A null response or one without data posts null, so observers must handle an empty value.
        couponList.postValue(resp?.data)
    }

    private fun onCouponListError(e: Throwable) {
        LogUtil.d("CouponViewModel", "getCouponList fail:" + e.message)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so no callback posts into a cleared
        // ViewModel; the composite accepts no new subscriptions after this.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
