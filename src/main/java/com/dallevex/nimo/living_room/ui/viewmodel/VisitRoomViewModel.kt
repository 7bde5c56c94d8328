/*
 * Queries a room's status for a uid through VisitRoomModelImpl and publishes the CheckRoomStatus
 * from each response to LiveData, or null on error. The subscription's disposable is collected in
 * onSubscribe so that onCleared can cancel a pending query.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.repository.living_room.model.impl.VisitRoomModelImpl
import com.calnorel.wup.checkroombase.CheckRoomStatus
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*
    房间状态查询
 */
class VisitRoomViewModel : ViewModel() {

    private var model: VisitRoomModelImpl

    private val roomStatus: MutableLiveData<CheckRoomStatus>

    private var disposables: CompositeDisposable

    init {
        disposables = CompositeDisposable()
        model = VisitRoomModelImpl()
        roomStatus = MutableLiveData<CheckRoomStatus>()
    }

    fun getRoomStatus(): MutableLiveData<CheckRoomStatus> = roomStatus

    fun loadRoomStatus(uid: Long){
        // No schedulers are applied here, so setting the LiveData value requires the observable
        // from queryRoomStatus to deliver on the main thread.
        model.queryRoomStatus(uid).subscribe(object : Observer<GetCheckRoomStatusRsp>{
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                getRoomStatus().value=null
            }

            override fun onNext(rsp: GetCheckRoomStatusRsp) {
                handleRoomStatus(rsp)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            private fun handleRoomStatus(rsp: GetCheckRoomStatusRsp){
                getRoomStatus().value=rsp.tStatus
            }
        })
    }

    override fun onCleared() {
        // clear cancels pending queries but leaves the composite able to accept new ones.
        disposables.clear()
        super.onCleared()
    }


}
