/*
 * Declares the Retrofit call that lists payment channels for a country as a BaseBean-wrapped
 * Observable.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.PayChannelDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayChannelListService {

    /**
     * This is a form-encoded POST with keyType and body fields. countryCode fills the path and
     * must not be null, or Retrofit throws.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/payChannel/channelList/{countryCode}")
    Observable<BaseBean<PayChannelDataBean>> loadPayChannelList(@Field("keyType")int keyType,
                                                                @Field("body")String body,
                                                                @Path("countryCode")String countryCode);
}
