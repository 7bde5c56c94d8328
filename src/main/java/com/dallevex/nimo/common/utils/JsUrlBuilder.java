/*
 * Assembles a query-string URL in a reusable buffer and can open it in the in-app browser. A chain
 * starts with startUrl or startUrlWithCommonParams, which clear the buffer and append "?", and
 * then the append methods add key=value pairs. The hasParams flag decides whether an "&" goes
 * before each pair. A start method must run first, because build and the open methods read the
 * buffer it creates; only toString copes with no start and returns an empty string.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

public class JsUrlBuilder {
    private StringBuilder urlBuilder;
    private boolean hasParams = false;

    /**
     * Starts the browser with the current buffer, then logs the same URL at error level.
     */
    public void openWebPage(Context context, String title) {
        WebBrowserActivity.startPage(context, urlBuilder.toString(), title);
        LogUtil.error(this.getClass().getSimpleName(), urlBuilder.toString() + " from gotoWebActivity dev.urlBuilder.toString()");
    }

    public void openWebPageWithFlag(Context context, String title, boolean isShowShare) {
        WebBrowserActivity.startPageForceTitle(context, urlBuilder.toString(), title, isShowShare);
        LogUtil.error(this.getClass().getSimpleName(), urlBuilder.toString() + " from gotoWebActivity dev.urlBuilder.toString()");
    }

    /**
     * Resets the buffer and the separator flag, so one instance can build many URLs in turn.
     * Example: startUrl("page").appendParam("a","1").appendParam("b","2") gives "page?a=1&b=2".
     * Keys and values are appended as given, without URL encoding.
     */
    public JsUrlBuilder startUrl(String url) {
        hasParams = false;
        if (urlBuilder == null) {
            urlBuilder = new StringBuilder();
        }else{
            urlBuilder.delete(0, urlBuilder.length());
        }
        urlBuilder.append(url);
        urlBuilder.append("?");
        return this;
    }
    /**
     * Same as startUrl, but then adds the theme and language pairs, so later pairs get a leading
     * "&".
     */
    public JsUrlBuilder startUrlWithCommonParams(String url) {
        hasParams = false;
        if (urlBuilder == null) {
            urlBuilder = new StringBuilder();
        }else{
            urlBuilder.delete(0, urlBuilder.length());
        }
        urlBuilder.append(url);
        urlBuilder.append("?");
        appendThemeParam();
        appendLangParam();
        return this;
    }

    /**
     * The first pair after a start gets no separator; each later pair gets "&".
     */
    private void appendSeparator(){
        if (hasParams){
            urlBuilder.append("&");
        }
        hasParams = true;
    }

    public JsUrlBuilder appendThemeParam(){
        appendSeparator();
        boolean isNightMode = NightShiftManager.getInstance().isNightMode();
        String theme = "_theme=";
        urlBuilder.append(theme);
        // The value is 2 in night mode and 1 otherwise.
        urlBuilder.append(isNightMode?"2":"1");
        return this;
    }
    public JsUrlBuilder appendLangParam(){
        appendSeparator();
        String lang = LanguageUtil.getSystemLcid();
        String Lang = "_lang=";
        urlBuilder.append(Lang);
        urlBuilder.append(lang);
        return this;
    }

    public JsUrlBuilder appendParam(String key, String value){
        appendSeparator();
        String pair = key + "=";
        urlBuilder.append(pair);
        urlBuilder.append(value);
        return this;
    }

    public String build(){
        return urlBuilder.toString();
    }
    @Override
    public String toString() {
        return urlBuilder == null ? "" : urlBuilder.toString();
    }
}
