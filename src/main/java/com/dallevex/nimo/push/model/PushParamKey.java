/*
 * Names of analytics events and of the parameters sent with them for push receipt, display, click
 * and token reporting.
 */
package com.dallevex.nimo.push.model;

public class PushParamKey {
    // 点击推送事件
    public static final String pushNotificationClickEvent = "push_notification_click";
    // 获取Token事件
    public static final String pushGetTokenEvent = "PushGetToken";
    // Token上报事件
    public static final String tokenBindToServerEvent = "TokenBindToServer";
    // 推送分类key名
    public static final String kindParam = "kind";
    // 推送入口
    public static final String pushBannerParam = "pushBanner";
    public static final String contentParam = "content";
    /**
     * Same string as PushConstant.messageTypeKey; kindParam and pushBannerParam likewise match
     * PushConstant's kindKey and pushBannerKey.
     */
    public static final String messageTypeParam = "messagetype";
    /**
     * Same string as pushIdAltParam, so either name produces one parameter key.
     */
    public static final String pushIdParam = "push_id";
    // 推送SDK类型
    public static final String sdkParam = "sdk";
    public static final String slideParam = "slide";
    // 手机型号
    public static final String modelParam = "model";
    // 当前app版本号
    public static final String appVersionParam = "appversion";
    // Token上报失败原因
    public static final String reasonParam = "reason";
    // 客户端当前Token值
    public static final String tokenIdParam = "token_id";
    public static final String fromParam = "from";
    /**
     * uid, result, type, from and way each have a plain and a Response constant with the same
     * string, so whichever is used the sent key is identical.
     */
    public static final String uidParam = "uid";
    public static final String resultParam = "result";
    public static final String wayParam = "way";
    public static final String situationParam = "situation";
    public static final String typeParam = "type";
    public static final String udbUserIdParam = "udb_user_id";
    public static final String pushIdAltParam = "push_id";
    public static final String pushStyleParam = "push_style";
    public static final String pushBackgroundParam = "push_background";
    public static final String anchorIdParam = "anchor_id";
    public static final String serviceTypeParam = "service_type";
    public static final String deviceIdParam = "device_id";
    public static final String versionNumParam = "version_num";
    public static final String uidResponseParam = "uid";
    public static final String resultResponseParam = "result";
    public static final String failCauseParam = "failcause";
    public static final String typeResponseParam = "type";
    public static final String fromResponseParam = "from";
    public static final String gameParam = "game";
    public static final String starshowParam = "starshow";
    public static final String wayResponseParam = "way";
    public static final String contentIdParam = "content_id";
    public static final String responseCodeParam = "ResponseCode";
    public static final String pushNotificationReceiveEvent = "push_notification_receive";
    // 展示推送事件
    public static final String pushNotificationShowEvent = "push_notification_show";
}
