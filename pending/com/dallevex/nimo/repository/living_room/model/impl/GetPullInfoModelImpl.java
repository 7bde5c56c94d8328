package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivePullAddressServiceNs;
import com.dallevex.nimo.repository.living_room.model.IGetPullInfoModel;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetPullInfoModelImpl implements IGetPullInfoModel{
    /**
     * 获取直播间拉流信息
     */
    @Override
    public Observable<GetLiveRoomInfoRsp> getLiveRoomInfo(GetLiveRoomInfoReq req) {
        // The request is passed on unchanged, so the caller must fill every field. The response
        // goes through HttpResultFunc before reaching subscribers.
        return NS.get(LivePullAddressServiceNs.class)
                .getPullInfo(req)
                .map(new HttpResultFunc<GetLiveRoomInfoRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
