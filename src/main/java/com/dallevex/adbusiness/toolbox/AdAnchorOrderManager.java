/*
 * Sends fire-and-forget reports about anchor home-page slots to the ad backend. Each public method
 * starts from `buildCommonParams` and adds the slot id, `type` from `posId`, `cnt` from `orderId`
 * and its own fields. It then takes its endpoint from `AdStringUtil`, passes URL and map through
 * `AdRequestUtil.buildParams` and hands the result to `AdHttpManager.send`. Every throwable,
 * including JSON or parameter-building errors, is caught and printed, so callers never see a
 * failure and get no result.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdEncryptUtil;
import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 主播首页运营坑位上报
 */
public class AdAnchorOrderManager {
    /**
     * Values sent as `o`: 1 when the slot is the current one, 2 otherwise.
     */
    private static final String ORDER_POSITIVE = "1";
    private static final String ORDER_NEGATIVE = "2";
    /**
     * 首页运营坑位上报，需要上报uk
     */
    public static void reportOrderWithKey(String id, int posId, int orderId, boolean isCurrent, String uk) {
        try {
            Map<String, String> map = buildCommonParams();
            map.put("id", id);
            map.put("type", posId+"");
            map.put("cnt", orderId+"");
            map.put("uk", uk);
            map.put("o", isCurrent ? ORDER_POSITIVE : ORDER_NEGATIVE);
            String url = AdStringUtil.getOrderWithKeyUrl();
            AdHttpManager.send(url, AdRequestUtil.buildParams(url, map));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void reportOrder(String id, int posId, int orderId, boolean isCurrent) {
        try {
            Map<String, String> map = buildCommonParams();
            map.put("id", id);
            map.put("type", posId+"");
            map.put("cnt", orderId+"");
            map.put("o", isCurrent ? ORDER_POSITIVE : ORDER_NEGATIVE);
            String url = AdStringUtil.getOrderUrl();
            AdHttpManager.send(url, AdRequestUtil.buildParams(url, map));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same fields as `reportOrder`, sent to the order-check endpoint instead.
     */
    public static void reportOrderCheck(String id, int posId, int orderId, boolean isCurrent) {
        try {
            Map<String, String> map = buildCommonParams();
            map.put("id", id);
            map.put("type", posId+"");
            map.put("cnt", orderId+"");
            map.put("o", isCurrent ? ORDER_POSITIVE : ORDER_NEGATIVE);
            String url = AdStringUtil.getOrderCheckUrl();
            AdHttpManager.send(url, AdRequestUtil.buildParams(url, map));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends the raw `progress` number with no `o` flag.
     */
    public static void reportProgress(String id, int posId, int orderId, int progress) {
        try {
            Map<String, String> map = buildCommonParams();
            map.put("id", id + "");
            map.put("type", posId+"");
            map.put("cnt", orderId+"");
            map.put("progress", progress + "");
            String url = AdStringUtil.getProgressUrl();
            AdHttpManager.send(url, AdRequestUtil.buildParams(url, map));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * `orderInfo` must be JSON with an `eventParams` object; if that object is missing,
     * `optJSONObject` yields null and the next access throws, which the catch swallows, so nothing
     * is sent. Missing `id`, `type` or `cnt` keys are sent as empty strings by `optString`.
     */
    public static void reportEvent(int eventType, String orderInfo) {
        try {
            //获取广告的json
             JSONObject jsonObject = new JSONObject(orderInfo).optJSONObject("eventParams");
             Map<String, String> map = buildCommonParams();
             map.put("id", jsonObject.optString("id"));
             map.put("type", jsonObject.optString("type"));
             map.put("cnt", jsonObject.optString("cnt"));
             map.put("event", eventType + "");
             String url = AdStringUtil.getEventUrl();
             AdHttpManager.send(url, AdRequestUtil.buildParams(url, map));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A new map per call: `appVersion` only when a delegate is registered, `appName` from the
     * channel, and `info` as the encrypted query params for device code 2 on a pad or 1 otherwise.
     */
    private static Map<String, String> buildCommonParams() {
        Map<String, String> map = new HashMap<>();
        IAdDelegate adDelegate = HyAdManagerInner.getAdDelegate();
        if (adDelegate != null) {
            map.put("appVersion", adDelegate.getAppVersion());
        }
        int device = AdDeviceUtil.isPad() ? 2 : 1;
        map.put("appName", HyAdManagerInner.getChannelName());
        map.put("info", AdEncryptUtil.encrypt(HyAdManagerInner.getAdQueryParams(device)));
        return map;
    }
}
