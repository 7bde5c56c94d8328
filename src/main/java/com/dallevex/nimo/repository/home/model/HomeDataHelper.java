/*
 * Builds and sends the home page, feed home, home activity and AB-test recommend requests, maps
 * the responses into app beans, and fronts the shared HomeDataCache. fetchHomeData serves a cached
 * HomeDataBean at most once: the first call that finds fresh data clears the cache and returns
 * that data. Otherwise it falls through to requestHomePage, which assembles the request, lets
 * loadHomePage pick the new-user or regular endpoint, and converts the view with the shared
 * mapper. fetchFeedHome always goes to the network.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.WupBannerDataMapper;
import com.dallevex.nimo.converter.WupGameDataMapper;
import com.dallevex.nimo.converter.WupHomeAdsDataMapper;
import com.dallevex.nimo.converter.WupHomeDataMapper;
import com.dallevex.nimo.converter.WupRecommendDataMapper;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.api.HomeDataService;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.AbTestRecommendReq;
import com.calnorel.wup.nimo_buss.AbTestRecommendRsp;
import com.calnorel.wup.nimo_buss.ActivityVo;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.HomeActivityReq;
import com.calnorel.wup.nimo_buss.HomeActivityRsp;
import com.calnorel.wup.nimo_buss.HomePageForAppReq;
import com.calnorel.wup.nimo_buss.HomePageForAppView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeDataHelper {
    /**
     * One mapper built from banner, game, recommend and ads mappers; getMapper hands out this same
     * instance.
     */
    private final WupHomeDataMapper mapper = new WupHomeDataMapper(new WupBannerDataMapper(), new WupGameDataMapper(), new WupRecommendDataMapper(), new WupHomeAdsDataMapper());

    public WupHomeDataMapper getMapper() {
        return mapper;
    }

    /**
     * 获取首页数据
     * 优先从缓存获取，如果缓存不存在或已过期则从网络获取
     *
     * @param isNewUser 是否是新用户
     * @param firstRequest 是否是第一次请求
     * @param groupId 分组ID
     * @param mostShareAbTest 最多分享的 ABTest
     * @param abTestGroup AB测试分组
     * @return HomeDataBean 首页数据
     */
    public Observable<HomeDataBean> fetchHomeData(boolean isNewUser, int firstRequest, String groupId, int mostShareAbTest, int abTestGroup, String purchasesInfo) {
        // Null when nothing was stored or the stored data is older than five minutes.
        HomeDataBean cacheHomeData = HomeDataCache.getInstance().getHomeData();
        if (cacheHomeData != null) {
            //清理缓存
            HomeDataCache.getInstance().clear();
            // Clearing before returning makes the cached data single-use, and it also drops any
            // cached feed list because clear wipes both entries. The item is emitted on the
            // subscribing thread; only delivery moves to the main thread.
            return Observable.just(cacheHomeData).observeOn(AndroidSchedulers.mainThread());
        }
        // On a cache miss, every argument is passed through unchanged to the network request.
        return requestHomePage(isNewUser, firstRequest, groupId, mostShareAbTest, abTestGroup, purchasesInfo);
    }

    /**
     * 获取动态主页feedHome数据
     */
    public Observable<GetFeedHomeListRsp> fetchFeedHome(String context, int gesture){
        // The feed list stored by cacheFeedHome is never read here.
        return requestFeedHome(context,gesture);
    }

    /**
     * 缓存首页数据
     *
     * @param homeDataBean 首页数据
     */
    public void cacheHomeData(HomeDataBean homeDataBean) {
        // The new timestamp also renews the lifetime of any cached feed list.
        HomeDataCache.getInstance().setHomeData(homeDataBean);
    }

    /**
     * 缓存动态主页数据
     */
    public void cacheFeedHome(GetFeedHomeListRsp feedHome){
        // This also renews the shared timestamp, and with it the lifetime of a cached
        // HomeDataBean.
        HomeDataCache.getInstance().setFeedHomeList(feedHome);
    }
    
    
    /**
     * 获取首页活动列表
     */
    public Observable<ActivityEventBean> fetchHomeActivities() {
        HomeActivityReq eReq = new HomeActivityReq();
        eReq.setBaseParam(RepositoryUtil.buildBaseParam());
        eReq.setRegionCountryCode(RegionProvider.getCountry());
        // The system lcid is parsed while the request is built, so a non-numeric value throws
        // NumberFormatException from this method before any Observable exists.
        eReq.setAppLanguage(Integer.parseInt(LanguageUtil.getSystemLcid()));
        return NS.get(HomeDataService.WupDataService.class).homeActivityList(eReq).map(new Function<HomeActivityRsp, ActivityEventBean>() {
            @Override
            public ActivityEventBean apply(HomeActivityRsp rsp) throws Exception {
                // A null response or an empty list yields an empty bean whose activity list is
                // never set, not an error.
                ActivityEventBean bean = new ActivityEventBean();
                if(rsp != null && rsp.getActivityList() != null && rsp.getActivityList().size() > 0) {
                    bean = new ActivityEventBean();
                    ArrayList<ActivityVo> activityVos = rsp.getActivityList();
                    ArrayList<ActivityEventBean.Activity> activities = new ArrayList<>();
                    // Each ActivityVo is copied field by field into a new Activity, in response
                    // order.
                    for(int i=0; i<activityVos.size(); i++) {
                        ActivityVo eventActivity = activityVos.get(i);
                        ActivityEventBean.Activity activity = new ActivityEventBean.Activity();
                        activity.setIcon(eventActivity.getIcon());
                        activity.setTitle(eventActivity.getTitle());
                        activity.setJumpType(eventActivity.getJumpType());
                        activity.setRoomId(eventActivity.getRoomId());
                        activity.setUrl(eventActivity.getUrl());
                        activity.setStartTime(eventActivity.getStartTime());
                        activity.setEndTime(eventActivity.getEndTime());
                        activity.setBooked(eventActivity.getBooked());
                        activity.setStatus(eventActivity.getStatus());
                        activity.setUdbUserId(eventActivity.getUdbUserId());
                        activity.setBookedNum(eventActivity.getBookedNum());
                        activity.setActivityId(eventActivity.getActivityId());
                        activity.setConfigId(eventActivity.getConfigId());
                        activities.add(activity);
                    }
                    bean.setActivityList(activities);
                }
                return bean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<HomeDataBean> requestHomePage(boolean isNewUser, int firstRequest, String groupId, int mostShareAbTest, int abTestGroup, String purchasesInfo){
        int lcid;
        try {
            // A locale id that is not a number falls back to lcid 1033 instead of failing the
            // request.
            lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            lcid = 1033;
        }

        IFlavorApi iFlavorApi = FlavorManager.getFeature(IFlavorApi.class);
        // Device type defaults to 1 and is replaced only when both the flavor api and its config
        // are present. It is then sent as a string, e.g. 1 becomes "1".
        int deviceType = 1;
        if (iFlavorApi != null && iFlavorApi.getFlavorConfig() != null) {
            deviceType = iFlavorApi.getFlavorConfig().getDeviceType();
        }

        HomePageForAppReq req = new HomePageForAppReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setLcid(lcid);
        req.setDeviceId(CommonUtil.getAndroidIdFromContext(AppProvider.getContext()));
        req.setIsNewUser(isNewUser ? 1 : 0);
        req.setFirstRequest(firstRequest);
        req.setDeviceType(deviceType+"");
        req.setClientType("200");
        req.setGroupId(groupId);
        req.setRequestSource("Android");
        req.setRegionCode(RegionProvider.getRegion());
        req.setInnerTest(false);
        req.setAbTest(0); // ABTest实验ID
        req.setMostShareABTest(mostShareAbTest);
        req.setAnchorIds(null); //anchorIdList
        req.setAbTestGroup(abTestGroup);
        req.setPurchasesInfo(purchasesInfo);
        req.setHotAbTestGroup("");

        // loadHomePage only chooses the endpoint; mapping and thread switching happen here, so
        // both endpoints lead to the same HomeDataBean conversion.
        return loadHomePage(isNewUser, req)
                .map(new Function<HomePageForAppView, HomeDataBean>() {
                    @Override
                    public HomeDataBean apply(HomePageForAppView homePageForAppView) throws Exception {
                        return mapper.map(homePageForAppView);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 从网络请求新版首页数据
     */
    private Observable<GetFeedHomeListRsp> requestFeedHome(String ctx, int gesture) {
        GetFeedHomeReq req = new GetFeedHomeReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.context = ctx;
        req.gesture = gesture;
        // Language comes from the app info and region from RegionProvider; both are logged below
        // for tracing.
        req.language = AppProvider.getAppInfo().getLanguage();
        req.region = RegionProvider.getRegion();
        LogUtil.info("HomeDataHelper","HomeDataHelper : getFeedHomeData language: "+req.language +", region:"+req.region);
        return NS.get(HomeDataService.HomeNewService.class).getFeedHome(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new user goes to appMainWithRegionForNewUser and anyone else to loadHomeData, with the
     * same request object. The stream is returned without schedulers, which requestHomePage adds.
     */
    private Observable<HomePageForAppView> loadHomePage(boolean isNewUser, HomePageForAppReq req) {
        Observable<HomePageForAppView> observable;
        if (isNewUser) {
            observable = NS.get(HomeDataService.WupDataService.class).appMainWithRegionForNewUser(req);
        } else {
            observable = NS.get(HomeDataService.WupDataService.class).loadHomeData(req);
        }
        return observable;
    }

    /**
     * Uses the same lcid fallback as requestHomePage, a fixed abTest of 1698 and the caller's
     * purchases info.
     */
    public Observable<AbTestRecommendRsp> fetchAbTestRecommend(String purchasesInfo){
        AbTestRecommendReq req = new AbTestRecommendReq();
        int lcid;
        try {
            lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            lcid = 1033;
        }
        req.setLcid(lcid);
        req.setPurchasesInfo(purchasesInfo);
        req.setAbTest(1698);
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        return NS.get(HomeDataService.AbTestRecommend.class).abTestRecommend(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whether home data cached less than five minutes ago is waiting to be served by fetchHomeData.
     */
    public boolean hasCache() {
        // Checking does not consume the cache; only fetchHomeData clears it.
        return HomeDataCache.getInstance().getHomeData() != null;
    }
}
