/*
 * Retrofit call that posts a GetRoomAudienceListReq to the shared gateway and returns the show
 * room's audience list as a GetRoomAudienceListRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetRoomAudienceListReq;
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivingShowTopService {
    /**
     * The function name GetShowRoomAudienceList starts with a capital letter, unlike most others
     * here. It is spelled exactly as in LivingShowTopServiceNs.
     */
    @POST("https://gateway.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetShowRoomAudienceList")
    Observable<GetRoomAudienceListRsp> getShowRoomAudienceList(@Body GetRoomAudienceListReq getRoomAudienceListReq);
}
