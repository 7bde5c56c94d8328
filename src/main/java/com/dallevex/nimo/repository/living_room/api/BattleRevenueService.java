/*
 * A single call that posts an HttpProxyReq to the "httpProxy" function of module NIMO_TAF and
 * emits an HttpProxyRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BattleRevenueService {
    /**
     * The remote function is the generic "httpProxy", whatever the Java method is named, so
     * getPanelswitch reaches it only through the request's contents.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "httpProxy")
    @POST("https://wup.live.example")
    Observable<HttpProxyRsp> getPanelswitch(@Body HttpProxyReq request);
}
