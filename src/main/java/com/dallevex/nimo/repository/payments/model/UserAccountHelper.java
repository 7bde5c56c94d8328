/*
 * Sends a CheckWhiteListRequest built with no arguments, together with the current country, and
 * unwraps the BaseBean reply into a WhiteListUserBean. The request runs on Schedulers.io(), and
 * the result is delivered on the main thread.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.UserAccountService;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;
import com.dallevex.nimo.repository.payments.request.CheckWhiteListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class UserAccountHelper {

    public Observable<WhiteListUserBean> checkWhiteListUser2() {
        CheckWhiteListRequest request = new CheckWhiteListRequest();
        // The country is read from RegionProvider when this method is called, not at subscription.
        // UserAccountService is fetched from RetrofitManager on each call, and the class holds no
        // instance state.
        return RetrofitManager.get(UserAccountService.class)
                .checkWhiteListUser(RegionProvider.getCountry(),request.getKeyType(), request.encode())
                .flatMap(new Function<BaseBean<WhiteListUserBean>, ObservableSource<WhiteListUserBean>>() {
                    @Override
                    public ObservableSource<WhiteListUserBean> apply(BaseBean<WhiteListUserBean> rsp) throws Exception {
                        return Observable.just(RepositoryUtil.unwrapResponse(rsp));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
