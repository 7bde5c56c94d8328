/*
 * Accessors over SharedPreferenceManager values used by the push code, each addressed by a store
 * name and a key from PushConstant, with a default for a missing entry. Two stores,
 * localOfficialStatusRecordKey and localDeviceStatusRecordKey, hold the same key names (register
 * id, country code, language id, version code), so each getter pair differs only in the store it
 * reads. Only the two switches have setters here.
 */
package com.dallevex.nimo.push.utils;

import com.dallevex.nimo.push.model.PushConstant;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class TopSubscriptionConfig {

    /**
     * 推送总开关 true 开 false 关
     *
     * @param switchStatus 开关状态
     */
    public static void setSwitchStatus(boolean switchStatus) {
        // The store name and key are the same constant; isFollowPushOn reads this value back.
        SharedPreferenceManager.putBoolean(PushConstant.pushMessageSwitchStatusKey, PushConstant.pushMessageSwitchStatusKey, switchStatus);
    }

    /**
     * 关注开播推送开关（setSwitchStatus 写入）；未同步过时按服务端默认的开
     */
    public static boolean isFollowPushOn() {
        return SharedPreferenceManager.getBoolean(PushConstant.pushMessageSwitchStatusKey, PushConstant.pushMessageSwitchStatusKey, true);
    }

    /**
     * Key inside the official status store, next to localRegisterIdKey and the country, language
     * and version keys.
     */
    private static final String OFFICIAL_PUSH_ON_KEY = "official_push_on";

    /**
     * 官方推送开关：服务端确认后写入；未同步过时按服务端默认的开
     */
    public static boolean isPushOn() {
        return SharedPreferenceManager.getBoolean(PushConstant.localOfficialStatusRecordKey, OFFICIAL_PUSH_ON_KEY, true);
    }

    public static void setPushOn(boolean on) {
        SharedPreferenceManager.putBoolean(PushConstant.localOfficialStatusRecordKey, OFFICIAL_PUSH_ON_KEY, on);
    }

    /**
     * 请求系统push权限次数
     *
     * @return
     */
    public static int getPermissionNumber(){
        // Kept in its own store; PushUtil.getPermissionCount keeps a separate count through
        // NiMoCacheManager.
        return SharedPreferenceManager.getInt(PushConstant.pushPermissionNumberKey, PushConstant.pushPermissionNumberKey, 0);
    }

    /**
     * 角标统计数量获取
     *
     * @return
     */
    public static int getIconPushCount() {
        // PushMessageHelper.updateIconBadge increments this value before each badge update; it
        // reads 0 until the first one.
        return SharedPreferenceManager.getInt(PushConstant.iconPushRecordKey, PushConstant.iconPushNumKey, 0);
    }

    /**
     * 获取当前国家码
     */
    public static String getCountryCode() {
        return SharedPreferenceManager.getString(PushConstant.androidCountryCodeRecordKey, PushConstant.countryCodeKey, "");
    }

    /**
     * 获取用于国家定位的FCM注册Token
     *
     * @return
     */
    public static String getLocalRegisterId() {
        // Official store; getDeviceRegisterId reads the same key from the device store.
        return SharedPreferenceManager.getString(PushConstant.localOfficialStatusRecordKey, PushConstant.localRegisterIdKey, "");
    }

    /**
     * FCM  获取国家码
     */
    public static String getOfficialCountryCode() {
        return SharedPreferenceManager.getString(PushConstant.localOfficialStatusRecordKey, PushConstant.countryCodeKey, "");
    }

    /**
     * FCM  获取语言
     */
    public static String getOfficialLanguageLcid() {
        return SharedPreferenceManager.getString(PushConstant.localOfficialStatusRecordKey, PushConstant.languageLcidKey, "");
    }

    /**
     * FCM 获取设备版本号
     */
    public static String getOfficialVersionCode() {
        return SharedPreferenceManager.getString(PushConstant.localOfficialStatusRecordKey, PushConstant.localVersionCodeKey, "");
    }


    /**
     * 获取用于判断年龄和地区 FCM注册Token
     *
     * @return
     */
    public static String getDeviceRegisterId() {
        // The token written by saveFirebaseToken sits in this same store under fireBaseTokenKey,
        // not under this key.
        return SharedPreferenceManager.getString(PushConstant.localDeviceStatusRecordKey, PushConstant.localRegisterIdKey, "");
    }

    /**
     * FCM  获取国家码
     */
    public static String getDeviceCountryCode() {
        return SharedPreferenceManager.getString(PushConstant.localDeviceStatusRecordKey, PushConstant.countryCodeKey, "");
    }

    /**
     * FCM  获取语言
     */
    public static String getDeviceLanguageLcid() {
        return SharedPreferenceManager.getString(PushConstant.localDeviceStatusRecordKey, PushConstant.languageLcidKey, "");
    }

    /**
     * FCM 获取设备版本号
     */
    public static String getDeviceVersionCode() {
        return SharedPreferenceManager.getString(PushConstant.localDeviceStatusRecordKey, PushConstant.localVersionCodeKey, "");
    }



    /**
     * 自启动权限检测
     * 接收到推送在前台或者杀进程时--弹框提示
     *
     * @return
     */
    public static boolean isSelfStartPermitted() {
        // Default false, so a device with no stored record counts as not permitted.
        return SharedPreferenceManager.getBoolean(
                PushConstant.selfStartPermissionRecordKey,
                PushConstant.selfStartPermissionKey, false);
    }


    // HUAWEI 获取 注册Token时赋值

    /**
     * 获取华为推送注册Token
     *
     * @return
     */
    public static String getHuaweiRegId() {
        // PushMessageHelper.getToken returns this for channel typeValueFour; it is "" until a
        // token is stored.
        return SharedPreferenceManager.getString(PushConstant.huaweiPushRecordKey, PushConstant.huaweiPushRegIdKey, "");
    }
}
