/*
 * Sends a subscribe request by encoding it off the main thread, passing the encoded string and the
 * request's key type to a Retrofit service, and handing the status response back on the Android
 * main thread.
 */
package com.dallevex.nimo.common.subscribe.model.impl;

import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;
import com.dallevex.nimo.repository.living_room.request.SubscribeService;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SubscribeModelImpl implements ISubscribeModel {
    private static final String TAG = "SubscribeModelImpl";

    @Override
    public Observable<SubscribeStatusResponse> sendSubscribe(SubscribeRequest request) {
        // Starting from just(true) defers request.encode() to the map step, so it runs at
        // subscription time on the io scheduler set by subscribeOn rather than on the caller's
        // thread; an exception from encode reaches the subscriber as an error.
        return Observable.just(true)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) throws Exception {
                        return request.encode();
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<SubscribeStatusResponse>>() {
                    @Override
                    public ObservableSource<SubscribeStatusResponse> apply(String base) throws Exception {
                        return RetrofitManager.get(SubscribeService.class)
                                .getSubscribeStatus(base, request.getKeyType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }
}
