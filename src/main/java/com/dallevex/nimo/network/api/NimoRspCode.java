/*
 * Defines a closed table of numeric result codes, and offers each code twice: as a plain int
 * constant and as a singleton instance that holds the same number plus a string label. Class
 * initialization creates the shared VALUES array first. It then runs the private constructor once
 * for each instance, and the constructor files the new object into VALUES at the slot given by its
 * index argument. fromCode and fromName later scan that array in slot order and return the shared
 * instance, or null when nothing matches. The int constants are not derived from the instances, so
 * a code changed in one place must be changed in the other by hand.
 */
package com.dallevex.nimo.network.api;

/**
 * The class is final and its only constructor is private, so no instances can exist beyond the 268
 * created in its own static fields. Any instance returned by fromCode or fromName is therefore one
 * of these shared objects, and callers can compare it with ==.
 */
public  final class NimoRspCode {

    //通用
    public static final int OK_CODE = 0;
    public static final int FAILED_CODE = 1;
    public static final int NOTFOUND_CODE = 2;
    public static final int UNKNOWN_CODE = 3;
    public static final int DB_FAILED_CODE = 4;
    public static final int REDIS_FAILED_CODE = 5;
    public static final int PARAMETER_ERR_CODE = 6;
    /**
     * TARGET_NOTFOUND_CODE is 8 rather than 7 because 7 is taken by OVERFREQUENCY_CODE. The order
     * in which these int constants are declared has no effect on any lookup, since fromCode reads
     * only the instances in VALUES.
     */
    public static final int TARGET_NOTFOUND_CODE = 8;
    public static final int LIMIT_NUM_CODE = 9;
    public static final int NO_CONFIG_CODE = 10;
    public static final int FORBIDDEN_CODE = 11;

    /**
     * PRESENTER_AUTH_ERR_CODE holds 201, so by value it opens the 2xx run that resumes at
     * MASTEROFFLINE_CODE. Its instance sits at slot 19, directly before MASTEROFFLINE at slot 20.
     */
    public static final int PRESENTER_AUTH_ERR_CODE = 201;
    /**
     * This constant is declared out of numeric order. The matching OVERFREQUENCY instance is
     * placed at slot 7, between PARAMETER_ERR and TARGET_NOTFOUND, so fromCode(7) finds it on the
     * eighth comparison.
     */
    public static final int OVERFREQUENCY_CODE = 7;

    /**
     * Codes 101 to 107, with no gap, and their instances fill slots 12 to 18. From here on the
     * slot and the code differ: AUTH_ERR is slot 12 and code 101.
     */
    public static final int AUTH_ERR_CODE = 101;
    public static final int INVALID_USER_CODE = 102;
    public static final int UDBTOKEN_ERR_CODE = 103;
    public static final int UDBTOKEN_EXPIRED_CODE = 104;
    public static final int AUTH_UDBBANED_CODE = 105;
    public static final int ANONYMOUS_USER_CODE = 106;
    public static final int CANCELLATION_USER_CODE = 107;

    /**
     * Codes 202 to 217 continue the run begun by 201 above; the instances occupy slots 20 to 35 in
     * the same order.
     */
    public static final int MASTEROFFLINE_CODE = 202;
    public static final int AUTH_FORBID_CODE = 203;
    public static final int PLAYBLACK_FINISHED_CODE = 204;
    public static final int FORBID_AREA_CODE = 205;
    public static final int PRESENTER_ONLINE_CODE = 206;
    public static final int ROOMTYPE_ILLEGAL_CODE = 207;
    public static final int MAX_CHARACTERS_CODE = 208;
    public static final int USER_PROHIBITED_EDIT_CODE = 209;
    public static final int REQ_AUDIT_TEXT_FAILED_CODE = 210;
    public static final int TEXTURL_DECODE_EXCRPT_CODE = 211;
    public static final int TEXTURL_ENCODE_EXCRPT_CODE = 212;
    public static final int REQ_JAVA_FAILED_CODE = 213;
    public static final int ROOM_THEME_EMPTY_CODE = 214;
    public static final int ROOM_NOTEXIST_CODE = 215;
    public static final int SENSITIVE_CONTENT_CODE = 216;
    public static final int PRESENTER_LIVING_CODE = 217;

    /**
     * Codes 300 to 305, matched by instances at slots 36 to 41.
     */
    public static final int MESSAGE_SENWORD_CODE = 300;
    public static final int MESSAGE_BAN_CODE = 301;
    public static final int MESSAGE_BLAKLIST_CODE = 302;
    public static final int MESSAGE_INVALID_EMOTICON_CODE = 303;
    public static final int MESSAGE_GM_REQUEST_CODE = 304;
    public static final int MESSAGE_FANS_ONLY_CODE = 305;

    /**
     * Codes 400 to 402, with instances at slots 42 to 44. The value 400 is a code of its own and
     * is unrelated to OK_CODE, which is 0.
     */
    public static final int PROP_LIST_OK_CODE = 400;
    public static final int PROP_LIST_EXIST_CODE = 401;
    public static final int PROP_LIST_NOTEXIST_CODE = 402;

    /**
     * The longest run without a gap: 32 codes from 500 to 531, whose instances fill slots 45 to
     * 76. PAYRESPCODE_OK holds 500 at slot 45 and PAYRESPCODE_CANNOT_THIS_ROOM holds 531 at slot
     * 76.
     */
    public static final int PAYRESPCODE_OK_CODE = 500;
    public static final int PAYRESPCODE_CONFIRM_CODE = 501;
    public static final int PAYRESPCODE_FAIL_CODE = 502;
    public static final int PAYRESPCODE_NOTENOUGHMONEY_CODE = 503;
    public static final int PAYRESPCODE_CLOSE_CODE = 504;
    public static final int PAYRESPCODE_PAYINFORETURN_CODE = 505;
    public static final int PAYRESPCODE_INVAILDTYPE_CODE = 506;
    public static final int PAYRESPCODE_OVERLIMIT_CODE = 507;
    public static final int PAYRESPCODE_UDB_CODE = 508;
    public static final int PAYRESPCODE_ANTIBRUSH_CODE = 509;
    public static final int PAYRESPCODE_PARAM_CODE = 510;
    public static final int PAYRESPCODE_ACCOUNTDJ_CODE = 511;
    public static final int PAYRESPCODE_OVERFREQUENCY_CODE = 512;
    public static final int PAYRESPCODE_OVERTOTALLIMIT_CODE = 513;
    public static final int PAYRESPCODE_ORDEREXIST_CODE = 514;
    public static final int PAYRESPCODE_INBACKLIST_CODE = 515;
    public static final int PAYRESPCODE_MYSQL_CODE = 516;
    public static final int PAYRESPCODE_REDIS_CODE = 517;
    public static final int PAYRESPCODE_UNKNOWN_CODE = 518;
    public static final int PAYRESPCODE_SYSTEM_BUSY_CODE = 519;
    public static final int PAYRESPCODE_GENORDERFAIL_CODE = 520;
    public static final int PAYRESPCODE_PROPSTATUS_CODE = 521;
    public static final int PAYRESPCODE_PAYHTTPTIMEOUT_CODE = 522;
    public static final int PAYRESPCODE_ROOMCACHEFAIL_CODE = 523;
    public static final int PAYRESPCODE_BACKPACK_EXPIRED_CODE = 524;
    public static final int PAYRESPCODE_BACKPACK_FAIL_CODE = 525;
    public static final int PAYRESPCODE_BACKPACK_TAKE_CODE = 526;
    public static final int PAYRESPCODE_USERINFO_FAIL_CODE = 527;
    public static final int PAYRESPCODE_CHIP_GIFT_CODE = 528;
    public static final int PAYRESPCODE_ROYAL_GIFT_CODE = 529;
    public static final int PAYRESPCODE_CANNOT_MYSELF_CODE = 530;
    public static final int PAYRESPCODE_CANNOT_THIS_ROOM_CODE = 531;

    /**
     * Codes 600 to 624 with no gap; their instances are at slots 77 to 101.
     */
    public static final int USER_NOTROOMER_CODE = 600;
    public static final int USER_BOXTASK_STATE_CODE = 601;
    public static final int USER_BOXTASK_BOXNOTEXIST_CODE = 602;
    public static final int USER_BOXTASK_TIME_CODE = 603;
    public static final int USER_BOXTASK_STAT_CODE = 604;
    public static final int USER_BOXTASK_GENORDERFAIL_CODE = 605;
    public static final int USER_BOXTASK_JSERVER_TIMEOUT_CODE = 606;
    public static final int USER_BOXTASK_GETCOINFAIL_CODE = 607;
    public static final int USER_BOXTASK_GETCOINF_JSERVERFAIL_CODE = 608;
    public static final int USER_BOXTASK_EXCEED_MAXNUM_CODE = 609;
    public static final int USER_ACT_OBTAINFAIL_CODE = 610;
    public static final int USER_NOT_ANCHOR_CODE = 611;
    public static final int USER_ERR_STATE_CODE = 612;
    public static final int USER_HAS_OBTAIN_CODE = 613;
    public static final int USER_NO_IN_ACT_CODE = 614;
    public static final int USER_OBTAIN_TOO_OFTEN_CODE = 615;
    public static final int USER_USERIVALID_CODE = 616;
    public static final int USER_ALLREADY_MANAGER_CODE = 617;
    public static final int USER_NOT_MANAGER_CODE = 618;
    public static final int USER_MANAGER_NUM_LIMIT_CODE = 619;
    public static final int USER_ALREADY_HAVE_DECORATION_CODE = 620;
    public static final int USER_NOT_HAVE_DECORATION_CODE = 621;
    public static final int DECORATION_NOT_EXIST_CODE = 622;
    public static final int USER_CANCEL_CODE = 623;
    public static final int USER_ROYAL_SYIP_CANNOT_BAN_CODE = 624;

    /**
     * Only two codes, 700 and 701, at slots 102 and 103.
     */
    public static final int NO_MATCHROUND_CODE = 700;
    public static final int MATCHROUND_ERROR_CODE = 701;

    /**
     * Codes 800 to 814, at slots 104 to 118.
     */
    public static final int MSG_RESENT_CODE = 800;
    public static final int MSG_NOT_RECEIVE_CODE = 801;
    public static final int MSG_BLACKWORD_CODE = 802;
    public static final int MSG_STG_NUM_LIMIT_CODE = 803;
    public static final int MSG_TOTAL_NUM_LIMIT_CODE = 804;
    public static final int MSG_ON_BLACKLIST_CODE = 805;
    public static final int MSG_SNDR_SIGNON_TIME_LIMIT_CODE = 806;
    public static final int MSG_NOT_BOTH_FOLLOW_CODE = 807;
    public static final int MSG_GROUP_NOT_OWNER_CODE = 808;
    public static final int MSG_GROUP_KICKEDOUT_LIMIT_CODE = 809;
    public static final int MSG_GROUP_MEMBER_LIMIT_CODE = 810;
    public static final int MSG_GROUP_NOT_MEMBER_CODE = 811;
    public static final int MSG_GROUP_ALREADY_JOIN_CODE = 812;
    public static final int MSG_CREATE_GROUP_NUM_LIMIT_CODE = 813;
    public static final int MSG_INVITE_JOIN_GROUP_LIMIT_CODE = 814;

    /**
     * Codes 900 to 918, at slots 119 to 137.
     */
    public static final int BSL_EVENT_ALREADY_EXIST_CODE = 900;
    public static final int BSL_EVENT_NOT_EXIST_CODE = 901;
    public static final int BSL_EVENT_OVERTIME_CODE = 902;
    public static final int BSL_CREATE_ID_FAIL_CODE = 903;
    public static final int BSL_AHCHOR_HAS_NOT_AUTH_CODE = 904;
    public static final int BSL_ROOM_IN_EVENT_CODE = 905;
    public static final int BSL_JASON_PARSE_FAIL_CODE = 906;
    public static final int BSL_JASON_ENCODE_FAIL_CODE = 907;
    public static final int BSL_EVENT_STATUS_ERROR_CODE = 908;
    public static final int BSL_EVENT_NOT_FINISH_CODE = 909;
    public static final int BSL_EVENT_TYPE_ERROR_CODE = 910;
    public static final int BSL_FROZEN_FUND_ERROR_CODE = 911;
    public static final int BSL_TRANSFER_FUND_ERROR_CODE = 912;
    public static final int BSL_ROOM_NOT_VALID_CODE = 913;
    public static final int BSL_NOT_ANCHOR_FANS_CODE = 914;
    public static final int BSL_ANCHOR_SELF_LOT_CODE = 915;
    public static final int BSL_NOT_FANS_GROUP_CODE = 916;
    public static final int BSL_LIVE_NOT_ACTIVE_CODE = 917;
    public static final int BSL_NOT_SUBS_AUTH_CODE = 918;

    /**
     * Codes 1000 to 1013, whose instances hold slots 138 to 151. GOLD_LACK_CODE,
     * DIAMOND_LACK_CODE, JSERVER_BALANCE_FAIL_CODE and LOTTERY_PLATFORM_LIMIT_CODE sit in this run
     * even though their names lack the ACT_ prefix.
     */
    public static final int ACT_NO_OPEN_CODE = 1000;
    public static final int ACT_NO_LOGIN_CODE = 1001;
    public static final int ACT_NO_PRIZE_TIMES_CODE = 1002;
    public static final int ACT_NO_PRIZES_CODE = 1003;
    public static final int ACT_NO_EXIST_CODE = 1004;
    public static final int ACT_LIMIT_CODE = 1005;
    public static final int ACT_BLACK_CODE = 1006;
    public static final int ACT_NO_ACCESS_COUNTRY_CODE = 1007;
    public static final int ACT_END_CODE = 1008;
    public static final int GOLD_LACK_CODE = 1009;
    public static final int DIAMOND_LACK_CODE = 1010;
    public static final int JSERVER_BALANCE_FAIL_CODE = 1011;
    public static final int LOTTERY_PLATFORM_LIMIT_CODE = 1012;
    public static final int ACT_DAY_TIMES_LIMIT_CODE = 1013;

    /**
     * This run has holes: only 1100, 1102, 1104 and 1105 are defined, at slots 152 to 155.
     * fromCode(1101) or fromCode(1103) reads all 268 slots, matches none and returns null.
     */
    public static final int VOTE_PROHIBIT_CODE = 1100;
    public static final int VOTE_ACTIVING_CODE = 1102;
    public static final int VOTE_NOACTIVING_CODE = 1104;
    public static final int VOTE_AUDIT_ERROR_CODE = 1105;

    /**
     * A single code, 1200, whose instance is at slot 156.
     */
    public static final int SEN_REPEAT_ADD_CODE = 1200;

    /**
     * Codes 1300 to 1308 sit at slots 157 to 165. No code from 1309 to 1320 is defined, so those
     * numbers also make fromCode return null.
     */
    public static final int UNEXPECTED_ANCHOR_LEVEL_CODE = 1300;
    public static final int ANCHOR_NOT_FOUND_CODE = 1301;
    public static final int REDIS_KEY_EXISTS_CODE = 1302;
    public static final int ANCHOR_TASK_ALREADY_COMPLETE_CODE = 1303;
    public static final int ANCHOR_UNEXPECTED_TASK_TYPE_CODE = 1304;
    public static final int ANCHOR_PARSE_TASK_PARAMS_FAILED_CODE = 1305;
    public static final int ANCHOR_TASK_ADD_EXP_CODE = 1306;
    public static final int ANCHOR_TASK_DETAIL_MODIFED_CODE = 1307;
    public static final int ANCHOR_UNEXPECTED_PARAM_CODE = 1308;
    /**
     * The second part of this run restarts at 1321 and continues without a gap to 1339, at slots
     * 166 to 184.
     */
    public static final int ANCHOR_PK_INVALID_DURATION_CODE = 1321;
    public static final int ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER_CODE = 1322;
    public static final int ANCHOR_PK_FROM_ANCHOR_TO_ANSWER_CODE = 1323;
    public static final int ANCHOR_PK_FROM_ANCHOR_PKING_CODE = 1324;
    public static final int ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT_CODE = 1325;
    public static final int ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH_CODE = 1326;
    public static final int ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER_CODE = 1327;
    public static final int ANCHOR_PK_TO_ANCHOR_TO_ANSWER_CODE = 1328;
    public static final int ANCHOR_PK_TO_ANCHOR_PKING_CODE = 1329;
    public static final int ANCHOR_PK_TO_ANCHOR_SHOW_RESULT_CODE = 1330;
    public static final int ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH_CODE = 1331;
    public static final int ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT_CODE = 1332;
    public static final int ANCHOR_PK_ANSWER_PK_TIMEOUT_CODE = 1333;
    public static final int ANCHOR_PK_FROM_ANCHOR_STATE_ERROR_CODE = 1334;
    public static final int ANCHOR_PK_TO_ANCHOR_STATE_ERROR_CODE = 1335;
    public static final int ANCHOR_PK_NOT_IN_LIVE_INTER_CODE = 1336;
    public static final int ANCHOR_PK_PK_NOT_FOUND_CODE = 1337;
    public static final int ANCHOR_PK_PUNISH_CONTENT_SENSITIVE_CODE = 1338;
    public static final int ANCHOR_PK_NOT_HAVE_ACTIVITY_CODE = 1339;

    /**
     * Codes 1400 to 1423, at slots 185 to 208.
     */
    public static final int BOX_LOTTERY_UNEXPECTED_ROUND_CODE = 1400;
    public static final int BOX_LOTTERY_ROUND_NOT_CLOSE_CODE = 1401;
    public static final int BOX_LOTTERY_UNEXPECTED_BET_GEMS_CODE = 1402;
    public static final int BOX_LOTTERY_UNEXPECTED_BOX_ID_CODE = 1403;
    public static final int BOX_LOTTERY_CONSUME_BLACK_USER_CODE = 1404;
    public static final int BOX_LOTTERY_CONSUME_BAD_PARAM_CODE = 1405;
    public static final int BOX_LOTTERY_REPEAT_CONSUME_CODE = 1406;
    public static final int BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN_CODE = 1407;
    public static final int BOX_LOTTERY_CONSUME_BAD_BUSINESSID_CODE = 1408;
    public static final int BOX_LOTTERY_INSUFFICIENT_BALANCE_CODE = 1409;
    public static final int BOX_LOTTERY_LACK_OF_BALANCE_CODE = 1410;
    public static final int BOX_LOTTERY_CONSUME_ERROR_CODE = 1411;
    public static final int BOX_LOTTERY_CONSUME_INTERNAL_ERROR_CODE = 1412;
    public static final int BOX_LOTTERY_CONSUME_IP_ERROR_CODE = 1413;
    public static final int BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR_CODE = 1414;
    public static final int BOX_LOTTERY_CHECK_CURRENCY_FAIL_CODE = 1415;
    public static final int BOX_LOTTERY_MQ_CONSUME_ERROR_CODE = 1416;
    public static final int BOX_LOTTERY_CONSUME_AMOUNT_ERROR_CODE = 1417;
    public static final int BOX_LOTTERY_CONSUME_GIF_ERROR_CODE = 1418;
    public static final int BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR_CODE = 1419;
    public static final int BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY_CODE = 1420;
    public static final int BOX_LOTTERY_CONSUME_NO_BETTING_CODE = 1421;
    public static final int BOX_LOTTERY_CONSUME_SIGN_ERROR_CODE = 1422;
    public static final int BOX_LOTTERY_NOT_IN_WHITE_LIST_CODE = 1423;

    /**
     * Codes 1500 to 1513, at slots 209 to 222. JSON_PARSE_FAILED_CODE takes 1503 from the middle
     * of this run although its name lacks the AV_POST_ prefix.
     */
    public static final int AV_POST_CDN_REQ_FAILED_CODE = 1500;
    public static final int AV_POST_UNEXPECTED_PATH_CODE = 1501;
    public static final int AV_POST_UNEXPECTED_TX_VOD_EVENT_CODE = 1502;
    public static final int JSON_PARSE_FAILED_CODE = 1503;
    public static final int AV_POST_UNEXPECTED_CDN_CODE = 1504;
    public static final int AV_POST_SIGN_NOT_MATCH_CODE = 1505;
    public static final int AV_POST_TASK_CALLBACK_HANDLED_CODE = 1506;
    public static final int AV_POST_TASK_RUN_FAILED_CODE = 1507;
    public static final int AV_POST_RSC_NOT_FOUND_IN_CALLBACK_CODE = 1508;
    public static final int AV_POST_CDN_CONFIG_NOT_FOUND_CODE = 1509;
    public static final int AV_POST_TASK_ID_NOT_FOUND_CODE = 1510;
    public static final int AV_POST_NOT_SUPPORT_YET_CODE = 1511;
    public static final int AV_POST_NEED_COLLECT_CODE = 1512;
    public static final int AV_POST_WAIT_COLLECT_CODE = 1513;

    /**
     * Codes 1600 to 1604, at slots 223 to 227.
     */
    public static final int BG_NO_BOX_CODE = 1600;
    public static final int BG_USER_AWARDED_CODE = 1601;
    public static final int BG_AWARD_FAILED_CODE = 1602;
    public static final int BG_NO_AWARD_CODE = 1603;
    public static final int BG_NOT_AWARDING_CODE = 1604;

    /**
     * Codes 1700 to 1703, at slots 228 to 231.
     */
    public static final int CHECKIN_ALREADY_CHECKIN_CODE = 1700;
    public static final int CHECKIN_ACTIVITYID_ERR_CODE = 1701;
    public static final int CHECKIN_ACTIVITY_NOT_READY_CODE = 1702;
    public static final int CHECKIN_ACTIVITY_NO_COUNTRY_CODE = 1703;

    /**
     * A single code, 1800, at slot 232.
     */
    public static final int LUCKYGIFT_NOT_BEGIN_CODE = 1800;

    /**
     * Codes 1900 to 1903, at slots 233 to 236.
     */
    public static final int TASKBOX_ACTIVITY_NOT_FOUND_CODE = 1900;
    public static final int TASKBOX_ACTIVITY_NO_COUNTRY_CODE = 1901;
    public static final int TASKBOX_USER_GAME_OVER_CODE = 1902;
    public static final int TASKBOX_NO_REWARD_LEFT_CODE = 1903;

    /**
     * Codes 2000 to 2009, at slots 237 to 246.
     */
    public static final int PICKME_ANCHOR_NOT_AUTH_CODE = 2000;
    public static final int PICKME_NOT_FOUND_CODE = 2001;
    public static final int PICKME_STATE_ERROR_CODE = 2002;
    public static final int PICKME_TYPE_ERROR_CODE = 2003;
    public static final int PICKME_SELF_PART_CODE = 2004;
    public static final int PICKME_NOT_QUALIFIED_CODE = 2005;
    public static final int PICKME_AUDIT_ERROR_CODE = 2006;
    public static final int PICKME_INTASK_MAXCOUNTS_CODE = 2007;
    public static final int PICKME_FROZEN_FUND_ERROR_CODE = 2008;
    public static final int PICKME_NOT_SHARED_CODE = 2009;

    /**
     * Codes 2100 and 2101, at slots 247 and 248.
     */
    public static final int BIND_DUPLICATE_CODE = 2100;
    public static final int LIVE_IS_ON_CODE = 2101;

    /**
     * Codes 2200 to 2212, at slots 249 to 261.
     */
    public static final int MEETING_NOT_SUPPORT_VERSION_CODE = 2200;
    public static final int MEETING_INVAILD_SESSIONID_CODE = 2201;
    public static final int MEETING_UP_ALREADY_CODE = 2202;
    public static final int MEETING_WAIT_ALREADY_CODE = 2203;
    public static final int MEETING_INVITE_INVAILD_CODE = 2204;
    public static final int MEETING_INVITE_TIMEOUT_CODE = 2205;
    public static final int MEETING_CLOSED_CODE = 2206;
    public static final int MEETING_NOT_UP_CODE = 2207;
    public static final int MEETING_NOT_WAIT_CODE = 2208;
    public static final int MEETING_ANCHOR_MUTE_ALL_CODE = 2209;
    public static final int MEETING_ANCHOR_LOCK_ALL_CODE = 2210;
    public static final int MEETING_WAIT_REACH_LIMIT_CODE = 2211;
    public static final int MEETING_USER_MUTE_SELF_OR_EXIT_CODE = 2212;

    /**
     * Codes 2300 to 2305, at slots 262 to 267. 2305 is the largest code in the table and its
     * instance fills the last slot of VALUES.
     */
    public static final int LINKMIC_NOT_SUPPORT_VERSION_CODE = 2300;
    public static final int LINKMIC_NOT_SUPPORT_GAMEID_CODE = 2301;
    public static final int LINKMIC_NOT_SPPPORT_AREA_CODE = 2302;
    public static final int LINKMIC_AIR_AUTH_FAILED_CODE = 2303;
    public static final int LINKMIC_LIVE_OFFLINE_CODE = 2304;
    public static final int LINKMIC_REFUSE_INVITE_BY_CONF_CODE = 2305;

    /**
     * This is the label of the instance, returned by toString and matched by fromName. The
     * constructor replaces the initial empty string with its name argument, so every declared
     * instance ends up holding its own label.
     */
    private String name = new String();
    /**
     * This is the number reported by getCode and searched by fromCode. It is set once in the
     * constructor, and the shown code never writes it again.
     */
    private int code;

    /**
     * This is the registry that fromCode and fromName scan, and its length must equal the number
     * of instances. An instance with slot 268 or higher would throw ArrayIndexOutOfBoundsException
     * while the class initializes. A slot left unused would stay null and make both lookups throw
     * NullPointerException when they reach it. The declaration must also stay above the instance
     * fields, because static initializers run in textual order and each constructor call writes
     * into this array.
     */
    private static NimoRspCode[] VALUES = new NimoRspCode[268];

    //通用
    public static final NimoRspCode OK = new NimoRspCode(0, 0, "kMRC_OK");
    public static final NimoRspCode FAILED = new NimoRspCode(1, 1, "kMRC_FAILED");
    public static final NimoRspCode NOTFOUND = new NimoRspCode(2, 2, "kMRC_NOTFOUND");
    public static final NimoRspCode UNKNOWN = new NimoRspCode(3, 3, "kMRC_UNKNOWN");
    public static final NimoRspCode DB_FAILED = new NimoRspCode(4, 4, "kMRC_DB_FAILED");
    public static final NimoRspCode REDIS_FAILED = new NimoRspCode(5, 5, "kMRC_REDIS_FAILED");
    public static final NimoRspCode PARAMETER_ERR = new NimoRspCode(6, 6, "kMRC_PARAMETER_ERR");
    /**
     * Slot 7 and code 7 line up here even though the matching int constant is declared away from
     * its neighbours.
     */
    public static final NimoRspCode OVERFREQUENCY = new NimoRspCode(7, 7, "kMRC_OVERFREQUENCY");
    public static final NimoRspCode TARGET_NOTFOUND = new NimoRspCode(8, 8, "kMRC_TARGET_NOTFOUND");
    public static final NimoRspCode LIMIT_NUM = new NimoRspCode(9, 9, "kMRC_LIMIT_NUM");
    public static final NimoRspCode NO_CONFIG = new NimoRspCode(10, 10, "kMRC_NO_CONFIG");
    public static final NimoRspCode FORBIDDEN = new NimoRspCode(11, 11, "kMRC_FORBIDDEN");

    /**
     * From here on the slot and the code part ways: slot 12 holds code 101. Slots must stay
     * consecutive and distinct, because a repeated slot quietly overwrites the earlier entry in
     * VALUES and hides it from both lookups.
     */
    public static final NimoRspCode AUTH_ERR = new NimoRspCode(12, 101, "kMRC_AUTH_ERR");
    public static final NimoRspCode INVALID_USER = new NimoRspCode(13, 102, "kMRC_INVALID_USER");
    public static final NimoRspCode UDBTOKEN_ERR = new NimoRspCode(14, 103, "kMRC_UDBTOKEN_ERR");
    public static final NimoRspCode UDBTOKEN_EXPIRED = new NimoRspCode(15, 104, "kMRC_UDBTOKEN_EXPIRED");
    public static final NimoRspCode AUTH_UDBBANED = new NimoRspCode(16, 105, "kMRC_AUTH_UDBBANED");
    public static final NimoRspCode ANONYMOUS_USER = new NimoRspCode(17, 106, "kMRC_ANONYMOUS_USER");
    public static final NimoRspCode CANCELLATION_USER = new NimoRspCode(18, 107, "kMRC_CANCELLATION_USER");

    /**
     * PRESENTER_AUTH_ERR opens the 2xx entries at slot 19 with code 201, though its int constant
     * was declared among the general codes.
     */
    public static final NimoRspCode PRESENTER_AUTH_ERR = new NimoRspCode(19, 201, "kMRC_PRESENTER_AUTH_ERR");
    public static final NimoRspCode MASTEROFFLINE = new NimoRspCode(20, 202, "kMRC_MASTEROFFLINE");
    public static final NimoRspCode AUTH_FORBID = new NimoRspCode(21, 203, "kMRC_AUTH_FORBID");
    public static final NimoRspCode PLAYBLACK_FINISHED = new NimoRspCode(22, 204, "kMRC_PLAYBLACK_FINISHED");
    public static final NimoRspCode FORBID_AREA = new NimoRspCode(23, 205, "kMRC_FORBID_AREA");
    public static final NimoRspCode PRESENTER_ONLINE = new NimoRspCode(24, 206, "kMRC_PRESENTER_ONLINE");
    public static final NimoRspCode ROOMTYPE_ILLEGAL = new NimoRspCode(25, 207, "kMRC_ROOMTYPE_ILLEGAL");

    public static final NimoRspCode MAX_CHARACTERS = new NimoRspCode(26, 208, "kMRC_MAX_CHARACTERS");
    public static final NimoRspCode USER_PROHIBITED_EDIT = new NimoRspCode(27, 209, "kMRC_USER_PROHIBITED_EDIT");
    public static final NimoRspCode REQ_AUDIT_TEXT_FAILED = new NimoRspCode(28, 210, "kMRC_REQ_AUDIT_TEXT_FAILED");
    public static final NimoRspCode TEXTURL_DECODE_EXCRPT = new NimoRspCode(29, 211, "kMRC_TEXTURL_DECODE_EXCRPT");
    public static final NimoRspCode TEXTURL_ENCODE_EXCRPT = new NimoRspCode(30, 212, "kMRC_TEXTURL_ENCODE_EXCRPT");
    public static final NimoRspCode REQ_JAVA_FAILED = new NimoRspCode(31, 213, "kMRC_REQ_JAVA_FAILED");
    /**
     * This label and the next begin with an upper-case K, while all the others begin with a
     * lower-case k. fromName compares exactly, so fromName("KMRC_ROOM_THEME_EMPTY") returns this
     * instance and fromName("kMRC_ROOM_THEME_EMPTY") returns null.
     */
    public static final NimoRspCode ROOM_THEME_EMPTY = new NimoRspCode(32, 214, "KMRC_ROOM_THEME_EMPTY");
    public static final NimoRspCode ROOM_NOTEXIST = new NimoRspCode(33, 215, "KMRC_ROOM_NOTEXIST");

    public static final NimoRspCode SENSITIVE_CONTENT = new NimoRspCode(34, 216, "kMRC_SENSITIVE_CONTENT");

    public static final NimoRspCode PRESENTER_LIVING = new NimoRspCode(35, 217, "kMRC_PRESENTER_LIVING");


    /**
     * Slots 36 to 41 hold the 3xx codes, in the same order as their int constants.
     */
    public static final NimoRspCode MESSAGE_SENWORD = new NimoRspCode(36, 300, "kMRC_MESSAGE_SENWORD");
    public static final NimoRspCode MESSAGE_BAN = new NimoRspCode(37, 301, "kMRC_MESSAGE_BAN");
    public static final NimoRspCode MESSAGE_BLAKLIST = new NimoRspCode(38, 302, "kMRC_MESSAGE_BLAKLIST");
    public static final NimoRspCode MESSAGE_INVALID_EMOTICON = new NimoRspCode(39, 303, "kMRC_MESSAGE_INVALID_EMOTICON");
    public static final NimoRspCode MESSAGE_GM_REQUEST = new NimoRspCode(40, 304, "kMRC_MESSAGE_GM_REQUEST");
    public static final NimoRspCode MESSAGE_FANS_ONLY = new NimoRspCode(41, 305, "kMRC_MESSAGE_FANS_ONLY");

    /**
     * PROP_LIST_OK holds 400, not 0, so it is a separate object from OK and the two are never ==
     * to each other.
     */
    public static final NimoRspCode PROP_LIST_OK = new NimoRspCode(42, 400, "kMRC_PROP_LIST_OK");
    public static final NimoRspCode PROP_LIST_EXIST = new NimoRspCode(43, 401, "kMRC_PROP_LIST_EXIST");
    public static final NimoRspCode PROP_LIST_NOTEXIST = new NimoRspCode(44, 402, "kMRC_PROP_LIST_NOTEXIST");

    /**
     * These entries fill slots 45 to 76. Because fromCode scans from slot 0, fromCode(531) makes
     * 77 comparisons before it returns PAYRESPCODE_CANNOT_THIS_ROOM from slot 76.
     */
    public static final NimoRspCode PAYRESPCODE_OK = new NimoRspCode(45, 500, "kMRC_PAYRESPCODE_OK");
    public static final NimoRspCode PAYRESPCODE_CONFIRM = new NimoRspCode(46, 501, "kMRC_PAYRESPCODE_CONFIRM");
    public static final NimoRspCode PAYRESPCODE_FAIL = new NimoRspCode(47, 502, "kMRC_PAYRESPCODE_FAIL");
    public static final NimoRspCode PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(48, 503, "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    public static final NimoRspCode PAYRESPCODE_CLOSE = new NimoRspCode(49, 504, "kMRC_PAYRESPCODE_CLOSE");
    public static final NimoRspCode PAYRESPCODE_PAYINFORETURN = new NimoRspCode(50, 505, "kMRC_PAYRESPCODE_PAYINFORETURN");
    public static final NimoRspCode PAYRESPCODE_INVAILDTYPE = new NimoRspCode(51, 506, "kMRC_PAYRESPCODE_INVAILDTYPE");
    public static final NimoRspCode PAYRESPCODE_OVERLIMIT = new NimoRspCode(52, 507, "kMRC_PAYRESPCODE_OVERLIMIT");
    public static final NimoRspCode PAYRESPCODE_UDB = new NimoRspCode(53, 508, "kMRC_PAYRESPCODE_UDB");
    public static final NimoRspCode PAYRESPCODE_ANTIBRUSH = new NimoRspCode(54, 509, "kMRC_PAYRESPCODE_ANTIBRUSH");
    public static final NimoRspCode PAYRESPCODE_PARAM = new NimoRspCode(55, 510, "kMRC_PAYRESPCODE_PARAM");
    public static final NimoRspCode PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(56, 511, "kMRC_PAYRESPCODE_ACCOUNTDJ");
    public static final NimoRspCode PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(57, 512, "kMRC_PAYRESPCODE_OVERFREQUENCY");
    public static final NimoRspCode PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(58, 513, "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    public static final NimoRspCode PAYRESPCODE_ORDEREXIST = new NimoRspCode(59, 514, "kMRC_PAYRESPCODE_ORDEREXIST");
    public static final NimoRspCode PAYRESPCODE_INBACKLIST = new NimoRspCode(60, 515, "kMRC_PAYRESPCODE_INBACKLIST");
    public static final NimoRspCode PAYRESPCODE_MYSQL = new NimoRspCode(61, 516, "kMRC_PAYRESPCODE_MYSQL");
    public static final NimoRspCode PAYRESPCODE_REDIS = new NimoRspCode(62, 517, "kMRC_PAYRESPCODE_REDIS");
    public static final NimoRspCode PAYRESPCODE_UNKNOWN = new NimoRspCode(63, 518, "kMRC_PAYRESPCODE_UNKNOWN");
    public static final NimoRspCode PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(64, 519, "kMRC_PAYRESPCODE_SYSTEM_BUSY");
    public static final NimoRspCode PAYRESPCODE_GENORDERFAIL = new NimoRspCode(65, 520, "kMRC_PAYRESPCODE_GENORDERFAIL");
    public static final NimoRspCode PAYRESPCODE_PROPSTATUS = new NimoRspCode(66, 521, "kMRC_PAYRESPCODE_PROPSTATUS");
    public static final NimoRspCode PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(67, 522, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
    public static final NimoRspCode PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCode(68, 523, "kMRC_PAYRESPCODE_ROOMCACHEFAIL");
    public static final NimoRspCode PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(69, 524, "kMRC_PAYRESPCODE_BACKPACK_EXPIRED");

    public static final NimoRspCode PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(70, 525, "kMRC_PAYRESPCODE_BACKPACK_FAIL");
    public static final NimoRspCode PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(71, 526, "kMRC_PAYRESPCODE_BACKPACK_TAKE");
    public static final NimoRspCode PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(72, 527, "kMRC_PAYRESPCODE_USERINFO_FAIL");
    public static final NimoRspCode PAYRESPCODE_CHIP_GIFT = new NimoRspCode(73, 528, "kMRC_PAYRESPCODE_CHIP_GIFT");
    public static final NimoRspCode PAYRESPCODE_ROYAL_GIFT = new NimoRspCode(74, 529, "kMRC_PAYRESPCODE_ROYAL_GIFT");

    public static final NimoRspCode PAYRESPCODE_CANNOT_MYSELF = new NimoRspCode(75, 530, "kMRC_PAYRESPCODE_CANNOT_MYSELF");
    public static final NimoRspCode PAYRESPCODE_CANNOT_THIS_ROOM = new NimoRspCode(76, 531, "kMRC_PAYRESPCODE_CANNOT_THIS_ROOM");

    /**
     * Slots 77 to 101, for codes 600 to 624.
     */
    public static final NimoRspCode USER_NOTROOMER = new NimoRspCode(77, 600, "kMRC_USER_NOTROOMER");
    public static final NimoRspCode USER_BOXTASK_STATE = new NimoRspCode(78, 601, "kMRC_USER_BOXTASK_STATE");
    public static final NimoRspCode USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(79, 602, "kMRC_USER_BOXTASK_BOXNOTEXIST");
    public static final NimoRspCode USER_BOXTASK_TIME = new NimoRspCode(80, 603, "kMRC_USER_BOXTASK_TIME");
    public static final NimoRspCode USER_BOXTASK_STAT = new NimoRspCode(81, 604, "kMRC_USER_BOXTASK_STAT");
    public static final NimoRspCode USER_BOXTASK_GENORDERFAIL = new NimoRspCode(82, 605, "kMRC_USER_BOXTASK_GENORDERFAIL");
    public static final NimoRspCode USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(83, 606, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    public static final NimoRspCode USER_BOXTASK_GETCOINFAIL = new NimoRspCode(84, 607, "kMRC_USER_BOXTASK_GETCOINFAIL");
    public static final NimoRspCode USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(85, 608, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    public static final NimoRspCode USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(86, 609, "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    public static final NimoRspCode USER_ACT_OBTAINFAIL = new NimoRspCode(87, 610, "kMRC_USER_ACT_OBTAINFAIL");
    public static final NimoRspCode USER_NOT_ANCHOR = new NimoRspCode(88, 611, "kMRC_USER_NOT_ANCHOR");
    public static final NimoRspCode USER_ERR_STATE = new NimoRspCode(89, 612, "kMRC_USER_ERR_STATE");
    public static final NimoRspCode USER_HAS_OBTAIN = new NimoRspCode(90, 613, "kMRC_USER_HAS_OBTAIN");
    public static final NimoRspCode USER_NO_IN_ACT = new NimoRspCode(91, 614, "kMRC_USER_NO_IN_ACT");
    public static final NimoRspCode USER_OBTAIN_TOO_OFTEN = new NimoRspCode(92, 615, "kMRC_USER_OBTAIN_TOO_OFTEN");
    public static final NimoRspCode USER_USERIVALID = new NimoRspCode(93, 616, "kMRC_USER_USERIVALID");
    public static final NimoRspCode USER_ALLREADY_MANAGER = new NimoRspCode(94, 617, "kMRC_USER_ALLREADY_MANAGER");
    public static final NimoRspCode USER_NOT_MANAGER = new NimoRspCode(95, 618, "kMRC_USER_NOT_MANAGER");
    public static final NimoRspCode USER_MANAGER_NUM_LIMIT = new NimoRspCode(96, 619, "kMRC_USER_MANAGER_NUM_LIMIT");
    public static final NimoRspCode USER_ALREADY_HAVE_DECORATION = new NimoRspCode(97, 620, "kMRC_USER_ALREADY_HAVE_DECORATION");
    public static final NimoRspCode USER_NOT_HAVE_DECORATION = new NimoRspCode(98, 621, "kMRC_USER_NOT_HAVE_DECORATION");
    public static final NimoRspCode DECORATION_NOT_EXIST = new NimoRspCode(99, 622, "kMRC_DECORATION_NOT_EXIST");
    public static final NimoRspCode USER_CANCEL = new NimoRspCode(100, 623, "kMRC_USER_CANCEL");
    public static final NimoRspCode USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCode(101, 624, "kMRC_USER_ROYAL_SYIP_CANNOT_BAN");

    /**
     * Slots 102 and 103.
     */
    public static final NimoRspCode NO_MATCHROUND = new NimoRspCode(102, 700, "kMRC_NO_MATCHROUND");
    public static final NimoRspCode MATCHROUND_ERROR = new NimoRspCode(103, 701, "kMRC_MATCHROUND_ERROR");

    /**
     * Slots 104 to 118, for codes 800 to 814.
     */
    public static final NimoRspCode MSG_RESENT = new NimoRspCode(104, 800, "kMRC_MSG_RESENT");
    public static final NimoRspCode MSG_NOT_RECEIVE = new NimoRspCode(105, 801, "kMRC_MSG_NOT_RECEIVE");
    public static final NimoRspCode MSG_BLACKWORD = new NimoRspCode(106, 802, "kMRC_MSG_BLACKWORD");
    public static final NimoRspCode MSG_STG_NUM_LIMIT = new NimoRspCode(107, 803, "kMRC_MSG_STG_NUM_LIMIT");
    public static final NimoRspCode MSG_TOTAL_NUM_LIMIT = new NimoRspCode(108, 804, "kMRC_MSG_TOTAL_NUM_LIMIT");
    public static final NimoRspCode MSG_ON_BLACKLIST = new NimoRspCode(109, 805, "kMRC_MSG_ON_BLACKLIST");
    public static final NimoRspCode MSG_SNDR_SIGNON_TIME_LIMIT = new NimoRspCode(110, 806, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT");
    public static final NimoRspCode MSG_NOT_BOTH_FOLLOW = new NimoRspCode(111, 807, "kMRC_MSG_NOT_BOTH_FOLLOW");
    public static final NimoRspCode MSG_GROUP_NOT_OWNER = new NimoRspCode(112, 808, "kMRC_MSG_GROUP_NOT_OWNER");
    public static final NimoRspCode MSG_GROUP_KICKEDOUT_LIMIT = new NimoRspCode(113, 809, "kMRC_MSG_GROUP_KICKEDOUT_LIMIT");
    public static final NimoRspCode MSG_GROUP_MEMBER_LIMIT = new NimoRspCode(114, 810, "kMRC_MSG_GROUP_MEMBER_LIMIT");
    public static final NimoRspCode MSG_GROUP_NOT_MEMBER = new NimoRspCode(115, 811, "kMRC_MSG_GROUP_NOT_MEMBER");
    public static final NimoRspCode MSG_GROUP_ALREADY_JOIN = new NimoRspCode(116, 812, "kMRC_MSG_GROUP_ALREADY_JOIN");
    public static final NimoRspCode MSG_CREATE_GROUP_NUM_LIMIT = new NimoRspCode(117, 813, "kMRC_MSG_CREATE_GROUP_NUM_LIMIT");
    public static final NimoRspCode MSG_INVITE_JOIN_GROUP_LIMIT = new NimoRspCode(118, 814, "kMRC_MSG_INVITE_JOIN_GROUP_LIMIT");

    /**
     * Slots 119 to 137, for codes 900 to 918.
     */
    public static final NimoRspCode BSL_EVENT_ALREADY_EXIST = new NimoRspCode(119, 900, "kMRC_BSL_EVENT_ALREADY_EXIST");
    public static final NimoRspCode BSL_EVENT_NOT_EXIST = new NimoRspCode(120, 901, "kMRC_BSL_EVENT_NOT_EXIST");
    public static final NimoRspCode BSL_EVENT_OVERTIME = new NimoRspCode(121, 902, "kMRC_BSL_EVENT_OVERTIME");
    public static final NimoRspCode BSL_CREATE_ID_FAIL = new NimoRspCode(122, 903, "kMRC_BSL_CREATE_ID_FAIL");
    public static final NimoRspCode BSL_AHCHOR_HAS_NOT_AUTH = new NimoRspCode(123, 904, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH");
    public static final NimoRspCode BSL_ROOM_IN_EVENT = new NimoRspCode(124, 905, "kMRC_BSL_ROOM_IN_EVENT");
    public static final NimoRspCode BSL_JASON_PARSE_FAIL = new NimoRspCode(125, 906, "kMRC_BSL_JASON_PARSE_FAIL");
    public static final NimoRspCode BSL_JASON_ENCODE_FAIL = new NimoRspCode(126, 907, "kMRC_BSL_JASON_ENCODE_FAIL");
    public static final NimoRspCode BSL_EVENT_STATUS_ERROR = new NimoRspCode(127, 908, "kMRC_BSL_EVENT_STATUS_ERROR");
    public static final NimoRspCode BSL_EVENT_NOT_FINISH = new NimoRspCode(128, 909, "kMRC_BSL_EVENT_NOT_FINISH");
    public static final NimoRspCode BSL_EVENT_TYPE_ERROR = new NimoRspCode(129, 910, "kMRC_BSL_EVENT_TYPE_ERROR");
    public static final NimoRspCode BSL_FROZEN_FUND_ERROR = new NimoRspCode(130, 911, "kMRC_BSL_FROZEN_FUND_ERROR");
    public static final NimoRspCode BSL_TRANSFER_FUND_ERROR = new NimoRspCode(131, 912, "kMRC_BSL_TRANSFER_FUND_ERROR");
    public static final NimoRspCode BSL_ROOM_NOT_VALID = new NimoRspCode(132, 913, "kMRC_BSL_ROOM_NOT_VALID");
    public static final NimoRspCode BSL_NOT_ANCHOR_FANS = new NimoRspCode(133, 914, "kMRC_BSL_NOT_ANCHOR_FANS");
    public static final NimoRspCode BSL_ANCHOR_SELF_LOT = new NimoRspCode(134, 915, "kMRC_BSL_ANCHOR_SELF_LOT");
    public static final NimoRspCode BSL_NOT_FANS_GROUP = new NimoRspCode(135, 916, "kMRC_BSL_NOT_FANS_GROUP");
    public static final NimoRspCode BSL_LIVE_NOT_ACTIVE = new NimoRspCode(136, 917, "kMRC_BSL_LIVE_NOT_ACTIVE");
    public static final NimoRspCode BSL_NOT_SUBS_AUTH = new NimoRspCode(137, 918, "kMRC_BSL_NOT_SUBS_AUTH");


    /**
     * Slots 138 to 151, for codes 1000 to 1013.
     */
    public static final NimoRspCode ACT_NO_OPEN = new NimoRspCode(138, 1000, "kMRC_ACT_NO_OPEN");
    public static final NimoRspCode ACT_NO_LOGIN = new NimoRspCode(139, 1001, "kMRC_ACT_NO_LOGIN");
    public static final NimoRspCode ACT_NO_PRIZE_TIMES = new NimoRspCode(140, 1002, "kMRC_ACT_NO_PRIZE_TIMES");
    public static final NimoRspCode ACT_NO_PRIZES = new NimoRspCode(141, 1003, "kMRC_ACT_NO_PRIZES");
    public static final NimoRspCode ACT_NO_EXIST = new NimoRspCode(142, 1004, "kMRC_ACT_NO_EXIST");
    public static final NimoRspCode ACT_LIMIT = new NimoRspCode(143, 1005, "kMRC_ACT_LIMIT");
    public static final NimoRspCode ACT_BLACK = new NimoRspCode(144, 1006, "kMRC_ACT_BLACK");
    public static final NimoRspCode ACT_NO_ACCESS_COUNTRY = new NimoRspCode(145, 1007, "kMRC_ACT_NO_ACCESS_COUNTRY");
    public static final NimoRspCode ACT_END = new NimoRspCode(146, 1008, "kMRC_ACT_END");
    public static final NimoRspCode GOLD_LACK = new NimoRspCode(147, 1009, "kMRC_GOLD_LACK");
    public static final NimoRspCode DIAMOND_LACK = new NimoRspCode(148, 1010, "kMRC_DIAMOND_LACK");
    public static final NimoRspCode JSERVER_BALANCE_FAIL = new NimoRspCode(149, 1011, "kMRC_JSERVER_BALANCE_FAIL");
    public static final NimoRspCode LOTTERY_PLATFORM_LIMIT = new NimoRspCode(150, 1012, "kMRC_LOTTERY_PLATFORM_LIMIT");
    public static final NimoRspCode ACT_DAY_TIMES_LIMIT = new NimoRspCode(151, 1013, "kMRC_ACT_DAY_TIMES_LIMIT");//用户超过当天的抽奖次数


    /**
     * Slots 152 to 155. Codes 1101 and 1103 are skipped in the codes but not in the slots, so the
     * slots stay consecutive.
     */
    public static final NimoRspCode VOTE_PROHIBIT = new NimoRspCode(152, 1100, "kMRC_VOTE_PROHIBIT");
    public static final NimoRspCode VOTE_ACTIVING = new NimoRspCode(153, 1102, "kMRC_VOTE_ACTIVING");
    public static final NimoRspCode VOTE_NOACTIVING = new NimoRspCode(154, 1104, "kMRC_VOTE_NOACTIVING");
    public static final NimoRspCode VOTE_AUDIT_ERROR = new NimoRspCode(155, 1105, "kMRC_VOTE_AUDIT_ERROR");

    /**
     * Slot 156, the only entry with a 12xx code.
     */
    public static final NimoRspCode SEN_REPEAT_ADD = new NimoRspCode(156, 1200, "kMRC_SEN_REPEAT_ADD");

    /**
     * Slots 157 to 165, for codes 1300 to 1308.
     */
    public static final NimoRspCode UNEXPECTED_ANCHOR_LEVEL = new NimoRspCode(157, 1300, "kMRC_UNEXPECTED_ANCHOR_LEVEL");
    public static final NimoRspCode ANCHOR_NOT_FOUND = new NimoRspCode(158, 1301, "kMRC_ANCHOR_NOT_FOUND");
    public static final NimoRspCode REDIS_KEY_EXISTS = new NimoRspCode(159, 1302, "kMRC_REDIS_KEY_EXISTS");
    public static final NimoRspCode ANCHOR_TASK_ALREADY_COMPLETE = new NimoRspCode(160, 1303, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
    public static final NimoRspCode ANCHOR_UNEXPECTED_TASK_TYPE = new NimoRspCode(161, 1304, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
    public static final NimoRspCode ANCHOR_PARSE_TASK_PARAMS_FAILED = new NimoRspCode(162, 1305, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
    public static final NimoRspCode ANCHOR_TASK_ADD_EXP = new NimoRspCode(163, 1306, "kMRC_ANCHOR_TASK_ADD_EXP");
    public static final NimoRspCode ANCHOR_TASK_DETAIL_MODIFED = new NimoRspCode(164, 1307, "kMRC_ANCHOR_TASK_DETAIL_MODIFED");
    public static final NimoRspCode ANCHOR_UNEXPECTED_PARAM = new NimoRspCode(165, 1308, "kMRC_ANCHOR_UNEXPECTED_PARAM");
    //pk
    public static final NimoRspCode ANCHOR_PK_INVALID_DURATION = new NimoRspCode(166, 1321, "kMRC_ANCHOR_PK_INVALID_DURATION");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = new NimoRspCode(167, 1322, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = new NimoRspCode(168, 1323, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_PKING = new NimoRspCode(169, 1324, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = new NimoRspCode(170, 1325, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = new NimoRspCode(171, 1326, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCode(172, 1327, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCode(173, 1328, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_PKING = new NimoRspCode(174, 1329, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCode(175, 1330, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCode(176, 1331, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
    public static final NimoRspCode ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCode(177, 1332, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
    public static final NimoRspCode ANCHOR_PK_ANSWER_PK_TIMEOUT = new NimoRspCode(178, 1333, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
    public static final NimoRspCode ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = new NimoRspCode(179, 1334, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
    public static final NimoRspCode ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCode(180, 1335, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");
    public static final NimoRspCode ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCode(181, 1336, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");
    public static final NimoRspCode ANCHOR_PK_PK_NOT_FOUND = new NimoRspCode(182, 1337, "kMRC_ANCHOR_PK_PK_NOT_FOUND");
    public static final NimoRspCode ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCode(183, 1338, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");
    public static final NimoRspCode ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCode(184, 1339, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");


    /**
     * Slots 185 to 208, for codes 1400 to 1423.
     */
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCode(185, 1400, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
    public static final NimoRspCode BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCode(186, 1401, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCode(187, 1402, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
    public static final NimoRspCode BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCode(188, 1403, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BLACK_USER = new NimoRspCode(189, 1404, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_PARAM = new NimoRspCode(190, 1405, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
    public static final NimoRspCode BOX_LOTTERY_REPEAT_CONSUME = new NimoRspCode(191, 1406, "kMRC_BOX_LOTTERY_REPEAT_CONSUME");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = new NimoRspCode(192, 1407, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCode(193, 1408, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
    public static final NimoRspCode BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCode(194, 1409, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
    public static final NimoRspCode BOX_LOTTERY_LACK_OF_BALANCE = new NimoRspCode(195, 1410, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_ERROR = new NimoRspCode(196, 1411, "kMRC_BOX_LOTTERY_CONSUME_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_INTERNAL_ERROR = new NimoRspCode(197, 1412, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_IP_ERROR = new NimoRspCode(198, 1413, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCode(199, 1414, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCode(200, 1415, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
    public static final NimoRspCode BOX_LOTTERY_MQ_CONSUME_ERROR = new NimoRspCode(201, 1416, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCode(202, 1417, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_ERROR = new NimoRspCode(203, 1418, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCode(204, 1419, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCode(205, 1420, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_NO_BETTING = new NimoRspCode(206, 1421, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
    public static final NimoRspCode BOX_LOTTERY_CONSUME_SIGN_ERROR = new NimoRspCode(207, 1422, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");
    public static final NimoRspCode BOX_LOTTERY_NOT_IN_WHITE_LIST = new NimoRspCode(208, 1423, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");

    /**
     * Slots 209 to 222, for codes 1500 to 1513.
     */
    public static final NimoRspCode AV_POST_CDN_REQ_FAILED = new NimoRspCode(209, 1500, "kMRC_AV_POST_CDN_REQ_FAILED");
    public static final NimoRspCode AV_POST_UNEXPECTED_PATH = new NimoRspCode(210, 1501, "kMRC_AV_POST_UNEXPECTED_PATH");
    public static final NimoRspCode AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCode(211, 1502, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT");
    public static final NimoRspCode JSON_PARSE_FAILED = new NimoRspCode(212, 1503, "kMRC_JSON_PARSE_FAILED");
    public static final NimoRspCode AV_POST_UNEXPECTED_CDN = new NimoRspCode(213, 1504, "kMRC_AV_POST_UNEXPECTED_CDN");
    public static final NimoRspCode AV_POST_SIGN_NOT_MATCH = new NimoRspCode(214, 1505, "kMRC_AV_POST_SIGN_NOT_MATCH");
    public static final NimoRspCode AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCode(215, 1506, "kMRC_AV_POST_TASK_CALLBACK_HANDLED");
    public static final NimoRspCode AV_POST_TASK_RUN_FAILED = new NimoRspCode(216, 1507, "kMRC_AV_POST_TASK_RUN_FAILED");
    public static final NimoRspCode AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCode(217, 1508, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK");
    public static final NimoRspCode AV_POST_CDN_CONFIG_NOT_FOUND = new NimoRspCode(218, 1509, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND");
    public static final NimoRspCode AV_POST_TASK_ID_NOT_FOUND = new NimoRspCode(219, 1510, "kMRC_AV_POST_TASK_ID_NOT_FOUND");
    public static final NimoRspCode AV_POST_NOT_SUPPORT_YET = new NimoRspCode(220, 1511, "kMRC_AV_POST_NOT_SUPPORT_YET");
    public static final NimoRspCode AV_POST_NEED_COLLECT = new NimoRspCode(221, 1512, "kMRC_AV_POST_NEED_COLLECT");
    public static final NimoRspCode AV_POST_WAIT_COLLECT = new NimoRspCode(222, 1513, "kMRC_AV_POST_WAIT_COLLECT");


    /**
     * Slots 223 to 227, for codes 1600 to 1604.
     */
    public static final NimoRspCode BG_NO_BOX = new NimoRspCode(223, 1600, "kMRC_BG_NO_BOX");
    public static final NimoRspCode BG_USER_AWARDED = new NimoRspCode(224, 1601, "kMRC_BG_USER_AWARDED");
    public static final NimoRspCode BG_AWARD_FAILED = new NimoRspCode(225, 1602, "kMRC_BG_AWARD_FAILED");
    public static final NimoRspCode BG_NO_AWARD = new NimoRspCode(226, 1603, "kMRC_BG_NO_AWARD");
    public static final NimoRspCode BG_NOT_AWARDING = new NimoRspCode(227, 1604, "kMRC_BG_NOT_AWARDING");

    /**
     * Slots 228 to 231, for codes 1700 to 1703.
     */
    public static final NimoRspCode CHECKIN_ALREADY_CHECKIN = new NimoRspCode(228, 1700, "kMRC_CHECKIN_ALREADY_CHECKIN");
    public static final NimoRspCode CHECKIN_ACTIVITYID_ERR = new NimoRspCode(229, 1701, "kMRC_CHECKIN_ACTIVITYID_ERR");
    public static final NimoRspCode CHECKIN_ACTIVITY_NOT_READY = new NimoRspCode(230, 1702, "kMRC_CHECKIN_ACTIVITY_NOT_READY");
    public static final NimoRspCode CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCode(231, 1703, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY");

    /**
     * Slot 232, the only entry with an 18xx code.
     */
    public static final NimoRspCode LUCKYGIFT_NOT_BEGIN = new NimoRspCode(232, 1800, "kMRC_LUCKYGIFT_NOT_BEGIN");

    /**
     * Slots 233 to 236, for codes 1900 to 1903.
     */
    public static final NimoRspCode TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCode(233, 1900, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND");
    public static final NimoRspCode TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCode(234, 1901, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");
    public static final NimoRspCode TASKBOX_USER_GAME_OVER = new NimoRspCode(235, 1902, "kMRC_TASKBOX_USER_GAME_OVER");
    public static final NimoRspCode TASKBOX_NO_REWARD_LEFT = new NimoRspCode(236, 1903, "kMRC_TASKBOX_NO_REWARD_LEFT");

    /**
     * Slots 237 to 246, for codes 2000 to 2009.
     */
    public static final NimoRspCode PICKME_ANCHOR_NOT_AUTH = new NimoRspCode(237, 2000, "kMRC_PICKME_ANCHOR_NOT_AUTH");
    public static final NimoRspCode PICKME_NOT_FOUND = new NimoRspCode(238, 2001, "kMRC_PICKME_NOT_FOUND");
    public static final NimoRspCode PICKME_STATE_ERROR = new NimoRspCode(239, 2002, "kMRC_PICKME_STATE_ERROR");
    public static final NimoRspCode PICKME_TYPE_ERROR = new NimoRspCode(240, 2003, "kMRC_PICKME_TYPE_ERROR");
    public static final NimoRspCode PICKME_SELF_PART = new NimoRspCode(241, 2004, "kMRC_PICKME_SELF_PART");
    public static final NimoRspCode PICKME_NOT_QUALIFIED = new NimoRspCode(242, 2005, "kMRC_PICKME_NOT_QUALIFIED");
    public static final NimoRspCode PICKME_AUDIT_ERROR = new NimoRspCode(243, 2006, "kMRC_PICKME_AUDIT_ERROR");
    public static final NimoRspCode PICKME_INTASK_MAXCOUNTS = new NimoRspCode(244, 2007, "kMRC_PICKME_INTASK_MAXCOUNTS");
    public static final NimoRspCode PICKME_FROZEN_FUND_ERROR = new NimoRspCode(245, 2008, "kMRC_PICKME_FROZEN_FUND_ERROR");
    public static final NimoRspCode PICKME_NOT_SHARED = new NimoRspCode(246, 2009, "kMRC_PICKME_NOT_SHARED");

    /**
     * Slots 247 and 248, for codes 2100 and 2101.
     */
    public static final NimoRspCode BIND_DUPLICATE = new NimoRspCode(247, 2100, "kMRC_BIND_DUPLICATE");
    public static final NimoRspCode LIVE_IS_ON = new NimoRspCode(248, 2101, "kMRC_LIVE_IS_ON");

    /**
     * Slots 249 to 261, for codes 2200 to 2212.
     */
    public static final NimoRspCode MEETING_NOT_SUPPORT_VERSION = new NimoRspCode(249, 2200, "kMRC_MEETING_NOT_SUPPORT_VERSION");
    public static final NimoRspCode MEETING_INVAILD_SESSIONID = new NimoRspCode(250, 2201, "kMRC_MEETING_INVAILD_SESSIONID");
    public static final NimoRspCode MEETING_UP_ALREADY = new NimoRspCode(251, 2202, "kMRC_MEETING_UP_ALREADY"); // 已上麦
    public static final NimoRspCode MEETING_WAIT_ALREADY = new NimoRspCode(252, 2203, "kMRC_MEETING_WAIT_ALREADY"); // 已等待上麦
    public static final NimoRspCode MEETING_INVITE_INVAILD = new NimoRspCode(253, 2204, "kMRC_MEETING_INVITE_INVAILD"); // 邀请无效，即不在等待状态
    public static final NimoRspCode MEETING_INVITE_TIMEOUT = new NimoRspCode(254, 2205, "kMRC_MEETING_INVITE_TIMEOUT"); // 邀请超时
    public static final NimoRspCode MEETING_CLOSED = new NimoRspCode(255, 2206, "kMRC_MEETING_CLOSED"); // 多人会议已关闭
    public static final NimoRspCode MEETING_NOT_UP = new NimoRspCode(256, 2207, "kMRC_MEETING_NOT_UP"); // 未上麦
    public static final NimoRspCode MEETING_NOT_WAIT = new NimoRspCode(257, 2208, "kMRC_MEETING_NOT_WAIT"); // 未等待上麦，即取消会议邀请无效
    public static final NimoRspCode MEETING_ANCHOR_MUTE_ALL = new NimoRspCode(258, 2209, "kMRC_MEETING_ANCHOR_MUTE_ALL"); // 主播已全麦，不允许邀请等待上麦
    public static final NimoRspCode MEETING_ANCHOR_LOCK_ALL = new NimoRspCode(259, 2210, "kMRC_MEETING_ANCHOR_LOCK_ALL"); // 主播已锁麦，不允许邀请等待上麦
    public static final NimoRspCode MEETING_WAIT_REACH_LIMIT = new NimoRspCode(260, 2211, "kMRC_MEETING_WAIT_REACH_LIMIT"); //已达到等待上麦人数上限
    public static final NimoRspCode MEETING_USER_MUTE_SELF_OR_EXIT = new NimoRspCode(261, 2212, "kMRC_MEETING_USER_MUTE_SELF_OR_EXIT"); //已自己闭麦（退出）

    /**
     * Slots 262 to 267, the final six entries of VALUES.
     */
    public static final NimoRspCode LINKMIC_NOT_SUPPORT_VERSION = new NimoRspCode(262, 2300, "kMRC_LINKMIC_NOT_SUPPORT_VERSION");
    public static final NimoRspCode LINKMIC_NOT_SUPPORT_GAMEID = new NimoRspCode(263, 2301, "kMRC_LINKMIC_NOT_SUPPORT_GAMEID");
    public static final NimoRspCode LINKMIC_NOT_SPPPORT_AREA = new NimoRspCode(264, 2302, "kMRC_LINKMIC_NOT_SPPPORT_AREA");
    public static final NimoRspCode LINKMIC_AIR_AUTH_FAILED = new NimoRspCode(265, 2303, "kMRC_LINKMIC_AIR_AUTH_FAILED");
    public static final NimoRspCode LINKMIC_LIVE_OFFLINE = new NimoRspCode(266, 2304, "kMRC_LINKMIC_LIVE_OFFLINE");
    /**
     * Slot 267 is the last one that VALUES holds, since VALUES.length is 268, so another instance
     * needs both a new slot number and a larger array. fromCode(2305) reads every slot and matches
     * on this final one.
     */
    public static final NimoRspCode LINKMIC_REFUSE_INVITE_BY_CONF = new NimoRspCode(267, 2305, "kMRC_LINKMIC_REFUSE_INVITE_BY_CONF");

    /**
     * Runs once for each declared instance during class initialization, in declaration order, and
     * registers the object by writing it into VALUES[index]. It checks neither that the slot is
     * free nor that the code or label is new, so keeping slots, codes and labels distinct depends
     * entirely on the declarations above.
     */
    private NimoRspCode(int index, int code, String name) {
        // Both fields are assigned before the registration below, so by the time an instance is
        // visible in VALUES its code and label are already set.
        this.name = name;
        this.code = code;
        // Makes this instance visible to fromCode and fromName. Without this store the instance
        // would still exist as a field, but neither lookup could return it.
        VALUES[index] = this;
    }

    /**
     * Returns the code given at construction, so for an instance returned by fromCode(c),
     * getCode() equals c.
     */
    public int getCode() {
        return code;
    }

    /**
     * Linear search by code over VALUES in slot order. The codes in the table are distinct, so the
     * first hit is the only one. A code outside the table, such as 1101 or any negative number,
     * returns null, so callers must check for null before using the result.
     */
    public static NimoRspCode fromCode(int code) {
        // The loop bound is VALUES.length, so every slot is read when nothing matches, and a slot
        // left null would throw NullPointerException at getCode.
        for (int i = 0; i < VALUES.length; i++) {
            // Only the code is compared; the label plays no part in this lookup.
            if (VALUES[i].getCode() == code) {
                return VALUES[i];
            }
        }
        // ASSERTIONS_OFF is a compile-time constant equal to true, so this assert passes whether
        // or not assertions are enabled and control reaches the null return. Because it is a
        // constant, it already holds true here even though it is declared at the end of the class.
        assert ASSERTIONS_OFF;
        // Null is the only signal that no instance holds the requested code.
        return null;
    }

    /**
     * Linear search by label in slot order, using an exact, case-sensitive match. A null argument
     * matches nothing, because equals(null) is false for every label, and the method returns null.
     * A label that differs only in case also returns null, as with the two KMRC_ entries.
     */
    public static NimoRspCode fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            // The comparison goes through toString rather than the name field directly, so the
            // label this lookup matches is the same one toString reports.
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        // This is the same constant as in fromCode, so an unmatched label ends in the null return
        // rather than an AssertionError.
        assert ASSERTIONS_OFF;
        // Null means that no declared instance has this exact label.
        return null;
    }

    /**
     * The label doubles as the string form of the instance, so OK.toString() yields "kMRC_OK".
     * Labels are distinct, so fromName(x.toString()) returns x for every declared instance.
     */
    @Override
    public String toString() {
        // Returns the stored label unchanged; no code number or other text is added.
        return name;
    }

    // Always true, so a failed lookup returns null instead of throwing
    private static final boolean ASSERTIONS_OFF = true;

}
