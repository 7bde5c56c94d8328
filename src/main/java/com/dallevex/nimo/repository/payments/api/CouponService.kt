/*
 * Defines a Retrofit form-encoded POST that fetches the coupon lists and emits the reply wrapped
 * in BaseBean.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.nimo.entity.common.BaseBean
import com.dallevex.nimo.repository.payments.bean.CouponListBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 优惠券列表接口
 */
interface CouponService {
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/payChannel/allCoupons")
    fun getCouponList(@Field("keyType") keyType: Int, @Field("body") body: String): Observable<BaseBean<CouponListBean>>
}
