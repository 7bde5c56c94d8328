/*
 * Both methods build the same chain: get RankService from RetrofitManager, send the request,
 * unwrap the answer with HttpResultFunc, run the work on the io scheduler and deliver on the
 * Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.network.rx.HttpResultFunc;
import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.mine.api.RankService;
import com.dallevex.nimo.repository.mine.request.FanRankRequest;
import com.dallevex.nimo.repository.mine.request.RankRequest;

import huya.com.network.manager.RetrofitManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播间贡献榜与粉丝榜，结果在主线程回调
 */
public class LivingRoomRankModelImpl {

    public Observable<RankBean> getRoomRank(RankRequest request) {
        // map comes before observeOn, so HttpResultFunc runs on the io thread, and subscribers on
        // the main thread receive only its result or error.
        return RetrofitManager.get(RankService.class).rank(request)
                .map(new HttpResultFunc<RankBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FanRankBean> getFanRank(FanRankRequest request) {
        return RetrofitManager.get(RankService.class).fanRank(request)
                .map(new HttpResultFunc<FanRankBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
