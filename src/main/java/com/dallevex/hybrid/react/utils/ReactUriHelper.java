/*
 * Reads, appends and replaces query parameters on Android Uri objects and URL strings, and tells
 * React Native routes apart from other links. The getters fall back to a default, null or false
 * when the uri is null, the key is empty or the value is missing, and the numeric and boolean
 * getters turn parse failures into that same fallback. toExtrasBundle copies the query into a
 * Bundle of strings, leaving out the names isReservedParam lists. All members are static and the
 * class keeps no state besides two constant strings.
 */
package com.dallevex.hybrid.react.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ReactUri工具类
 */
public class ReactUriHelper {

    /**
     * Only these two exact, case-sensitive values count as true in getQueryBooleanOrDefault.
     */
    private static final String ONE_VALUE = "1";
    private static final String TRUE_VALUE = "true";

    /**
     * 获取 url 中某个 query 参数
     *
     * @param uri          query 所在的 uri
     * @param queryKey     query 的 key 值
     * @param defaultValue 默认值，用于获取 key 失败
     */
    public static String getQueryStringOrDefault(Uri uri, String queryKey, String defaultValue) {
        if (uri == null || TextUtils.isEmpty(queryKey)) {
            return defaultValue;
        }

        // getQueryParameter returns the first decoded value when the key repeats, and null when it
        // is absent.
        String value = uri.getQueryParameter(queryKey);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }

        return value;
    }

    /**
     * 获取 url 中某个 query 参数(Boolean值)
     *
     * @param uri          query 所在的 uri
     * @param queryKey     query 的 key 值
     * @param defaultValue 默认值，用于获取 key 失败
     */
    public static boolean getQueryBooleanOrDefault(Uri uri, String queryKey, boolean defaultValue) {
        if (uri == null || TextUtils.isEmpty(queryKey)) {
            return defaultValue;
        }

        String value = uri.getQueryParameter(queryKey);
        // Any value other than exactly "1" or "true" falls back to defaultValue, so with
        // defaultValue true even "false" or "TRUE" gives true, and with defaultValue false only
        // "1" or "true" gives true.
        if (TextUtils.isEmpty(value) || !(ONE_VALUE.equals(value) || TRUE_VALUE.equals(value))) {
            return defaultValue;
        }

        return true;
    }

    /**
     * 追加新的参数到 url
     *
     * @param url           原有的 url
     * @param newParamName  参数 key
     * @param newParamValue 参数值
     */
    public static String appendQueryParam(String url, String newParamName, String newParamValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(newParamName) || TextUtils.isEmpty
                (newParamValue)) {
            return url;
        }

        // Any "?" in the url is taken as an existing query, so "a.bundle" with k and v gives
        // "a.bundle?k=v" while "a.bundle?x=1" gives "a.bundle?x=1&k=v"; name and value are joined
        // as given, without encoding.
        if (url.contains("?")) {
            url = url + "&" + newParamName + "=" + newParamValue;
        } else {
            url = url + "?" + newParamName + "=" + newParamValue;
        }
        return url;
    }

    /**
     * 替换 url 里面参数的值
     *
     * @param url            原有的 url
     * @param paramName      参数 key
     * @param newParamsValue 新的参数值
     */
    public static String replaceQueryParamValue(String url, String paramName, String
            newParamsValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName) || TextUtils.isEmpty
                (newParamsValue)) {
            return url;
        }

        // The lookup decodes the value but the replace below works on the raw url text, so the
        // pair "name=value" must appear literally; String.replace swaps every occurrence, e.g.
        // "a?id=3" with "7" gives "a?id=7".
        String value = Uri.parse(url).getQueryParameter(paramName);

        String origionParam = paramName + "=" + value;
        String newParam = paramName + "=" + newParamsValue;
        return url.replace(origionParam, newParam);
    }

    /**
     * Unlike the getters above there is no empty-key check; a null uri or any exception from the
     * lookup yields null.
     */
    public static String getQueryParam(Uri uri, @NonNull String queryKey) {
        if (uri == null) {
            return null;
        }

        try {
            return uri.getQueryParameter(queryKey);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getQueryIntOrDefault(Uri uri, @NonNull String queryKey, int defaultValue) {
        if (uri == null) {
            return defaultValue;
        }

        try {
            String param = uri.getQueryParameter(queryKey);
            if (TextUtils.isEmpty(param)) {
                return defaultValue;
            }
            // Non-numeric or out-of-range text such as "12a" or "99999999999" throws
            // NumberFormatException, which the catch turns into defaultValue.
            return Integer.parseInt(param);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getQueryBoolean(Uri uri, @NonNull String queryKey) {
        if (uri == null) {
            return false;
        }

        try {
            String param = uri.getQueryParameter(queryKey);
            if (TextUtils.isEmpty(param)) {
                return false;
            }
            // Here "true" matches ignoring case, so "TRUE" gives true, unlike
            // getQueryBooleanOrDefault; every other value gives false.
            return "1".equals(param) || "true".equalsIgnoreCase(param);
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isReactUri(Uri redirectUri) {
        return isBundleUri(redirectUri) || isNewRnUri(redirectUri);
    }

    public static boolean isNewRnUri(Uri redirectUri) {
        if (redirectUri == null) {
            return false;
        }
        // True only when the hyaction parameter equals "newrn" exactly.
        return "newrn".equals(redirectUri.getQueryParameter("hyaction"));
    }

    public static boolean isBundleUri(Uri redirectUri) {
        if (redirectUri == null) {
            return false;
        }

        return redirectUri.toString().contains(".bundle?");
    }

    @Nullable
    public static Bundle toExtrasBundle(Uri uri) {
        // An empty uri gets null rather than an empty Bundle, so callers must handle null.
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return null;
        }

        Bundle extras = new Bundle();
        String key;
        for (String parameterName : uri.getQueryParameterNames()) {
            // Routing parameters are dropped, e.g. "a.bundle?rnmodule=m&id=5" yields a Bundle
            // holding only id="5".
            if (isReservedParam(parameterName)) {
                continue;
            }

            key = parameterName;

            String queryParameter = uri.getQueryParameter(key);
            extras.putString(key, queryParameter);
        }
        return extras;
    }

    /**
     * Four names (rnuseSandbox, hideBar, barTranslucent, hideShareButton) match ignoring case; the
     * rest must match exactly.
     */
    private static boolean isReservedParam(String key) {
        // module name
        return "rnmodule".equals(key)
                // md5
                || "rnmd5".equals(key)
                // download url
                || "rnurl".equals(key)
                // bar title
                || "rntitle".equals(key)
                // use bundle
                || "rnusebundle".equals(key)
                // use sandbox
                || "rnuseSandbox".equalsIgnoreCase(key)
                // bundle version
                || "rnversion".equals(key)
                // need net
                || "rnneednet".equals(key)
                // force update
                || "rnforce".equals(key)
                // entry name
                || "rnentry".equals(key)
                // preload
                || "rnpreload".equals(key)
                // preload base md5
                || "rnbasemd5".equals(key)
                // preload base download url
                || "rnbaseurl".equals(key)
                // preload base assets
                || "rnbaseassets".equals(key)
                // hide default bar
                || "hideBar".equalsIgnoreCase(key)
                // bar translucent style
                || "barTranslucent".equalsIgnoreCase(key)
                // hide share button
                || "hideShareButton".equalsIgnoreCase(key);
    }

}
