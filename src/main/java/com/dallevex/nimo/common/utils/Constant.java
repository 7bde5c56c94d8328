/*
 * Holds shared preference file names and keys, tracking names, gift-effect file paths and a few
 * mutable static flags read across the app. GIFT_EFFECT_DIR and the paths built on it are computed
 * during class initialization from the application context. That context must therefore exist
 * before the first access to any member that is not a compile-time constant.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.NiMoApplication;

import java.io.File;

public class Constant {
    //SP key
    public static final String SP_VALUE_ENTER_APP = "sp_value_enter_app";
    /**
     * DialogEjectManager sets this true when a close-first-return scene finds notifications
     * already on, and false after its guide is shown.
     */
    public static final String SP_VALUE_ENTER_APP_AGAIN = "sp_value_enter_app_again";
    public static final String SP_VALUE_FIRST_FOLLOW = "sp_value_first_follow";
    /**
     * Stores System.currentTimeMillis() each time the first-start guide is shown.
     */
    public static final String SP_VALUE_NOTIFICATION_GUIDE_TIME = "sp_value_enter_app_show_notification_guide_time";

    /**
     * Counts the first-start guides shown. Each showing reads it with default 0 and writes it back
     * plus one.
     */
    public static final String SP_NOTIFICATION_GUIDE_NUM = "sp_value_enter_app_show_notification_guide_num";

    /**
     * Used as a boolean once-flag by tryShowOnce for the fifth-follow scene: true by default, and
     * false once its dialog has shown.
     */
    public static final String SP_FOLLOW_COUNT = "sp_value_follow_count";

    //退出直播间次数
    public static final String SP_EXIT_LIVING = "sp_value_exit_living";

    public static final String SP_REMOVE_COUNTRY_ENTRANCE = "sp_value_remove_country_entrance";

    /**
     * Read as an int with default 0; the family-call guide is offered while it is below 1.
     */
    public static final String SP_FAMILY_CALL_IN_GAME_ROOM = "sp_value_family_call_in_game_room";

    public static final String SP_FAMILY_CALL_IN_SHOW_ROOM = "sp_value_family_call_in_show_room";

    //是否第一次获取用户地理位置
    public static final String SP_KEY_FIRST_GET_LOCATION = "sp_key_first_get_location";
    public static final String SP_VALUE_FIRST_GET_LOCATION = "sp_value_first_get_location";

    /**
     * Preference file for SP_EVENT_NOTIFY, kept apart from SP_KEY_DIALOG_EJECT_MANAGER.
     */
    public static final String SP_EVENT_ACTIVITY = "sp_event_activity";
    public static final String SP_EVENT_NOTIFY = "sp_event_notify";
    public static final String SP_EVENT_CAL = "sp_event_cal";

    /**
     * Preference file that holds every once-flag and counter DialogEjectManager reads or writes.
     */
    public static final String SP_KEY_DIALOG_EJECT_MANAGER = "sp_key_dialog_eject_manager";


    public static final String LOCAL_JSON_ETAG_KEY = "local_nimo_json_etag_key";
    /**
     * 5 * 60 * 1000 = 300000 ms. The L suffix makes the final product a long.
     */
    public static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000L;

    //礼物特效默认资源名
    public static final String GIFT_EFFECT_DEFAULT_ZIP = "gift_effect_default.zip";
    public static final String GIFT_EFFECT_RESOURCE_PREFERENCE = "preference_name_gift_effect_resource";
    public static final String GIFT_EFFECT_DIR = NiMoApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "gift_effect";
    /**
     * Sub-folders of GIFT_EFFECT_DIR, inside the app's internal files directory.
     */
    public static final String GIFT_EFFECT_IMAGES_DIR = GIFT_EFFECT_DIR + File.separator + "images";
    public static final String GIFT_EFFECT_ANIMATIONS_DIR = GIFT_EFFECT_DIR + File.separator + "animations";
    public static final String GIFT_CONFIG_URL = huya.com.libcommon.utils.Constant.GIFT_CONFIG_URL;
    public static final String LOCAL_MD5_JSON = "local_md5_json";

    public static final String SPLASH_UPDATE_JSON = "splash_update.json";
    public static final String SPLASH_AD_TYPE = "splash_ad_type";
    public static final String RANDOM = "random";

    public static int counter = 0;
    public static boolean enabledFlag = false;
    public static boolean pendingFlag = false;
    public static final String AD_COUNT = "ad_count";

    //日夜间转换事件名
    public static final String DAY_NIGHT_CHANGE = "dayNightChange";


    public static final String SEARCH_KEYBOARD_STATUS = "search_keyboard_status";

    public static final String SEARCH_ASSOCIATION_GOTO_LIVING = "search_association_gotoliving";
    public static final String SET_PAGE_TITLE = "set_page_title";

    public static final String GDPR_ACCOUNT_CANCEL = "gdpr_account_cancel";
    public static final String STRING_TWO = "2";
    public static final String STRING_ONE = "1";


    /**
     * Set to 1 once the user card opened a message session with @ enabled.
     */
    public static int imSessionAtEnable = 0;

    /**
     * The message screen in front: 2 while the message center is open, 0 otherwise.
     */
    public static int currentPage = 0;

    /**
     * Where the open chat came from, for the send reports: 1 and 2 are the two tracked entries,
     * 0 any other.
     */
    public static int messageSource = 0;

    /**
     * Where the open chat was entered from, for its tracking: 1 the channel, 2 the me tab, 0 any
     * other.
     */
    public static int msgSessionFrom = 0;
}
