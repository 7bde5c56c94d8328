/*
 * Declares task-related calls. Two calls are plain Retrofit POSTs that send the same
 * ReJoinRequest. The third posts an HttpProxyReq to the shared endpoint under module "NIMO_TAF",
 * the same function that TaskServiceNs exposes through the servant annotations.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.living_room.bean.ActivityTaskRsp;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * task service api
 */

public interface TaskService {

    /**
     * Returns a Completable, so the caller sees only success or an error and no response body is
     * read.
     */
    @POST("https://follow.service.example/oversea/app/api/v1/chip/requestIsNeedRenewWindow")
    Completable getReJoin(@Body ReJoinRequest req);

    /**
     * Sends the same ReJoinRequest as getReJoin but reads an ActivityTaskRsp.
     */
    @POST("https://follow.service.example/oversea/app/api/v1/chip/isExchange")
    Observable<ActivityTaskRsp> isExchange(@Body ReJoinRequest req);

    /**
     * The Java name receiveFrame differs from the function name "httpProxy" in UdbParam, which is
     * the value that selects the call at the shared endpoint.
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "httpProxy")
    @POST("https://wup.service.example")
    Observable<HttpProxyRsp> receiveFrame(@Body HttpProxyReq req);

}
