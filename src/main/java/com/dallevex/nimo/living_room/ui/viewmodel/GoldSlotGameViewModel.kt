/*
 * Requests a whitelist response for the current user and a fixed set of function IDs, and
 * publishes it on a LiveData that the UI observes; the subscription is kept in a
 * CompositeDisposable so onCleared can cancel it.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.GoldSlotGameServiceNS
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp

import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GoldSlotGameViewModel : ViewModel() {

    // 白名单数据
    @JvmField
    var whiteListLiveData: MutableLiveData<BlackWhiteListRsp> = MutableLiveData()

    // 订阅任务 Disposable
    private val disposables = CompositeDisposable()

    /**
     * 获取白名单
     */
    fun loadWhiteList() {
        // [10030,20009, 10049,10054]
        val functionList = arrayListOf(10030L, 20009L, 10049L, 10054L)
        val req = BlackWhiteListReq()
        req.tUserId = RepositoryUtil.buildUserId()
        req.vFunctionIDs = functionList
        // The request runs on the IO scheduler and delivers on the main thread, as
        // LiveData.setValue requires; on error the stack trace is printed and null is posted, so
        // observers must handle null.
        NS.get(GoldSlotGameServiceNS::class.java).getGoldSlotWhiteList(req)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { r -> run { whiteListLiveData.setValue(r) } },
                { t -> run { t.printStackTrace(); whiteListLiveData.setValue(null) } }
            ).apply { disposables.add(this) }
    }

    /**
     * 清理订阅任务
     */

    override fun onCleared() {
        super.onCleared()
        if (disposables.isDisposed.not()) {
            // Cancels a request still in flight, so its callbacks no longer reach the LiveData.
            disposables.dispose()
        }
    }


}
