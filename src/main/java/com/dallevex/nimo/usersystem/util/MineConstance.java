/*
 * Holds string keys and int codes that other classes compare against or pass on: entry and page
 * keys, JSON file names, state codes, tracking event names with their parameter keys and values,
 * preference-style keys and response codes. The class has no methods and no instance state, and
 * every field is public static final. All but two fields are compile-time constants, so the
 * compiler copies their values into each class that reads them, and reading them does not
 * initialise this class. The two exceptions, APP_CONFIG_VALUE and FLAVOR_VALUE, are computed once,
 * in declaration order, when the class is first initialised. Several names share the same value,
 * which matters for switch labels and equality tests.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;

/**
 * 个人中心常量管理
 */
public class MineConstance {

    /** 粉丝列表 */
    public static final String MINE_FANS_PAGE = "mine_fans";
    /** 系统设置 */
    public static final String MINE_SETTING_PAGE = "mine_setting";
    /** 常见问题FAQ */
    public static final String FAQ_TEXT = "faq_text";
    /** 意见反馈 */
    public static final String FEEDBACK_VERSION_2 = "feedback_2";
    /**
     * It has no doc comment, but like the entry keys around it this is a compile-time constant. If
     * its text is edited, every class that reads it must be recompiled, or that class keeps the
     * old string copied into it.
     */
    public static final String ME_RATE_TAG = "me_rate_tag";
    /** app whatsapp信息 */
    public static final String MINE_WHATSAPP = "mine_whatsapp";
    /**
     * Match this key with equals. String literals are interned, so == happens to work between two
     * literals, but the same text read from JSON or built at run time is a separate object, and ==
     * then returns false.
     */
    public static final String LIST_ENTER = "list_enter";
    /** 关于我们 */
    public static final String MINE_ABOUT = "mine_about";
    /** My News */
    public static final String NEWS_ME_MYNEWS = "news_me_mynews";
    /**
     * Key comparisons are case-sensitive. Seen_Text, or seen_text with a trailing space, does not
     * equal this value, so any normalising has to happen before the comparison.
     */
    public static final String SEEN_TEXT = "seen_text";
    /** 邀请好友--输入邀请码 */
    public static final String ME_INVITE_ENTERCODE = "me_invite_entercode";
    /** 登录 */
    public static final String MINE_LOGIN_VIEW = "mine_login_view";
    /** 商店 */
    public static final String STORE = "store";
    /** 邀请好友--邀请好友 */
    public static final String ME_INVITE_INVITEFRIENDS = "me_invite_invitefriends";
    /**
     * Its text differs from every ME_INVITE_* and ME_ANCHOR_INVITE_* value nearby, so all of these
     * can be case labels in one string switch without a duplicate-label error.
     */
    public static final String STREAMER_INVITE_SUPERDAW = "streamer_invite_superdaw";
    /** 主播--邀请码入口 */
    public static final String ME_ANCHOR_INVITE_ENTERCODE = "me_anchor_invite_entercode";
    /** 主播--邀请主播 */
    public static final String ME_ANCHOR_INVITE_FRIENDS = "me_anchor_invite_friends";
    /** 排行榜入口 */
    public static final String LEADERBOARD = "leaderboard";
    /** VIP入口 */
    public static final String MINE_VIP_SERVICE = "mine_vip_service";

    /** 权限列表 */
    public static final String PERMISSION_LIST_FILE = "pr_permission_list.json";
    /**
     * These are bare file names with a .json suffix and no directory part. The code that opens
     * them decides the folder, so these values alone do not fix where the files live.
     */
    public static final String PERSONAL_INFO_PAGE_FILE = "personal_info_page.json";
    public static final String ANCHOR_CENTER_FILE = "anchor_center.json";
    /**
     * The value contains no path separator. Joining it to a folder string such as dir gives
     * dirlanguage.json unless the folder string already ends with a separator or one is added
     * between the two.
     */
    public static final String LANGUAGE_FILE = "language.json";

    /**
     * The trailing digit is part of the stored text, so a lookup with activity_center alone does
     * not match this key.
     */
    public static final String ACTIVITY_CENTER = "activity_center4";

    /**
     * SEGMENTS_TASK through ID_VALUE are single short keys. None of their values repeats another
     * constant in this class, so they can share one switch.
     */
    public static final String SEGMENTS_TASK = "segments_task";
    /**
     * avatar and MINE_AVATAR's mine_avatar are different strings, so code that handles one does
     * not see the other by equality.
     */
    public static final String AVATAR = "avatar";
    public static final String ALUM = "alum";
    public static final String NICKNAME = "nickname";
    /**
     * Unlike its lower-case neighbours this value is upper case. equals is case-sensitive, so id
     * or Id does not match it.
     */
    public static final String ID_VALUE = "ID";

    /**
     * This has the same text as PAGE_ALL further down. ALL.equals(PAGE_ALL) is true, and a string
     * switch cannot list both as case labels because the compiler rejects duplicate labels.
     */
    public static final String ALL = "all";
    public static final String MINE_AVATAR = "mine_avatar";
    public static final String MINE_ROYAL = "mine_royal";
    public static final String MINE_WALLET = "mine_wallet";
    /**
     * ME_STREAMER_CENTER and ME_STREAMER_RECRUIT share the prefix me_streamer_.
     * ME_STREAMER_CENTER_CLICK and ME_STREAMER_CENTER_ENTER further down even start with this
     * whole value, so startsWith(ME_STREAMER_CENTER) accepts three strings, while equals accepts
     * only this one.
     */
    public static final String ME_STREAMER_CENTER = "me_streamer_center";
    public static final String ME_STREAMER_RECRUIT = "me_streamer_recruit";
    public static final String CLAN_RECRUITMENT = "clan_recruitment";
    public static final String CLAN_MANAGEMENT = "clan_management";
    public static final String APP_CLIP_MYVIDEO = "app_clip_myvideo";
    /**
     * The digits after the last underscore are part of the key, so wealth_family on its own is a
     * different string and does not match.
     */
    public static final String WEALTH_FAMILY = "wealth_family_3184";
    public static final String ME_MYGIFT_MEDALWALL = "me_mygift_medalwall";
    public static final String SUBSCRIPTION_MYSUBSCRIPTION = "subscription_mysubscription";
    /**
     * As with WEALTH_FAMILY, the numeric suffix is part of the value, and a lookup must include it
     * exactly.
     */
    public static final String USERLEVEL_TASK = "userlevel_task_4572";
    public static final String ME_FAMEHALL = "me_famehall";
    public static final String MYBAG_NAME = "mybag_name";
    /**
     * This has the same text as MINE_COMMISSION_ENTRY further down. Both names compare equal, so
     * only one of them can head a case in a string switch.
     */
    public static final String MINE_COMMISSION = "mine_commission";

    /**
     * This is an int, compared by value. Any other code that uses 23503 for the same purpose
     * cannot be told apart from this one by the number alone.
     */
    public static final int MINE_REQUEST_CODE_PRIMARY = 23503;

    /**
     * The MINE_STATE_* names carry no ordering. Their values run 3, 1, 2, 6, then 1 and 2 again,
     * then -1 and 0, so read each number rather than its position in the list.
     */
    public static final int MINE_STATE_THREE = 3;
    public static final int MINE_STATE_ONE = 1;
    public static final int MINE_STATE_TWO = 2;
    public static final int MINE_STATE_SIX = 6;
    /**
     * This equals MINE_STATE_ONE, so a test against either accepts the same int. An int switch
     * cannot use both as case labels.
     */
    public static final int MINE_STATE_ONE_ALT = 1;
    /**
     * This equals MINE_STATE_TWO, with the same consequence for switches and equality as the pair
     * above.
     */
    public static final int MINE_STATE_TWO_ALT = 2;
    /**
     * Of the MINE_STATE_* values, only -1 and 0 are not positive. A check such as state > 0
     * therefore excludes exactly these two and accepts the other six.
     */
    public static final int MINE_STATE_NEGATIVE_ONE = -1;
    public static final int MINE_STATE_ZERO = 0;
    public static final String LAST_MAX_RECRUIT_ID_KEY = "last_max_recruit_id";//当前最新的招聘id
    public static final String OPEN_RECRUIT_NOTIFY_KEY = "open_recruit_notify";//是否打开招聘通知
    /**
     * RECRUIT_STATE_ONE to RECRUIT_STATE_FIVE run 1 to 5 with no gap. A range check 1 <= s && s <=
     * 5 accepts exactly these five values.
     */
    public static final int RECRUIT_STATE_ONE = 1;
    public static final int RECRUIT_STATE_TWO = 2;
    public static final int RECRUIT_STATE_THREE = 3;
    public static final int RECRUIT_STATE_FOUR = 4;
    public static final int RECRUIT_STATE_FIVE = 5;
    /**
     * -99 lies outside 1 to 5, so it never equals one of the numbered recruit states and fails the
     * range check above. It also differs from MINE_STATE_NEGATIVE_ONE, so the two groups' "no
     * value" ints are not interchangeable.
     */
    public static final int RECRUIT_STATE_NONE = -99;

    /*********************************** 埋点定义相关 *************************************/

    /** facebook */
    public static final String LOGIN_PLATFORM_FACEBOOK = "facebook";
    /** twitter */
    public static final String LOGIN_PLATFORM_TWITTER = "twitter";
    /** google */
    public static final String LOGIN_PLATFORM_GOOGLE = "google";
    /** line */
    public static final String LOGIN_PLATFORM_LINE = "line";
    /** instagram */
    public static final String LOGIN_PLATFORM_INSTAGRAM = "instagram";
    /** apple */
    public static final String LOGIN_PLATFORM_APPLE = "apple";
    /** Huawei */
    public static final String LOGIN_PLATFORM_HUAWEI = "huawei";

    /** SIGNUP */
    public static final String SOURCE_SIGNUP = "signup";
    /** 忘记密码 */
    public static final String SOURCE_FORGET_PASSWORD = "forgetpassword";
    /** 更换手机号 */
    public static final String SOURCE_CHANGE_PHONE = "changephone";
    /** 设置手机号 */
    public static final String SOURCE_SET_PHONE = "setphone";
    /** 修改密码 */
    public static final String SOURCE_CHANGE_PASSWORD = "changepassword";

    /** gender / sex 相关 */
    public static final String SEX_FIELD = "sex";
    /** birthday 相关 */
    public static final String BIRTHDAY_FIELD = "birthday";
    /** introduction 相关 */
    public static final String STREAMER_DESC_FIELD = "streamer_desc";
    /** SocialMediaLink 相关 */
    public static final String SOCIAL_LINK_FIELD = "social_link";
    /** ConnectedAccount 相关 */
    public static final String CONNECTED_ACCOUNT_FIELD = "connected_account";
    /** Phone 相关 */
    public static final String PHONE_FIELD = "phone";

    /** 个人中心主页 点击 */
    public static final String ANCHOR_PAGE = "anchor_page";
    /** 个人中心直播间 点击 */
    public static final String STREAMER_CENTER_LIVE_ROOM = "streamer_center_live_room";
    /** 个人中心佣金入口 */
    public static final String MINE_COMMISSION_ENTRY = "mine_commission";
    /** 个人中心宝石入口 */
    public static final String MINE_GEMSTONE = "mine_gemstone";
    /** 直播间礼物流水 */
    public static final String LIVEROOM_GIFT_RECORD_TITLE = "liveroom_gift_record_title";
    /** 个人中心订阅入口 */
    public static final String MINE_SUBSCRIBER = "mine_subscriber";
    /** 个人中心粉丝入口 */
    public static final String MINE_FANS_ENTRY = "mine_fans";
    /** 个人中心直播记录入口 */
    public static final String STREAMER_CENTER_LIVE_RECORD = "streamer_center_live_record";
    /** 公告栏入口 */
    public static final String MINE_ANNOUNCEMENT_NAME = "mine_announcement_name";
    /**
     * Its value appears nowhere else in this class, so an equals test on it cannot also match
     * another key.
     */
    public static final String LIVE_PREVIEW = "live_preview";
    /** 首页语言切换入口 */
    public static final String HOME_LANGUAGE_CHOICE = "home_language_choice";
    /**  NIMOTV For Streamer入口*/
    public static final String NIMOTV_FOR_STREAMER = "nimotv_for_streamer";
    /**  房管管理*/
    public static final String STREAMER_CENTER_MANAGER_BUTTON = "streamer_center_manager_button";
    /**  敏感词*/
    public static final String ME_SENSITIVE_WORDS = "me_sensitive_words";
    /**  等级入口*/
    public static final String LEVEL_TITLE_MYLV = "level_title_mylv";
    /**  主播个人中心主播任务*/
    public static final String STREAMER_DURATION_TASK = "streamer_duration_task";
    /**  公会信息*/
    public static final String CLAN_INFO = "clan_info";
    /**
     * The value joins birthday and party without an underscore, although the Java name splits
     * them. Deriving the value from the name by lower-casing gives birthday_party_01, which does
     * not match.
     */
    public static final String BIRTHDAY_PARTY_01 = "birthdayparty_01";
    /**  粉丝用户埋点*/
    public static final String MY_FAN = "my_fan";

    /**
     * MINE_FLAG_TWO equals MINE_STATE_TWO, MINE_STATE_TWO_ALT and RECRUIT_STATE_TWO. An int alone
     * cannot show which of these groups it came from, so the caller must know the group from
     * context.
     */
    public static final int MINE_FLAG_TWO = 2;

    /**
     * MINE_CODE_THREE equals MINE_STATE_THREE and RECRUIT_STATE_THREE. Mixing those names in one
     * int switch fails with a duplicate case label.
     */
    public static final int MINE_CODE_THREE = 3;
    public static final String MINE_CODE_FIVE_PLACEHOLDER = "";
    /**
     * This equals RECRUIT_STATE_FIVE, so the same switch restriction applies to that pair.
     */
    public static final int MINE_CODE_FIVE = 5;

    /**
     * The three voice-code events share the prefix voice_verification_code_ and differ only in
     * their last word. Only an exact equals tells click, resend and enter apart.
     */
    public static final String VOICE_VERIFICATION_CODE_CLICK = "voice_verification_code_click";
    public static final String VOICE_VERIFICATION_CODE_RESEND = "voice_verification_code_resend";
    public static final String VOICE_VERIFICATION_CODE_ENTER = "voice_verification_code_enter";
    public static final String BIRTH_WRITE_ENTER = "bitth_write_enter";
    public static final String BIRTH_WRITE_CONFIRM = "birth_write_confirm";
    public static final String NON_EIGHTEEN_POPUP_CLICK = "non_eighteen_poppup_click";
    /**
     * SIGNUP_CLICK, FORGETPW_CLICK and LOGIN_CLICK are distinct. login_click is also a suffix of
     * ME_LOGIN_CLICK and FOLLOW_LOGIN_CLICK, so endsWith(LOGIN_CLICK) accepts all three of those
     * values.
     */
    public static final String SIGNUP_CLICK = "signup_click";
    public static final String FORGETPW_CLICK = "forgetpw_click";
    public static final String LOGIN_CLICK = "login_click";
    /**
     * This is an event name, not a platform value. The LOGIN_PLATFORM_* strings above are bare
     * words such as google, while this one ends in _click.
     */
    public static final String LOGIN_PLATFORM_CLICK = "login_platform_click";
    public static final String LOGIN_SUCCESS = "login_success";
    /**
     * For google, facebook, twitter, line and apple, the failure name has the form login_ +
     * platform + _fail. For example, "login_" + LOGIN_PLATFORM_GOOGLE + "_fail" is itself a
     * compile-time constant equal to this one.
     */
    public static final String LOGIN_GOOGLE_FAIL = "login_google_fail";
    public static final String LOGIN_FACEBOOK_FAIL = "login_facebook_fail";
    public static final String LOGIN_TWITTER_FAIL = "login_twitter_fail";
    public static final String LOGIN_LINE_FAIL = "login_line_fail";
    /**
     * Here the middle part is ins rather than LOGIN_PLATFORM_INSTAGRAM's instagram. Building the
     * name from that platform value gives login_instagram_fail, which does not equal this
     * constant.
     */
    public static final String LOGIN_INS_FAIL = "login_ins_fail";
    public static final String LOGIN_APPLE_FAIL = "login_apple_fail";
    public static final String LOGIN_ZALO_FAIL = "login_zalo_fail";
    /**
     * NO_SIGNUP_LEAD is a prefix of the two click events that follow, so
     * startsWith(NO_SIGNUP_LEAD) matches all three, and only equals separates them.
     */
    public static final String NO_SIGNUP_LEAD = "no_signup_lead";
    public static final String NO_SIGNUP_LEAD_SIGNUPNOW_CLICK = "no_signup_lead_signupnow_click";
    public static final String NO_SIGNUP_LEAD_NO_CLICK = "no_signup_lead_no_click";
    public static final String LOGIN_PASSWORD_VISIBLE_CLICK = "login_password_visible_click";
    public static final String SIGNUP_PASSWORD_VISIBLE_CLICK = "signup_password_visible_click";
    /**
     * This value starts with forgotpw, whereas FORGETPW_CLICK starts with forgetpw. A prefix test
     * must spell each one exactly as it is stored.
     */
    public static final String FORGOTPW_PASSWORD_VISIBLE_CLICK = "forgotpw_password_visible_click";

    /** app_log: changpw_password_visible_click 更改密码，密码是否可见*/
    public static final String CHANGPW_PASSWORD_VISIBLE_CLICK = "changpw_password_visible_click";
    /** app_log: bindingphone_password_visible_click 绑定手机号，密码是否可见*/
    public static final String BINDINGPHONE_PASSWORD_VISIBLE_CLICK = "bindingphone_password_visible_click";
    /** app_log:back_click 返回点击*/
    public static final String BACK_CLICK = "back_click";
    /** app_log: signup_send_click signup页面点击send*/
    public static final String SIGNUP_SEND_CLICK = "signup_send_click";
    /** app_log: signup_resend_click signup页面点击重新发送*/
    public static final String SIGNUP_RESEND_CLICK = "signup_resend_click";
    /** app_log: signup_code_input signup页面输入code*/
    public static final String SIGNUP_CODE_INPUT = "signup_code_input";
    /** app_log: signup_ok_click signup页面点击ok*/
    public static final String SIGNUP_OK_CLICK = "signup_ok_click";
    /** app_log: signup_success 注册成功*/
    public static final String SIGNUP_SUCCESS = "signup_success";
    /** app_log: signup_phone_already_registered_popup 弹框-已注册的手机*/
    public static final String SIGNUP_PHONE_ALREADY_REGISTERED_POPUP = "signup_phone_already_registered_popup";
    /** app_log: signup_phone_popup_signup_click signup页面-弹框内点击signup*/
    public static final String SIGNUP_PHONE_POPUP_SIGNUP_CLICK = "signup_phone_popup_signup_click";
    /** app_log: signup_phone_popup_cancel_click signup页面-弹框内点击cancel*/
    public static final String SIGNUP_PHONE_POPUP_CANCEL_CLICK = "signup_phone_popup_cancel_click";
    /** app_log: signup_phoneerror_popup_show 手机号错误，弹框出现*/
    public static final String SIGNUP_PHONEERROR_POPUP_SHOW = "signup_phoneerror_popup_show";
    /** app_log: signup_phoneerror_toast_show 手机号错误 toast提示*/
    public static final String SIGNUP_PHONEERROR_TOAST_SHOW = "signup_phoneerror_toast_show";
    /** app_log: signup_phone_platform_click signup页面 点击三方平台*/
    public static final String SIGNUP_PHONE_PLATFORM_CLICK = "signup_phone_platform_click";
    /** app_log: signup_phone_google_fail signup页面 google授权失败*/
    public static final String SIGNUP_PHONE_GOOGLE_FAIL = "signup_phone_google_fail";
    /** app_log: signup_phone_facebook_fail signup页面 facebook授权失败*/
    public static final String SIGNUP_PHONE_FACEBOOK_FAIL = "signup_phone_facebook_fail";
    /** app_log: signup_phone_twitter_fail signup页面 twitter授权失败*/
    public static final String SIGNUP_PHONE_TWITTER_FAIL = "signup_phone_twitter_fail";
    /** app_log: signup_phone_line_fail signup页面 line授权失败*/
    public static final String SIGNUP_PHONE_LINE_FAIL = "signup_phone_line_fail";
    /** app_log: signup_phone_ins_fail signup页面 instagram授权失败*/
    public static final String SIGNUP_PHONE_INS_FAIL = "signup_phone_ins_fail";
    /** app_log: signup_phone_zalo_fail signup页面 zalo授权失败*/
    public static final String SIGNUP_PHONE_ZALO_FAIL = "signup_phone_zalo_fail";
    /** app_log: signup_phone_platform_success signup页面 三方平台注册成功*/
    public static final String SIGNUP_PHONE_PLATFORM_SUCCESS = "signup_phone_platform_success";
    /** app_log: signup_uncode_click */
    public static final String SIGNUP_UNCODE_CLICK = "signup_uncode_click";
    /** app_log: signup_code_platform_click 点击第三方平台*/
    public static final String SIGNUP_CODE_PLATFORM_CLICK = "signup_code_platform_click";
    /** app_log: signup_code_google_fail google授权失败*/
    public static final String SIGNUP_CODE_GOOGLE_FAIL = "signup_code_google_fail";
    /** app_log: signup_code_facebook_fail facebook授权失败*/
    public static final String SIGNUP_CODE_FACEBOOK_FAIL = "signup_code_facebook_fail";
    /** app_log: signup_code_twitter_fail twitter授权失败*/
    public static final String SIGNUP_CODE_TWITTER_FAIL = "signup_code_twitter_fail";
    /** app_log: signup_code_line_fail line授权失败*/
    public static final String SIGNUP_CODE_LINE_FAIL = "signup_code_line_fail";
    /** app_log: signup_code_ins_fail instagram授权失败*/
    public static final String SIGNUP_CODE_INS_FAIL = "signup_code_ins_fail";
    /** app_log: signup_code_zalo_fail zalo授权失败*/
    public static final String SIGNUP_CODE_ZALO_FAIL = "signup_code_zalo_fail";
    /** app_log: signup_code_platform_success 注册成功*/
    public static final String SIGNUP_CODE_PLATFORM_SUCCESS = "signup_code_platform_success";
    /** app_log: all_platform_click 登录/注册页面点击三方平台*/
    public static final String ALL_PLATFORM_CLICK = "all_platform_click";
    /** app_log: all_platform_success 登录/注册页面使用三方平台授权成功后的行为*/
    public static final String ALL_PLATFORM_SUCCESS = "all_platform_success";
    /** app_log: all_google_fail 登录/注册页面使用google授权失败后的行为*/
    public static final String ALL_GOOGLE_FAIL = "all_google_fail";
    /** app_log: all_twitter_fail 登录/注册页面使用twitter授权失败后的行为*/
    public static final String ALL_TWITTER_FAIL = "all_twitter_fail";
    /** app_log: all_facebook_fail 登录/注册页面使用facebook授权失败后的行为*/
    public static final String ALL_FACEBOOK_FAIL = "all_facebook_fail";
    /** app_log: all_line_fail 登录/注册页面使用line授权失败后的行为*/
    public static final String ALL_LINE_FAIL = "all_line_fail";
    /** app_log: all_ins_fail 登录/注册页面使用instagram授权失败后的行为*/
    public static final String ALL_INS_FAIL = "all_ins_fail";
    /** app_log: all_apple_fail 登录/注册页面使用apple授权失败后的行为*/
    public static final String ALL_APPLE_FAIL = "all_apple_fail";
    /** app_log: all_zalo_fail 登录/注册页面使用zalo授权失败后的行为*/
    public static final String ALL_ZALO_FAIL = "all_zalo_fail";
    /** app_log: forgotpw_send_click forgotpw send行为*/
    public static final String FORGOTPW_SEND_CLICK = "forgotpw_send_click";
    /** app_log: forgotpw_code_input forgot password页面输入code*/
    public static final String FORGOTPW_CODE_INPUT = "forgotpw_code_input";
    /** app_log: forgotpw_resend_click forgotpw 重新发送行为*/
    public static final String FORGOTPW_RESEND_CLICK = "forgotpw_resend_click";
    /** app_log: forgotpw_ok_click forgotpw 点击ok行为*/
    public static final String FORGOTPW_OK_CLICK = "forgotpw_ok_click";
    /** app_log: bindingphone_enter 进入绑定手机号*/
    public static final String BINDINGPHONE_ENTER = "bindingphone_enter";
    /** app_log: bindingphone_send_click bindingphone 点击send行为*/
    public static final String BINDINGPHONE_SEND_CLICK = "bindingphone_send_click";
    /** app_log: bindingphone_done_click bindingphone 点击done*/
    public static final String BINDINGPHONE_DONE_CLICK = "bindingphone_done_click";
    /** app_log: change_bindingphone_click 点击更换绑定手机号*/
    public static final String CHANGE_BINDINGPHONE_CLICK = "change_bindingphone_click";
    /** app_log: change_unbindingphone_code_enter change  解绑原号  输入code*/
    public static final String CHANGE_UNBINDINGPHONE_CODE_ENTER = "change_unbindingphone_code_enter";
    /** app_log: change_unbindingphone_resend_click change  解绑原号 重新发送行为*/
    public static final String CHANGE_UNBINDINGPHONE_RESEND_CLICK = "change_unbindingphone_resend_click";
    /** app_log: change_bindingphone_phone_enter change  新号绑定  输入手机号*/
    public static final String CHANGE_BINDINGPHONE_PHONE_ENTER = "change_bindingphone_phone_enter";
    /** app_log: change_bindingphone_code_enter change  新号绑定  输入code*/
    public static final String CHANGE_BINDINGPHONE_CODE_ENTER = "change_bindingphone_code_enter";
    /** app_log: change_bindingphone_resend_click change 更改手机号 重新发送点击行为*/
    public static final String CHANGE_BINDINGPHONE_RESEND_CLICK = "change_bindingphone_resend_click";
    /**
     * This shares change_bindingphone_ with the group above it. CHANGE_UNBINDINGPHONE_* values
     * start with change_unbindingphone_ instead, so a prefix test on change_bindingphone_ leaves
     * those out.
     */
    public static final String CHANGE_BINDINGPHONE_SUCCESS = "change_bindingphone_success";
    /**
     * CHANGPW_* values begin with changpw_, while CHANGEPW_NEXT_CLICK and CHANGEPW_OK_CLICK begin
     * with changepw_. No single startsWith test covers all five password-change events.
     */
    public static final String CHANGPW_ENTER = "changpw_enter";
    public static final String GOBIND_CLICK = "gobind_click";
    public static final String CHANGPW_SEND_CLICK = "changpw_send_click";
    public static final String CHANGPW_RESEND_CLICK = "changpw_resend_click";
    public static final String CHANGEPW_NEXT_CLICK = "changepw_next_click";
    public static final String CHANGEPW_OK_CLICK = "changepw_ok_click";
    /**
     * AREA_CODE_CHOOSE reads area_code_choose, but CHOOSE_AREA_CODE further down reads
     * choose_area_code. Word order makes them different keys.
     */
    public static final String AREA_CODE_CHOOSE = "area_code_choose";
    public static final String REGISTER_USER_COUNTRY_CODE = "register_user_country_code";
    public static final String ME_LOGIN_CLICK = "me_login_click";
    public static final String ME_LOGIN_BUTTON_CLICK = "me_login_button_click";
    /**
     * These use stream_center_, while STREAMER_CENTER_NOTICE_CLICK uses streamer_center_. Group
     * the centre events by listing their names, not by a shared prefix.
     */
    public static final String STREAM_CENTER_LIVE_ROOM_CLICK = "stream_center_live_room_click";
    public static final String STREAM_CENTER_LIVE_RECORD_CLICK = "stream_center_live_record_click";
    public static final String STREAMER_CENTER_NOTICE_CLICK = "streamer_center_notice_click";
    public static final String STREAM_CENTER_START_STREAM_CLICK = "stream_center_start_stream_click";
    public static final String LIVE_RECORD_START_STREAM_CLICK = "live_record_start_stream_click";
    public static final String LIVE_ROOM_START_STREAM_CLICK = "live_room_start_stream_click";
    public static final String ME_HISTORY_CLICK = "me_history_click";
    public static final String ME_INFO_CLICK = "me_info_click";
    public static final String ME_MYWALLET_CLICK = "me_mywallet_click";
    public static final String ME_STREAMER_CENTER_CLICK = "me_streamer_center_click";
    public static final String ME_STREAMER_CENTER_ENTER = "me_streamer_center_enter";
    public static final String ME_INCOME_CLICK = "me_income_click";
    public static final String ME_MYFANS_CLICK = "me_myfans_click";
    public static final String ME_SET_CLICK = "me_set_click";
    /**
     * This value is slash-separated, unlike the underscore names around it, and contains no
     * underscore at all.
     */
    public static final String USR_CLICK_BONUS_CENTER_ENT = "usr/click/bonuscenterent";
    public static final String ME_HELP_CLICK = "me_help_click";
    public static final String ME_SCORE_CLICK = "me_score_click";
    public static final String ME_ABOUT_CLICK = "me_about_click";
    public static final String ME_WHATSAPP_CLICK = "me_whatsapp_click";
    public static final String ME_RECRUIT_CLICK = "me_recruit_click";
    public static final String LOGIN_ENTER_ALL = "login_enter_all";
    public static final String LIVE_SIGNUP_CLICK = "live_signup_click";
    /**
     * Splitting this value on '/' gives four parts: usr, click, scan_entry and personal. The
     * underscore stays inside the third part.
     */
    public static final String USR_CLICK_SCAN_ENTRY_PERSONAL = "usr/click/scan_entry/personal";
    public static final String USR_CLICK_STORE_ME = "usr/click/store/me";
    public static final String RECRUIT_ACTIVITY_CLICK = "recruit_activity_click";
    /**
     * These values start with a capitalised PersonalInformation. Because equals is case-sensitive,
     * a lower-cased personalinformation_check_click would not match.
     */
    public static final String PERSONAL_INFORMATION_STREAMER_DESCRIPTION_CLICK = "PersonalInformation_StreamerDescription_click";
    public static final String PERSONAL_INFORMATION_CONNECTED_ACCOUNT_CLICK = "PersonalInformation_ConnectedAccount_click";
    public static final String PERSONAL_INFORMATION_CHECK_CLICK = "PersonalInformation_check_click";
    public static final String ESPORT_ENTER = "esport_enter";
    /**
     * PAGE_ME, PAGE_HOME, PAGE_ALL and PAGE_GAME are short words. PAGE_ALL repeats ALL, so only
     * one of those two names can head a case in a switch.
     */
    public static final String PAGE_ME = "me";
    public static final String PAGE_HOME = "home";
    public static final String PAGE_ALL = "all";
    public static final String PAGE_GAME = "game";
    public static final String ESPORT_RESERVE_BUTTON_CLICK = "esport_reserve_button_click";
    public static final String ESPORT_LIVE_BUTTON_CLICK = "esport_live_button_click";
    public static final String KEY_EVENT_NAME = "eventname";
    public static final String KEY_MATCH_NAME = "matchname";
    /**
     * reserve is contained in UNRESERVE's unreserve, so contains(RESERVE) and endsWith(RESERVE)
     * are true for both values. Only equals separates them.
     */
    public static final String RESERVE = "reserve";
    public static final String UNRESERVE = "unreserve";
    public static final String USR_CLICK_ESPORTS_CENTER_BUTTON_LIST = "usr/click/esportscenter_button/list";
    public static final String USR_CLICK_ESPORTS_CENTER_SLIDE = "usr/click/esportscenter/slide";
    public static final String USR_CLICK_ESPORTS_CENTER_LIST = "usr/click/esportscenter/list";
    /**
     * This value is a prefix of the three longer esports paths above it, including the
     * esportscenter_button one. startsWith on it therefore accepts four values.
     */
    public static final String USR_CLICK_ESPORTS_CENTER = "usr/click/esportscenter";
    /**
     * Every slash-separated value in this class begins with usr, sys or user as its first segment.
     * A check on that first segment alone does not single out a specific event.
     */
    public static final String SYS_SHOW_ESPORTS_EVENT = "sys/show/esportsevent";
    public static final String OFFICIAL_NOTICE_SWITCH_CLICK = "official_notice_switch_click";
    public static final String ANCHOR_LIVE_SWITCH_CLICK = "anchor_live_switch_click";
    public static final String LANGUAGE_CHOOSE_CLICK = "language_choose_click";
    public static final String CLEAR_CACHE_CLICK = "clear_cache_click";
    /**
     * This has the same text as VALUE_LOGOUT further down. The two names compare equal and cannot
     * both be case labels in one switch.
     */
    public static final String LOGOUT = "logout";
    public static final String SETTING_CONTENTLANG_OPEN = "setting_contentlang_open";
    public static final String PUSH_NOTIFICATION_CLICK = "push_notification_click";
    public static final String PUSH_NOTIFICATION_RECEIVE = "push_notification_receive";
    public static final String PUSH_NOTIFICATION_SHOW = "push_notification_show";
    public static final String PUSH_MESSAGEID_CLICK = "push_messageid_click";
    public static final String APP_OPEN_CLICK = "app_open_click";
    /**
     * APP_OPEN_CLICK is a prefix of this value, so startsWith(APP_OPEN_CLICK) also accepts the
     * _first variant.
     */
    public static final String APP_OPEN_CLICK_FIRST = "app_open_click_first";
    public static final String FEEDBACK_CLICK = "feedback_click";
    public static final String ONLINE_SERVICE_CLICK = "online_service_click";
    public static final String MY_FEEDBACK_CLICK = "my_feedback_click";
    public static final String CHANGE_AVATAR_CLICK = "change_avatar_click";
    public static final String CHANGE_NICKNAME_CLICK = "change_nickname_click";
    public static final String CHANGE_SEX_CLICK = "change_sex_click";
    public static final String CHANGE_BIRTHDAY_CLICK = "change_birthday_click";
    public static final String PHONE_BIND_CLICK = "phone_bind_click";
    public static final String EMAIL_BIND_CLICK = "email_bind_click";
    public static final String CHANGE_PASSWORD_CLICK = "change_password_click";
    /**
     * FOLLOW_CANCEL is a prefix of the two follow_cancel_ variants below it. equals keeps the
     * three apart, but startsWith does not.
     */
    public static final String FOLLOW_CANCEL = "follow_cancel";
    public static final String FOLLOW_CANCEL_NOFOLLOW = "follow_cancel_nofollow";
    public static final String FOLLOW_CANCEL_NEVERMIND = "follow_cancel_nevermind";
    public static final String LIVE_TALK_CLICK = "live_talk_click";
    public static final String MESSAGE_GUIDE_SHOW = "message_guide_show";
    public static final String MESSAGE_GUIDE_CLICK = "message_guide_click";
    public static final String LIVE_MESSAGE_GUIDE_SHOW = "live_message_guide_show";
    public static final String LIVE_MESSAGE_GUIDE_CLICK = "live_message_guide_click";
    public static final String PUSH_THEME_VERSIONUSER = "push_theme_versionuser";
    /**
     * The two push_theme_ keys differ only in their last word, versionuser versus androiduser.
     */
    public static final String PUSH_THEME_ANDROIDUSER = "push_theme_androiduser";
    public static final String FOLLOW_LOGIN_CLICK = "follow_login_click";
    public static final String FOLLOW_NOLOGIN_RECOMMEND_SHOW = "follow_nologin_recommend_show";
    public static final String FOLLOW_NOLOGIN_RECOMMEND_CLICK = "follow_nologin_recommend_click";
    public static final String FOLLOW_LOGIN_RECOMMEND_SHOW = "follow_login_recommend_show";
    public static final String FOLLOW_LOGIN_RECOMMEND_FOLLOWCLICK = "follow_login_recommend_followclick";
    public static final String GOOGLE_PLAY_SERVICE_FAIL = "google_play_service_fail";
    public static final String MY_MANAGER_ENTER = "my_manager_enter";
    public static final String STREAMER_CENTER_MANAGER_CANCEL = "streamer_center_manager_cancel";
    public static final String STREAMER_CENTER_MANAGER_STREAM_CLICK = "streamer_center_manager_stream_click";
    public static final String STREAMER_CENTER_MANAGER_ADD_ENTER = "streamer_center_manager_add_enter";
    public static final String MANAGER_ADD_SEARCH_HAVE_METHOD = "manager_add_search_have_method";
    /**
     * MANAGER_ADD_SEARCH_HAVE_METHOD and MANAGER_ADD_SEARCH_HAVE_RESULT share
     * manager_add_search_have_ and differ only in their last word.
     */
    public static final String MANAGER_ADD_SEARCH_HAVE_RESULT = "manager_add_search_have_result";
    public static final String STREAMER_CENTER_MANAGER_ADD = "streamer_center_manager_add";
    /**
     * Both this value and ME_SENSITIVE_WORDS begin with me_sensitive_. A prefix test on that text
     * accepts an entry key and a click event together.
     */
    public static final String ME_SENSITIVE_CLICK = "me_sensitive_click";
    public static final String SENSITIVE_INPUT_CLICK = "sensitive_input_click";
    public static final String SENSITIVE_ADD_CLICK = "sensitive_add_click";
    public static final String SENSITIVE_DELCONFIRM_CLICK = "sensitive_delconfirm_click";
    public static final String ROOM_BESENSITIVED = "room_besensitived";
    public static final String MYLEVEL_ENTER_CLICK = "mylevel_enter_click";
    public static final String HISTORY_FOLLOW_SUCCESS = "history_follow_success";
    /**
     * This value starts with neither follow_cancel nor follow_login, so it falls outside those
     * prefix groups.
     */
    public static final String FOLLOW_BUTTON_CLICK = "follow_button_click";

    /** 埋点参数key */
    public static final String KEY_UID = "uid";
    /**
     * These are parameter names rather than event names. KEY_UID has the same text as PARAM_UID,
     * and KEY_FROM the same as PARAM_FROM, further down, so each pair compares equal.
     */
    public static final String KEY_RESULT = "result";
    public static final String KEY_SITUATION = "situation";
    public static final String KEY_FAILCAUSE = "failcause";
    public static final String KEY_TYPE = "type";
    public static final String KEY_FROM = "from";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_MODE = "mode";
    public static final String KEY_PAGE = "page";
    public static final String KEY_RANGE = "range";
    public static final String KEY_POSITION = "position";
    /**
     * The VALUE_* strings that follow are values. KEY_LIVETYPE and KEY_CONTENTID are keys placed
     * among them.
     */
    public static final String KEY_STATUS = "status";

    /** 埋点参数value */
    public static final String VALUE_CANCEL = "cancel";
    public static final String VALUE_CLEAR = "clear";
    public static final String VALUE_LOGOUT = "logout";
    /**
     * open and close are bare words that also appear inside longer keys, such as
     * PUSHPERMISSION_OPEN's pushpermission_open. A contains test would find them there as well, so
     * use equals.
     */
    public static final String VALUE_OPEN = "open";
    public static final String VALUE_CLOSE = "close";
    public static final String VALUE_NOLOGIN = "nologin";
    public static final String VALUE_LOGINED = "logined";
    /**
     * VALUE_STREAMER's streamer is a suffix of nostreamer. endsWith(VALUE_STREAMER) therefore
     * accepts both, while equals accepts only the exact one.
     */
    public static final String VALUE_NOSTREAMER = "nostreamer";
    public static final String VALUE_STREAMER = "streamer";
    /**
     * This is a parameter key, although it is declared among values.
     */
    public static final String KEY_LIVETYPE = "livetype";
    public static final String KEY_CONTENTID = "contentid";
    /**
     * TYPE_* are strings holding decimal numbers. Compared as strings, "10" sorts before "2", so
     * parse them first when numeric order matters. Compare them with equals, not against an int.
     */
    public static final String TYPE_2 = "2";
    public static final String TYPE_1 = "1";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";
    public static final String TYPE_5 = "5";
    public static final String TYPE_6 = "6";
    public static final String TYPE_7 = "7";
    public static final String TYPE_8 = "8";
    public static final String TYPE_9 = "9";
    public static final String TYPE_10 = "10";
    public static final String TYPE_11 = "11";
    public static final String TYPE_12 = "12";
    public static final String TYPE_13 = "13";
    public static final String TYPE_14 = "14";
    public static final String TYPE_15 = "15";
    public static final String TYPE_16 = "16";
    public static final String TYPE_17 = "17";
    /**
     * Every TYPE_* value is plain ASCII digits, so Integer.parseInt on any of them succeeds; for
     * example, parseInt(TYPE_20) returns 20.
     */
    public static final String TYPE_20 = "20";
    public static final String TYPE_21 = "21";
    public static final String TYPE_22 = "22";
    public static final String TYPE_23 = "23";
    public static final String TYPE_24 = "24";
    public static final String VALUE_IM = "im";
    /**
     * The INVITE_* values start with invite_. STREAMER_INVITE_* values start with streamer_invite_
     * and SUPER_RAFFLE_SHOW with super_, so a prefix test on invite_ leaves both of those out.
     */
    public static final String INVITE_PAGE_ENTER = "invite_page_enter";
    public static final String INVITE_ME_CLICK = "invite_me_click";
    public static final String INVITE_CODE_CLICK = "invite_code_click";
    public static final String INVITE_CODEPAGE_ENTER = "invite_codepage_enter";
    public static final String INVITE_CODEPAGE_CLICK = "invite_codepage_click";
    public static final String INVITE_CODEPAGE_MORECLICK = "invite_codepage_moreclick";
    public static final String INVITE_CODE_SHOW = "invite_code_show";
    public static final String SUPER_RAFFLE_SHOW = "super_raffle_show";
    public static final String ME_ENTER = "me_enter";
    /**
     * The six FROM_* values are distinct lowercase words and can all be case labels in one switch.
     * FROM_NOTIFICATION differs from EXTRA_FROM_NOTIFICATION, which is upper case.
     */
    public static final String FROM_DESK = "desk";
    public static final String FROM_PUSH = "push";
    public static final String FROM_H5 = "h5";
    public static final String FROM_PICKME = "pickme";
    public static final String FROM_NOTIFICATION = "notification";
    public static final String FROM_SDK = "sdk";
    /**
     * This has the same text as KEY_HOT_CONTENT further down.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_PUSHID = "pushid";
    /**
     * None of these four values starts with pref_. PREF_KEY_LOGIN_LAST_TYPE's value does, so a
     * prefix test on pref_ finds only that one.
     */
    public static final String PREF_SETTING = "preference_setting";
    public static final String PREF_OFFICIAL_REMIND = "official_remind";
    public static final String PREF_ANCHOR_REMIND = "anchor_remind";
    public static final String PREF_FLOW_PLAY = "flow_play";
    /**
     * choose_area_code and choose_country_code differ from AREA_CODE_CHOOSE and
     * REGISTER_USER_COUNTRY_CODE above. Same-looking words in another order are different keys.
     */
    public static final String CHOOSE_AREA_CODE = "choose_area_code";
    public static final String CHOOSE_COUNTRY_CODE = "choose_country_code";
    public static final String LOGIN_BEFORE = "login_before";
    public static final String PREF_KEY_LOGIN_LAST_TYPE = "pref_key_login_last_type";
    /**
     * This value uses capitals, ABTestGroup. A lower-cased lookup such as abtestgroup does not
     * match.
     */
    public static final String AB_TEST_GROUP = "ABTestGroup";
    public static final String CLICK_SCAN_CODE = "click_scan_code";
    public static final String WATCH_HISTORY_TIPS_SHOWN = "watch_history_tips_shown";
    public static final String OPEN_WATCH_HISTORY = "open_watch_history";
    public static final String SETTING_ROOM_COVER = "setting_room_cover";
    /**
     * These values form a chain of prefixes. showed_bind_card_tips begins the _anchor_center,
     * _anchor_center_level and _gem variants, and the _anchor_center value begins the _level one.
     * startsWith on a shorter key also accepts the longer ones.
     */
    public static final String SHOWED_BIND_CARD_TIPS = "showed_bind_card_tips";
    public static final String SHOWED_BIND_CARD_TIPS_ANCHOR_CENTER = "showed_bind_card_tips_anchor_center";
    public static final String SHOWED_BIND_CARD_TIPS_ANCHOR_CENTER_LEVEL = "showed_bind_card_tips_anchor_center_level";
    public static final String SHOWED_BIND_CARD_TIPS_GEM = "showed_bind_card_tips_gem";
    /**
     * Likewise, showed_relieve_trusteeship is a prefix of its _anchor_center variant.
     */
    public static final String SHOWED_RELIEVE_TRUSTEESHIP = "showed_relieve_trusteeship";
    public static final String SHOWED_RELIEVE_TRUSTEESHIP_ANCHOR_CENTER = "showed_relieve_trusteeship_anchor_center";
    public static final String SVIP_TAB_POSITION = "svip_tab_position";
    public static final String LIVE_STREAMERTAB_CLICK = "live_streamertab_click";
    public static final String LIVE_HOT_UP = "live_hot_up";
    public static final String LIVE_HOT_SENT = "live_hot_sent";
    /**
     * KEY_HOT_SCREEN and KEY_HOT_CONTENT have the same text as KEY_SCREEN and KEY_CONTENT. The HOT
     * part exists only in the Java names, not in the values.
     */
    public static final String KEY_HOT_SCREEN = "screen";
    public static final String KEY_HOT_CONTENT = "content";
    /**
     * Each RESPONSE_CODE_* holds the number in its own name. They are ints, so compare them with
     * == against an int code, not against a string form of it.
     */
    public static final int RESPONSE_CODE_10419 = 10419;
    public static final int RESPONSE_CODE_10407 = 10407;
    public static final int RESPONSE_CODE_10429 = 10429;
    public static final int RESPONSE_CODE_10428 = 10428;
    public static final String APP_PUSHOFFSWITCH_CLOSE = "app_pushoffswitch_close";
    public static final String APP_PUSHFOLLOWSWITCH_CLOSE = "app_pushfollowswitch_close";
    public static final String APP_PUSHPERMISSION_CLOSE = "app_pushpermission_close";
    public static final String APP_INLAUNCH_GUIDESHOW = "app_inlaunch_guideshow";
    public static final String APP_INLAUNCH_GUIDECLICK = "app_inlaunch_guideclick";
    public static final String APP_NOTIFICATIONS_ENABLE = "app_notifications_enable";
    /**
     * APP_PUSHPERMISSION is a prefix of APP_PUSHPERMISSION_CLOSE, and PUSHPERMISSION_CLOSE is a
     * suffix of it. Prefix and suffix tests therefore overlap across these keys.
     */
    public static final String APP_PUSHPERMISSION = "app_pushpermission";
    public static final String PUSHPERMISSION_CLOSE = "pushpermission_close";
    public static final String PUSHPERMISSION_OPEN = "pushpermission_open";
    /**
     * In these triples the last word follows rewards with no underscore, as in rewardsshow.
     * Splitting on '_' leaves show, click or close joined to rewards.
     */
    public static final String STREAMER_INVITE_HOME_2REWARDS_SHOW = "streamer_invite_home_2rewardsshow";
    public static final String STREAMER_INVITE_HOME_2REWARDS_CLICK = "streamer_invite_home_2rewardsclick";
    public static final String STREAMER_INVITE_HOME_2REWARDS_CLOSE = "streamer_invite_home_2rewardsclose";
    public static final String STREAMER_INVITE_HOME_WATCHTIME_REWARDS_SHOW = "streamer_invite_home_watchtime_rewardsshow";
    public static final String STREAMER_INVITE_HOME_WATCHTIME_REWARDS_CLICK = "streamer_invite_home_watchtime_rewardsclick";
    public static final String STREAMER_INVITE_HOME_WATCHTIME_REWARDS_CLOSE = "streamer_invite_home_watchtime_rewardsclose";
    /**
     * Removing streamer_invite_ from STREAMER_INVITE_CODE_SHOW leaves code_show, which is also the
     * tail of INVITE_CODE_SHOW. The two invite groups mirror each other in text but never compare
     * equal.
     */
    public static final String STREAMER_INVITE_ME_CLICK = "streamer_invite_me_click";
    public static final String STREAMER_INVITE_CODE_SHOW = "streamer_invite_code_show";
    public static final String STREAMER_INVITE_CODE_CLICK = "streamer_invite_code_click";
    public static final String STREAMER_SUPER_RAFFLE_SHOW = "streamer_super_raffle_show";
    public static final String STREAMER_INVITE_PAGE_ENTER = "streamer_invite_page_enter";
    public static final String STREAMER_INVITE_CODEPAGE_CLICK = "streamer_invite_codepage_click";
    public static final String STREAMER_INVITE_CODEPAGE_ENTER = "streamer_invite_codepage_enter";
    public static final String PERSONAL_HASHTAG_EDITOR_SELECT = "personal_hashtag_editor_select";
    /**
     * follow_loadmore_click and follow_loadmore2_click differ by one digit.
     * startsWith(follow_loadmore) accepts both, so use equals.
     */
    public static final String FOLLOW_LOADMORE_CLICK = "follow_loadmore_click";
    public static final String FOLLOW_LOADMORE2_CLICK = "follow_loadmore2_click";
    public static final String SETTING_NIGHTMODESWITCH_CLICK = "setting_nightmodeswitch_click";
    public static final String SETTING_NIGHTMODESWITCH_ON = "setting_nightmodeswitch_on";
    public static final String SETTING_NIGHTMODESWITCH_OFF = "setting_nightmodeswitch_off";
    public static final String KEY_COUNTRY = "country";
    /**
     * This value reads setting_nightmodes_test and does not start with setting_nightmodeswitch_. A
     * prefix test on the switch group leaves it out.
     */
    public static final String SETTING_NIGHTMODES_TEST = "setting_nightmodes_test";
    public static final String SET_AUTOPLAY_CLICK = "set_autoplay_click";
    public static final String MESSAGEBUS_ANCHOR_LEVEL = "messagebus_anchor_level";
    public static final String DISCOVERY_SWITCH = "discovery_switch";
    /**
     * AUTO_PLAY has an underscore in auto_play, while SET_AUTOPLAY_CLICK writes autoplay as one
     * word.
     */
    public static final String AUTO_PLAY = "auto_play";
    /**
     * This has the same text as KEY_HOT_SCREEN above.
     */
    public static final String KEY_SCREEN = "screen";
    /**
     * Some of these values end in /fanlist and others in /fanlistempty. endsWith("/fanlist") is
     * false for the latter, because the text after the last slash differs.
     */
    public static final String USR_CLICK_JOINBUTTON_FANLIST = "usr/click/joinbutton/fanlist";
    public static final String USR_CLICK_JOINBUTTON_FANLISTEMPTY = "usr/click/joinbutton/fanlistempty";
    public static final String USR_CLICK_FANDETAIL_FANLISTEMPTY = "usr/click/fandetail/fanlistempty";
    public static final String USR_CLICK_FANDETAIL_NOCREATE = "usr/click/fandetail/nocreate";
    public static final String USR_JOINSUCCESS_FAN_FANLIST = "usr/joinsuccess/fan/fanlist";
    public static final String USR_JOIN_FAN_FANLIST = "usr/join/fan/fanlist";
    public static final String USR_CLICK_RANK_FULLSCREEN = "usr/click/rank/fullscreen";
    public static final String USR_CLICK_FANLIST_RANK = "usr/click/fanlist/rank";
    public static final String USR_CLICK_GIFTLIST_RANK = "usr/click/giftlist/rank";
    public static final String SYS_SHOW_CHATBAR_LIVEROOM = "sys/show/chatbar/liveroom";
    public static final String USR_CLICKTALK_CHATBAR_LIVEROOM = "usr/clicktalk/chatbar/liveroom";
    public static final String SYS_SHOW_JOINBUTTON_FANLIST = "sys/show/joinbutton/fanlist";
    /**
     * These PARAM_* strings are parameter keys. PARAM_UID repeats KEY_UID, so the two names are
     * interchangeable in equality checks.
     */
    public static final String PARAM_APPTYPE = "apptype";
    public static final String PARAM_APPLANG = "applang";
    public static final String PARAM_CONTENTLANG = "contentlang";
    public static final String PARAM_SEARCHWORD = "searchword";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_DEVICEID = "deviceid";
    public static final String PARAM_UID = "uid";
    public static final String USR_CLICK_NEWREQUEST_STREAMCENTRE = "usr/click/newrequest/streamcentre";
    public static final String USR_SHOW_CLAN_MANAGER = "usr/show/clan_manager";
    public static final String USR_CLICK_CLAN_MANAGER = "usr/click/clan_manager";
    public static final String USR_SHOW_CLAN_RECRUIT = "usr/show/clan_recruit";
    public static final String USR_CLICK_CLAN_RECRUIT = "usr/click/clan_recruit";
    public static final String USR_CLICK_ADD_PIPE = "usr/click/add_pipe";
    public static final String USR_CLICK_FORBIDDEN_MANAGE = "usr/click/forbidden_manage";
    public static final String SYS_ENTER_CLAN3_INTRODUCE = "sys/enter/clan3_introduce";
    /**
     * Both the introduce value and the page value for clan3 come as a sys/enter and a usr/click
     * pair with the same last segment.
     */
    public static final String USR_CLICK_CLAN3_INTRODUCE = "usr/click/clan3_introduce";
    public static final String SYS_ENTER_CLAN3_PAGE = "sys/enter/clan3_page";
    public static final String USR_CLICK_CLAN3_PAGE = "usr/click/clan3_page";
    public static final String USER_SHOW_SUBSCRIBE_TIP = "user_show_subscribe_tip";
    public static final String USER_SHOW_SUBSCRIBE_TIP_TOP = "user_show_subscribe_tip_top";
    public static final String USER_HAS_CLICK_SUBSCRIBE_BUTTON = "user_has_click_subscribe_buttom";
    public static final String SYS_SHOW_GDPR_XIEYI1 = "sys/show/gdpr/xieyi1";
    public static final String USR_CLICK_GDPR_XIEYI2 = "usr/click/gdpr/xieyi2";
    public static final String USR_CLICK_GDPR_ZHUXIAO1 = "usr/click/gdpr/zhuxiao1";
    public static final String SYS_SHOW_GDPR_ZHUXIAO2 = "sys/show/gdpr/zhuxiao2";
    public static final String USR_CLICK_WALLET_R_VIPENTRANCE = "usr/click/wallet/r/vipentrance";
    public static final String USR_CLICK_WALLET_R_TOPUP = "usr/click/wallet/r/topup";
    /**
     * This equals KEY_FROM above.
     */
    public static final String PARAM_FROM = "from";
    public static final String VALUE_UPGRADE_TIPS = "upgradetips";
    public static final String VALUE_OPEN_TIPS = "opentips";
    public static final String USR_CLICK_LOGIN_FROM_SHARE = "usr/click/login/from_share";
    public static final String USR_CLICK_REGISTER_FROM_SHARE = "usr/click/register/from_share";
    public static final String SYS_PAGESHOW_NOTIFICATION = "sys/pageshow/notification";
    public static final String USR_CLICK_NOTIFICATION = "usr/click/notification";
    public static final String USR_CLICK_NOTIFICATIONSLIP = "usr/click/notificationslip";
    public static final String USER_CARD_CLICK_ME_ENTRY = "user/card/click/me/entry";
    /**
     * This value is upper case with an underscore, unlike FROM_NOTIFICATION's notification. Using
     * one where the other is expected compares unequal.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "FROM_NOTIFICATION";
    public static final String USR_CLICK_SETTING_NOTIFICATION = "usr/click/setting/notification";
    public static final String SYS_PAGESHOW_MANAGE_NOTIFICATION = "sys/pageshow/manage/notification";
    public static final String USR_CLICK_MANAGE_AUTHORITY = "usr/click/manage/authority";
    public static final String USR_CLICK_MANAGE_INTERACTIVE = "usr/click/manage/interactive";
    public static final String USR_CLICK_SETTING_PUSHPERMISSION = "usr/click/setting/pushpermission";
    public static final String SYS_PAGESHOW_MANAGE_PUSHPERMISSION = "sys/pageshow/manage/pushpermission";
    public static final String USR_CLICK_FOLLOWINGLIVE_SINGLE = "usr/click/followinglive/single";
    public static final String SYS_PAGESHOW_NOTIFICATION_SINGLEFOLLOWINGLIVE = "sys/pageshow/notification/singlefollowinglive";
    public static final String USR_CLICK_FOLLOWINGLIVE_AUTHORITY = "usr/click/followinglive/authority";
    public static final String USR_CLICK_MANAGE_CHAT = "usr/click/manage/chat";
    public static final String USR_CLICK_NOTIFICATION_SETTING_AT_SWITCH = "usr/click/notification_setting_at_switch";
    public static final String USR_CLICK_MANAGE_ENGAMENTCOMMENT = "usr/click/manage/engamentcomment";
    public static final String USR_CLICK_MANAGE_ENGAMENTLIKE = "usr/click/manage/engamentlike";
    public static final String USR_CLICK_MANAGE_RECOMMENDVIDEO = "usr/click/manage/recommendvideo";
    public static final String USR_CLICK_MANAGE_RECOMMENDLIVE = "usr/click/manage/recommendlive";
    /**
     * This value does not prefix the usr/click/followinglive/ paths, because the manage segment
     * sits between click and followinglive.
     */
    public static final String USR_CLICK_MANAGE_FOLLOWINGLIVE = "usr/click/manage/followinglive";
    public static final String SYS_PAGESHOW_NOTIFICATION_FOLLOWINGLIVE = "sys/pageshow/notification/followinglive";
    public static final String PUSH_ANCHOR_LIVE_ON_PUSH_SWITCH = "push_anchor_live_on_push_switch";
    public static final String USER_CARD_SHOW_WALLET_ENTRY = "user/card/show/wallet/entry";
    /**
     * These values start with user/card/, not usr/. A prefix test on usr/ misses them and
     * USER_CARD_CLICK_ME_ENTRY as well.
     */
    public static final String USER_CARD_SHOW_ME_ENTRY = "user/card/show/me/entry";
    public static final String SYS_SHOW_SETTING_CONTENT_PREFERENCE_ENTRANCE = "sys/show/setting_content_preference_entrance";
    public static final String USR_CLICK_SETTING_CONTENT_PREFERENCE_ENTRANCE = "usr/click/setting_content_preference_entrance";
    public static final String SYS_SHOW_CONTENT_PREFERENCE_UPDATE_POPUP = "sys/show/content_preference_update_popup";
    public static final String USR_CLICK_ME_WALLETICON = "usr/click/me/walleticon";
    /**
     * The last segment contains a hyphen, streamer-bgm, where other values use underscores.
     */
    public static final String SYS_SHOW_STREAMER_BGM = "sys/show/streamer-bgm";
    public static final String USR_CLICK_VOICEROOM_MORE_MUSIC = "usr/click/voiceroom/more/music";
    /**
     * STATE_PREFIX + MINE_STATE_THREE gives state_3. Both operands are constant variables, so that
     * concatenation is itself a compile-time constant and can serve as a case label.
     */
    public static final String STATE_PREFIX = "state_";

    /**
     * This value appears nowhere else in this class.
     */
    public static final String USER_SHOULD_VERIFY_BIRTHDAY = "user_should_verify_birthday";

    /**
     * This is evaluated once, when MineConstance is first initialised, and the final field keeps
     * that result. Unlike the literals above, it is not inlined, so reading it triggers
     * initialisation. An exception from getValue there surfaces as ExceptionInInitializerError,
     * and later uses of the class then throw NoClassDefFoundError.
     */
    public static final String APP_CONFIG_VALUE = AppConfig.becomeStreamerUrl.getValue();

    /**
     * The value ends with a slash. Appending a relative path such as a.png gives a single
     * separator, while a path that already starts with '/' produces a double slash.
     */
    public static final String AVATAR_BASE_URL = "https://nimo-prod-avatar.s3.ap-southeast-1.amazonaws.com/";

    /**
     * This is fixed at class initialisation and runs after APP_CONFIG_VALUE in declaration order,
     * so it is never reached if that field's initialiser throws. If getFlavorConfig() returns
     * null, the getBuildFlavor call throws NullPointerException, which surfaces as
     * ExceptionInInitializerError.
     */
    public static final String FLAVOR_VALUE = FlavorManager.getFlavorConfig().getBuildFlavor();

    /**
     * The streamer tools page that the streamer centre's "for streamer" row opens in the app's
     * browser, with the app language appended.
     */
    public static final String NIMO_TV_FOR_STREAMER_URL = "https://www.streamsite.example/for-streamer";
}
