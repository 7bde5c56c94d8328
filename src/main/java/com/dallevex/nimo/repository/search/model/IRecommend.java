/*
 * A source of recommended users that returns them as an observable stream.
 */
package com.dallevex.nimo.repository.search.model;

import com.dallevex.nimo.repository.search.bean.SearchRecommendUserBean;

import io.reactivex.Observable;

/**
 * 搜索页的推荐用户
 */
public interface IRecommend {
    /**
     * Callers subscribe to get the result; nothing here says when the request is made.
     */
    Observable<SearchRecommendUserBean> fetchRecommendedUsers();
}
