/*
 * Gathers the app's shared constants in one interface so other code can use them by name: keys for
 * stored settings and push or message payloads, names in the json protocol section, int codes, and
 * web addresses. The literal strings and ints are compile-time constants. Fields built from
 * AppConfig lookups, LanguageUtil.getSystemLcid() or BuildChannel.getChannel() are computed once,
 * when the interface is first initialized, and then stay fixed for the process. USE_MD_STYLE is
 * true only when the build channel equals googleplayreview ignoring case; a null channel gives
 * false. Many address templates keep bracketed tokens such as [lang] and [theme] that callers must
 * replace before use.
 */
package huya.com.libcommon.utils;

import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.LanguageUtil;

/**
 * Every field here is implicitly public, static and final. Literal-valued fields are inlined into
 * the classes that read them, so editing one needs those classes recompiled. Reading any computed
 * field instead runs the whole initializer, evaluating every AppConfig call below in textual
 * order. An exception from any of them fails that initialization, and every later access to a
 * computed field in this process then throws as well.
 */
public interface Constant {

    String EVENT_ID = "event_id";

    /**
     * The stored or looked-up name is always the value, not the constant name: this key is
     * contentid with no underscore, and ACTION_URL below is just action.
     */
    String CONTENT_ID = "contentid";

    String TITLE = "title";
    String CONTENT = "content";
    String BODY = "body";
    String ACTION_URL = "action";
    String ICON_URL = "icon";
    String ACTION_JSON = "actionJson";


    /**sp common**/
    String ANCHOR_IDENTIFIER_RECORD = "anchor_identifier_record";
    /**
     * In this group each constant stands for its string value only, e.g. NEW_USER_SPLASH_JUMP
     * reads newUserSplashJump and ActivityTaskBean reads ActivityTaskBean, so lookups must use the
     * constant or its exact value.
     */
    String ANCHOR_IDENTIFIER_GUIDE = "anchor_identifier_guide";
    String ANCHOR_CENTER_GUIDE_RECORD = "anchor_center_guide_record";
    String MAIN_PROCESS_ROOM_ID = "main_process_room_id";
    String MAIN_PROCESS_ANCHOR_ID = "main_process_anchor_id";
    String MAIN_PROCESS_BACKGROUND = "main_process_background";
    String MAIN_PROCESS_STATUS = "main_process_status";
    String SHOW_FOLLOW_GUIDE = "show_follow_guide";
    String DEVICE_BIND_CODE_RECORD = "device_bind_code_record";
    String GAME_RANK = "game_rank";
    String GAME_RANK_RECORD = "game_rank_record";
    String ACCOUNT_CHARGE_CONFIG = "account_charge_config";
    String ACCOUNT_PAGER_R_DIAMOND_RED_POINT = "account_pager_r_diamond_red_point";
    String COIN_BOX_GUIDE = "coin_box_guide";
    String NEW_USER_SPLASH_JUMP = "newUserSplashJump";
    String ActivityTaskBean = "ActivityTaskBean";
    String MINE_FRAGMENT_TASK = "mine_fragment_task";
    String MINE_FRAGMENT_TASK_RECORD = "mine_fragment_task_record";
    /**
     * The values here are spelled mine_frament_... and, on the next line,
     * mine_frament_taks_right_record. Anything matching these keys has to use the literal as it
     * stands, and editing the spelling would stop matching entries written under the old value.
     */
    String MINE_FRAGMENT_TASK_RIGHT = "mine_frament_task_right";
    String MINE_FRAGMENT_TASK_RIGHT_RECORD = "mine_frament_taks_right_record";
    String MINE_INVITE_FRIEND = "mine_invite_friend";
    String MINE_INVITE_FRIEND_RECORD = "mine_invite_friend_record";
    String MINE_INVITE_FRIEND_RIGHT = "mine_invite_friend_right";
    String MINE_INVITE_FRIEND_RIGHT_RECORD = "mine_invite_friend_right_record";
    String MINE_INVITE_RED_HOT = "mine_invite_red_hot";
    String MINE_INVITE_RED_HOT_RECORD = "mine_invite_red_hot";
    String MINE_PUSH_RED_HOT = "mine_push_red_hot";
    String MINE_PUSH_RED_HOT_RECORD = "mine_push_red_hot_record";
    String MINE_TAB_FRAGMENT_TASK_RED_HOT = "mine_tab_frament_task_red_hot";
    String MINE_TOP_RANK_RED_HOT = "mine_top_rank_red_hot";
    String MINE_TOP_RANK_RED_HOT_RECORD = "mine_top_rank_red_hot_record";
    String SP_DEBUG_MODE_FILE = "sp_debug_mode_file";
    String SP_COUNTRY_CODE_DEBUG_MODE_KEY = "sp_country_code_debug_mode_key";

    //暂存的验证码
    String VOICE_CODE_RECORD = "voice_code_record";
    String VOICE_CODE_RECORD_KEY = "voice_code_record_key";

    /** preference key begin **/
    String SHOW_FOLLOW_GUIDE_RECORD = "show_follow_guide_record";
    String SHOULD_SHOW_ANCHOR_CENTER_GUIDE = "should_show_anchor_center_guide";
    String LANGUAGE_LCID = "language_LCID";

    String PUSH_ID_NOTIFICATION = "pushId";
    /**
     * These ints share a number space with the page codes from 4 to 11 and with the closure types,
     * so an int alone does not show its group: 4 is both CLIENT_PAGE_PUSH and
     * SEQUENCE_CLOSURE_TYPE4, and 10 is both MONTAGE_PAGE and SEQUENCE_CLOSURE_TYPE10.
     */
    int ANCHOR_LIVING_ROOM = 2;
    int ANCHOR_BROADCAST_PUSH = 3;
    String PUSH_MESSAGE_PERMISSION = "pushMessagePermission";
    String PUSH_PERMISSION_NUMBER = "push_permission_number";
    String PUSH_PERMISSION_FIRST = "push_permission_first";
    String PUSH_HMS_MESSAGE_ID = "push_hms_message_id";
    String PUSH_GOOGLE_MESSAGE_ID = "push_google_message_id";
    String ANDROID_ONLINE_SERVICE_STATUS = "android_onLineServiceStatus";
    String ANDROID_PUSH_THEME = "android_push_theme";
    String ANDROID_PUSH_THEME_VERSION = "android_push_theme_version";
    String ANDROID_PUSH_THEME_RECHARGE = "android_push_theme_recharge";
    String ANDROID_PUSH_THEME_GAMETYPE = "android_push_theme_gametype";
    String ANDROID_PUSH_THEME_COMMENT = "android_push_theme_comment";
    String ANDROID_PUSH_THEME_GIFT = "android_push_theme_gift";
    String ANDROID_PUSH_THEME_SHARE = "android_push_theme_share";
    String ANDROID_PUSH_THEME_VIEWHISTORY = "android_push_theme_viewhistory";
    String ANDROID_PUSH_UNBIND_EXCEPTION = "android_push_unBind_Exception";
    String ANDROID_FIREBASE_PUSH_MESSAGE_SWITCH = "android_fireBasePushMessageSwitch";
    String FIREBASE_NOTIFICATION_REMINDER = "firebaseNotificationReminder";
    String ANDROID_SHOULD_SHOW_FOLLOW_TIP = "android_shouldShowFollowTip";
    String ANDROID_SHOW_FOLLOW_TIP_TIMES_PERDAY = "android_showFollowTipTimesPerDay";
    String ANDROID_SHOW_FOLLOW_TIP_TIME_INTERVAL = "android_showFollowTipTimeInterval";
    String ANDROID_SHOW_BECOME_THE_ANCHOR = "android_showBecomeTheAnchor";
    String ANDROID_SHOULD_SHOW_WHATSAPP = "android_shouldShowWhatsApp";
    String PUSH_MESSAGE_SWITCH_STATUS = "pushMessageSwitchStatus";
    String FIREBASE_ID = "fireBaseID";
    String FIREBASE_TOKEN = "fireBaseToken";
    String DISCORD_STATUS = "discordStatus";
    String WHATSAPP_STATUS = "whatsappStatus";
    String ANDROID_MIPUSH_REG_ID = "android_mipush_regid";
    String ANDROID_HUAWEIPUSH_REG_ID = "android_huaweipush_reg_id";
    String ANDROID_COUNTRY_CODE_RECORD = "android_country_code_record";
    String ANDROID_REMOTE_CONFIG = "android_remote_config";
    String LOCAL_OFFICIAL_STATUS_RECORD = "local_Official_status_record";
    String LOCAL_VERSION_CODE = "local_version_code";
    String LOCAL_DEVICE_STATUS_RECORD = "local_device_status_record";
    String LOCAL_REGISTER_ID = "local_register_id";
    /**
     * Unlike the literal keys around it, this field and QUIZ_INTRODUCTION hold whatever AppConfig
     * returns at initialization; if get() returns null, the field is null.
     */
    String ANCHOR_PRIVILEGE_URL = AppConfig.anchorPrivilegeUrl.get();
    String QUIZ_INTRODUCTION = AppConfig.quizIntroduction.get();
    String ANDROID_PUSH_UNBIND_EXCEPTION_RECORD = "android_push_unbind_exception_record";
    String ANDROID_PUSH_UNBIND_EXCEPTION_REGISTER_TOKEN = "android_push_unbind_exception_register_token";
    String ANDROID_PUSH_UNBIND_EXCEPTION_UDB_ID = "android_push_unbind_exception_udb_id";
    String ANDROID_PUSH_UNBIND_LANGUAGE_ID = "android_push_unbind_language_id";
    String ANDROID_SHOW_ANCHOR_CLICK_CLICK_LINK = "android_showAnchorClickLink";
    String ANDROID_SHOW_ANCHOR_CLICK_INPUT_CODE_RED_POINT = "android_showAnchorClickInputRedPoint";
    String ANDROID_SHOW_ANCHOR_INVITE_TIP = "android_showAnchorInviteTip";
    String ANDROID_SHOW_ANCHOR_INVITE_DIALOG_TYPE = "android_showAnchorInviteDialogType";
    String ANDROID_SHOW_ANCHOR_INVITE_FRIEND_RED_POINT = "android_showAnchorInviteFriendRedPoint";
    String ANDROID_SHOW_ANCHOR_INPUT_INVITE_CODE = "android_showAnchorInputInviteCode";
    String ANDROID_SHOW_ANCHOR_SUPER_LOTTERY_URL = "android_showAnchorSuperLotteryUrl";
    String ANDROID_SHOW_ANCHOR_HOME_TAB_RED_POINT = "android_home_tab_me_red_point";

    String MARKET_UPLOAD_PARAM = "marketUploadParams";
    String MARKET_UPLOAD = "marketUpload";
    /**
     * Fixed addresses such as this one and IP_LOCATE_URL bypass AppConfig, so they keep the same
     * value whatever configuration AppConfig holds.
     */
    String WHATSAPP_URL = "https://other.streamhost.example";
    String COUNTRY_FLAG = "country_flg";
    String COUNTRY_CODE = "country_code";
    String DISCORD_URL_LINK = "discordUrlLink";
    String WHATSAPP_URL_LINK = "whatsappUrlLink";
    String IP_LOCATE_URL = "https://webapi.streamhost.example/geo";
    String PUSH_XIAOMI_MESSAGE_ID = "push_xiaomi_message_id";
    String SERVICE_TYPE = "servicetype";
    String TYPE_REMOTE_MESSAGE = "type_remote_message";
    String MESSAGE_TYPE_SHOW_PUSH = "isShowPush";
    String TYPE_CLICK_MESSAGE = "type_click_message";
    String MESSAGE_TYPE = "messagetype";
    /** preference key end **/

    /**
     * json protocol key
     */
    String EXTEND = "extend";
    String SEQUENCE_PROTOCOL = "TransDownPacketRsp";
    String RANKUP_PROTOCOL = "TransDownRankUpRsp";
    String RANKCHANGE_PROTOCOL = "TransDownRankChangeRsp";
    String RANKGIFTSCHANGE_PROTOCOL = "TransDownGiftsChangeRsp";
    String FOLLOW_PROTOCOL = "TransDownAnchorPacketRsp";
    String LOG_UPLOAD_PROTOCOL = "LogCollectTransDownPacketRsp";
    String TRANS_DOWNFANS_RANK_CHANGERSP_PROTOCOL = "TransDownFansRankChangeRsp";
    String TRANS_DOWNFANS_RES_ANCHOR_RANK_CHANGERSP_PROTOCOL = "TransDownResRankUpRsp";
    String GUESS_RECORD_PACKET_PROTOCOL = "TransDownGuessRecordPacketRsp";
    String GUESS_TOP_PACKET_PROTOCOL = "TransDownGuessTopPacketRsp";
    /**
     * The last three constants in this group use the protocol name itself as the constant name, so
     * each field's value is identical to its own name.
     */
    String TransDownFanJoinClubPacketRsp = "TransDownFanJoinClubPacketRsp";
    String TransDownFanUpgradeClubPacketRsp = "TransDownFanUpgradeClubPacketRsp";
    String TransDownReJoinClubTipPacketRsp = "TransDownReJoinClubTipPacketRsp";

    int H5_URL = 1;

    /**
     * Each value equals the number in its name, including the suffixed ones, e.g.
     * SEQUENCE_CLOSURE_TYPE12_AVATAR is 12; after 15 the run jumps straight to 18.
     */
    int SEQUENCE_CLOSURE_TYPE1 = 1;
    int SEQUENCE_CLOSURE_TYPE2 = 2;
    int SEQUENCE_CLOSURE_TYPE3 = 3;
    int SEQUENCE_CLOSURE_TYPE4 = 4;
    int SEQUENCE_CLOSURE_TYPE5 = 5;
    int SEQUENCE_CLOSURE_TYPE6 = 6;
    int SEQUENCE_CLOSURE_TYPE7 = 7;
    int SEQUENCE_CLOSURE_TYPE8 = 8;
    int SEQUENCE_CLOSURE_TYPE9 = 9;
    int SEQUENCE_CLOSURE_TYPE10 = 10;
    int SEQUENCE_CLOSURE_TYPE11 = 11;
    int SEQUENCE_CLOSURE_TYPE12_AVATAR = 12;
    int SEQUENCE_CLOSURE_TYPE13_NICKNAME = 13;
    int SEQUENCE_CLOSURE_TYPE14_ROOM_TITLE = 14;
    int SEQUENCE_CLOSURE_TYPE15_ROOM_ANNOUNCEMENT = 15;
    int SEQUENCE_CLOSURE_TYPE18_DETAIL = 18;
    int SEQUENCE_CLOSURE_TYPE19_DETAIL = 19;
    int SEQUENCE_CLOSURE_TYPE20_SEND_MSG_LIMIT = 20;

    /****上电路推送****/
    int CLIENT_PAGE_PUSH = 4;
    int UPGRADE_PUSH = 5;
    int MESSAGE_CENTER_PUSH = 6;
    int MESSAGE_TOOL = 7;
    int MESSAGE_APP_INSIDE = 8;
    int PLAYBACK_PAGE = 9;
    int MONTAGE_PAGE = 10;
    int PERSONAL_PAGE = 11;
    int BACK_PHONE_CLICK = 10000;

    String SDK = "sdk";

    String QA_CHANNEL_NAME = "qa";
    /**
     * USE_MD_STYLE compares the build channel with this value ignoring case, so GooglePlayReview
     * also turns that flag on.
     */
    String REVIEW_CHANNEL_NAME = "googleplayreview";

    /**
     * SharedPreferences file name
     */
    String PREFERENCE_HTTP_CACHE = "preference_http_cache";
    String SELF_START_PERMISSION = "self_start_permission";
    String SELF_START_PERMISSION_RECORD = "self_start_permission_record";

    /**
     * Mi Push Constants
     */
    String MI_PUSH_APP_ID = AppConfig.miPushAppId.get();
    /**
     * Only these two Mi Push values depend on configuration; the record keys that follow are plain
     * literals.
     */
    String MI_PUSH_APP_KEY = AppConfig.miPushAppKey.get();
    String ANDROID_MIPUSH_RECORD = "android_mipush_record";
    String ANDROID_HUAWEIPUSH_RECORD = "android_huaweipush_record";
    String ICON_PUSH_RECORD = "icon_push_record";
    String ICON_PUSH_NUM = "Icon_push_num";

    /**
     * DataTracker
     */
    String DATATRACKER_PREFERENCE_NAME = "preference_datatracker";
    String DATATRACKER_PREF_KEY_UDBID = "datatracker_key_udbid";
    /**
     * support color set
     **/
    boolean USE_MD_STYLE = REVIEW_CHANNEL_NAME.equalsIgnoreCase(BuildChannel.getChannel());

    /**
     * Huawei Push Constants
     */
    String HUAWEI_PUSH_APP_ID = AppConfig.HuaWeiPushAppId.get();


    /**
     * H5 URL Constant
     */
    String SERVER_API_DOMAIN = "https://api.streamhost.example";
    /**
     * Fixed service hosts. RANK_URL and STAR_RANK_PERMISSION hold the same host as separate
     * literals, so changing one leaves the other as it was.
     */
    String USER_SERVER_API_DOMAIN = "https://user.streamhost.example";
    String SERVER_API_FOLLOW_URL = "https://follow.streamhost.example";
    String SEARCH_URL = "https://sail-api.streamhost.example";
    String NEW_SEARCH_URL = "https://sail-api-static.streamhost.example";
    String USER_INFO_URL = "https://userinfo.streamhost.example";
    String NEW_CLAIN_URL = "https://guild.streamhost.example";
    String AB_TEST_UEW_USER_URL = "https://sail-recommend.streamhost.example";
    String SERVER_VIDEO_DOMAIN = "https://video.streamhost.example";
    String LABEL_URL = "https://sail-label.streamhost.example";
    String STAR_RANK_PERMISSION = "https://sail-rank.streamhost.example";
    String RANK_URL = "https://sail-rank.streamhost.example";
    String EVENT_URL = "https://event.streamhost.example";
    String OFFLINE_PUSH_URL = "https://offlinepush.streamhost.example";
    String QUIZ_URL = "https://guess.streamhost.example";
    String SUBSCRIBE = "https://vip.streamhost.example";

    String GIFT_CONFIG_URL = AppConfig.giftConfigUrl.get();
    /**
     * The socket and gift-config addresses are read from AppConfig once, at initialization; a
     * later change inside AppConfig does not reach these fields.
     */
    String WEB_SOCKET_URL = AppConfig.tafSocketUrl.get();
    String SERVER_API_TAF_DOMAIN = "https://wup.streamhost.example";
    String WEB_ARTICLE_STATIC_URL = AppConfig.webArticleUrl.get() + "/p/";
    String WEB_SET_BIRTHDAY_URL = AppConfig.webArticleUrl.get() + "/p/default/userprotocol.html?_country=";
    String WEB_NEW_ARTICLE_STATIC_URL = AppConfig.webNewArticleUrl.get();
    String WEB_ARTICLE_SALE_URL = AppConfig.webSaleArticleUrl.get();
    String HOST_PROTOCOL_URL = AppConfig.webArticleUrl.get() + "/p/";

    /**
     * 邀请新用户领红包相关 URL
     */
    String INVITED_REWARD_URL = AppConfig.inviteCodeAndRewardUrl.get() + "/user_inspiration";
    String ACTIVITY_LOTTERY_URL = AppConfig.inviteCodeAndRewardUrl.get() + "/superLottery";
    String ANCHOR_INVITED_URL = AppConfig.inviteCodeAndRewardUrl.get() + "/anchor-invitation";
    String ANCHOR_INVITED_LIOTTERY_URL = AppConfig.inviteCodeAndRewardUrl.get() + "/super-lottery-anc";
    String BOX_LIOTTERY_URL = AppConfig.inviteCodeAndRewardUrl + "/super/box_lottery";
    String COINBEAN_LIOTTERY_URL = AppConfig.inviteCodeAndRewardUrl + "/super/bean_box_lottery";
    String COIN_BOX_URL = AppConfig.inviteCodeAndRewardUrl + "/super/coin_box_lottery";

    String TOP_RANK_URL = AppConfig.topRankUrl.get();
    String LIVE_RECORD_URL = AppConfig.liveRecordUrl.get();
    String ACTIVITYS_URL = AppConfig.activitysUrl.get();
    String ACTIVITY_URL = AppConfig.activityUrl.get();
    String SHARE_CLIP_VIDEO_URL = AppConfig.shareClipVideoUrl.get();
    String SHARE_VIDEO_URL = AppConfig.shareVideoUrl.get();

    String agoraAppId = AppConfig.agoraAppId.get();
    String ANCHOR_LEVEL_URL = AppConfig.anchorLevelUrl.get();

    String OTHER_ANCHOR_LEVEL_URL = AppConfig.otherAnchorLevelUrl.get();
    String FIRST_CHARGE_URL = AppConfig.firstChargeUrl.get();
    String REAL_TIME_URL = AppConfig.realTimeUrl.get();
    String PERSON_VIDEO_URL = AppConfig.personVideoUrl.get();
    String DEMAND_PLAYER_COMMENT_URL = AppConfig.demandCommentUrl.get();
    String TAG_VIDEO_URL = AppConfig.tagVideoUrl.get();

    String GAME_REGION_URL = AppConfig.gameRegionUrl.get();
    String GAME_ARTICLE_URL = AppConfig.gameArticleUrl.get();
    String GAME_VIDEO_PLAY_URL = AppConfig.gameVideoPlayUrl.get();
    String USER_PAGER_ANCHOR_URL = AppConfig.userPagerAnchorUrl.get();

    String FANS_GROUP_URL = AppConfig.fansGrouplUrl.get();
    String FANS_GROUP_TIPS_URL = AppConfig.fansGrouplTipsUrl.get();
    /**
     * This is a full fixed address, while FANS_GROUP_URL and FANS_GROUP_TIPS_URL beside it come
     * from AppConfig.
     */
    String FAN_GROUP_KEYS_DESCRIPTION = "https://article.streamhost.example/p/seven-days-fans-upgrade-desc.html";
    String PHONE_LOST_FIND_URL = AppConfig.phoneLostFindUrl.get();

    String THANKS_ENTER_LIST_URL = AppConfig.thanksEnterListUrl.get();
    String STAR_RANK_URL = AppConfig.starRankUrl.get();

    String WEB_CHARGE_URL = AppConfig.webChargeUrl.get();
    String WEB_CHARGE_URL_SPECIAL = AppConfig.webChargeUrlSpecial.get();
    String LUCKY_GIFIT_URL = AppConfig.luckyGiftUrl.get();
    String BEAN_GIFIT_URL = AppConfig.beanGiftUrl.get();

    String WEB_TASK_UEL = AppConfig.inviteCodeAndRewardUrl.get() + "/tasks-shard?_lang=" + LanguageUtil.getSystemLcid();
    String ANCHOR_UNION_MANAGER = AppConfig.AnchorUnionManagerUrl.get();
    String INVITED_UNION_URL = AppConfig.invitedUnionUrl.get();
    String INTRODUCE_UNION_URL = AppConfig.UnionIndroduceUrl.get();
    String TEAM_SUPPORT_URL = AppConfig.teamSupportUrl.get();
    String FORTUNE_GIFT_URL = AppConfig.fortuneGiftUrl.get();
    String ELF_TREASURE_URL = AppConfig.elfTreasureUrl.get();
    String WEEK_HOUR_STAR = AppConfig.weekHourStarUrl.get();
    String WEEK_ROB_STAR = AppConfig.robStarUrl.get();
    String GROUP_URL = AppConfig.groupUpUrl.get();
    String BLACK_CARD_URL = AppConfig.blakcCardUrl.get();
    String ROOM_ADMIN_BANNED = AppConfig.roomAdminBanned.get();
    String CLAN_PAGE = AppConfig.clanPage.get();
    String GOLD_GAME = AppConfig.goldGameUrl.get();
    String LU_TURN_GAME = AppConfig.luTurnUrl.get();
    String GOLD_ROULETTE_GAME = AppConfig.goldRouletteUrl.get();
    String SET_SHAKE_GAME = AppConfig.luSetShakeUrl.get();
    String SHAKE_GAME = AppConfig.luShakeUrl.get();
    String LUCKY_BAG_GAME = AppConfig.luckyBagUrl.get();
    String FISHING_GAME = AppConfig.fishingUrl.get();
    String BIRTHDAY_PARTY_URL = AppConfig.birthdayPartyUrl.get();
    String BIRTHDAY_EVENT_APPLY_URL = AppConfig.birthdayEventApplyUrl.get();
    String SOCIAL_LINK = AppConfig.socialLink.get();
    String POST_DETAIL_LINK = AppConfig.postDetailLink.get();
    String DAILY_TASK_LINK = AppConfig.dailyTaskLink.get();
    String GOLD_MALL = AppConfig.goldMallUrl.get();
    String ANCHOR_NEW_STREAMER_URL = AppConfig.anchorMineNewStreamerUrl.get();
    String ANCHOR_BONUS_URL = AppConfig.anchorBonusUrl.get();
    String ANCHOR_VIDEO_POST_TAGS_URL = AppConfig.anchorVideoPostTagsUrl.get();
    String VOICE_RANK = AppConfig.voiceRank.get();
    String VOICE_RANK_OUT = AppConfig.voiceRankOut.get();

    /**
     * 订阅中H5
     */
    String WEB_SUBSCRIBE = AppConfig.subscribeUrl + "super/subscribe-pay";
    String WEB_EXPRESSION = AppConfig.subscribeUrl + "act/pay-emotes";
    String WEB_FIRST_CHARGE = AppConfig.subscribeUrl + "/act/recharge-gift-box";
    String WEB_SUBCRIBE_DESCRIPTION = AppConfig.webNewArticleUrl + "/p/subscribe-introduction.html?_lang=" + LanguageUtil.getSystemLcid();

    /**
     * Gdpr
     */
    String GDPR_ACCOUNT_URL = AppConfig.gdprAccount.get();
    String GDPR_PRIVACY_URL = AppConfig.webNewArticleUrl.get() + "/p/default/gdpr.html?_lang=";

    /**
     * 点击的推送消息
     */
    String TYPE_NEW_TOKEN = "type_new_token";
    String KEY_NEW_TOKEN = "key_new_token";
    String KEY_REMOTE_MESSAGE = "key_remote_message";

    /**
     * These templates keep [lang] and [theme] as literal text. Nothing here replaces them, so each
     * address needs both tokens substituted before it is loaded.
     */
    String ROOM_PICK_ME_URL = AppConfig.pickMeUrl.get() + "?_lang=[lang]&_theme=[theme]";
    String WEB_LIVE_END_URL = AppConfig.liveEndUrl.get() + "?_lang=[lang]";
    String WEB_MY_SUBSCRIBERS_RUL = AppConfig.MySubscribersUrl.get() + "?_lang=[lang]&_theme=[theme]";
    String ROYAL_URL = AppConfig.royalUrl.get();
    String WEALTH_URL = AppConfig.wealthUrl.get();

    /**
     * huaBianEntry
     */
    String WEB_INS_REPRESENTATION = AppConfig.insRepresentationUrl.get();
    String MINE_SUB_STREAMER = AppConfig.mineSubStreamer.get();
    String MINE_HALL_OF_FAME = AppConfig.mineHallOfFame.get();

    /**
     * ANCHOR
     */
    String USER_ACHIEVEMENTS = AppConfig.achievements.get();
    String LIVE_PREVIEW_URL = AppConfig.livePreviewUrl.get();

    String RECEIVE_GIFT_RECORD_URL = AppConfig.receiveGiftRecord.get();
    String FANS_GROUP_TASK_URL = AppConfig.fansGroupTaskUrl.get();
    String PK_RULE_URL = AppConfig.PkRule.get() + "?_lang=[lang]&_theme=[theme]";
    /**
     * Besides the [lang], [theme] and [roomId] tokens, expand=1 is fixed in the string, so every
     * address built from this template carries it.
     */
    String MULTI_LIVE_ROOM = AppConfig.MultiLiveRoom.get() + "?_lang=[lang]&_theme=[theme]&expand=1&roomId=[roomId]";

    /**
     * pk等级入口
     */
    String RANK_PK_LEVEL_URL = AppConfig.rankPkLevelInfo.get() + "?_pageType=wap&_lang=[lang]&_theme=[theme]&_rankCountry=[rankCountry]&_anchorId=[anchorId]&_roomId=[roomId]&_gameId=[gameId]&_tab=[tab]";
    String COMMISSION_H5_URL = AppConfig.withdrawUrl.get();

    String AIRWALLEX_COMMISSION_H5_URL = AppConfig.airwallexWithdrawUrl.get();
    /**
     * These withdraw and payment addresses are plain AppConfig values with no tokens or suffix
     * added, passed on exactly as get() returned them.
     */
    String COMMISSION_NEW_H5_URL = AppConfig.withdrawNewUrl.get();
    String EXCHANGE_DIAMOND_URL = AppConfig.exchangeDiamondUrl.get();
    String RELIEVE_TRUSTEESHIP_URL = AppConfig.relieveTrusteeshipUrl.get();
    String PAYMENT_CODE_SETTING_URL = AppConfig.paymentCodeSettingUrl.get();
    String WITHDRAW_DETAIL_H5_URL = AppConfig.withdrawStatusUrl.get();
    /**
     * Family
     */
    String FAMILY_LIST = AppConfig.familyListUrl.get();
    String FAMILY_HOME = AppConfig.familyHomeUrl.get();
    String FAMILY_REVIEW = AppConfig.familyReviewUrl.get();
    String FAMILY_CREATE = AppConfig.familyCreateUrl.get();
    String FAMILY_RULE = AppConfig.familyRuleUrl.get();
    String WEEK_STAR = AppConfig.weekStarUrl.get();
    String FAMILY_GIFT = AppConfig.familyGiftUrl.get();

    String FANS_FIRST_CHARGE = AppConfig.fansFirstCharge.get();
    /**
     * gdpr us permission
     */
    String GDPR_US_TERMS = AppConfig.gdprUSTerms.get();
    String GDPR_US_PRIVACY = AppConfig.gdprUSPrivacy.get();

    String NEW_REPORT = AppConfig.newReport.get();
    String FANDAY_URL = AppConfig.fanDayUrl.get();
    /**
     * voiceBlock
     */
    String VOICE_BLOCK = AppConfig.voiceBlock.get();


    /**
     * Both interactive gift templates share the base and the [AnchorUid], [RoomId], [lang] and
     * [theme] tokens; the rule form differs only by showRule=1, placed before _lang.
     */
    String INTERACTIVE_GIFT_URL = AppConfig.interactiveGiftUrl.get() + "?lAnchorUid=[AnchorUid]&lRoomId=[RoomId]&_lang=[lang]&_theme=[theme]";
    String INTERACTIVE_GIFT_RULE_URL = AppConfig.interactiveGiftUrl.get() + "?lAnchorUid=[AnchorUid]&lRoomId=[RoomId]&showRule=1&_lang=[lang]&_theme=[theme]";

    /**
     * This template carries eight tokens and spells them [AnchorUid] and [RoomId], where
     * RANK_PK_LEVEL_URL uses [anchorId] and [roomId]. Substitution has to match the exact
     * bracketed text, including case, of the template in hand.
     */
    String CLIP_VIDEO_WEB_URL = AppConfig.clipVideo.get() + "?_anchorId=[AnchorUid]&_roomId=[RoomId]&_lang=[lang]&_theme=[theme]&_t=[time]&_anchorName=[AnchorName]&_gameId=[gameId]&_gameName=[gameName]";

    /**
     * 计费聊天详情页
     */
    String PAY_CHAT_RULE_URL = AppConfig.payChatRuleUrl.get()
            + "?_lang=[lang]&_theme=[theme]";
    String MATCH_SCHEDULE = AppConfig.matchSchedule.get();


    /**
     * This carries the same [lang] and [theme] suffix as PAY_CHAT_RULE_URL and
     * MULTI_LINK_RULE_URL, so one substitution of those two tokens completes all three.
     */
    String USER_LEVEL_DETAIL_URL = AppConfig.userLevelUrl.get() + "?_lang=[lang]&_theme=[theme]";
    String MY_VIDEO = AppConfig.myVideoUrl.get();

    String FIRST_CHARGE_ONE_DIAMOND_LOTTERY_URL = AppConfig.firstChargeOneDiamondLotteryUrl.get();

    String MEETING_BONUS_URL = AppConfig.meetingBonusUrl.get();
    String MULTI_LINK_RULE_URL = AppConfig.multiLinkRuleUrl.get() + "?_lang=[lang]&_theme=[theme]";

}
