/*
 * Fetches the live-stream pull address with one POST to the shared URL under module NIMO_TAF and
 * function "GetPullInfo".
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetPushInfoReq;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 直播拉流地址
 */
public interface LivePullAddressService {

    /**
     * The request type is GetPushInfoReq but the response is GetPullInfoRsp, and the function name
     * here begins with a capital G.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "GetPullInfo")
    @POST("https://wup.live.example")
    Observable<GetPullInfoRsp> getPullInfo(@Body GetPushInfoReq request);
}
