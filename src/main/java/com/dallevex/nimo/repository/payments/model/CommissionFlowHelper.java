/*
 * Fetches the commission flow for one order id and user. The encoded request is sent with the
 * current country, and the BaseBean reply is unwrapped into a CommissionBean. Work runs on
 * Schedulers.io(), and the result arrives on the main thread.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.CommissionFlowService;
import com.dallevex.nimo.repository.payments.bean.CommissionBean;
import com.dallevex.nimo.repository.payments.request.CommissionFlowRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class CommissionFlowHelper {

    public Observable<CommissionBean> getCommissionFlow(String oderId, String userId) {
        CommissionFlowRequest commissionFlowRequest = new CommissionFlowRequest(oderId, userId);
        // The service is looked up through RetrofitManager on every call rather than held in a
        // field. RegionProvider.getCountry() is read when this method runs, not at subscription,
        // so a country change after the Observable is built does not affect it.
        return RetrofitManager.get(CommissionFlowService.class)
                .queryCommissionFlow(RegionProvider.getCountry(), commissionFlowRequest.getKeyType(), commissionFlowRequest.encode())
                .flatMap(new Function<BaseBean<CommissionBean>, ObservableSource<CommissionBean>>() {
                    @Override
                    public ObservableSource<CommissionBean> apply(BaseBean<CommissionBean> rsp) throws Exception {
                        return Observable.just(RepositoryUtil.unwrapResponse(rsp));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
