/*
 * Maps numeric response codes to named singleton objects and back. Each code exists twice: as a
 * public int constant, usable in switch labels and plain comparisons, and as a public instance of
 * this class built once in the static block. The static block passes a slot number, the int value
 * and a label to the private constructor, which stores the new instance into the shared VALUES
 * array at that slot. findByCode and findByName then scan VALUES in slot order and return the
 * first match, or null when nothing matches.
 */
package com.calnorel.wup.nimobase;

/**
 * Final, with a private constructor called only from the static block, so the instances are
 * exactly the 332 built there. Because findByCode and findByName hand back the same objects the
 * public fields hold, callers can compare results with == against a field such as kMRC_OK as well
 * as by getCode().
 */
public final class NimoRspCodeJce {
    /**
     * The int constants from here down to assertionsOff are sorted by name, not by value, so one
     * numeric run can be scattered through the list. The ACT_ names hold 1000 to 1008 and 1013.
     * The values between, 1009 to 1012, belong to GOLD_LACK, DIAMOND_LACK, JSERVER_BALANCE_FAIL
     * and LOTTERY_PLATFORM_LIMIT further down, and 1014 to 1017 belong to the ERROR_ names. Look
     * at the static block, which lists codes in numeric order, before choosing a new value.
     */
    public static final int _kMRC_ACT_BLACK = 1006;
    /**
     * As public static final ints with constant initialisers, these values are compile-time
     * constants that Java copies into every class that reads them. Changing a number here has no
     * effect on an already compiled caller until that caller is recompiled, while the instance
     * returned by findByCode changes at once.
     */
    public static final int _kMRC_ACT_DAY_TIMES_LIMIT = 1013;
    public static final int _kMRC_ACT_END = 1008;
    public static final int _kMRC_ACT_LIMIT = 1005;
    public static final int _kMRC_ACT_NO_ACCESS_COUNTRY = 1007;
    public static final int _kMRC_ACT_NO_EXIST = 1004;
    public static final int _kMRC_ACT_NO_LOGIN = 1001;
    public static final int _kMRC_ACT_NO_OPEN = 1000;
    public static final int _kMRC_ACT_NO_PRIZES = 1003;
    public static final int _kMRC_ACT_NO_PRIZE_TIMES = 1002;
    /**
     * 2901 is the largest value in the table and the only one in the 2900s. Its instance takes the
     * last slot, 331, so a findByCode(2901) call succeeds only after comparing against all 332
     * entries.
     */
    public static final int _kMRC_AD_WATCHTOGETHER_NOT_AUTH = 2901;
    /**
     * 2400 is the only value in the 2400s. A lookup for any other code from 2401 to 2499 finds
     * nothing and returns null.
     */
    public static final int _kMRC_AIR_RAID_PROCESSING = 2400;
    /**
     * ANCHOR_ names cover 1301, 1303 to 1308 and, under ANCHOR_PK_, 1321 to 1339. Value 1300
     * belongs to UNEXPECTED_ANCHOR_LEVEL and 1302 to REDIS_KEY_EXISTS, both sorted far below.
     * Values 1309 to 1320 have no entry at all, so findByCode(1310) returns null.
     */
    public static final int _kMRC_ANCHOR_NOT_FOUND = 1301;
    public static final int _kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED = 1305;
    public static final int _kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = 1333;
    public static final int _kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = 1332;
    /**
     * The FROM_ANCHOR_ and TO_ANCHOR_ names form two parallel series. WAIT_ANSWER, TO_ANSWER,
     * PKING, SHOW_RESULT and FLEE_PUNISH are 1322 to 1326 on the FROM side and 1327 to 1331 on the
     * TO side, an offset of 5. STATE_ERROR breaks that pattern: 1334 and 1335 differ by 1. So a TO
     * code cannot be derived from its FROM partner by one fixed offset.
     */
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = 1326;
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_PKING = 1324;
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = 1325;
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = 1334;
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = 1323;
    public static final int _kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = 1322;
    public static final int _kMRC_ANCHOR_PK_INVALID_DURATION = 1321;
    public static final int _kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY = 1339;
    public static final int _kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = 1336;
    public static final int _kMRC_ANCHOR_PK_PK_NOT_FOUND = 1337;
    public static final int _kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = 1338;
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = 1331;
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_PKING = 1329;
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = 1330;
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = 1335;
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = 1328;
    public static final int _kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = 1327;
    public static final int _kMRC_ANCHOR_TASK_ADD_EXP = 1306;
    public static final int _kMRC_ANCHOR_TASK_ALREADY_COMPLETE = 1303;
    public static final int _kMRC_ANCHOR_TASK_DETAIL_MODIFED = 1307;
    public static final int _kMRC_ANCHOR_UNEXPECTED_PARAM = 1308;
    public static final int _kMRC_ANCHOR_UNEXPECTED_TASK_TYPE = 1304;
    /**
     * The values 101 to 108 are spread over AUTH_ERR 101, INVALID_USER 102, UDBTOKEN_ERR 103,
     * UDBTOKEN_EXPIRED 104, AUTH_UDBBANED 105, this 106, CANCELLATION_USER 107 and
     * JAVATOKEN_FAILED 108. No name uses 100, so findByCode(100) returns null.
     */
    public static final int _kMRC_ANONYMOUS_USER = 106;
    public static final int _kMRC_AUTH_ERR = 101;
    /**
     * AUTH_FORBID is 203, inside the 201 to 218 run, not next to AUTH_ERR's 101. The shared prefix
     * says nothing about the numeric block, so read the value and not the name when grouping
     * codes.
     */
    public static final int _kMRC_AUTH_FORBID = 203;
    public static final int _kMRC_AUTH_UDBBANED = 105;
    /**
     * AV_POST_ names take 1500 to 1513 except 1503. That value belongs to JSON_PARSE_FAILED,
     * sorted under J, so a scan of this block alone would wrongly suggest 1503 is free.
     */
    public static final int _kMRC_AV_POST_CDN_CONFIG_NOT_FOUND = 1509;
    public static final int _kMRC_AV_POST_CDN_REQ_FAILED = 1500;
    public static final int _kMRC_AV_POST_NEED_COLLECT = 1512;
    public static final int _kMRC_AV_POST_NOT_SUPPORT_YET = 1511;
    public static final int _kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = 1508;
    public static final int _kMRC_AV_POST_SIGN_NOT_MATCH = 1505;
    public static final int _kMRC_AV_POST_TASK_CALLBACK_HANDLED = 1506;
    public static final int _kMRC_AV_POST_TASK_ID_NOT_FOUND = 1510;
    public static final int _kMRC_AV_POST_TASK_RUN_FAILED = 1507;
    public static final int _kMRC_AV_POST_UNEXPECTED_CDN = 1504;
    public static final int _kMRC_AV_POST_UNEXPECTED_PATH = 1501;
    public static final int _kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = 1502;
    public static final int _kMRC_AV_POST_WAIT_COLLECT = 1513;
    /**
     * BG_ names use 1600 to 1604 without gaps. The alphabetic order here (1602, 1604, 1603, 1600,
     * 1601) is far from numeric order.
     */
    public static final int _kMRC_BG_AWARD_FAILED = 1602;
    public static final int _kMRC_BG_NOT_AWARDING = 1604;
    public static final int _kMRC_BG_NO_AWARD = 1603;
    public static final int _kMRC_BG_NO_BOX = 1600;
    public static final int _kMRC_BG_USER_AWARDED = 1601;
    /**
     * BIND_DUPLICATE 2100 and LIVE_IS_ON 2101 are the only values in the 2100s.
     */
    public static final int _kMRC_BIND_DUPLICATE = 2100;
    /**
     * BOX_LOTTERY_ names fill 1400 to 1423 with no gaps, 24 values. Alphabetic order scrambles
     * them badly: CHECK_CURRENCY_FAIL, at the top of this run, is 1415, and UNEXPECTED_ROUND, at
     * the bottom, is 1400. The next free number in the 1400s is 1424.
     */
    public static final int _kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = 1415;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = 1417;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = 1408;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM = 1405;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_BLACK_USER = 1404;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_ERROR = 1411;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR = 1418;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = 1420;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = 1419;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = 1412;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_IP_ERROR = 1413;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_NO_BETTING = 1421;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = 1407;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR = 1422;
    public static final int _kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = 1414;
    /**
     * INSUFFICIENT_BALANCE 1409 and LACK_OF_BALANCE 1410 are separate codes with separate
     * instances. Nothing in this class treats one as the other, so a caller testing for one will
     * not match the other.
     */
    public static final int _kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = 1409;
    public static final int _kMRC_BOX_LOTTERY_LACK_OF_BALANCE = 1410;
    public static final int _kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR = 1416;
    public static final int _kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST = 1423;
    public static final int _kMRC_BOX_LOTTERY_REPEAT_CONSUME = 1406;
    public static final int _kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = 1401;
    public static final int _kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = 1402;
    public static final int _kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = 1403;
    public static final int _kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = 1400;
    /**
     * BSL_ names use 900 to 918, 19 consecutive values, and they are the only codes in the 900s.
     */
    public static final int _kMRC_BSL_AHCHOR_HAS_NOT_AUTH = 904;
    public static final int _kMRC_BSL_ANCHOR_SELF_LOT = 915;
    public static final int _kMRC_BSL_CREATE_ID_FAIL = 903;
    public static final int _kMRC_BSL_EVENT_ALREADY_EXIST = 900;
    public static final int _kMRC_BSL_EVENT_NOT_EXIST = 901;
    public static final int _kMRC_BSL_EVENT_NOT_FINISH = 909;
    public static final int _kMRC_BSL_EVENT_OVERTIME = 902;
    public static final int _kMRC_BSL_EVENT_STATUS_ERROR = 908;
    public static final int _kMRC_BSL_EVENT_TYPE_ERROR = 910;
    public static final int _kMRC_BSL_FROZEN_FUND_ERROR = 911;
    public static final int _kMRC_BSL_JASON_ENCODE_FAIL = 907;
    public static final int _kMRC_BSL_JASON_PARSE_FAIL = 906;
    public static final int _kMRC_BSL_LIVE_NOT_ACTIVE = 917;
    public static final int _kMRC_BSL_NOT_ANCHOR_FANS = 914;
    public static final int _kMRC_BSL_NOT_FANS_GROUP = 916;
    public static final int _kMRC_BSL_NOT_SUBS_AUTH = 918;
    public static final int _kMRC_BSL_ROOM_IN_EVENT = 905;
    public static final int _kMRC_BSL_ROOM_NOT_VALID = 913;
    public static final int _kMRC_BSL_TRANSFER_FUND_ERROR = 912;
    /**
     * CANCELLATION_USER 107 completes the 101 to 108 run described at ANONYMOUS_USER.
     */
    public static final int _kMRC_CANCELLATION_USER = 107;
    /**
     * CHATBOT_ names use 380 to 386 and are the only codes between 310 and 399. The MESSAGE_ run
     * stops at 309.
     */
    public static final int _kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT = 384;
    public static final int _kMRC_CHATBOT_COMMAND_EXIST = 380;
    public static final int _kMRC_CHATBOT_COMMAND_LIMIT_NUM = 381;
    public static final int _kMRC_CHATBOT_COMMAND_UNAVAILABLE = 386;
    public static final int _kMRC_CHATBOT_FEATURE_LIMIT_NUM = 383;
    public static final int _kMRC_CHATBOT_MESSAGE_AUDIT_FAIL = 385;
    public static final int _kMRC_CHATBOT_TIMER_LIMIT_NUM = 382;
    /**
     * CHECKIN_ names use 1700 to 1703. ALREADY_CHECKIN sorts last here but holds the lowest value,
     * 1700.
     */
    public static final int _kMRC_CHECKIN_ACTIVITYID_ERR = 1701;
    public static final int _kMRC_CHECKIN_ACTIVITY_NOT_READY = 1702;
    public static final int _kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = 1703;
    public static final int _kMRC_CHECKIN_ALREADY_CHECKIN = 1700;
    /**
     * The single-digit and low codes 0 to 12 are spread across names such as DB_FAILED 4,
     * REDIS_FAILED 5, PARAMETER_ERR 6 and DCACHE_FAILED 12. These thirteen are the only entries
     * whose VALUES slot equals their value.
     */
    public static final int _kMRC_DB_FAILED = 4;
    public static final int _kMRC_DCACHE_FAILED = 12;
    /**
     * DECORATION_NOT_EXIST is 622, inside the 600 to 627 run that the USER_ names otherwise fill,
     * so the USER_ prefix alone does not reveal every code in that run.
     */
    public static final int _kMRC_DECORATION_NOT_EXIST = 622;
    /**
     * DIAMOND_LACK 1010 and GOLD_LACK 1009 sit between ACT_END 1008 and ACT_DAY_TIMES_LIMIT 1013.
     * They continue the 1000s numbering started by the ACT_ names.
     */
    public static final int _kMRC_DIAMOND_LACK = 1010;
    /**
     * ERROR_ names take 1014 to 1017, directly after ACT_DAY_TIMES_LIMIT 1013. Together with the
     * ACT_ names and their neighbours they fill 1000 to 1017 with no gap.
     */
    public static final int _kMRC_ERROR_CAL_PRIZE = 1016;
    public static final int _kMRC_ERROR_GENERATE_UNIQUE = 1017;
    public static final int _kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND = 1014;
    public static final int _kMRC_ERROR_OPEN_LOTTERY_THAW_FUND = 1015;
    /**
     * FAILED is 1. It is distinct from PAYRESPCODE_FAIL 502 and from the many *_FAILED codes in
     * other ranges.
     */
    public static final int _kMRC_FAILED = 1;
    public static final int _kMRC_FORBIDDEN = 11;
    /**
     * FORBID_AREA is 205, while FORBIDDEN is 11 and AUTH_FORBID is 203. These are three unrelated
     * values despite similar names.
     */
    public static final int _kMRC_FORBID_AREA = 205;
    /**
     * GOLD_LACK 1009 is the first of the four non-ACT_ names that sit numerically between ACT_END
     * 1008 and ACT_DAY_TIMES_LIMIT 1013.
     */
    public static final int _kMRC_GOLD_LACK = 1009;
    /**
     * IG_ names use 2701 to 2704, then 2706 and 2708. Values 2700, 2705 and 2707 have no entry, so
     * findByCode(2705) scans all 332 slots and returns null.
     */
    public static final int _kMRC_IG_AUDIT_ERROR = 2706;
    public static final int _kMRC_IG_FROZEN_FUND_ERROR = 2708;
    public static final int _kMRC_IG_NOT_FOUND = 2701;
    public static final int _kMRC_IG_SELF_PART = 2704;
    public static final int _kMRC_IG_STATUS_ERROR = 2702;
    public static final int _kMRC_IG_TYPE_ERROR = 2703;
    public static final int _kMRC_INVALID_USER = 102;
    public static final int _kMRC_JAVATOKEN_FAILED = 108;
    /**
     * JSERVER_BALANCE_FAIL 1011 belongs to the 1000 to 1017 run.
     */
    public static final int _kMRC_JSERVER_BALANCE_FAIL = 1011;
    /**
     * JSON_PARSE_FAILED holds 1503, the one value in the 1500 to 1513 run not named AV_POST_.
     */
    public static final int _kMRC_JSON_PARSE_FAILED = 1503;
    /**
     * LIMIT_NUM is 9, one of the codes 0 to 12 whose slot and value coincide.
     */
    public static final int _kMRC_LIMIT_NUM = 9;
    /**
     * LINKMIC_ names use 2300 to 2305 with no gaps. The names are kept exactly as spelled, since
     * findByName matches them letter for letter.
     */
    public static final int _kMRC_LINKMIC_AIR_AUTH_FAILED = 2303;
    public static final int _kMRC_LINKMIC_LIVE_OFFLINE = 2304;
    public static final int _kMRC_LINKMIC_NOT_SPPPORT_AREA = 2302;
    public static final int _kMRC_LINKMIC_NOT_SUPPORT_GAMEID = 2301;
    public static final int _kMRC_LINKMIC_NOT_SUPPORT_VERSION = 2300;
    public static final int _kMRC_LINKMIC_REFUSE_INVITE_BY_CONF = 2305;
    public static final int _kMRC_LIVE_IS_ON = 2101;
    /**
     * LOTTERY_PLATFORM_LIMIT 1012 is the last of the four non-ACT_ values between 1008 and 1013.
     */
    public static final int _kMRC_LOTTERY_PLATFORM_LIMIT = 1012;
    /**
     * LUCKYGIFT_NOT_BEGIN 1800 is the only value in the 1800s.
     */
    public static final int _kMRC_LUCKYGIFT_NOT_BEGIN = 1800;
    public static final int _kMRC_MASTEROFFLINE = 202;
    /**
     * MATCHROUND_ERROR 701 and NO_MATCHROUND 700, listed apart by name, are the only codes in the
     * 700s. MATCH_FORBID_ROOMTYPE just below is 218 and unrelated numerically; its instance field
     * and label start with a capital K.
     */
    public static final int _kMRC_MATCHROUND_ERROR = 701;
    public static final int _kMRC_MATCH_FORBID_ROOMTYPE = 218;
    public static final int _kMRC_MAX_CHARACTERS = 208;
    /**
     * MEETING_ names use 2200 to 2213, 14 consecutive values. No other prefix uses the 2200s.
     */
    public static final int _kMRC_MEETING_ANCHOR_LOCK_ALL = 2210;
    public static final int _kMRC_MEETING_ANCHOR_MUTE_ALL = 2209;
    public static final int _kMRC_MEETING_BANNED = 2213;
    public static final int _kMRC_MEETING_CLOSED = 2206;
    public static final int _kMRC_MEETING_INVAILD_SESSIONID = 2201;
    public static final int _kMRC_MEETING_INVITE_INVAILD = 2204;
    public static final int _kMRC_MEETING_INVITE_TIMEOUT = 2205;
    public static final int _kMRC_MEETING_NOT_SUPPORT_VERSION = 2200;
    public static final int _kMRC_MEETING_NOT_UP = 2207;
    public static final int _kMRC_MEETING_NOT_WAIT = 2208;
    public static final int _kMRC_MEETING_USER_MUTE_SELF_OR_EXIT = 2212;
    public static final int _kMRC_MEETING_UP_ALREADY = 2202;
    public static final int _kMRC_MEETING_WAIT_ALREADY = 2203;
    public static final int _kMRC_MEETING_WAIT_REACH_LIMIT = 2211;
    /**
     * MESSAGE_ names use 300 to 309. The MSG_ names right after them are a separate run in the
     * 800s, so the two prefixes must not be confused when picking a value.
     */
    public static final int _kMRC_MESSAGE_BAN = 301;
    public static final int _kMRC_MESSAGE_BLAKLIST = 302;
    public static final int _kMRC_MESSAGE_FANS_ONLY = 305;
    public static final int _kMRC_MESSAGE_FOLLOWER_ONLY = 308;
    public static final int _kMRC_MESSAGE_GM_REQUEST = 304;
    public static final int _kMRC_MESSAGE_INVALID_EMOTICON = 303;
    public static final int _kMRC_MESSAGE_PAYCHAT_FAIL = 306;
    public static final int _kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY = 307;
    public static final int _kMRC_MESSAGE_SENWORD = 300;
    public static final int _kMRC_MESSAGE_SLOWMODE_LIMIT = 309;
    /**
     * MSG_ names fill 800 to 820, 21 values. The GROUP_AUTN_ subset takes the top five, 816 to
     * 820, so the next free value here is 821.
     */
    public static final int _kMRC_MSG_BLACKWORD = 802;
    public static final int _kMRC_MSG_CREATE_GROUP_NUM_LIMIT = 813;
    public static final int _kMRC_MSG_GROUP_ALREADY_JOIN = 812;
    public static final int _kMRC_MSG_GROUP_AUTN_NOT_ADD = 820;
    public static final int _kMRC_MSG_GROUP_AUTN_NOT_JOIN = 816;
    public static final int _kMRC_MSG_GROUP_AUTN_NOT_KICK = 818;
    public static final int _kMRC_MSG_GROUP_AUTN_NOT_LEAVE = 817;
    public static final int _kMRC_MSG_GROUP_AUTN_NOT_SHARE = 819;
    public static final int _kMRC_MSG_GROUP_JOIN_AUTH = 815;
    public static final int _kMRC_MSG_GROUP_KICKEDOUT_LIMIT = 809;
    public static final int _kMRC_MSG_GROUP_MEMBER_LIMIT = 810;
    public static final int _kMRC_MSG_GROUP_NOT_MEMBER = 811;
    public static final int _kMRC_MSG_GROUP_NOT_OWNER = 808;
    public static final int _kMRC_MSG_INVITE_JOIN_GROUP_LIMIT = 814;
    public static final int _kMRC_MSG_NOT_BOTH_FOLLOW = 807;
    public static final int _kMRC_MSG_NOT_RECEIVE = 801;
    public static final int _kMRC_MSG_ON_BLACKLIST = 805;
    public static final int _kMRC_MSG_RESENT = 800;
    public static final int _kMRC_MSG_SNDR_SIGNON_TIME_LIMIT = 806;
    public static final int _kMRC_MSG_STG_NUM_LIMIT = 803;
    public static final int _kMRC_MSG_TOTAL_NUM_LIMIT = 804;
    /**
     * NOTFOUND is 2, separate from TARGET_NOTFOUND 8 and from every *_NOT_FOUND code in the higher
     * ranges.
     */
    public static final int _kMRC_NOTFOUND = 2;
    public static final int _kMRC_NO_CONFIG = 10;
    public static final int _kMRC_NO_MATCHROUND = 700;
    /**
     * OK is 0 and its instance holds slot 0, so findByCode(0) returns after a single comparison.
     * PROP_LIST_OK 400 and PAYRESPCODE_OK 500 are different codes: findByCode(500) returns
     * kMRC_PAYRESPCODE_OK, never kMRC_OK.
     */
    public static final int _kMRC_OK = 0;
    public static final int _kMRC_OVERFREQUENCY = 7;
    public static final int _kMRC_PARAMETER_ERR = 6;
    /**
     * PAYRESPCODE_ names fill 500 to 533, 34 values, the largest single block. The next free value
     * is 534.
     */
    public static final int _kMRC_PAYRESPCODE_ACCOUNTDJ = 511;
    public static final int _kMRC_PAYRESPCODE_ANTIBRUSH = 509;
    public static final int _kMRC_PAYRESPCODE_BACKPACK_EXPIRED = 524;
    public static final int _kMRC_PAYRESPCODE_BACKPACK_FAIL = 525;
    public static final int _kMRC_PAYRESPCODE_BACKPACK_TAKE = 526;
    public static final int _kMRC_PAYRESPCODE_CANNOT_MYSELF = 530;
    public static final int _kMRC_PAYRESPCODE_CANNOT_THIS_ROOM = 531;
    public static final int _kMRC_PAYRESPCODE_CHANNEL_WRONG = 532;
    public static final int _kMRC_PAYRESPCODE_CHIP_GIFT = 528;
    public static final int _kMRC_PAYRESPCODE_CLOSE = 504;
    public static final int _kMRC_PAYRESPCODE_CONFIRM = 501;
    public static final int _kMRC_PAYRESPCODE_FAIL = 502;
    public static final int _kMRC_PAYRESPCODE_FAMILY_GIFT = 533;
    public static final int _kMRC_PAYRESPCODE_GENORDERFAIL = 520;
    public static final int _kMRC_PAYRESPCODE_INBACKLIST = 515;
    public static final int _kMRC_PAYRESPCODE_INVAILDTYPE = 506;
    public static final int _kMRC_PAYRESPCODE_MYSQL = 516;
    public static final int _kMRC_PAYRESPCODE_NOTENOUGHMONEY = 503;
    public static final int _kMRC_PAYRESPCODE_OK = 500;
    public static final int _kMRC_PAYRESPCODE_ORDEREXIST = 514;
    public static final int _kMRC_PAYRESPCODE_OVERFREQUENCY = 512;
    public static final int _kMRC_PAYRESPCODE_OVERLIMIT = 507;
    public static final int _kMRC_PAYRESPCODE_OVERTOTALLIMIT = 513;
    public static final int _kMRC_PAYRESPCODE_PARAM = 510;
    public static final int _kMRC_PAYRESPCODE_PAYHTTPTIMEOUT = 522;
    public static final int _kMRC_PAYRESPCODE_PAYINFORETURN = 505;
    public static final int _kMRC_PAYRESPCODE_PROPSTATUS = 521;
    public static final int _kMRC_PAYRESPCODE_REDIS = 517;
    public static final int _kMRC_PAYRESPCODE_ROOMCACHEFAIL = 523;
    public static final int _kMRC_PAYRESPCODE_ROYAL_GIFT = 529;
    public static final int _kMRC_PAYRESPCODE_SYSTEM_BUSY = 519;
    public static final int _kMRC_PAYRESPCODE_UDB = 508;
    public static final int _kMRC_PAYRESPCODE_UNKNOWN = 518;
    public static final int _kMRC_PAYRESPCODE_USERINFO_FAIL = 527;
    /**
     * PICKME_ names use 2000 to 2009 with no gaps. They are the only codes in the 2000s.
     */
    public static final int _kMRC_PICKME_ANCHOR_NOT_AUTH = 2000;
    public static final int _kMRC_PICKME_AUDIT_ERROR = 2006;
    public static final int _kMRC_PICKME_FROZEN_FUND_ERROR = 2008;
    public static final int _kMRC_PICKME_INTASK_MAXCOUNTS = 2007;
    public static final int _kMRC_PICKME_NOT_FOUND = 2001;
    public static final int _kMRC_PICKME_NOT_QUALIFIED = 2005;
    public static final int _kMRC_PICKME_NOT_SHARED = 2009;
    public static final int _kMRC_PICKME_SELF_PART = 2004;
    public static final int _kMRC_PICKME_STATE_ERROR = 2002;
    public static final int _kMRC_PICKME_TYPE_ERROR = 2003;
    /**
     * PLAYBLACK_FINISHED is 204, inside the 201 to 218 run, and keeps its spelling, which
     * findByName requires exactly.
     */
    public static final int _kMRC_PLAYBLACK_FINISHED = 204;
    /**
     * The three PRESENTER_ names are 201, 217 and 206, scattered across the 201 to 218 run rather
     * than adjacent.
     */
    public static final int _kMRC_PRESENTER_AUTH_ERR = 201;
    public static final int _kMRC_PRESENTER_LIVING = 217;
    public static final int _kMRC_PRESENTER_ONLINE = 206;
    /**
     * PROMOTRE_OVERDUE 2601 shares the 2600s with THIRD_PARTY_END 2600, START_ACTIVITY_FAIL 2602
     * and REPEAT_REQUEST 2603. Those four names sort far apart, but their values are consecutive.
     */
    public static final int _kMRC_PROMOTRE_OVERDUE = 2601;
    /**
     * PROP_LIST_ names use 400 to 402, the only codes in the 400s.
     */
    public static final int _kMRC_PROP_LIST_EXIST = 401;
    public static final int _kMRC_PROP_LIST_NOTEXIST = 402;
    public static final int _kMRC_PROP_LIST_OK = 400;
    public static final int _kMRC_REDIS_FAILED = 5;
    /**
     * REDIS_KEY_EXISTS is 1302, inside the ANCHOR_ run, while REDIS_FAILED just above is 5. The
     * shared prefix does not group them.
     */
    public static final int _kMRC_REDIS_KEY_EXISTS = 1302;
    public static final int _kMRC_REPEAT_REQUEST = 2603;
    /**
     * REQ_AUDIT_TEXT_FAILED 210 and REQ_JAVA_FAILED 213 bracket the TEXTURL_ codes 211 and 212.
     */
    public static final int _kMRC_REQ_AUDIT_TEXT_FAILED = 210;
    public static final int _kMRC_REQ_JAVA_FAILED = 213;
    public static final int _kMRC_ROOMTYPE_ILLEGAL = 207;
    /**
     * ROOM_NOTEXIST 215 and ROOM_THEME_EMPTY 214 use a lower-case k in the int names. Their
     * instance fields and labels are KMRC_ROOM_NOTEXIST and KMRC_ROOM_THEME_EMPTY, so a name built
     * from the int constant will not match in findByName.
     */
    public static final int _kMRC_ROOM_NOTEXIST = 215;
    public static final int _kMRC_ROOM_THEME_EMPTY = 214;
    public static final int _kMRC_SENSITIVE_CONTENT = 216;
    /**
     * SEN_REPEAT_ADD 1200 is the only value in the 1200s.
     */
    public static final int _kMRC_SEN_REPEAT_ADD = 1200;
    /**
     * SLOTMACHINE_ names use 2800 to 2802, the only codes in the 2800s.
     */
    public static final int _kMRC_SLOTMACHINE_IN_BLACK_LIST = 2802;
    public static final int _kMRC_SLOTMACHINE_NOT_FREE_MODE = 2800;
    public static final int _kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST = 2801;
    /**
     * START_ACTIVITY_FAIL 2602 is part of the 2600 to 2603 run noted at PROMOTRE_OVERDUE.
     */
    public static final int _kMRC_START_ACTIVITY_FAIL = 2602;
    /**
     * TARGET_NOTFOUND 8 is one of the codes 0 to 12 that equal their slot number.
     */
    public static final int _kMRC_TARGET_NOTFOUND = 8;
    /**
     * TASKBOX_ names use 1900 to 1903, the only codes in the 1900s.
     */
    public static final int _kMRC_TASKBOX_ACTIVITY_NOT_FOUND = 1900;
    public static final int _kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = 1901;
    public static final int _kMRC_TASKBOX_NO_REWARD_LEFT = 1903;
    public static final int _kMRC_TASKBOX_USER_GAME_OVER = 1902;
    /**
     * TEXTURL_ codes 211 and 212 sit between the two REQ_ codes 210 and 213. The names are kept as
     * spelled so findByName can match them.
     */
    public static final int _kMRC_TEXTURL_DECODE_EXCRPT = 211;
    public static final int _kMRC_TEXTURL_ENCODE_EXCRPT = 212;
    public static final int _kMRC_THIRD_PARTY_END = 2600;
    /**
     * UDBTOKEN_ERR 103 and UDBTOKEN_EXPIRED 104 are consecutive inside the 101 to 108 run.
     */
    public static final int _kMRC_UDBTOKEN_ERR = 103;
    public static final int _kMRC_UDBTOKEN_EXPIRED = 104;
    /**
     * UNEXPECTED_ANCHOR_LEVEL 1300 opens the 1300s, ahead of the ANCHOR_ names that begin at 1301.
     */
    public static final int _kMRC_UNEXPECTED_ANCHOR_LEVEL = 1300;
    /**
     * UNKNOWN is 3. It is distinct from PAYRESPCODE_UNKNOWN 518.
     */
    public static final int _kMRC_UNKNOWN = 3;
    /**
     * USER_ names fill 600 to 627 except 622, which belongs to DECORATION_NOT_EXIST.
     * USER_PROHIBITED_EDIT, sorted inside this group, is 209 and belongs to the 200s instead.
     */
    public static final int _kMRC_USER_ACT_OBTAINFAIL = 610;
    public static final int _kMRC_USER_ALLREADY_MANAGER = 617;
    public static final int _kMRC_USER_ALREADY_CHAT_BAN = 625;
    public static final int _kMRC_USER_ALREADY_HAVE_DECORATION = 620;
    public static final int _kMRC_USER_BOXTASK_BOXNOTEXIST = 602;
    public static final int _kMRC_USER_BOXTASK_EXCEED_MAXNUM = 609;
    public static final int _kMRC_USER_BOXTASK_GENORDERFAIL = 605;
    public static final int _kMRC_USER_BOXTASK_GETCOINFAIL = 607;
    public static final int _kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL = 608;
    public static final int _kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE = 626;
    public static final int _kMRC_USER_BOXTASK_JSERVER_TIMEOUT = 606;
    public static final int _kMRC_USER_BOXTASK_STAT = 604;
    public static final int _kMRC_USER_BOXTASK_STATE = 601;
    public static final int _kMRC_USER_BOXTASK_TIME = 603;
    public static final int _kMRC_USER_CANCEL = 623;
    public static final int _kMRC_USER_ERR_STATE = 612;
    public static final int _kMRC_USER_HAS_OBTAIN = 613;
    public static final int _kMRC_USER_MANAGER_NUM_LIMIT = 619;
    public static final int _kMRC_USER_NOTROOMER = 600;
    public static final int _kMRC_USER_NOT_ANCHOR = 611;
    public static final int _kMRC_USER_NOT_HAVE_DECORATION = 621;
    public static final int _kMRC_USER_NOT_IN_WHITE_LIST = 627;
    public static final int _kMRC_USER_NOT_MANAGER = 618;
    public static final int _kMRC_USER_NO_IN_ACT = 614;
    public static final int _kMRC_USER_OBTAIN_TOO_OFTEN = 615;
    /**
     * USER_PROHIBITED_EDIT is 209. Its prefix matches the 600s run, but its value sits in the 201
     * to 218 run.
     */
    public static final int _kMRC_USER_PROHIBITED_EDIT = 209;
    public static final int _kMRC_USER_ROYAL_SYIP_CANNOT_BAN = 624;
    public static final int _kMRC_USER_USERIVALID = 616;
    /**
     * VOTE_ names hold 1100, 1102, 1104 and 1105. Values 1101 and 1103 have no entry, so
     * findByCode(1101) returns null.
     */
    public static final int _kMRC_VOTE_ACTIVING = 1102;
    public static final int _kMRC_VOTE_AUDIT_ERROR = 1105;
    public static final int _kMRC_VOTE_NOACTIVING = 1104;
    public static final int _kMRC_VOTE_PROHIBIT = 1100;
    /**
     * WEALTH_FAMILY_ names fill 2500 to 2518, 19 consecutive values. The next free value is 2519.
     */
    public static final int _kMRC_WEALTH_FAMILY_APPLY_EXPIRE = 2511;
    public static final int _kMRC_WEALTH_FAMILY_APPLY_WAIT = 2506;
    public static final int _kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT = 2518;
    public static final int _kMRC_WEALTH_FAMILY_CLUMP_PROCESSING = 2517;
    public static final int _kMRC_WEALTH_FAMILY_CREATE_LIMIT = 2500;
    public static final int _kMRC_WEALTH_FAMILY_CREATE_NOAUTH = 2504;
    public static final int _kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY = 2505;
    public static final int _kMRC_WEALTH_FAMILY_MEMBER_LIMIT = 2508;
    public static final int _kMRC_WEALTH_FAMILY_NAMEREPEAT = 2503;
    public static final int _kMRC_WEALTH_FAMILY_NAME_ILLEAGE = 2501;
    public static final int _kMRC_WEALTH_FAMILY_NOT_AUTHORITY = 2514;
    public static final int _kMRC_WEALTH_FAMILY_NOT_ENOUGH = 2515;
    public static final int _kMRC_WEALTH_FAMILY_NOT_MEMBER = 2510;
    public static final int _kMRC_WEALTH_FAMILY_NOT_OWNER = 2507;
    public static final int _kMRC_WEALTH_FAMILY_REMOVE_OWNER = 2509;
    public static final int _kMRC_WEALTH_FAMILY_REVOKE_PUNISH = 2512;
    public static final int _kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE = 2502;
    public static final int _kMRC_WEALTH_FAMILY_USER_REVOKE = 2513;
    public static final int _kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH = 2516;
    /**
     * Compile-time true, so both finders return null on a miss and never reach their throw
     * statements. Flipping it to false would make an unknown code or name raise AssertionError
     * instead.
     */
    private static final boolean assertionsOff = true;
    /**
     * Length 332 matches the static-block calls, slots 0 to 331. Java runs static initialisers in
     * textual order, and this one sits above the static block, so the array exists before the
     * first constructor writes into it. A smaller array would throw ArrayIndexOutOfBoundsException
     * during class initialisation. A larger one would leave null slots that the finders
     * dereference on a miss.
     */
    private static NimoRspCodeJce[] VALUES = new NimoRspCodeJce[332];
    /**
     * The instance fields from here to kMRC_AD_WATCHTOGETHER_NOT_AUTH are declared in slot order,
     * unlike the int constants above. Each is final and assigned exactly once in the static block,
     * so reading one from outside the class always sees its constructed instance.
     */
    public static final NimoRspCodeJce kMRC_OK;
    public static final NimoRspCodeJce kMRC_FAILED;
    public static final NimoRspCodeJce kMRC_NOTFOUND;
    public static final NimoRspCodeJce kMRC_UNKNOWN;
    public static final NimoRspCodeJce kMRC_DB_FAILED;
    public static final NimoRspCodeJce kMRC_REDIS_FAILED;
    public static final NimoRspCodeJce kMRC_PARAMETER_ERR;
    public static final NimoRspCodeJce kMRC_OVERFREQUENCY;
    public static final NimoRspCodeJce kMRC_TARGET_NOTFOUND;
    public static final NimoRspCodeJce kMRC_LIMIT_NUM;
    public static final NimoRspCodeJce kMRC_NO_CONFIG;
    public static final NimoRspCodeJce kMRC_FORBIDDEN;
    public static final NimoRspCodeJce kMRC_DCACHE_FAILED;
    public static final NimoRspCodeJce kMRC_AUTH_ERR;
    public static final NimoRspCodeJce kMRC_INVALID_USER;
    public static final NimoRspCodeJce kMRC_UDBTOKEN_ERR;
    public static final NimoRspCodeJce kMRC_UDBTOKEN_EXPIRED;
    public static final NimoRspCodeJce kMRC_AUTH_UDBBANED;
    public static final NimoRspCodeJce kMRC_ANONYMOUS_USER;
    public static final NimoRspCodeJce kMRC_CANCELLATION_USER;
    public static final NimoRspCodeJce kMRC_JAVATOKEN_FAILED;
    public static final NimoRspCodeJce kMRC_PRESENTER_AUTH_ERR;
    public static final NimoRspCodeJce kMRC_MASTEROFFLINE;
    public static final NimoRspCodeJce kMRC_AUTH_FORBID;
    public static final NimoRspCodeJce kMRC_PLAYBLACK_FINISHED;
    public static final NimoRspCodeJce kMRC_FORBID_AREA;
    public static final NimoRspCodeJce kMRC_PRESENTER_ONLINE;
    public static final NimoRspCodeJce kMRC_ROOMTYPE_ILLEGAL;
    public static final NimoRspCodeJce kMRC_MAX_CHARACTERS;
    public static final NimoRspCodeJce kMRC_USER_PROHIBITED_EDIT;
    public static final NimoRspCodeJce kMRC_REQ_AUDIT_TEXT_FAILED;
    public static final NimoRspCodeJce kMRC_TEXTURL_DECODE_EXCRPT;
    public static final NimoRspCodeJce kMRC_TEXTURL_ENCODE_EXCRPT;
    public static final NimoRspCodeJce kMRC_REQ_JAVA_FAILED;
    /**
     * KMRC_ROOM_THEME_EMPTY, KMRC_ROOM_NOTEXIST and KMRC_MATCH_FORBID_ROOMTYPE are the three
     * fields whose names, and labels, start with a capital K. Code that builds names by prefixing
     * "kMRC_" will miss these three in findByName.
     */
    public static final NimoRspCodeJce KMRC_ROOM_THEME_EMPTY;
    public static final NimoRspCodeJce KMRC_ROOM_NOTEXIST;
    public static final NimoRspCodeJce kMRC_SENSITIVE_CONTENT;
    public static final NimoRspCodeJce kMRC_PRESENTER_LIVING;
    public static final NimoRspCodeJce KMRC_MATCH_FORBID_ROOMTYPE;
    public static final NimoRspCodeJce kMRC_MESSAGE_SENWORD;
    public static final NimoRspCodeJce kMRC_MESSAGE_BAN;
    public static final NimoRspCodeJce kMRC_MESSAGE_BLAKLIST;
    public static final NimoRspCodeJce kMRC_MESSAGE_INVALID_EMOTICON;
    public static final NimoRspCodeJce kMRC_MESSAGE_GM_REQUEST;
    public static final NimoRspCodeJce kMRC_MESSAGE_FANS_ONLY;
    public static final NimoRspCodeJce kMRC_MESSAGE_PAYCHAT_FAIL;
    public static final NimoRspCodeJce kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY;
    public static final NimoRspCodeJce kMRC_MESSAGE_FOLLOWER_ONLY;
    public static final NimoRspCodeJce kMRC_MESSAGE_SLOWMODE_LIMIT;
    public static final NimoRspCodeJce kMRC_CHATBOT_COMMAND_EXIST;
    public static final NimoRspCodeJce kMRC_CHATBOT_COMMAND_LIMIT_NUM;
    public static final NimoRspCodeJce kMRC_CHATBOT_TIMER_LIMIT_NUM;
    public static final NimoRspCodeJce kMRC_CHATBOT_FEATURE_LIMIT_NUM;
    public static final NimoRspCodeJce kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT;
    public static final NimoRspCodeJce kMRC_CHATBOT_MESSAGE_AUDIT_FAIL;
    public static final NimoRspCodeJce kMRC_CHATBOT_COMMAND_UNAVAILABLE;
    public static final NimoRspCodeJce kMRC_PROP_LIST_OK;
    public static final NimoRspCodeJce kMRC_PROP_LIST_EXIST;
    public static final NimoRspCodeJce kMRC_PROP_LIST_NOTEXIST;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_OK;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_CONFIRM;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_FAIL;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_NOTENOUGHMONEY;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_CLOSE;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_PAYINFORETURN;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_INVAILDTYPE;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_OVERLIMIT;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_UDB;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_ANTIBRUSH;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_PARAM;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_ACCOUNTDJ;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_OVERFREQUENCY;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_OVERTOTALLIMIT;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_ORDEREXIST;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_INBACKLIST;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_MYSQL;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_REDIS;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_UNKNOWN;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_SYSTEM_BUSY;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_GENORDERFAIL;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_PROPSTATUS;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_PAYHTTPTIMEOUT;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_ROOMCACHEFAIL;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_BACKPACK_EXPIRED;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_BACKPACK_FAIL;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_BACKPACK_TAKE;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_USERINFO_FAIL;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_CHIP_GIFT;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_ROYAL_GIFT;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_CANNOT_MYSELF;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_CANNOT_THIS_ROOM;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_CHANNEL_WRONG;
    public static final NimoRspCodeJce kMRC_PAYRESPCODE_FAMILY_GIFT;
    public static final NimoRspCodeJce kMRC_USER_NOTROOMER;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_STATE;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_BOXNOTEXIST;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_TIME;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_STAT;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_GENORDERFAIL;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_JSERVER_TIMEOUT;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_GETCOINFAIL;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_EXCEED_MAXNUM;
    public static final NimoRspCodeJce kMRC_USER_ACT_OBTAINFAIL;
    public static final NimoRspCodeJce kMRC_USER_NOT_ANCHOR;
    public static final NimoRspCodeJce kMRC_USER_ERR_STATE;
    public static final NimoRspCodeJce kMRC_USER_HAS_OBTAIN;
    public static final NimoRspCodeJce kMRC_USER_NO_IN_ACT;
    public static final NimoRspCodeJce kMRC_USER_OBTAIN_TOO_OFTEN;
    public static final NimoRspCodeJce kMRC_USER_USERIVALID;
    public static final NimoRspCodeJce kMRC_USER_ALLREADY_MANAGER;
    public static final NimoRspCodeJce kMRC_USER_NOT_MANAGER;
    public static final NimoRspCodeJce kMRC_USER_MANAGER_NUM_LIMIT;
    public static final NimoRspCodeJce kMRC_USER_ALREADY_HAVE_DECORATION;
    public static final NimoRspCodeJce kMRC_USER_NOT_HAVE_DECORATION;
    public static final NimoRspCodeJce kMRC_DECORATION_NOT_EXIST;
    public static final NimoRspCodeJce kMRC_USER_CANCEL;
    public static final NimoRspCodeJce kMRC_USER_ROYAL_SYIP_CANNOT_BAN;
    public static final NimoRspCodeJce kMRC_USER_ALREADY_CHAT_BAN;
    public static final NimoRspCodeJce kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE;
    public static final NimoRspCodeJce kMRC_USER_NOT_IN_WHITE_LIST;
    public static final NimoRspCodeJce kMRC_NO_MATCHROUND;
    public static final NimoRspCodeJce kMRC_MATCHROUND_ERROR;
    public static final NimoRspCodeJce kMRC_MSG_RESENT;
    public static final NimoRspCodeJce kMRC_MSG_NOT_RECEIVE;
    public static final NimoRspCodeJce kMRC_MSG_BLACKWORD;
    public static final NimoRspCodeJce kMRC_MSG_STG_NUM_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_TOTAL_NUM_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_ON_BLACKLIST;
    public static final NimoRspCodeJce kMRC_MSG_SNDR_SIGNON_TIME_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_NOT_BOTH_FOLLOW;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_NOT_OWNER;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_KICKEDOUT_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_MEMBER_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_NOT_MEMBER;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_ALREADY_JOIN;
    public static final NimoRspCodeJce kMRC_MSG_CREATE_GROUP_NUM_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_INVITE_JOIN_GROUP_LIMIT;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_JOIN_AUTH;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_AUTN_NOT_JOIN;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_AUTN_NOT_LEAVE;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_AUTN_NOT_KICK;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_AUTN_NOT_SHARE;
    public static final NimoRspCodeJce kMRC_MSG_GROUP_AUTN_NOT_ADD;
    public static final NimoRspCodeJce kMRC_BSL_EVENT_ALREADY_EXIST;
    public static final NimoRspCodeJce kMRC_BSL_EVENT_NOT_EXIST;
    public static final NimoRspCodeJce kMRC_BSL_EVENT_OVERTIME;
    public static final NimoRspCodeJce kMRC_BSL_CREATE_ID_FAIL;
    public static final NimoRspCodeJce kMRC_BSL_AHCHOR_HAS_NOT_AUTH;
    public static final NimoRspCodeJce kMRC_BSL_ROOM_IN_EVENT;
    public static final NimoRspCodeJce kMRC_BSL_JASON_PARSE_FAIL;
    public static final NimoRspCodeJce kMRC_BSL_JASON_ENCODE_FAIL;
    public static final NimoRspCodeJce kMRC_BSL_EVENT_STATUS_ERROR;
    public static final NimoRspCodeJce kMRC_BSL_EVENT_NOT_FINISH;
    public static final NimoRspCodeJce kMRC_BSL_EVENT_TYPE_ERROR;
    public static final NimoRspCodeJce kMRC_BSL_FROZEN_FUND_ERROR;
    public static final NimoRspCodeJce kMRC_BSL_TRANSFER_FUND_ERROR;
    public static final NimoRspCodeJce kMRC_BSL_ROOM_NOT_VALID;
    public static final NimoRspCodeJce kMRC_BSL_NOT_ANCHOR_FANS;
    public static final NimoRspCodeJce kMRC_BSL_ANCHOR_SELF_LOT;
    public static final NimoRspCodeJce kMRC_BSL_NOT_FANS_GROUP;
    public static final NimoRspCodeJce kMRC_BSL_LIVE_NOT_ACTIVE;
    public static final NimoRspCodeJce kMRC_BSL_NOT_SUBS_AUTH;
    public static final NimoRspCodeJce kMRC_ACT_NO_OPEN;
    public static final NimoRspCodeJce kMRC_ACT_NO_LOGIN;
    public static final NimoRspCodeJce kMRC_ACT_NO_PRIZE_TIMES;
    public static final NimoRspCodeJce kMRC_ACT_NO_PRIZES;
    public static final NimoRspCodeJce kMRC_ACT_NO_EXIST;
    public static final NimoRspCodeJce kMRC_ACT_LIMIT;
    public static final NimoRspCodeJce kMRC_ACT_BLACK;
    public static final NimoRspCodeJce kMRC_ACT_NO_ACCESS_COUNTRY;
    public static final NimoRspCodeJce kMRC_ACT_END;
    public static final NimoRspCodeJce kMRC_GOLD_LACK;
    public static final NimoRspCodeJce kMRC_DIAMOND_LACK;
    public static final NimoRspCodeJce kMRC_JSERVER_BALANCE_FAIL;
    public static final NimoRspCodeJce kMRC_LOTTERY_PLATFORM_LIMIT;
    public static final NimoRspCodeJce kMRC_ACT_DAY_TIMES_LIMIT;
    public static final NimoRspCodeJce kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND;
    public static final NimoRspCodeJce kMRC_ERROR_OPEN_LOTTERY_THAW_FUND;
    public static final NimoRspCodeJce kMRC_ERROR_CAL_PRIZE;
    public static final NimoRspCodeJce kMRC_ERROR_GENERATE_UNIQUE;
    public static final NimoRspCodeJce kMRC_VOTE_PROHIBIT;
    public static final NimoRspCodeJce kMRC_VOTE_ACTIVING;
    public static final NimoRspCodeJce kMRC_VOTE_NOACTIVING;
    public static final NimoRspCodeJce kMRC_VOTE_AUDIT_ERROR;
    public static final NimoRspCodeJce kMRC_SEN_REPEAT_ADD;
    public static final NimoRspCodeJce kMRC_UNEXPECTED_ANCHOR_LEVEL;
    public static final NimoRspCodeJce kMRC_ANCHOR_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_REDIS_KEY_EXISTS;
    public static final NimoRspCodeJce kMRC_ANCHOR_TASK_ALREADY_COMPLETE;
    public static final NimoRspCodeJce kMRC_ANCHOR_UNEXPECTED_TASK_TYPE;
    public static final NimoRspCodeJce kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED;
    public static final NimoRspCodeJce kMRC_ANCHOR_TASK_ADD_EXP;
    public static final NimoRspCodeJce kMRC_ANCHOR_TASK_DETAIL_MODIFED;
    public static final NimoRspCodeJce kMRC_ANCHOR_UNEXPECTED_PARAM;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_INVALID_DURATION;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_FROM_ANCHOR_PKING;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_TO_ANCHOR_PKING;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_PK_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE;
    public static final NimoRspCodeJce kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_UNEXPECTED_ROUND;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_BLACK_USER;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_REPEAT_CONSUME;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_LACK_OF_BALANCE;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_IP_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_NO_BETTING;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR;
    public static final NimoRspCodeJce kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST;
    public static final NimoRspCodeJce kMRC_AV_POST_CDN_REQ_FAILED;
    public static final NimoRspCodeJce kMRC_AV_POST_UNEXPECTED_PATH;
    public static final NimoRspCodeJce kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT;
    /**
     * JSON_PARSE_FAILED is declared among the AV_POST_ fields because its value, 1503, falls
     * inside their run and the fields follow numeric order.
     */
    public static final NimoRspCodeJce kMRC_JSON_PARSE_FAILED;
    public static final NimoRspCodeJce kMRC_AV_POST_UNEXPECTED_CDN;
    public static final NimoRspCodeJce kMRC_AV_POST_SIGN_NOT_MATCH;
    public static final NimoRspCodeJce kMRC_AV_POST_TASK_CALLBACK_HANDLED;
    public static final NimoRspCodeJce kMRC_AV_POST_TASK_RUN_FAILED;
    public static final NimoRspCodeJce kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK;
    public static final NimoRspCodeJce kMRC_AV_POST_CDN_CONFIG_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_AV_POST_TASK_ID_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_AV_POST_NOT_SUPPORT_YET;
    public static final NimoRspCodeJce kMRC_AV_POST_NEED_COLLECT;
    public static final NimoRspCodeJce kMRC_AV_POST_WAIT_COLLECT;
    public static final NimoRspCodeJce kMRC_BG_NO_BOX;
    public static final NimoRspCodeJce kMRC_BG_USER_AWARDED;
    public static final NimoRspCodeJce kMRC_BG_AWARD_FAILED;
    public static final NimoRspCodeJce kMRC_BG_NO_AWARD;
    public static final NimoRspCodeJce kMRC_BG_NOT_AWARDING;
    public static final NimoRspCodeJce kMRC_CHECKIN_ALREADY_CHECKIN;
    public static final NimoRspCodeJce kMRC_CHECKIN_ACTIVITYID_ERR;
    public static final NimoRspCodeJce kMRC_CHECKIN_ACTIVITY_NOT_READY;
    public static final NimoRspCodeJce kMRC_CHECKIN_ACTIVITY_NO_COUNTRY;
    public static final NimoRspCodeJce kMRC_LUCKYGIFT_NOT_BEGIN;
    public static final NimoRspCodeJce kMRC_TASKBOX_ACTIVITY_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_TASKBOX_ACTIVITY_NO_COUNTRY;
    public static final NimoRspCodeJce kMRC_TASKBOX_USER_GAME_OVER;
    public static final NimoRspCodeJce kMRC_TASKBOX_NO_REWARD_LEFT;
    public static final NimoRspCodeJce kMRC_PICKME_ANCHOR_NOT_AUTH;
    public static final NimoRspCodeJce kMRC_PICKME_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_PICKME_STATE_ERROR;
    public static final NimoRspCodeJce kMRC_PICKME_TYPE_ERROR;
    public static final NimoRspCodeJce kMRC_PICKME_SELF_PART;
    public static final NimoRspCodeJce kMRC_PICKME_NOT_QUALIFIED;
    public static final NimoRspCodeJce kMRC_PICKME_AUDIT_ERROR;
    public static final NimoRspCodeJce kMRC_PICKME_INTASK_MAXCOUNTS;
    public static final NimoRspCodeJce kMRC_PICKME_FROZEN_FUND_ERROR;
    public static final NimoRspCodeJce kMRC_PICKME_NOT_SHARED;
    public static final NimoRspCodeJce kMRC_BIND_DUPLICATE;
    public static final NimoRspCodeJce kMRC_LIVE_IS_ON;
    public static final NimoRspCodeJce kMRC_MEETING_NOT_SUPPORT_VERSION;
    public static final NimoRspCodeJce kMRC_MEETING_INVAILD_SESSIONID;
    public static final NimoRspCodeJce kMRC_MEETING_UP_ALREADY;
    public static final NimoRspCodeJce kMRC_MEETING_WAIT_ALREADY;
    public static final NimoRspCodeJce kMRC_MEETING_INVITE_INVAILD;
    public static final NimoRspCodeJce kMRC_MEETING_INVITE_TIMEOUT;
    public static final NimoRspCodeJce kMRC_MEETING_CLOSED;
    public static final NimoRspCodeJce kMRC_MEETING_NOT_UP;
    public static final NimoRspCodeJce kMRC_MEETING_NOT_WAIT;
    public static final NimoRspCodeJce kMRC_MEETING_ANCHOR_MUTE_ALL;
    public static final NimoRspCodeJce kMRC_MEETING_ANCHOR_LOCK_ALL;
    public static final NimoRspCodeJce kMRC_MEETING_WAIT_REACH_LIMIT;
    public static final NimoRspCodeJce kMRC_MEETING_USER_MUTE_SELF_OR_EXIT;
    public static final NimoRspCodeJce kMRC_MEETING_BANNED;
    public static final NimoRspCodeJce kMRC_LINKMIC_NOT_SUPPORT_VERSION;
    public static final NimoRspCodeJce kMRC_LINKMIC_NOT_SUPPORT_GAMEID;
    public static final NimoRspCodeJce kMRC_LINKMIC_NOT_SPPPORT_AREA;
    public static final NimoRspCodeJce kMRC_LINKMIC_AIR_AUTH_FAILED;
    public static final NimoRspCodeJce kMRC_LINKMIC_LIVE_OFFLINE;
    public static final NimoRspCodeJce kMRC_LINKMIC_REFUSE_INVITE_BY_CONF;
    public static final NimoRspCodeJce kMRC_AIR_RAID_PROCESSING;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_CREATE_LIMIT;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_NAME_ILLEAGE;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_NAMEREPEAT;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_CREATE_NOAUTH;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_APPLY_WAIT;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_NOT_OWNER;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_MEMBER_LIMIT;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_REMOVE_OWNER;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_NOT_MEMBER;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_APPLY_EXPIRE;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_REVOKE_PUNISH;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_USER_REVOKE;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_NOT_AUTHORITY;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_NOT_ENOUGH;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_CLUMP_PROCESSING;
    public static final NimoRspCodeJce kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT;
    public static final NimoRspCodeJce kMRC_THIRD_PARTY_END;
    public static final NimoRspCodeJce kMRC_PROMOTRE_OVERDUE;
    public static final NimoRspCodeJce kMRC_START_ACTIVITY_FAIL;
    public static final NimoRspCodeJce kMRC_REPEAT_REQUEST;
    public static final NimoRspCodeJce kMRC_IG_NOT_FOUND;
    public static final NimoRspCodeJce kMRC_IG_STATUS_ERROR;
    public static final NimoRspCodeJce kMRC_IG_TYPE_ERROR;
    public static final NimoRspCodeJce kMRC_IG_SELF_PART;
    public static final NimoRspCodeJce kMRC_IG_AUDIT_ERROR;
    public static final NimoRspCodeJce kMRC_IG_FROZEN_FUND_ERROR;
    public static final NimoRspCodeJce kMRC_SLOTMACHINE_NOT_FREE_MODE;
    public static final NimoRspCodeJce kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST;
    public static final NimoRspCodeJce kMRC_SLOTMACHINE_IN_BLACK_LIST;
    public static final NimoRspCodeJce kMRC_AD_WATCHTOGETHER_NOT_AUTH;
    /**
     * The wire value, assigned once in the constructor from one of the int constants above and
     * exposed only through getCode(). findByCode compares against it.
     */
    private int code;
    /**
     * The name text returned by toString() and matched by findByName. The constructor overwrites
     * the initial value before any lookup can read it, and every label passed in the static block
     * repeats its field name.
     */
    private String label = new String();

    /**
     * The index is a position in VALUES, not the code: kMRC_AUTH_ERR is built with index 13 and
     * code 101. Passing an index already used would overwrite the earlier instance's slot, leaving
     * its public field intact but unreachable through either finder.
     */
    private NimoRspCodeJce(int index, int code, String label) {
        this.label = label;
        this.code = code;
        // This registration is the only way instances reach VALUES, so an instance built without
        // running this line would be invisible to findByCode and findByName.
        VALUES[index] = this;
    }

    /**
     * Returns the int passed at construction. For each instance it equals the int constant of the
     * same name with a leading underscore, e.g. kMRC_BSL_EVENT_NOT_EXIST.getCode() is 901.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Linear scan from slot 0 that returns the first instance whose code matches. For example,
     * findByCode(1305) compares slots 0 through 191 and returns
     * kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED from slot 191. A missing code such as 99 costs all 332
     * comparisons. Because the scan stops at the first hit, a value shared by two entries would
     * always yield the lower slot.
     */
    public static NimoRspCodeJce findByCode(int uCode) {
        for (int i = 0; i < VALUES.length; i++) {
            // getCode() is called on every slot reached, so the scan depends on every slot up to
            // the match being filled. The static block fills all 332.
            if (VALUES[i].getCode() == uCode) {
                return VALUES[i];
            }
        }
        // Reached only after no slot matched, so null here always means the code has no entry.
        if (assertionsOff) {
            return null;
        }
        // Never reached while assertionsOff is true.
        throw new AssertionError();
    }

    /**
     * Matches the label exactly and case-sensitively, scanning in slot order.
     * findByName("KMRC_ROOM_NOTEXIST") returns the instance in slot 35, while "kMRC_ROOM_NOTEXIST"
     * returns null. A null name also returns null, because String.equals(null) is false for every
     * label, and each miss scans all 332 entries.
     */
    public static NimoRspCodeJce findByName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            // Matching goes through toString(), so any change to toString's output changes which
            // names findByName accepts.
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        // Only a name matching no label gets here, so callers must handle null for unknown or
        // mistyped names.
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Returns the label, which is also the key findByName matches. For example,
     * findByName(kMRC_MEETING_CLOSED.toString()) returns kMRC_MEETING_CLOSED itself.
     */
    public String toString() {
        return this.label;
    }

    static {
        // Slots 0 to 12 hold codes 0 to 12, so slot and code coincide only for these thirteen
        // entries. From slot 13 on they differ, so a code must never be used as an index into
        // VALUES. Go through findByCode instead.
        kMRC_OK = new NimoRspCodeJce(0, _kMRC_OK, "kMRC_OK");
        kMRC_FAILED = new NimoRspCodeJce(1, _kMRC_FAILED, "kMRC_FAILED");
        kMRC_NOTFOUND = new NimoRspCodeJce(2, _kMRC_NOTFOUND, "kMRC_NOTFOUND");
        kMRC_UNKNOWN = new NimoRspCodeJce(3, _kMRC_UNKNOWN, "kMRC_UNKNOWN");
        kMRC_DB_FAILED = new NimoRspCodeJce(4, _kMRC_DB_FAILED, "kMRC_DB_FAILED");
        kMRC_REDIS_FAILED = new NimoRspCodeJce(5, _kMRC_REDIS_FAILED, "kMRC_REDIS_FAILED");
        kMRC_PARAMETER_ERR = new NimoRspCodeJce(6, _kMRC_PARAMETER_ERR, "kMRC_PARAMETER_ERR");
        kMRC_OVERFREQUENCY = new NimoRspCodeJce(7, _kMRC_OVERFREQUENCY, "kMRC_OVERFREQUENCY");
        kMRC_TARGET_NOTFOUND = new NimoRspCodeJce(8, _kMRC_TARGET_NOTFOUND, "kMRC_TARGET_NOTFOUND");
        kMRC_LIMIT_NUM = new NimoRspCodeJce(9, _kMRC_LIMIT_NUM, "kMRC_LIMIT_NUM");
        kMRC_NO_CONFIG = new NimoRspCodeJce(10, _kMRC_NO_CONFIG, "kMRC_NO_CONFIG");
        kMRC_FORBIDDEN = new NimoRspCodeJce(11, _kMRC_FORBIDDEN, "kMRC_FORBIDDEN");
        kMRC_DCACHE_FAILED = new NimoRspCodeJce(12, _kMRC_DCACHE_FAILED, "kMRC_DCACHE_FAILED");
        // Slots 13 to 20 hold codes 101 to 108 in numeric order. A findByCode(101) call therefore
        // checks the thirteen low codes first and matches at slot 13.
        kMRC_AUTH_ERR = new NimoRspCodeJce(13, _kMRC_AUTH_ERR, "kMRC_AUTH_ERR");
        kMRC_INVALID_USER = new NimoRspCodeJce(14, _kMRC_INVALID_USER, "kMRC_INVALID_USER");
        kMRC_UDBTOKEN_ERR = new NimoRspCodeJce(15, _kMRC_UDBTOKEN_ERR, "kMRC_UDBTOKEN_ERR");
        kMRC_UDBTOKEN_EXPIRED = new NimoRspCodeJce(16, _kMRC_UDBTOKEN_EXPIRED, "kMRC_UDBTOKEN_EXPIRED");
        kMRC_AUTH_UDBBANED = new NimoRspCodeJce(17, _kMRC_AUTH_UDBBANED, "kMRC_AUTH_UDBBANED");
        kMRC_ANONYMOUS_USER = new NimoRspCodeJce(18, _kMRC_ANONYMOUS_USER, "kMRC_ANONYMOUS_USER");
        kMRC_CANCELLATION_USER = new NimoRspCodeJce(19, _kMRC_CANCELLATION_USER, "kMRC_CANCELLATION_USER");
        kMRC_JAVATOKEN_FAILED = new NimoRspCodeJce(20, _kMRC_JAVATOKEN_FAILED, "kMRC_JAVATOKEN_FAILED");
        // Slots 21 to 38 hold codes 201 to 218, each slot being its code minus 180. For example,
        // slot 27 holds kMRC_ROOMTYPE_ILLEGAL, code 207.
        kMRC_PRESENTER_AUTH_ERR = new NimoRspCodeJce(21, _kMRC_PRESENTER_AUTH_ERR, "kMRC_PRESENTER_AUTH_ERR");
        kMRC_MASTEROFFLINE = new NimoRspCodeJce(22, _kMRC_MASTEROFFLINE, "kMRC_MASTEROFFLINE");
        kMRC_AUTH_FORBID = new NimoRspCodeJce(23, _kMRC_AUTH_FORBID, "kMRC_AUTH_FORBID");
        kMRC_PLAYBLACK_FINISHED = new NimoRspCodeJce(24, _kMRC_PLAYBLACK_FINISHED, "kMRC_PLAYBLACK_FINISHED");
        kMRC_FORBID_AREA = new NimoRspCodeJce(25, _kMRC_FORBID_AREA, "kMRC_FORBID_AREA");
        kMRC_PRESENTER_ONLINE = new NimoRspCodeJce(26, _kMRC_PRESENTER_ONLINE, "kMRC_PRESENTER_ONLINE");
        kMRC_ROOMTYPE_ILLEGAL = new NimoRspCodeJce(27, _kMRC_ROOMTYPE_ILLEGAL, "kMRC_ROOMTYPE_ILLEGAL");
        kMRC_MAX_CHARACTERS = new NimoRspCodeJce(28, _kMRC_MAX_CHARACTERS, "kMRC_MAX_CHARACTERS");
        kMRC_USER_PROHIBITED_EDIT = new NimoRspCodeJce(29, _kMRC_USER_PROHIBITED_EDIT, "kMRC_USER_PROHIBITED_EDIT");
        kMRC_REQ_AUDIT_TEXT_FAILED = new NimoRspCodeJce(30, _kMRC_REQ_AUDIT_TEXT_FAILED, "kMRC_REQ_AUDIT_TEXT_FAILED");
        kMRC_TEXTURL_DECODE_EXCRPT = new NimoRspCodeJce(31, _kMRC_TEXTURL_DECODE_EXCRPT, "kMRC_TEXTURL_DECODE_EXCRPT");
        kMRC_TEXTURL_ENCODE_EXCRPT = new NimoRspCodeJce(32, _kMRC_TEXTURL_ENCODE_EXCRPT, "kMRC_TEXTURL_ENCODE_EXCRPT");
        kMRC_REQ_JAVA_FAILED = new NimoRspCodeJce(33, _kMRC_REQ_JAVA_FAILED, "kMRC_REQ_JAVA_FAILED");
        KMRC_ROOM_THEME_EMPTY = new NimoRspCodeJce(34, _kMRC_ROOM_THEME_EMPTY, "KMRC_ROOM_THEME_EMPTY");
        KMRC_ROOM_NOTEXIST = new NimoRspCodeJce(35, _kMRC_ROOM_NOTEXIST, "KMRC_ROOM_NOTEXIST");
        kMRC_SENSITIVE_CONTENT = new NimoRspCodeJce(36, _kMRC_SENSITIVE_CONTENT, "kMRC_SENSITIVE_CONTENT");
        kMRC_PRESENTER_LIVING = new NimoRspCodeJce(37, _kMRC_PRESENTER_LIVING, "kMRC_PRESENTER_LIVING");
        KMRC_MATCH_FORBID_ROOMTYPE = new NimoRspCodeJce(38, _kMRC_MATCH_FORBID_ROOMTYPE, "KMRC_MATCH_FORBID_ROOMTYPE");
        // Slots 39 to 48 hold codes 300 to 309, and slots 49 to 55 hold 380 to 386.
        kMRC_MESSAGE_SENWORD = new NimoRspCodeJce(39, _kMRC_MESSAGE_SENWORD, "kMRC_MESSAGE_SENWORD");
        kMRC_MESSAGE_BAN = new NimoRspCodeJce(40, _kMRC_MESSAGE_BAN, "kMRC_MESSAGE_BAN");
        kMRC_MESSAGE_BLAKLIST = new NimoRspCodeJce(41, _kMRC_MESSAGE_BLAKLIST, "kMRC_MESSAGE_BLAKLIST");
        kMRC_MESSAGE_INVALID_EMOTICON = new NimoRspCodeJce(42, _kMRC_MESSAGE_INVALID_EMOTICON, "kMRC_MESSAGE_INVALID_EMOTICON");
        kMRC_MESSAGE_GM_REQUEST = new NimoRspCodeJce(43, _kMRC_MESSAGE_GM_REQUEST, "kMRC_MESSAGE_GM_REQUEST");
        kMRC_MESSAGE_FANS_ONLY = new NimoRspCodeJce(44, _kMRC_MESSAGE_FANS_ONLY, "kMRC_MESSAGE_FANS_ONLY");
        kMRC_MESSAGE_PAYCHAT_FAIL = new NimoRspCodeJce(45, _kMRC_MESSAGE_PAYCHAT_FAIL, "kMRC_MESSAGE_PAYCHAT_FAIL");
        kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY = new NimoRspCodeJce(46, _kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY, "kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY");
        kMRC_MESSAGE_FOLLOWER_ONLY = new NimoRspCodeJce(47, _kMRC_MESSAGE_FOLLOWER_ONLY, "kMRC_MESSAGE_FOLLOWER_ONLY");
        kMRC_MESSAGE_SLOWMODE_LIMIT = new NimoRspCodeJce(48, _kMRC_MESSAGE_SLOWMODE_LIMIT, "kMRC_MESSAGE_SLOWMODE_LIMIT");
        kMRC_CHATBOT_COMMAND_EXIST = new NimoRspCodeJce(49, _kMRC_CHATBOT_COMMAND_EXIST, "kMRC_CHATBOT_COMMAND_EXIST");
        kMRC_CHATBOT_COMMAND_LIMIT_NUM = new NimoRspCodeJce(50, _kMRC_CHATBOT_COMMAND_LIMIT_NUM, "kMRC_CHATBOT_COMMAND_LIMIT_NUM");
        kMRC_CHATBOT_TIMER_LIMIT_NUM = new NimoRspCodeJce(51, _kMRC_CHATBOT_TIMER_LIMIT_NUM, "kMRC_CHATBOT_TIMER_LIMIT_NUM");
        kMRC_CHATBOT_FEATURE_LIMIT_NUM = new NimoRspCodeJce(52, _kMRC_CHATBOT_FEATURE_LIMIT_NUM, "kMRC_CHATBOT_FEATURE_LIMIT_NUM");
        kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT = new NimoRspCodeJce(53, _kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT, "kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT");
        kMRC_CHATBOT_MESSAGE_AUDIT_FAIL = new NimoRspCodeJce(54, _kMRC_CHATBOT_MESSAGE_AUDIT_FAIL, "kMRC_CHATBOT_MESSAGE_AUDIT_FAIL");
        kMRC_CHATBOT_COMMAND_UNAVAILABLE = new NimoRspCodeJce(55, _kMRC_CHATBOT_COMMAND_UNAVAILABLE, "kMRC_CHATBOT_COMMAND_UNAVAILABLE");
        // Slots 56 to 58 hold codes 400 to 402.
        kMRC_PROP_LIST_OK = new NimoRspCodeJce(56, _kMRC_PROP_LIST_OK, "kMRC_PROP_LIST_OK");
        kMRC_PROP_LIST_EXIST = new NimoRspCodeJce(57, _kMRC_PROP_LIST_EXIST, "kMRC_PROP_LIST_EXIST");
        kMRC_PROP_LIST_NOTEXIST = new NimoRspCodeJce(58, _kMRC_PROP_LIST_NOTEXIST, "kMRC_PROP_LIST_NOTEXIST");
        // Slots 59 to 92 hold the 34 codes 500 to 533 in order. findByCode(533) matches at slot 92
        // after 93 comparisons.
        kMRC_PAYRESPCODE_OK = new NimoRspCodeJce(59, _kMRC_PAYRESPCODE_OK, "kMRC_PAYRESPCODE_OK");
        kMRC_PAYRESPCODE_CONFIRM = new NimoRspCodeJce(60, _kMRC_PAYRESPCODE_CONFIRM, "kMRC_PAYRESPCODE_CONFIRM");
        kMRC_PAYRESPCODE_FAIL = new NimoRspCodeJce(61, _kMRC_PAYRESPCODE_FAIL, "kMRC_PAYRESPCODE_FAIL");
        kMRC_PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCodeJce(62, _kMRC_PAYRESPCODE_NOTENOUGHMONEY, "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
        kMRC_PAYRESPCODE_CLOSE = new NimoRspCodeJce(63, _kMRC_PAYRESPCODE_CLOSE, "kMRC_PAYRESPCODE_CLOSE");
        kMRC_PAYRESPCODE_PAYINFORETURN = new NimoRspCodeJce(64, _kMRC_PAYRESPCODE_PAYINFORETURN, "kMRC_PAYRESPCODE_PAYINFORETURN");
        kMRC_PAYRESPCODE_INVAILDTYPE = new NimoRspCodeJce(65, _kMRC_PAYRESPCODE_INVAILDTYPE, "kMRC_PAYRESPCODE_INVAILDTYPE");
        kMRC_PAYRESPCODE_OVERLIMIT = new NimoRspCodeJce(66, _kMRC_PAYRESPCODE_OVERLIMIT, "kMRC_PAYRESPCODE_OVERLIMIT");
        kMRC_PAYRESPCODE_UDB = new NimoRspCodeJce(67, _kMRC_PAYRESPCODE_UDB, "kMRC_PAYRESPCODE_UDB");
        kMRC_PAYRESPCODE_ANTIBRUSH = new NimoRspCodeJce(68, _kMRC_PAYRESPCODE_ANTIBRUSH, "kMRC_PAYRESPCODE_ANTIBRUSH");
        kMRC_PAYRESPCODE_PARAM = new NimoRspCodeJce(69, _kMRC_PAYRESPCODE_PARAM, "kMRC_PAYRESPCODE_PARAM");
        kMRC_PAYRESPCODE_ACCOUNTDJ = new NimoRspCodeJce(70, _kMRC_PAYRESPCODE_ACCOUNTDJ, "kMRC_PAYRESPCODE_ACCOUNTDJ");
        kMRC_PAYRESPCODE_OVERFREQUENCY = new NimoRspCodeJce(71, _kMRC_PAYRESPCODE_OVERFREQUENCY, "kMRC_PAYRESPCODE_OVERFREQUENCY");
        kMRC_PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCodeJce(72, _kMRC_PAYRESPCODE_OVERTOTALLIMIT, "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
        kMRC_PAYRESPCODE_ORDEREXIST = new NimoRspCodeJce(73, _kMRC_PAYRESPCODE_ORDEREXIST, "kMRC_PAYRESPCODE_ORDEREXIST");
        kMRC_PAYRESPCODE_INBACKLIST = new NimoRspCodeJce(74, _kMRC_PAYRESPCODE_INBACKLIST, "kMRC_PAYRESPCODE_INBACKLIST");
        kMRC_PAYRESPCODE_MYSQL = new NimoRspCodeJce(75, _kMRC_PAYRESPCODE_MYSQL, "kMRC_PAYRESPCODE_MYSQL");
        kMRC_PAYRESPCODE_REDIS = new NimoRspCodeJce(76, _kMRC_PAYRESPCODE_REDIS, "kMRC_PAYRESPCODE_REDIS");
        kMRC_PAYRESPCODE_UNKNOWN = new NimoRspCodeJce(77, _kMRC_PAYRESPCODE_UNKNOWN, "kMRC_PAYRESPCODE_UNKNOWN");
        kMRC_PAYRESPCODE_SYSTEM_BUSY = new NimoRspCodeJce(78, _kMRC_PAYRESPCODE_SYSTEM_BUSY, "kMRC_PAYRESPCODE_SYSTEM_BUSY");
        kMRC_PAYRESPCODE_GENORDERFAIL = new NimoRspCodeJce(79, _kMRC_PAYRESPCODE_GENORDERFAIL, "kMRC_PAYRESPCODE_GENORDERFAIL");
        kMRC_PAYRESPCODE_PROPSTATUS = new NimoRspCodeJce(80, _kMRC_PAYRESPCODE_PROPSTATUS, "kMRC_PAYRESPCODE_PROPSTATUS");
        kMRC_PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCodeJce(81, _kMRC_PAYRESPCODE_PAYHTTPTIMEOUT, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
        kMRC_PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCodeJce(82, _kMRC_PAYRESPCODE_ROOMCACHEFAIL, "kMRC_PAYRESPCODE_ROOMCACHEFAIL");
        kMRC_PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCodeJce(83, _kMRC_PAYRESPCODE_BACKPACK_EXPIRED, "kMRC_PAYRESPCODE_BACKPACK_EXPIRED");
        kMRC_PAYRESPCODE_BACKPACK_FAIL = new NimoRspCodeJce(84, _kMRC_PAYRESPCODE_BACKPACK_FAIL, "kMRC_PAYRESPCODE_BACKPACK_FAIL");
        kMRC_PAYRESPCODE_BACKPACK_TAKE = new NimoRspCodeJce(85, _kMRC_PAYRESPCODE_BACKPACK_TAKE, "kMRC_PAYRESPCODE_BACKPACK_TAKE");
        kMRC_PAYRESPCODE_USERINFO_FAIL = new NimoRspCodeJce(86, _kMRC_PAYRESPCODE_USERINFO_FAIL, "kMRC_PAYRESPCODE_USERINFO_FAIL");
        kMRC_PAYRESPCODE_CHIP_GIFT = new NimoRspCodeJce(87, _kMRC_PAYRESPCODE_CHIP_GIFT, "kMRC_PAYRESPCODE_CHIP_GIFT");
        kMRC_PAYRESPCODE_ROYAL_GIFT = new NimoRspCodeJce(88, _kMRC_PAYRESPCODE_ROYAL_GIFT, "kMRC_PAYRESPCODE_ROYAL_GIFT");
        kMRC_PAYRESPCODE_CANNOT_MYSELF = new NimoRspCodeJce(89, _kMRC_PAYRESPCODE_CANNOT_MYSELF, "kMRC_PAYRESPCODE_CANNOT_MYSELF");
        kMRC_PAYRESPCODE_CANNOT_THIS_ROOM = new NimoRspCodeJce(90, _kMRC_PAYRESPCODE_CANNOT_THIS_ROOM, "kMRC_PAYRESPCODE_CANNOT_THIS_ROOM");
        kMRC_PAYRESPCODE_CHANNEL_WRONG = new NimoRspCodeJce(91, _kMRC_PAYRESPCODE_CHANNEL_WRONG, "kMRC_PAYRESPCODE_CHANNEL_WRONG");
        kMRC_PAYRESPCODE_FAMILY_GIFT = new NimoRspCodeJce(92, _kMRC_PAYRESPCODE_FAMILY_GIFT, "kMRC_PAYRESPCODE_FAMILY_GIFT");
        // Slots 93 to 120 hold codes 600 to 627, with kMRC_DECORATION_NOT_EXIST placed at slot 115
        // for code 622 among the USER_ entries.
        kMRC_USER_NOTROOMER = new NimoRspCodeJce(93, _kMRC_USER_NOTROOMER, "kMRC_USER_NOTROOMER");
        kMRC_USER_BOXTASK_STATE = new NimoRspCodeJce(94, _kMRC_USER_BOXTASK_STATE, "kMRC_USER_BOXTASK_STATE");
        kMRC_USER_BOXTASK_BOXNOTEXIST = new NimoRspCodeJce(95, _kMRC_USER_BOXTASK_BOXNOTEXIST, "kMRC_USER_BOXTASK_BOXNOTEXIST");
        kMRC_USER_BOXTASK_TIME = new NimoRspCodeJce(96, _kMRC_USER_BOXTASK_TIME, "kMRC_USER_BOXTASK_TIME");
        kMRC_USER_BOXTASK_STAT = new NimoRspCodeJce(97, _kMRC_USER_BOXTASK_STAT, "kMRC_USER_BOXTASK_STAT");
        kMRC_USER_BOXTASK_GENORDERFAIL = new NimoRspCodeJce(98, _kMRC_USER_BOXTASK_GENORDERFAIL, "kMRC_USER_BOXTASK_GENORDERFAIL");
        kMRC_USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCodeJce(99, _kMRC_USER_BOXTASK_JSERVER_TIMEOUT, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
        kMRC_USER_BOXTASK_GETCOINFAIL = new NimoRspCodeJce(100, _kMRC_USER_BOXTASK_GETCOINFAIL, "kMRC_USER_BOXTASK_GETCOINFAIL");
        kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCodeJce(101, _kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
        kMRC_USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCodeJce(102, _kMRC_USER_BOXTASK_EXCEED_MAXNUM, "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
        kMRC_USER_ACT_OBTAINFAIL = new NimoRspCodeJce(103, _kMRC_USER_ACT_OBTAINFAIL, "kMRC_USER_ACT_OBTAINFAIL");
        kMRC_USER_NOT_ANCHOR = new NimoRspCodeJce(104, _kMRC_USER_NOT_ANCHOR, "kMRC_USER_NOT_ANCHOR");
        kMRC_USER_ERR_STATE = new NimoRspCodeJce(105, _kMRC_USER_ERR_STATE, "kMRC_USER_ERR_STATE");
        kMRC_USER_HAS_OBTAIN = new NimoRspCodeJce(106, _kMRC_USER_HAS_OBTAIN, "kMRC_USER_HAS_OBTAIN");
        kMRC_USER_NO_IN_ACT = new NimoRspCodeJce(107, _kMRC_USER_NO_IN_ACT, "kMRC_USER_NO_IN_ACT");
        kMRC_USER_OBTAIN_TOO_OFTEN = new NimoRspCodeJce(108, _kMRC_USER_OBTAIN_TOO_OFTEN, "kMRC_USER_OBTAIN_TOO_OFTEN");
        kMRC_USER_USERIVALID = new NimoRspCodeJce(109, _kMRC_USER_USERIVALID, "kMRC_USER_USERIVALID");
        kMRC_USER_ALLREADY_MANAGER = new NimoRspCodeJce(110, _kMRC_USER_ALLREADY_MANAGER, "kMRC_USER_ALLREADY_MANAGER");
        kMRC_USER_NOT_MANAGER = new NimoRspCodeJce(111, _kMRC_USER_NOT_MANAGER, "kMRC_USER_NOT_MANAGER");
        kMRC_USER_MANAGER_NUM_LIMIT = new NimoRspCodeJce(112, _kMRC_USER_MANAGER_NUM_LIMIT, "kMRC_USER_MANAGER_NUM_LIMIT");
        kMRC_USER_ALREADY_HAVE_DECORATION = new NimoRspCodeJce(113, _kMRC_USER_ALREADY_HAVE_DECORATION, "kMRC_USER_ALREADY_HAVE_DECORATION");
        kMRC_USER_NOT_HAVE_DECORATION = new NimoRspCodeJce(114, _kMRC_USER_NOT_HAVE_DECORATION, "kMRC_USER_NOT_HAVE_DECORATION");
        kMRC_DECORATION_NOT_EXIST = new NimoRspCodeJce(115, _kMRC_DECORATION_NOT_EXIST, "kMRC_DECORATION_NOT_EXIST");
        kMRC_USER_CANCEL = new NimoRspCodeJce(116, _kMRC_USER_CANCEL, "kMRC_USER_CANCEL");
        kMRC_USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCodeJce(117, _kMRC_USER_ROYAL_SYIP_CANNOT_BAN, "kMRC_USER_ROYAL_SYIP_CANNOT_BAN");
        kMRC_USER_ALREADY_CHAT_BAN = new NimoRspCodeJce(118, _kMRC_USER_ALREADY_CHAT_BAN, "kMRC_USER_ALREADY_CHAT_BAN");
        kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE = new NimoRspCodeJce(119, _kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE, "kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE");
        kMRC_USER_NOT_IN_WHITE_LIST = new NimoRspCodeJce(120, _kMRC_USER_NOT_IN_WHITE_LIST, "kMRC_USER_NOT_IN_WHITE_LIST");
        // Slots 121 and 122 hold codes 700 and 701. Slots 123 to 143 then hold 800 to 820.
        kMRC_NO_MATCHROUND = new NimoRspCodeJce(121, _kMRC_NO_MATCHROUND, "kMRC_NO_MATCHROUND");
        kMRC_MATCHROUND_ERROR = new NimoRspCodeJce(122, _kMRC_MATCHROUND_ERROR, "kMRC_MATCHROUND_ERROR");
        kMRC_MSG_RESENT = new NimoRspCodeJce(123, _kMRC_MSG_RESENT, "kMRC_MSG_RESENT");
        kMRC_MSG_NOT_RECEIVE = new NimoRspCodeJce(124, _kMRC_MSG_NOT_RECEIVE, "kMRC_MSG_NOT_RECEIVE");
        kMRC_MSG_BLACKWORD = new NimoRspCodeJce(125, _kMRC_MSG_BLACKWORD, "kMRC_MSG_BLACKWORD");
        kMRC_MSG_STG_NUM_LIMIT = new NimoRspCodeJce(126, _kMRC_MSG_STG_NUM_LIMIT, "kMRC_MSG_STG_NUM_LIMIT");
        kMRC_MSG_TOTAL_NUM_LIMIT = new NimoRspCodeJce(127, _kMRC_MSG_TOTAL_NUM_LIMIT, "kMRC_MSG_TOTAL_NUM_LIMIT");
        kMRC_MSG_ON_BLACKLIST = new NimoRspCodeJce(128, _kMRC_MSG_ON_BLACKLIST, "kMRC_MSG_ON_BLACKLIST");
        kMRC_MSG_SNDR_SIGNON_TIME_LIMIT = new NimoRspCodeJce(129, _kMRC_MSG_SNDR_SIGNON_TIME_LIMIT, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT");
        kMRC_MSG_NOT_BOTH_FOLLOW = new NimoRspCodeJce(130, _kMRC_MSG_NOT_BOTH_FOLLOW, "kMRC_MSG_NOT_BOTH_FOLLOW");
        kMRC_MSG_GROUP_NOT_OWNER = new NimoRspCodeJce(131, _kMRC_MSG_GROUP_NOT_OWNER, "kMRC_MSG_GROUP_NOT_OWNER");
        kMRC_MSG_GROUP_KICKEDOUT_LIMIT = new NimoRspCodeJce(132, _kMRC_MSG_GROUP_KICKEDOUT_LIMIT, "kMRC_MSG_GROUP_KICKEDOUT_LIMIT");
        kMRC_MSG_GROUP_MEMBER_LIMIT = new NimoRspCodeJce(133, _kMRC_MSG_GROUP_MEMBER_LIMIT, "kMRC_MSG_GROUP_MEMBER_LIMIT");
        kMRC_MSG_GROUP_NOT_MEMBER = new NimoRspCodeJce(134, _kMRC_MSG_GROUP_NOT_MEMBER, "kMRC_MSG_GROUP_NOT_MEMBER");
        kMRC_MSG_GROUP_ALREADY_JOIN = new NimoRspCodeJce(135, _kMRC_MSG_GROUP_ALREADY_JOIN, "kMRC_MSG_GROUP_ALREADY_JOIN");
        kMRC_MSG_CREATE_GROUP_NUM_LIMIT = new NimoRspCodeJce(136, _kMRC_MSG_CREATE_GROUP_NUM_LIMIT, "kMRC_MSG_CREATE_GROUP_NUM_LIMIT");
        kMRC_MSG_INVITE_JOIN_GROUP_LIMIT = new NimoRspCodeJce(137, _kMRC_MSG_INVITE_JOIN_GROUP_LIMIT, "kMRC_MSG_INVITE_JOIN_GROUP_LIMIT");
        kMRC_MSG_GROUP_JOIN_AUTH = new NimoRspCodeJce(138, _kMRC_MSG_GROUP_JOIN_AUTH, "kMRC_MSG_GROUP_JOIN_AUTH");
        kMRC_MSG_GROUP_AUTN_NOT_JOIN = new NimoRspCodeJce(139, _kMRC_MSG_GROUP_AUTN_NOT_JOIN, "kMRC_MSG_GROUP_AUTN_NOT_JOIN");
        kMRC_MSG_GROUP_AUTN_NOT_LEAVE = new NimoRspCodeJce(140, _kMRC_MSG_GROUP_AUTN_NOT_LEAVE, "kMRC_MSG_GROUP_AUTN_NOT_LEAVE");
        kMRC_MSG_GROUP_AUTN_NOT_KICK = new NimoRspCodeJce(141, _kMRC_MSG_GROUP_AUTN_NOT_KICK, "kMRC_MSG_GROUP_AUTN_NOT_KICK");
        kMRC_MSG_GROUP_AUTN_NOT_SHARE = new NimoRspCodeJce(142, _kMRC_MSG_GROUP_AUTN_NOT_SHARE, "kMRC_MSG_GROUP_AUTN_NOT_SHARE");
        kMRC_MSG_GROUP_AUTN_NOT_ADD = new NimoRspCodeJce(143, _kMRC_MSG_GROUP_AUTN_NOT_ADD, "kMRC_MSG_GROUP_AUTN_NOT_ADD");
        // Slots 144 to 162 hold codes 900 to 918, each slot being its code minus 756. For example,
        // slot 150 holds code 906.
        kMRC_BSL_EVENT_ALREADY_EXIST = new NimoRspCodeJce(144, _kMRC_BSL_EVENT_ALREADY_EXIST, "kMRC_BSL_EVENT_ALREADY_EXIST");
        kMRC_BSL_EVENT_NOT_EXIST = new NimoRspCodeJce(145, _kMRC_BSL_EVENT_NOT_EXIST, "kMRC_BSL_EVENT_NOT_EXIST");
        kMRC_BSL_EVENT_OVERTIME = new NimoRspCodeJce(146, _kMRC_BSL_EVENT_OVERTIME, "kMRC_BSL_EVENT_OVERTIME");
        kMRC_BSL_CREATE_ID_FAIL = new NimoRspCodeJce(147, _kMRC_BSL_CREATE_ID_FAIL, "kMRC_BSL_CREATE_ID_FAIL");
        kMRC_BSL_AHCHOR_HAS_NOT_AUTH = new NimoRspCodeJce(148, _kMRC_BSL_AHCHOR_HAS_NOT_AUTH, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH");
        kMRC_BSL_ROOM_IN_EVENT = new NimoRspCodeJce(149, _kMRC_BSL_ROOM_IN_EVENT, "kMRC_BSL_ROOM_IN_EVENT");
        kMRC_BSL_JASON_PARSE_FAIL = new NimoRspCodeJce(150, _kMRC_BSL_JASON_PARSE_FAIL, "kMRC_BSL_JASON_PARSE_FAIL");
        kMRC_BSL_JASON_ENCODE_FAIL = new NimoRspCodeJce(151, _kMRC_BSL_JASON_ENCODE_FAIL, "kMRC_BSL_JASON_ENCODE_FAIL");
        kMRC_BSL_EVENT_STATUS_ERROR = new NimoRspCodeJce(152, _kMRC_BSL_EVENT_STATUS_ERROR, "kMRC_BSL_EVENT_STATUS_ERROR");
        kMRC_BSL_EVENT_NOT_FINISH = new NimoRspCodeJce(153, _kMRC_BSL_EVENT_NOT_FINISH, "kMRC_BSL_EVENT_NOT_FINISH");
        kMRC_BSL_EVENT_TYPE_ERROR = new NimoRspCodeJce(154, _kMRC_BSL_EVENT_TYPE_ERROR, "kMRC_BSL_EVENT_TYPE_ERROR");
        kMRC_BSL_FROZEN_FUND_ERROR = new NimoRspCodeJce(155, _kMRC_BSL_FROZEN_FUND_ERROR, "kMRC_BSL_FROZEN_FUND_ERROR");
        kMRC_BSL_TRANSFER_FUND_ERROR = new NimoRspCodeJce(156, _kMRC_BSL_TRANSFER_FUND_ERROR, "kMRC_BSL_TRANSFER_FUND_ERROR");
        kMRC_BSL_ROOM_NOT_VALID = new NimoRspCodeJce(157, _kMRC_BSL_ROOM_NOT_VALID, "kMRC_BSL_ROOM_NOT_VALID");
        kMRC_BSL_NOT_ANCHOR_FANS = new NimoRspCodeJce(158, _kMRC_BSL_NOT_ANCHOR_FANS, "kMRC_BSL_NOT_ANCHOR_FANS");
        kMRC_BSL_ANCHOR_SELF_LOT = new NimoRspCodeJce(159, _kMRC_BSL_ANCHOR_SELF_LOT, "kMRC_BSL_ANCHOR_SELF_LOT");
        kMRC_BSL_NOT_FANS_GROUP = new NimoRspCodeJce(160, _kMRC_BSL_NOT_FANS_GROUP, "kMRC_BSL_NOT_FANS_GROUP");
        kMRC_BSL_LIVE_NOT_ACTIVE = new NimoRspCodeJce(161, _kMRC_BSL_LIVE_NOT_ACTIVE, "kMRC_BSL_LIVE_NOT_ACTIVE");
        kMRC_BSL_NOT_SUBS_AUTH = new NimoRspCodeJce(162, _kMRC_BSL_NOT_SUBS_AUTH, "kMRC_BSL_NOT_SUBS_AUTH");
        // Slots 163 to 180 hold codes 1000 to 1017 without a break, mixing the ACT_, GOLD_LACK,
        // DIAMOND_LACK, JSERVER_, LOTTERY_ and ERROR_ names in numeric order.
        kMRC_ACT_NO_OPEN = new NimoRspCodeJce(163, _kMRC_ACT_NO_OPEN, "kMRC_ACT_NO_OPEN");
        kMRC_ACT_NO_LOGIN = new NimoRspCodeJce(164, _kMRC_ACT_NO_LOGIN, "kMRC_ACT_NO_LOGIN");
        kMRC_ACT_NO_PRIZE_TIMES = new NimoRspCodeJce(165, _kMRC_ACT_NO_PRIZE_TIMES, "kMRC_ACT_NO_PRIZE_TIMES");
        kMRC_ACT_NO_PRIZES = new NimoRspCodeJce(166, _kMRC_ACT_NO_PRIZES, "kMRC_ACT_NO_PRIZES");
        kMRC_ACT_NO_EXIST = new NimoRspCodeJce(167, _kMRC_ACT_NO_EXIST, "kMRC_ACT_NO_EXIST");
        kMRC_ACT_LIMIT = new NimoRspCodeJce(168, _kMRC_ACT_LIMIT, "kMRC_ACT_LIMIT");
        kMRC_ACT_BLACK = new NimoRspCodeJce(169, _kMRC_ACT_BLACK, "kMRC_ACT_BLACK");
        kMRC_ACT_NO_ACCESS_COUNTRY = new NimoRspCodeJce(170, _kMRC_ACT_NO_ACCESS_COUNTRY, "kMRC_ACT_NO_ACCESS_COUNTRY");
        kMRC_ACT_END = new NimoRspCodeJce(171, _kMRC_ACT_END, "kMRC_ACT_END");
        kMRC_GOLD_LACK = new NimoRspCodeJce(172, _kMRC_GOLD_LACK, "kMRC_GOLD_LACK");
        kMRC_DIAMOND_LACK = new NimoRspCodeJce(173, _kMRC_DIAMOND_LACK, "kMRC_DIAMOND_LACK");
        kMRC_JSERVER_BALANCE_FAIL = new NimoRspCodeJce(174, _kMRC_JSERVER_BALANCE_FAIL, "kMRC_JSERVER_BALANCE_FAIL");
        kMRC_LOTTERY_PLATFORM_LIMIT = new NimoRspCodeJce(175, _kMRC_LOTTERY_PLATFORM_LIMIT, "kMRC_LOTTERY_PLATFORM_LIMIT");
        kMRC_ACT_DAY_TIMES_LIMIT = new NimoRspCodeJce(176, _kMRC_ACT_DAY_TIMES_LIMIT, "kMRC_ACT_DAY_TIMES_LIMIT");
        kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND = new NimoRspCodeJce(177, _kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND, "kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND");
        kMRC_ERROR_OPEN_LOTTERY_THAW_FUND = new NimoRspCodeJce(178, _kMRC_ERROR_OPEN_LOTTERY_THAW_FUND, "kMRC_ERROR_OPEN_LOTTERY_THAW_FUND");
        kMRC_ERROR_CAL_PRIZE = new NimoRspCodeJce(179, _kMRC_ERROR_CAL_PRIZE, "kMRC_ERROR_CAL_PRIZE");
        kMRC_ERROR_GENERATE_UNIQUE = new NimoRspCodeJce(180, _kMRC_ERROR_GENERATE_UNIQUE, "kMRC_ERROR_GENERATE_UNIQUE");
        // Slots 181 to 184 hold codes 1100, 1102, 1104 and 1105. Consecutive slots carry
        // non-consecutive codes here, so slot arithmetic from a code is not possible.
        kMRC_VOTE_PROHIBIT = new NimoRspCodeJce(181, _kMRC_VOTE_PROHIBIT, "kMRC_VOTE_PROHIBIT");
        kMRC_VOTE_ACTIVING = new NimoRspCodeJce(182, _kMRC_VOTE_ACTIVING, "kMRC_VOTE_ACTIVING");
        kMRC_VOTE_NOACTIVING = new NimoRspCodeJce(183, _kMRC_VOTE_NOACTIVING, "kMRC_VOTE_NOACTIVING");
        kMRC_VOTE_AUDIT_ERROR = new NimoRspCodeJce(184, _kMRC_VOTE_AUDIT_ERROR, "kMRC_VOTE_AUDIT_ERROR");
        // Slot 185 holds code 1200, and slots 186 to 194 hold 1300 to 1308.
        kMRC_SEN_REPEAT_ADD = new NimoRspCodeJce(185, _kMRC_SEN_REPEAT_ADD, "kMRC_SEN_REPEAT_ADD");
        kMRC_UNEXPECTED_ANCHOR_LEVEL = new NimoRspCodeJce(186, _kMRC_UNEXPECTED_ANCHOR_LEVEL, "kMRC_UNEXPECTED_ANCHOR_LEVEL");
        kMRC_ANCHOR_NOT_FOUND = new NimoRspCodeJce(187, _kMRC_ANCHOR_NOT_FOUND, "kMRC_ANCHOR_NOT_FOUND");
        kMRC_REDIS_KEY_EXISTS = new NimoRspCodeJce(188, _kMRC_REDIS_KEY_EXISTS, "kMRC_REDIS_KEY_EXISTS");
        kMRC_ANCHOR_TASK_ALREADY_COMPLETE = new NimoRspCodeJce(189, _kMRC_ANCHOR_TASK_ALREADY_COMPLETE, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
        kMRC_ANCHOR_UNEXPECTED_TASK_TYPE = new NimoRspCodeJce(190, _kMRC_ANCHOR_UNEXPECTED_TASK_TYPE, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
        kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED = new NimoRspCodeJce(191, _kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
        kMRC_ANCHOR_TASK_ADD_EXP = new NimoRspCodeJce(192, _kMRC_ANCHOR_TASK_ADD_EXP, "kMRC_ANCHOR_TASK_ADD_EXP");
        kMRC_ANCHOR_TASK_DETAIL_MODIFED = new NimoRspCodeJce(193, _kMRC_ANCHOR_TASK_DETAIL_MODIFED, "kMRC_ANCHOR_TASK_DETAIL_MODIFED");
        kMRC_ANCHOR_UNEXPECTED_PARAM = new NimoRspCodeJce(194, _kMRC_ANCHOR_UNEXPECTED_PARAM, "kMRC_ANCHOR_UNEXPECTED_PARAM");
        // Slots 195 to 213 hold codes 1321 to 1339. The jump from 1308 in slot 194 to 1321 in slot
        // 195 reflects the values 1309 to 1320 having no entry.
        kMRC_ANCHOR_PK_INVALID_DURATION = new NimoRspCodeJce(195, _kMRC_ANCHOR_PK_INVALID_DURATION, "kMRC_ANCHOR_PK_INVALID_DURATION");
        kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = new NimoRspCodeJce(196, _kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
        kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = new NimoRspCodeJce(197, _kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
        kMRC_ANCHOR_PK_FROM_ANCHOR_PKING = new NimoRspCodeJce(198, _kMRC_ANCHOR_PK_FROM_ANCHOR_PKING, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
        kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = new NimoRspCodeJce(199, _kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
        kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = new NimoRspCodeJce(200, _kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
        kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCodeJce(201, _kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
        kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCodeJce(202, _kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
        kMRC_ANCHOR_PK_TO_ANCHOR_PKING = new NimoRspCodeJce(203, _kMRC_ANCHOR_PK_TO_ANCHOR_PKING, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
        kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCodeJce(204, _kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
        kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCodeJce(205, _kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
        kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCodeJce(206, _kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
        kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = new NimoRspCodeJce(207, _kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
        kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = new NimoRspCodeJce(208, _kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
        kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCodeJce(209, _kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");
        kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCodeJce(210, _kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");
        kMRC_ANCHOR_PK_PK_NOT_FOUND = new NimoRspCodeJce(211, _kMRC_ANCHOR_PK_PK_NOT_FOUND, "kMRC_ANCHOR_PK_PK_NOT_FOUND");
        kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCodeJce(212, _kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");
        kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCodeJce(213, _kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");
        // Slots 214 to 237 hold codes 1400 to 1423 in numeric order. This is the numeric view of
        // the BOX_LOTTERY_ names that the alphabetic int list scrambles.
        kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCodeJce(214, _kMRC_BOX_LOTTERY_UNEXPECTED_ROUND, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
        kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCodeJce(215, _kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
        kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCodeJce(216, _kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
        kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCodeJce(217, _kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
        kMRC_BOX_LOTTERY_CONSUME_BLACK_USER = new NimoRspCodeJce(218, _kMRC_BOX_LOTTERY_CONSUME_BLACK_USER, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
        kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM = new NimoRspCodeJce(219, _kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
        kMRC_BOX_LOTTERY_REPEAT_CONSUME = new NimoRspCodeJce(220, _kMRC_BOX_LOTTERY_REPEAT_CONSUME, "kMRC_BOX_LOTTERY_REPEAT_CONSUME");
        kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = new NimoRspCodeJce(221, _kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
        kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCodeJce(222, _kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
        kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCodeJce(223, _kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
        kMRC_BOX_LOTTERY_LACK_OF_BALANCE = new NimoRspCodeJce(224, _kMRC_BOX_LOTTERY_LACK_OF_BALANCE, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE");
        kMRC_BOX_LOTTERY_CONSUME_ERROR = new NimoRspCodeJce(225, _kMRC_BOX_LOTTERY_CONSUME_ERROR, "kMRC_BOX_LOTTERY_CONSUME_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = new NimoRspCodeJce(226, _kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_IP_ERROR = new NimoRspCodeJce(227, _kMRC_BOX_LOTTERY_CONSUME_IP_ERROR, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCodeJce(228, _kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
        kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCodeJce(229, _kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
        kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR = new NimoRspCodeJce(230, _kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCodeJce(231, _kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR = new NimoRspCodeJce(232, _kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCodeJce(233, _kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
        kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCodeJce(234, _kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
        kMRC_BOX_LOTTERY_CONSUME_NO_BETTING = new NimoRspCodeJce(235, _kMRC_BOX_LOTTERY_CONSUME_NO_BETTING, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
        kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR = new NimoRspCodeJce(236, _kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");
        kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST = new NimoRspCodeJce(237, _kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");
        // Slots 238 to 251 hold codes 1500 to 1513. Slot 241, code 1503, is
        // kMRC_JSON_PARSE_FAILED.
        kMRC_AV_POST_CDN_REQ_FAILED = new NimoRspCodeJce(238, _kMRC_AV_POST_CDN_REQ_FAILED, "kMRC_AV_POST_CDN_REQ_FAILED");
        kMRC_AV_POST_UNEXPECTED_PATH = new NimoRspCodeJce(239, _kMRC_AV_POST_UNEXPECTED_PATH, "kMRC_AV_POST_UNEXPECTED_PATH");
        kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCodeJce(240, _kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT");
        kMRC_JSON_PARSE_FAILED = new NimoRspCodeJce(241, _kMRC_JSON_PARSE_FAILED, "kMRC_JSON_PARSE_FAILED");
        kMRC_AV_POST_UNEXPECTED_CDN = new NimoRspCodeJce(242, _kMRC_AV_POST_UNEXPECTED_CDN, "kMRC_AV_POST_UNEXPECTED_CDN");
        kMRC_AV_POST_SIGN_NOT_MATCH = new NimoRspCodeJce(243, _kMRC_AV_POST_SIGN_NOT_MATCH, "kMRC_AV_POST_SIGN_NOT_MATCH");
        kMRC_AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCodeJce(244, _kMRC_AV_POST_TASK_CALLBACK_HANDLED, "kMRC_AV_POST_TASK_CALLBACK_HANDLED");
        kMRC_AV_POST_TASK_RUN_FAILED = new NimoRspCodeJce(245, _kMRC_AV_POST_TASK_RUN_FAILED, "kMRC_AV_POST_TASK_RUN_FAILED");
        kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCodeJce(246, _kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK");
        kMRC_AV_POST_CDN_CONFIG_NOT_FOUND = new NimoRspCodeJce(247, _kMRC_AV_POST_CDN_CONFIG_NOT_FOUND, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND");
        kMRC_AV_POST_TASK_ID_NOT_FOUND = new NimoRspCodeJce(248, _kMRC_AV_POST_TASK_ID_NOT_FOUND, "kMRC_AV_POST_TASK_ID_NOT_FOUND");
        kMRC_AV_POST_NOT_SUPPORT_YET = new NimoRspCodeJce(249, _kMRC_AV_POST_NOT_SUPPORT_YET, "kMRC_AV_POST_NOT_SUPPORT_YET");
        kMRC_AV_POST_NEED_COLLECT = new NimoRspCodeJce(250, _kMRC_AV_POST_NEED_COLLECT, "kMRC_AV_POST_NEED_COLLECT");
        kMRC_AV_POST_WAIT_COLLECT = new NimoRspCodeJce(251, _kMRC_AV_POST_WAIT_COLLECT, "kMRC_AV_POST_WAIT_COLLECT");
        // Slots 252 to 256 hold codes 1600 to 1604. Slots 257 to 260 then hold 1700 to 1703.
        kMRC_BG_NO_BOX = new NimoRspCodeJce(252, _kMRC_BG_NO_BOX, "kMRC_BG_NO_BOX");
        kMRC_BG_USER_AWARDED = new NimoRspCodeJce(253, _kMRC_BG_USER_AWARDED, "kMRC_BG_USER_AWARDED");
        kMRC_BG_AWARD_FAILED = new NimoRspCodeJce(254, _kMRC_BG_AWARD_FAILED, "kMRC_BG_AWARD_FAILED");
        kMRC_BG_NO_AWARD = new NimoRspCodeJce(255, _kMRC_BG_NO_AWARD, "kMRC_BG_NO_AWARD");
        kMRC_BG_NOT_AWARDING = new NimoRspCodeJce(256, _kMRC_BG_NOT_AWARDING, "kMRC_BG_NOT_AWARDING");
        kMRC_CHECKIN_ALREADY_CHECKIN = new NimoRspCodeJce(257, _kMRC_CHECKIN_ALREADY_CHECKIN, "kMRC_CHECKIN_ALREADY_CHECKIN");
        kMRC_CHECKIN_ACTIVITYID_ERR = new NimoRspCodeJce(258, _kMRC_CHECKIN_ACTIVITYID_ERR, "kMRC_CHECKIN_ACTIVITYID_ERR");
        kMRC_CHECKIN_ACTIVITY_NOT_READY = new NimoRspCodeJce(259, _kMRC_CHECKIN_ACTIVITY_NOT_READY, "kMRC_CHECKIN_ACTIVITY_NOT_READY");
        kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCodeJce(260, _kMRC_CHECKIN_ACTIVITY_NO_COUNTRY, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY");
        // Slot 261 holds code 1800. Slots 262 to 265 hold 1900 to 1903.
        kMRC_LUCKYGIFT_NOT_BEGIN = new NimoRspCodeJce(261, _kMRC_LUCKYGIFT_NOT_BEGIN, "kMRC_LUCKYGIFT_NOT_BEGIN");
        kMRC_TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCodeJce(262, _kMRC_TASKBOX_ACTIVITY_NOT_FOUND, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND");
        kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCodeJce(263, _kMRC_TASKBOX_ACTIVITY_NO_COUNTRY, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");
        kMRC_TASKBOX_USER_GAME_OVER = new NimoRspCodeJce(264, _kMRC_TASKBOX_USER_GAME_OVER, "kMRC_TASKBOX_USER_GAME_OVER");
        kMRC_TASKBOX_NO_REWARD_LEFT = new NimoRspCodeJce(265, _kMRC_TASKBOX_NO_REWARD_LEFT, "kMRC_TASKBOX_NO_REWARD_LEFT");
        // Slots 266 to 275 hold codes 2000 to 2009. Slots 276 and 277 then hold 2100 and 2101.
        kMRC_PICKME_ANCHOR_NOT_AUTH = new NimoRspCodeJce(266, _kMRC_PICKME_ANCHOR_NOT_AUTH, "kMRC_PICKME_ANCHOR_NOT_AUTH");
        kMRC_PICKME_NOT_FOUND = new NimoRspCodeJce(267, _kMRC_PICKME_NOT_FOUND, "kMRC_PICKME_NOT_FOUND");
        kMRC_PICKME_STATE_ERROR = new NimoRspCodeJce(268, _kMRC_PICKME_STATE_ERROR, "kMRC_PICKME_STATE_ERROR");
        kMRC_PICKME_TYPE_ERROR = new NimoRspCodeJce(269, _kMRC_PICKME_TYPE_ERROR, "kMRC_PICKME_TYPE_ERROR");
        kMRC_PICKME_SELF_PART = new NimoRspCodeJce(270, _kMRC_PICKME_SELF_PART, "kMRC_PICKME_SELF_PART");
        kMRC_PICKME_NOT_QUALIFIED = new NimoRspCodeJce(271, _kMRC_PICKME_NOT_QUALIFIED, "kMRC_PICKME_NOT_QUALIFIED");
        kMRC_PICKME_AUDIT_ERROR = new NimoRspCodeJce(272, _kMRC_PICKME_AUDIT_ERROR, "kMRC_PICKME_AUDIT_ERROR");
        kMRC_PICKME_INTASK_MAXCOUNTS = new NimoRspCodeJce(273, _kMRC_PICKME_INTASK_MAXCOUNTS, "kMRC_PICKME_INTASK_MAXCOUNTS");
        kMRC_PICKME_FROZEN_FUND_ERROR = new NimoRspCodeJce(274, _kMRC_PICKME_FROZEN_FUND_ERROR, "kMRC_PICKME_FROZEN_FUND_ERROR");
        kMRC_PICKME_NOT_SHARED = new NimoRspCodeJce(275, _kMRC_PICKME_NOT_SHARED, "kMRC_PICKME_NOT_SHARED");
        kMRC_BIND_DUPLICATE = new NimoRspCodeJce(276, _kMRC_BIND_DUPLICATE, "kMRC_BIND_DUPLICATE");
        kMRC_LIVE_IS_ON = new NimoRspCodeJce(277, _kMRC_LIVE_IS_ON, "kMRC_LIVE_IS_ON");
        // Slots 278 to 291 hold codes 2200 to 2213.
        kMRC_MEETING_NOT_SUPPORT_VERSION = new NimoRspCodeJce(278, _kMRC_MEETING_NOT_SUPPORT_VERSION, "kMRC_MEETING_NOT_SUPPORT_VERSION");
        kMRC_MEETING_INVAILD_SESSIONID = new NimoRspCodeJce(279, _kMRC_MEETING_INVAILD_SESSIONID, "kMRC_MEETING_INVAILD_SESSIONID");
        kMRC_MEETING_UP_ALREADY = new NimoRspCodeJce(280, _kMRC_MEETING_UP_ALREADY, "kMRC_MEETING_UP_ALREADY");
        kMRC_MEETING_WAIT_ALREADY = new NimoRspCodeJce(281, _kMRC_MEETING_WAIT_ALREADY, "kMRC_MEETING_WAIT_ALREADY");
        kMRC_MEETING_INVITE_INVAILD = new NimoRspCodeJce(282, _kMRC_MEETING_INVITE_INVAILD, "kMRC_MEETING_INVITE_INVAILD");
        kMRC_MEETING_INVITE_TIMEOUT = new NimoRspCodeJce(283, _kMRC_MEETING_INVITE_TIMEOUT, "kMRC_MEETING_INVITE_TIMEOUT");
        kMRC_MEETING_CLOSED = new NimoRspCodeJce(284, _kMRC_MEETING_CLOSED, "kMRC_MEETING_CLOSED");
        kMRC_MEETING_NOT_UP = new NimoRspCodeJce(285, _kMRC_MEETING_NOT_UP, "kMRC_MEETING_NOT_UP");
        kMRC_MEETING_NOT_WAIT = new NimoRspCodeJce(286, _kMRC_MEETING_NOT_WAIT, "kMRC_MEETING_NOT_WAIT");
        kMRC_MEETING_ANCHOR_MUTE_ALL = new NimoRspCodeJce(287, _kMRC_MEETING_ANCHOR_MUTE_ALL, "kMRC_MEETING_ANCHOR_MUTE_ALL");
        kMRC_MEETING_ANCHOR_LOCK_ALL = new NimoRspCodeJce(288, _kMRC_MEETING_ANCHOR_LOCK_ALL, "kMRC_MEETING_ANCHOR_LOCK_ALL");
        kMRC_MEETING_WAIT_REACH_LIMIT = new NimoRspCodeJce(289, _kMRC_MEETING_WAIT_REACH_LIMIT, "kMRC_MEETING_WAIT_REACH_LIMIT");
        kMRC_MEETING_USER_MUTE_SELF_OR_EXIT = new NimoRspCodeJce(290, _kMRC_MEETING_USER_MUTE_SELF_OR_EXIT, "kMRC_MEETING_USER_MUTE_SELF_OR_EXIT");
        kMRC_MEETING_BANNED = new NimoRspCodeJce(291, _kMRC_MEETING_BANNED, "kMRC_MEETING_BANNED");
        // Slots 292 to 297 hold codes 2300 to 2305. Slot 298 holds 2400.
        kMRC_LINKMIC_NOT_SUPPORT_VERSION = new NimoRspCodeJce(292, _kMRC_LINKMIC_NOT_SUPPORT_VERSION, "kMRC_LINKMIC_NOT_SUPPORT_VERSION");
        kMRC_LINKMIC_NOT_SUPPORT_GAMEID = new NimoRspCodeJce(293, _kMRC_LINKMIC_NOT_SUPPORT_GAMEID, "kMRC_LINKMIC_NOT_SUPPORT_GAMEID");
        kMRC_LINKMIC_NOT_SPPPORT_AREA = new NimoRspCodeJce(294, _kMRC_LINKMIC_NOT_SPPPORT_AREA, "kMRC_LINKMIC_NOT_SPPPORT_AREA");
        kMRC_LINKMIC_AIR_AUTH_FAILED = new NimoRspCodeJce(295, _kMRC_LINKMIC_AIR_AUTH_FAILED, "kMRC_LINKMIC_AIR_AUTH_FAILED");
        kMRC_LINKMIC_LIVE_OFFLINE = new NimoRspCodeJce(296, _kMRC_LINKMIC_LIVE_OFFLINE, "kMRC_LINKMIC_LIVE_OFFLINE");
        kMRC_LINKMIC_REFUSE_INVITE_BY_CONF = new NimoRspCodeJce(297, _kMRC_LINKMIC_REFUSE_INVITE_BY_CONF, "kMRC_LINKMIC_REFUSE_INVITE_BY_CONF");
        kMRC_AIR_RAID_PROCESSING = new NimoRspCodeJce(298, _kMRC_AIR_RAID_PROCESSING, "kMRC_AIR_RAID_PROCESSING");
        // Slots 299 to 317 hold codes 2500 to 2518. Slots 318 to 321 then hold 2600 to 2603.
        kMRC_WEALTH_FAMILY_CREATE_LIMIT = new NimoRspCodeJce(299, _kMRC_WEALTH_FAMILY_CREATE_LIMIT, "kMRC_WEALTH_FAMILY_CREATE_LIMIT");
        kMRC_WEALTH_FAMILY_NAME_ILLEAGE = new NimoRspCodeJce(300, _kMRC_WEALTH_FAMILY_NAME_ILLEAGE, "kMRC_WEALTH_FAMILY_NAME_ILLEAGE");
        kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE = new NimoRspCodeJce(301, _kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE, "kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE");
        kMRC_WEALTH_FAMILY_NAMEREPEAT = new NimoRspCodeJce(302, _kMRC_WEALTH_FAMILY_NAMEREPEAT, "kMRC_WEALTH_FAMILY_NAMEREPEAT");
        kMRC_WEALTH_FAMILY_CREATE_NOAUTH = new NimoRspCodeJce(303, _kMRC_WEALTH_FAMILY_CREATE_NOAUTH, "kMRC_WEALTH_FAMILY_CREATE_NOAUTH");
        kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY = new NimoRspCodeJce(304, _kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY, "kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY");
        kMRC_WEALTH_FAMILY_APPLY_WAIT = new NimoRspCodeJce(305, _kMRC_WEALTH_FAMILY_APPLY_WAIT, "kMRC_WEALTH_FAMILY_APPLY_WAIT");
        kMRC_WEALTH_FAMILY_NOT_OWNER = new NimoRspCodeJce(306, _kMRC_WEALTH_FAMILY_NOT_OWNER, "kMRC_WEALTH_FAMILY_NOT_OWNER");
        kMRC_WEALTH_FAMILY_MEMBER_LIMIT = new NimoRspCodeJce(307, _kMRC_WEALTH_FAMILY_MEMBER_LIMIT, "kMRC_WEALTH_FAMILY_MEMBER_LIMIT");
        kMRC_WEALTH_FAMILY_REMOVE_OWNER = new NimoRspCodeJce(308, _kMRC_WEALTH_FAMILY_REMOVE_OWNER, "kMRC_WEALTH_FAMILY_REMOVE_OWNER");
        kMRC_WEALTH_FAMILY_NOT_MEMBER = new NimoRspCodeJce(309, _kMRC_WEALTH_FAMILY_NOT_MEMBER, "kMRC_WEALTH_FAMILY_NOT_MEMBER");
        kMRC_WEALTH_FAMILY_APPLY_EXPIRE = new NimoRspCodeJce(310, _kMRC_WEALTH_FAMILY_APPLY_EXPIRE, "kMRC_WEALTH_FAMILY_APPLY_EXPIRE");
        kMRC_WEALTH_FAMILY_REVOKE_PUNISH = new NimoRspCodeJce(311, _kMRC_WEALTH_FAMILY_REVOKE_PUNISH, "kMRC_WEALTH_FAMILY_REVOKE_PUNISH");
        kMRC_WEALTH_FAMILY_USER_REVOKE = new NimoRspCodeJce(312, _kMRC_WEALTH_FAMILY_USER_REVOKE, "kMRC_WEALTH_FAMILY_USER_REVOKE");
        kMRC_WEALTH_FAMILY_NOT_AUTHORITY = new NimoRspCodeJce(313, _kMRC_WEALTH_FAMILY_NOT_AUTHORITY, "kMRC_WEALTH_FAMILY_NOT_AUTHORITY");
        kMRC_WEALTH_FAMILY_NOT_ENOUGH = new NimoRspCodeJce(314, _kMRC_WEALTH_FAMILY_NOT_ENOUGH, "kMRC_WEALTH_FAMILY_NOT_ENOUGH");
        kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH = new NimoRspCodeJce(315, _kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH, "kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH");
        kMRC_WEALTH_FAMILY_CLUMP_PROCESSING = new NimoRspCodeJce(316, _kMRC_WEALTH_FAMILY_CLUMP_PROCESSING, "kMRC_WEALTH_FAMILY_CLUMP_PROCESSING");
        kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT = new NimoRspCodeJce(317, _kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT, "kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT");
        kMRC_THIRD_PARTY_END = new NimoRspCodeJce(318, _kMRC_THIRD_PARTY_END, "kMRC_THIRD_PARTY_END");
        kMRC_PROMOTRE_OVERDUE = new NimoRspCodeJce(319, _kMRC_PROMOTRE_OVERDUE, "kMRC_PROMOTRE_OVERDUE");
        kMRC_START_ACTIVITY_FAIL = new NimoRspCodeJce(320, _kMRC_START_ACTIVITY_FAIL, "kMRC_START_ACTIVITY_FAIL");
        kMRC_REPEAT_REQUEST = new NimoRspCodeJce(321, _kMRC_REPEAT_REQUEST, "kMRC_REPEAT_REQUEST");
        // Slots 322 to 327 hold codes 2701, 2702, 2703, 2704, 2706 and 2708. The skipped values
        // have no instance.
        kMRC_IG_NOT_FOUND = new NimoRspCodeJce(322, _kMRC_IG_NOT_FOUND, "kMRC_IG_NOT_FOUND");
        kMRC_IG_STATUS_ERROR = new NimoRspCodeJce(323, _kMRC_IG_STATUS_ERROR, "kMRC_IG_STATUS_ERROR");
        kMRC_IG_TYPE_ERROR = new NimoRspCodeJce(324, _kMRC_IG_TYPE_ERROR, "kMRC_IG_TYPE_ERROR");
        kMRC_IG_SELF_PART = new NimoRspCodeJce(325, _kMRC_IG_SELF_PART, "kMRC_IG_SELF_PART");
        kMRC_IG_AUDIT_ERROR = new NimoRspCodeJce(326, _kMRC_IG_AUDIT_ERROR, "kMRC_IG_AUDIT_ERROR");
        kMRC_IG_FROZEN_FUND_ERROR = new NimoRspCodeJce(327, _kMRC_IG_FROZEN_FUND_ERROR, "kMRC_IG_FROZEN_FUND_ERROR");
        // Slots 328 to 330 hold codes 2800 to 2802.
        kMRC_SLOTMACHINE_NOT_FREE_MODE = new NimoRspCodeJce(328, _kMRC_SLOTMACHINE_NOT_FREE_MODE, "kMRC_SLOTMACHINE_NOT_FREE_MODE");
        kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST = new NimoRspCodeJce(329, _kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST, "kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST");
        kMRC_SLOTMACHINE_IN_BLACK_LIST = new NimoRspCodeJce(330, _kMRC_SLOTMACHINE_IN_BLACK_LIST, "kMRC_SLOTMACHINE_IN_BLACK_LIST");
        // Slot 331 is the final slot and the array's last index, because VALUES has length 332. A
        // new entry would take index 332 and needs the array length raised in step, or class
        // initialisation fails.
        kMRC_AD_WATCHTOGETHER_NOT_AUTH = new NimoRspCodeJce(331, _kMRC_AD_WATCHTOGETHER_NOT_AUTH, "kMRC_AD_WATCHTOGETHER_NOT_AUTH");
    }
}
