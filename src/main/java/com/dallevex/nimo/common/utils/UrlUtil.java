/*
 * Builds and reads web page URLs: the append methods add underscore-prefixed query parameters
 * taken from the current region, system language, night mode and login state, and the remaining
 * methods read a parameter or path segment, trim a link or add a scheme. Each append method parses
 * the input with java.net.URL only to learn whether a query is already present, which picks "&" or
 * "?" as the separator, then appends to a local StringBuilder. If that parse or any later step
 * throws, the input comes back unchanged. Null or empty input gives "" in every method except
 * getLastPathSegment2.
 */
package com.dallevex.nimo.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

public class UrlUtil {

    /**
     * Sends both the _clang and the _theme parameter.
     */
    public static String appendCommonParams(String url) {
        return appendCommonParamsWithClang(url, true);
    }

    public static String appendCommonParams(String url, boolean isNeedClang, boolean needTheme) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            boolean hasParams = !TextUtils.isEmpty(new URL(url).getQuery());
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append(hasParams ? "&" : "?");
            urlBuilder.append("_country=").append(RegionProvider.getCountry());
            urlBuilder.append("&_lang=").append(LanguageUtil.getSystemLcid());
            if (isNeedClang) {
                urlBuilder.append("&_clang=").append(RegionProvider.getLocaleId());
            }
            if (needTheme) {
                // Night mode is sent as 2 and day mode as 1.
                urlBuilder.append("&_theme=").append(NightShiftManager.getInstance().isNightMode() ? 2 : 1);
            }
            if (UserMgr.getInstance().isLoggedIn()) {
                urlBuilder.append("&_uid=").append(UserMgr.getInstance().getUserId());
                // Only the nickname is URL-encoded. An empty nickname becomes "" through
                // urlEncode, which leaves "_uname=" with no value.
                String uname = urlEncode(UserMgr.getInstance().getUserInfo().nickName);
                urlBuilder.append("&_uname=").append(uname);
            }
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public static String appendCommonParamsWithClang(String url,boolean isNeedClang) {
        return appendCommonParams(url,isNeedClang,true);
    }

    public static String urlEncode(String content) {
        // Null or empty input returns "" without reaching URLEncoder.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            // Form encoding: a space becomes "+", and other characters outside the unreserved set
            // become %XX escapes of their UTF-8 bytes.
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return content;
        }
    }

    public static String appendThemeParam(String url, boolean isNeedsDayMode) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            boolean hasParams = !TextUtils.isEmpty(new URL(url).getQuery());
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append(hasParams ? "&" : "?");
            urlBuilder.append("_theme=");
            // isNeedsDayMode forces 1 even at night. The value is 2 only when night mode is on and
            // day mode is not required.
            if (!isNeedsDayMode && NightShiftManager.getInstance().isNightMode()) {
                urlBuilder.append("2");
            } else {
                urlBuilder.append("1");
            }
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }



    public static String appendLangParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            boolean hasParams = !TextUtils.isEmpty(new URL(url).getQuery());
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append(hasParams ? "&" : "?");
            urlBuilder.append("_lang=").append(LanguageUtil.getSystemLcid());
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    // add  _webViewType=2  to the url when requested.
    public static String appendWebViewTypeParam(String url, boolean isNeedClang) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // With the flag false, the URL is returned without being parsed, so no separator is added.
        if (!isNeedClang) {
            return url;
        }

        try {
            boolean hasParams = !TextUtils.isEmpty(new URL(url).getQuery());
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append(hasParams ? "&" : "?");
            urlBuilder.append("_webViewType=" + 2);
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public static String getQueryParam(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        // getQueryParameter returns the first value, decoded, so for "?a=1&a=2" and name "a" the
        // result is "1". A name that is not present falls through to "".
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                return uri.getQueryParameter(key);
            }
        }
        return "";
    }

    public static  String getLastPathSegment2(String url){
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * A link as found in text, trimmed; withCommonParams also appends the common parameters
     * (clang excluded), which needs a full URL.
     */
    public static String formatUrl(String url, boolean withCommonParams) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Trimming comes first so that whitespace at either end doesn't end up before the appended
        // separator. The theme parameter is still added, because appendCommonParamsWithClang
        // always passes needTheme as true.
        String trimmed = url.trim();
        return withCommonParams ? appendCommonParamsWithClang(trimmed, false) : trimmed;
    }

    /**
     * Gives a link without a scheme ("www.example.com/a") the https scheme; links with a scheme
     * are returned as they are.
     */
    public static String completeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.contains("://") ? url : "https://" + url;
    }
}
