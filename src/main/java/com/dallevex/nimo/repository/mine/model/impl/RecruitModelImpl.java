/*
 * Fetches recruitment data from RecruitService through Retrofit: a switch status, a maximum id and
 * a list. Each of the three methods reads the app language (kept in a local named appId), the
 * locale id and the country from global providers. It sends these alongside the request object and
 * returns an Observable that runs on the io scheduler and delivers on the main thread. No reply
 * goes through HttpResultFunc; the response type comes straight from the service.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.RecruitListResponse;
import com.dallevex.nimo.repository.account.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.repository.account.bean.RecruitSwitchResponse;
import com.dallevex.nimo.repository.mine.api.RecruitService;
import com.dallevex.nimo.repository.mine.model.IRecruitModel;
import com.dallevex.nimo.repository.mine.request.RecruitListRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecruitModelImpl implements IRecruitModel {

    @Override
    public Observable<RecruitSwitchResponse> getRecruitSwitch(RecruitSwitchRequest recruitSwitchRequest) {
        // These values are read when the method is called, not when the Observable is subscribed.
        // A language or region change between those two moments is therefore not seen by this
        // request.
        String appId = AppProvider.getAppInfo().getLanguage();
        String locale = RegionProvider.getLocaleId();
        String countryCode = RegionProvider.getCountry();
        // The arguments are passed as request, language, country, locale, which is not the order
        // the locals are read in. Keep this order in step with the RecruitService signature when
        // editing.
        return RetrofitManager.get(RecruitService.class).getRecruitSwitchStatus(recruitSwitchRequest, appId, countryCode, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RecruitMaxIdResponse> getRecruitMaxId2(RecruitMaxIdRequest recruitMaxIdRequest) {
        String appId = AppProvider.getAppInfo().getLanguage();
        String locale = RegionProvider.getLocaleId();
        String countryCode = RegionProvider.getCountry();
        // The argument order here matches getRecruitSwitch, and the request object goes through
        // unchanged.
        return RetrofitManager.get(RecruitService.class).getRecruitMaxId(recruitMaxIdRequest, appId, countryCode, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RecruitListResponse> getRecruitList2(RecruitListRequest recruitListRequest) {
        String appId = AppProvider.getAppInfo().getLanguage();
        String locale = RegionProvider.getLocaleId();
        String countryCode = RegionProvider.getCountry();
        // This call uses the same three provider values and the same argument order as the two
        // methods above.
        return RetrofitManager.get(RecruitService.class).getRecruitList(recruitListRequest, appId, countryCode, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
