/*
 * Declares Retrofit endpoints for account operations, each sent as a POST with its request bean as
 * the body and returning an RxJava Observable that emits the typed response. Every path is an
 * absolute address, so Retrofit sends these requests there no matter what base URL the client was
 * built with. Two methods also fill URL path segments from their arguments.
 */
package com.dallevex.nimo.login.server.service;

import com.dallevex.nimo.entity.common.UpdateUserInfoResponse;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalRequest;
import com.dallevex.nimo.login.server.bean.CheckForPersonLegalResponse;
import com.dallevex.nimo.login.server.bean.GetUserInfoRequest;
import com.dallevex.nimo.login.server.bean.ThirdPlatformListBean;
import com.dallevex.nimo.login.server.bean.ThirdPlatformListRequest;
import com.dallevex.nimo.login.server.bean.TokenLoginRequest;
import com.dallevex.nimo.login.server.bean.TokenLoginResponse;
import com.dallevex.nimo.login.server.bean.UpdateUserInfoRequest;
import com.dallevex.nimo.login.server.bean.UserInfoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountService {

    @POST("https://user.service.example/oversea/app/api/v1/user/registerOrLogin")
    Observable<TokenLoginResponse> loginToken(@Body TokenLoginRequest tokenLoginRequest);


    @POST("https://user.service.example/oversea/app/api/v1/ageLegal/registerAgeLegalCheckForPhone")
    Observable<CheckForPersonLegalResponse> registerAgeLegalCheck(@Body CheckForPersonLegalRequest checkForPersonLegalRequest);

    /**
     * Retrofit substitutes the three path arguments into the URL in the order of the braces
     * (language, lcid, countryCode), and the request bean still goes as the body.
     */
    @POST("https://api.service.example/oversea/app/api/v1/thirdPartyLogin/thirdPartyLoginList/{language}/{lcid}/{countryCode}")
    Observable<ThirdPlatformListBean> getThirdPlatformList(@Path("language") String language,@Path("lcid") String lcid,@Path("countryCode") String countryCode,
                                                           @Body ThirdPlatformListRequest thirdPlatformListRequest);
    /**
     * The user id is written as a decimal number into the last path segment, so userId 12345
     * targets the path ending in info/12345.
     */
    @POST("https://user.service.example/oversea/app/api/v1/user/info/{userId}")
    Observable<UserInfoResp> getUserInfo(@Path("userId") long userId, @Body GetUserInfoRequest getUserInterestListRequest);

    @POST("https://user.service.example/oversea/app/api/v1/user/updateUserInfo")
    Observable<UpdateUserInfoResponse> updateUserInfo(@Body UpdateUserInfoRequest updateUserInfoRequest);

}
