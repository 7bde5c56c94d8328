/*
 * Loads a director show list and handles follow requests for the UI. loadDirectorShow subscribes
 * to the model, filters the response by live status and publishes it, while each follow method
 * returns a new LiveData that receives the FollowResult from a callback. All subscriptions share
 * one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.repository.living_room.model.LiveHouseModel
import com.dallevex.nimo.repository.living_room.model.impl.LiveHouseModelImpl
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

import io.reactivex.disposables.CompositeDisposable

class LiveHouseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    private val model: LiveHouseModel = LiveHouseModelImpl()

    private val directorShowLiveData = MutableLiveData<LiveHouseDirectorShowRsp>()

    /**
     * Exposes the mutable LiveData itself, so callers can also write to it.
     */
    fun getDirectorShowLiveData() = directorShowLiveData

    fun loadDirectorShow(ownerUid: Long) {
        model.getLiveHouseDirectorShow(ownerUid)
            .subscribe(::onDirectorShowLoaded, ::onDirectorShowError)
            .apply { disposables.add(this) }
    }

    private fun onDirectorShowLoaded(rsp: LiveHouseDirectorShowRsp) {
        // Builds a new item list: the backup show comes first, only when its status is 1, then
        // each vShowItem entry whose status is 1 or 2, in original order; for example, a backup
        // with status 0 and items with status 1, 3, 2 yields just those two items.
        val list = arrayListOf<LiveHouseShowItemInfo>()
        rsp.tBackupShow?.run {
            if (iLiveStatus == 1) {
                list.add(this)
            }
        }

        rsp.vShowItem?.run {
            for (item in this) {
                if (item.iLiveStatus == 1 || item.iLiveStatus == 2) {
                    list.add(item)
                }
            }
        }
        // The response's item list is replaced in place, so observers get only the filtered items,
        // and a null vShowItem becomes an empty list.
        rsp.vShowItem = list
        directorShowLiveData.setValue(rsp)
    }

    private fun onDirectorShowError(throwable: Throwable) {
        // 失败时忽略
    }


    fun followLiveRoom(ownerUid: Long, roomId: Long): LiveData<FollowResult> {
        // Each call makes its own LiveData, so results of separate calls never mix.
        val liveData = MutableLiveData<FollowResult>()
        disposables.add(
            LivingRoomUtil.followAnchorWithReport(ownerUid, roomId,
                LivingRoomUtil.ContentType.LIVE,
                LivingRoomManager.getInstance().getNormalizedRoomSource()) {
                postFollowResult(liveData, it)
            })
        return liveData
    }

    private fun postFollowResult(
        followResultLiveData: MutableLiveData<FollowResult>,
        followResult: FollowResult,
    ) {
        followResultLiveData.setValue(followResult)
    }

    fun followLiveRoomByUid(ownerUid: Long): LiveData<FollowResult> {
        val liveData = MutableLiveData<FollowResult>()
        disposables.add(
            LivingRoomUtil.unfollowAnchorWithReport(ownerUid,
                LivingRoomUtil.ContentType.LIVE,
                LivingRoomManager.getInstance().getNormalizedRoomSource()) {
                postFollowResultByUid(liveData, it)
            })
        return liveData
    }

    private fun postFollowResultByUid(
        followResultLiveData: MutableLiveData<FollowResult>,
        followResult: FollowResult,
    ) {
        followResultLiveData.setValue(followResult)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
