/*
 * Sends voice-room grade requests through the RoomUpgradeService that NS returns. The requests
 * read the grade config for the current user, read the grade info for an owner uid, and upgrade to
 * a chosen grade. Each method puts RepositoryUtil.buildUserId() in the request and returns the
 * service's Observable unchanged. No error hook or scheduler is added, so subscribers handle
 * failures and threads.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.RoomUpgradeService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomReq
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp

import io.reactivex.Observable

class RoomUpgradeModel : BaseModel() {

    fun getGradeConfig(): Observable<GetVoiceRoomGradeConfigRsp> {

        val req = GetVoiceRoomGradeConfigReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
        }

        return NS.get(RoomUpgradeService::class.java)
            .getVoiceRoomGradeConfig(req)
    }

    fun getGradeInfo(lOwnerUid: Long): Observable<GetVoiceRoomGradeInfoRsp> {

        val req = GetVoiceRoomGradeInfoReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
            this.lOwnerUid = lOwnerUid
        }

        return NS.get(RoomUpgradeService::class.java)
            .getVoiceRoomGradeInfo(req)
    }

    fun upgradeRoom(iGrade: Int): Observable<UpgradeVoiceRoomRsp> {

        val req = UpgradeVoiceRoomReq().apply {
            this.tUser = RepositoryUtil.buildUserId()
            // iGrade is sent as given, and no owner uid is set, so the request names only the user
            // and the target grade.
            this.iGrade = iGrade
        }

        return NS.get(RoomUpgradeService::class.java)
            .upgradeVoiceRoom(req)
    }
}
