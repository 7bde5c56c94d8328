/*
 * Fetches the decoration info list with one POST to the shared URL, routed by module NIMO_TAF and
 * function "getDecorationInfoList".
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DecorationInfoService {
    /**
     * The result is an RxJava Observable, so the request is sent only when it is subscribed to.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getDecorationInfoList")
    @POST("https://wup.live.example")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq request);
}
