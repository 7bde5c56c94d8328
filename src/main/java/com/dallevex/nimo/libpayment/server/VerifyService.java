/*
 * Declares the form-encoded POST that sends a signature-check request, a keyType plus an encoded
 * body, to the payment server. The countryCode path segment is taken from the parameter named
 * language, and VerifyHelper.verify sends the reply through PaymentObserver.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VerifyService {

    @FormUrlEncoded
    @POST("https://pay.example/oversea/app/api/v3/channel/check/{countryCode}")
    Observable<BaseBean<VerifyResponseBean>> verify(@Field(value = "keyType") int keyType,
                                                    @Field(value = "body") String body,
                                                    @Path(value = "countryCode") String language);

}
