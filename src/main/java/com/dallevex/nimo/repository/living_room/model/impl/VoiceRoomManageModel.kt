/*
 * Sends a voice room's new title to VoiceManagerServiceTaf and returns its Observable, with no
 * error hook or scheduler attached.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.VoiceManagerServiceTaf
import com.calnorel.wup.nimo_buss.VoiceRoomTitleCofigReq
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp

import io.reactivex.Observable

class VoiceRoomManageModel : BaseModel() {

    fun updateRoomTitle(roomId: Long, title: String?): Observable<VoiceRoomTitleConfigRsp> {
        val req = VoiceRoomTitleCofigReq().apply {
            this.roomId = roomId
            // A null title is sent as an empty string, so newTitle is never null.
            this.newTitle = title ?: ""
            this.baseParam = createBaseParam()
        }

        return NS.get(VoiceManagerServiceTaf::class.java)
            .updateVoiceRoomTitle(req)
    }

}
