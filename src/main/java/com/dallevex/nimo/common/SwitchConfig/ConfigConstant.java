/*
 * Holds the string keys under which the server's config list delivers each switch or setting as
 * JSON text. ConfigRegister pairs most of these keys with a bean class. SwitchManager looks each
 * registered key up in the server map by exact, case-sensitive match, so each value must equal the
 * server's spelling character for character. Renaming one changes which entry is read, not just a
 * label.
 */
package com.dallevex.nimo.common.SwitchConfig;

/**
 * Holds only constants, with no behavior. The key styles are mixed (snake_case, camelCase,
 * PascalCase, upper case), and nothing normalizes them. Adding a key here alone changes nothing in
 * parsing: it must also be registered with a bean class in ConfigRegister before SwitchManager
 * will read it.
 */
public class ConfigConstant {
    /**
     * 直播间关注实时消息
     */
    public static final String ROOM_FOLLOW_MESSAGE = "live_room_follow_message";
    /**
     * 直播间进入实时消息
     */
    public static final String ROOM_ENTER_MESSAGE = "live_room_enter_message";
    /**
     * 直播间点赞实时消息
     */
    public static final String ROOM_LIKE_MESSAGE = "live_room_like_message";
    /**
     * 幸运礼物入口悬浮窗
     */
    public static final String LUCK_GIFT_FLOAT_SWITCH = "luck_gift_float_switch";
    /**
     * 粉丝每日领取礼物数量
     */
    public static final String FANS_GET_GIFT_COUNT_PER_DAY = "fans_get_gift_count_perday";

    /**
     * 提现方式开关
     */
    public static final String WITHDRAW_WAY_SWITCH = "withdraw_way_switch";

    /**
     * 直播间付费弹幕
     */
    public static final String ROOM_PAY_CHAT = "live_room_pay_chat";

    /**
     * 1元直冲的按钮开关
     */
    public static final String ONE_DIAMOND_RECHARGE_SHOW = "oneDiamond_recharge_show";

    /**
     * R钻石充值关闭开关
     */
    public static final String DIAMOND_RECHARGE_CLOSE = "r_diamond_recharge_close";

    /**
     * 上传视频开关
     */
    public static final String UPLOAD_VIDEO_POST_SETTING = "upload_video_post_setting";
    /**
     * 分享项排序
     */
    public static final String SHARE_ITEM_ORDER = "shareItemOrder";

    /**
     * 钻石充值链接
     */
    public static final String DIAMOND_RECHARGE_URL = "diamond_recharge_url";
    /**
     * 系统优惠券设置
     */
    public static final String COUPONS_ACTIVITY = "coupons_activity";

    /**
     * 直播管理时游戏集锦选中文案
     */
    public static final String GAME_CLIP_TIPS = "game_clip_tips";

    /**
     * 粉丝可兑换钻石开关
     */
    public static final String EXCHANGE_DIAMOND_SWITCH = "exchange_diamond_switch";

    /**粉丝团升级通知开关**/
    public static final String FANS_GROUP_LEVELUP_NOTICE = "fans_group_levelup_notice";

    /**
     * N天唤醒用户配置
     */
    public static final String NEW_USER_N_DAY = "newUser_N_day";

    /**
     * 首页拉流静默延时
     */
    public static final String PULL_DELAY_TIME = "PullDelayTime";

    /**
     * webview缓存有效时间
     */
    public static final String WEB_CACHE_VALID_TIME = "WebCacheValidTime";

    /**
     * webview缓存开关
     */
    public static final String WEB_CACHE_ENABLE = "WebCacheEnable";

    /**
     * webview h5缓存开关
     */
    public static final String WEB_CACHE_HTML_ENABLE = "WebCacheHTMLEnable";

    /**
     * Webview 重新加载冷却时间
     */
    public static final String WEB_RELOAD_COLD_DOWN_TIME = "WebReloadColdDownTime";

    /**
     * 精灵宝藏入口开关
     */
    public static final String ELF_TREASURE_TOGGLE = "ELF_TREASURE_TOGGLE";

    /**
     * boss来袭入口开关
     */
    public static final String BOSS_COMING_TOGGLE = "BOSS_COMING_TOGGLE";

    /**
     * This key, the next one, CONFIG_LIST, and the keys from PULL_DELAY_TIME through
     * BOSS_COMING_TOGGLE have no bean in ConfigRegister. SwitchManager.parseConfigList therefore
     * never copies their server values into its cache.
     */
    public static final String LIVING_ROOM_FRAGMENT_DELAY_TIME = "LivingRoomFragmentDelayTime";

    public static final String LIVING_ROOM_FRAGMENT_SHOW_DELAY_TIME = "LivingRoomFragmentShowDelayTime";

    /**
     * Is not looked up by name anywhere here; SwitchManager takes the whole key-to-JSON map from
     * ConfigListView.getConfigList() instead.
     */
    public static final String CONFIG_LIST = "configList";
    //通用配置
    public static final String GENERAL = "android_general";
    // 聊天室文本开关
    public static final String TALKFLOW_SWITCH = "live_talkflow_switch";
    // 首页比赛入口开关
    public static final String HOME_MATCHBAR_SWITCH = "home_matchbarswitch";
    // 首页热门接口新样式开关
    public static final String HOME_FLOOR_SWITCH = "home_floorswitch";
    // 首页推荐隔天不显示开关
    public static final String HOME_INVITE = "home_invite";
    // 主播端推荐隔天不显示开关
    public static final String STREAMER_INVITE = "streamer_invite";
    // 钻石宝箱开关
    public static final String DIAMONDBOX_SWITCH = "diamondbox_switch";
    // 主播端护眼模式开关
    public static final String NIGHT_SHIFT_SWITCH = "night_shift_switch";
    // 观众端AB测试开关
    public static final String AUDIENCE_TEST = "android_audience_test";
    // 推流服务切换开关
    public static final String PUSH_UPWAY_TEST = "push_upway_test";
    // 是否展示志愿者入口开关
    public static final String VOLUNTEER_SWITCHS = "volunteer_switchs";
    // pubg开关
    public static final String PUBG_TOOL = "tool_pubg";
    // ff开关
    public static final String FF_TOOL = "tool_ff";
    // 年度敲门开关
    public static final String BR_YEAR = "br_year";
    // 支付白名单开关
    public static final String PAYMENT_WHITELIST = "payment_whitelist";
    // 新礼物栏盒子开关
    public static final String COINBOX_SWITCH = "coinbox_switch";
    //在线客服链接
    public static final String ONLINE_SERVICE_URL = "onLineServiceUrl";
    //在线客服反馈链接
    public static final String ONLINE_SERVICE_FEEDBACK_URL = "onLineServiceFeedBackUrl";
    /**
     * 公会招募文案开关
     */
    public static final String UNION_RECRUITMENT = "UnionRecruitment";
    /**
     * 华为推送国家开关
     */
    public static final String HUAWEI_PUSH = "huawei_push";

    /**
     * ConfigRegister binds the PullDelayTime bean to this key, not to PULL_DELAY_TIME
     * ("PullDelayTime"). SwitchManager.getConfig(PullDelayTime.class) therefore returns values
     * parsed from the "pull_quick_delay_time" entry. It returns a default instance when the list
     * lacks that entry or its value is not a JSON object.
     */
    public static final String PULL_QUICK_DELAY_TIME = "pull_quick_delay_time";
    /**
     * 分享提醒时间间隔
     */
    public static final String SHARE_REMIND_TIME = "share_remind_time";
    /**
     * AirWallex提现入口开关
     */
    public static final String AIRWALLEX_WITHDRAW_SWITCH = "airwallex_withdraw_switch";
    /**
     * 公会介绍是否展示开关
     */
    public static final String UNION_INTRODUCE_SWITCH = "union_intruduce_switch";
    /**
     * 任务Fragment显示开关
     */
    public static final String FRAGMENT_TASK = "fragment_task";

}
