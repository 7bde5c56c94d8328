package com.dallevex.adbusiness.toolbox;

import java.util.Map;
import java.util.concurrent.ThreadFactory;

/**
 * App and device values of the ad requests (AdDelegate gives them from the app's IHyAdDelegate
 * and the system). The query values of HyAdManagerInner default to the device values they name.
 */
public interface IAdDelegate {

    ThreadFactory getThreadFactory();

    String getAppVersion();

    String getChannel();

    String getUserId();

    String getDeviceId();

    String getOsVersion();

    int getScreenWidth();

    int getScreenHeight();

    String getOpenUdid();

    int getNetworkType();

    String getDisplayDensity();

    int getOsApi();

    int getRootState();

    String getManufacturer();

    String getDeviceModel();

    String getLanguage();

    String getBuildSerial();

    String getSimOperator();

    String getRom();

    String getCpuAbi();

    String getRomVersion();

    String getImei();

    String getMacAddress();

    Map<String, String> getExtraParams();

    default String getAndroidId() {
        return getOpenUdid();
    }

    default String getVendor() {
        return getManufacturer();
    }

    default String getModel() {
        return getDeviceModel();
    }

    /**
     * The subscriber id needs a permission the app does not hold: empty.
     */
    default String getImsi() {
        return "";
    }

    default boolean isRooted() {
        return getRootState() == 1;
    }
}
