/*
 * Single Retrofit call that posts a LanguageListRequest to the language-setting config endpoint
 * and returns the resource language list as an Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.ResourceLanguageBean;
import com.dallevex.nimo.repository.mine.request.LanguageListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LanguageService {

    @POST("https://api.stream.example/oversea/app/api/v1/config/languageSetting")
    Observable<ResourceLanguageBean> getResourceLanguageList(@Body LanguageListRequest request);

}
