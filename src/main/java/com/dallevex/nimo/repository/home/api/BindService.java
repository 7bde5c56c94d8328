/*
 * Retrofit interface for binding a user's content language and country and for looking up the
 * country from the caller's IP. Each method carries an absolute URL, which Retrofit uses in place
 * of its base URL, and returns an RxJava Observable that sends the request once subscribed.
 */
package com.dallevex.nimo.repository.home.api;

import com.google.gson.JsonObject;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.bean.IPCountryBean;
import com.dallevex.nimo.repository.home.request.ContentLanBindRequest;
import com.calnorel.wup.udbgateway.UpdateCountryCodeReq;
import com.calnorel.wup.udbgateway.UpdateCountryCodeRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BindService  {

    @POST(value = "https://user.live-app.example/oversea/app/api/v1/user/updateContentLan")
    Observable<BaseBean<JsonObject>> bindContentLanguage(@Body ContentLanBindRequest request);

    /**
     * Takes the same request type as bindContentLanguage but posts to a different endpoint.
     */
    @POST(value = "https://user.live-app.example/oversea/app/api/v1/user/nationalBinding")
    Observable<BaseBean<JsonObject>> bindCountryCode(@Body ContentLanBindRequest request);

    /**
     * Unlike the two POSTs above, this parses a plain IPCountryBean rather than a BaseBean
     * wrapper, and it takes no arguments.
     */
    @ModuleParam(moduleName = "QA")
    @GET(value = "https://webapi.live-app.example/geo")
    Observable<IPCountryBean> getCountryByIp();


    /**
     * 绑定到UDB用户中心
     *
     * @param body 绑定参数
     */
    @UdbParam(functionName = "updateCountryCode", serverName = "udbgatewayserveruid")
    @POST(value = "https://udbtaf.live-app.example")
    Observable<UpdateCountryCodeRsp> bindCountryToUDB(@Body UpdateCountryCodeReq body);

}
