/*
 * Declares the Retrofit call that loads the charge package list for a country. The result comes
 * back as an Observable of a BaseBean wrapping ChargePkgBean.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * countryCode is put into the URL path, so a null value makes Retrofit throw. keyType and body
 * travel as form fields.
 */
public interface ChargePkgService {

    /**
     * 充值包列表
     */

    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/payChannel/chargePkg/{countryCode}")
    Observable<BaseBean<ChargePkgBean>> loadChargePkg(@Field("keyType")int keyType,
                                                                           @Field("body")String body,
                                                                           @Path("countryCode")String countryCode);

}
