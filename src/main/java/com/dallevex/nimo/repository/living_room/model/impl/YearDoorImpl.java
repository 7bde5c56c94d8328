/*
 * Requests an anchor's check-in info for the current user. It uses the NS client when the socket
 * flag is set and the Retrofit client otherwise. Both paths map the reply through HttpResultFunc,
 * subscribe on io and deliver on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.YearDoorService;
import com.dallevex.nimo.repository.living_room.api.YearDoorServiceNs;
import com.dallevex.nimo.repository.living_room.model.IYearDoorModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.GetCheckinInfoReq;
import com.calnorel.wup.nimobase.GetCheckinInfoRsp;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YearDoorImpl implements IYearDoorModel {
    @Override
    public Observable<GetCheckinInfoRsp> getCheckinInfo2(long lPersonId, boolean isRequestBySocket) {
        // The request, including the user id from RepositoryUtil, is built when this method is
        // called, not at subscription. A later subscription reuses that snapshot.
        GetCheckinInfoReq getCheckinInfoReq = new GetCheckinInfoReq();
        getCheckinInfoReq.setUser(RepositoryUtil.buildUserId());
        getCheckinInfoReq.setLAnchorId(lPersonId);
        if (isRequestBySocket) {
            return NS.get(YearDoorServiceNs.class).getCheckinInfo(getCheckinInfoReq)
                    .map(new HttpResultFunc<GetCheckinInfoRsp>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(YearDoorService.class).getCheckinInfo(getCheckinInfoReq)
                    .map(new HttpResultFunc<GetCheckinInfoRsp>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
