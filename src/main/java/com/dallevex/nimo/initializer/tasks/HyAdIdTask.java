package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the device's advertising id (Google's ads identifier) on the pool, since the call blocks,
 * and caches it in "home_preference" under "google_ad_id_key", where the app's later uses read it.
 * A cached id is kept.
 */
public class HyAdIdTask extends InitializerTask {

    private static final String PREFERENCE = "home_preference";
    private static final String KEY_AD_ID = "google_ad_id_key";

    public HyAdIdTask(Context context) {
        super(context, "HyAdIdTask");
    }

    @Override
    protected void execute(Context context) {
        if (!TextUtils.isEmpty(SharedPreferenceManager.getString(PREFERENCE, KEY_AD_ID, ""))) {
            return;
        }
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (!TextUtils.isEmpty(info.getId())) {
                SharedPreferenceManager.putString(PREFERENCE, KEY_AD_ID, info.getId());
            }
        } catch (Exception e) {
            LogUtil.error("HyAdIdTask", "advertising id not available: " + e.getMessage());
        }
    }
}
