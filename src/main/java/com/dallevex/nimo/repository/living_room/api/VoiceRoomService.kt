/*
 * Declares a plain HTTP POST endpoint that updates the anchor's room announcement. It uses none of
 * the Wup annotations seen elsewhere in this package.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.nimo.repository.common.bean.BaseRsp
import com.dallevex.nimo.repository.living_room.request.LiveSettingReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface VoiceRoomService {

    /**
     * Retrofit takes this absolute URL in place of any base URL set on the client.
     */
    @POST("https://api.live.example/oversea/app/api/v1/liveRoom/updateAnchorAnnouncement")
    fun updateAnchorAnnouncement(@Body request: LiveSettingReq): Observable<BaseRsp>
}
