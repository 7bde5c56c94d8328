/*
 * Reads and sends likes for a live room over either of two transports chosen by the caller: the
 * NS-resolved ShowLikeServiceNs or the Retrofit ShowLikeService. Both methods build one request,
 * pick the service by useNs, and return that stream subscribed on the IO scheduler and observed on
 * the Android main thread. Both branches send the identical request object.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowLikeService;
import com.dallevex.nimo.repository.living_room.api.ShowLikeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowLikeModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Like Model 的实现类
 */
public class ShowLikeModelImpl implements IShowLikeModel {

    public final MutableLiveData<GetFavorInfoRsp> favorInfoLive = new MutableLiveData<>();

    private ShowLikeService getShowLikeHttpService() {
        return RetrofitManager.get(ShowLikeService.class);
    }

    private ShowLikeServiceNs getShowLikeNsService() {
        return NS.get(ShowLikeServiceNs.class);
    }

    @Override
    public Observable<GetFavorInfoRsp> getFavorInfo2(long pid, long uid, boolean useNs) {
        GetFavorInfoReq req = new GetFavorInfoReq();
        // uid is written to the LPid field and pid to the room id, with the caller from
        // RepositoryUtil as TUser.
        req.setLPid(uid);
        req.setLRoomId(pid);
        req.setTUser(RepositoryUtil.buildUserId());
        // useNs true sends over NS and false over the Retrofit HTTP service; the request and
        // thread switching are the same either way.
        if (useNs) {
            return getShowLikeNsService().getFavorInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getShowLikeHttpService().getFavorInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<FavorLiveRsp> favorLive2(int iFavorNum, long pid, long uid, boolean useNs) {
        FavorLiveReq req = new FavorLiveReq();
        req.setIFavorNum(iFavorNum);
        req.setLRoomId(pid);
        // The user id from RepositoryUtil has its uid overwritten with the argument, so the
        // request's TUser names uid rather than the uid buildUserId filled in.
        UserId userId = RepositoryUtil.buildUserId();
        userId.setLUid(uid);
        req.setTUser(userId);
        if (useNs) {
            return getShowLikeNsService().favorLive(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getShowLikeHttpService().favorLive(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
