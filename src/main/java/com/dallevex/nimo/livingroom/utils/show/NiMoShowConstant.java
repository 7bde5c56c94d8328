/*
 * Holds the string keys and values the show-room code shares, plus one int and an avatar file
 * name, as public static final fields with no behavior. Every field is a compile-time constant, so
 * javac copies its value into each class that reads it, and after a value changes every class that
 * uses it must be recompiled or it keeps the old text. Two of the keys hold the same text, so code
 * that compares them by value cannot tell them apart.
 */
package com.dallevex.nimo.livingroom.utils.show;

/**
 * Only static constants live here and none can be reassigned, so reading them needs no instance
 * and no synchronization.
 */
public class NiMoShowConstant {


    /**
     * These two values are camelCase, unlike the snake_case keys that follow, and String.equals is
     * case-sensitive, so any string compared with them must use the same case.
     */
    public static final String VOICE_COUPLE_COVER = "voiceCoupleCover";
    public static final String VOICE_THEME_COVER = "voiceThemeCover";

    /**
     * Each value in this run is its constant name in lower case; later camelCase keys such as
     * CHANGE_PULL_STREAM do not follow that rule.
     */
    public static final String GET_GIFT_BOX_LOCATION_IN_WINDOW = "get_gift_box_location_in_window";
    public static final String SHOW_FALL_GIFT_AWARD_BOX_ANIM = "show_fall_gift_award_box_anim";
    public static final String SHOW_FALL_GIFT_AWARD_TIPS = "show_fall_gift_award_tips";
    public static final String SHOW_LIVE_RECOMMEND_CLICKED = "show_live_recommend_clicked";
    /**
     * The MESSAGEBUS_ prefix is kept in the value as well as the name, which keeps these keys
     * apart from the plain show_ keys such as SHOW_LIVE_RECOMMEND_CLICKED.
     */
    public static final String MESSAGEBUS_HANDLE_SHOW_RECOMMEND_ENTRY = "messagebus_handle_show_recommend_entry";
    public static final String MESSAGEBUS_SHOW_RECOMMEND_VISIBLE = "messagebus_show_recommend_visible";
    public static final String MESSAGEBUS_MOVE_BMG_VIEW = "messagebus_move_bmg_view";
    public static final String MESSAGEBUS_MOVE_PICKUP_VIEW = "messagebus_move_pickup_view";
    public static final String MESSAGEBUS_SHOW_ROOM_CHANGED_START = "messagebus_show_room_changed_start";
    public static final String MESSAGEBUS_SHOW_ROOM_LIVE_END = "messagebus_show_room_live_end";
    public static final String MESSAGEBUS_SHOW_ROOM_CLOSE = "messagebus_show_room_close";
    public static final String MESSAGEBUS_LIVING_AUDIO_GETINFO_FINISHED = "messagebus_living_audio_getinfo_finished";
    public static final String MESSAGEBUS_LIVING_AUDIO_RESTORE_HEARTBEAT = "messagebus_living_audio_restore_heartbeat";

    public static final String MESSAGEBUS_LIVING_SHOW_MIC_CHANGE = "messagebus_living_show_mic_change";
    public static final String MESSAGEBUS_LIVING_SHOW_SEND_GIFT = "messagebus_living_show_send_gift";
    public static final String MESSAGEBUS_LIVING_SHOW_MORE_GUIDE_TIPS = "messagebus_living_show_more_guide_tips";
    public static final String MESSAGEBUS_LIVING_SHOWING_FULL_WEB = "messagebus_living_showing_full_web";
    public static final String MESSAGEBUS_LIVING_CLOSE_GIF_GAME_DIALOG = "messagebus_living_close_gif_game_dialog";
    public static final String MESSAGEBUS_LIVING_AUDIENCE_LINK_GETINFO_FINISHED = "messagebus_living_audience_link_getinfo_finished";

    /**
     * ACTION, UP and DOWN follow the room-change key; their values are the bare lower-case words,
     * with no prefix.
     */
    public static final String STARSHOW_ROOM_CHANGE = "starshow_room_change";
    public static final String ACTION = "action";
    public static final String UP = "up";
    public static final String DOWN = "down";


    public static final String STARSHOW_CLEAN_SLIP = "starshow_clean_slip";
    public static final String CHANGE_PULL_STREAM = "changePullStream";
    public static final String SHOW_GIFTSHOP_POPUP_SHOWN = "show_giftshop_popup_shown";
    public static final String SHOW_GIFTSHOP_GIVE_SUCCESS = "show_giftshop_give_success";
    public static final String SHOW_GIFTSHOP_GIVE_FAIL = "show_giftshop_give_fail";
    public static final String STARSHOW_QUICKGIFT_CLICK = "starshow_quickgift_click";
    public static final String STARSHOW_LIVE_GIFT_SUCCESS = "starshow_live_gift_success";
    public static final String STARSHOW_LIVE_GIFT_FAIL = "starshow_live_gift_fail";
    public static final String PK_RANKING_CLICK = "pk_ranking_click";
    /**
     * No two FROM_ values are equal, so a String switch can use all of them as case labels and
     * still compile.
     */
    public static final String FROM_SHOW_PK = "from_show_pk";
    public static final String FROM_SHOW_AUDIENCE = "from_show_audience";
    public static final String FROM_SHOW_TOP_AUDIENCE = "from_show_top_audience";
    public static final String FROM_LIVING_SHOW_ANCHOR = "from_living_show_anchor";
    public static final String FROM_MY_FAN = "from_my_fan";
    public static final String FROM_PERSONAL = "from_personal";
    public static final String FROM_GAME_RANK = "from_game_rank";
    public static final String FROM_SHOW_RANK = "from_show_rank";
    public static final String FROM_GAME_BARRAGE = "from_game_barrage";
    public static final String FROM_SHOW_BARRAGE = "from_show_barrage";
    public static final String FROM_SHOW_LINK = "from_show_link";
    /**
     * SHOW_FOLLOW_REPEAT sits among the FROM_ keys but its value has no from_ prefix.
     */
    public static final String SHOW_FOLLOW_REPEAT = "show_follow_repeat";
    public static final String FROM_REAL_TIME_TOP5 = "from_real_time_top5";
    public static final String FROM_FAN_RANK = "from_fan_rank";
    /**
     * These three have camelCase values, as do CHANGE_PLAYER, QUICK_GIFT_CHANGE, AUTO_CHANGE_ROOM
     * and ROOM_COVER further down.
     */
    public static final String UPDATE_FOLLOW_LIST = "updateFollowList";
    public static final String UPDATE_WEB_FOLLOW_LIST = "updateWebFollowList";
    public static final String CLOSE_WEB_DIALOG = "closeWebDialog";
    public static final String FRESH_PRIVACY_LANGUAGE = "fresh_privacy_language";
    public static final String STARSHOW_CLEAN_REDUCE = "starshow_clean_reduce";

    /**
     * VALUE_ONE is the only int among these fields; as a constant expression it can serve as a
     * case label in an int switch.
     */
    public static final int VALUE_ONE = 1;
    public static final String STARSHOW_EXIT_CLICK = "starshow_exit_click";
    public static final String CLOSE = "close";
    public static final String BACK = "back";

    public static final String LIVE = "live";
    public static final String NOT_LIVE = "notlive";
    public static final String LIVE_OVER = "liveover";
    /**
     * LOADING_STATE and LOADING_PAGE both hold "loading", so equals is true between them and one
     * String switch cannot use both as labels; changing one leaves the other as it is.
     */
    public static final String LOADING_STATE = "loading";

    public static final String STARSHOW_AWESOME_CLICK = "starshow_awesome_click";
    public static final String STARSHOW_TALK_ENTER = "starshow_talk_enter";
    public static final String STARSHOW_TALK_CLICK = "starshow_talk_click";
    public static final String STARSHOW_TALK_SUCCESS = "starshow_talk_success";
    public static final String STARSHOW_RANKING_CLICK = "starshow_ranking_click";
    public static final String STARSHOW_WATCH_LIVE_TIME = "starshow_watch_live_time";
    public static final String NON_FULL_STARSHOW_LIVE_ENTER = "non_full_starshow_live_enter";

    /**
     * These show_giftshop_ keys continue the gift-shop set begun at SHOW_GIFTSHOP_POPUP_SHOWN;
     * every value keeps that prefix, so a search by prefix finds them all.
     */
    public static final String SHOW_GIFTSHOP_GIFT_CLICK = "show_giftshop_gift_click";
    public static final String SHOW_GIFTSHOP_POPUP_CANCLE_CLICK = "show_giftshop_popup_cancle_click";
    public static final String SHOW_GIFTSHOP_SCREENSWITCH = "show_giftshop_screenswitch";
    public static final String SHOW_GIFTSHOP_NUMBERSELECT_CLICK = "show_giftshop_numberselect_click";
    public static final String SHOW_GIFTSHOP_NUMBERSELECT_SELECT = "show_giftshop_numberselect_select";
    public static final String SHOW_GIFTSHOP_NUMBERSELECT_OTHER = "show_giftshop_numberselect_other";
    public static final String SHOW_GIFTSHOP_GIVE_CLICK = "show_giftshop_give_click";
    public static final String SHOW_GIFTSHOP_ACCOUNT_CLICK = "show_giftshop_account_click";
    public static final String SHOW_GIFTSHOP_GIFTDETAIL_SHOWN = "show_giftshop_giftdetail_shown";
    public static final String SHOW_GIFTSHOP_POPUP_CHARGE_CLICK = "show_giftshop_popup_charge_click";
    public static final String CHANGE_PLAYER = "changePlayer";
    public static final String QUICK_GIFT_CHANGE = "quickGiftChange";
    public static final String SHOW_FOLLOW_LIVING_SHOW_ANCHOR_OFFINE = "show_follow_living_show_anchor_offine";
    public static final String AUTO_CHANGE_ROOM = "autoChangeRoom";
    public static final String ROOM_COVER = "roomCover";
    /**
     * Same text as LOADING_STATE.
     */
    public static final String LOADING_PAGE = "loading";

    public static final String OPEN_GIFT_DIALOG = "open_gift_dialog";
    public static final String OPEN_TARGET_USER_GIFT_DIALOG = "open_target_user_gift_dialog";

    public static final String SHOW_USER_INFO_DIALOG = "show_user_info_dialog";
    public static final String SHOW_PUBLIC_SCREEN_USER_INFO_DIALOG = "show_public_screen_user_info_dialog";
    public static final String SHOW_USER_RANK = "show_user_rank";
    public static final String SHOW_KEYBOARD_SHOWING = "show_keyboard_showing";
    public static final String SHOW_INFO_FRAGMENT_CLEAN = "showInfoFragment_clean";

    /**
     * From here most values are camelCase, with snake_case show_ ones such as
     * SHOW_PK_ANCHOR_NETWORK_QUALITY mixed in, so read each value rather than guessing its style
     * from its neighbors.
     */
    public static final String VIDEO_SIZE_CHANGE = "videoSizeChange";
    public static final String PK_VIDEO_CLICK_DETAIL = "pkVideoClickDetail";
    public static final String SHOW_PK_ANCHOR_NETWORK_QUALITY = "show_pk_anchor_network_quality";
    public static final String SHOW_TOP3_CLICK = "showTop3Click";
    public static final String SHOW_ANCHOR_LINK_STATUS = "showAnchorLinkStatus";
    public static final String SHOW_PK_COVER = "showPkCover";
    public static final String SHOW_PK_VIEW_VISIBLE = "showPkViewVIsible";
    public static final String SHOW_LOGIN_STATUS_CHANGE = "show_login_status_change";
    public static final String SHOW_PK_CHANGE_GIFTPUB_LOCATION = "show_pk_change_giftpub_location";
    public static final String SHOW_GIFT_TREASURE = "show_gift_treasure";
    /**
     * The last event key; the field after it holds a file name with its extension, not an event
     * key.
     */
    public static final String SHOW_QUIZ_PANEL = "show_quiz_panel";

    //默认头像名字
    public static final String DEFAULT_AVATAR_PNG = "default_avatar.png";

}
