/*
 * Exposes the schedule endpoints as RxJava streams. Each method gets the CompetitionService proxy
 * from RetrofitManager, calls one endpoint, maps the reply through HttpResultFunc, subscribes on
 * the IO scheduler and delivers results on the Android main thread. The date, scroll and refresh
 * queries also send the current country, app language and locale id, while reserve and cancel send
 * only the request body. No state is kept between calls, so each method returns a new chain.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.api.CompetitionService;
import com.dallevex.nimo.repository.mine.model.ICompetitionModel;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 赛程Model
 */
public class CompetitionModelImpl implements ICompetitionModel {


    /**
     * Fetches the schedule for the date in the request; the country, language and locale arguments
     * are read when this method runs, not when the stream is subscribed.
     */
    @Override
    public Observable<CompetitionListResponse> getCompetitionByDate(CompetitionDateRequest request) {

        return RetrofitManager.get(CompetitionService.class)
                .getCompetitionList(request, RegionProvider.getCountry(), AppProvider.getAppInfo().getLanguage(), RegionProvider.getLocaleId())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain and the same region arguments as the date query, sent to the scroll endpoint
     * instead.
     */
    @Override
    public Observable<CompetitionListResponse> loadMoreCompetitions(CompetitionScrollRequest request) {

        return RetrofitManager.get(CompetitionService.class)
                .getCompetitionListByScroll(request, RegionProvider.getCountry(), AppProvider.getAppInfo().getLanguage(), RegionProvider.getLocaleId())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain against the refresh endpoint; the result arrives as a CompetitionListResponse,
     * like the other two list queries.
     */
    @Override
    public Observable<CompetitionListResponse> refreshCompetitionList2(CompetitionRefreshRequest request) {

        return RetrofitManager.get(CompetitionService.class)
                .refreshCompetitionList(request, RegionProvider.getCountry(), AppProvider.getAppInfo().getLanguage(), RegionProvider.getLocaleId())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the request, with no country, language or locale arguments, and maps the reply to
     * a ReserveCompetitionResponse.
     */
    @Override
    public Observable<ReserveCompetitionResponse> reserveCompetition2(ReserveCompetitionRequest request) {

        return RetrofitManager.get(CompetitionService.class)
                .reserveCompetition(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirror of the reserve call against the cancel endpoint, with the same response type, so
     * callers can handle both replies alike.
     */
    @Override
    public Observable<ReserveCompetitionResponse> cancelReserveCompetition2(ReserveCompetitionRequest request) {

        return RetrofitManager.get(CompetitionService.class)
                .cancelReserveCompetition(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
