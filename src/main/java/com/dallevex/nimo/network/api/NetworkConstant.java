/*
 * Shared names for request and response keys, environment and service names, and numeric network
 * and device types.
 */
package com.dallevex.nimo.network.api;

/**
 * Declared as an annotation type, so every field is implicitly public static final and usable as a
 * compile-time constant.
 */
public @interface NetworkConstant {

    String KEY_INET_TYPE = "iNetType";

    String ENV_QA = "QA";

    String TAF_SERVICE_NAME = "NIMO_TAF";
    String COMMISSION_SERVICE_NAME = "NIMO_COMMISSION";

    /**
     * A Builder whose setNetType is never called keeps 0, which matches NET_TYPE_NONE.
     */
    int NET_TYPE_NONE = 0;
    int NET_TYPE_MOBILE = 1;
    int NET_TYPE_WIFI = 2;

    String KEY_CODE = "code";
    String KEY_MESSAGE = "message";
    String KEY_DATA = "data";
    String KEY_KEY_TYPE = "keyType";
    String KEY_IP = "ip";
    String KEY_MAC = "mac";
    String KEY_REQUEST_SOURCE = "requestSource";
    String KEY_DEVICE_INFO = "deviceInfo";
    String KEY_VERSION_CODE = "versionCode";
    String KEY_DEVICE_TYPE = "deviceType";
    String KEY_BASE_REQUEST = "baseRequest";
    String KEY_CHANNEL = "channel";
    String KEY_APP_VERSION = "appVersion";
    String KEY_REQUIRE_ENCODE = "requireEncode";
    String KEY_MID = "mid";
    String KEY_COOKIE = "cookie";
    String KEY_APP_COOKIE = "app_cookie";

    @interface DeviceType {
        int DEVICE_TYPE_PHONE = 1;
        int DEVICE_TYPE_TABLET = 2;
        int DEVICE_TYPE_TV = 3;
        int DEVICE_TYPE_PC = 4;
    }
}
