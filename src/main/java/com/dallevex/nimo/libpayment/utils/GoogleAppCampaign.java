/*
 * Builds a deferred RxJava chain that reads the device's advertising-id info, sends it to a server
 * with a "first_open" event and the Wi-Fi IP address, and emits the server's attribution result.
 * It also picks, from an attributed result, the newest ad event later than a timestamp stored in
 * the payment preferences, and moves that stored timestamp forward. Nothing in the chain runs
 * until a caller subscribes, and the work then runs on the io scheduler.
 */
package com.dallevex.nimo.libpayment.utils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dallevex.nimo.libpayment.server.GoogleS2SService;
import com.dallevex.nimo.libpayment.server.GoogleS2sData;
import com.dallevex.nimo.libpayment.server.request.CampaignIdRequest;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/** 该类用来处理google广告相关工具
 */
public final class GoogleAppCampaign {

    /**
     * 查询adId
     * 查询appCampaignId
     * 请求服务器广告回调接口
     * */
    public static Observable<GoogleS2sData> loadGoogleCampaign() {
        // Observable.create only records the callback, so the advertising-id lookup happens at
        // subscription, on the io thread chosen by subscribeOn below. That matters because
        // getAdvertisingIdInfo blocks and cannot run on the main thread.
        return Observable.create(new ObservableOnSubscribe<AdvertisingIdClient.Info>() {
            @Override
            public void subscribe(ObservableEmitter<AdvertisingIdClient.Info> e) throws Exception {
                try {
                    e.onNext(AdvertisingIdClient
                            .getAdvertisingIdInfo(AppProvider.getContext()));
                } catch (Exception ex) {
                    // A failed lookup ends the stream with that error, so the flatMap step and the
                    // server request never run.
                    e.onError(ex);
                }
            }
            // 延迟请求，由外界主动订阅
        }).flatMap(new Function<AdvertisingIdClient.Info, ObservableSource<GoogleS2sData>>() {
            @Override
            public ObservableSource<GoogleS2sData> apply(AdvertisingIdClient.Info adInfo)
                    throws Exception {
                // The request carries the fixed event name "first_open" and the looked-up ad info.
                // It is sent as a map next to the current Wi-Fi IP address.
                CampaignIdRequest request = new CampaignIdRequest("first_open", adInfo);

                return RetrofitManager
                        .get(GoogleS2SService.class)
                        .queryCampaignId(CommonUtil.getWifiIpAddress(), request.toMap());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 保留所有事件数据中时间戳最大的一个
     * 对于多个广告，只保留当前时间戳最大的一个
     * */
    public static GoogleS2sData.EventData getValidEventData(GoogleS2sData data) {
        GoogleS2sData.EventData googleEventData = null;

        if (data != null && data.isAttributed() && data.getAdEvents() != null) {
            // Starts at 0 so that if the stored value cannot be parsed, any event with a positive
            // timestamp can still win.
            double maxAdClickTime = 0D;
            try {
                maxAdClickTime = Double.parseDouble(SharedPreferenceManager
                        .getString(PaymentConstant.PAYMENT_PREF, "ad_click_time",
                                "0.0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            for (GoogleS2sData.EventData eventData : data.getAdEvents()) {
                // Strictly greater, so an event equal to the stored time is skipped and the same
                // click is not returned again on a later call. Example: stored 100.0, events at
                // 90, 150 and 120 gives 150, which is stored; a second call with the same events
                // returns null.
                if (eventData.getTimestamp() > maxAdClickTime) {
                    maxAdClickTime = eventData.getTimestamp();
                    googleEventData = eventData;
                }
            }

            // Runs even when no event was newer, so the stored value is rewritten unchanged in
            // that case.
            SharedPreferenceManager
                    .putString(PaymentConstant.PAYMENT_PREF, "ad_click_time",
                            String.valueOf(maxAdClickTime));
        }

        // Null when data is null, is not attributed, has no event list, or has no event newer than
        // the stored time.
        return googleEventData;
    }
}
