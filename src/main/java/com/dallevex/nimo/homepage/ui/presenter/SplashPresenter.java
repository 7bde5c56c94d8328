/*
 * Prefetches home-page data on the splash screen and only caches it; no view is updated. The
 * constructor creates one HomeDataHelper, and loadHomeData uses it for both the request and the
 * caching. An A/B flag picks either the feed-home request or the older home-data request. On
 * success the response is cached and the "first_request" preference is reset to 0. On failure a
 * failure event is tracked.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.BuyUserAdManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.data_track.datastats.ServiceApiTracker;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.model.HomeDataHelper;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;

import io.reactivex.functions.Consumer;

/**
 * 负责在SplashActivity（闪屏页）请求HomeData
 *
 */
public class SplashPresenter extends AbsBasePresenter<IBaseActivityView> {

    /**
     * One instance serves both fetching and caching, so each response is cached by the helper that
     * fetched it.
     */
    private HomeDataHelper homeDataHelper ;

    public SplashPresenter() {
        super();
        homeDataHelper = new HomeDataHelper();
    }

    /**
     * 获取主页信息
     *
     */
    public void loadHomeData() {
        ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE,ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_START);
        if (ABTestManager.getInstance().isNewHome()) {
            homeDataHelper.fetchFeedHome(null,1).subscribe(
                    new Consumer<GetFeedHomeListRsp>() {
                        @Override
                        public void accept(GetFeedHomeListRsp bean) throws Exception {
                            //单纯缓存，此处不触发调用
                            homeDataHelper.cacheFeedHome(bean);
                            // Writes 0 under "first_request" in the "home_preference" file, the
                            // same file name as HomeConstant.HOME_PREFERENCE. This happens only
                            // after a successful fetch; a failed request leaves the stored value
                            // unchanged.
                            SharedPreferenceManager.putInt("home_preference", "first_request", 0);
                        }
                    },
                    new Consumer<Throwable>() {
                        // The presenter reports only the start and failure states; a successful
                        // fetch sends no tracker event.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //请求数据失败
                            ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE,ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_FAILURE);
                        }
                    });

        } else {
            // Every argument is read at call time from install state, the A/B label and strategy,
            // and the ad manager. The bean is then cached the same way as in the feed branch.
            homeDataHelper.fetchHomeData(ScoreUtils.isFirstInstall(),ScoreUtils.getFirstRequestCount(), ABTestUtil.getAbTestLabel(), ABTestManager.getInstance().getHotRecommendStrategy(), BuyUserAdManager.getInstance().getAdPlacementId(),
                    BuyUserAdManager.getInstance().getBuyNewAd()).subscribe(
                    new Consumer<HomeDataBean>() {
                        @Override
                        public void accept(HomeDataBean bean) throws Exception {
                            //单纯缓存，此处不触发调用
                            homeDataHelper.cacheHomeData(bean);
                            SharedPreferenceManager.putInt("home_preference", "first_request", 0);
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //请求数据失败
                            ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE,ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_FAILURE);
                        }
                    });
        }
    }




}
