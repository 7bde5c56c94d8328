/*
 * Exposes the room page's requests to the UI as LiveData. Each public method subscribes to the
 * matching model call and posts the response into its own LiveData, or posts null on failure. A
 * failed follow or unfollow also triggers a fresh follow-status query. Every subscription goes
 * into one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.living_room.bean.RemoveRoomMemberPositionRsp
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.FavorRsp
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import io.reactivex.disposables.CompositeDisposable

class LivingAudioRoomPageViewModel : ViewModel() {
    /**
     * Collects every subscription so onCleared can cancel all requests still in flight; a
     * subscription added after disposal is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var modelImpl: LivingAudioRoomPageModelImpl = LivingAudioRoomPageModelImpl()
    /**
     * Each LiveData holds the last response, or null after a failure, so observers must handle
     * null.
     */
    var favorLiveData: MutableLiveData<FavorRsp> = MutableLiveData()
    var disFavorLiveData: MutableLiveData<FavorRsp> = MutableLiveData()
    var isFavouriteLiveData: MutableLiveData<FavorRsp> = MutableLiveData()
    var roomMemberLiveData: MutableLiveData<GetRoomMemberListRsp> = MutableLiveData()
    var removeMemberLiveData: MutableLiveData<RemoveRoomMemberPositionRsp> = MutableLiveData()
    var roomLevelLiveData: MutableLiveData<GetRoomLevelPageRsp> = MutableLiveData()
    var consumeLiveData: MutableLiveData<ConsumeStatisticsRsp> = MutableLiveData()

    fun favor(udbUserId: Long, toRoomId: Long) {
        modelImpl.favor2(udbUserId, toRoomId)?.subscribe({ rep -> favorLiveData?.setValue(rep) },
            { throwable -> favorLiveData?.setValue(null)
                // After a failed follow, the server's current follow status is fetched so
                // isFavouriteLiveData can correct the UI.
                isFavourite(udbUserId, toRoomId)
            })?.let {
            // runCatching swallows anything add throws, so registration can never crash the
            // caller.
            runCatching { disposables.add(it) }
        }
    }

    fun disFavor(udbUserId: Long, toRoomId: Long) {
        modelImpl.disFavor2(udbUserId, toRoomId)?.subscribe({ rep -> disFavorLiveData?.setValue(rep) },
            { throwable -> disFavorLiveData?.setValue(null)
                // Same recovery as favor: re-query the follow status after an unfollow fails.
                isFavourite(udbUserId, toRoomId)
            })?.let {
            runCatching { disposables.add(it) }
        }
    }

    fun isFavourite(udbUserId: Long, toRoomId: Long) {
        modelImpl.isFavourite2(udbUserId, toRoomId)?.subscribe({ rep -> isFavouriteLiveData?.setValue(rep) },
            { throwable -> isFavouriteLiveData?.setValue(null) })?.let {
            runCatching { disposables.add(it) }
        }
    }

    /**
     * Pages are not merged here; each page's response replaces the previous value.
     */
    fun loadRoomMembers(iPage: Int, iPageSize: Int, lOwnerUid: Long) {
        modelImpl.getRoomMemberList2(iPage, iPageSize, lOwnerUid)?.subscribe({ rep -> roomMemberLiveData?.setValue(rep) },
            { throwable -> roomMemberLiveData?.setValue(null) })?.let {
            runCatching { disposables.add(it) }
        }
    }

    fun removeRoomMember(lOwnerUid: Long, lMemberUid: Long, iPosition: Int) {
        modelImpl.removeRoomMember2(lOwnerUid, lMemberUid)?.subscribe(
            { rep -> removeMemberLiveData?.setValue(RemoveRoomMemberPositionRsp(rep, iPosition, lMemberUid)) },
            { throwable -> removeMemberLiveData?.setValue(null) })?.let {
            runCatching { disposables.add(it) }
        }
    }

    fun loadRoomLevel(lAnchorUid: Long) {
        modelImpl.getRoomLevelPage2(lAnchorUid)?.subscribe({ rep -> roomLevelLiveData?.setValue(rep) },
            { throwable -> roomLevelLiveData?.setValue(null) })?.let {
            runCatching { disposables.add(it) }
        }
    }

    fun loadConsumeStatistics(
        roomId: Long,
        delayMillis: Long
    ) {
        // The delay is applied inside the model, so the response is posted delayMillis after it
        // arrives.
        modelImpl.getConsumeStatistics(roomId, delayMillis)
            ?.subscribe({ rsp -> consumeLiveData?.setValue(rsp) },
                { throwable -> consumeLiveData?.setValue(null) })?.let {
                runCatching { disposables.add(it) }
            }
    }

    override fun onCleared() {
        super.onCleared()
        //防止内存泄露
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
