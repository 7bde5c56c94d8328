/*
 * Builds the string parameters for an app event report that identifies the device by its
 * advertising ID. The constructor stores the event type and the ad info. Each toMap call adds
 * fixed credentials, the app and OS versions and a fresh timestamp, so two calls differ in their
 * timestamp.
 */
package com.dallevex.nimo.libpayment.server.request;

import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CampaignIdRequest {

    private static final String TOKEN = "YOUR_DEV_TOKEN";
    private static final String LINK_ID = "YOUR_LINK_ID";

    /**
     * Both values are read once when the class loads; APP_VERSION is sent as app_version and as
     * sdk_version.
     */
    private static final String OS_VERSION = Build.VERSION.RELEASE;
    private static final String APP_VERSION = CommonViewUtil.getVersionName();

    private AdvertisingIdClient.Info mAdInfo;
    private String mAppEventType;

    public CampaignIdRequest(String eventType, AdvertisingIdClient.Info adInfo) {
        mAdInfo = adInfo;
        mAppEventType = eventType;
    }

    /**
     * Dividing milliseconds by 1000.0 keeps the fraction, and Locale.US always uses a dot as
     * separator, so 1500 ms becomes "1.500000".
     */
    private String getCurTimestampInSeconds() {
        double time = Calendar.getInstance().getTimeInMillis() / 1000.0;
        return String.format(Locale.US, "%.6f", time);
    }

    public Map<String, String> toMap() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("dev_token", TOKEN);
        paramMap.put("link_id", LINK_ID);
        paramMap.put("app_event_type", mAppEventType);
        // With no ad info, rdid is sent as an empty string and lat as "0".
        paramMap.put("rdid", mAdInfo != null ? mAdInfo.getId() : "");
        paramMap.put("id_type", "advertisingid");
        paramMap.put("lat", mAdInfo != null && mAdInfo.isLimitAdTrackingEnabled() ? "1" : "0");
        paramMap.put("app_version", APP_VERSION);
        paramMap.put("os_version", OS_VERSION);
        paramMap.put("sdk_version", APP_VERSION);
        paramMap.put("timestamp", getCurTimestampInSeconds());
        return paramMap;
    }
}
