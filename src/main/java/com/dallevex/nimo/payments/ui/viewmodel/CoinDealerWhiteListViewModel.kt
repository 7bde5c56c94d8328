/*
 * Requests the coin-dealer white list for the logged-in user and publishes the response through
 * whiteListLiveData. fetchCoinDealerWhiteList builds a request with a single function ID, runs the
 * call on the IO scheduler and receives the result on the main thread. Each subscription is kept
 * in a CompositeDisposable that onCleared clears. Errors are only logged, so observers get no
 * update when a request fails.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.WhiteListService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlin.jvm.JvmField

class CoinDealerWhiteListViewModel: ViewModel() {
    @JvmField
    var whiteListLiveData = MutableLiveData<BlackWhiteListRsp>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun fetchCoinDealerWhiteList() {
        // For a logged-out user no request is sent and the LiveData is not updated.
        if (!UserMgr.getInstance().isLogin) {
            return
        }
        val functionIDs = ArrayList<Long>().apply {
            add(10028L)
        }
        val req = BlackWhiteListReq().apply {
            tUserId = RepositoryUtil.buildUserId()
            vFunctionIDs = functionIDs
        }
        // Each call adds a new subscription without cancelling earlier ones, so repeated calls can
        // run side by side.
        addDisposable(NS.get(WhiteListService::class.java).getCoinDealerWhiteList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BlackWhiteListRsp?> {
                    override fun accept(blackWhiteListRsp: BlackWhiteListRsp?) {
                        if (blackWhiteListRsp != null) {
                            LogUtil.e("CoinDealerWhiteListViewModel", "BlackWhiteListRsp not null")
                        }
                        // This posts even a null response, so observers must handle null.
                        whiteListLiveData.postValue(blackWhiteListRsp)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        LogUtil.e("CoinDealerWhiteListViewModel", "getCoinDealerWhiteList error: " + throwable.message)
                    }
                }))
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes any request still in flight, so no result arrives after the ViewModel
        // is gone.
        disposables.clear()
    }

    private fun addDisposable(disposables: Disposable) {
        this.disposables.add(disposables)
    }

}
