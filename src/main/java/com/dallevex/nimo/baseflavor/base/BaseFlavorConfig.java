/*
 * Supplies the settings every flavor shares: a fixed channel and device type, the app's label as
 * its name, and a log switch, environment type and server host derived from the subclass's
 * isDebug, isTestEnv and getApiConfig.
 */
package com.dallevex.nimo.baseflavor.base;

import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.bean.ConfigParam;
import com.dallevex.nimo.provider.AppProvider;

/**
 * What every flavor's config shares; a flavor overrides what differs for it.
 */
public abstract class BaseFlavorConfig implements IFlavorConfig {

    /** Google Play, the store that the flavors sell through. */
    private static final String CHANNEL_ID_GOOGLE_PLAY = "200";

    /** 1: the Android phone app. */
    private static final int DEVICE_TYPE_ANDROID = 1;

    private static final int ENV_TYPE_PROD = 0;
    private static final int ENV_TYPE_TEST = 1;

    @Override
    public boolean isLogEnabled() {
        return isDebug();
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID_GOOGLE_PLAY;
    }

    @Override
    public int getEnvType() {
        // A test environment maps to 1 and anything else maps to 0.
        return isTestEnv() ? ENV_TYPE_TEST : ENV_TYPE_PROD;
    }

    @Override
    public int getDeviceType() {
        return DEVICE_TYPE_ANDROID;
    }

    @Override
    public String getAppName() {
        return AppProvider.getContext().getApplicationInfo().loadLabel(AppProvider.getContext().getPackageManager()).toString();
    }

    @Override
    public String getServerHost() {
        ConfigParam api = getApiConfig();
        // Uses the same isTestEnv flag as getEnvType, so the chosen host matches the reported
        // environment.
        return isTestEnv() ? api.getTest() : api.getProd();
    }
}
