/*
 * Collects constant groups, using annotation types as namespaces: LoginType codes 1 to 9,
 * LoginFrom string tags, and AccountType codes 0 to 3. SOURCE retention keeps the annotations
 * themselves out of compiled classes while the constants stay usable.
 */
package com.dallevex.nimo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


public class Constant {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
        /**
         * Numbering starts at 1; no LoginType constant uses 0.
         */
        int LOGIN_TYPE_1 = 1;
        int LOGIN_TYPE_2 = 2;
        int LOGIN_TYPE_3 = 3;
        int LOGIN_TYPE_4 = 4;
        int LOGIN_TYPE_5 = 5;
        int LOGIN_TYPE_6 = 6;
        int LOGIN_TYPE_7 = 7;
        int LOGIN_TYPE_8 = 8;
        int LOGIN_TYPE_9 = 9;
    }



    /**
     * Values do not always mirror the constant names: HOME_REWARDS is "homerewards" and
     * ME_MY_WALLET is "me_mywallet". Compare against the constants rather than rebuilding a value
     * from a name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginFrom {
        String LOGIN_FINISH = "login_finish";
        String LIVE_REPORT = "live_report";
        String DEMAND_REPORT = "demand_report";
        String LIVE_VOTE = "live_vote";
        String LIVE_LOTTERY_SHARE = "live_lottery_share";
        String COIN_TAB = "coin_tab";
        String DAILY_LOTTERY = "daily_lottery";
        String HOME_ANCHOR_LIVE = "home_anchor_live";
        String DEMAND_PLAYER = "demand_player";

        String ANCHOR_BROADCAST_RECORD = "anchor_broadcast_record";
        String JOIN_WHATSAPP_GROUP = "join_whatsapp_group";
        String ME_ANCHOR_CENTER = "me_anchor_center";
        String ME_MESSAGE = "me_message";
        String ME_MY_FAMILY = "me_my_family";
        String ME_MY_BACKPACK = "me_my_backpack";
        String ME_VIDEO = "me_video";

        String OTHER = "other";
        String SET_BIRTHDAY = "set_birthday";
        String YEAR_DOOR = "year_door";
        String PICK_ME = "pick_me";
        String GOLDEN_BEAN = "golden_bean";
        String PERSONAL_SCHEDULE = "personal_schedule";
        String FAMILY_CLUMP_ENTER = "family_clump_enter";
        String HOME_REWARDS = "homerewards";
        String HOME_ACTIVITY = "homeactivity";
        String ENTER_INVITE_CODE = "enter_invite_code";
        String FOLLOW_TAB = "follow_tab";
        String SHOW_FOLLOW_ANCHOR = "show_follow_anchor";
        String CHEST_LAYOUT = "chest_layout";
        String AUDIO_LINK = "audio_link";
        String MESSAGE_URL = "message_url";
        String LIVE_GIFT = "live_gift";
        String SEARCH_SCHEDULE = "search_schedule";
        String LIVE_MESSAGE = "live_message";
        String LIVE_TALK = "live_talk";
        String CHAT_MODE_DESC = "chat_mode_desc";
        /**
         * Spelling out public static final here changes nothing, since fields of an annotation
         * type carry those modifiers implicitly, as the fields above do.
         */
        public static final String FAN_RANK = "fan_rank";
        public static final String LIVE_CHARGE = "live_charge";
        public static final String WATCH_HISTORY = "watch_history";
        public static final String ROOM_SETTING = "room_setting";
        public static final String STAR_WALL_DETAIL = "star_wall_detail";
        public static final String AUDIO_PAGE = "audio_page";
        public static final String FOLLOW_DISCOVERY = "follow_discovery";
        public static final String MINE_VIP_SERVICE = "mine_vip_service";
        public static final String FOLLOW_ANCHOR = "follow_anchor";
        public static final String AUDIENCE_ROYAL = "audience_royal";
        public static final String PAY_ROYAL = "pay_royal";
        public static final String CARD_ROYAL = "card_royal";
        public static final String GIFT_ROYAL = "gift_royal";
        public static final String ME_ROYAL = "me_royal";
        public static final String ME_INFO = "me_info";
        public static final String ME_MY_WALLET = "me_mywallet";
        public static final String ME_TAB = "me_tab";
        public static final String ESPORT = "esport";
        public static final String COLUMNS = "columns";
        public static final String ME_INCOME = "me_income";
        public static final String ME_MY_FANS = "me_myfans";
        public static final String ME_QA = "me_qa";
        public static final String ME_FEEDBACK = "me_feekback";
        public static final String ME_HELP = "me_help";
        public static final String PERSONAL_POST_LIKE = "personal_post_like";

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {
        /**
         * AccountType is the only group here that starts at 0.
         */
        int ACCOUNT_TYPE_0 = 0;
        int ACCOUNT_TYPE_1 = 1;
        int ACCOUNT_TYPE_2 = 2;
        int ACCOUNT_TYPE_3 = 3;

    }
}
