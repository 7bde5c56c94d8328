/*
 * Collects string keys and numeric codes shared by the push code: many pairs name a
 * SharedPreferenceManager store and a key inside it, others name fields of push payloads, and the
 * last group reads channel credentials from AppConfig. One key string is often reused in several
 * stores; countryCodeKey, for example, is read from androidCountryCodeRecordKey,
 * localOfficialStatusRecordKey and localDeviceStatusRecordKey by TopSubscriptionConfig, so the
 * store decides which value is meant.
 */
package com.dallevex.nimo.push.model;

import com.dallevex.nimo.config.AppConfig;

public class PushConstant {
    // 小米推送SharedPreferences存储的Key
    public static final String miPushRegIdKey = "android_mipush_regid";
    public static final String deviceBindCodeRecordKey = "device_bind_code_record";
    /**
     * Store name; TopSubscriptionConfig.getCountryCode reads countryCodeKey from it.
     */
    public static final String androidCountryCodeRecordKey = "android_country_code_record";
    public static final String countryCodeKey = "country_code";
    /**
     * Key in both status stores, holding the language id returned by getOfficialLanguageLcid and
     * getDeviceLanguageLcid.
     */
    public static final String languageLcidKey = "language_LCID";
    /**
     * Same string as EventRoom entries' field name and PushParamKey has no twin for it; payload
     * parsing elsewhere uses it as a field name.
     */
    public static final String actionKey = "action";
    public static final String panelWebKey = "panel_web";
    public static final String panelWebV2Key = "panel_web_v2";
    public static final String iconKey = "icon";
    public static final String bodyKey = "body";
    public static final String titleKey = "title";
    public static final String actionJsonKey = "actionJson";
    public static final String contentKey = "content";
    public static final String contentIdKey = "contentId";
    public static final String sdkTypeKey = "sdkType";
    /**
     * PushMessageHelper.getPushSdkType returns typeValueOne, typeValueTwo or typeValueFour as the
     * push channel, and getToken switches on them; each value equals its name, so typeValueFive is
     * 5 although it is declared before typeValueFour.
     */
    public static final int typeValueOne = 1;
    public static final int typeValueTwo = 2;
    public static final int typeValueThree = 3;
    public static final int typeValueFive = 5;
    public static final int typeValueFour = 4;
    public static final int typeValueSix = 6;
    public static final int typeValueSeven = 7;
    public static final int typeValueEight = 8;
    public static final int typeValueNine = 9;
    public static final int typeValueTen = 10;
    public static final int typeValueEleven = 11;
    /**
     * Used as both store name and key for the follow-push switch in TopSubscriptionConfig.
     */
    public static final String pushMessageSwitchStatusKey = "pushMessageSwitchStatus";
    public static final String serviceTypeKey = "servicetype";
    /**
     * Same string as PushParamKey.messageTypeParam.
     */
    public static final String messageTypeKey = "messagetype";
    public static final String isShowPushKey = "isShowPush";
    /**
     * Same string as PushParamKey.pushBannerParam.
     */
    public static final String pushBannerKey = "pushBanner";
    public static final String picTypeKey = "picType";
    public static final String picUrlKey = "picUrl";
    public static final String extendKey = "extend";
    /**
     * Same string as PushParamKey.kindParam.
     */
    public static final String kindKey = "kind";
    // 国家地区码key
    public static final String countryFlgKey = "country_flg";
    // 记录华为推送token
    public static final String huaweiPushRecordKey = "android_huaweipush_record";
    /**
     * Key inside huaweiPushRecordKey, read by TopSubscriptionConfig.getHuaweiRegId, which
     * PushMessageHelper.getToken returns for channel typeValueFour.
     */
    public static final String huaweiPushRegIdKey = "android_huaweipush_reg_id";
    // offline push domain
    public static final String offlinePushUrl = "https://offlinepush.example";
    /**
     * Store name used by TopicSubscribe, which keeps one boolean per topic name in it.
     */
    public static final String pushThemeKey = "android_push_theme";
    //评论
    public static final String pushThemeCommentKey = "android_push_theme_comment";
    //礼物
    public static final String pushThemeGiftKey = "android_push_theme_gift";
    //观看历史
    public static final String pushThemeViewHistoryKey = "android_push_theme_viewhistory";
    //充值
    public static final String pushThemeRechargeKey = "android_push_theme_recharge";
    //分享
    public static final String pushThemeShareKey = "android_push_theme_share";
    //游戏直播推送
    public static final String pushThemeGameTypeKey = "android_push_theme_gametype";
    //版本更新
    public static final String pushThemeVersionKey = "android_push_theme_version";
    //检查是否弹框
    public static final String selfStartPermissionRecordKey = "self_start_permission_record";
    //接收到推送在前台或者杀进程时监测自启动权限
    public static final String selfStartPermissionKey = "self_start_permission";
    //远程配置接口返回的数据
    public static final String remoteConfigKey = "android_remote_config";
    //当前app是否属于服务控制台上可以下发push的地方
    public static final String onlineServiceStatusKey = "android_onLineServiceStatus";
    //调系统push权限的弹框提示次数多次点击关闭按钮 记录不再弹框
    public static final String pushPermissionNumberKey = "push_permission_number";
    //是否弹过系统push权限对话框
    public static final String pushPermissionFirstKey = "push_permission_first";
    //MI 上报设备的注册状态
    public static final String localOfficialStatusRecordKey = "local_Official_status_record";
    /**
     * Key in both status stores; getLocalRegisterId reads it from the official store and
     * getDeviceRegisterId from the device store.
     */
    public static final String localRegisterIdKey = "local_register_id";
    //MI 上报设备的当前APP版本信息
    public static final String localVersionCodeKey = "local_version_code";
    // FCM 上报设备的注册状态
    public static final String localDeviceStatusRecordKey = "local_device_status_record";
    // FCM token
    public static final String fireBaseTokenKey = "fireBaseToken";
    // FCM id
    public static final String fireBaseIdKey = "fireBaseID";
    // 推送消息取消绑定的异常记录key
    public static final String pushUnbindExceptionRecordKey = "android_push_unbind_exception_record";
    // 推送取消绑定接口异常的key
    public static final String pushUnbindExceptionKey = "android_push_unBind_Exception";
    // 点击推送之后刷新token绑定到server失败记录userId
    public static final String pushUnbindExceptionUdbIdKey = "android_push_unbind_exception_udb_id";
    // 点击推送之后刷新token绑定到server失败记录languageId
    public static final String pushUnbindLanguageIdKey = "android_push_unbind_language_id";
    public static final String pushUnbindExceptionRegisterTokenKey = "android_push_unbind_exception_register_token";
    // 推送消息的id
    public static final String pushIdKey = "pushId";
    public static final String googlePushMessageIdKey = "push_google_message_id";
    public static final String xiaomiPushMessageIdKey = "push_xiaomi_message_id";
    // 华为推送消息Id
    public static final String hmsPushMessageIdKey = "push_hms_message_id";
    // 图标推送记录
    public static final String iconPushRecordKey = "icon_push_record";
    /**
     * Key in iconPushRecordKey for the badge counter that PushMessageHelper.updateIconBadge
     * increments by one per call and getIconPushCount reads.
     */
    public static final String iconPushNumKey = "Icon_push_num";
    // 小米推送
    public static final String miPushRecordKey = "android_mipush_record";
    /**
     * These credentials are read from AppConfig once, when this class is initialised, and kept in
     * static final fields.
     */
    public static final String miPushAppId = AppConfig.miPushAppId.getValue();
    public static final String miPushAppKey = AppConfig.miPushAppKey.getValue();
    public static final String oppoPushAppId = AppConfig.OppoPushAppId.getValue();
    public static final String oppoPushAppKey = AppConfig.OppoPushAppKey.getValue();
    public static final String oppoPushAppSecret = AppConfig.OppoPushAppSecret.getValue();
    public static final String huaweiPushAppId = AppConfig.HuaWeiPushAppId.getValue();
}
