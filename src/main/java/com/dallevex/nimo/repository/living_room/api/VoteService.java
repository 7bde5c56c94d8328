/*
 * Fetches vote data with a Retrofit POST to the shared endpoint under module "NIMO_TAF".
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VoteService {

    /**
     * The function name "getVoteData" in UdbParam selects the call, and the struct types are the
     * same as in VoteServiceNs.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getVoteData")
    @POST("https://wup.service.example")
    Observable<GetVoteDataRsp> getVoteData(@Body GetVoteDataReq req);

}
