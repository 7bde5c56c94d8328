/*
 * Answers feature-switch and tuning questions by reading keys from the DynamicConfigManager
 * singleton, each with a default, and turning the raw int, boolean or string into what callers
 * use. Many methods are single stateless reads: some map an int to a boolean, some split a
 * pipe-separated string, and some match a string against one fixed value. isDynamicTestOn is the
 * config read that keeps state. It stores its decision in the shared dynamicDefault field and
 * reports the group through uploadAbTestParams to DataTrackerManager, so a later call with
 * switchAble other than 1 returns whatever the last call with 1 decided. badgeHidden is in-memory
 * state that callers set and read, and private helpers keep two flags through
 * SharedPreferenceManager under the abTestSetting group.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.ABTestBean;
import com.dallevex.nimo.commons.views.widget.rlottie.RLottie;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton over DynamicConfigManager.getInstance(). Most getters compare the int that getInt returns for a key
 * against 1 or 0, and several read the opposite way from their names, so check the comparison
 * before flipping a caller. It is the string value of each KEY_ constant that gets passed, not its
 * field name.
 */
public final class ABTestManager {
    /**
     * Matches the literal 1 that isDynamicTestOn and uploadAbTestParams test switchAble against;
     * any other value makes isDynamicTestOn skip the config read and the tracking.
     */
    public static final int SWITCH_ABLE_ON = 1;
    /**
     * Several getters further down, such as isGamblingActivityEnabled, isRlottieEnabled and
     * getHotRecommendStrategy, pass literal key strings rather than any of these constants.
     */
    public static final String KEY_DISCOVERY = "discovery";
    public static final String KEY_LOTTERY = "lottery";
    public static final String KEY_MODEL = "model";
    public static final String KEY_MODEL_PHASE2 = "model_phase2";
    /**
     * getSwitchValue short-circuits this key to 0 without asking the config at all.
     */
    public static final String KEY_LUCKY_DRAW_COIN_BOX = "luckydrawcoinbox";
    public static final String KEY_REPLAY = "replay";
    /**
     * One of three signal gray release keys, with KEY_TAF_SIGNAL_GRAY_RELEASE and
     * KEY_GIFT_SIGNAL_GRAY_RELEASE, for which getSwitchValue falls back to 1 instead of -1.
     */
    public static final String KEY_SIGNAL_GRAY_RELEASE = "signal_gray_release";
    public static final String KEY_SPLASH_SIGNAL_GRAY_RELEASE = "splash_signal_gray_release";
    public static final String KEY_HOME_SIGNAL_GRAY_RELEASE = "home_signal_gray_release";
    public static final String KEY_TAF_SIGNAL_GRAY_RELEASE = "taf_signal_gray_release";
    public static final String KEY_GIFT_SIGNAL_GRAY_RELEASE = "gift_signal_gray_release";
    public static final String KEY_FRAGMENT = "fragment";
    public static final String KEY_SUBSCRIBER_GRAY_RELEASE = "subscriber_gray_release";
    public static final String KEY_LIVE_ROOM_INPUT_TEXT_MAX_LENGTH = "live_room_input_text_max_length";
    public static final String KEY_ENABLE_TRAD_PLUS_ADS_SPLASH = "EnableTradPlusAdsSplash";
    public static final String KEY_TRAD_PLUS_ADS_SPLASH_TIMEOUT = "TradPlusAdsSplashTimeout";
    public static final String KEY_TP_AD_LAST_TIME_OUT = "ab_tp_ad_last_time_out";
    public static final String KEY_TP_AD_DEV_OPEN = "ab_tp_ad_dev_open";
    public static final String KEY_LIVESHOW_DP_DEV_OPEN = "ab_liveshow_dp_dev_open";
    public static final String KEY_SPLASH_AD_TIME = "splash_ad_time";
    public static final String KEY_SHOW_BANNER_AD = "show_banner_ad";
    public static final String KEY_GUIDE_USER_FIRST_PAY_UI = "kNMGuideUserFirstPayUIKey";
    public static final String KEY_ALBUM_UPLOAD = "album_upload";
    public static final String KEY_ALBUM_CAN_SEE = "album_can_see";
    public static final String KEY_PERSONAL_ALBUM = "personal_album";
    public static final String KEY_PERSONAL_ALBUM_MAX_UPLOAD = "personal_album_max_upload";
    public static final String KEY_PERSONAL_POST_MAX_UPLOAD = "personal_post_max_upload";
    public static final String KEY_FIRST_RECHARGE_ONE_DIAMOND_LOTTERY = "first_recharge_one_diamond_lottery";
    public static final String KEY_FIRST_RECHARGE_BROWSER = "first_recharge_broswer";
    public static final String KEY_ANCHOR_BONUS_OPEN = "anchor_bonus_open";
    public static final String KEY_FOLLOW_TO_PERSONAL = "follow_to_personal";
    public static final String KEY_PERSONAL_ALBUM_CLIP_PIX = "persona_album_clip_pix";
    public static final String KEY_PERSONAL_ALBUM_LOAD_PIX = "personal_album_load_pix";
    public static final String KEY_PERSONAL_POST_LOAD_PIX = "personal_post_load_pix";
    /**
     * Read by isFirstRechargeEntryAllowed, which returns true when this key is 0, so a stored 1
     * makes that method return false.
     */
    public static final String KEY_FORBID_FIRST_RECHARGE_ENTRY = "shouldForbiddenFirstRechargeEntry";
    public static final String KEY_SHOW_DAILY_TASK = "show_daily_task";
    public static final String KEY_SHOW_NEW_SYSTEM_CHAT = "show_new_system_chat";
    public static final String KEY_LAND_WEB_FULL_SCREEN = "land_web_fullScreen";
    public static final String KEY_PERSONAL_IMAGE_VIEWER = "personal_image_viewer";
    public static final String KEY_WEB_BLACK_CARD_FRAGMENT = "web_black_card_fragment";
    public static final String KEY_NIMO_SAIL_UI_SIGNAL_GRAY_RELEASE = "nimosailui_signal_gray_release";
    public static final String KEY_OPEN_BANNER_TEST_ENABLE = "OpenBannerTestEnable";
    public static final String KEY_OPEN_GIFT_TEST_ENABLE = "OpenGiftTestEnable";
    public static final String KEY_ENABLE_MAIN_PAGE_TAB_TITLE = "shouldEnableMainPageTabTitle";
    public static final String KEY_NIMO_SAIL_UI_SIGNAL_SEARCH_ALL = "nimosailui_signal_search_all";
    public static final String KEY_ENTER_ROOM_NOTICE = "enter_room_notice";
    public static final String KEY_HOME_SHOW_TAGS = "homeShowTags";
    public static final String KEY_HOME_DATA_PRELOAD = "homeDataPreLoad";
    public static final String KEY_NS_LONG_LINK = "ns_long_link";
    public static final String KEY_GIFT_SEND_ERROR_COUNT = "gift_send_error_count";
    public static final String KEY_ROYAL_LIGHT_SHOW = "royalLightShow";
    public static final String KEY_PRELOAD_WEBVIEW = "ab_test_preload_webview";
    public static final String KEY_PUSH_MESSAGE = "ab_test_push_message";
    public static final String KEY_IM_GIF_SHOW = "im_gif_show";
    public static final String KEY_SHOW_GEM_TIPS = "show_gem_tips";
    public static final String KEY_HOME_ESPORTS_TAB_ORDER = "home_esports_tab_order";
    public static final String KEY_HOME_ENTERTAINMENT_TAB = "home_entertainment_tab";
    public static final String KEY_CONVERSION_PATH = "conversion_path";
    public static final String KEY_NEW_USER_FROM_GROUP_AD = "newuser_from_group_ad";
    public static final String KEY_NEW_USER_FROM_SINGLE_AD = "newuser_from_single_ad";
    public static final String KEY_MAX_FLOWER_COUNT = "max_flower_count";
    public static final String KEY_TO_WEB_FAMILY = "to_web_family";
    public static final String KEY_IS_FLOAT_IN_APP = "is_float_in_app";
    public static final String KEY_PUBLIC_GIFT_BANNER = "public_gift_banner";
    public static final String KEY_MSG_BLUR_ENABLE = "msg_blur_enable";
    public static final String KEY_LIVING_VIDEO_TAB = "living_video_tab";
    public static final String KEY_PUSH_MESSAGE_SHOW_SPECIAL = "ab_test_push_message_show_special";
    public static final String KEY_IM_GROUP_CHAT_JOIN_LINK_REGEX = "kDynamicConfigKeyIMGroupChatJoinLinkRegex";
    public static final String KEY_IM_NIMO_TV_LINK_REGEX = "kDynamicConfigKeyImNimoTVLinkRegex";
    public static final String KEY_OFFLINE_RECOMMEND_DATA_TYPE = "OfflineRecommendDataType_V3";
    public static final String KEY_EXIT_RECOMMEND_DATA_TYPE = "ExitRecommendDataType";
    public static final String KEY_FOLLOW_RECOMMEND_DATA_TYPE = "FollowRecommendDataType";
    public static final String KEY_EXIT_RECOMMEND_BANNER_LIMIT = "ExitRecommendBannerLimit";
    public static final String KEY_EXIT_RECOMMEND_DIALOG_LIMIT = "ExitRecommendDialogLimit";
    public static final String KEY_SHORT_TIME_WATCH_LIVE_NUMBER = "ShortTimeWatchLiveNumber";
    public static final String KEY_HOME_LIVESHOW_POPULAR_AREA_POSITION = "home_liveshow_popular_area_position";
    public static final String KEY_HOME_LIVESHOW_POPULAR_AREA_WHITE_LIST = "home_liveshow_popular_area_white_list";
    public static final String KEY_WEB_FRAGMENT_JUST_HIDE = "web_fragment_just_hide";
    public static final String KEY_FANS_BADGE_ENTRANCE_DEFAULT = "fans_badge_entrance_default";
    public static final String KEY_VIDEO_PLAYER_TAG = "video_player_tag";
    public static final String KEY_HOT_VIDEO_SHOW = "hot_video_show";
    public static final String KEY_ROOM_UPGRADE_ENABLE = "room_upgrade_enable";
    public static final String KEY_COMMUNITY_POST_ENABLE = "community_post_enable";
    public static final String KEY_ENABLE_POST_VIDEO = "enable_post_video";
    public static final String KEY_EXIT_RECOMMEND = "ab_exit_recommend";
    public static final String KEY_UPLOAD_POST_VIDEO_BITRATE = "ab_upload_post_video_bitrate";
    public static final String KEY_ENABLE_SHOW_LOW_DISK_MEMORY_DIALOG = "enable_show_low_disk_memory_dialog";
    public static final String KEY_LOW_DISK_MEMORY_LENGTH = "low_disk_memory_length";
    public static final String KEY_LOW_DISK_MEMORY_PARAMS = "low_disk_memory_params";
    public static final String KEY_SHOW_HOME_NEW_RECOMMENDATION_PAGE = "kShouldShowHomeNewRecommendationPage";
    public static final String KEY_RN_ENABLE_SWITCHER = "rn_enable_switcher";
    public static final String KEY_MY_BACKPACK_SWITCH = "my_backpack_switch";
    public static final String KEY_FOLLOW_SIGNAL_GRAY_RELEASE = "follow_signal_gray_release";
    public static final String KEY_RECHARGE_REWARD_PACKAGE = "kNMRechagreRewardPackage";
    public static final String KEY_LIVING_MULTI_WIFI = "living_multi_wifi";
    public static final String KEY_LIVING_MULTI_MOBILE = "living_multi_mobile";
    public static final String KEY_GAME_MIN_BUFFER = "gameMinBuffer";
    public static final String KEY_OTHER_MIN_BUFFER = "otherMinBuffer";
    public static final String KEY_FAST_HIGH_PLAY = "fastHighPlay";
    public static final String KEY_FEEDBACK_LOG_UPLOAD_SWITCH = "feedback_log_upload_switch";
    public static final String KEY_LIVING_WORLD_MARQUEE_SWITCH = "living_world_marquee_switch";
    public static final String KEY_TREASURE_BOX_LOGIN = "ab_test_treasure_box_login";
    public static final String KEY_AUDIO_GIFT_RECORD_MAX_SIZE = "audio_gift_record_max_size";
    public static final String KEY_LIVING_SEND_GIFT_UID_WHITE_LIST = "living_send_gift_uid_while_list";
    public static final String KEY_GIFT_EFFECT_ERROR_FEEDBACK_ENABLE = "gift_effect_error_feedback_enable";
    public static final String KEY_GIFT_WORLD_EFFECT_ERROR_FEEDBACK_ENABLE = "gift_world_effect_error_feedback_enable";
    public static final String KEY_GIFT_RECIPIENT_CHECK = "gift_recipient_check";
    public static final String KEY_LIVING_ROOM_SHOW_BLOCKED_MASK_ENABLE = "living_room_show_blocked_mask_enable";
    public static final String KEY_DEMAND_PLAYER_SHOW_BLOCKED_MASK_ENABLE = "demand_player_show_blocked_mask_enable";
    public static final String KEY_OPEN_EXTERNAL_BROWSER = "open_externalbrowser";
    /**
     * Log tag passed to LogUtil by isDynamicTestOn, uploadAbTestParams and isLandWebFullScreen,
     * and to LogUtil.e by the new-home and splash ad getters.
     */
    private static final String TAG = "ABTestManager";
    /**
     * Event id under which uploadAbTestParams sends its type and from map to DataTrackerManager.
     */
    private static final String AB_TEST_EVENT_ID = "ab_test_event_id";
    /**
     * Preference group name passed to SharedPreferenceManager; PREF_KEY_RANDOM and
     * PREF_KEY_GROUP_VALUE are the two entries written under it.
     */
    private static final String PREF_AB_TEST_SETTING = "abTestSetting";
    private static final String PREF_KEY_RANDOM = "random";
    private static final String PREF_KEY_GROUP_VALUE = "groupValue";
    public static final String KEY_HOME_VOICE_RANK_POSITION = "home_voice_rank_position";
    public static final String KEY_HOME_VOICE_RANK_WHITE_LIST = "home_voice_rank_white_list";
    public static final String KEY_SCAN_CODE_ENABLE = "scan_code_enable";
    public static final String KEY_REALTIME_REPLAY_ENABLE = "realtime_replay_enable";
    public static final String KEY_AD_WATCH_TOGETHER_ENABLE = "ad_watch_together_enable";
    /**
     * Read by getAdWatchTogetherMaxDelay with 10 as default.
     */
    public static final String KEY_AD_WATCH_TOGETHER_MAX_DELAY = "ad_watch_together_max_delay";
    /**
     * getRoomViewerLimit passes 300 * 1000, that is 300000, as the default for this key.
     */
    public static final String KEY_ROOM_VIEWER_LIMIT = "ab_room_viewer_limit";
    public static final String KEY_GAME_RECOMMEND_FOLLOW = "ab_game_recommend_follow";
    public static final String KEY_EXIT_RECOMMEND_FOLLOW = "ab_exit_recommend_follow";
    public static final String KEY_ROOM_SHARE_TIKTOK_ENABLE = "room_share_tiktok_enable";
    public static final String KEY_SEARCH_COMPLETE_TEST_ID = "SearchCompleteTestID";
    public static final String KEY_OFFLIVE_CLIP = "offlive_clip";
    public static final String KEY_VOICE_BROADCAST_SWITCH = "voice_broadcast_switch";
    public static final String KEY_COIN_EXCHANGE_CLOSE = "coin_exchange_close";
    public static final String KEY_BEAN_EXCHANGE_CLOSE = "bean_exchange_close";
    public static final String KEY_IM_QUICK_MESSAGE_EMOTE = "im_quick_message_emote";
    public static final String KEY_VOICE_PUBLIC_AVATAR_CLOSE = "voice_public_avatar_close";
    public static final String KEY_VOICE_FALL_GIFT_FUNCTION_ENABLE = "voice_fall_gift_function_enable";
    public static final String KEY_VOICE_SOUND_EFFECT_FUNCTION_SWITCH = "voice_sound_effect_function_switch";
    public static final String KEY_WEBVIEW_RENDER_PROCESS_GONE_OVERRIDE = "webview_render_process_gone_override";
    public static final String KEY_BIND_CARD_TIPS_CHECK_SWITCH = "bind_card_tips_check_switch";
    public static final String KEY_CACHE_USER_STREAM_NAME = "cache_user_stream_name";
    public static final String KEY_LINK_PUSH_STREAM_CONFIG = "link_push_stream_config";
    public static final String KEY_LINK_CHAT_ROOM_SWITCH = "link_chat_room_switch";

    public static final String KEY_LINK_UP_MC_INTERVAL_LIMIT = "link_up_mc_interval_limit";
    public static final String KEY_LIVING_SHAKE_SWITCH = "living_shake_switch";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ABTestManager instance;
    /**
     * Last result computed by isDynamicTestOn for whichever key was asked last, shared across all
     * keys; volatile so other threads see it, and false until the first call with switchAble 1.
     */
    private volatile boolean dynamicDefault;
    /**
     * Starting result of isDynamicTestOn when switchAble is 1; being final and true, the config
     * can only turn that result off.
     */
    private final boolean defaultEnabled = true;

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private ABTestManager() {
    }

    public static ABTestManager getInstance() {
        // The first check avoids taking the lock once the instance exists; the second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ABTestManager.class) {
                if (instance == null) {
                    instance = new ABTestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the ABTestBean held by SwitchManager, or a freshly constructed bean when getConfig
     * gives null, so callers never get null back.
     */
    private ABTestBean getAbTestBean() {
        ABTestBean bean = SwitchManager.getInstance().getConfig(ABTestBean.class);
        if (bean != null) {
            return bean;
        } else {
            return new ABTestBean();
        }
    }

    /**
     * Writes the random flag under the abTestSetting group; isRandom reads it back with false as
     * default.
     */
    private void setRandom(boolean random) {
        SharedPreferenceManager.putBoolean(PREF_AB_TEST_SETTING, PREF_KEY_RANDOM, random);
    }

    private boolean isRandom() {
        return SharedPreferenceManager.getBoolean(PREF_AB_TEST_SETTING, PREF_KEY_RANDOM, false);
    }

    /**
     * Writes the group flag; isGroupValue reads it back with true as default, so it reports true
     * until this is called with false.
     */
    private void setGroupValue(boolean value) {
        SharedPreferenceManager.putBoolean(PREF_AB_TEST_SETTING, PREF_KEY_GROUP_VALUE, value);
    }

    private boolean isGroupValue() {
        return SharedPreferenceManager.getBoolean(PREF_AB_TEST_SETTING, PREF_KEY_GROUP_VALUE, true);
    }

    /**
     * With switchAble 1 it starts from true, reads the key with default -1 and returns false only
     * for a positive value: 1 gives false, 0 gives true, and an absent key (-1) gives true. Any
     * other switchAble skips the read and the tracking and returns the previous decision held in
     * dynamicDefault, which is false if nothing has been decided yet.
     */
    public boolean isDynamicTestOn(int switchAble, String abTestkey) {
        boolean result = dynamicDefault;
        if (switchAble == 1) {
            result = defaultEnabled;
            // With -1 as default an absent key is tracked as group "other" rather than
            // "explore_A_explore1", while both still leave the result true.
            int switchDefault = DynamicConfigManager.getInstance().getInt(abTestkey, -1);
            LogUtil.logFormat(TAG,"dynamic config value :%d",switchDefault);
            if (switchDefault > 0) {
                result = false;
            }
            // Stored before tracking so that later calls with switchAble other than 1 return this
            // value, whichever key produced it.
            dynamicDefault = result;
            // Passes the raw config number, not the boolean, so the tracked group follows the
            // number: 0, 1 or anything else.
            uploadAbTestParams(switchDefault, switchAble, abTestkey);
        }
        return result;
    }
     /**
      * Reads an int with 1 as default, so unlike getRawIntConfig an absent key looks the same as
      * an explicit 1.
      */
     public int getIntConfigDefaultOne(String key){
         return DynamicConfigManager.getInstance().getInt(key, 1);
     }


    /**
     * abTestkey must not be null, since the first comparison calls equals on it and would throw
     * NullPointerException.
     */
    public int getSwitchValue(String abTestkey) {
        if (abTestkey.equals(KEY_LUCKY_DRAW_COIN_BOX)) {
            return 0;
        } else if (KEY_TAF_SIGNAL_GRAY_RELEASE.equals(abTestkey) || KEY_SIGNAL_GRAY_RELEASE.equals(abTestkey) || KEY_GIFT_SIGNAL_GRAY_RELEASE.equals(abTestkey)) {
            // The three signal gray release keys default to 1 and every other key to -1, so an
            // unset signal key reads as 1.
            return DynamicConfigManager.getInstance().getInt(abTestkey, 1);
        } else {
            return DynamicConfigManager.getInstance().getInt(abTestkey, -1);
        }
    }

    /**
     * Returns true when value equals, in full and case-sensitively, one entry of the
     * pipe-separated string stored under key. Example: stored "a|bc" with value "bc" gives true,
     * and value "b" gives false. An empty or absent string gives false, and a null value never
     * matches because equals is called on each entry.
     */
    public boolean containsInConfigList(String key, String value) {
        String whiteList = DynamicConfigManager.getInstance().getString(key, "");
        if (!TextUtils.isEmpty(whiteList)) {
            // The pipe is escaped because split takes a regular expression; an unescaped | matches
            // the empty string and would split between every character.
            String[] abList = whiteList.split("\\|");
            if (abList!=null && abList.length > 0) {
                for (String list : abList) {
                    if (list.equals(value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Passes "" as the default, so callers test for emptiness rather than null.
     */
    public String getStringConfig(String key){
        return DynamicConfigManager.getInstance().getString(key, "");
    }

    /**
     * The default -1 lets callers tell an unset key apart from 0 or 1, as long as the config never
     * stores -1 itself.
     */
    public int getRawIntConfig(String  key) {
        return DynamicConfigManager.getInstance().getInt(key,-1);
    }

    public int getIntConfig(String  key,int defaultValue) {
        return DynamicConfigManager.getInstance().getInt(key,defaultValue);
    }

    /**
     * Returns the raw int with default 1 and leaves the comparison to callers.
     */
    public int getGiftTestEnable(){
        return DynamicConfigManager.getInstance().getInt(KEY_OPEN_GIFT_TEST_ENABLE,1);
    }

    /**
     * On by default: true for the default 1 and false for any other stored value.
     */
    public boolean isTreasureBoxLoginEnabled() {
        return DynamicConfigManager.getInstance().getInt(KEY_TREASURE_BOX_LOGIN, 1) == 1;
    }

    public boolean isMainPageTabTitleEnabled() {
        return DynamicConfigManager.getInstance().getInt(KEY_ENABLE_MAIN_PAGE_TAB_TITLE, 1) == 1;
    }

    /**
     * Inverted read: only a stored 0 gives true, while the default 1 and any other value give
     * false. Each call writes both value and result to the log.
     */
    public boolean isLandWebFullScreen() {
        int value = DynamicConfigManager.getInstance().getInt(KEY_LAND_WEB_FULL_SCREEN, 1);
        boolean result = value == 0 ? true : false;
        LogUtil.log(TAG,"ABTestManager : isLandWebFullScreen value : " + value + ", result : " + result);
        return result;
    }

    /**
     * Off by default: needs an explicit 1 to return true.
     */
    public boolean isHomeShowTags() {
        return DynamicConfigManager.getInstance().getInt(KEY_HOME_SHOW_TAGS, 0) == 1;
    }

    public boolean isHomeDataPreLoad() {
        return DynamicConfigManager.getInstance().getInt(KEY_HOME_DATA_PRELOAD, 0) == 1;
    }

    public boolean isRoyalLightShow() {
        return DynamicConfigManager.getInstance().getInt(KEY_ROYAL_LIGHT_SHOW, 1) == 1;
    }

    public boolean isWebFragmentJustHide() {
        return DynamicConfigManager.getInstance().getInt(KEY_WEB_FRAGMENT_JUST_HIDE, 1) == 1;
    }

    public boolean isFansBadgeEntranceDefault() {
        return DynamicConfigManager.getInstance().getInt(KEY_FANS_BADGE_ENTRANCE_DEFAULT, 0) == 1;
    }

    public String getRechargeRewardPackage() {
        return DynamicConfigManager.getInstance().getString(KEY_RECHARGE_REWARD_PACKAGE, "");
    }

    /**
     * The fallback pattern applies only when the config has no string for this key; whatever
     * string the config returns is handed back unchanged, without being checked as a valid regex.
     */
    public String getImGroupChatJoinLinkRegex() {
        return DynamicConfigManager.getInstance().getString(KEY_IM_GROUP_CHAT_JOIN_LINK_REGEX, "(https?://)?(www|m)(-[0-9A-Za-z]+)?.nimo.tv/msg[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*");
    }

    public String getImNimoTvLinkRegex() {
        return DynamicConfigManager.getInstance().getString(KEY_IM_NIMO_TV_LINK_REGEX, "(https?://)?(www|m)(-[0-9A-Za-z]+)?.nimo.tv/?[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*");
    }

    /**
     * True for 0, which is also the default, so it reports true until the config stores another
     * value.
     */
    public boolean isOfflineRecommendDataType() {
        return DynamicConfigManager.getInstance().getInt(KEY_OFFLINE_RECOMMEND_DATA_TYPE, 0) == 0;
    }

    /**
     * Same 0-means-true reading as isOfflineRecommendDataType.
     */
    public boolean isExitRecommendDataType() {
        return DynamicConfigManager.getInstance().getInt(KEY_EXIT_RECOMMEND_DATA_TYPE, 0) == 0;
    }

    /**
     * Returned raw, with default 0, so callers can branch on more than two types.
     */
    public int getFollowRecommendDataType() {
        return DynamicConfigManager.getInstance().getInt(KEY_FOLLOW_RECOMMEND_DATA_TYPE, 0);
    }

    /**
     * Default limit 1; getExitRecommendDialogLimit below defaults to 3.
     */
    public int getExitRecommendBannerLimit() {
        return DynamicConfigManager.getInstance().getInt(KEY_EXIT_RECOMMEND_BANNER_LIMIT, 1);
    }

    public int getExitRecommendDialogLimit() {
        return DynamicConfigManager.getInstance().getInt(KEY_EXIT_RECOMMEND_DIALOG_LIMIT, 3);
    }

    public boolean isNsLongLink() {
        return DynamicConfigManager.getInstance().getInt(KEY_NS_LONG_LINK, 1) == 1;
    }

    public boolean isScanCodeEnable() {
        return DynamicConfigManager.getInstance().getInt(KEY_SCAN_CODE_ENABLE, 0 ) == 1;

    }

    public boolean isRoomShareTiktokEnable() {
        return DynamicConfigManager.getInstance().getInt(KEY_ROOM_SHARE_TIKTOK_ENABLE,  0 ) == 1;
    }

    public boolean isRealtimeReplayEnable() {
        return DynamicConfigManager.getInstance().getInt(KEY_REALTIME_REPLAY_ENABLE,  1 ) == 1;
    }

    public boolean isAdWatchTogetherEnable(){
        return DynamicConfigManager.getInstance().getInt(KEY_AD_WATCH_TOGETHER_ENABLE, 1) == 1;
    }

    public int getAdWatchTogetherMaxDelay(){
        return DynamicConfigManager.getInstance().getInt(KEY_AD_WATCH_TOGETHER_MAX_DELAY, 10);
    }

    /**
     * Returns a variant string with "C" as default, while getExitRecommendFollow uses "B"; neither
     * checks that the string is a known variant.
     */
    public String getGameRecommendFollow() {
        return DynamicConfigManager.getInstance().getString(KEY_GAME_RECOMMEND_FOLLOW, "C");
    }

    public String getExitRecommendFollow() {
        return DynamicConfigManager.getInstance().getString(KEY_EXIT_RECOMMEND_FOLLOW, "B");
    }

    /**
     * Only the default is 300000; a configured value is returned without any scaling.
     */
    public int getRoomViewerLimit(){
        return DynamicConfigManager.getInstance().getInt(KEY_ROOM_VIEWER_LIMIT, 300 * 1000);
    }

    /**
     * Maps the home_hot_recommend string to a strategy code. "used_strategy", which is the
     * default, gives 0, and "share_most" gives 1. Any other string also gives 0, so an unknown
     * value falls back to the first strategy.
     */
    public int getHotRecommendStrategy() {
        String key = DynamicConfigManager.getInstance().getString("home_hot_recommend", "used_strategy");
        if (key.equals("used_strategy")) {
            return 0;
        } else {
            if (key.equals("share_most")) {
                return 1;
            }
        }
        return 0;
    }


    /**
     * Builds and sends the tracking event for isDynamicTestOn. With switchAble 1 the raw group
     * maps 0 to "explore_A_explore1", 1 to "explore_B_explore0", and any other number, including
     * -1 for an absent key, to "other". For any other switchAble only type "A" is sent.
     */
    private void uploadAbTestParams(int group, int switchAble, String abTestKey) {

        Map<String, String> params = new HashMap<>();
        String typeTest = "A";
        if (switchAble == 1) {
            switch (group) {
                case 0:
                    typeTest = "explore_A_explore1";
                    break;
                case 1:
                    typeTest = "explore_B_explore0";
                    break;
                default:
                    typeTest = "other";
                    break;
            }
            // from is added only inside the switchAble branch, so the event names the key only
            // when a group was computed.
            params.put("from", abTestKey);
        }
        params.put("type", typeTest);
        LogUtil.logFormat(TAG,"uploadParams: from:%s  value:%s",abTestKey,typeTest);
        DataTrackerManager.getInstance().trackEventWithoutExtra(AB_TEST_EVENT_ID, params);
    }

    /**
     * Uses getBoolean with false as default, unlike the int-based switches around it.
     */
    public boolean isFixSpStopAnr(){
        return DynamicConfigManager.getInstance().getBoolean("fix_sp_stop_anr", false);
    }

    public boolean isShowGemTips(){
        return DynamicConfigManager.getInstance().getInt(KEY_SHOW_GEM_TIPS, 0) == 1;
    }

    public boolean isToWebFamily(){
        return DynamicConfigManager.getInstance().getInt(KEY_TO_WEB_FAMILY, 0) == 1;
    }

    /**
     * Default position 7, returned without any range check against a list size.
     */
    public int getPopularAreaPosition(){
        return DynamicConfigManager.getInstance().getInt(KEY_HOME_LIVESHOW_POPULAR_AREA_POSITION, 7);
    }

    /**
     * String.split on the empty default returns a one-element array holding "", not an empty
     * array. Trailing empty entries are dropped, so "a|b|" gives two entries while "a||b" keeps an
     * empty middle one.
     */
    public String[] getPopularAreaWhiteList(){
        String whiteList = DynamicConfigManager.getInstance().getString(KEY_HOME_LIVESHOW_POPULAR_AREA_WHITE_LIST, "");
        return whiteList.split("\\|");
    }

    public int getVoiceRankPosition() {
        return DynamicConfigManager.getInstance().getInt(KEY_HOME_VOICE_RANK_POSITION,7);
    }

    /**
     * Same splitting as getPopularAreaWhiteList, including the single "" entry for an unset key.
     */
    public String[] getVoiceRankWhiteList() {
        String whiteList = DynamicConfigManager.getInstance().getString(KEY_HOME_VOICE_RANK_WHITE_LIST, "");
        return whiteList.split("\\|");
    }

    /**
     * True for every value except exactly "direct_tostore_download": the default "wap_download",
     * an empty string and any unknown string all give true.
     */
    public boolean isWapDownloadPath() {
        String wap_download_path = "wap_download";
        wap_download_path = DynamicConfigManager.getInstance().getString(KEY_CONVERSION_PATH,wap_download_path);
        if (TextUtils.isEmpty(wap_download_path)) {
            return true;
        } else if (!wap_download_path.equals("direct_tostore_download")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opposite polarity to isWapDownloadPath: only the exact string "activity_page" gives true,
     * while the default "wap_liveroom", an empty string and unknown strings give false.
     */
    public boolean isContestJumpActivityPage() {
        String jump_type = "wap_liveroom";
        jump_type = DynamicConfigManager.getInstance().getString("contest_jump_url", jump_type);
        if (!TextUtils.isEmpty(jump_type)) {
            if (jump_type.equals("activity_page")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Goes through getIntConfig with default 1, so it returns true unless the config stores a
     * value other than 1.
     */
    public boolean isShowBannerAd() {
        if (getIntConfig(KEY_SHOW_BANNER_AD,1) == 1) {
            return true;
        }
        return false;
    }

    /**
     * True unless the config holds exactly "popup_show"; the default "hot_show", an empty string
     * and any other value all give true.
     */
    public boolean isNewUserGroupAdNotPopup() {
        String value = "hot_show";
        value = DynamicConfigManager.getInstance().getString(KEY_NEW_USER_FROM_GROUP_AD,value);
        if (TextUtils.isEmpty(value)) {
            return true;
        } else {
            if (!value.equals("popup_show")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same shape as isNewUserGroupAdNotPopup: only "hot_game_first" gives false, while the default
     * "hot_popular_first" and an empty string give true.
     */
    public boolean isNewUserSingleAdNotGameFirst() {
        String value = "hot_popular_first";
        value = DynamicConfigManager.getInstance().getString(KEY_NEW_USER_FROM_SINGLE_AD,value);
        if (TextUtils.isEmpty(value)) {
            return true;
        } else {
            if (!value.equals("hot_game_first")) {
                return true;
            } else {
                return false;
            }
        }
    }


   /**
    * Inverted read: 0, the default, gives true, so this returns true until the config stores a
    * non-zero value.
    */
   public boolean isFloatInAppDisabled() {
        return DynamicConfigManager.getInstance().getInt(KEY_IS_FLOAT_IN_APP, 0) == 0;
    }

    public boolean isFollowToPersonal() {
        return DynamicConfigManager.getInstance().getInt(KEY_FOLLOW_TO_PERSONAL, 0) == 1;
    }

    /**
     * Default 750, shared with getPersonalPostLoadPix, while getPersonalAlbumLoadPix defaults to
     * 0.
     */
    public int getPersonaAlbumClipPix() {
        return  DynamicConfigManager.getInstance().getInt(KEY_PERSONAL_ALBUM_CLIP_PIX, 750);
    }

    public int getPersonalAlbumLoadPix() {
        return DynamicConfigManager.getInstance().getInt(KEY_PERSONAL_ALBUM_LOAD_PIX, 0);
    }

    public int getPersonalPostLoadPix() {
        return  DynamicConfigManager.getInstance().getInt(KEY_PERSONAL_POST_LOAD_PIX, 750);
    }


    /**
     * Default -1, returned raw, so callers see a negative number when the key is unset.
     */
    public int getMaxFlowerCount() {
        return DynamicConfigManager.getInstance().getInt(KEY_MAX_FLOWER_COUNT, -1);
    }


    //whether need clip
    public boolean isOfflineClip(){
        // Compares the string against "true" exactly, so "TRUE" or "1" give false; the default is
        // the string "false", not a boolean.
        String key = DynamicConfigManager.getInstance().getString(KEY_OFFLIVE_CLIP, "false");
        return key.equals("true");
    }

    public int getPublicGiftBanner() {
       return DynamicConfigManager.getInstance().getInt(KEY_PUBLIC_GIFT_BANNER, 1);
    }

    public boolean isLivingVideoTab() {
        return DynamicConfigManager.getInstance().getInt(KEY_LIVING_VIDEO_TAB, 0) == 1;
    }

    public boolean isMsgBlurEnable() {
        return DynamicConfigManager.getInstance().getInt(KEY_MSG_BLUR_ENABLE, 1) == 1;
    }

    public boolean isVoiceBroadcastSwitch() {
        return DynamicConfigManager.getInstance().getInt(KEY_VOICE_BROADCAST_SWITCH, 1) == 1;
    }

    /**
     * Returns true only for a stored 1; the default 0 gives false. isBeanExchangeClosed below
     * follows the same rule for its own key.
     */
    public boolean isCoinExchangeClosed(){
        return  DynamicConfigManager.getInstance().getInt(KEY_COIN_EXCHANGE_CLOSE, 0) == 1;
    }

    public boolean isBeanExchangeClosed(){
        return  DynamicConfigManager.getInstance().getInt(KEY_BEAN_EXCHANGE_CLOSE, 0) == 1;
    }
    //开关，是否禁用充值入口
    public boolean isFirstRechargeEntryAllowed(){
        // Returns true for 0, the default, and false for any other value, so a stored 1 makes this
        // method return false.
        return DynamicConfigManager.getInstance().getInt(KEY_FORBID_FIRST_RECHARGE_ENTRY, 0) == 0;
    }

    public boolean isFirstRechargeOneDiamondLottery(){
        // Inverted against its default: the default 1 gives false, and only a stored 0 gives true.
        return DynamicConfigManager.getInstance().getInt(KEY_FIRST_RECHARGE_ONE_DIAMOND_LOTTERY, 1)== 0;
    }

    //开关，是否在浏览器跳转
    public boolean isFirstRechargeBrowser(){
        // Default 0 gives true, so any non-zero value makes this return false.
        return DynamicConfigManager.getInstance().getInt(KEY_FIRST_RECHARGE_BROWSER, 0)== 0;
    }


    public boolean isShowDailyTask() {
        return DynamicConfigManager.getInstance().getInt(KEY_SHOW_DAILY_TASK, 1)== 1;
    }

    public boolean isShowNewSystemChat() {
        return DynamicConfigManager.getInstance().getInt(KEY_SHOW_NEW_SYSTEM_CHAT, 1)== 1;
    }

    public boolean isPersonalImageViewer() {
        return DynamicConfigManager.getInstance().getInt(KEY_PERSONAL_IMAGE_VIEWER, 1)== 1;
    }


    public boolean isEnablePostVideo() {
        return DynamicConfigManager.getInstance().getInt(KEY_ENABLE_POST_VIDEO,1) == 1;
    }

    public boolean isShowLowDiskMemoryDialog() {
        return DynamicConfigManager.getInstance().getInt(KEY_ENABLE_SHOW_LOW_DISK_MEMORY_DIALOG, 0) == 1;
    }

    /**
     * Default 100, returned raw; getLowDiskMemoryParams leaves parsing of its string to callers.
     */
    public int getLowDiskMemoryLength() {
        return DynamicConfigManager.getInstance().getInt(KEY_LOW_DISK_MEMORY_LENGTH, 100);
    }

    public String  getLowDiskMemoryParams() {
        return DynamicConfigManager.getInstance().getString(KEY_LOW_DISK_MEMORY_PARAMS, "");
    }

    public boolean isAnchorBonusOpen() {
        return DynamicConfigManager.getInstance().getInt(KEY_ANCHOR_BONUS_OPEN, 1) == 1;
    }


    public boolean isAbExitRecommend(){
        return DynamicConfigManager.getInstance().getInt(KEY_EXIT_RECOMMEND, 1) == 1;
    }

    public int getUploadPostVideoBitrate() {
        // Default 2097152, returned as a plain int with no unit conversion in this method.
        return DynamicConfigManager.getInstance().getInt(KEY_UPLOAD_POST_VIDEO_BITRATE, 2097152);
    }

    public boolean isNewHome(){
        // The comparison result is boxed into a Boolean and auto-unboxed on return, and the
        // outcome is logged at error level on every call.
        Boolean isNewHome = DynamicConfigManager.getInstance().getInt(KEY_SHOW_HOME_NEW_RECOMMENDATION_PAGE, 0) == 1;
        LogUtil.e(TAG,"ABTestManager : isNewHome :" + isNewHome);
        return isNewHome;
    }

    public boolean isTpAdOpen(){
        // Same boxed-and-logged pattern as isNewHome, with default 1 so it returns true unless the
        // config stores another value.
        Boolean value = DynamicConfigManager.getInstance().getInt(KEY_ENABLE_TRAD_PLUS_ADS_SPLASH,1) == 1;
        LogUtil.e(TAG,"ABTestManager : isTpAdOpen :" + value);
        return value;
    }


    public long getTpAdTimeout(){
        // getInt's int result is widened to long; default 2000, and the value is logged on every
        // call.
        long value = DynamicConfigManager.getInstance().getInt(KEY_TRAD_PLUS_ADS_SPLASH_TIMEOUT,2000);
        LogUtil.e(TAG,"ABTestManager : tpAdTimeOut :" + value);
        return value;
    }
    public long getLastSplashTimeout(){
        // Default 15000, widened to long and logged like getTpAdTimeout.
        long value = DynamicConfigManager.getInstance().getInt(KEY_TP_AD_LAST_TIME_OUT,15000);
        LogUtil.e(TAG,"ABTestManager : lastSplashTimeOut :" + value);
        return value;
    }

    public boolean isTpAdDevOpen(){
        // Boxed-and-logged like isTpAdOpen, default 1; isLiveShowDpDevOpen below does the same for
        // its own key.
        Boolean value = DynamicConfigManager.getInstance().getInt(KEY_TP_AD_DEV_OPEN,1) == 1;
        LogUtil.e(TAG,"ABTestManager : isTpAdDevOpen :" + value);
        return value;
    }

    public boolean isLiveShowDpDevOpen(){
        Boolean value = DynamicConfigManager.getInstance().getInt(KEY_LIVESHOW_DP_DEV_OPEN,1) == 1;
        LogUtil.e(TAG,"ABTestManager : isLiveShowDpDevOpen :" + value);
        return value;
    }

    public boolean isWebBlackCardFragmentDisabled() {
        // Inverted read: the default 0 gives true, and any non-zero value makes this return false.
        return DynamicConfigManager.getInstance().getInt(KEY_WEB_BLACK_CARD_FRAGMENT, 0) == 0;
    }

    public String getImQuickMessageEmote() {
        // Default ":102:" is returned verbatim when the config gives no other string.
        return DynamicConfigManager.getInstance().getString(KEY_IM_QUICK_MESSAGE_EMOTE, ":102:");
    }

    public boolean isVoicePublicAvatarClosed() {
        return DynamicConfigManager.getInstance().getInt(KEY_VOICE_PUBLIC_AVATAR_CLOSE,0) == 1;
    }

    public boolean isVoiceFallGiftEnabled() {
        // getBoolean with default true, so it stays true unless the config stores false.
        return DynamicConfigManager.getInstance().getBoolean(KEY_VOICE_FALL_GIFT_FUNCTION_ENABLE, true);
    }

    public boolean isGamblingActivityEnabled() {
        // Literal key rather than a constant, read with getBoolean and default false.
        return DynamicConfigManager.getInstance().getBoolean("GamblingActivityEnable", false);
    }

    public boolean isRlottieEnabled() {
        // The && short-circuits, so RLottie.INSTANCE.isInitialized() is queried only after the
        // config read returns true, and both must hold.
        return DynamicConfigManager.getInstance().getBoolean("rlottie", false) &&
                RLottie.INSTANCE.isInitialized();
    }

    /**
     * Whether a web page may share a clip of a video (js api 1021); on unless the config turns it off.
     */
    public boolean isShareVideoEnabled() {
        return DynamicConfigManager.getInstance().getInt("ShareVideoEnable", 1) == 1;
    }

    public boolean isWebviewRenderProcessGoneOverride() {
        // True for the default 1 and false for any other stored value.
        return DynamicConfigManager.getInstance().getInt(KEY_WEBVIEW_RENDER_PROCESS_GONE_OVERRIDE,1) == 1;
    }

    public boolean isBindCardTipsCheck() {
        // Off by default: needs a stored 1.
        return DynamicConfigManager.getInstance().getInt(KEY_BIND_CARD_TIPS_CHECK_SWITCH,0) == 1;
    }

    public boolean isFansFirstChargeFeature() {
        // Literal key, read with getBoolean and default true.
        return DynamicConfigManager.getInstance().getBoolean("fans_first_charge_feature", true);
    }

    public boolean isRoomUpgradeEnabled() {
        // Uses the same string as KEY_ROOM_UPGRADE_ENABLE, but as a literal and through getBoolean
        // with default false.
        return DynamicConfigManager.getInstance().getBoolean("room_upgrade_enable", false);
    }

    public boolean isCommunityPostEnabled() {
        // Through getBoolean with default false, although the key constant sits among the
        // int-valued ones.
        return DynamicConfigManager.getInstance().getBoolean(KEY_COMMUNITY_POST_ENABLE, false);
    }

    public boolean isMeetingBonusEnabled(){
        return DynamicConfigManager.getInstance().getBoolean("meetingBonuseEnable", false);
    }

    public boolean isStopEnter() {
        // getBoolean with default true; isStopBigAnim and isRobWeekStar below read their literal
        // keys the same way.
        return DynamicConfigManager.getInstance().getBoolean("stop_enter", true);
    }

    public boolean isStopBigAnim() {
        return DynamicConfigManager.getInstance().getBoolean("stop_big_anim", true);
    }

    public boolean isRobWeekStar() {
        return DynamicConfigManager.getInstance().getBoolean("rob_week_star", true);
    }

    public String[] getLivingSendGiftUidWhiteList(){
        // Same split rules as getPopularAreaWhiteList: an unset key yields one empty entry rather
        // than an empty array.
        String whiteList = DynamicConfigManager.getInstance().getString(KEY_LIVING_SEND_GIFT_UID_WHITE_LIST, "");
        return  whiteList.split("\\|");
    }

    public boolean isGiftEffectErrorFeedbackEnabled(){
        // Defaults differ between the two feedback switches: 1 here, 0 for the world-effect
        // variant below.
        return DynamicConfigManager.getInstance().getInt(KEY_GIFT_EFFECT_ERROR_FEEDBACK_ENABLE, 1) == 1;
    }

    public boolean isGiftWorldEffectErrorFeedbackEnabled(){
        return DynamicConfigManager.getInstance().getInt(KEY_GIFT_WORLD_EFFECT_ERROR_FEEDBACK_ENABLE, 0) == 1;
    }

    public boolean isGiftRecipientCheckEnabled(){
        // On by default: true for 1, false for any other stored value.
        return DynamicConfigManager.getInstance().getInt(KEY_GIFT_RECIPIENT_CHECK, 1) == 1;
    }

    public boolean isLivingRoomShowBlockedMask() {
        // On by default; isDemandPlayerShowBlockedMask below reads its own key the same way.
        return DynamicConfigManager.getInstance().getInt(KEY_LIVING_ROOM_SHOW_BLOCKED_MASK_ENABLE, 1) == 1;
    }

    public boolean isDemandPlayerShowBlockedMask() {
        return DynamicConfigManager.getInstance().getInt(KEY_DEMAND_PLAYER_SHOW_BLOCKED_MASK_ENABLE, 1) == 1;
    }

    /**
     * Declared among the methods rather than with the other keys; isFansBadgeDisabled is its only
     * reader in this class.
     */
    public static final String KEY_FANS_BADGE_DISABLED = "fans_badge_disabled";

    /**
     * True when the fans badge is switched off by config (value 1); the default 0 keeps it on.
     */
    public boolean isFansBadgeDisabled() {
        return DynamicConfigManager.getInstance().getInt(KEY_FANS_BADGE_DISABLED, 0) == 1;
    }

    /**
     * Whether the fan badge of the chat input is hidden; it starts as false.
     */
    private boolean badgeHidden;

    /**
     * Unlike the config getters, this only returns the field that setBadgeHidden writes; nothing
     * here persists it or reads it from config or preferences.
     */
    public boolean isBadgeHidden() {
        return badgeHidden;
    }

    public void setBadgeHidden(boolean badgeHidden) {
        // Plain write with no volatile or lock, unlike dynamicDefault, so this class gives a
        // reader on another thread no visibility guarantee.
        this.badgeHidden = badgeHidden;
    }
}
