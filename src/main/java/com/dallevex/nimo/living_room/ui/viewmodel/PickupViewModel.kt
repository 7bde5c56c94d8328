/*
 * Holds a room's pickup pairing state as LiveData and reads and changes it through
 * VoicePickupService. Each request is built in an apply block, runs on the io scheduler and
 * delivers its response on the main thread, where the LiveData values are written with setValue.
 * Room state comes from loadPairingRoomInfo or from pushed PairingRoomInfo. The control methods
 * read pairingStatus to decide what to send, and reset leaves pairingStatus as it was.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.VoicePickupService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.pairingv2servant.ControlPairingProgressReq
import com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq
import com.calnorel.wup.pairingv2servant.GetPairingRoomInfoReq
import com.calnorel.wup.pairingv2servant.PairingRoomInfo
import com.calnorel.wup.pairingv2servant.PickUpReq
import com.calnorel.wup.pairingv2servant.PublishPairingResultsReq
import com.calnorel.wup.pairingv2servant.UserPairingInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PickupViewModel : BaseViewModel() {

    companion object {
        const val TAG = "PickupViewModel"
    }

    // Whether the pickup switch is shown (iShowSwitch)
    val pairingActive = MutableLiveData(false)

    // Anchor switch for pickup control
    val pickupSwitch = MutableLiveData(false)

    // Current pick up status
    val pairingStatus = MutableLiveData(0)

    // Pairing info of the users in this room, keyed by uid
    val userPairingInfo = MutableLiveData<Map<Long, UserPairingInfo>?>()

    val busy = MutableLiveData<Boolean>(false)

    // Current user's pick up in this room
    val pickedUid = MutableLiveData(-1L)

    /**
     * Fetches the anchor's whole pairing state. On a zero iCode it overwrites the switch, status,
     * user map, visibility and the current user's pick in one pass.
     */
    fun loadPairingRoomInfo(lAnchorUid: Long) {
        GetPairingRoomInfoReq().apply {
            this.lAnchorUid = lAnchorUid
            tUser = RepositoryUtil.buildUserId()
            NS.get(VoicePickupService::class.java).getPairingRoomInfo(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCallbacks({
                    LogUtil.debug(TAG, "getPairingRoomInfo rsp: " + it)
                    // A null response or a non-zero iCode only logs, so every LiveData keeps its
                    // previous value.
                    if (it != null && (it.iCode == 0)) {
                        pickupSwitch.setValue(it.tInfo?.iSwitch == 1)
                        pairingStatus.setValue(it.tInfo?.iStatus)
                        userPairingInfo.setValue(it.tInfo?.mUserInfo)
                        pairingActive.setValue(it.iShowSwitch == 1)
                        // The pick is looked up in the user map under the logged-in user's id. If
                        // tInfo, the map or that entry is missing, it falls back to -1, the same
                        // value reset uses.
                        pickedUid.setValue(it.tInfo?.mUserInfo?.get(UserMgr.getInstance().udbUserId)?.lPickedUid ?: -1L)
                    } else {
                        LogUtil.e(TAG, "getPairingRoomInfo error. code:${it?.iCode} msg:${it?.sErrMsg}")
                    }
                }, {
                    // On a transport error the switch, user map and visibility are cleared, but
                    // pairingStatus and pickedUid keep their last values.
                    LogUtil.e(TAG, "getPairingRoomInfo error: ${it?.localizedMessage}")
                    pickupSwitch.setValue(false)
                    userPairingInfo.setValue(null)
                    pairingActive.setValue(false)
                })
        }
    }

    // Applies a newly received pairing room info
    fun onPairingRoomInfoReceived(pairingRoomInfo: PairingRoomInfo) {
        // Uses setValue directly, so the push must be delivered on the main thread. It never
        // touches pairingActive and only ever clears pickedUid: any status other than 2 sets it to
        // -1, and status 2 keeps the current pick.
        LogUtil.debug(TAG, "receive new info: $pairingRoomInfo")
        pickupSwitch.setValue(pairingRoomInfo.iSwitch == 1)
        pairingStatus.setValue(pairingRoomInfo.iStatus)
        userPairingInfo.setValue(pairingRoomInfo.mUserInfo)
        if (pairingRoomInfo.iStatus != 2) {
            pickedUid.setValue(-1)
        }
    }

    //iSwitch  1：点击开关打开匹配，0：点击开关关闭匹配
    fun controlPairingSwitch2(lAnchorUid: Long, iSwitch: Int) {
        // The shown switch follows the iSwitch echoed in the response, not the value that was
        // sent, and a toast reports which way it went. Failures only log and leave pickupSwitch
        // unchanged.
        ControlPairingSwitchReq().apply {
            this.iSwitch = iSwitch
            this.lAnchorUid = lAnchorUid
            tUser = RepositoryUtil.buildUserId()

            NS.get(VoicePickupService::class.java).controlPairingSwitch(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCallbacks({
                    LogUtil.e(TAG, "controlPairingSwitch success: $it")
                    if (it != null && (it.iCode == 0)) {
                        pickupSwitch.setValue(it.iSwitch == 1)
                        if (it.iSwitch == 1) {
                            ToastUtil.showShortResource2(R.string.voiceroom_pickup_opened)
                        } else {
                            ToastUtil.showShortResource2(R.string.voiceroom_pickup_closed)
                        }
                    } else {
                        LogUtil.e(TAG, "controlPairingSwitch error. code:${it?.iCode} msg:${it?.sErrMsg}")
                    }
                }, {
                    LogUtil.e(TAG, "controlPairingSwitch error: ${it?.localizedMessage}")
                })
        }
    }

    fun controlPairingProgress2(lAnchorUid: Long, accepted: Boolean? = false) {
        ControlPairingProgressReq().apply {
            // The option depends on the current pairing status
            this.iOption = when (pairingStatus.value) {
                0 -> 1
                1 -> 1
                2 -> if (accepted == true) 2 else 3
                3 -> 4
                else -> 1
            }
            this.lAnchorUid = lAnchorUid
            tUser = RepositoryUtil.buildUserId()

            NS.get(VoicePickupService::class.java).controlPairingProgress(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCallbacks({
                    LogUtil.e(TAG, "controlPairingProgress success: $it")
                    if (it != null && (it.iCode == 0)) {
                        // Only a successful response with a status other than 2 clears the pick;
                        // status 2 leaves pickedUid as it was.
                        if(it.iStatus != 2){
                            pickedUid.setValue(-1L)
                        }
                    } else {
                        LogUtil.e(TAG, "controlPairingProgress error. code:${it?.iCode} msg:${it?.sErrMsg}")
                    }
                }, {
                    LogUtil.e(TAG, "controlPairingProgress error: ${it?.localizedMessage}")
                })
        }
    }

    fun pickUpPair2(lAnchorUid: Long, lPickedUid: Long) {
        PickUpReq().apply {
            this.lPickedUid = lPickedUid
            this.lAnchorUid = lAnchorUid
            tUser = RepositoryUtil.buildUserId()
            NS.get(VoicePickupService::class.java).pickUpPair(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCallbacks({
                    LogUtil.e(TAG, "pickUpPair success: $it")
                    if (it != null && (it.iCode == 0)) {
                        // The pick is stored only after the server answers with iCode 0, so a
                        // rejected pick never shows up in pickedUid.
                        pickedUid.setValue(lPickedUid)
                    } else {
                        LogUtil.e(TAG, "pickUpPair error. code:${it?.iCode} msg:${it?.sErrMsg}")
                    }
                }, {
                    LogUtil.e(TAG, "pickUpPair error: $it")
                })
        }
    }

    /**
     * The response is only logged, and no LiveData changes on success or on error.
     */
    fun publishPairingResults2(lAnchorUid: Long, lUid: Long) {
        PublishPairingResultsReq().apply {
            this.lUid = lUid
            this.lAnchorUid = lAnchorUid
            tUser = RepositoryUtil.buildUserId()
            NS.get(VoicePickupService::class.java).publishPairingResults(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithCallbacks({
                    LogUtil.e(TAG, "publishPairingResults success: $it")
                }, {
                    LogUtil.e(TAG, "publishPairingResults error: $it")
                })
        }
    }

    /**
     * pairingStatus is not reset, so a later controlPairingProgress2 still maps from the old
     * status.
     */
    fun reset() {
        pickupSwitch.setValue(false)
        userPairingInfo.setValue(null)
        pairingActive.setValue(false)
        pickedUid.setValue(-1)
    }
}
