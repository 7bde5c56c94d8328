/*
 * Fetches the daily lottery switch configuration over NS and returns it as Rx streams. In
 * fetchLotterySwitchData the switch response is turned into a DailyLotterySwitchDataBean. When
 * that bean has an order batch id, it is zipped with a second request for the user's lottery
 * times, which buildSwitchBean maps into a partial bean. If the zipped stream fails, it falls back
 * to the switch bean with the lottery hidden. Two further calls load activity rewards through
 * Retrofit and send a noble recall request through NS.
 */
package com.dallevex.nimo.repository.home.model;

import android.text.TextUtils;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.api.DailyLotteryService;
import com.dallevex.nimo.repository.home.api.DailyLotteryServiceNs;
import com.dallevex.nimo.repository.home.api.DailyLotteryXyzNS;
import com.dallevex.nimo.repository.home.bean.ActivityRewardResponse;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.request.ActivityRewardRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.GetLotterySwitchReq;
import com.calnorel.wup.nimo_buss.LotterySwitchView;
import com.calnorel.wup.nimobase.LotteryTimesReq;
import com.calnorel.wup.nimobase.LotteryTimesRsp;
import com.calnorel.wup.noble.RecallNobleReq;
import com.calnorel.wup.noble.RecallNobleRsp;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Every public fetch here subscribes on Schedulers.io() and delivers its result on the Android main
 * thread.
 */
public class DailyLotteryModel {
    /**
     * Key of the cached integer that buildSwitchBean reads; a cached value of zero or below marks
     * the lottery as shown.
     */
    public static final String remainTimeKey = "lottery_remain_time_key";

    /**
     * Type and activity id come from the caller. Base param, country, device and app version code
     * are filled the same way as in the other two switch requests.
     */
    public Observable<NSResponse<LotterySwitchView>> fetchLotterySwitch(int type, int activityId) {
        GetLotterySwitchReq req = new GetLotterySwitchReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setActivityId(activityId);
        req.setType(type);
        req.setCountryCode(RegionProvider.getCountry());
        req.setDevice(200);
        req.setAppVersion(String.valueOf(AppProvider.getAppInfo().getVersionCode()));
        return NS.get(DailyLotteryXyzNS.class)
                .getDailyLotterySwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request as fetchLotterySwitch, but with the fixed activity id 100008 and the type field
     * left unset.
     */
    public Observable<NSResponse<LotterySwitchView>> fetchDefaultLotterySwitch() {
        GetLotterySwitchReq req = new GetLotterySwitchReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setActivityId(100008);
        req.setCountryCode(RegionProvider.getCountry());
        req.setDevice(200);
        req.setAppVersion(String.valueOf(AppProvider.getAppInfo().getVersionCode()));
        return NS.get(DailyLotteryXyzNS.class)
                .getDailyLotterySwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DailyLotterySwitchDataBean> fetchLotterySwitchData() {
        GetLotterySwitchReq req = new GetLotterySwitchReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        // The activity id is read from AppConfig.activityId each time this is called, so changing
        // that config value changes which activity is queried.
        req.setActivityId(AppConfig.activityId.getValue().intValue());
        req.setCountryCode(RegionProvider.getCountry());
        req.setDevice(200);
        req.setAppVersion(String.valueOf(AppProvider.getAppInfo().getVersionCode()));
        return NS.get(DailyLotteryXyzNS.class)
                .getDailyLotterySwitch(req)
                .flatMap(new Function<NSResponse<LotterySwitchView>, ObservableSource<DailyLotterySwitchDataBean>>() {
                    @Override
                    public ObservableSource<DailyLotterySwitchDataBean> apply(NSResponse<LotterySwitchView> lotterySwitchViewNSResponse) throws Exception {
                        // A bean is built only from a non-null response with code 0 and non-null
                        // data; any other response takes the null branch at the end.
                        if (lotterySwitchViewNSResponse != null && lotterySwitchViewNSResponse.getCode() == 0 && lotterySwitchViewNSResponse.getData() != null) {
                            LotterySwitchView data = lotterySwitchViewNSResponse.getData();
                            DailyLotterySwitchDataBean bean = new DailyLotterySwitchDataBean();
                            bean.setStatus(data.status);
                            // The numeric activity id is stored as its decimal string, e.g. 100008
                            // becomes "100008".
                            bean.setActivityId(String.valueOf(data.activityId));
                            bean.setOrderBatchId(data.orderBatchId);
                            bean.setDirectUrl(data.directUrl);

                            // Starts as a single-item stream of the switch bean, which is emitted
                            // unchanged when there is no order batch id.
                            Observable<DailyLotterySwitchDataBean> just = Observable.just(bean);
                            //有抽奖活动
                            if (!TextUtils.isEmpty(data.getOrderBatchId())) {
                                // The times request is keyed by the order batch id from the switch
                                // response and the current user id.
                                LotteryTimesReq timesReq = new LotteryTimesReq();
                                timesReq.setSOrderBatchId(data.getOrderBatchId());
                                timesReq.setTUser(RepositoryUtil.buildUserId());
                                Observable<DailyLotterySwitchDataBean> times = fetchLotteryTimes(timesReq);
                                // zip waits for one item from each stream and copies the times
                                // fields into this same bean.
                                just = zipSwitchAndTimes(just, times);
                            }
                            return just;
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps the lottery times response into a partial bean holding only the show flag, prize times
     * and winning count; its only use is as the second input of zipSwitchAndTimes.
     */
    private Observable<DailyLotterySwitchDataBean> fetchLotteryTimes(LotteryTimesReq req) {
        return NS.get(DailyLotteryServiceNs.class).getDailyLotteryTimes(req).map(new Function<LotteryTimesRsp, DailyLotterySwitchDataBean>() {
            @Override
            public DailyLotterySwitchDataBean apply(LotteryTimesRsp rsp) throws Exception {
                return buildSwitchBean(rsp);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends an ActivityRewardRequest with its default fields through the Retrofit
     * DailyLotteryService and passes the result through HttpResultFunc.
     */
    public Observable<ActivityRewardResponse> fetchActivityReward() {
        ActivityRewardRequest rewardRequest = new ActivityRewardRequest();
        DailyLotteryService dailyLotteryService = RetrofitManager.get(DailyLotteryService.class);
        return dailyLotteryService.loadActivityReward(rewardRequest)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The switch bean is the result, so its status, activity id, batch id and url survive, and
     * only three lottery fields are taken from the times bean.
     */
    private Observable<DailyLotterySwitchDataBean> zipSwitchAndTimes(Observable<DailyLotterySwitchDataBean> switchObservable,
                                                                     Observable<DailyLotterySwitchDataBean> timesObservable) {
        return Observable.zip(switchObservable, timesObservable, new BiFunction<DailyLotterySwitchDataBean, DailyLotterySwitchDataBean, DailyLotterySwitchDataBean>() {
            @Override
            public DailyLotterySwitchDataBean apply(DailyLotterySwitchDataBean switchBean, DailyLotterySwitchDataBean timesBean) throws Exception {
                if (timesBean != null) {
                    switchBean.setShouldShowLottery(timesBean.isShouldShowLottery());
                    switchBean.setLotteryTimes(timesBean.getLotteryTimes());
                    switchBean.setLotteryWinnerCount(timesBean.getLotteryWinnerCount());
                }
                return switchBean;
            }
        }).onErrorReturn(new Function<Throwable, DailyLotterySwitchDataBean>() {
            @Override
            public DailyLotterySwitchDataBean apply(Throwable throwable) throws Exception {
                DailyLotterySwitchDataBean bean = switchObservable.blockingFirst();
                bean.setLotteryTimes(1);
                bean.setShouldShowLottery(false);
                return bean;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The show flag comes from the local cache, not from the response: a cached 0 gives true, a
     * cached 2 gives false. The counts are copied from iPrizeTimes and iWinningCount.
     */
    private DailyLotterySwitchDataBean buildSwitchBean(LotteryTimesRsp rsp) {
        DailyLotterySwitchDataBean bean = new DailyLotterySwitchDataBean();
        if (CommonUtil.getCachedInt(remainTimeKey) <= 0) {
            bean.setShouldShowLottery(true);
        } else {
            bean.setShouldShowLottery(false);
        }
        bean.setLotteryTimes(rsp.iPrizeTimes);
        bean.setLotteryWinnerCount(rsp.iWinningCount);
        return bean;
    }

    /**
     * Builds the recall request from the current user id alone and passes the NS response through
     * HttpResultFunc.
     */
    public Observable<RecallNobleRsp> recallNoble2() {
        RecallNobleReq req = new RecallNobleReq(RepositoryUtil.buildUserId());
        return NS.get(DailyLotteryServiceNs.class).recallNoble(req)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
