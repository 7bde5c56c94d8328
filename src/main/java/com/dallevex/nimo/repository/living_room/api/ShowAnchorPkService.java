/*
 * PK calls post to the shared URL under module NIMO_TAF, getting a fan list and a summary, each
 * chosen by its @UdbParam function name.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.PKFanListReq;
import com.calnorel.wup.nimobase.PKFanListRsp;
import com.calnorel.wup.nimobase.PKSummaryReq;
import com.calnorel.wup.nimobase.PKSummaryRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowAnchorPkService {

    /**
     * Function name "getPKFanList" takes a PKFanListReq body and emits PKFanListRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getPKFanList")
    @POST("https://wup.live.example")
    Observable<PKFanListRsp> getPKFanList(@Body PKFanListReq request);

    /**
     * Function name "getPKSummary" takes a PKSummaryReq body and emits PKSummaryRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getPKSummary")
    @POST("https://wup.live.example")
    Observable<PKSummaryRsp> getPKSummary(@Body PKSummaryReq pkSummaryReq);
}
