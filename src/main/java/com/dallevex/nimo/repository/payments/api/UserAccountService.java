/*
 * Declares the Retrofit call that checks whether the user is on a country whitelist, returning an
 * Observable of a BaseBean wrapping WhiteListUserBean.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAccountService {
    /**
     * countryCode comes first, before keyType and body, so callers must pass arguments in that
     * order. A null value throws in Retrofit.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/config/whitelist/{countryCode}")
    Observable<BaseBean<WhiteListUserBean>> checkWhiteListUser(@Path("countryCode") String countryCode,
                                                               @Field("keyType") int keyType,
                                                               @Field("body") String body);
}
