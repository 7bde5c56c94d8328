/*
 * Declares one Retrofit call, getCheckinInfo, which posts a GetCheckinInfoReq to the shared URL
 * under module NIMO_TAF and returns an Observable of GetCheckinInfoRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetCheckinInfoReq;
import com.calnorel.wup.nimobase.GetCheckinInfoRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface YearDoorService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getCheckinInfo")
    @POST("https://wup.streamhost.example")
    Observable<GetCheckinInfoRsp> getCheckinInfo(@Body GetCheckinInfoReq param);
}
