/*
 * Shared constants: preference file names and keys for language, A/B testing, device id and area
 * selection, names of request and response parameters, and small integer codes. As interface
 * fields they are all implicitly public, static and final.
 */
package com.dallevex.nimo.common_utils;

public interface CommonConstant {

    String ENV_QA  = "QA";

    String NIMO_APP_NAME = "nimotv";

    String NIMO_TAF_TAG = "NIMO_TAF";
    String NIMO_COMMISSION_TAG = "NIMO_COMMISSION";

    /**
     * sp preference
     */
    String LANGUAGE_FILE_PREFERENCE = "language_file_preference";
    String AB_TESTING_FILE_PREFERENCE = "ab_testing_file_preference";
    String AB_TESTING_UDB_PREFERENCE = "ab_testing_udb_preference";

    String LANGUAGE_KEY_APP_LANGUAGE_LCID = "language_key_app_language_lcid";
    String LANGUAGE_KEY_SYSTEM_LANGUAGE = "language_key_system_language";
    String LANGUAGE_KEY_SYSTEM_COUNTRY = "language_key_system_country";
    String LANGUAGE_KEY_RESOURCE_LANGUAGE_LCID = "language_key_resource_language_lcid";
    String LANGUAGE_KEY_RESOURCE_LANGUAGE_NAME = "language_key_resource_language_name";
    String LANGUAGE_KEY_RESOURCE_LANGUAGE_COUNTRY_CODE = "language_key_resource_language_country_code";
    String LANGUAGE_KEY_LAST_RESOURCE_LANGUAGE_LCID = "language_key_last_resource_language_lcid";

    int ENV_NAME_QA = 0;
    int APP_NAME = 1;
    int TAF_TAG = 2;
    String KEY_TYPE_PARAM = "keyType";
    String NET_TYPE_PARAM = "iNetType";
    String COOKIE_PARAM = "cookie";
    String APP_COOKIE_PARAM = "app_cookie";
    String IP_PARAM = "ip";
    String MAC_PARAM = "mac";
    String REQUEST_SOURCE_PARAM = "requestSource";
    String DEVICE_INFO_PARAM = "deviceInfo";
    String VERSION_CODE_PARAM = "versionCode";
    String DEVICE_TYPE_PARAM = "deviceType";
    String BASE_REQUEST_PARAM = "baseRequest";
    String CHANNEL_PARAM = "channel";
    String REQUIRE_ENCODE_PARAM = "requireEncode";
    String APP_VERSION_PARAM = "appVersion";
    String MID_PARAM = "mid";
    String CODE_PARAM = "code";
    String MESSAGE_PARAM = "message";
    String DATA_PARAM = "data";
    /**
     * Holds the same string as KEY_TYPE_PARAM, so the two names are interchangeable.
     */
    String KEY_TYPE_PARAM_2 = "keyType";

    /**
     * Plain ordinals whose value equals their suffix.
     */
    int ORDINAL_1 = 1;
    int ORDINAL_2 = 2;
    int ORDINAL_3 = 3;
    int ORDINAL_4 = 4;


    String DEVICE_ID_FILE_PREFERENCE = "deviceId_file_preference";
    String DEVICE_ID = "device_id";

    String AREA_SELECTED_CODE = "area_selected_code";
    String AREA_SELECTED_LAN_CODE = "area_selected_lan_code";


}
