/*
 * Single Retrofit call that posts a UserInfoUnAesRequest to the userInfoUnAes manager endpoint and
 * returns the user page info as an Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LivingShowAnchorDetailService {
    @POST("https://userinfo.stream.example/oversea/app/api/v1/manager/userInfoUnAes")
    Observable<UserPageUserInfoRsp> getUserInfo(@Body UserInfoUnAesRequest request);
}
