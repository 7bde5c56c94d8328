/*
 * Maps integer TYPE_ codes to collectors in AppInfo, Network, Screen, Sensor, Telephone, Memory,
 * Battery and Other, and NativeBridge forwards its device-info calls to the three getters here.
 * The context is captured in a static initializer only when the native library loaded, and every
 * getter returns a sentinel when it is absent. String and long codes live in separate switches, so
 * each code yields a result only from the matching method.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;

import com.dallevex.security.hydeviceid.NativeBridge;
import com.dallevex.security.utils.AndroidUtils;

public class DeviceInfo {

    /**
     * Assigned once at class load; if the library was not loaded at that moment it stays null for
     * the life of the class.
     */
    private static Context appContext = null;

    static {
        // Reading this flag initializes NativeBridge first, so its library load has already been
        // attempted.
        if (NativeBridge.nativeModuleLoaded) {
            appContext = AndroidUtils.getContext();
        } else {
            appContext = null;
        }
    }

    /**
     * Codes are not contiguous; getDeviceInfoLong handles some of them (memory, storage, network
     * status, width, height, battery), getDeviceInfo the rest, and TYPE_RESERVED_10 is handled by
     * neither.
     */
    public static final int TYPE_APP_ID = 1;
    public static final int TYPE_APP_VERSION = 2;
    public static final int TYPE_SDK_VERSION = 20;
    public static final int TYPE_INSTALLED_PACKAGES = 201;
    public static final int TYPE_PACKAGES_JSON = 202;

    public static final int TYPE_TOTAL_MEMORY = 3;

    public static final int TYPE_STORAGE_TOTAL = 4;
    public static final int TYPE_STORAGE_AVAILABLE = 5;
    public static final int TYPE_EXTERNAL_TOTAL = 6;
    public static final int TYPE_EXTERNAL_AVAILABLE = 21;

    public static final int TYPE_NETWORK_STATUS = 7;
    public static final int TYPE_NETWORK_TYPE = 9;
    public static final int TYPE_RESERVED_10 = 10;
    public static final int TYPE_NETWORK_DETAIL = 11;

    // Screen information
    public static final int TYPE_SCREEN_INFO = 12;
    public static final int TYPE_SCREEN_WIDTH = 22;
    public static final int TYPE_SCREEN_HEIGHT = 23;
    public static final int TYPE_SCREEN_DENSITY = 24;
    public static final int TYPE_SCREEN_SIZE = 25;

    public static final int TYPE_SENSOR = 13;

    public static final int TYPE_TELEPHONE_INFO = 14;
    public static final int TYPE_SIM_INFO = 15;
    public static final int TYPE_TELEPHONE_IMEI = 16;

    public static final int TYPE_TELEPHONE_OPERATOR = 17;
    public static final int TYPE_TELEPHONE_NUMBER = 18;
    public static final int TYPE_TELEPHONE_MISC = 19;

    // Battery related
    public static final int TYPE_BATTERY_VOLTAGE = 401;
    public static final int TYPE_BATTERY_TEMPERATURE = 402;
    public static final int TYPE_TELEPHONE_DEVICE = 304;

    // Other data
    public static final int TYPE_OTHER = 500;
    public static final int TYPE_TELEPHONE_ID = 300;


    /**
     * Returns null both when there is no context and for codes with no string case (e.g.
     * TYPE_TOTAL_MEMORY or TYPE_RESERVED_10), and collectors may return null too, so callers
     * cannot tell these cases apart.
     */
    public static String getDeviceInfo(int type) {
        String info = null;

        if (appContext == null) {
            return null;
        }

        switch (type) {
            case TYPE_APP_ID: {
                info = AppInfo.getAppId();
                break;
            }
            case TYPE_APP_VERSION: {
                info = AppInfo.getVersionName();
                break;
            }
            case TYPE_SDK_VERSION: {
                info = AppInfo.getSdkVersion();
                break;
            }
            case TYPE_NETWORK_TYPE: {
                info = Network.getNetworkType();
                break;
            }
            case TYPE_NETWORK_DETAIL: {
                info = Network.getNetworkDetail(appContext);
                break;
            }
            case TYPE_SCREEN_INFO: {
                info = Screen.getScreenInfo(appContext);
                break;
            }
            case TYPE_SENSOR: {
                info = Sensor.getSensorInfo(appContext);
                break;
            }
            case TYPE_TELEPHONE_INFO: {
                info = Telephone.getTelephoneInfo(appContext);
                break;
            }
            case TYPE_INSTALLED_PACKAGES: {
                info = AppInfo.getAllPackagesInfo(appContext);
                break;
            }
            case TYPE_PACKAGES_JSON: {
                info = AppInfo.getSystemAndThirdPartyPackages(appContext);
                break;
            }
            case TYPE_SIM_INFO: {
                info = Telephone.getSimInfo(appContext);
                break;
            }
            case TYPE_TELEPHONE_IMEI: {
                info = Telephone.getImei(appContext);
                break;
            }
            case TYPE_TELEPHONE_OPERATOR: {
                info = Telephone.getOperator(appContext);
                break;
            }
            case TYPE_TELEPHONE_NUMBER: {
                info = Telephone.getPhoneNumber(appContext);
                break;
            }
            case TYPE_TELEPHONE_MISC: {
                info = Telephone.getMiscInfo(appContext);
                break;
            }
            case TYPE_SCREEN_DENSITY: {
                info = Screen.getDensity(appContext);
                break;
            }
            case TYPE_SCREEN_SIZE: {
                info = Screen.getScreenSize(appContext);
                break;
            }
            case TYPE_TELEPHONE_ID: {
                info = Telephone.getTelephoneId(appContext);
                break;
            }
            case TYPE_TELEPHONE_DEVICE: {
                info = Telephone.getDeviceInfo();
                break;
            }
            case TYPE_OTHER: {
                info = Other.getOtherInfo();
                break;
            }
        }

        return info;

    }



    /**
     * -1 means no context and -2 means the code has no case here; for example
     * getDeviceInfoLong(TYPE_APP_ID) with a context returns -2.
     */
    public static long getDeviceInfoLong(int type) {
        long info = -2;

        if (appContext == null) {
            return -1;
        }

        switch (type) {
            case TYPE_NETWORK_STATUS: {
                info = Network.getNetworkStatus(appContext);
                break;
            }
            case TYPE_SCREEN_WIDTH: {
                info = Screen.getWidth(appContext);
                break;
            }
            case TYPE_SCREEN_HEIGHT: {
                info = Screen.getHeight(appContext);
                break;
            }
            case TYPE_STORAGE_TOTAL: {
                info = Memory.getTotalStorage(appContext);
                break;
            }
            case TYPE_STORAGE_AVAILABLE: {
                info = Memory.getAvailableStorage(appContext);
                break;
            }
            case TYPE_EXTERNAL_TOTAL: {
                info = Memory.getTotalExternalStorage(appContext);
                break;
            }
            case TYPE_EXTERNAL_AVAILABLE: {
                info = Memory.getAvailableExternalStorage(appContext);
                break;
            }
            case TYPE_TOTAL_MEMORY: {
                info = Memory.getTotalMemory(appContext);
                break;
            }
            case TYPE_BATTERY_VOLTAGE: {
                // First use here loads Battery, which captures the battery intent at that point.
                info = Battery.getVoltage();
                break;
            }
            case TYPE_BATTERY_TEMPERATURE: {
                info = Battery.getTemperature();
                break;
            }

        }

        return info;
    }

    /**
     * Has no cases, so it returns -2.0 for every input whether or not a context exists.
     */
    public static double getDeviceInfoDouble(int type) {
        double info = -2.0;

        return info;
    }
}
