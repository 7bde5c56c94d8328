/*
 * Declares one Retrofit POST to Google's app ad-conversion endpoint, sending the deviceId argument
 * as the X-Forwarded-For header, the map as query parameters, and parsing the reply as
 * GoogleS2sData.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GoogleS2SService {

    @ModuleParam
    @POST("https://www.googleadservices.com/pagead/conversion/app/1.0")
    Observable<GoogleS2sData> queryCampaignId(@Header("X-Forwarded-For") String deviceId, @QueryMap Map<String, String> params);
}
