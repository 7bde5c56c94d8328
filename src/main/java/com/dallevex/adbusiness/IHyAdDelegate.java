package com.dallevex.adbusiness;

import java.util.Map;
import java.util.concurrent.ThreadFactory;

/**
 * What the app supplies to the ad toolbox: its identity, device values it reads itself and the
 * thread factory of the ad pool. The members the app need not supply have defaults.
 */
public interface IHyAdDelegate {

    ThreadFactory getThreadFactory();

    Map<String, String> getExtraParams();

    String getUserAgent();

    String getIp();

    String getCarrierName();

    String getAppVersionCode();

    String getAndroidId();

    String getImei();

    void onEvent();

    default void onInit() {
    }

    default String getAppVersion() {
        return getAppVersionCode();
    }

    default String getChannel() {
        return "";
    }

    default String getUserId() {
        return "";
    }

    default String getDeviceId() {
        return getAndroidId();
    }

    default String getMacAddress() {
        return "";
    }
}
