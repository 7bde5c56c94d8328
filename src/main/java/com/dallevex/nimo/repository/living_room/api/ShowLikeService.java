/*
 * Sends the favor calls as plain Retrofit POSTs rather than through a servant annotation. Both
 * calls post to the same fixed endpoint, so only the annotations tell them apart. They use the
 * same request and response types as ShowLikeServiceNs.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShowLikeService {

    /**
     * Both methods post to one address, so the functionName in UdbParam, with module "NIMO_TAF",
     * is what separates favorLive from getFavorInfo.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "favorLive")
    @POST("https://wup.service.example")
    Observable<FavorLiveRsp> favorLive(@Body FavorLiveReq req);

    /**
     * Uses the same module and endpoint as favorLive; only the function name and the struct types
     * differ.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getFavorInfo")
    @POST("https://wup.service.example")
    Observable<GetFavorInfoRsp> getFavorInfo(@Body GetFavorInfoReq req);


}
