/*
 * Loads charge packages for a country and pay channel. It encodes a LoadChargePkgsRequest, calls
 * ChargePkgService with an access token, and unwraps the BaseBean reply via
 * RepositoryUtil.unwrapResponse. The call runs on Schedulers.io(), and the ChargePkgBean is
 * delivered on the main thread.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.ChargePkgService;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.request.LoadChargePkgsRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ChargeHelper {
    private ChargePkgService chargePkgService =RetrofitManager.get(ChargePkgService.class);

    public Observable<ChargePkgBean> getChargePkgs(String countryId, String payChannel, String accessTk) {
        // The request constructor takes payChannel first and countryId second, the reverse of this
        // method's parameter order. Keep that pairing when changing either signature.
        LoadChargePkgsRequest req = new LoadChargePkgsRequest(payChannel, countryId);

        return chargePkgService.loadChargePkg(req.getKeyType(),req.encode(), accessTk)
                .flatMap(new Function<BaseBean<ChargePkgBean>, ObservableSource<ChargePkgBean>>() {
                    @Override
                    public ObservableSource<ChargePkgBean> apply(BaseBean<ChargePkgBean> rsp) throws Exception {
                        return Observable.just(RepositoryUtil.unwrapResponse(rsp));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
