/*
 * Declares one Retrofit POST that reports a new-user A/B test body and emits the parsed
 * AbTestNewUserResponse through an Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.home.bean.AbTestNewUserResponse;
import com.dallevex.nimo.repository.home.request.AbTestNewUserReportRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SplashService {
    @POST(value = "https://sail-recommend.live-app.example/oversea/app/api/v2/recommend/abup")
    Observable<AbTestNewUserResponse> reportAbTestNewUser(@Body AbTestNewUserReportRequest body);

}
