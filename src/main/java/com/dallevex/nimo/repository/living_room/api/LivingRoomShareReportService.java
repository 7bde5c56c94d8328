/*
 * Retrofit form of the share report: one POST of a ReportShareReq to a fixed gateway URL, answered
 * with a TafNoReturnRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.ReportShareReq;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * With the RxJava adapter, Retrofit sends the POST only when the returned Observable is
 * subscribed, once per subscription.
 */
public interface LivingRoomShareReportService {

    /**
     * LivingShowTopService posts to the same URL with the same NIMO_TAF module; only the UdbParam
     * function name, reportShare here, sets this call apart.
     */
    @POST("https://gateway.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "reportShare")
    Observable<TafNoReturnRsp> reportShare(@Body ReportShareReq req);
}
