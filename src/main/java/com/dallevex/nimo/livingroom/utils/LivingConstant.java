/*
 * Holds two kinds of members, all static: string constants and a set of mutable fields. The string
 * constants are compile-time constants, so callers get their values inlined when they are
 * compiled; changing one needs every reader rebuilt. The mutable fields have no volatile marker
 * and no locking, so a write on one thread is not guaranteed to be seen by another. This class
 * never resets them. They keep their values for the life of the process: 0, false or null by
 * default, with firstBoxCanOpen starting at true.
 */
package com.dallevex.nimo.livingroom.utils;

/**
 * The living room's constants (tracking event and parameter names, the share url, the default
 * line) and the room-wide state that its screens share while the room is open (daily reward
 * countdowns, first-box flags, the fans lottery being joined).
 */
public class LivingConstant {

    public static final String ANCHOR_UNION_SHOW = "anchor_union_show";
    public static final String ANNOUNCEMENT_EMPTY_SHOW = "announcement_empty_show";
    /**
     * The CATON_* names and the LAG_REPORT_* names further down have different string values, so
     * they are reported as separate events.
     */
    public static final String CATON_DIALOG_CONFIRM = "caton_dialog_confirm";
    public static final String CATON_REPORT = "caton_report";
    public static final String CLAN_DETAIL_SHOW = "clan_detail_show";
    public static final String DAILY_REWARD_LOGIN_EVENT = "daily_reward_login_event";
    /**
     * Has the same value, "anchor_id", as KEY_ANCHOR_ID and PARAM_ANCHOR_ID, so any of the three
     * reads the same map entry; changing only one of them would split them.
     */
    public static final String DAILY_REWARD_PARAM_KEY = "anchor_id";
    /** The line asked for when none was chosen: the player picks the recommended one. */
    public static final int DEFAULT_MULTI_CODE = 0;
    public static final String EFFECT_VIDEO_DECODE_EXCEPTION = "effect_video_decode_exception";
    public static final String EMOTICON_RANK_CLICK = "emoticon_rank_click";
    public static final String EVENT_BOX_SHOW = "event_box_show";
    public static final String EVENT_CATON_REPORT = "event_caton_report";
    public static final String EVENT_CATON_REPORT_CANCEL = "event_caton_report_cancel";
    public static final String EVENT_DAILY_REWARD_BOX_CLICK = "event_daily_reward_box_click";
    public static final String EVENT_DAILY_REWARD_GIFT_CLICK = "event_daily_reward_gift_click";
    public static final String EVENT_EMOTICON_CLICK = "event_emoticon_click";
    public static final String EVENT_FAN_GIFT_GUIDE_CLICK = "event_fan_gift_guide_click";
    public static final String EVENT_FAN_GIFT_GUIDE_SHOW = "event_fan_gift_guide_show";
    public static final String EVENT_FOLLOW_GUIDE_SHOW = "event_follow_guide_show";
    public static final String EVENT_FOLLOW_RESULT = "event_follow_result";
    public static final String EVENT_REWARD_REMINDER_SHOW = "event_reward_reminder_show";
    public static final String EVENT_SPEAK_GUIDE_SHOW = "event_speak_guide_show";
    public static final String EVENT_TREASURE_REMIND_SHOW = "event_treasure_remind_show";
    public static final String EXPRESSION_CLICK = "expression_click";
    /**
     * Each *_FULL_SCREEN constant has a value distinct from its counterpart, so the same click is
     * counted apart in full screen and in the normal layout.
     */
    public static final String EXPRESSION_CLICK_FULL_SCREEN = "expression_click_full_screen";
    public static final String EXPRESSION_LOCK_CLICK = "expression_lock_click";
    public static final String EXPRESSION_LOCK_CLICK_FULL_SCREEN = "expression_lock_click_full_screen";
    public static final String EXPRESSION_SUBSCRIBE_CLICK = "expression_subscribe_click";
    public static final String EXPRESSION_SUBSCRIBE_CLICK_FULL_SCREEN = "expression_subscribe_click_full_screen";
    public static final String FOLLOW_GUIDE_SHOW = "follow_guide_show";
    /** Height of the gift panel in dp. */
    public static final float GIFT_PANEL_HEIGHT = 290.0f;
    public static final String KEY_ANCHOR_ID = "anchor_id";
    public static final String KEY_CHEST_COUNT = "chest_count";
    public static final String KEY_LIVINGROOM_REPORT_ALERT_CANCEL_CLICK = "key_livingroom_report_alert_cancel_click";
    public static final String KEY_LIVINGROOM_USERREPORT = "key_livingroom_userreport";
    /**
     * KEY_STREAMER_ID and KEY_STREAMER_UID differ in value, so a map filled with one is not read
     * by the other.
     */
    public static final String KEY_STREAMER_ID = "streamer_id";
    public static final String KEY_STREAMER_UID = "streamer_uid";
    public static final String LAG_REPORT_CANCEL = "lag_report_cancel";
    public static final String LAG_REPORT_CONFIRM = "lag_report_confirm";
    public static final String LIVE_SHARE_GUIDE_SHOW = "live_share_guide_show";
    public static final String LIVE_SHARE_REMIND_SHOW = "live_share_remind_show";
    public static final String LIVE_SUBSCRIBE_CLICK = "live_subscribe_click";
    public static final String PARAM_ANCHOR_ID = "anchor_id";
    public static final String REWARD_POP_SHOW = "reward_pop_show";
    /** The room's share page; the room id follows. */
    public static final String ROOM_SHARE_URL = "https://m.streamsite.example/live/";
    public static final String SHARE_REMIND_CLICKED = "share_remind_clicked";
    public static final String SHARE_REMIND_SHOWN = "share_remind_shown";
    public static final String SHOW_FOLLOW_GUIDE_CLICK = "show_follow_guide_click";
    public static final String SHOW_SHARE_EVENT = "show_share_event";
    public static final String SHOW_SHARE_FULLSCREEN_EVENT = "show_share_fullscreen_event";
    public static final String SHOW_SPEAK_GUIDE_CLICK = "show_speak_guide_click";
    public static final String SUBSCRIBE_GUIDE_CLICK = "subscribe_guide_click";
    public static final String SUBSCRIBE_TIP_CLICK = "subscribe_tip_click";
    public static final String SUBSCRIBE_TIP_SHOW = "subscribe_tip_show";
    public static final String SYS_TASK_MSG_SHOW = "sys_task_msg_show";
    public static final String TRACK_ACTIVITY_CLICK = "track_activity_click";
    public static final String TRACK_ACTIVITY_SHOW = "track_activity_show";
    public static final String TRACK_KEY_AVAILABLE = "available";
    public static final String TRACK_KEY_FROM = "from";
    public static final String TRACK_KEY_ROOM_ID = "room_id";
    public static final String TRACK_TREASURE_CHEST_SHOW = "track_treasure_chest_show";
    public static final String USER_CARD_CHAT_CLICK = "user_card_chat_click";
    public static final String USER_CARD_FOLLOW_CLICK = "user_card_follow_click";
    public static final String USER_CARD_FOLLOW_RESULT = "user_card_follow_result";
    public static final String USER_CARD_OPEN = "user_card_open";
    public static final String USER_CARD_PROFILE_CLICK = "user_card_profile_click";
    public static final String USER_CARD_SHOW = "user_card_show";

    /**
     * Defaults to 0 until something sets it.
     */
    public static long autoReceivedFirstBoxTime;
    public static boolean dailyRewardFinished;
    /**
     * This field, dailyRewardRemainMs, rewardCountdownMillis and sLastCountDownLeftTime are
     * independent fields: nothing here keeps them in step, so updating one leaves the others
     * unchanged.
     */
    public static long dailyRewardLeftTime;
    public static boolean dailyRewardReady;
    public static long dailyRewardRemainMs;
    /**
     * fansLotteryId and joinFansRoomId both start at 0, which reads the same as "never set".
     */
    public static long fansLotteryId;
    /**
     * The only field given a starting value, so the first box counts as openable until some code
     * sets this to false.
     */
    public static boolean firstBoxCanOpen = true;
    /**
     * Both coordinates start at 0, which cannot be told apart from a real position at the corner
     * until they are written.
     */
    public static int giftIconX;
    public static int giftIconY;
    public static boolean isDailyRewardShowing;
    public static long joinFansRoomId;
    public static long lastLoginTime;
    public static boolean needAutoReceiveFirstBox;
    public static boolean rewardAvailable;
    public static long rewardCountdownMillis;
    public static boolean roomGuideShown;
    public static boolean roomTipShown;
    public static long sLastCountDownLeftTime;

    /**
     * This is the only constructor, and it is private, so no code outside the class can create an
     * instance or extend it.
     */
    private LivingConstant() {
    }
}
