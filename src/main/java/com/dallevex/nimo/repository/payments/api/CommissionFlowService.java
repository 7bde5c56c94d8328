/*
 * Declares the Retrofit call that queries the commission flow status for a country, returning an
 * Observable of a BaseBean wrapping CommissionBean.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.CommissionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Parameter order here is countryCode, keyType, body. This differs from the keyType-first order of
 * most other pay calls, so positional arguments must follow it.
 */
public interface CommissionFlowService {

    /**
     * 查询收益流程状态
     */

    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/account/commissionFlow/{countryCode}")
    Observable<BaseBean<CommissionBean>> queryCommissionFlow(@Path("countryCode")String countryCode,
                                                                           @Field("keyType")int keyType,
                                                                           @Field("body")String body);


}
