/*
 * Two box-gift calls post to one URL under module NIMO_TAF, claiming an award and querying the
 * event, and the @UdbParam function name picks which runs.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetBoxGiftAwardReq;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BoxGiftService {

    /**
     * Function name "getBoxGiftAward" takes a GetBoxGiftAwardReq body and emits
     * GetBoxGiftAwardRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getBoxGiftAward")
    @POST("https://wup.live.example")
    Observable<GetBoxGiftAwardRsp> getBoxGiftAward(@Body GetBoxGiftAwardReq request);

    /**
     * The function name matches the method name "queryBoxGiftEvent", while the types are
     * QueryBoxGiftReq and QueryBoxGiftRsp.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryBoxGiftEvent")
    @POST("https://wup.live.example")
    Observable<QueryBoxGiftRsp> queryBoxGiftEvent(@Body QueryBoxGiftReq request);
}
