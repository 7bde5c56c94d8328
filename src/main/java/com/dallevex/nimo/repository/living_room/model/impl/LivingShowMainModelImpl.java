/*
 * Fetches a show room's pull info and wraps it in a ShowRoomPullBean. The NS service is used when
 * isNs is true, and the Retrofit service otherwise. Both branches apply the same mapping and the
 * same error handling. Failures never reach onError: they become a bean carrying the throwable and
 * a null response. Subscribers must therefore check the bean's throwable rather than rely on an
 * error callback.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivePullAddressService;
import com.dallevex.nimo.repository.living_room.api.LivePullAddressServiceNs;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.repository.living_room.model.ILivingShowMainModel;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetPushInfoReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LivingShowMainModelImpl implements ILivingShowMainModel {
    @Override
    public Observable<ShowRoomPullBean> loadPullInfo(final GetPushInfoReq request, boolean isNs) {
        // The request is passed to the service unchanged. The flag only decides which client sends
        // it.
        if (isNs) {
            // Subscription runs on Schedulers.io() and results are delivered on the Android main
            // thread.
            return NS.get(LivePullAddressServiceNs.class).getPullInfo(request)
                    .map(new Function<GetPullInfoRsp, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(GetPullInfoRsp rsp) throws Exception {
                            ShowRoomPullBean bean = new ShowRoomPullBean();
                            // The room id prefers the response's room line and falls back to the
                            // request's lRoomId. For example, a room line with lRoomId 42 for a
                            // request with lRoomId 7 yields 42. A null response or null room line
                            // yields 7.
                            if (rsp != null && rsp.getRoomLine() != null) {
                                bean.setRoomId(rsp.getRoomLine().getLRoomId());
                            } else {
                                bean.setRoomId(request.lRoomId);
                            }
                            bean.setPullInfoRsp(rsp);
                            return bean;
                        }
                    }).onErrorReturn(new Function<Throwable, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(Throwable throwable) throws Exception {
                            // onErrorReturn comes after map, so it also catches exceptions thrown
                            // inside the mapping function. The stream then emits this bean and
                            // completes normally, keeping the requested room id so the caller
                            // knows which room failed.
                            ShowRoomPullBean bean = new ShowRoomPullBean();
                            bean.setRoomId(request.lRoomId);
                            bean.setThrowable(throwable);
                            bean.setPullInfoRsp(null);
                            return bean;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // This branch mirrors the NS branch line for line. A change to the mapping or the
            // error bean in one branch has to be made in the other too.
            return RetrofitManager.get(LivePullAddressService.class).getPullInfo(request)
                    .map(new Function<GetPullInfoRsp, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(GetPullInfoRsp rsp) throws Exception {
                            ShowRoomPullBean bean = new ShowRoomPullBean();
                            if (rsp != null && rsp.getRoomLine() != null) {
                                bean.setRoomId(rsp.getRoomLine().getLRoomId());
                            } else {
                                bean.setRoomId(request.lRoomId);
                            }
                            bean.setPullInfoRsp(rsp);
                            return bean;
                        }
                    }).onErrorReturn(new Function<Throwable, ShowRoomPullBean>() {
                        @Override
                        public ShowRoomPullBean apply(Throwable throwable) throws Exception {
                            ShowRoomPullBean bean = new ShowRoomPullBean();
                            bean.setRoomId(request.lRoomId);
                            bean.setThrowable(throwable);
                            bean.setPullInfoRsp(null);
                            return bean;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
