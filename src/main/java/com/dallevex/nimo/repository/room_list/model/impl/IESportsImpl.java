/*
 * Fetches esports-zone data (home view, live and replay room pages, anchor and record view,
 * schedule, banners) from IESportsService. Each method fills a fresh request with the base
 * parameters plus region, language and country, adds the game id and paging where needed, and
 * calls the matching service method. Five of the six methods unwrap the reply through
 * HttpResultFunc. getBanners instead turns the banner reply into a list of BaseBannerBean through
 * the shared bannerMapper field. The methods share no other state and can be called in any order.
 */
package com.dallevex.nimo.repository.room_list.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.Mapper;
import com.dallevex.nimo.converter.WupESportsBannerDataMapper;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.room_list.api.IESportsService;
import com.dallevex.nimo.repository.room_list.model.IESportsModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.BannerConfigView;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.MatchBannerViewReq;
import com.calnorel.wup.nimo_buss.MatchBannerViewRsp;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.MatchZoomReq;
import com.calnorel.wup.nimo_buss.ScheduleListView;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every call builds a fresh request, runs on Schedulers.io() and delivers its result on the Android
 * main thread, so subscribers may update views directly.
 */
public class IESportsImpl implements IESportsModel {

    /**
     * Turns each BannerConfigView into a BaseBannerBean; only getBanners uses it, inside its map
     * step, which runs on the io scheduler.
     */
    private Mapper<BannerConfigView,BaseBannerBean> bannerMapper = new WupESportsBannerDataMapper();

    @Override
    public Observable<MatchZoomHomeView> getMatchZoomHome() {
        // The request fields are read when this method is called, not on subscription, so a region
        // or language change between calling and subscribing is not seen by this Observable.
        MatchZoomReq req = new MatchZoomReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegion());
        req.setLanguage(LanguageUtil.getSystemLcid());
        req.setCountryCode(RegionProvider.getCountry());
        // subscribeOn governs the upstream, so both the service call and the HttpResultFunc map
        // run on the io scheduler; only delivery moves to the main thread.
        return NS.get(IESportsService.class)
                .matchZoomHome(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveRoomPageView> getLiveRoomPage(long gameId, int pageSize, int pageNum) {
        MatchZoomReq req = new MatchZoomReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegion());
        req.setLanguage(LanguageUtil.getSystemLcid());
        req.setCountryCode(RegionProvider.getCountry());
        req.setGameId(gameId);
        req.setPageSize(pageSize);
        // Whatever unit the service uses for offset is what callers must pass here.
        req.setOffset(pageNum);
        return NS.get(IESportsService.class)
                .hotMatch(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveRoomPageView> getReplayRoomPage(long gameId, int pageSize, int offset) {
        MatchZoomReq req = new MatchZoomReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegion());
        req.setLanguage(LanguageUtil.getSystemLcid());
        req.setCountryCode(RegionProvider.getCountry());
        req.setGameId(gameId);
        req.setPageSize(pageSize);
        req.setOffset(offset);
        return NS.get(IESportsService.class)
                .gameMatchMore(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AnchorAndRecordView> getAnchorRecord(long gameId) {
        MatchZoomReq req = new MatchZoomReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegion());
        req.setLanguage(LanguageUtil.getSystemLcid());
        req.setCountryCode(RegionProvider.getCountry());
        req.setGameId(gameId);
        return NS.get(IESportsService.class)
                .anchorAndRecord(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ScheduleListView> getSchedule(long gameId) {
        MatchZoomReq req = new MatchZoomReq();
        // Page size is pinned to 0 here, while getAnchorRecord leaves it unset. Setting it before
        // the other fields has no effect on the result, since each setter writes its own field.
        req.setPageSize(0);
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegion());
        req.setLanguage(LanguageUtil.getSystemLcid());
        req.setCountryCode(RegionProvider.getCountry());
        req.setGameId(gameId);
        return NS.get(IESportsService.class)
                .scheduleListForRegion(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<BaseBannerBean>> getBanners() {
        MatchBannerViewReq req = new MatchBannerViewReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.regionCode=RegionProvider.getRegion();
        return NS.get(IESportsService.class).getMatchBannerViewByRegionCode(req)
                .map(new Function<MatchBannerViewRsp, List<BaseBannerBean>>() {
                    @Override
                    public List<BaseBannerBean> apply(MatchBannerViewRsp rsp) throws Exception {
                        List<BaseBannerBean> list = new ArrayList<>();
                        // A null reply yields an empty list rather than null, which matters
                        // because RxJava 2 map rejects a null return with an error.
                        if(rsp!=null &&rsp.BannerConfigList.size()>0){
                            BaseBannerBean bean;
                            for (BannerConfigView newBanner:rsp.BannerConfigList) {
                                // Each config view becomes one bean, in the order the reply lists
                                // them.
                                bean = bannerMapper.map(newBanner);
                                // Every bean built from this source is marked with code 1.
                                bean.setCode(1);
                                list.add(bean);
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
