/*
 * Declares a single form-encoded Retrofit POST that sends a keyType and an encoded body, and gets
 * back a BaseBean whose data is a Boolean.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MappingBuyService {

    @FormUrlEncoded
    @POST("https://recommend.example/oversea/app/api/v1/recommend/mappingbuy")
    Observable<BaseBean<Boolean>> mappingBuy(@Field(value = "keyType") int keyType,
                                                     @Field(value = "body") String body);
}
