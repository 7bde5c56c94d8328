/*
 * Requests the decoration info list for the current user and two fixed app ids. The reply is
 * unwrapped with HttpResultFunc and delivered on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.DecorationInfoServiceNs;
import com.dallevex.nimo.repository.living_room.model.IDecorationInfoModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DecorationInfoImpl implements IDecorationInfoModel {

    @Override
    public Observable<GetDecorationInfoListRsp> getDecorationInfoList2() {
        GetDecorationInfoListReq req = new GetDecorationInfoListReq();
        req.tUser = RepositoryUtil.buildUserId();
        // A fresh list is created on every call, so the app ids never pile up across calls.
        req.vAppId = new ArrayList<>();
        // decoration app ids to query
        req.vAppId.add(Integer.valueOf(25018));
        req.vAppId.add(Integer.valueOf(25016));
        // subscribeOn appears twice. In RxJava the one nearest the source decides the thread, and
        // both name io, so the request runs on io. HttpResultFunc runs before the hop to the main
        // thread.
        return NS.get(DecorationInfoServiceNs.class).getDecorationInfoList(req)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<GetDecorationInfoListRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
