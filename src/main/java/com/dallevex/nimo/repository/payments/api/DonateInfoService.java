package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.DonateInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The anchor's donation link (DonateInfoRequest: the anchor's udb id), sent as the pay service's
 * other calls are: keyType and the encrypted body as form fields.
 */
public interface DonateInfoService {

    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v1/donate/getDonateInfo")
    Observable<BaseBean<DonateInfoBean>> getDonateInfo(@Field("keyType") int keyType,
                                                       @Field("body") String body);
}
