/*
 * Retrofit interface for royal level, royal renew/upgrade info and VIP subscription status. Each
 * call posts a form-encoded body string plus a keyType field. Each returns an RxJava Observable of
 * the parsed response.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SubscribeService {


    @POST("https://vip.stream.example/oversea/app/api/v1/royal/getLevel")
    @FormUrlEncoded
    Observable<UserRoyalLevelRsp> getUserRoyalLevel(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * The language argument fills the {language} path segment, while body and keyType still travel
     * as form fields.
     */
    @POST("https://vip.stream.example/oversea/app/api/v1/royal/getRoyalRenewUpgradeInfo/{language}")
    @FormUrlEncoded
    Observable<UserRoyalUpgradeInfoRsp> getRoyalRenewUpgradeInfo(@Field("body") String body, @Path("language") String language, @Field("keyType") int keyType);

    @POST("https://vip.stream.example/oversea/app/api/v1/vip/vipSubscribeStatus")
    @FormUrlEncoded
    Observable<SubscribeStatusResponse> getSubscribeStatus(@Field("body") String body, @Field("keyType") int keyType);
}
