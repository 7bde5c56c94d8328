/*
 * Fetches the star rank list with one plain Retrofit POST to a fixed address.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;
import com.dallevex.nimo.repository.living_room.request.StarRankListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 礼物榜单
 *
 */
public interface StarRankService {

    /**
     * Posts the StarRankListRequest bean as the body and maps the reply to the app's own
     * StarRankListResponse bean rather than a generated struct.
     */
    @POST("https://sail-rank.service.example/consume/rank/star")
    Observable<StarRankListResponse> getStarRank(@Body StarRankListRequest body);

}
