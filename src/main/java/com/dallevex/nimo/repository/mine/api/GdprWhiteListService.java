/*
 * Posts the same CancelAccountCountryRequest to two account-cancellation endpoints: a compliance
 * white list and a compliant-country list. Both parse into AccountCancelWhileListResponse, so
 * callers read either result the same way.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GdprWhiteListService {

    @POST("https://user.stream.example/oversea/app/api/v1/cancelAccount/complianceWhiteList")
    Observable<AccountCancelWhileListResponse> getAccountWhiteList(@Body CancelAccountCountryRequest request);

    @POST("https://user.stream.example/oversea/app/api/v1/cancelAccount/compliantCountries")
    Observable<AccountCancelWhileListResponse> getGDPRList(@Body CancelAccountCountryRequest request);
}
