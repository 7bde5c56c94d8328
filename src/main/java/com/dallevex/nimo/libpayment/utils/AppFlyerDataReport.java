/*
 * Sends analytics events about attribution results through the shared tracker, and posts parsed
 * attribution to a mapping-buy service. All methods are static and package-private and are called
 * from the parsing and SDK callback code. Each tracking method builds a small string map and calls
 * trackEventWithoutExtra once; several of them skip empty values. reportMappingBuy is
 * fire-and-forget: the request is built and sent on an IO thread, and its result is ignored.
 */
package com.dallevex.nimo.libpayment.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.MappingBuyService;
import com.dallevex.nimo.libpayment.server.request.MappingBuyRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

final class AppFlyerDataReport {


    /**
     * Sends the value even when it is empty or null, unlike the campaign, ad group and type
     * reports.
     */
    static void reportSource(String source) {
        HashMap<String, String> mapValue = new HashMap<>();
        mapValue.put("from", source);
        DataTrackerManager.getInstance().trackEventWithoutExtra("package_app_source", mapValue);
    }

    static void reportCampaign(String value) {
        // An empty or null value sends no event at all.
        if (!TextUtils.isEmpty(value)) {
            HashMap<String, String> mapValue = new HashMap<>();
            mapValue.put("value", value);
            DataTrackerManager.getInstance().trackEventWithoutExtra("appsflyer_campagin_return", mapValue);
        }
    }

    static void reportAdGroup(String value) {
        if (!TextUtils.isEmpty(value)) {
            HashMap<String, String> mapValue = new HashMap<>();
            mapValue.put("value", value);
            DataTrackerManager.getInstance().trackEventWithoutExtra("appsflyer_adgroup_return", mapValue);
        }
    }

    static void reportType(String type) {
        if (!TextUtils.isEmpty(type)) {
            HashMap<String, String> mapValue = new HashMap<>();
            mapValue.put("type", type);
            DataTrackerManager.getInstance().trackEventWithoutExtra("defdeeplink_get_success", mapValue);
        }
    }

    static void reportDeferredLinkAF() {
        // Both deferred-link markers are sent with a null attribute map.
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/up/deeplink/appslfyer",null);
    }

    static void reportDeferredLinkFB() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/skip/deeplink/facebook",null);
    }

    static void reportDeferredLinkGG(String source, String dp) {
        HashMap<String, String> mapValue = new HashMap<>();
        mapValue.put("source", source);
        try {
            mapValue.put("dp", dp);
            Uri uri = Uri.parse(dp);
            mapValue.put("dp_type", uri.getLastPathSegment());
        } catch (Exception e) {
            e.printStackTrace();
        }

        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/skip/deeplink/google", mapValue);
    }


    /**
     * The snapshot's getters are read inside the IO-thread step, not on the caller's thread. The
     * subscription is not kept, so the call cannot be cancelled.
     */
    static void reportMappingBuy(final AppFlyerData data) {

        Observable.just(true).subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, ObservableSource<BaseBean<Boolean>>>() {
            @Override
            public ObservableSource<BaseBean<Boolean>> apply(Boolean aBoolean) throws Exception {
                MappingBuyRequest buyRequest = new MappingBuyRequest("b",
                                data.getAfDpUrl(),
                                data.getType(),
                                data.getSource(),
                                data.getAfSub(),
                                data.getAfSub1(),
                                data.getAfSub2(),
                                data.getAfSub3(),
                                data.getAnchorId(),
                                data.getRoomId());
                // The body is encrypted with the key of the key type, while the service call
                // carries the raw key type next to it.
                String encryptString = CommonUtil.getEncodedValue(buyRequest.getKeyType());
                String encrypt_body_text = AESUtil.encrypt(encryptString, buyRequest.toString());
                return RetrofitManager.get(MappingBuyService.class).mappingBuy(buyRequest.getKeyType(), encrypt_body_text);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<Boolean>>() {
            @Override
            public void accept(BaseBean<Boolean> booleanBaseBean) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only printed, and there is no retry.
                throwable.printStackTrace();
            }
        });
    }
}
