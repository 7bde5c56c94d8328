package com.dallevex.adbusiness.http;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.toolbox.AdConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the ad toolbox's request urls and parameters: fills the macros that ad origins put in
 * their tracking urls (time stamps, GDT click and video macros) and appends query parameters.
 */
public final class AdRequestUtil {

    /**
     * Time stamp macro of third-party tracking urls, replaced by the current time in ms.
     */
    static final String MACRO_TS = "__TS__";

    private AdRequestUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * tt answers code "0" and gdt ret 0 on success; other origins send no code to check.
     */
    public static boolean isSuccessCode(String adOrigin, String code) {
        if (TextUtils.equals(adOrigin, AdConstant.TT_AD_ORIGIN) || TextUtils.equals(adOrigin, AdConstant.GDT_AD_ORIGIN)) {
            return "0".equals(code);
        }
        return true;
    }

    private static List<String> fillTimestamp(List<String> urls) {
        List<String> result = new ArrayList<>();
        if (urls == null) {
            return result;
        }
        String ts = String.valueOf(System.currentTimeMillis());
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            result.add(url.trim().replace(MACRO_TS, ts));
        }
        return result;
    }

    public static List<String> buildThirdPartyUrls(List<String> urls) {
        return fillTimestamp(urls);
    }

    public static List<String> processRtbUrls(List<String> urls) {
        return fillTimestamp(urls);
    }

    public static List<String> buildDfUrls(List<String> urls) {
        return fillTimestamp(urls);
    }

    public static List<String> processDfUrls(List<String> urls) {
        return fillTimestamp(urls);
    }

    public static List<String> buildInMobiUrls(List<String> urls) {
        return fillTimestamp(urls);
    }

    public static List<String> processInMobiUrls(List<String> urls) {
        return fillTimestamp(urls);
    }

    public static String processDestUrl(String destUrl) {
        if (TextUtils.isEmpty(destUrl)) {
            return "";
        }
        return destUrl.trim().replace(MACRO_TS, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * GDT click url: the view size and touch points fill its macros.
     */
    public static String buildGdtClickUrl(String destUrl, int width, int downX, int downY, int upX, int upY, int height) {
        if (TextUtils.isEmpty(destUrl)) {
            return "";
        }
        return destUrl
                .replace("__REQ_WIDTH__", String.valueOf(width))
                .replace("__REQ_HEIGHT__", String.valueOf(height))
                .replace("__WIDTH__", String.valueOf(width))
                .replace("__HEIGHT__", String.valueOf(height))
                .replace("__DOWN_X__", String.valueOf(downX))
                .replace("__DOWN_Y__", String.valueOf(downY))
                .replace("__UP_X__", String.valueOf(upX))
                .replace("__UP_Y__", String.valueOf(upY));
    }

    /**
     * GDT video play url: video length and play end (seconds) and whether the last frame was
     * reached.
     */
    public static String fillVideoParams(String playUrl, HyAdVideoParam param) {
        if (TextUtils.isEmpty(playUrl) || param == null) {
            return playUrl;
        }
        long total = param.getTotalDuration();
        long cur = param.getCurPosition();
        return playUrl
                .replace("__VIDEO_TIME__", String.valueOf(total / 1000))
                .replace("__BEGIN_TIME__", "0")
                .replace("__END_TIME__", String.valueOf(cur / 1000))
                .replace("__PLAY_FIRST_FRAME__", cur <= 0 ? "1" : "0")
                .replace("__PLAY_LAST_FRAME__", total > 0 && cur >= total ? "1" : "0");
    }

    /**
     * Conversion url with its action: the __ACTION_ID__ macro when the url has it, else the
     * action_type parameter; source goes in the source parameter.
     */
    public static String appendActionParam(String url, int actionType, String source) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result;
        if (url.contains("__ACTION_ID__")) {
            result = url.replace("__ACTION_ID__", String.valueOf(actionType));
        } else {
            result = Uri.parse(url).buildUpon().appendQueryParameter("action_type", String.valueOf(actionType)).build().toString();
        }
        if (!TextUtils.isEmpty(source)) {
            result = Uri.parse(result).buildUpon().appendQueryParameter("source", source).build().toString();
        }
        return result;
    }

    /**
     * Parameters of a report posted to url: a copy of params with the time stamp t.
     */
    public static Map<String, String> buildParams(String url, Map<String, String> params) {
        Map<String, String> result = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        result.put("t", String.valueOf(System.currentTimeMillis()));
        return result;
    }

    /**
     * Query parameters of a GET to url; a copy, empty for none.
     */
    public static Map<String, String> buildRequestParams(String url, Map<String, String> params) {
        return params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
