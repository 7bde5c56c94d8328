package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoReq
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomReq
import com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Grade info, upgrade and grade config all go to the nimoui servant, the same one used by the
 * club, seat and meeting services. Replies are the raw Rsp types, without an NSResponse wrapper.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimoui")
interface RoomUpgradeService {

    /**
     * 获取当前房间等级信息
     */
    @WupFunc("getVoiceRoomGradeInfo")
    fun getVoiceRoomGradeInfo(@Body req: GetVoiceRoomGradeInfoReq): Observable<GetVoiceRoomGradeInfoRsp>

    /**
     * 升级房间
     */
    @WupFunc("upgradeVoiceRoom")
    fun upgradeVoiceRoom(@Body req: UpgradeVoiceRoomReq): Observable<UpgradeVoiceRoomRsp>


    /**
     * 获取房间等级配置
     */
    @WupFunc("getVoiceRoomGradeConfig")
    fun getVoiceRoomGradeConfig(@Body req: GetVoiceRoomGradeConfigReq): Observable<GetVoiceRoomGradeConfigRsp>

}
