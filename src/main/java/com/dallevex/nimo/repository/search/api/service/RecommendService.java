/*
 * Declares, for Retrofit, a form-encoded POST that sends the fields body, languageId and keyType
 * and emits the response parsed as SearchRecommendUserBean through an RxJava Observable.
 */
package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.nimo.repository.search.bean.SearchRecommendUserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecommendService {

    @FormUrlEncoded
    @POST("https://follow.app.example/oversea/app/api/v1/follow/anchor/recommendForSearchNoContent")
    Observable<SearchRecommendUserBean> recommendForSearchNoContent(@Field("body") String body,
                                                            @Field("languageId") String languageId,
                                                            @Field("keyType") int keyType);

}
