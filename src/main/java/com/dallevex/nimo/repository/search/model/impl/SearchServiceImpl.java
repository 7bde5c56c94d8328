/*
 * Turns search calls into remote requests across three kinds of service: the Retrofit
 * SearchService for typed and user searches, two NS search services for hot words, completion,
 * combined and video search, room recommendations and event schedules, and an NS video service for
 * trending lists. Most methods fill a request from their arguments plus region, language and base
 * parameters read at call time from RegionProvider, LanguageUtil and RepositoryUtil, then return
 * the service Observable. searchAll and searchVideo share one request shape, packing the
 * Base64-encoded word and device context into a query-style body whose network code comes from
 * getNetworkType.
 */
package com.dallevex.nimo.repository.search.model.impl;

import android.text.TextUtils;
import android.util.Base64;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.RxDecorationBean;
import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.api.service.SearchJavaServiceNs;
import com.dallevex.nimo.repository.search.api.service.SearchService;
import com.dallevex.nimo.repository.search.api.service.SearchServiceNs;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.bean.SearchManagerUserBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.repository.videos.api.VideoServiceJavaNs;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.TimeUtils;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.SearcheRecommendReq;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;
import com.calnorel.wup.nimobase.UserInfo;
import com.calnorel.wup.tafsearchuimodel.EventScheduleReq;
import com.calnorel.wup.tafsearchuimodel.NSimpleReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotReq;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleReq;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Builds request objects for the search endpoints. Every returned Observable subscribes on
 * Schedulers.io() and is observed on the Android main thread, so observers may touch views.
 */
public class SearchServiceImpl implements ISearch {

    /**
     * Each call looks the service up again; no instance is kept in a field.
     */
    private SearchService searchService(){
        return RetrofitManager.get(SearchService.class);
    }
    private SearchServiceNs searchNsService(){
        return NS.get(SearchServiceNs.class);
    }
    private SearchJavaServiceNs searchJavaNsService(){
        return NS.get(SearchJavaServiceNs.class);
    }

    @Override
    public Observable<SearchBean> searchByType(String type, SearchBaseRequest request){
        // Only "game" and "anchor" choose their own endpoint; any other type, null included, runs
        // the live search. Comparing from the literal keeps a null type from throwing.
        if ("game".equals(type)) {
            return searchService().searchGame(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else if ("anchor".equals(type)) {
            return searchService().searchAnchor(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return searchService().searchLive(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<SearchHotRsp> getSearchHot(long udbUserId) {
        SearchHotReq request = new SearchHotReq();
        // The language is the current locale id and the user is the udb id passed in.
        request.setCLang(RegionProvider.getLocaleId());
        request.setDlUid(udbUserId);
        // Hot words come from the hotV3 endpoint of the search NS service.
        return searchNsService().hotV3(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RxDecorationBean<ArrayList<UserInfo>>> searchUser2(SearchBaseRequest request) {
        // The raw user response is reshaped into a decorated list of UserInfo while still on the
        // io thread, before delivery moves to the main thread.
        return searchService().searchUser(request)
                .map(new Function<SearchManagerUserBean, RxDecorationBean<ArrayList<UserInfo>>>() {
                    @Override
                    public RxDecorationBean<ArrayList<UserInfo>> apply(SearchManagerUserBean searchUserBean) throws Exception {
                        RxDecorationBean<ArrayList<UserInfo>> rxDecorationBean = new RxDecorationBean<ArrayList<UserInfo>>();
                        ArrayList<UserInfo> userInfos = new ArrayList<>();
                        // Code and message are copied whatever the outcome, so callers can inspect
                        // a failure through them.
                        rxDecorationBean.setCode(searchUserBean.code);
                        rxDecorationBean.setMessage(searchUserBean.message);
                        // Users are copied only on code 200 with non-null data and user list; any
                        // other case yields an empty list, never null.
                        if (searchUserBean.code == 200 && searchUserBean.getData() != null && searchUserBean.getData().getUsers() != null) {
                            for (SearchUserBean search : searchUserBean.getData().getUsers()) {
                                UserInfo info = new UserInfo();
                                info.setSNickName(search.getNickName());
                                // The udb user id goes to LUserId and the other user id to
                                // LUidLocal.
                                info.setLUserId(search.getUdbUserId());
                                info.setLUidLocal(search.getUserId());
                                info.setSAvatarUrl(search.getAvatarUrl());
                                info.setLLastLoginTimeMs(search.getLastLoginTime());
                                userInfos.add(info);

                            }

                        }
                        rxDecorationBean.setData(userInfos);
                        return rxDecorationBean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<SearchUiAllRsp> searchAll(String searchWord, long udbUserId, long userId, int isNewer, String sn){
        // A null or empty word becomes "" so the encoding below never sees null.
        String text = TextUtils.isEmpty(searchWord) ? "" : searchWord;
        // Bytes use the platform default charset, UTF-8 on Android. NO_WRAP keeps line breaks out
        // and URL_SAFE writes - and _ for + and /, so the value fits in the &-joined body; padding
        // stays. Example: "ab" encodes to YWI=.
        String base64Str = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        NSimpleReq simpleReq = new NSimpleReq();
        EventScheduleReq req = new EventScheduleReq();
        // The schedule part asks for one item from the start, in the device's GMT offset.
        req.offset = 0;
        req.pageSize = 1;
        req.timeZone = TimeUtils.getGmtOffsetId();
        simpleReq.setEventScheduleReq( req);
        simpleReq.setUdbUserId(udbUserId);
        simpleReq.setUserId(userId);
        simpleReq.setIsNewer(isNewer);
        simpleReq.setRegion(sn);
        simpleReq.setAppVersion(CommonViewUtil.getVersionName());
        simpleReq.setBaseParam(RepositoryUtil.buildBaseParam());
        // Fields are locale id, app language, a fixed at of 1, country, the encoded word and the
        // network code, so a Wi-Fi search for ab ends in sw=YWI=&nt=0.
        simpleReq.setBody(String.format("cl=%s&al=%s&at=%s&cc=%s&sw=%s&nt=%s",
                RegionProvider.getLocaleId(), AppProvider.getAppInfo().getLanguage(), "1", RegionProvider.getCountry(), base64Str, "" + getNetworkType()));
        return searchNsService().searchAllNew(simpleReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SearchCompleteRsp> searchComplete2(String word, int testId) {
        SearchCompleteReq request = new SearchCompleteReq();
        // User id comes from RepositoryUtil; content language is the locale id, app language the
        // system LCID and country the region. testId is forwarded as given.
        request.setUser(RepositoryUtil.buildUserId());
        request.setCLang(RegionProvider.getLocaleId());
        request.setALang(LanguageUtil.getSystemLcid());
        request.setCountryCode(RegionProvider.getRegion());
        request.setSearchWord(word);
        request.setTestId(testId);
        return searchNsService().searchComplete(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveRoomListView> getSearchRecommend2(long roomId, boolean is_buy, boolean state) {
        SearcheRecommendReq request = new SearcheRecommendReq();
        // Both flags go out as 1 for true and 0 for false.
        request.setIsBuy(is_buy? 1 : 0);
        request.setIsNewer(state? 1: 0);
        request.setRoomId(roomId);
        request.setRegion(RegionProvider.getRegion());
        request.setLanguage(LanguageUtil.getSystemLcid());
        BaseParam baseParam = RepositoryUtil.buildBaseParam();
        // The region overwrites the country in the base parameter only when it is non-empty and
        // the base parameter carries a user id.
        if (!TextUtils.isEmpty(RegionProvider.getRegion())) {
            if (baseParam.getUserId() != null) {
                baseParam.getUserId().setSCountry(RegionProvider.getRegion());
            }
        }
        request.setBaseParam(baseParam);
        // Falls back to 1000 when the locale id is not an integer: "1025" gives 1025, while "" or
        // null throws NumberFormatException and leaves 1000.
        int localeid = 1000;
        try {
            localeid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            // keeps the default locale id
        }
        request.setLcid(localeid);
        return searchJavaNsService().getSearchRecommend(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveVideoListView> getTrendingVideoList(int pageSize, int pageNum, int listType) {
        TrendingVideoReq request = new TrendingVideoReq();
        request.setListType(listType);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
        request.setRegionCode(RegionProvider.getRegion());
        request.setLanguage(LanguageUtil.getSystemLcid());
        request.setCountryCode(RegionProvider.getCountry());
        request.setBaseParam(RepositoryUtil.buildBaseParam());
        // Trending videos come from the video NS service, not a search service.
        return NS.get(VideoServiceJavaNs.class).trendingVideoList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SwitchEventScheduleRsp> switchEventSchedule(long lUid, int switchOption) {
        SwitchEventScheduleReq request = new SwitchEventScheduleReq();
        // Fields are set directly: app language is the system LCID, content language the locale
        // id.
        request.appLang = LanguageUtil.getSystemLcid();
        request.contentLang = RegionProvider.getLocaleId();
        request.countryCode = RegionProvider.getCountry();
        request.lUid = lUid;
        EventScheduleReq req = new EventScheduleReq();
        // switchOption travels as the schedule offset with a page size of one, so each call asks
        // for a single entry at that offset.
        req.offset = switchOption;
        req.pageSize = 1;
        req.timeZone = TimeUtils.getGmtOffsetId();
        request.setEventScheduleReq(req);
        return searchNsService().eventScheduleSwitch(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SearchVideoRsp> searchVideo(String searchWord, int pageId, long udbUserId, long userId, int isNewer, String sn) {
        // Builds the same request as searchAll, then adds pageId and sends it to searchVideoV2.
        String text = TextUtils.isEmpty(searchWord) ? "" : searchWord;
        String base64Str = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        NSimpleReq simpleReq = new NSimpleReq();
        EventScheduleReq req = new EventScheduleReq();
        req.offset = 0;
        req.pageSize = 1;
        req.timeZone = TimeUtils.getGmtOffsetId();
        simpleReq.setEventScheduleReq( req);
        simpleReq.setUdbUserId(udbUserId);
        simpleReq.setUserId(userId);
        simpleReq.setIsNewer(isNewer);
        simpleReq.setRegion(sn);
        simpleReq.setAppVersion(CommonViewUtil.getVersionName());
        simpleReq.setBaseParam(RepositoryUtil.buildBaseParam());
        simpleReq.setBody(String.format("cl=%s&al=%s&at=%s&cc=%s&sw=%s&nt=%s",
                RegionProvider.getLocaleId(), AppProvider.getAppInfo().getLanguage(), "1", RegionProvider.getCountry(), base64Str, "" + getNetworkType()));
        simpleReq.setPageId(pageId);
        return searchNsService().searchVideoV2(simpleReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // maps the device network type to the code sent as "nt"
    public static int getNetworkType() {
        // 127 is returned for any type not matched below.
        int type = 127;
        int networkType = NetworkManager.getNetworkType(AppProvider.getContext());
        // Wi-Fi maps to 0, 2G to 3, 3G to 4 and 4G to 5; on 4G the body therefore carries nt=5.
        switch (networkType) {
            case NetworkManager.NETWORK_WIFI:
                type = 0;
                break;
            case NetworkManager.NETWORK_2G:
                type = 3;
                break;
            case NetworkManager.NETWORK_3G:
                type = 4;
                break;
            case NetworkManager.NETWORK_4G:
                type = 5;
                break;
            default:
                break;
        }

        return type;
    }
}
