/*
 * Declares a single Retrofit POST that sends an ActivityRewardRequest as the body and emits the
 * parsed ActivityRewardResponse through an Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.home.bean.ActivityRewardResponse;
import com.dallevex.nimo.repository.home.request.ActivityRewardRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DailyLotteryService {
    @POST(value = "https://user.live-app.example/oversea/app/api/v1/invitation/invitationReWardDetail")
    Observable<ActivityRewardResponse> loadActivityReward(@Body ActivityRewardRequest request);
}
