/*
 * Declares four Retrofit POST searches (game, live, user and anchor), each taking a
 * SearchBaseRequest body. User search emits a SearchManagerUserBean; the other three emit a
 * SearchBean.
 */
package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.bean.SearchManagerUserBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchService {

    //游戏内搜索
    @POST("https://api.example/v3/search/game")
    Observable<SearchBean> searchGame(@Body SearchBaseRequest request);

    //直播内搜索
    @POST("https://api.example/v3/search/live")
    Observable<SearchBean> searchLive(@Body SearchBaseRequest request);

    //搜索用户
    @POST("https://api.example/search/user")
    Observable<SearchManagerUserBean> searchUser(@Body SearchBaseRequest request);

    /**
     * Anchor search uses the same request type as the others, so it also gets the full parameter
     * set from SearchBaseRequest.toMap.
     */
    @POST("https://api.example/v4/search/anchor")
    Observable<SearchBean> searchAnchor(@Body SearchBaseRequest baseRequest);

}
