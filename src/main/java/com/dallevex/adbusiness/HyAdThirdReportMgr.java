package com.dallevex.adbusiness;

import android.text.TextUtils;

/**
 * Third-party monitor urls of the ads: fills a url's time stamp (__TS__) and event type
 * (__TYPE__, 1 impression, 2 click) macros before it is sent.
 */
public class HyAdThirdReportMgr {

    private static final HyAdThirdReportMgr INSTANCE = new HyAdThirdReportMgr();

    private HyAdThirdReportMgr() {
    }

    public static HyAdThirdReportMgr getInstance() {
        return INSTANCE;
    }

    public String getReportUrl(int type, String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return "";
        }
        return sourceUrl
                .replace("__TS__", String.valueOf(System.currentTimeMillis()))
                .replace("__TYPE__", String.valueOf(type));
    }
}
