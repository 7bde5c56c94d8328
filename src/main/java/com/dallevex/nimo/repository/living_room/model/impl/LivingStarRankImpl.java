/*
 * Implements ILivingStarModel with one request chain through StarRankService, unwrapped by
 * HttpResultFunc.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.network.rx.HttpResultFunc;
import com.dallevex.nimo.repository.living_room.api.StarRankService;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;
import com.dallevex.nimo.repository.living_room.model.ILivingStarModel;
import com.dallevex.nimo.repository.living_room.request.StarRankListRequest;

import huya.com.network.manager.RetrofitManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 明星榜：按主播与页码拉取，结果在主线程回调
 */
public class LivingStarRankImpl implements ILivingStarModel {

    @Override
    public Observable<StarRankListResponse> getStarRankList(long roomId, int page) {
        // The roomId argument fills the anchorId slot of StarRankListRequest, which sends it as
        // anchorId together with the page. The call and the unwrapping run on io, and results
        // reach subscribers on the main thread.
        return RetrofitManager.get(StarRankService.class)
                .getStarRank(new StarRankListRequest(roomId, page))
                .map(new HttpResultFunc<StarRankListResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
