/*
 * Wraps BindService calls made through RetrofitManager as RxJava Observables that do their network
 * work on the io scheduler. The country lookup is reduced to a plain country string; the other
 * calls pass the service response through unchanged.
 */
package com.dallevex.nimo.repository.common.model;

import com.google.gson.JsonObject;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.api.BindService;
import com.dallevex.nimo.repository.home.bean.IPCountryBean;
import com.dallevex.nimo.repository.home.request.ContentLanBindRequest;
import com.calnorel.wup.udbgateway.UpdateCountryCodeReq;
import com.calnorel.wup.udbgateway.UpdateCountryCodeRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class RegionServerModel {
    /**
     * Subscribers get results on the io thread unless they add their own observeOn.
     */
    public Observable<String> getCountryByIp() {
        return RetrofitManager.get(BindService.class).getCountryByIp()
                .map(RegionServerModel::extractCountry)
                .subscribeOn(Schedulers.io())
                ;
    }

    private static String extractCountry(IPCountryBean ipCountryBean) throws Exception {
        // Returning "" when data is absent keeps the stream item non-null, since RxJava 2 items
        // may not be null.
        return ipCountryBean.getData() != null
                ? ipCountryBean.getData().getCountry()
                : ""
                ;

    }

    public Observable<UpdateCountryCodeRsp> bindCountryToUDB(UpdateCountryCodeReq req) {
        return RetrofitManager.get(BindService.class)
                .bindCountryToUDB(req)
                .subscribeOn(Schedulers.io())
        ;
    }

    /**
     * This method and bindContentLanguage2 both send a fresh default ContentLanBindRequest and
     * differ only in which service endpoint they call.
     */
    public Observable<BaseBean<JsonObject>> bindCountryCode() {
        ContentLanBindRequest req = new ContentLanBindRequest();
        return RetrofitManager.get(BindService.class).bindCountryCode(req)
                .subscribeOn(Schedulers.io());
    }
    public Observable<BaseBean<JsonObject>> bindContentLanguage2() {
        ContentLanBindRequest req = new ContentLanBindRequest();
        return RetrofitManager.get(BindService.class).bindContentLanguage(req)
                .subscribeOn(Schedulers.io());
    }


}
