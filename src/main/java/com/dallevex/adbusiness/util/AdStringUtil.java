/*
 * Builds the report urls of anchor orders by appending a fixed path to the stat host. That host is
 * looked up again on every call, so flipping HyAdManagerInner's debug switch moves later reports
 * between the test and live hosts. The encode and decode helpers use UTF-8, answer "" for null or
 * empty input, and give the input back unchanged if the codec throws.
 */
package com.dallevex.adbusiness.util;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.AdConstant;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Report urls of the anchor order ads (test host while debug is on) and url encoding.
 */
public final class AdStringUtil {

    private AdStringUtil() {
    }

    private static String statHost() {
        return HyAdManagerInner.isDebugEnabled() ? AdConstant.TEST_ADV_STAT_URL : AdConstant.ADV_STAT_URL;
    }

    public static String getOrderUrl() {
        return statHost() + "/anchor/order";
    }

    public static String getOrderWithKeyUrl() {
        return statHost() + "/anchor/orderWithKey";
    }

    public static String getOrderCheckUrl() {
        return statHost() + "/anchor/orderCheck";
    }

    public static String getProgressUrl() {
        return statHost() + "/anchor/progress";
    }

    public static String getEventUrl() {
        return statHost() + "/anchor/event";
    }

    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    public static String decodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // A '+' decodes to a space, and a malformed escape such as "%zz" throws, which is
            // caught so the text comes back as it was given.
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * The ad's ext arrives url encoded; it is kept decoded.
     */
    public static String parseExt(String ext) {
        return decodeUrl(ext);
    }
}
