/*
 * Drives the home screen by fetching data through HomeDataHelper, EventsDataHelper and
 * DailyLotteryModel and pushing the results to a HomeView. Each load subscribes to a stream,
 * registers the subscription with addDisposable, and handles success and error in separate
 * consumers. The main home load is guarded by requestInFlight so only one runs at a time. It
 * records lastLoadTime for the five-minute staleness check and uses pendingRefresh to remember a
 * failure, so the next attempt shows loading and posts an update event on success. Some loads use
 * the view passed to the constructor, others ask getView().
 */
package com.dallevex.nimo.home.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.app_main.ui.activity.NotSupportActivity;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.BuyUserAdManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.data_track.datastats.ServiceApiTracker;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.nimo.home.ui.view.HomeView;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.home.bean.ActivityRewardResponse;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.repository.home.model.DailyLotteryModel;
import com.dallevex.nimo.repository.home.model.HomeDataHelper;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.AbTestRecommendRsp;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends AbsBasePresenter<HomeView> {

    /**
     * Set before a home request starts and cleared in both of its callbacks; volatile so a value
     * written in a callback is seen by whichever thread next calls loadHomeData.
     */
    private volatile boolean requestInFlight = false;
    private long lastLoadTime;//上次发起加载的时间，用于判断数据是否过期
    private boolean pendingRefresh;//上次加载是否失败，下次加载时需要刷新
    private HomeDataHelper homeDataHelper =new HomeDataHelper();
    private EventsDataHelper eventsDataHelper = new EventsDataHelper();
    /**
     * View given to the constructor; loadHomeData, loadDailyLottery and subscribeActivity use this
     * field, while the other loads ask getView().
     */
    private HomeView view;

    private DailyLotteryModel dailyLotteryModel;


    public HomePresenter(HomeView view) {
        dailyLotteryModel = new DailyLotteryModel();
        this.view=view;
    }

    /**
     * Overwriting the load time directly changes what isDataStale returns; zero makes it report
     * fresh data.
     */
    public void setLastLoadTime(long loadTime) {
        this.lastLoadTime=loadTime;
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    public boolean hasHomeCache(){
        return homeDataHelper.hasCache();
    }

    public void loadHomeData() {
        // With no network the error view is shown and nothing else changes: no request is made,
        // and lastLoadTime and pendingRefresh keep their values.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())){
            view.showNetworkError();
            return;
        }

        // A call made while a request is still running is dropped entirely, including the
        // lastLoadTime update below.
        if (!requestInFlight){

            // Loading is shown only when the previous load failed; a first load or normal reload
            // shows no loading view here.
            if (pendingRefresh){
                view.showLoading();
            }

            requestInFlight=true;

            ServiceApiTracker.INSTANCE.track(ServiceApiTracker.ServiceApiName.SERVICE_API_NAME_HOMEPAGE, ServiceApiTracker.ServiceApiState.SERVICE_API_STATE_START);
            addDisposable(homeDataHelper.fetchHomeData(ScoreUtils.isFirstInstall(), ScoreUtils.getFirstRequestCount(), ABTestUtil.getAbTestLabel(), ABTestManager.getInstance().getHotRecommendStrategy(), BuyUserAdManager.getInstance().getAdPlacementId(), BuyUserAdManager.getInstance().getBuyNewAd())
                    .subscribe(new Consumer<HomeDataBean>() {
                        @Override
                        public void accept(HomeDataBean homeDataBean) throws Exception {
                            // Cleared before the view is updated, so a loadHomeData call triggered
                            // from these view calls starts a new request instead of being dropped.
                            requestInFlight=false;
                            view.onLoadComplete();
                            // The event is posted only on the first success after a failure; the
                            // flag is then reset so later successes do not post it again.
                            if (pendingRefresh == true) {
                                EventBusManager.post(new UpdateAppEvent(7,true));
                            }
                            pendingRefresh=false;
                            if (null != homeDataBean){
                                boolean isMainReqOAResult = true;
                                // A null or empty top tag list means no tabs are shown and the
                                // game category list goes to showRecommendGames; when tabs are
                                // present, showRecommendGames receives null.
                                if (null == homeDataBean.getTopTagList() || homeDataBean.getTopTagList().isEmpty()) {
                                    isMainReqOAResult = false;
                                }
                                if(isMainReqOAResult) {
                                    view.showTopTabs(homeDataBean.getTopTagList());
                                }
                                // The double cast reinterprets the banner list as List<BannerBean>
                                // with no per-element check, so a mismatched element type only
                                // fails where an element is used.
                                view.showBanners((List<BannerBean>) (List<?>) homeDataBean.getBannerList());
                                SparseArray<RecommendDataBean> recommendViewArr = homeDataBean.getRecommendDataBeans();
                                view.showRecommendData(recommendViewArr);
                                HomeDataReport.reportLiveRoomPageView(recommendViewArr);
                                if(isMainReqOAResult) {
                                    view.showRecommendGames(null);
                                } else {
                                    view.showRecommendGames(homeDataBean.getGameCategoryList());
                                }

                            }else {
                                // A null result without an exception shows the empty view and
                                // still leaves pendingRefresh cleared.
                                view.showEmptyView();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On any error the flag is cleared, an empty error message is shown,
                            // and the network error view is hidden then shown again.
                            // pendingRefresh is set so the next load shows loading.
                            requestInFlight=false;
                            view.showErrorMessage("");
                            view.hideNetworkError();
                            view.showNetworkError();
                            pendingRefresh=true;
                        }
                    }));

            // Stamped when a request starts, not when it finishes, and also for requests that
            // later fail, so isDataStale counts from the last attempt.
            lastLoadTime= SystemClock.elapsedRealtime();
        }
    }

    public void onBannerClick(Context context, BannerBean bannerBean) {
        PageDispatcher.Builder builder = new PageDispatcher.Builder().setContext(context);
        // Type 1 opens the living room by class name with the room extras, types 2 and 3 open the
        // formatted article URL in the web browser with an empty title, and any other type opens
        // NotSupportActivity.
        if (bannerBean.getType() == 1) {
            builder.putLong("roomId", bannerBean.getRoomId())
                    .putLong("anchorId", bannerBean.getAnchorId())
                    .putString("from", "banner")
                    .putString("loading_pic_url", bannerBean.getUrl())
                    .putInt("templateType", bannerBean.getTemplateType())
                    .putInt("businessType", bannerBean.getBusinessType())
                    .putInt("living_room_position", bannerBean.getPos());
            builder.putString("room_stream_pkg", bannerBean.getmStreamPkg());
            builder.build().launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        } else if (bannerBean.getType() == 2 || bannerBean.getType() == 3) {
            builder
                    .putString("url", UrlUtil.formatUrl(bannerBean.getArticle(), false))
                    .putString("title", "")
                    .build().launchActivity(WebBrowserActivity.class);
        } else {
            context.startActivity(new Intent(context, NotSupportActivity.class));
        }
    }
    /**
     * 距上次加载超过5分钟则认为数据已过期
     */
    public boolean isDataStale(){
        // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes.
        // Example: lastLoadTime 1000 and now 301001 give 300001 ms, over 300000, so the data is
        // stale; a lastLoadTime of 0 means never loaded and is never stale.
        return lastLoadTime>0 && SystemClock.elapsedRealtime()-lastLoadTime>300000L;
    }

    /**
     * 加载榜单前三名
     */
    public void loadTopRanks()
    {
        // The local shadows the view field; the load is skipped when getView() returns null, and
        // the result handler uses this captured reference.
        HomeView view = getView();

        if(view == null)
            return;

        addDisposable(eventsDataHelper.getTop3Ranks().subscribe(new Consumer<Top3RankDataBean>() {
            @Override
            public void accept(Top3RankDataBean data) throws Exception {
                // Only a code of 200 with a non-empty ranks list reaches the view; any other
                // response is dropped without notice.
                if(data.code==200 && data.getData()!=null && data.getData().ranks!=null && data.getData().ranks.size() >0) {
                    view.showTop3Rank(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.logFormatted("loadTopRanksData-error","errorMessage=%s",new Object[]{throwable.getMessage()});
            }
        }));
    }


    /**
     * 获取首页活动数据
     */
    public void loadActivityEvents() {
        HomeView view = getView();

        if(view == null)
            return;

        // Each emitted ActivityEventBean is passed to the view without a response-code check,
        // unlike loadTopRanks and loadDailyLottery.
        addDisposable(homeDataHelper.fetchHomeActivities().subscribe(new Consumer<ActivityEventBean>() {
            @Override
            public void accept(ActivityEventBean data) throws Exception {
                if (null != view) {
                    view.showActivityEvent(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.logFormatted("loadHomeActivityData-error","errorMessage=%s",new Object[]{throwable.getMessage()});
            }
        }));
    }
    /**
     * 每日抽奖-获取活动信息
     */
    public void loadDailyLottery() {
        // There is no view check before the request; the result reaches the field view only when
        // the response is non-null, has code 200 and carries data.
        addDisposable(dailyLotteryModel.fetchActivityReward().subscribe(new Consumer<ActivityRewardResponse>() {
            @Override
            public void accept(ActivityRewardResponse activityRewardResponse) throws Exception {
                if(activityRewardResponse!=null && activityRewardResponse.code == 200 && activityRewardResponse.data!=null) {
                    if(view!=null) {
                        view.showActivityReward(activityRewardResponse.data);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.logFormatted("loadDailyLottery-error","errorMessage=%s",new Object[]{throwable.getMessage()});
            }
        }));
    }

    /**
     * 点击活动预约
     */
    public void subscribeActivity(final long activityId,final String from,final long roomId,final long anchorId)
    {
        addDisposable(eventsDataHelper.subscribeEvent2(activityId).subscribe(new Consumer<ActivitySubRsp>() {
            @Override
            public void accept(ActivitySubRsp rsp) throws Exception {
                // Success needs a non-null response, code 200 and a view; with a null view, a
                // code-200 response is still tracked as a failure.
                if(rsp!=null && rsp.code==200 && view != null) {
                    view.showRoomDetail(activityId,from,roomId,anchorId);
                    trackActivitySubscribe(activityId, "success");
                } else {
                    trackActivitySubscribe(activityId, "fail");
                }
                if(rsp!=null)
                    Log.e("ActivitySubRsp", "ActivitySubRsp:code:"+rsp.code);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(throwable!=null && throwable.toString()!=null)
                    Log.e("ActivitySubRsp", "throwable:"+throwable.toString());
                // A stream error is tracked as a failed subscription for the same activity id.
                trackActivitySubscribe(activityId, "fail");
            }
        }));
    }

    /**
     * 活动预约埋点
     */
    private void trackActivitySubscribe(long eventId, String status) {
        // The from value is fixed to "recommend" whatever from was passed to subscribeActivity;
        // status is either "success" or "fail".
        HashMap<String, String> params= new HashMap<>();
        params.put("event_id", String.valueOf(eventId));
        params.put("from", "recommend");
        params.put("status", status);
        DataTrackerManager.getInstance().trackEvent("usr/cilck/activity_subscribe", params);
    }

    /**
     * 加载ABTest推荐数据
     */
    public void loadBuyNewUserRoomList(String userId){
        LogUtil.e("getBuyNewUserRoomList","request");
        addDisposable(homeDataHelper.fetchAbTestRecommend(userId).subscribe(new Consumer<AbTestRecommendRsp>() {
            @Override
            public void accept(AbTestRecommendRsp data) throws Exception {
                // getView() is asked when the result arrives, so the result is dropped if no view
                // is present then; a null or empty list is dropped too.
                if ( null != getView()
                        && null != data
                        && null != data.abTestRecommendList
                        && data.abTestRecommendList.size() > 0) {
                    LogUtil.e("getBuyNewUserRoomList","request_ok");
                    HomeView view = getView();
                    view.showAbTestRecommends(data.abTestRecommendList);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged and printed; the view is not notified.
                LogUtil.e("getBuyNewUserRoomList","result_error");
                throwable.printStackTrace();
            }
        }));
    }
}
