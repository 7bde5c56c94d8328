package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminReq
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminRsp
import com.calnorel.wup.nimo_buss.VoiceRoomTitleCofigReq
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Same voice room admin area as VoiceManagerService, but on the nimojavaui servant. These two
 * calls cannot move into that interface without also changing their servant.
 */
@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface VoiceManagerServiceTaf {

    /**
     * 更新房间标题
     */
    @WupFunc("updateVoiceRoomTitle")
    fun updateVoiceRoomTitle(@Body req: VoiceRoomTitleCofigReq): Observable<VoiceRoomTitleConfigRsp>

    /**
     * 房间公告设置
     */
    @WupFunc("announcementSettingByAdmin")
    fun announcementSettingByAdmin(@Body req: AnnouncementSettingByAdminReq): Observable<AnnouncementSettingByAdminRsp>

}
