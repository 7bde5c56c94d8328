package com.dallevex.nimo.repository.search.model.impl;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.search.api.request.SearchRecommendRequest;
import com.dallevex.nimo.repository.search.api.service.RecommendService;
import com.dallevex.nimo.repository.search.bean.SearchRecommendUserBean;
import com.dallevex.nimo.repository.search.model.IRecommend;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads search recommendations for the no-results case. The request payload is encrypted before
 * sending.
 */
public class SearchRecommendServiceImpl implements IRecommend {

    private RecommendService getRecommendService() {
        return RetrofitManager.get(RecommendService.class);
    }

    @Override
    public Observable<SearchRecommendUserBean> fetchRecommendedUsers() {
        // Starting from just(true) and subscribeOn moves request building and encryption onto the
        // Schedulers.io() scheduler instead of the subscriber's thread. Results come back on the
        // Android main thread.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<SearchRecommendUserBean>>() {
                    @Override
                    public ObservableSource<SearchRecommendUserBean> apply(Boolean aBoolean) throws Exception {
                        // Built inside flatMap, so every subscription builds and encrypts a fresh
                        // request.
                        SearchRecommendRequest request = new SearchRecommendRequest();
                        // the request body is encrypted with a key chosen by the request's key type
                        final String key = CommonUtil.getEncodedValue(request.getKeyType());
                        return getRecommendService().recommendForSearchNoContent(
                                AESUtil.encrypt(key, request.toString()),
                                AppProvider.getAppInfo().getLanguage(),
                                request.getKeyType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

}
