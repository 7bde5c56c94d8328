/*
 * Declares two Retrofit balance queries that return BaseBean-wrapped beans. The charge balance
 * query sends a keyType and an encoded body as form fields. The commission balance query sends all
 * of its parameters as a query map and is tagged with a ModuleParam module name.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.bean.ChargeBalanceDataBean;
import com.dallevex.nimo.libpayment.server.bean.CommissionBalanceDataBean;

import com.dallevex.nimo.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * @Description 余额服务
 */
public interface BalanceService {

    /**
     * The {countryCode} path segment is filled from the argument named language.
     */
    @FormUrlEncoded
    @POST("https://pay.example/oversea/app/api/v3/account/balance/{countryCode}")
    Observable<BaseBean<ChargeBalanceDataBean>> queryChargeBalance(@Field(value = "keyType") int keyType,
                                                                   @Field(value = "body") String body,
                                                                   @Path(value = "countryCode") String language);

    /**
     * No form body here: every entry in the map becomes a query-string parameter.
     */
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://commission.example/commission/wallet")
    Observable<BaseBean<CommissionBalanceDataBean>> queryCommissionBalance(@QueryMap Map<String, String> params);

}
