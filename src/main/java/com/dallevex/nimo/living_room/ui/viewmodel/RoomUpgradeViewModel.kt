/*
 * Loads a voice room's grade configuration and current grade, and requests an upgrade, each
 * through RoomUpgradeModel and BaseViewModel's subscribeWithCallbacks. Each result lands in its
 * own LiveData, with null standing for failure. Grade info and upgrade responses are checked for a
 * nonzero iCode, which shows a toast and publishes null. A successful grade info response also
 * updates the shared room grade held by LivingAudioManager.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.living_room.model.impl.RoomUpgradeModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp

class RoomUpgradeViewModel : BaseViewModel(){

    val gradeConfigLiveData = MutableLiveData<GetVoiceRoomGradeConfigRsp>()

    val gradeInfoLiveData = MutableLiveData<GetVoiceRoomGradeInfoRsp>()

    val upgradeLiveData = MutableLiveData<UpgradeVoiceRoomRsp>()

    private val upgradeModel = RoomUpgradeModel()

    fun requestGradeConfig() {
        subscribeWithCallbacks(upgradeModel.getGradeConfig(), {
            gradeConfigLiveData.setValue(it)
        }, {
            gradeConfigLiveData.setValue(null)
        })
    }

    fun requestGradeInfo() {
        subscribeWithCallbacks(upgradeModel.getGradeInfo(LivingRoomManager.getInstance().anchorId), {
            // A null response matches neither branch, so gradeInfoLiveData keeps its previous
            // value.
            it?.let {
                if (it.iCode != 0) {
                    // The elvis operator binds after the concatenation, so a server message is
                    // shown alone. Only when that message is null is the fallback built: for
                    // example, iCode 5 gives the network_error text followed by " 5".
                    ToastUtil.showShortText3(it.sErrMsg ?: ResourceUtils.getString5(R.string.network_error) + " " + it.iCode)
                    gradeInfoLiveData.setValue(null)
                } else {
                    // Written before the LiveData update, so observers reacting to it already find
                    // the new grade in clubInfo.
                    LivingAudioManager.getInstance().clubInfo.iRoomGrade = it.iCurGrade
                    gradeInfoLiveData.setValue(it)
                }
            }
        }, {
            gradeInfoLiveData.setValue(null)
        })
    }

    fun upgrade(nRoomGrade:Int){
        subscribeWithCallbacks(upgradeModel.upgradeRoom(nRoomGrade), {
            // As with grade info, a null response posts nothing, and upgradeLiveData is left
            // unchanged.
            it?.let {
                if (it.iCode != 0) {
                    ToastUtil.showShortText3(it.sErrMsg ?: ResourceUtils.getString5(R.string.network_error) + " " + it.iCode)
                    upgradeLiveData.setValue(null)
                } else {
                    upgradeLiveData.setValue(it)
                }
            }
        }, {
            upgradeLiveData.setValue(null)
        })
    }

}
