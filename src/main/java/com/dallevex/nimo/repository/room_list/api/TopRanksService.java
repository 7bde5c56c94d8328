/*
 * Declares, for Retrofit, one POST call that sends a TopRankRequest as the request body and emits
 * the parsed Top3RankDataBean through an RxJava Observable.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.repository.room_list.request.TopRankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TopRanksService {

    @POST("https://rank.app.example/consume/rank/random")
    Observable<Top3RankDataBean> homeTopRank(@Body TopRankRequest request);


}
