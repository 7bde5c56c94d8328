/*
 * Declares the payment server's order endpoints: get a token, get an order id, place an order, and
 * query an order's status. All four share one shape. The form fields keyType and body carry the
 * encoded request, the countryCode path segment is filled from a parameter named language, and the
 * reply arrives inside a BaseBean. Placing an order takes a token and an order id, because the
 * OrderRequest built by PaymentParams carries both.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderResponseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderStatusBean;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @Description 支付相关接口
 */
public interface OrderService {

    /**
     * Reached through OrderHelper.getToken; the token comes back inside a TokenResponseBean.
     */
    @FormUrlEncoded
    @POST("https://pay.example/oversea/app/api/v2/token/get/{countryCode}")
    Observable<BaseBean<TokenResponseBean>> getToken(@Field(value = "keyType") int keyType,
                                                     @Field(value = "body") String body,
                                                     @Path(value = "countryCode") String language);

    /**
     * The data is the order id itself as a String, not a bean.
     */
    @FormUrlEncoded
    @POST("https://pay.example/oversea/app/api/v2/orderId/getOrderId/{countryCode}")
    Observable<BaseBean<String>> getOrderId(@Field(value = "keyType") int keyType,
                                                    @Field(value = "body") String body,
                                                    @Path(value = "countryCode") String language);

    /**
     * Reached through OrderHelper.orderInServer; the result is an OrderResponseBean.
     */
    @FormUrlEncoded
    @POST("https://pay.example/oversea/app/api/v3/charge/order/{countryCode}")
    Observable<BaseBean<OrderResponseBean>> order(@Field(value = "keyType") int keyType,
                                                  @Field(value = "body") String body,
                                                  @Path(value = "countryCode") String language);

    /**
     * Reached through OrderHelper.checkOrderStatus with a request built from the order id.
     */
    @FormUrlEncoded
    @POST("https://pay.example/oversea/app/api/v2/userOrderStatus/orderResult/{countryCode}")
    Observable<BaseBean<OrderStatusBean>> checkOrderStatus(@Field(value = "keyType") int keyType,
                                                           @Field(value = "body") String body,
                                                           @Path(value = "countryCode") String language);

}
