package com.dallevex.nimo.homepage.util;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.utils.LogUtil;

public class AdUrlDispatcher {
    public static final String GOOGLE_PLAY_HTTPS_URL = "https://play.google.com/store/apps/details";
    public static final String GOOGLE_PLAY_HTTP_URL = "http://play.google.com/store/apps/details";
    public static final String ADS_HTTPS_HOST = "https://ads.streamapp.example";
    public static final String ADS_HTTP_HOST = "http://ads.streamapp.example";
    /**
     * Used with the target URL encoded and appended (getNormalHttpUrl).
     */
    public static final String INNER_BROWSER_PREFIX = "nimo://huya.calnorel.com/inner_browser?url=";
    /**
     * Used with the target appended without encoding (getAdStoreWebUrl).
     */
    public static final String WEB_BROWSER_PREFIX = "nimo://huya.calnorel.com/web_browser?url=";
    public static final String MARKET_DETAILS_PREFIX = "market://details?id=";

    public static final String PARAM_ID = "id";
    public static final String PARAM_ACTION = "nimoaction";
    public static final String PARAM_ANDROID = "android";
    public static final String PARAM_URL = "url";

    public static final String ACTION_STORE = "store";
    public static final String ACTION_APP_INNER_PAGE = "app_inner_page";

    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";

    /**
     * 原样的http 调 webView
     */
    public static String parseUrl(String originUrl) {
        // Null or empty input is returned as is, so the result can be null.
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        String toUrl;
        // Used only for the log line. It keeps the last step applied: 1 after ad unwrapping, 2
        // after a store rewrite, 3 after an http wrap, 0 when nothing matched.
        int position = 0;
        //ads jump url and googleplay ad url
        if (isAdUrl(originUrl)) {
            toUrl = AdUrlDispatcher.getJumpUrl(originUrl);
            position = 1;
        } else {
            toUrl = originUrl;
        }

        if (isGooglePlayUrl(toUrl)) {
            toUrl = AdUrlDispatcher.getAdStoreUrl(toUrl);
            position = 2;
        } else if (isHttpUrl(toUrl)) {
            toUrl = AdUrlDispatcher.getNormalHttpUrl(toUrl);
            position = 3;
        }
        LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : parseUrl : " + toUrl + "     position : " + position);
        return toUrl;
    }

    public static boolean isHttpUrl(String originUrl) {
        boolean isHttpUrl = false;
        if (TextUtils.isEmpty(originUrl)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(originUrl);
            String scheme = uri.getScheme();
            // The scheme comparison is case-sensitive, so only lowercase "http" and "https" count.
            if (HTTP_SCHEME.equals(scheme) || HTTPS_SCHEME.equals(scheme)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHttpUrl;
    }

    /**
     * http格式调webview链接
     */
    private static String getNormalHttpUrl(String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        StringBuilder result = new StringBuilder(INNER_BROWSER_PREFIX);
        result.append(Uri.encode(originUrl));
        LogUtil.debug("AdUrlDispatcher", "AdUrlDispatcher : getNormalHttp result : " + result.toString());
        return result.toString();
    }

    public static boolean isAdUrl(String originUrl) {
        // A plain prefix test on the raw string; null gives false.
        return originUrl != null && (originUrl.startsWith(ADS_HTTPS_HOST) || originUrl.startsWith(ADS_HTTP_HOST));
    }

    private static String getJumpUrl(String url) {
        LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getJumpUrl url : " + url);
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            // getQueryParameter returns decoded values, so path holds the target URL in plain
            // form.
            String action = uri.getQueryParameter(AdUrlDispatcher.PARAM_ACTION);
            String path = uri.getQueryParameter(AdUrlDispatcher.PARAM_URL);

            if (AdUrlDispatcher.ACTION_STORE.equals(action)) {
                String packageName = uri.getQueryParameter(AdUrlDispatcher.PARAM_ANDROID);
                StringBuilder marketUrl = new StringBuilder(MARKET_DETAILS_PREFIX);
                marketUrl.append(packageName);
                LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getJumpUrl action : " + action + "     result : " + marketUrl);

                // When the Play Store package can't open the market link, this falls back to a
                // web_browser wrapper built from the original ad URL.
                if (!UpdateUtil.canOpenWithPackage(marketUrl.toString(), "com.android.vending")) {
                    String storeUrl = AdUrlDispatcher.getAdStoreWebUrl(url);
                    LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getJumpUrl has not googleplay storeUrl : " + storeUrl);
                    return storeUrl;
                } else {
                    return marketUrl.toString();
                }
            } else if (ACTION_APP_INNER_PAGE.equals(action)) {
                LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : inner page action : " + action + "     jumpUrl : " + path);
                //对后台方案做URL编码
                try {
                    int indexOfUrl = path.indexOf(PARAM_URL + "=");
                    if (indexOfUrl != -1 && indexOfUrl + PARAM_URL.length() + 1 < path.length()) {
                        String prefix = path.substring(0,indexOfUrl + PARAM_URL.length() + 1);
                        String suffix = path.substring(indexOfUrl + PARAM_URL.length() + 1);
                        String encodeUri = prefix + Uri.encode(suffix);
                        Uri uriPath = Uri.parse(encodeUri);
                        LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : inner page encodeUri : " + uriPath.toString());
                        return uriPath.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : inner page encodeUri ACTION_APP_INNER_PAGE error");
                }
            } else {
                LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getJumpUrl action : " + action + "     jumpUrl : " + path);
            }
            // For unknown actions, or when the inner-page split didn't apply, the decoded url
            // parameter is returned. It is null when that parameter is absent.
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing threw; the original URL is returned.
        return url;
    }

    public static boolean isGooglePlayUrl(String url) {
        // True for Play detail URLs, and also for any URL whose nimoaction is store, whatever its
        // host.
        if (url != null && (url.startsWith(GOOGLE_PLAY_HTTPS_URL) || url.startsWith(GOOGLE_PLAY_HTTP_URL))) {
            return true;
        }
        if (url != null) {
            try {
                Uri uri = Uri.parse(url);
                String action = uri.getQueryParameter(AdUrlDispatcher.PARAM_ACTION);
                if (AdUrlDispatcher.ACTION_STORE.equals(action)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static String getAdStoreUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            String packageName = uri.getQueryParameter(PARAM_ID);
            if (TextUtils.isEmpty(packageName)) {
                packageName = uri.getQueryParameter(PARAM_ANDROID);
            }
            StringBuilder storeUrl = new StringBuilder(MARKET_DETAILS_PREFIX);
            storeUrl.append(packageName);
            LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getAdStoreUrl : " + storeUrl.toString());
            return storeUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getAdStoreWebUrl(String url) {
        LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getAdStoreWebUrl url : " + url);
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Every non-empty input gets the web_browser prefix. A Play URL is appended raw. A store
        // action gets a Play URL rebuilt from its android parameter. Any other action gets nothing
        // appended and returns the bare prefix.
        StringBuilder result = new StringBuilder(WEB_BROWSER_PREFIX);
        int position = 0;
        if (url.startsWith(GOOGLE_PLAY_HTTPS_URL) || url.startsWith(GOOGLE_PLAY_HTTP_URL)) {
            result.append(url);
            position = 1;
        } else {
            try {
                Uri uri = Uri.parse(url);
                String action = uri.getQueryParameter(AdUrlDispatcher.PARAM_ACTION);
                if (AdUrlDispatcher.ACTION_STORE.equals(action)) {
                    String packageName = uri.getQueryParameter(PARAM_ANDROID);
                    result.append(GOOGLE_PLAY_HTTPS_URL).append("?id=").append(packageName);
                }
                position = 2;
            } catch (Exception e) {
                e.printStackTrace();
                position = 3;
            }
        }
        LogUtil.info("AdUrlDispatcher", "AdUrlDispatcher : getAdStoreWebUrl position : " + position + ", result : " + result);
        return result.toString();
    }

}
