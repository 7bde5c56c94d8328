/*
 * Declares Retrofit calls for account history, notices, bonus settings and the bonus whitelist
 * check, each returning an RxJava Observable of a BaseBean wrapper; with Retrofit's RxJava adapter
 * the request runs on each subscription, not when the method is called. Each @POST holds an
 * absolute URL, which Retrofit uses in place of the base URL. The pay-service calls are
 * form-encoded and share two fields, the int keyType and the String body. Most also put
 * countryCode into the path. The commission calls instead send their whole map as query
 * parameters.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsSumDataBean;

import com.dallevex.nimo.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 *  @desc account detail api call
 */
public interface AccountDetailsService{
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v3/account/queryJournalList/{countryCode}")
    Observable<BaseBean<ChargeDetailsDataBean>> loadChargeAccountDetails(@Field("keyType")int keyType,
                                                                         @Field("body")String body,
                                                                         @Path("countryCode")String countryCode);

    /**
     * Takes the same fields and path as the v3 call, but parses the reply into
     * ChargeDetailsV4DataBean, so callers must choose the version whose response bean they read.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v4/account/queryJournalList/{countryCode}")
    Observable<BaseBean<ChargeDetailsV4DataBean>> loadChargeAccountV4Details(@Field("keyType") int keyType,
                                                                             @Field("body") String body,
                                                                             @Path("countryCode") String countryCode);


    /**
     * Every map entry becomes a query parameter, and Retrofit throws on a null key or value. The
     * NIMO_COMMISSION module tag is shared with the sum call below.
     */
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://commission.service.example/commission/walletHistory")
    Observable<BaseBean<CommissionDetailsDataBean>> loadCommissionAccountDetails(@QueryMap Map<String,String> params);

    /**
     * Takes the same kind of query map as the history call but returns
     * CommissionDetailsSumDataBean.
     */
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://commission.service.example/commission/walletHistorySum")
    Observable<BaseBean<CommissionDetailsSumDataBean>> loadCommissionAccountSumDetails(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/config/accountNotice/{countryCode}")
    Observable<BaseBean<AccountNoticeDataBean>> getAccountNotice(@Field("keyType")int keyType,
                                                                       @Field("body")String body,
                                                                       @Path("countryCode")String countryCode);

    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/config/bonus/{countryCode}")
    Observable<BaseBean<BonusListBean>> queryBonus(@Field("keyType") int keyType, @Field("body") String body, @Path("countryCode") String countryCode);

    /**
     * This is the only call in this interface without a countryCode path segment, so it takes just
     * keyType and body.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v1/bonus/isBonusWhileUser")
    Observable<BaseBean<BlueWhiteDataBean>> loadBlueWhite(@Field("keyType") int keyType, @Field("body") String body);

}
