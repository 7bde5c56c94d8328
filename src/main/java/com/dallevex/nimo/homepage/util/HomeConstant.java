/*
 * Constants only: SharedPreferences file names and keys, analytics event names and parameter keys,
 * and a few int flags, orders and status codes. The class has no methods and no state. Event names
 * take two forms. One is slash paths, where the first segment is sys for system-triggered events
 * and usr for user actions, as the notes on REFRESH_HOME and SLIDE_HOME_SCREEN show. The other is
 * flat snake_case ids. These are static final Strings and ints, so callers inline them at compile
 * time and must be recompiled after any value change.
 */
package com.dallevex.nimo.homepage.util;

/**
 * 首页相关的sp存储key、打点事件名及打点参数
 */
public class HomeConstant {

    /***********************score*************************/
    public static final String APP_USED_TIME = "app_used_time";
    // 好评弹窗是否已经弹出过
    public static final String PRAISE_DIALOG_SHOWN = "praise_dialog_shown";
    // 用户是否是五星好评
    public static final String PRAISE_FIVE_STAR = "praise_five_star";
    //好评弹窗弹出的次数
    public static final String PRAISE_SHOWN_TIMES = "praise_shown_times";
    /**
     * A stored key, not an event name. Changing its value orphans whatever is already saved under
     * the old key.
     */
    public static final String VERSION_CODE = "version_code";
    // 每日抽奖按钮点击时间
    public static final String DAILY_LOTTERY_CLICK_TIME = "daily_lottery_click_time";
    //活动奖励显示类型
    public static final String ACTIVITY_REWARD_DIALOG_TYPE = "activity_reward_dialog_type";
    //活动奖励是否显示了刷新tips
    public static final String ACTIVITY_REWARD_HAS_SHOW_TIPS = "activity_reward_has_show_tips";
    //谷歌 广告ID
    public static final String GOOGLE_AD_ID_KEY = "google_ad_id_key";

    //应用启动时上报的上次启动时间
    public static final String REPORT_OPEN_APP_DATE = "report_open_app_date";
    //我的页面 我的视频小红点展示情况
    public static final String MY_VIDEO_RED_POINT = "my_video_red_point";
    //我的页面 我的家族小红点展示情况
    public static final String MY_FAMILY_RED_POINT = "my_family_red_point";

    //新户首登展示全部游戏
    public static final String SHOW_MORE_GAME = "show_more_game";

    //关注页 动态 是否读过
    public static final String FOLLOW_DYNAMIC_READ_TIME = "follow_dynamic_read_time";

    //ab test
    public static final String AB_TEST_LABEL = "ab_test_label";
    //首次安装
    public static final String FIRST_INSTALL = "first_install";

    //用户首次进入时间
    public static final String FIRST_IN_TIME = "first_in_time";
    //首次安装日期
    public static final String FIRST_DATE = "first_date";
    //首日看正在直播时长
    public static final String FIRST_DATE_WATCH_LIVING_TIME = "first_date_watch_living_time";
    //首日看秀场直播时长
    public static final String FIRST_DATE_WATCH_LIVINGSHOW_TIME = "first_date_watch_livingshow_time";
    //包名
    public static final String PACKAGE_NAME = "com.dallevex.nimo";
    // 是否点击过首页的卡尔顿入口
    public static final String FIRST_CARLTON = "first_carlton";
    //是否弹出过夜间模式
    public static final String HAS_SHOW_NIGHT_MODE_GUIDE = "has_show_night_mode_guide";
    //夜间模式弹出时间
    public static final String NIGHT_MODE_GUIDE_TIME = "night_mode_guide_time";

    //标识是第一次安装，升级后安装
    public static final String IS_FIRST_INSTALL_FLAG = "is_first_install_flag";
    //是否展示升级闪屏
    public static final String SHOW_UPGRADE_SPLASH = "show_upgrade_splash";
    //首页分页size
    public static final int HOME_PAGE_SIZE = 20;
    // 榜单滑屏苹果手机显示弹窗引导
    public static final String SLID_SCREEN = "slid_screen";
    // apk文件后缀
    public final static String APK_SUFFIX = ".apk";

    //点击运营板块,视频播放的打点
    public static final String CLICK_BANNER = "usr/click/banne/click";
    /**
     * The pageshow counterpart of CLICK_BANNER. It uses the sys prefix because the event fires on
     * display, not on a tap.
     */
    public static final String VIEW_BANNER = "sys/pageshow/banner/view";
    //点击精品板块,视频播放的打点
    public static final String CLICK_SPECIAL_CARD = "usr/click/special_card/click";
    /**
     * The display event paired with CLICK_SPECIAL_CARD above.
     */
    public static final String VIEW_SPECIAL_CARD = "sys/pageshow/special_card/view";
    //点击直播模块视频播放的打点
    public static final String CLICK_LIVE = "usr/click/live/click";
    /**
     * The display event paired with CLICK_LIVE above. Each of the three content groups here has
     * one usr click path and one sys pageshow path.
     */
    public static final String VIEW_LIVE = "sys/pageshow/live/view";

    //上报首页点击“更多”进入分类的打点
    public static final String CLICK_MORE_BUTTON_HOME_HOT = "usr/click/more_button/home_hot";
    /**
     * From here the ids switch to flat snake_case, so no usr or sys split can be read from them.
     */
    public static final String MORE_LIVES_CLICK = "more_lives_click"; // 点击更多直播
    public static final String RECOMMEND_LIVES_CLICK_MODULE = "recommend_lives_click_module"; // 推荐直播中点击模块
    public static final String FOLLOW_LOGIN_CLICK = "follow_login_click"; // 关注页面点击登录
    //“正在直播”区域埋点
    public static final String PAGEVIEW_POSITION = "pageview/position";
    //“正在直播”区域单个卡槽埋点
    public static final String CLICK_POSITION = "click/position";
    /**
     * A flat id like its neighbours, although it concerns a room element and not the home page.
     */
    public static final String ROOM_RAFFLE_CLICK = "room_raffle_click"; // 直播间抽奖btn点击
    //评分sp名称
    public static final String HOME_SCORE = "home_score";
    //评分点击反馈上报
    public static final String HOME_SCORE_FEEDBACK_CLICK = "home_score_feedback_click";
    //评分点击下次再说上报
    public static final String HOME_SCORE_NEXTTIME_CLICK = "home_score_nexttime_click";
    //评分点击5星上报
    public static final String HOME_SCORE_FIVESTAR_CLICK = "home_score_fivestar_click";

    //是否展示了看达人分享提示信息
    public static final String SHOW_BARRAGE_GUIDE = "show_barrage_guide";
    //首页预约稳定性埋点
    public static final String HOME_RECOMMEND_TEST = "home_recommend_test";
    //首页本地与全局三种状态首屏渲染打点
    public static final String HOME_GLOBAL_FIRSTSHOW = "home_global_firstshow";
    //首页内容语言按钮点击埋点
    public static final String HOME_CONTENTLANG_CLICK = "home_contentlang_click";
    //首页搜索按钮隐藏/显示打点
    public static final String HOME_NOT_SEARCH = "home_not_search";
    //abtest 特征标识
    public static final String AB_TEST_TAG = "ABC";
    /**
     * The first of several star-wall ids; the others (country show, team click, streamer) appear
     * further down under the same app_starwall_ stem.
     */
    public static final String APP_STARWALL_SHOW = "app_starwall_show";
    //买量新用户标识word
    public static final String KEY_BUY_NEW_USER = "key_buy_new_user";
    //买量广告位ID
    public static final String KEY_BUY_NEW_AD = "key_buy_new_ad";
    public static final String FRAGMENT_TASK_RE_JOIN_CLUB = "fragment_task_re_join_club";
    // TEAM_ID 球队id
    public static final String TEAM_ID = "team_id";
    //im 设置引导
    public static final String IM_SETTING_GUIDE = "im_setting_guide";
    // im 设置记录版本号
    public static final String IM_SETTING_VERSION = "im_setting_version";

    //首页首次launch下刷大数据requestiId缓存到本地
    public static final String HOME_PREFERENCE_COLLECTION = "home_preference_collection";
    //上述缓存时的时间戳
    public static final String HOME_PREFERENCE_COLLECTION_TIME = "home_preference_collection_time";
    //上述缓存是否上报过
    public static final String HOME_PREFERENCE_COLLECTION_UPLOAD = "home_preference_collection_upload";
    //入口标识 home
    public static final String HOME = "home";
    /**
     * Sibling entry identifiers to HOME. All three are lowercase, so matching with equals is
     * case-sensitive.
     */
    public static final String GAME = "game";
    public static final String ALL = "all";

    //点击预约 上报
    public static final String RESULT = "result";
    /**
     * These three click ids share the columns_ stem and end in _button_click.
     */
    public static final String COLUMNS_LIVE_BUTTON_CLICK = "columns_live_button_click"; // 点击直播
    public static final String COLUMNS_RESERVE_BUTTON_CLICK = "columns_reserve_button_click"; // 点击预约
    public static final String COLUMNS_UNRESERVE_BUTTON_CLICK = "columns_unreserve_button_click"; // 取消预约
    /**
     * Plain action words. They are distinct from the *_BUTTON_CLICK ids above, even where the
     * meaning overlaps.
     */
    public static final String RESERVE = "reserve";  // 预约
    public static final String UNRESERVE = "unreserve"; // 取消预约


    /**
     * Held as Strings, so compare them with equals against string codes, never against ints.
     */
    public final static String CODE_1000 = "1000";
    public final static String CODE_2000 = "2000";

    //关注页点击跳转直播间
    public static final String FOLLOW_ENTER = "follow_enter";
    //首页历史tab点历史卡槽 上报
    public static final String HISTORY_CLICK = "history_click";
    //首页历史tab点清空历史按钮 上报
    public static final String HISTORY_CLEAR_CLICK = "history_clear_click";
    //banner-activity页-热门页面跳转和H5页面跳转 上报
    public static final String BANNER_CLICK = "banner_click";
    //游戏集合页-推荐游戏卡槽-游戏转播点击 上报
    public static final String RECOMMEND_GAMES_CLICK = "recommend_games_click";
    //游戏集合页-全部游戏卡槽-游戏直播点击 上报
    public static final String ALL_GAMES_CLICK = "all_games_click";
    //默认标识
    public static final int DEFAULT_STATE = 0;

    //app启动app间交互
    public static final String STARTUP_APP_LINK = "startup_app_link";
    //包名来源
    public static final String PACKAGE_APP_SOURCE = "package_app_source";

    // 点击GOLIVE
    public static final String GOLIVE_BTN_CLICK = "golive_btn_click";
    // 去登录
    public static final String GO_TO_LOGIN = "go_to_login";
    // 去公会主播注册页面
    public static final String GO_TO_BEASTREAMER = "go_to_beastreamer";


    /*****************一级邀请弹窗显示 *****************/
    public static final String INVITE_HOME_1_REWARDS_SHOW = "invite_home_1rewardsshow";

    /*****************一级邀请弹窗点击 *****************/
    public static final String INVITE_HOME_1_REWARDS_CLICK = "invite_home_1rewardsclick";

    /*****************一级邀请弹窗关闭 *****************/
    public static final String INVITE_HOME_1_REWARDS_CLOSE = "invite_home_1rewardsclose";

    /*****************二级邀请弹窗显示 *****************/
    public static final String INVITE_HOME_2_REWARDS_SHOW = "invite_home_2rewardsshow";

    /*****************二级邀请弹窗点击 *****************/
    public static final String INVITE_HOME_2_REWARDS_CLICK = "invite_home_2rewardsclick";

    /*****************二级邀请弹窗关闭 *****************/
    public static final String INVITE_HOME_2_REWARDS_CLOSE = "invite_home_2rewardsclose";


    /*****************三级邀请弹窗显示 *****************/
    public static final String INVITE_HOME_3_REWARDS_SHOW = "invite_home_3rewardsshow";

    /*****************三级邀请弹窗点击 *****************/
    public static final String INVITE_HOME_3_REWARDS_CLICK = "invite_home_3rewardsclick";

    /*****************三级邀请弹窗关闭 *****************/
    public static final String INVITE_HOME_3_REWARDS_CLOSE = "invite_home_3rewardsclose";


    /*****************邀请满三个弹窗显示 *****************/
    public static final String INVITE_HOME_NO3_REWARDS_SHOW = "invite_home_no3rewardsshow";

    /*****************邀请满三个弹窗点击 *****************/
    public static final String INVITE_HOME_NO3_REWARDS_CLICK = "invite_home_no3rewardsclick";

    /*****************邀请满三个弹窗关闭 *****************/
    public static final String INVITE_HOME_NO3_REWARDS_CLOSE = "invite_home_no3rewardsclose";

    /*****************加入活动弹窗显示 *****************/
    public static final String INVITE_HOME_JOIN_SHOW = "invite_home_joinshow";

    /*****************加入活动弹窗点击 *****************/
    public static final String INVITE_HOME_JOIN_CLICK = "invite_home_joinclick";

    /*****************加入活动弹窗关闭 *****************/
    public static final String INVITE_HOME_JOIN_CLOSE = "invite_home_joinclose";

    /**
     * 显示页面首页夜间模式弹窗
     */
    public static final String SHOW_HOMEPAGE_NIGHTMODE_POPUP = "sys/show/homepage/nightmode-popup";
    /**
     * 点击首页夜间模式弹窗，maybeLater/useButtom
     */
    public static final String CLICK_NIGHTMODE_POPUP_USE_BUTTON = "usr/click/nightmode-popup/usebuttom";

    /***
     * 用户滑动首页上报
     * 该指标用于计算首页下拉率/刷新率
     * pageSource： FRONT_PAGE 首页,  FOLLOWING  我的关注
     */
    public static final String SLIDE_HOME_SCREEN = "usr/slide/home_screen";
    /***
     * 系统触发首页上报
     * 该指标用于计算触发下拉刷新后，数据返回至展示的时长
     * pageSource：  FRONT_PAGE 首页,   FOLLOWING 我的关注,  OPEN_APP：冷启动样式  GAME: 游戏切换, LIVING_SHOW: 秀场切换
     */
    public static final String REFRESH_HOME = "sys/refresh/home";
    /**
     * Differs from REFRESH_HOME only in its first path segment, so the two are reported as
     * separate events.
     */
    public static final String REFRESH_HOME_URS = "urs/refresh/home";
    /***
     * (AB)首页分类展示上报
     * 用于看分类是否上线正常
     */
    public static final String SHOW_HOME_CATEGORY = "sys/show/home_category";
    // 明星墙跳转-——返回上报
    public static final String STAR_SLID_SCREEN = "star_slid_screen";

    /** 明星墙点击关注上报 **/
    public static final String STAR_WALL_CLICK_FOLLOW = "star_wall_clickfollow";
    /** 明星墙点击所在房间上报 **/
    public static final String STAR_WALL_CLICK_ROOM = "star_wall_clickroom";
    /** 明星墙点击banner上报 **/
    public static final String STAR_WALL_CLICK_BANNER = "star_wall_clickbanner";
    /** 明星墙国家展示 **/
    public static final String APP_STARWALL_COUNTRY_SHOW = "app_starwall_countryshow";
    /** 明星墙战队归属点击 **/
    public static final String APP_STARWALL_TEAM_CLICK = "app_starwall_teamclick";
    /** 明星墙-切换数据展示星光格式 **/
    public static final String APP_STARWALL_STREAMER = "app_starwall_streamer";
    /** 楼层引导页-球队页面展示 **/
    public static final String APP_FLOOR_TEAMPAGE = "app_floor_teampage";
    /** 楼层引导页-球队页面关闭 **/
    public static final String APP_FLOOR_TEAMPAGE_CLOSE = "app_floor_teampageclose";
    /** 楼层引导页-球队页面showmore **/
    public static final String APP_FLOOR_TEAMPAGE_MORE = "app_floor_teampagemore";
    /** 楼层引导页-点击球队 **/
    public static final String APP_FLOOR_TEAMPAGE_CLICK = "app_floor_teampageclick";
    /** 球队页-切换more明星 **/
    public static final String APP_TEAMPAGE_MORE = "app_teampage_more";
    /** 球队页-选中球队点击关注，关注当前列表的所有明星 **/
    public static final String APP_TEAMPAGE_ALL_FOLLOW = "app_teampage_allfollow";
    /** 球队页-球队页数据展示 **/
    public static final String APP_TEAMPAGE_SHOW = "app_teampage_show";
    /** 球队页-点击关注 **/
    public static final String APP_TEAMPAGE_FOLLOW = "app_teampage_follow";
    /** 楼层缓冲页展示 **/
    public static final String APP_FLOOR_DOWN = "app_floor_down";
    /** 楼层缓冲页点aim上报 */
    public static final String APP_FLOOR_DOWN_AIM = "app_floor_downaim";
    /** 首页-楼层引导页-出现楼层引导页 **/
    public static final String APP_FLOOR_STARTPAGE = "app_floor_startpage";
    /** 首页-楼层引导页-主动关闭楼层引导**/
    public static final String APP_FLOOR_STARTPAGE_CLOSE = "app_floor_startpageclose";
    /** 首页-游戏集合-推荐游戏卡槽滑动 **/
    public static final String RECOMMEND_GAMES_SLIDE = "recommend_games_slide";
    /** 开屏闪屏，上报展示**/
    public static final String START_FLASHSCREEN_SHOW = "start_flashscreen_show";
    /** 开屏闪屏，上报点击**/
    public static final String START_FLASHSCREEN_CLICK = "start_flashscreen_click";
    /** 开屏闪屏，上报关闭**/
    public static final String START_FLASHSCREEN_CLOSE = "start_flashscreen_close";
    /** 开屏闪屏，上报命中Ab人群**/
    public static final String START_FLASHSCREEN_ALL_SHOW = "start_flashscreen_allshow";
    /** app扫码评论**/
    public static final String APP_COMMENT_ON = "app_comment_on";
    /** app关闭扫码评论**/
    public static final String APP_COMMENT_OFF = "app_comment_off";

    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_FIRST = 1;
    //清除APP数据后，第一次打开app，要先点击直播，发送这个打点
    public static final String DISCOVERY_TAB = "discovery_tab";
    // 关注页切换到“发现”tab
    public static final String FOLLOW_TAB = "follow_tab";
    // 个人中心切换到“发现”tab
    public static final String ME_TAB = "me_tab";
    /**进入到该界面(返回回来包含)都得上报，区分于上面RECOMMEND_GAMES_CLICK点击进来的**/
    //全部游戏返回埋点打点
    public static final String ALL_GAMES_RETURN = "all_games_return";
    //全部直播返回埋点打点
    public static final String ALL_LIVES_RETURN = "all_lives_return";
    //用户输入gameid进入直播间=> 用户打点seid,gameid
    public static final String APP_GAMEID_ENTER = "app_gameid_enter";
    //上报系统版本
    public static final String APP_SYSTEM_TYPE = "app_system_type";
    //印度语言主播支持
    public static final String APP_INDIA_LANGUAGE = "app_india_language";
    //专门用于上报动态加载SpiltInstall组件失败的异常日志
    public static final String SPILT_INSTALL_ERROR = "spilt_install_error";
    public static final String LOGIN_VIEW_ONE_DAY = "login_view_one_day";
    public static final String LOGIN_COIN_TS = "login_coin_ts";
    /**AB实验人群内推弹窗打点**/
    public static final String SHOW_SHARD_POPUP = "sys/show/shard_popup";
    /** 点击弹窗**/
    public static final String CLICK_SHARD_POPUP = "usr/click/shard_popup";
    /**进入黄金段，金币图标打点**/
    public static final String SHOW_SHARD_GOLD_ENTRANCE = "sys/show/shard_gold_entrance";
    /** 点击黄金段金币图标**/
    public static final String CLICK_SHARD_GOLD_ENTRANCE = "usr/click/shard_gold_entrance";
    /**登录时，AB实验用户进入我的tab入口打点**/
    public static final String SHOW_SHARD_ME_ENTRANCE = "sys/show/shard_me_entrance";
    /** 点击我的图标**/
    public static final String CLICK_SHARD_ME_ENTRANCE = "usr/click/shard_me_entrance";
    /**订阅时，到期有返点弹框，AB实验用户打点**/
    public static final String SHOW_FANS_RENEW_POPUP = "sys/show/fans_renew_popup";
    /** 点击续期弹框**/
    public static final String CLICK_FANS_RENEW_POPUP = "usr/click/fans_renew_popup";
    /**　绑定邀请码成为 AB实验组），加入榜单打点**/
    public static final String REPORT_SHARD_GROUP = "sys/report/shard_group";
    /** 点击榜单入口**/
    public static final String CLICK_RANK_CHANNEL = "usr/click/rank/channle";
    /** 印度语系用户打点**/
    public static final String SHOW_BRYEAR_LIVE = "sys/show/bryear/live";
    /** 点击ABYEAR直播间卡片**/
    public static final String CLICK_BRYEAR_LIVE = "usr/click/bryear/live";
    /**标签体系tab点击统计 第一级选中**/
    public static final String LABEL_FIRST_LEVEL_SELECT = "label_first_level_select";
    /**标签体系tab点击统计 第二级选中**/
    public static final String LABEL_SECOND_LEVEL_SELECT = "label_second_level_select";
    /**标签体系tab点击统计 最终级选中**/
    public static final String LABEL_FINAL_LEVEL_SELECT = "label_final_level_select";

    /**
     * The user-click counterpart of SHOW_HOME_CATEGORY declared earlier.
     */
    public static final String CLICK_HOME_CATEGORY = "usr/click/home_category";

    public static final String INVITE_PAGE_ENTER = "invite_page_enter";
    // 邀请有礼开关: 打开
    public static final String INVITE_SWITCH_OPEN = "invite_switch_open";
    //Ab测试新记录
    public static final String AB_NEW_TEST_RECORD = "ab_new_test_record";
    //Ab测试新记录状态
    public static final String AB_NEW_TEST_LABEL_BOOL = "ab_new_test_label_bool";
    //用户选择的国家信息存储文件
    public static final String USER_COUNTRY_PREFERENCE = "user_country_preference";
    //显示 城市地区
    public static final String COUNTRY_DEBUG = "country_debug";
    //缓存的IP所在国家
    public static final String CACHE_IP_COUNTRY = "cache_ip_country";
    //缓存上次请求IP的时间
    public static final String CACHE_IP_TIME = "cache_ip_time";
    //前缀多账号绑定国家前
    public static final String COUNTRY_BIND_BEFORE_PREFIX = "country_bind_before_";

    /** gdpr弹框处理事件**/
    public static final String GDPR_HANDLE_RECORD = "gdpr_handle_record";

    // 以下为打点参数
    // 国家码
    public static final String COUNTRY_ID = "countryid";
    // 游戏id
    public static final String GAME_ID = "gameid";
    // 打点mid
    public static final String MID = "mid";
    // 位置
    public static final String POSITION = "position";
    // 直播间id
    public static final String ROOM_ID = "roomid";
    // 名称
    public static final String NAME = "name";
    // 用户id
    public static final String UDB_ID = "udbid";
    // 主播udbid
    public static final String STREAMER_UDB_ID = "streamerudbid";
    // 推荐策略
    public static final String STRATEGY = "strategy";
    // 数据源
    public static final String DATASOURCE = "datasource";
    //  排行榜点击参数
    public static final String RANK_CLICK = "rank_click";

    //首页
    public static final String HOME_ENTER = "home_enter";
    //启动
    public static final String OPEN_APP = "open_app";
    //开播推荐点击返回
    public static final String LIVE_RETURN = "live_return";
    //搜索结果直播间点击返回
    public static final String SEARCH_RETURN = "search_return";

    /*************************** 分类主页相关 *********************/
    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_SECOND = 2;
    /** 顶部某个子分类切换 **/
    public static final String CLICK_SINGLE_CATEGORY = "usr/click/single_category";
    /** 分类页 横/坚封面分类列表中的热门书： 展示过程  **/
    public static final String SHOW_CATEGORY_PAGE_LIVE = "sys/show/category_page_live";
    /** 分类页 横/坚封面分类列表中的热门书: 点击过程 **/
    public static final String CLICK_CATEGORY_PAGE_LIVE = "usr/click/category/page/live";
    /** 首页分类tab提示语是否填充过 */
    public static final String FROM_YOME_GUIDE_SHOWN = "from_yome_guide_shown";
    /** 首页分类tab我的关注是否提示过 **/
    public static final String MY_FOLLOW_TOAST = "my_follow_toast";
    /** 首页分类点击所有分类 **/
    public static final String CLICK_ALL_CATEGORY = "usr/click/all_category";

    /** 进入推荐页标签打点 **/
    public static final String VIEW_RECOMMEND_TAB = "sys/pageshow/recommend_tab";
    /** 点击推荐页标签打点 **/
    public static final String CLICK_RECOMMEND_TAB = "usr/click/recommend_tab";
    /** 滑动推荐页标签页打点 **/
    public static final String SLIP_RECOMMEND_TAB = "usr/slip/recommend_tab";
    /** 推荐页房间点击打点 **/
    public static final String CLICK_TAB_ROOM = "usr/click/tab/room";
    /** 推荐页房间展示打点 **/
    public static final String VIEW_TAB_ROOM = "sys/pageshow/tab/room";
    //引导更多-批量订阅主播入口展示（登录且有关注游戏）
    public static final String SHOW_SUBSCRIPTION_MANAGEMENT_ENTRY = "sys/show/subscription_management_entry";
    //我的tab下“我的荣耀殿堂”点击统计
    public static final String CLICK_GLORYHALL_ME = "usr/click/gloryhall/me";
    // 服务引导弹窗，地理位置权限是否展示
    public static final String LOCATION_POP_UP = "location_pop_up";
    // 服务引导弹窗，自启动权限是否展示
    public static final String SELFSTART_POP_UP = "selfstart_pop_up";
    // 展示过绿bar系统通知开启弹框
    public static final String SHOW_NOTIFICATION_POP_UP = "sys/show/notification_pop_up";
    /**
     * The click counterpart of SHOW_NOTIFICATION_POP_UP just above.
     */
    public static final String CLICK_NOTIFICATION_POP_UP = "usr/click/notification_pop_up";

    // 服务引导弹窗，麦克风权限
    public static final String MICROPHONE_POP_UP = "microphone_pop_up";
    // 服务引导弹窗，相机权限
    public static final String CAMERA_POP_UP = "camera_pop_up";
    /**
     * Same value as RESULT, so either name gives the same parameter key, and no code can tell them
     * apart by value.
     */
    public static final String RESULT_KEY = "result";
    /**
     * A parameter key used next to RESULT_KEY. AGREE and DISAGREE below are plain value strings.
     */
    public static final String SCENE = "scene";
    // 同意
    public static final String AGREE = "agree";
    // 不同意
    public static final String DISAGREE = "disagree";
    // 用户链路
    // 首次关注
    public static final String FIRST_FOLLOW =  "first_follow";
    // 第5次关注
    public static final String FIFTH_FOLLOW = "fifth_follow";
    // 首次开播
    public static final String FIRST_START =  "first_start";
    /**
     * The tag-click events from here down share the usr/click/ prefix. What follows it tells the
     * tapped element apart, so keep each path exact.
     */
    public static final String CLICK_TAG_CHANNEL_BOTTOM = "usr/click/tag/channel_bottom";
    public static final String CLICK_3TAG_GAME_CHANNEL_LIST = "usr/click/3tag/game_channel_list";
    public static final String CLICK_TAG_NULL = "usr/click/tag/null";
    public static final String CLICK_TAG_AREA_GAME_CHANNEL_LIST = "usr/click/tag_area/game_channel_list";
    /**
     * Same usr/click/ shape, here for the liveroom section.
     */
    public static final String CLICK_LIVEROOM_ALL = "usr/click/liveroom/all";
    public static final String CLICK_TAG_HOME = "usr/click/tag/home";
    //TAG发现页
    public static final String CLICK_TAG_FIND = "usr/click/tag/find";
    //打开“个人主页”
    public static final String SHOW_PERSONALPAGE_STARSHOW_UNLIVE = "sys/show/personalpage/starshow-unlive";
    /**
     * The display event paired with CLICK_FOLLOWBUTTON_FOLLOWPOPUP just below.
     */
    public static final String SHOW_FOLLOWPOPUP_STARSHOW = "sys/show/followpopup/starshow";
    //点击“关注”按钮（pop）
    public static final String CLICK_FOLLOWBUTTON_FOLLOWPOPUP = "usr/click/followbutton/followpopup";
    //获取HomeModuleDisNitifyTable表
    public static final String HOME_DIS_NOTIFY_TABLE = "home_dis_notify_table";
    //获取保存的数据
    public static final String HOME_DIS_NOTIFY_KEY = "home_dis_notify_key";
    //获取HomeDisShowSettingTable表
    public static final String HOME_DIS_SHOW_SETTING_TABLE = "home_dis_show_setting_table";
    //获取保存的显示相关
    public static final String HOME_DIS_SHOW_SETTING_KEY = "home_dis_show_setting_key";
    //获取View显示的优先级对象
    public static final String HOME_DIS_SHOW_SORT_KEY = "home_dis_show_sort_key";
    //获取直播表格状态
    public static final String LIVE_TRACK_SHOW_TABLE = "live_track_show_table";
    //获取直播表格哪个打点需要执行
    public static final String LIVE_TRACK_SHOW_KEY = "live_track_show_key";
    //状态
    public static final String STATE = "state";
    //pos
    public static final String POSITION_KEY = "position";
    //id
    public static final String ID = "id";
    //卡槽位置
    public static final String PART = "part";
    /**
     * A pair of ids that differ only in their first word, local or world.
     */
    public static final String LOCAL_LANGUAGE_RECOMMEND = "local_language_recommend";
    public static final String WORLD_LANGUAGE_RECOMMEND = "world_language_recommend";

    /**
     * Lowercase scope words. Matching with equals is case-sensitive.
     */
    public static final String GLOBAL = "global";
    public static final String LOCAL = "local";
    /** 分类二级页面 滑动埋点 **/
    public static final String VIEW_SINGLE_CATEGORY = "sys/pageshow/single_category";

    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_THIRD = 3;
    /**      nonorganic组，点击“下次再说”**/
    public static final String CLICK_NONORGANIC_GROUP_RECOMMEND_POPUP = "usr/click/nonorganic_group_recommend_popup";
    /** 底部tab不可点击，引导弹窗显示**/
    public static final String SHOW_BOTTOM_TAB_LOGIN_LOTTERY_GUIDE_ICON = "sys/show/bottom_tab/login_lottery_guide_icon";
    /** 用户点击后，跳转到签到抽奖主页**/
    public static final String CLICK_BOTTOM_TAB_LOGIN_LOTTERY_GUIDE_ICON = "usr/click/bottom_tab/login_lottery_guide_icon";
    /** 我的页面头部引导弹窗显示**/
    public static final String SHOW_ME_PAGE_LOGIN_LOTTERY_GUIDE_ICON = "sys/show/me_page/login_lottery_guide_icon";
    /** 用户点击后，跳转到签到抽奖主页**/
    public static final String CLICK_ME_PAGE_LOGIN_LOTTERY_GUIDE_ICON = "usr/click/me_page/login_lottery_guide_icon";
    /**
     * A flat id with no usr or sys prefix.
     */
    public static final String SUBSCRIBE_NOTIFIED = "subscribe_notified";
    // 关闭首页第一次提醒
    public static final String CLOSE_FIRST_RETURN = "close_first_return";
    // 广播开启引导第一次弹
    public static final String BROADCAST_TIPS_SHOWED = "broadcast_tips_showed";
    //关注页 命中ab实验
    public static final String KEY_FOLLOW_HIT = "key_follow_hit";
    /**
     * Four events follow one streamtool flow: a user click, a window pageshow, an install click,
     * and a sys receive of the result.
     */
    public static final String CLICK_STREAMTOOL = "usr/click/streamtool";
    public static final String VIEW_STREAMTOOL_WINDOWS = "sys/pageshow/streamtool_windows";
    public static final String CLICK_STREAMTOOL_INSTALL = "usr/click/streamtool_install";
    public static final String RECEIVE_STREAMTOOL_RESULT = "sys/receive/streamtool_result";
    /** 关注页面未登录顶部登录入口击**/
    public static final String CLICK_FOLLOW_PAGE_TOP_LOGIN_ENTRANCE = "usr/click/follow_page/top_login_entrance";
    /** 关注页面未登录顶部登录入口展现 **/
    public static final String SHOW_FOLLOW_PAGE_TOP_LOGIN_ENTRANCE = "sys/show/follow_page/top_login_entrance";
    /** 我的页面未登录顶部登录入口点击 **/
    public static final String CLICK_ME_PAGE_TOP_LOGIN_ENTRANCE = "usr/click/me_page/top_login_entrance";
    /** 我的页面未登录顶部登录入口展现 **/
    public static final String SHOW_ME_PAGE_TOP_LOGIN_ENTRANCE = "sys/show/me_page/top_login_entrance";
    /** 用户进入活动中心页面 **/
    public static final String VIEW_ACTIVITY_CENTER = "sys/pageshow/activity_center";
    /** 用户点击抽奖按钮 **/
    public static final String CLICK_ACTIVITY_CENTER_BUTTON = "usr/click/activity_center/button";
    /** 用户点击抽奖区域-抽奖卡槽 **/
    public static final String CLICK_ACTIVITY_CENTER_AREA = "usr/click/activity_center/area";
    /** 开播通知应用展现 **/
    public static final String VIEW_NOTIFICATION_APPLICATION = "sys/pageshow/notification_application";
    /** 开播通知应用点击开启服务按钮打点 **/
    public static final String CLICK_NOTIFICATION_APPLICATION = "usr/click/notification_application";
    /** 开播通知应用点击暂不开启打点 **/
    public static final String CLICK_NOTIFICATION_APPLICATION_CLOSE = "usr/click/notification_application/close";
    /** 日历应用展现 **/
    public static final String VIEW_CALENDAR_APPLICATION = "sys/pageshow/calendar_application";
    /** 日历应用点击开启服务按钮打点 **/
    public static final String CLICK_CALENDAR_APPLICATION = "usr/click/calendar_application";
    /** 日历应用点击暂不开启打点 **/
    public static final String CLICK_CALENDAR_APPLICATION_CLOSE = "usr/click/calendar_application/close";
    /** 日历应用点击允许上报后相应点击进入日历 **/
    public static final String VIEW_CALENDAR_APPLICATION_SUCCESS = "sys/pageshow/calendar_application/success";
    /** 关注页订阅用户点击 **/
    public static final String CLICK_ACTIVITY_SUBSCRIBE = "usr/cilck/activity_subscribe";
    /** 流行地区入口按钮打点 **/
    public static final String VIEW_POPULARAREA_BUTTON = "sys/pageshow/populararea/button";
    /** 流行地区入口点击按钮打点 **/
    public static final String CLICK_POPULARAREA_BUTTON = "usr/click/populararea/button";
    /**
     * The display event paired with CLICK_NONORGANIC_GROUP_RECOMMEND_POPUP declared earlier.
     */
    public static final String SHOW_NONORGANIC_GROUP_RECOMMEND_POPUP ="sys/show/nonorganic_group_recommend_popup";
    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_FOURTH = 4;
    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_FIFTH = 5;
    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_SIXTH = 6;
    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_SEVENTH = 7;
    //DrawLayout Status
    public static final int DRAW_LAYOUT_STATUS_LAST = 7;

    /**
     * FLAG_ON/FLAG_OFF are 1/0, and the ORDER_* values are zero-based 0, 1, 2. So ORDER_SECOND
     * equals FLAG_ON and ORDER_FIRST equals FLAG_OFF and DEFAULT_STATE. Ints from different groups
     * are not distinguishable by value. Likewise DRAW_LAYOUT_STATUS_LAST is a separate constant
     * equal to SEVENTH (7), so adding another status means updating LAST as well.
     */
    public static final int FLAG_ON = 1;
    public static final int ORDER_FIRST = 0;
    public static final int ORDER_SECOND = 1;
    public static final int ORDER_THIRD = 2;
    public static final int FLAG_OFF = 0;

    /** 首页顶部单个分类位置 可以移动 **/
    public static final int CATEGORY_POSITION_MOVABLE = 0;
    /** 首页顶部单个分类位置 黏性在第一个**/
    public static final int CATEGORY_POSITION_STICKY_FIRST = 1;

    /** 首页每日抽奖动画 **/
    public static final String DAILY_LOTTERY_ANIM_PATH = "file:///android_asset/anim/daily_lottery/daily_lottery.webp";

    /** 首页VIP粉丝首充gift **/
    public static final String FANS_FIRST_CHARGE_ANIM_PATH = "file:///android_asset/anim/fans_first_charge/fans_first_charge.webp";

    public static final int SLIDE_THRESHOLD = 200;

    /**
     * The host differs from AdUrlDispatcher's ad hosts, so URLs built on it fail isAdUrl's prefix
     * test.
     */
    public static final String API_HOST = "https://api.streamapp.example";

    // 首页的cache的唯一标识
    public static final String HOME_CACHE_KEY_PREFIX = "content_home_";
    /**
     * A plain tag string.
     */
    public static final String HOME_ACTIVITY_TAG = "HomeActivity";

    // 统计保存sp
    public static final String HOME_PREFERENCE = "home_preference";
    /**
     * A preference file name like HOME_PREFERENCE. Keys stored in one file are not visible through
     * another.
     */
    public static final String PUSH_PREFERENCE = "push_preference";
    public static final String VOICE_PREFERENCE = "voice_preference";
}
