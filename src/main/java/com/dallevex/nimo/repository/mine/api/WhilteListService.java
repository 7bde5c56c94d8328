package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface that POSTs a country request as the body and returns the account-cancel
 * compliance whitelist.
 */
public interface WhilteListService {

    @POST(value = "https://user.live.example/oversea/app/api/v1/cancelAccount/complianceWhiteList")
    Observable<AccountCancelWhileListResponse> getAccountWhilteList(@Body CancelAccountCountryRequest request);
}
