/*
 * Maps numeric response codes to named objects and back. Each code is declared twice: as an int
 * constant for comparisons and switch labels, and as a NimoRspCode built from that same int. The
 * private constructor runs once per object during class initialization and stores it in the shared
 * static values array at an explicit slot. The two convert methods scan that array in slot order
 * to turn a number or a name back into its registered object, and return null when nothing
 * matches. The class is final and its constructor private, so convert returns the same objects the
 * constants hold, and == comparison against them works.
 */
package huya.com.network.api;

/**
 * <p>
 * 通用返回码
 * </p>
 *
 */
public final class NimoRspCode {

    /** 按序号登记的全部返回码，须在各实例创建之前初始化 */
    private static NimoRspCode[] values = new NimoRspCode[339];

    /**
     * Runs once for every constant object, in textual order, while the class is being initialized.
     * Slot and code are independent: the first thirteen objects have slot equal to code, but
     * kMRC_AUTH_ERR sits in slot 13 with code 101. A slot at or beyond values.length throws
     * ArrayIndexOutOfBoundsException inside static initialization, which surfaces as
     * ExceptionInInitializerError and leaves the class unusable. Reusing a slot quietly replaces
     * the earlier object in values, so convert can no longer find that object even though its
     * constant still refers to it.
     */
    private NimoRspCode(int index, int code, String name) {
        // Instance field initializers run before this body, so the name argument is the value
        // toString and convert(String) see for every registered object.
        this.name = name;
        this.value = code;

        // The object is placed in values only after name and value are set, so a slot is never
        // seen holding a half-filled object. This is the only write to values; once class
        // initialization ends, the array is only read by the two convert methods.
        values[index] = this;
    }

    /**
     * Returns the code argument from construction. Each constant object is built from its matching
     * _k int, so kMRC_X.value() equals _kMRC_X, and this number is what convert(int) compares
     * against.
     */
    public int value() {
        return this.value;
    }

    /**
     * Returns the registered name, not a generated description. convert(String) matches on exactly
     * this text, so editing a name literal changes which strings that lookup accepts.
     */
    public String toString() {
        return this.name;
    }

    /**
     * Linear search over the whole array in slot order, so cost grows with the number of
     * registrations: a lookup of 3005, held in the last slot 338, or of any unregistered number
     * takes 339 comparisons. No two registered objects share a code, so for every constant c,
     * convert(c.value()) returns c itself.
     */
    public static NimoRspCode convert(int code )
    {
        // The bound is the array length, not a count of registrations. Every slot from 0 to
        // values.length - 1 must therefore hold an object. An empty slot reached before the match
        // would make values[i].value() throw NullPointerException.
        for( int i = 0; i < values.length; i++ )
        {
            // Plain int equality. If two registrations ever shared a code, the one in the lower
            // slot would be returned and the other could never be found by number.
            if( values[i].value() == code )
            {
                return values[i];
            }
        }

        // Reached for any number with no registration. Examples are 13 through 100, 1101 and 1103
        // between the vote codes, 2700, 2705 and 2707 in the IG block, and any negative number.
        // Callers must check for null before calling value() or toString() on the result.
        return null;
    }

    /**
     * Name-based counterpart of convert(int), with the same full scan in slot order. Matching is
     * exact and case-sensitive: "kMRC_ROOM_THEME_EMPTY" finds nothing, because that entry is
     * registered as "KMRC_ROOM_THEME_EMPTY". The registered names are all distinct, so
     * convert(c.toString()) returns c for every constant c.
     */
    public static NimoRspCode convert(String name )
    {
        for( int i = 0; i < values.length; i++ )
        {
            // The stored name is the receiver of equals, and every name passed to the constructor
            // is a string literal. A null argument therefore just compares false at each slot, and
            // the method falls through to null instead of throwing.
            if( values[i].toString().equals(name) )
            {
                return values[i];
            }
        }

        // Returned for null, for an unregistered name, or for a name that differs from a
        // registered one only in letter case or surrounding spaces.
        return null;
    }

    /*----------------------------------------------------------------------------
     common
     -----------------------------------------------------------------------------*/
    /** Range: 0~99 */

    /**操作成功*/
    public final static int _kMRC_OK = 0;
    /**
     * Every _k int here is initialized from a literal, so it is a compile-time constant. It can
     * label a switch case, and its number is copied into each class that uses it when that class
     * is compiled. If a number changes here and those classes are not recompiled, they keep
     * comparing against the old number while convert and value() report the new one.
     */
    public static final NimoRspCode kMRC_OK = new NimoRspCode(0,_kMRC_OK, "kMRC_OK");
    /**操作失败*/
    public final static int _kMRC_FAILED = 1;
    /**
     * This block alone has slot equal to code, running from slot 0 for code 0 to slot 12 for code
     * 12. Do not derive a slot from a code anywhere else. Code 1 is one of several failure codes,
     * alongside 502 in the payment block and others. convert returns a different object for each,
     * so a check against _kMRC_FAILED does not match 502.
     */
    public static final NimoRspCode kMRC_FAILED = new NimoRspCode(1,_kMRC_FAILED, "kMRC_FAILED");
    /**没找到*/
    public final static int _kMRC_NOTFOUND = 2;
    public static final NimoRspCode kMRC_NOTFOUND = new NimoRspCode(2,_kMRC_NOTFOUND, "kMRC_NOTFOUND");
    /**未知操作*/
    public final static int _kMRC_UNKNOWN = 3;
    /**
     * Code 3 is separate from the payment block's unknown-error code 518. A caller that switches
     * on _kMRC_UNKNOWN alone will not handle a 518 reply.
     */
    public static final NimoRspCode kMRC_UNKNOWN = new NimoRspCode(3,_kMRC_UNKNOWN, "kMRC_UNKNOWN");
    /**数据库操作失败*/
    public final static int _kMRC_DB_FAILED = 4;
    /**
     * Code 4 and the redis code 5 that follows have payment-block counterparts at 516 and 517.
     * They are distinct numbers and distinct objects, so each must be handled on its own.
     */
    public static final NimoRspCode kMRC_DB_FAILED = new NimoRspCode(4,_kMRC_DB_FAILED, "kMRC_DB_FAILED");
    /**redis操作失败*/
    public final static int _kMRC_REDIS_FAILED = 5;
    public static final NimoRspCode kMRC_REDIS_FAILED = new NimoRspCode(5,_kMRC_REDIS_FAILED, "kMRC_REDIS_FAILED");
    /**参数错误*/
    public final static int _kMRC_PARAMETER_ERR = 6;
    /**
     * Code 6 is not shared with the payment block's parameter code 510 or the box lottery's 1405.
     * Each resolves through convert to its own object.
     */
    public static final NimoRspCode kMRC_PARAMETER_ERR = new NimoRspCode(6,_kMRC_PARAMETER_ERR, "kMRC_PARAMETER_ERR");
    /**频率超限*/
    public final static int _kMRC_OVERFREQUENCY = 7;
    /**
     * Code 7 is one of several frequency-related codes, alongside 509, 512, 615, 800 and 1407.
     * Only exact equality with 7 selects this object.
     */
    public static final NimoRspCode kMRC_OVERFREQUENCY = new NimoRspCode(7,_kMRC_OVERFREQUENCY, "kMRC_OVERFREQUENCY");
    /** 请求对像不存在,与_kMRC_NOTFOUND意思不同,不建议使用*/
    public final static int _kMRC_TARGET_NOTFOUND = 8;
    /**
     * Code 8 sits next to code 2 but is a separate registration. convert(8) never returns
     * kMRC_NOTFOUND, and a check against _kMRC_NOTFOUND does not cover it.
     */
    public static final NimoRspCode kMRC_TARGET_NOTFOUND = new NimoRspCode(8,_kMRC_TARGET_NOTFOUND, "kMRC_TARGET_NOTFOUND");
    /**用户超过限制*/
    public final static int _kMRC_LIMIT_NUM = 9;
    public static final NimoRspCode kMRC_LIMIT_NUM = new NimoRspCode(9,_kMRC_LIMIT_NUM, "kMRC_LIMIT_NUM");
    /** 没有配置 */
    public final static int _kMRC_NO_CONFIG = 10;
    public static final NimoRspCode kMRC_NO_CONFIG = new NimoRspCode(10,_kMRC_NO_CONFIG, "kMRC_NO_CONFIG");
    /** 禁止*/
    public final static int _kMRC_FORBIDDEN = 11;
    public static final NimoRspCode kMRC_FORBIDDEN = new NimoRspCode(11,_kMRC_FORBIDDEN, "kMRC_FORBIDDEN");
    /** Dcache缓存服务失败*/
    public final static int _kMRC_DCACHE_FAILED = 12;
    /**
     * Last entry of the common block, in slot 12. Although the block's range note allows up to 99,
     * the registered codes stop at 12. convert returns null for 13 through 100, and the next
     * registration is code 101 in slot 13.
     */
    public static final NimoRspCode kMRC_DCACHE_FAILED = new NimoRspCode(12,_kMRC_DCACHE_FAILED, "kMRC_DCACHE_FAILED");

    /** 验证类， 101-200 */
    /** 认证异常*/
    public final static int _kMRC_AUTH_ERR = 101;
    /**
     * Slot and code diverge from here on. In this block slot = code - 88: code 101 goes in slot 13
     * and code 108 in slot 20.
     */
    public static final NimoRspCode kMRC_AUTH_ERR = new NimoRspCode(13,_kMRC_AUTH_ERR, "kMRC_AUTH_ERR");
    /** 无效用户*/
    public final static int _kMRC_INVALID_USER = 102;
    public static final NimoRspCode kMRC_INVALID_USER = new NimoRspCode(14,_kMRC_INVALID_USER, "kMRC_INVALID_USER");
    /** UDB TOKEN错误*/
    public final static int _kMRC_UDBTOKEN_ERR = 103;
    /**
     * Code 103 is a separate registration from the box lottery's token code 1414 and the payment
     * block's 508. A handler for one does not catch the others.
     */
    public static final NimoRspCode kMRC_UDBTOKEN_ERR = new NimoRspCode(15,_kMRC_UDBTOKEN_ERR, "kMRC_UDBTOKEN_ERR");
    /** UDB TOKEN 过期*/
    public final static int _kMRC_UDBTOKEN_EXPIRED = 104;
    public static final NimoRspCode kMRC_UDBTOKEN_EXPIRED = new NimoRspCode(16,_kMRC_UDBTOKEN_EXPIRED, "kMRC_UDBTOKEN_EXPIRED");
    /** UDB封号*/
    public final static int _kMRC_AUTH_UDBBANED = 105;
    public static final NimoRspCode kMRC_AUTH_UDBBANED = new NimoRspCode(17,_kMRC_AUTH_UDBBANED, "kMRC_AUTH_UDBBANED");
    /** 匿名用户*/
    public final static int _kMRC_ANONYMOUS_USER = 106;
    public static final NimoRspCode kMRC_ANONYMOUS_USER = new NimoRspCode(18,_kMRC_ANONYMOUS_USER, "kMRC_ANONYMOUS_USER");
    /** 注销用户 */
    public final static int _kMRC_CANCELLATION_USER = 107;
    public static final NimoRspCode kMRC_CANCELLATION_USER = new NimoRspCode(19,_kMRC_CANCELLATION_USER, "kMRC_CANCELLATION_USER");
    /** JAVA TOKEN错误 */
    public final static int _kMRC_JAVATOKEN_FAILED = 108;
    /**
     * Last authentication entry, code 108 in slot 20. No objects are registered for 109 through
     * 200, so convert returns null for them.
     */
    public static final NimoRspCode kMRC_JAVATOKEN_FAILED = new NimoRspCode(20,_kMRC_JAVATOKEN_FAILED, "kMRC_JAVATOKEN_FAILED");

    /** 房间类，201-300 */
    /** 主播认证异常*/
    public final static int _kMRC_PRESENTER_AUTH_ERR = 201;
    /**
     * Room block. Codes 201 to 218 are consecutive in slots 21 to 38, so slot = code - 180 here.
     * For example, 205 sits in slot 25.
     */
    public static final NimoRspCode kMRC_PRESENTER_AUTH_ERR = new NimoRspCode(21,_kMRC_PRESENTER_AUTH_ERR, "kMRC_PRESENTER_AUTH_ERR");
    /** 主播不在线*/
    public final static int _kMRC_MASTEROFFLINE = 202;
    public static final NimoRspCode kMRC_MASTEROFFLINE = new NimoRspCode(22,_kMRC_MASTEROFFLINE, "kMRC_MASTEROFFLINE");
    /** 其他页面认证过 */
    public final static int _kMRC_AUTH_FORBID = 203;
    public static final NimoRspCode kMRC_AUTH_FORBID = new NimoRspCode(23,_kMRC_AUTH_FORBID, "kMRC_AUTH_FORBID");
    /** 播放黑屏，表明直播已经结束*/
    public final static int _kMRC_PLAYBLACK_FINISHED = 204;
    public static final NimoRspCode kMRC_PLAYBLACK_FINISHED = new NimoRspCode(24,_kMRC_PLAYBLACK_FINISHED, "kMRC_PLAYBLACK_FINISHED");
    /** 地区禁播 */
    public final static int _kMRC_FORBID_AREA = 205;
    /**
     * Code 205 is a separate registration from the country-related codes 1007, 1703 and 1901.
     * convert distinguishes them by exact number.
     */
    public static final NimoRspCode kMRC_FORBID_AREA = new NimoRspCode(25,_kMRC_FORBID_AREA, "kMRC_FORBID_AREA");
    /** 频道本身已上线 */
    public final static int _kMRC_PRESENTER_ONLINE = 206;
    public static final NimoRspCode kMRC_PRESENTER_ONLINE = new NimoRspCode(26,_kMRC_PRESENTER_ONLINE, "kMRC_PRESENTER_ONLINE");
    /** 房间类型非法，例如三端类型 */
    public final static int _kMRC_ROOMTYPE_ILLEGAL = 207;
    public static final NimoRspCode kMRC_ROOMTYPE_ILLEGAL = new NimoRspCode(27,_kMRC_ROOMTYPE_ILLEGAL, "kMRC_ROOMTYPE_ILLEGAL");
    /** 超过字符最大长度 */
    public final static int _kMRC_MAX_CHARACTERS = 208;
    public static final NimoRspCode kMRC_MAX_CHARACTERS = new NimoRspCode(28,_kMRC_MAX_CHARACTERS, "kMRC_MAX_CHARACTERS");
    /** 账号禁止编辑 */
    public final static int _kMRC_USER_PROHIBITED_EDIT = 209;
    public static final NimoRspCode kMRC_USER_PROHIBITED_EDIT = new NimoRspCode(29,_kMRC_USER_PROHIBITED_EDIT, "kMRC_USER_PROHIBITED_EDIT");

    /** 内容审核 */
    public final static int _kMRC_REQ_AUDIT_TEXT_FAILED = 210;
    /**
     * Several blocks report content or text checks with their own numbers: 210, 216, 300, 1105,
     * 2006 and 2706. Each is a separate object, so a caller wanting to treat them alike must
     * compare against each one.
     */
    public static final NimoRspCode kMRC_REQ_AUDIT_TEXT_FAILED = new NimoRspCode(30,_kMRC_REQ_AUDIT_TEXT_FAILED, "kMRC_REQ_AUDIT_TEXT_FAILED");

    /** TextUrlDecode异常 */
    public final static int _kMRC_TEXTURL_DECODE_EXCRPT = 211;
    /**
     * Codes 211 and 212 follow each other in slots 31 and 32. Their names keep the spelling
     * EXCRPT, and convert(String) requires that exact spelling.
     */
    public static final NimoRspCode kMRC_TEXTURL_DECODE_EXCRPT = new NimoRspCode(31,_kMRC_TEXTURL_DECODE_EXCRPT, "kMRC_TEXTURL_DECODE_EXCRPT");
    /** TextUrlEncode异常 */
    public final static int _kMRC_TEXTURL_ENCODE_EXCRPT = 212;
    public static final NimoRspCode kMRC_TEXTURL_ENCODE_EXCRPT = new NimoRspCode(32,_kMRC_TEXTURL_ENCODE_EXCRPT, "kMRC_TEXTURL_ENCODE_EXCRPT");

    /** 请求java异常*/
    public final static int _kMRC_REQ_JAVA_FAILED = 213;
    public static final NimoRspCode kMRC_REQ_JAVA_FAILED = new NimoRspCode(33,_kMRC_REQ_JAVA_FAILED, "kMRC_REQ_JAVA_FAILED");

    /**创建房间缺少主题名称**/
    public final static int _KMRC_ROOM_THEME_EMPTY = 214;
    /**
     * Both the int field and the registered name begin with an upper-case K, unlike most entries.
     * convert("KMRC_ROOM_THEME_EMPTY") finds this object, but the lower-case-k spelling returns
     * null.
     */
    public static final NimoRspCode KMRC_ROOM_THEME_EMPTY = new NimoRspCode(34,_KMRC_ROOM_THEME_EMPTY, "KMRC_ROOM_THEME_EMPTY");

    /**房间不存在**/
    public final static int _KMRC_ROOM_NOTEXIST = 215;
    /**
     * Upper-case K again, so the name lookup needs "KMRC_ROOM_NOTEXIST" exactly. By number,
     * convert(215) returns this object from slot 35.
     */
    public static final NimoRspCode KMRC_ROOM_NOTEXIST = new NimoRspCode(35,_KMRC_ROOM_NOTEXIST, "KMRC_ROOM_NOTEXIST");
    /**敏感词
     **SensitiveWordError/Code 表单中含有敏感词**/
    public final static int _kMRC_SENSITIVE_CONTENT = 216;
    public static final NimoRspCode kMRC_SENSITIVE_CONTENT = new NimoRspCode(36, _kMRC_SENSITIVE_CONTENT, "kMRC_SENSITIVE_CONTENT");
    /**主播在直播中**/
    public final static int _kMRC_PRESENTER_LIVING = 217;
    /**
     * Code 217 in slot 37. Its neighbour 206, in slot 26, has its own object as well, and the two
     * numbers are unrelated to each other for lookup purposes.
     */
    public static final NimoRspCode kMRC_PRESENTER_LIVING = new NimoRspCode(37,_kMRC_PRESENTER_LIVING, "kMRC_PRESENTER_LIVING");

    /**此游戏对应的赛事房间类型不能为此类型**/
    public final static int _KMRC_MATCH_FORBID_ROOMTYPE = 218;
    /**
     * Last room entry, code 218 in slot 38, again registered with an upper-case K name. convert
     * returns null for 219 through 299.
     */
    public static final NimoRspCode KMRC_MATCH_FORBID_ROOMTYPE = new NimoRspCode(38,_KMRC_MATCH_FORBID_ROOMTYPE, "KMRC_MATCH_FORBID_ROOMTYPE");

    /** 消息类 */
    /** 涉及敏感词 */
    public final static int _kMRC_MESSAGE_SENWORD = 300;
    /**
     * Message block. Codes 300 to 309 go in slots 39 to 48, so slot = code - 261 here. Code 300 is
     * registered here even though the room block's range note reaches 300. By number, convert(300)
     * finds this object, because no room entry uses 300.
     */
    public static final NimoRspCode kMRC_MESSAGE_SENWORD = new NimoRspCode(39,_kMRC_MESSAGE_SENWORD, "kMRC_MESSAGE_SENWORD");
    /** 发送消息Ban */
    public final static int _kMRC_MESSAGE_BAN = 301;
    public static final NimoRspCode kMRC_MESSAGE_BAN = new NimoRspCode(40,_kMRC_MESSAGE_BAN, "kMRC_MESSAGE_BAN");
    /** 黑名单中 */
    public final static int _kMRC_MESSAGE_BLAKLIST = 302;
    /**
     * Code 302 is distinct from the chat code 805 and the payment code 515, whose comments also
     * concern blacklists. convert maps each to its own object.
     */
    public static final NimoRspCode kMRC_MESSAGE_BLAKLIST = new NimoRspCode(41,_kMRC_MESSAGE_BLAKLIST, "kMRC_MESSAGE_BLAKLIST");
    /** 非法表情 */
    public final static int _kMRC_MESSAGE_INVALID_EMOTICON = 303;
    public static final NimoRspCode kMRC_MESSAGE_INVALID_EMOTICON = new NimoRspCode(42,_kMRC_MESSAGE_INVALID_EMOTICON, "kMRC_MESSAGE_INVALID_EMOTICON");
    /** 需要GM处理 */
    public final static int _kMRC_MESSAGE_GM_REQUEST = 304;
    public static final NimoRspCode kMRC_MESSAGE_GM_REQUEST = new NimoRspCode(43,_kMRC_MESSAGE_GM_REQUEST, "kMRC_MESSAGE_GM_REQUEST");
    /** 仅房间粉丝可以发言 */
    public final static int _kMRC_MESSAGE_FANS_ONLY = 305;
    /**
     * Codes 305 and 308, which follows below, are separate registrations from the lottery codes
     * 914 and 916 about fans. Only exact numbers match.
     */
    public static final NimoRspCode kMRC_MESSAGE_FANS_ONLY = new NimoRspCode(44,_kMRC_MESSAGE_FANS_ONLY, "kMRC_MESSAGE_FANS_ONLY");
    /** 付费聊天，扣款失败 */
    public final static int _kMRC_MESSAGE_PAYCHAT_FAIL = 306;
    public static final NimoRspCode kMRC_MESSAGE_PAYCHAT_FAIL = new NimoRspCode(45,_kMRC_MESSAGE_PAYCHAT_FAIL, "kMRC_MESSAGE_PAYCHAT_FAIL");
    /** 付费聊天，扣款失败-余额不足 */
    public final static int _kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY = 307;
    /**
     * Codes 306 and 307 are this block's own charge failures. They are distinct from the payment
     * block's 502 and 503, which carry the same kind of comment, so a handler for 503 does not
     * match 307.
     */
    public static final NimoRspCode kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY = new NimoRspCode(46,_kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY, "kMRC_MESSAGE_PAYCHAT_NOTENOUGHMONEY");
    /** 仅房间关注者可以发言 */
    public final static int _kMRC_MESSAGE_FOLLOWER_ONLY = 308;
    public static final NimoRspCode kMRC_MESSAGE_FOLLOWER_ONLY = new NimoRspCode(47,_kMRC_MESSAGE_FOLLOWER_ONLY, "kMRC_MESSAGE_FOLLOWER_ONLY");
    /** 慢速模式频繁发言 */
    public final static int _kMRC_MESSAGE_SLOWMODE_LIMIT = 309;
    /**
     * Last message entry, code 309 in slot 48. Nothing is registered for 310 through 379.
     */
    public static final NimoRspCode kMRC_MESSAGE_SLOWMODE_LIMIT = new NimoRspCode(48,_kMRC_MESSAGE_SLOWMODE_LIMIT, "kMRC_MESSAGE_SLOWMODE_LIMIT");

    /** ChatBot类，380-399 */
    /** OPEN API定时消息指令已存在 */
    public final static int _kMRC_CHATBOT_COMMAND_EXIST = 380;
    /**
     * ChatBot block. Codes 380 to 386 go in slots 49 to 55, so slot = code - 331 here. For
     * example, 383 sits in slot 52.
     */
    public static final NimoRspCode kMRC_CHATBOT_COMMAND_EXIST = new NimoRspCode(49,_kMRC_CHATBOT_COMMAND_EXIST,"kMRC_CHATBOT_COMMAND_EXIST");
    /** OPEN API定时消息指令超速 */
    public final static int _kMRC_CHATBOT_COMMAND_LIMIT_NUM = 381;
    public static final NimoRspCode kMRC_CHATBOT_COMMAND_LIMIT_NUM = new NimoRspCode(50,_kMRC_CHATBOT_COMMAND_LIMIT_NUM, "kMRC_CHATBOT_COMMAND_LIMIT_NUM");
    /** OPEN API定时消息超速 */
    public final static int _kMRC_CHATBOT_TIMER_LIMIT_NUM = 382;
    public static final NimoRspCode kMRC_CHATBOT_TIMER_LIMIT_NUM = new NimoRspCode(51,_kMRC_CHATBOT_TIMER_LIMIT_NUM, "kMRC_CHATBOT_TIMER_LIMIT_NUM");
    /** OPEN API功能超速 */
    public final static int _kMRC_CHATBOT_FEATURE_LIMIT_NUM = 383;
    public static final NimoRspCode kMRC_CHATBOT_FEATURE_LIMIT_NUM = new NimoRspCode(52, _kMRC_CHATBOT_FEATURE_LIMIT_NUM, "kMRC_CHATBOT_FEATURE_LIMIT_NUM");
    /** OPEN API功能不可用，主播等级不足 */
    public final static int _kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT = 384;
    public static final NimoRspCode kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT = new NimoRspCode(53, _kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT, "kMRC_CHATBOT_ANCHOR_LEVEL_LIMIT");
    /** ChatBot消息审核失败 */
    public final static int _kMRC_CHATBOT_MESSAGE_AUDIT_FAIL = 385;
    /**
     * Code 385 is separate from the generic content codes 210 and 216. A caller checking those
     * will not see this one.
     */
    public static final NimoRspCode kMRC_CHATBOT_MESSAGE_AUDIT_FAIL = new NimoRspCode(54, _kMRC_CHATBOT_MESSAGE_AUDIT_FAIL, "kMRC_CHATBOT_MESSAGE_AUDIT_FAIL");
    /** ChatBot指令无法使用 */
    public final static int _kMRC_CHATBOT_COMMAND_UNAVAILABLE = 386;
    /**
     * Last ChatBot entry, code 386 in slot 55. convert returns null for 387 through 399 even
     * though the block's range note extends to 399.
     */
    public static final NimoRspCode kMRC_CHATBOT_COMMAND_UNAVAILABLE = new NimoRspCode(55, _kMRC_CHATBOT_COMMAND_UNAVAILABLE, "kMRC_CHATBOT_COMMAND_UNAVAILABLE");

    /** 道具类 */
    /** 道具列表操作成功 */
    public final static int _kMRC_PROP_LIST_OK = 400;
    /**
     * Prop list block, codes 400 to 402 in slots 56 to 58, so slot = code - 344. This OK code is
     * 400, not 0. A caller treating only _kMRC_OK as success would not count a 400 reply as
     * success.
     */
    public static final NimoRspCode kMRC_PROP_LIST_OK = new NimoRspCode(56,_kMRC_PROP_LIST_OK, "kMRC_PROP_LIST_OK");
    /** 道具列表存在 */
    public final static int _kMRC_PROP_LIST_EXIST = 401;
    public static final NimoRspCode kMRC_PROP_LIST_EXIST = new NimoRspCode(57,_kMRC_PROP_LIST_EXIST, "kMRC_PROP_LIST_EXIST");
    /** 道具列表不存在*/
    public final static int _kMRC_PROP_LIST_NOTEXIST = 402;
    /**
     * Last prop list entry, code 402 in slot 58. Numbers 403 through 499 have no registration.
     */
    public static final NimoRspCode kMRC_PROP_LIST_NOTEXIST = new NimoRspCode(58,_kMRC_PROP_LIST_NOTEXIST, "kMRC_PROP_LIST_NOTEXIST");


    /** 支付相关业务 */
    /** 操作成功*/
    public final static int _kMRC_PAYRESPCODE_OK = 500;
    /**
     * Payment block. Codes 500 to 534 run without gaps in slots 59 to 93, so slot = code - 441:
     * code 500 is slot 59 and code 534 is slot 93. This success code is 500, separate from 0 and
     * 400.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_OK = new NimoRspCode(59,_kMRC_PAYRESPCODE_OK, "kMRC_PAYRESPCODE_OK");
    /** 需要确认*/
    public final static int _kMRC_PAYRESPCODE_CONFIRM = 501;
    /**
     * Code 501 sits between the payment success code 500 and the failure code 502. convert(501)
     * returns this object, not either neighbour.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_CONFIRM = new NimoRspCode(60,_kMRC_PAYRESPCODE_CONFIRM, "kMRC_PAYRESPCODE_CONFIRM");
    /** 操作失败*/
    public final static int _kMRC_PAYRESPCODE_FAIL = 502;
    public static final NimoRspCode kMRC_PAYRESPCODE_FAIL = new NimoRspCode(61,_kMRC_PAYRESPCODE_FAIL, "kMRC_PAYRESPCODE_FAIL");
    /** 余额不足*/
    public final static int _kMRC_PAYRESPCODE_NOTENOUGHMONEY = 503;
    /**
     * Code 503 is one of several balance-related codes, alongside 307, 1409, 1410, 2515 and 3001.
     * Each is a distinct object that must be matched separately.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(62,_kMRC_PAYRESPCODE_NOTENOUGHMONEY, "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    /** 系统关闭*/
    public final static int _kMRC_PAYRESPCODE_CLOSE = 504;
    public static final NimoRspCode kMRC_PAYRESPCODE_CLOSE = new NimoRspCode(63,_kMRC_PAYRESPCODE_CLOSE, "kMRC_PAYRESPCODE_CLOSE");
    /** Jserver返回出错*/
    public final static int _kMRC_PAYRESPCODE_PAYINFORETURN = 505;
    /**
     * Codes 505 and 522 both carry comments about Jserver replies but are separate registrations,
     * in slots 64 and 81.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_PAYINFORETURN = new NimoRspCode(64,_kMRC_PAYRESPCODE_PAYINFORETURN, "kMRC_PAYRESPCODE_PAYINFORETURN");
    /** 无效的请求类型 */
    public final static int _kMRC_PAYRESPCODE_INVAILDTYPE = 506;
    public static final NimoRspCode kMRC_PAYRESPCODE_INVAILDTYPE = new NimoRspCode(65,_kMRC_PAYRESPCODE_INVAILDTYPE, "kMRC_PAYRESPCODE_INVAILDTYPE");
    /** 超出房间限额 */
    public final static int _kMRC_PAYRESPCODE_OVERLIMIT = 507;
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERLIMIT = new NimoRspCode(66,_kMRC_PAYRESPCODE_OVERLIMIT, "kMRC_PAYRESPCODE_OVERLIMIT");
    /** UDB 验证错误 */
    public final static int _kMRC_PAYRESPCODE_UDB = 508;
    public static final NimoRspCode kMRC_PAYRESPCODE_UDB = new NimoRspCode(67,_kMRC_PAYRESPCODE_UDB, "kMRC_PAYRESPCODE_UDB");
    /** 刷子，频率超限 */
    public final static int _kMRC_PAYRESPCODE_ANTIBRUSH = 509;
    /**
     * Code 509 and code 512, two entries below, both concern frequency limits. They are different
     * numbers from each other and from the common code 7.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_ANTIBRUSH = new NimoRspCode(68,_kMRC_PAYRESPCODE_ANTIBRUSH, "kMRC_PAYRESPCODE_ANTIBRUSH");
    /** 参数传错误 */
    public final static int _kMRC_PAYRESPCODE_PARAM = 510;
    public static final NimoRspCode kMRC_PAYRESPCODE_PARAM = new NimoRspCode(69,_kMRC_PAYRESPCODE_PARAM, "kMRC_PAYRESPCODE_PARAM");
    /** 账号被低级告知拒绝充值 */
    public final static int _kMRC_PAYRESPCODE_ACCOUNTDJ = 511;
    public static final NimoRspCode kMRC_PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(70,_kMRC_PAYRESPCODE_ACCOUNTDJ, "kMRC_PAYRESPCODE_ACCOUNTDJ");
    /** 账号支付频率超限 */
    public final static int _kMRC_PAYRESPCODE_OVERFREQUENCY = 512;
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(71,_kMRC_PAYRESPCODE_OVERFREQUENCY, "kMRC_PAYRESPCODE_OVERFREQUENCY");
    /** 警告-该点已经超过日限额 */
    public final static int _kMRC_PAYRESPCODE_OVERTOTALLIMIT = 513;
    public static final NimoRspCode kMRC_PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(72,_kMRC_PAYRESPCODE_OVERTOTALLIMIT, "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    /** 订单已经存在 */
    public final static int _kMRC_PAYRESPCODE_ORDEREXIST = 514;
    /**
     * Code 514 is separate from the box lottery's 1406. Each resolves through convert to its own
     * object.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_ORDEREXIST = new NimoRspCode(73,_kMRC_PAYRESPCODE_ORDEREXIST, "kMRC_PAYRESPCODE_ORDEREXIST");
    /** 在黑名单中 */
    public final static int _kMRC_PAYRESPCODE_INBACKLIST = 515;
    public static final NimoRspCode kMRC_PAYRESPCODE_INBACKLIST = new NimoRspCode(74,_kMRC_PAYRESPCODE_INBACKLIST, "kMRC_PAYRESPCODE_INBACKLIST");
    /** 数据库异常 */
    public final static int _kMRC_PAYRESPCODE_MYSQL = 516;
    /**
     * Codes 516 and 517 are the payment block's own database and cache errors. They are distinct
     * from the common codes 4 and 5.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_MYSQL = new NimoRspCode(75,_kMRC_PAYRESPCODE_MYSQL, "kMRC_PAYRESPCODE_MYSQL");
    /** 缓存异常 */
    public final static int _kMRC_PAYRESPCODE_REDIS = 517;
    public static final NimoRspCode kMRC_PAYRESPCODE_REDIS = new NimoRspCode(76,_kMRC_PAYRESPCODE_REDIS, "kMRC_PAYRESPCODE_REDIS");
    /** 未知错误 */
    public final static int _kMRC_PAYRESPCODE_UNKNOWN = 518;
    public static final NimoRspCode kMRC_PAYRESPCODE_UNKNOWN = new NimoRspCode(77,_kMRC_PAYRESPCODE_UNKNOWN, "kMRC_PAYRESPCODE_UNKNOWN");
    /** 系统繁忙 */
    public final static int _kMRC_PAYRESPCODE_SYSTEM_BUSY = 519;
    public static final NimoRspCode kMRC_PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(78,_kMRC_PAYRESPCODE_SYSTEM_BUSY, "kMRC_PAYRESPCODE_SYSTEM_BUSY");
    /** 支付无效 */
    public final static int _kMRC_PAYRESPCODE_GENORDERFAIL = 520;
    /**
     * Code 520 shares its name ending with the user block's 605, but the two are separate objects,
     * in slots 79 and 99.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_GENORDERFAIL = new NimoRspCode(79,_kMRC_PAYRESPCODE_GENORDERFAIL, "kMRC_PAYRESPCODE_GENORDERFAIL");
    /** 道具状态错误 */
    public final static int _kMRC_PAYRESPCODE_PROPSTATUS = 521;
    public static final NimoRspCode kMRC_PAYRESPCODE_PROPSTATUS = new NimoRspCode(80,_kMRC_PAYRESPCODE_PROPSTATUS, "kMRC_PAYRESPCODE_PROPSTATUS");
    /** 支付jserver超时 */
    public final static int _kMRC_PAYRESPCODE_PAYHTTPTIMEOUT = 522;
    public static final NimoRspCode kMRC_PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(81,_kMRC_PAYRESPCODE_PAYHTTPTIMEOUT, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
    /** 房间缓存获取失败 */
    public final static int _kMRC_PAYRESPCODE_ROOMCACHEFAIL = 523;
    public static final NimoRspCode kMRC_PAYRESPCODE_ROOMCACHEFAIL = new NimoRspCode(82, _kMRC_PAYRESPCODE_ROOMCACHEFAIL, "kMRC_PAYRESPCODE_ROOMCACHEFAIL");
    /** 道具过期 */
    public final static int _kMRC_PAYRESPCODE_BACKPACK_EXPIRED = 524;
    /**
     * Codes 524, 525 and 526 form a run about packed items, in slots 83 to 85. Each is matched
     * only by its exact number.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_EXPIRED = new NimoRspCode(83, _kMRC_PAYRESPCODE_BACKPACK_EXPIRED, "kMRC_PAYRESPCODE_BACKPACK_EXPIRED");
    /** 道具使用失败 */
    public final static int _kMRC_PAYRESPCODE_BACKPACK_FAIL = 525;
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_FAIL = new NimoRspCode(84, _kMRC_PAYRESPCODE_BACKPACK_FAIL, "kMRC_PAYRESPCODE_BACKPACK_FAIL");
    /** 道具已下架 */
    public final static int _kMRC_PAYRESPCODE_BACKPACK_TAKE = 526;
    public static final NimoRspCode kMRC_PAYRESPCODE_BACKPACK_TAKE = new NimoRspCode(85, _kMRC_PAYRESPCODE_BACKPACK_TAKE, "kMRC_PAYRESPCODE_BACKPACK_TAKE");
    /** 用户信息查询错误 */
    public final static int _kMRC_PAYRESPCODE_USERINFO_FAIL = 527;
    public static final NimoRspCode kMRC_PAYRESPCODE_USERINFO_FAIL = new NimoRspCode(86, _kMRC_PAYRESPCODE_USERINFO_FAIL, "kMRC_PAYRESPCODE_USERINFO_FAIL");
    /** 筹码礼物 */
    public final static int _kMRC_PAYRESPCODE_CHIP_GIFT = 528;
    /**
     * Code 528 in slot 87. Like the rest of this block, the slot is the code minus 441.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_CHIP_GIFT = new NimoRspCode(87, _kMRC_PAYRESPCODE_CHIP_GIFT, "kMRC_PAYRESPCODE_CHIP_GIFT");
    /** 皇室房间内无法购买该礼物 */
    public final static int _kMRC_PAYRESPCODE_ROYAL_GIFT = 529;
    public static final NimoRspCode kMRC_PAYRESPCODE_ROYAL_GIFT = new NimoRspCode(88, _kMRC_PAYRESPCODE_ROYAL_GIFT, "kMRC_PAYRESPCODE_ROYAL_GIFT");
    /** 任务不能赠送给自己 */
    public final static int _kMRC_PAYRESPCODE_CANNOT_MYSELF = 530;
    public static final NimoRspCode kMRC_PAYRESPCODE_CANNOT_MYSELF = new NimoRspCode(89, _kMRC_PAYRESPCODE_CANNOT_MYSELF, "kMRC_PAYRESPCODE_CANNOT_MYSELF");
    /** 任务不能在此房间使用 */
    public final static int _kMRC_PAYRESPCODE_CANNOT_THIS_ROOM = 531;
    public static final NimoRspCode kMRC_PAYRESPCODE_CANNOT_THIS_ROOM = new NimoRspCode(90,_kMRC_PAYRESPCODE_CANNOT_THIS_ROOM, "kMRC_PAYRESPCODE_CANNOT_THIS_ROOM");
    /** 此不能给这个频道的主播使用 */
    public final static int _kMRC_PAYRESPCODE_CHANNEL_WRONG = 532;
    public static final NimoRspCode kMRC_PAYRESPCODE_CHANNEL_WRONG = new NimoRspCode(91,_kMRC_PAYRESPCODE_CHANNEL_WRONG, "kMRC_PAYRESPCODE_CHANNEL_WRONG");
    /** 不能在该群组送礼 */
    public final static int _kMRC_PAYRESPCODE_FAMILY_GIFT = 533;
    public static final NimoRspCode kMRC_PAYRESPCODE_FAMILY_GIFT = new NimoRspCode(92, _kMRC_PAYRESPCODE_FAMILY_GIFT, "kMRC_PAYRESPCODE_FAMILY_GIFT");
    /** 代币或成长礼物不能使用 */
    public final static int _kMRC_PAYRESPCODE_COIN_DEALER = 534;
    /**
     * Last payment entry, code 534 in slot 93. Nothing is registered for 535 through 599.
     */
    public static final NimoRspCode kMRC_PAYRESPCODE_COIN_DEALER = new NimoRspCode(93, _kMRC_PAYRESPCODE_COIN_DEALER, "kMRC_PAYRESPCODE_COIN_DEALER");
    /*----------------------------------------------------------------------------
     用户类
     -----------------------------------------------------------------------------*/
    /** 非法的房间号 */
    public final static int _kMRC_USER_NOTROOMER = 600;
    /**
     * User block. Codes 600 to 627 go in slots 94 to 121, so slot = code - 506. For example, 613
     * sits in slot 107.
     */
    public static final NimoRspCode kMRC_USER_NOTROOMER = new NimoRspCode(94, _kMRC_USER_NOTROOMER, "kMRC_USER_NOTROOMER");
    /** 非盒子任务（即时任务）状态 */
    public final static int _kMRC_USER_BOXTASK_STATE = 601;
    public static final NimoRspCode kMRC_USER_BOXTASK_STATE = new NimoRspCode(95,_kMRC_USER_BOXTASK_STATE, "kMRC_USER_BOXTASK_STATE");
    /** 盒子任务对应的盒子不存在 */
    public final static int _kMRC_USER_BOXTASK_BOXNOTEXIST = 602;
    public static final NimoRspCode kMRC_USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(96,_kMRC_USER_BOXTASK_BOXNOTEXIST, "kMRC_USER_BOXTASK_BOXNOTEXIST");
    /** 即时任务有效时间已过去 */
    public final static int _kMRC_USER_BOXTASK_TIME = 603;
    public static final NimoRspCode kMRC_USER_BOXTASK_TIME = new NimoRspCode(97, _kMRC_USER_BOXTASK_TIME, "kMRC_USER_BOXTASK_TIME");
    /** 即时任务盒子状态不满足条件 */
    public final static int _kMRC_USER_BOXTASK_STAT = 604;
    public static final NimoRspCode kMRC_USER_BOXTASK_STAT = new NimoRspCode(98, _kMRC_USER_BOXTASK_STAT, "kMRC_USER_BOXTASK_STAT");
    /** 获取即时任务盒子奖励时，生成Order接口失败 */
    public final static int _kMRC_USER_BOXTASK_GENORDERFAIL = 605;
    public static final NimoRspCode kMRC_USER_BOXTASK_GENORDERFAIL = new NimoRspCode(99, _kMRC_USER_BOXTASK_GENORDERFAIL, "kMRC_USER_BOXTASK_GENORDERFAIL");
    /** 获取即时任务盒子奖励时，Jserver加钻金接口超时 */
    public final static int _kMRC_USER_BOXTASK_JSERVER_TIMEOUT = 606;
    /**
     * Codes 606, 607 and 608 are three consecutive Jserver-related outcomes in slots 100 to 102. A
     * caller handling one does not handle the other two.
     */
    public static final NimoRspCode kMRC_USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(100, _kMRC_USER_BOXTASK_JSERVER_TIMEOUT, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    /** 获取即时任务盒子奖励时，Jserver加钻金接口出错 */
    public final static int _kMRC_USER_BOXTASK_GETCOINFAIL = 607;
    public static final NimoRspCode kMRC_USER_BOXTASK_GETCOINFAIL = new NimoRspCode(101, _kMRC_USER_BOXTASK_GETCOINFAIL, "kMRC_USER_BOXTASK_GETCOINFAIL");
    /** 获取即时任务盒子奖励时，Jserver加钻金接口未返回成功确认 */
    public final static int _kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL = 608;
    public static final NimoRspCode kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(102, _kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    /** 开启的盒子任务超过最大值 */
    public final static int _kMRC_USER_BOXTASK_EXCEED_MAXNUM = 609;
    public static final NimoRspCode kMRC_USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(103, _kMRC_USER_BOXTASK_EXCEED_MAXNUM, "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    /** user 阅历任务查询失败 */
    public final static int _kMRC_USER_ACT_OBTAINFAIL = 610;
    public static final NimoRspCode kMRC_USER_ACT_OBTAINFAIL = new NimoRspCode(104, _kMRC_USER_ACT_OBTAINFAIL, "kMRC_USER_ACT_OBTAINFAIL");
    /** 非主播身份操作主播ID */
    public final static int _kMRC_USER_NOT_ANCHOR = 611;
    public static final NimoRspCode kMRC_USER_NOT_ANCHOR = new NimoRspCode(105, _kMRC_USER_NOT_ANCHOR, "kMRC_USER_NOT_ANCHOR");
    /** 主播不在直播中，不能执行该操作 */
    public final static int _kMRC_USER_ERR_STATE = 612;
    public static final NimoRspCode kMRC_USER_ERR_STATE = new NimoRspCode(106, _kMRC_USER_ERR_STATE, "kMRC_USER_ERR_STATE");
    /** 该档位奖励已经领取过，不能重复领取 */
    public final static int _kMRC_USER_HAS_OBTAIN = 613;
    /**
     * Code 613 is separate from the box code 1601. convert returns different objects for them.
     */
    public static final NimoRspCode kMRC_USER_HAS_OBTAIN = new NimoRspCode(107, _kMRC_USER_HAS_OBTAIN, "kMRC_USER_HAS_OBTAIN");
    /** 该主播未参与该项活动 */
    public final static int _kMRC_USER_NO_IN_ACT = 614;
    public static final NimoRspCode kMRC_USER_NO_IN_ACT = new NimoRspCode(108, _kMRC_USER_NO_IN_ACT, "kMRC_USER_NO_IN_ACT");
    /** 用户领取过于频繁 */
    public final static int _kMRC_USER_OBTAIN_TOO_OFTEN = 615;
    /**
     * Code 615 is another frequency-style code, distinct from 7, 512 and 1407.
     */
    public static final NimoRspCode kMRC_USER_OBTAIN_TOO_OFTEN = new NimoRspCode(109, _kMRC_USER_OBTAIN_TOO_OFTEN, "kMRC_USER_OBTAIN_TOO_OFTEN");
    /** 用户无效 */
    public final static int _kMRC_USER_USERIVALID = 616;
    public static final NimoRspCode kMRC_USER_USERIVALID = new NimoRspCode(110, _kMRC_USER_USERIVALID, "kMRC_USER_USERIVALID");
    /** 已被指定为房间管理员 */
    public final static int _kMRC_USER_ALLREADY_MANAGER = 617;
    public static final NimoRspCode kMRC_USER_ALLREADY_MANAGER = new NimoRspCode(111, _kMRC_USER_ALLREADY_MANAGER, "kMRC_USER_ALLREADY_MANAGER");
    /** 非该房间管理员 */
    public final static int _kMRC_USER_NOT_MANAGER = 618;
    public static final NimoRspCode kMRC_USER_NOT_MANAGER = new NimoRspCode(112, _kMRC_USER_NOT_MANAGER, "kMRC_USER_NOT_MANAGER");
    /** 房间管理员已达上限 */
    public final static int _kMRC_USER_MANAGER_NUM_LIMIT = 619;
    /**
     * Code 619 is separate from the chat group limit 810 and the family member limit 2508.
     */
    public static final NimoRspCode kMRC_USER_MANAGER_NUM_LIMIT = new NimoRspCode(113, _kMRC_USER_MANAGER_NUM_LIMIT, "kMRC_USER_MANAGER_NUM_LIMIT");
    /** 用户已拥有该装扮 */
    public final static int _kMRC_USER_ALREADY_HAVE_DECORATION = 620;
    public static final NimoRspCode kMRC_USER_ALREADY_HAVE_DECORATION = new NimoRspCode(114, _kMRC_USER_ALREADY_HAVE_DECORATION, "kMRC_USER_ALREADY_HAVE_DECORATION");
    /** 用户未拥有该装扮 */
    public final static int _kMRC_USER_NOT_HAVE_DECORATION = 621;
    public static final NimoRspCode kMRC_USER_NOT_HAVE_DECORATION = new NimoRspCode(115, _kMRC_USER_NOT_HAVE_DECORATION, "kMRC_USER_NOT_HAVE_DECORATION");
    /** 该装扮不存在 */
    public final static int _kMRC_DECORATION_NOT_EXIST = 622;
    public static final NimoRspCode kMRC_DECORATION_NOT_EXIST = new NimoRspCode(116, _kMRC_DECORATION_NOT_EXIST, "kMRC_DECORATION_NOT_EXIST");
    /** 用户取消加入禁言名单 */
    public final static int _kMRC_USER_CANCEL = 623;
    public static final NimoRspCode kMRC_USER_CANCEL = new NimoRspCode(117,_kMRC_USER_CANCEL, "kMRC_USER_CANCEL");
    /** 不能对皇室或GM进行禁言操作 */
    public final static int _kMRC_USER_ROYAL_SYIP_CANNOT_BAN = 624;
    public static final NimoRspCode kMRC_USER_ROYAL_SYIP_CANNOT_BAN = new NimoRspCode(118,_kMRC_USER_ROYAL_SYIP_CANNOT_BAN, "kMRC_USER_ROYAL_SYIP_CANNOT_BAN");
    /** 用户已被禁言 */
    public final static int _kMRC_USER_ALREADY_CHAT_BAN = 625;
    /**
     * Code 625 differs from the message ban 301 and the meeting ban 2213. Each resolves to its own
     * object.
     */
    public static final NimoRspCode kMRC_USER_ALREADY_CHAT_BAN = new NimoRspCode(119, _kMRC_USER_ALREADY_CHAT_BAN, "kMRC_USER_ALREADY_CHAT_BAN");
    /** 用户领取过翻倍奖励 */
    public final static int _kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE = 626;
    public static final NimoRspCode kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE = new NimoRspCode(120,_kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE, "kMRC_USER_BOXTASK_HAVE_RECEIVE_DOUBLE");
    /** 用户不在白名单内 */
    public final static int _kMRC_USER_NOT_IN_WHITE_LIST = 627;
    /**
     * Last user entry, code 627 in slot 121. It is separate from the other white-list codes 1423
     * and 2801. Nothing is registered for 628 through 699.
     */
    public static final NimoRspCode kMRC_USER_NOT_IN_WHITE_LIST = new NimoRspCode(121,_kMRC_USER_NOT_IN_WHITE_LIST, "kMRC_USER_NOT_IN_WHITE_LIST");

    /*----------------------------------------------------------------------------
     赛事
     -----------------------------------------------------------------------------*/
    /** 当前找不到对应的赛事 */
    public final static int _kMRC_NO_MATCHROUND = 700;
    /**
     * Match block with two entries, 700 in slot 122 and 701 in slot 123, so slot = code - 578.
     * Numbers 702 through 799 have no registration.
     */
    public static final NimoRspCode kMRC_NO_MATCHROUND = new NimoRspCode(122,_kMRC_NO_MATCHROUND, "kMRC_NO_MATCHROUND");
    /** 赛事错误 */
    public final static int _kMRC_MATCHROUND_ERROR = 701;
    public static final NimoRspCode kMRC_MATCHROUND_ERROR = new NimoRspCode(123,_kMRC_MATCHROUND_ERROR, "kMRC_MATCHROUND_ERROR");

    /*----------------------------------------------------------------------------
     聊天类
     -----------------------------------------------------------------------------*/
    /** 不要频发发送消息 */
    public final static int _kMRC_MSG_RESENT = 800;
    /**
     * Chat block. Codes 800 to 820 go in slots 124 to 144, so slot = code - 676. For example, 810
     * sits in slot 134.
     */
    public static final NimoRspCode kMRC_MSG_RESENT = new NimoRspCode(124,_kMRC_MSG_RESENT, "kMRC_MSG_RESENT");
    /** 对方未接收该消息 */
    public final static int _kMRC_MSG_NOT_RECEIVE = 801;
    public static final NimoRspCode kMRC_MSG_NOT_RECEIVE = new NimoRspCode(125,_kMRC_MSG_NOT_RECEIVE, "kMRC_MSG_NOT_RECEIVE");
    /** 发送内容中包含了屏蔽词 */
    public final static int _kMRC_MSG_BLACKWORD = 802;
    public static final NimoRspCode kMRC_MSG_BLACKWORD = new NimoRspCode(126,_kMRC_MSG_BLACKWORD, "kMRC_MSG_BLACKWORD");
    /** 文字信息超过最大字节数 */
    public final static int _kMRC_MSG_STG_NUM_LIMIT = 803;
    public static final NimoRspCode kMRC_MSG_STG_NUM_LIMIT = new NimoRspCode(127,_kMRC_MSG_STG_NUM_LIMIT, "kMRC_MSG_STG_NUM_LIMIT");
    /** 消息内容超过最大字节数 */
    public final static int _kMRC_MSG_TOTAL_NUM_LIMIT = 804;
    public static final NimoRspCode kMRC_MSG_TOTAL_NUM_LIMIT = new NimoRspCode(128,_kMRC_MSG_TOTAL_NUM_LIMIT, "kMRC_MSG_TOTAL_NUM_LIMIT");
    /** 对方已经将你拉黑 */
    public final static int _kMRC_MSG_ON_BLACKLIST = 805;
    /**
     * Code 805 is separate from 302 and 515. Each is matched only by its own number.
     */
    public static final NimoRspCode kMRC_MSG_ON_BLACKLIST = new NimoRspCode(129,_kMRC_MSG_ON_BLACKLIST, "kMRC_MSG_ON_BLACKLIST");
    /** 请求方注册时间受限，不能向对方发消息 */
    public final static int _kMRC_MSG_SNDR_SIGNON_TIME_LIMIT = 806;
    public static final NimoRspCode kMRC_MSG_SNDR_SIGNON_TIME_LIMIT = new NimoRspCode(130,_kMRC_MSG_SNDR_SIGNON_TIME_LIMIT, "kMRC_MSG_SNDR_SIGNON_TIME_LIMIT");
    /** 发送方和接收方不是互相关注好友 */
    public final static int _kMRC_MSG_NOT_BOTH_FOLLOW = 807;
    public static final NimoRspCode kMRC_MSG_NOT_BOTH_FOLLOW = new NimoRspCode(131,_kMRC_MSG_NOT_BOTH_FOLLOW, "kMRC_MSG_NOT_BOTH_FOLLOW");
    /** 发送方不是群主 */
    public final static int _kMRC_MSG_GROUP_NOT_OWNER = 808;
    public static final NimoRspCode kMRC_MSG_GROUP_NOT_OWNER = new NimoRspCode(132,_kMRC_MSG_GROUP_NOT_OWNER, "kMRC_MSG_GROUP_NOT_OWNER");
    /** 群踢人次数限制 */
    public final static int _kMRC_MSG_GROUP_KICKEDOUT_LIMIT = 809;
    public static final NimoRspCode kMRC_MSG_GROUP_KICKEDOUT_LIMIT = new NimoRspCode(133,_kMRC_MSG_GROUP_KICKEDOUT_LIMIT, "kMRC_MSG_GROUP_KICKEDOUT_LIMIT");
    /** 不能再往群中加人了 */
    public final static int _kMRC_MSG_GROUP_MEMBER_LIMIT = 810;
    /**
     * Code 810 is distinct from the family member limit 2508, even though both comments concern
     * membership limits.
     */
    public static final NimoRspCode kMRC_MSG_GROUP_MEMBER_LIMIT = new NimoRspCode(134,_kMRC_MSG_GROUP_MEMBER_LIMIT, "kMRC_MSG_GROUP_MEMBER_LIMIT");
    /** 操作人不是成员无权限操作 */
    public final static int _kMRC_MSG_GROUP_NOT_MEMBER = 811;
    public static final NimoRspCode kMRC_MSG_GROUP_NOT_MEMBER = new NimoRspCode(135,_kMRC_MSG_GROUP_NOT_MEMBER, "kMRC_MSG_GROUP_NOT_MEMBER");
    /** 已经是群成员 */
    public final static int _kMRC_MSG_GROUP_ALREADY_JOIN = 812;
    public static final NimoRspCode kMRC_MSG_GROUP_ALREADY_JOIN = new NimoRspCode(136,_kMRC_MSG_GROUP_ALREADY_JOIN, "kMRC_MSG_GROUP_ALREADY_JOIN");
    /** 创建群数量超过限制 */
    public final static int _kMRC_MSG_CREATE_GROUP_NUM_LIMIT = 813;
    public static final NimoRspCode kMRC_MSG_CREATE_GROUP_NUM_LIMIT = new NimoRspCode(137,_kMRC_MSG_CREATE_GROUP_NUM_LIMIT, "kMRC_MSG_CREATE_GROUP_NUM_LIMIT");
    /** 邀请加群的次数限制 */
    public final static int _kMRC_MSG_INVITE_JOIN_GROUP_LIMIT = 814;
    public static final NimoRspCode kMRC_MSG_INVITE_JOIN_GROUP_LIMIT = new NimoRspCode(138,_kMRC_MSG_INVITE_JOIN_GROUP_LIMIT, "kMRC_MSG_INVITE_JOIN_GROUP_LIMIT");
    /** 群加入需要验证 */
    public final static int _kMRC_MSG_GROUP_JOIN_AUTH = 815;
    public static final NimoRspCode kMRC_MSG_GROUP_JOIN_AUTH = new NimoRspCode(139,_kMRC_MSG_GROUP_JOIN_AUTH, "kMRC_MSG_GROUP_JOIN_AUTH");
    /** 该群不允许主动加入 */
    public final static int _kMRC_MSG_GROUP_AUTN_NOT_JOIN = 816;
    public static final NimoRspCode kMRC_MSG_GROUP_AUTN_NOT_JOIN = new NimoRspCode(140,_kMRC_MSG_GROUP_AUTN_NOT_JOIN, "kMRC_MSG_GROUP_AUTN_NOT_JOIN");
    /** 该群不允许成员主动离开 */
    public final static int _kMRC_MSG_GROUP_AUTN_NOT_LEAVE = 817;
    public static final NimoRspCode kMRC_MSG_GROUP_AUTN_NOT_LEAVE = new NimoRspCode(141,_kMRC_MSG_GROUP_AUTN_NOT_LEAVE, "kMRC_MSG_GROUP_AUTN_NOT_LEAVE");
    /** 不允许踢人 kMRC_MSG_GROUP_AUTN_NOT_KICK */
    public final static int _kMRC_MSG_GROUP_AUTN_NOT_KICK = 818;
    public static final NimoRspCode kMRC_MSG_GROUP_AUTN_NOT_KICK = new NimoRspCode(142,_kMRC_MSG_GROUP_AUTN_NOT_KICK, "kMRC_MSG_GROUP_AUTN_NOT_KICK");
    /** 不允许分享群 */
    public final static int _kMRC_MSG_GROUP_AUTN_NOT_SHARE = 819;
    public static final NimoRspCode kMRC_MSG_GROUP_AUTN_NOT_SHARE = new NimoRspCode(143, _kMRC_MSG_GROUP_AUTN_NOT_SHARE, "kMRC_MSG_GROUP_AUTN_NOT_SHARE");
    /** 不允许手动加群 */
    public final static int _kMRC_MSG_GROUP_AUTN_NOT_ADD = 820;
    /**
     * Last chat entry, code 820 in slot 144. Nothing is registered for 821 through 899.
     */
    public static final NimoRspCode kMRC_MSG_GROUP_AUTN_NOT_ADD = new NimoRspCode(144, _kMRC_MSG_GROUP_AUTN_NOT_ADD, "kMRC_MSG_GROUP_AUTN_NOT_ADD");

    /*----------------------------------------------------------------------------
     大促抽奖
     -----------------------------------------------------------------------------*/
    /** 已经存在有效活动 */
    public final static int _kMRC_BSL_EVENT_ALREADY_EXIST = 900;
    /**
     * Lottery block. Codes 900 to 918 go in slots 145 to 163, so slot = code - 755. For example,
     * 911 sits in slot 156.
     */
    public static final NimoRspCode kMRC_BSL_EVENT_ALREADY_EXIST = new NimoRspCode(145,_kMRC_BSL_EVENT_ALREADY_EXIST, "kMRC_BSL_EVENT_ALREADY_EXIST");
    /** 抽奖ID无效 */
    public final static int _kMRC_BSL_EVENT_NOT_EXIST = 901;
    public static final NimoRspCode kMRC_BSL_EVENT_NOT_EXIST = new NimoRspCode(146,_kMRC_BSL_EVENT_NOT_EXIST, "kMRC_BSL_EVENT_NOT_EXIST");
    /** 事件已超时 */
    public final static int _kMRC_BSL_EVENT_OVERTIME = 902;
    public static final NimoRspCode kMRC_BSL_EVENT_OVERTIME = new NimoRspCode(147,_kMRC_BSL_EVENT_OVERTIME, "kMRC_BSL_EVENT_OVERTIME");
    /** 创建抽奖ID失败 */
    public final static int _kMRC_BSL_CREATE_ID_FAIL = 903;
    public static final NimoRspCode kMRC_BSL_CREATE_ID_FAIL = new NimoRspCode(148,_kMRC_BSL_CREATE_ID_FAIL, "kMRC_BSL_CREATE_ID_FAIL");
    /** 主播未签约赠送道具权限 */
    public final static int _kMRC_BSL_AHCHOR_HAS_NOT_AUTH = 904;
    public static final NimoRspCode kMRC_BSL_AHCHOR_HAS_NOT_AUTH = new NimoRspCode(149,_kMRC_BSL_AHCHOR_HAS_NOT_AUTH, "kMRC_BSL_AHCHOR_HAS_NOT_AUTH");
    /** 房间正在进行抽奖活动 */
    public final static int _kMRC_BSL_ROOM_IN_EVENT = 905;
    public static final NimoRspCode kMRC_BSL_ROOM_IN_EVENT = new NimoRspCode(150,_kMRC_BSL_ROOM_IN_EVENT, "kMRC_BSL_ROOM_IN_EVENT");
    /** JSON数据解析出现错误 */
    public final static int _kMRC_BSL_JASON_PARSE_FAIL = 906;
    /**
     * The JSON-related codes 906 and 907 keep the spelling JASON in their names, which
     * convert(String) requires exactly. They are separate from the playback JSON code 1503.
     */
    public static final NimoRspCode kMRC_BSL_JASON_PARSE_FAIL = new NimoRspCode(151,_kMRC_BSL_JASON_PARSE_FAIL, "kMRC_BSL_JASON_PARSE_FAIL");
    /** JSON数据URLEncode失败 */
    public final static int _kMRC_BSL_JASON_ENCODE_FAIL = 907;
    public static final NimoRspCode kMRC_BSL_JASON_ENCODE_FAIL = new NimoRspCode(152,_kMRC_BSL_JASON_ENCODE_FAIL, "kMRC_BSL_JASON_ENCODE_FAIL");
    /** 事件状态错误 */
    public final static int _kMRC_BSL_EVENT_STATUS_ERROR = 908;
    public static final NimoRspCode kMRC_BSL_EVENT_STATUS_ERROR = new NimoRspCode(153,_kMRC_BSL_EVENT_STATUS_ERROR, "kMRC_BSL_EVENT_STATUS_ERROR");
    /** 抽奖事件未完成 */
    public final static int _kMRC_BSL_EVENT_NOT_FINISH = 909;
    public static final NimoRspCode kMRC_BSL_EVENT_NOT_FINISH = new NimoRspCode(154,_kMRC_BSL_EVENT_NOT_FINISH, "kMRC_BSL_EVENT_NOT_FINISH");
    /** 抽奖事件类型错误 */
    public final static int _kMRC_BSL_EVENT_TYPE_ERROR = 910;
    public static final NimoRspCode kMRC_BSL_EVENT_TYPE_ERROR = new NimoRspCode(155,_kMRC_BSL_EVENT_TYPE_ERROR, "kMRC_BSL_EVENT_TYPE_ERROR");
    /** 冻结资金失败 */
    public final static int _kMRC_BSL_FROZEN_FUND_ERROR = 911;
    /**
     * Code 911 is one of several frozen-fund codes, alongside 1014, 2008 and 2708. Each is a
     * separate object.
     */
    public static final NimoRspCode kMRC_BSL_FROZEN_FUND_ERROR = new NimoRspCode(156,_kMRC_BSL_FROZEN_FUND_ERROR, "kMRC_BSL_FROZEN_FUND_ERROR");
    /** 资金转移失败 */
    public final static int _kMRC_BSL_TRANSFER_FUND_ERROR = 912;
    public static final NimoRspCode kMRC_BSL_TRANSFER_FUND_ERROR = new NimoRspCode(157,_kMRC_BSL_TRANSFER_FUND_ERROR, "kMRC_BSL_TRANSFER_FUND_ERROR");
    /** 房间不可赠送道具 */
    public final static int _kMRC_BSL_ROOM_NOT_VALID = 913;
    public static final NimoRspCode kMRC_BSL_ROOM_NOT_VALID = new NimoRspCode(158,_kMRC_BSL_ROOM_NOT_VALID, "kMRC_BSL_ROOM_NOT_VALID");
    /** 用户不是该房间主播的粉丝 */
    public final static int _kMRC_BSL_NOT_ANCHOR_FANS = 914;
    public static final NimoRspCode kMRC_BSL_NOT_ANCHOR_FANS = new NimoRspCode(159,_kMRC_BSL_NOT_ANCHOR_FANS, "kMRC_BSL_NOT_ANCHOR_FANS");
    /** 不能对自己赠送道具 */
    public final static int _kMRC_BSL_ANCHOR_SELF_LOT = 915;
    public static final NimoRspCode kMRC_BSL_ANCHOR_SELF_LOT = new NimoRspCode(160,_kMRC_BSL_ANCHOR_SELF_LOT, "kMRC_BSL_ANCHOR_SELF_LOT");
    /**　非粉丝团成员*/
    public final static int _kMRC_BSL_NOT_FANS_GROUP = 916;
    public static final NimoRspCode kMRC_BSL_NOT_FANS_GROUP = new NimoRspCode(161,_kMRC_BSL_NOT_FANS_GROUP, "kMRC_BSL_NOT_FANS_GROUP");
    /**　房间未开播*/
    public final static int _kMRC_BSL_LIVE_NOT_ACTIVE = 917;
    public static final NimoRspCode kMRC_BSL_LIVE_NOT_ACTIVE = new NimoRspCode(162,_kMRC_BSL_LIVE_NOT_ACTIVE, "kMRC_BSL_LIVE_NOT_ACTIVE");
    /**　未签约或赠送道具功能未解锁*/
    public final static int _kMRC_BSL_NOT_SUBS_AUTH = 918;
    /**
     * Last lottery entry, code 918 in slot 163. Nothing is registered for 919 through 999.
     */
    public static final NimoRspCode kMRC_BSL_NOT_SUBS_AUTH = new NimoRspCode(163,_kMRC_BSL_NOT_SUBS_AUTH, "kMRC_BSL_NOT_SUBS_AUTH");

    /** 送钻抽奖 */
    public final static int _kMRC_ACT_NO_OPEN = 1000;
    /**
     * Codes 1000 to 1017 run without gaps in slots 164 to 181, so slot = code - 836. Only this
     * first entry has a comment; the others are known only by their names.
     */
    public static final NimoRspCode kMRC_ACT_NO_OPEN = new NimoRspCode(164,_kMRC_ACT_NO_OPEN, "kMRC_ACT_NO_OPEN");
    /**
     * Code 1001, slot 165. Matching is by exact number or exact name, like every other entry.
     */
    public final static int _kMRC_ACT_NO_LOGIN = 1001;
    public static final NimoRspCode kMRC_ACT_NO_LOGIN = new NimoRspCode(165,_kMRC_ACT_NO_LOGIN, "kMRC_ACT_NO_LOGIN");
    public final static int _kMRC_ACT_NO_PRIZE_TIMES = 1002;
    public static final NimoRspCode kMRC_ACT_NO_PRIZE_TIMES = new NimoRspCode(166,_kMRC_ACT_NO_PRIZE_TIMES, "kMRC_ACT_NO_PRIZE_TIMES");
    public final static int _kMRC_ACT_NO_PRIZES = 1003;
    public static final NimoRspCode kMRC_ACT_NO_PRIZES = new NimoRspCode(167,_kMRC_ACT_NO_PRIZES, "kMRC_ACT_NO_PRIZES");
    public final static int _kMRC_ACT_NO_EXIST = 1004;
    public static final NimoRspCode kMRC_ACT_NO_EXIST = new NimoRspCode(168,_kMRC_ACT_NO_EXIST, "kMRC_ACT_NO_EXIST");
    /**
     * Code 1005, slot 169, sits between 1004 and 1006.
     */
    public final static int _kMRC_ACT_LIMIT = 1005;
    public static final NimoRspCode kMRC_ACT_LIMIT = new NimoRspCode(169,_kMRC_ACT_LIMIT, "kMRC_ACT_LIMIT");
    public final static int _kMRC_ACT_BLACK = 1006;
    public static final NimoRspCode kMRC_ACT_BLACK = new NimoRspCode(170,_kMRC_ACT_BLACK, "kMRC_ACT_BLACK");
    /**
     * Code 1007 is separate from 205, 1703 and 1901.
     */
    public final static int _kMRC_ACT_NO_ACCESS_COUNTRY = 1007;
    public static final NimoRspCode kMRC_ACT_NO_ACCESS_COUNTRY = new NimoRspCode(171,_kMRC_ACT_NO_ACCESS_COUNTRY, "kMRC_ACT_NO_ACCESS_COUNTRY");
    public final static int _kMRC_ACT_END = 1008;
    public static final NimoRspCode kMRC_ACT_END = new NimoRspCode(172,_kMRC_ACT_END, "kMRC_ACT_END");
    /**
     * Codes 1009 and 1010 sit in adjacent slots 173 and 174 and resolve to different objects.
     */
    public final static int _kMRC_GOLD_LACK = 1009;
    public static final NimoRspCode kMRC_GOLD_LACK = new NimoRspCode(173,_kMRC_GOLD_LACK, "kMRC_GOLD_LACK");
    public final static int _kMRC_DIAMOND_LACK = 1010;
    public static final NimoRspCode kMRC_DIAMOND_LACK = new NimoRspCode(174,_kMRC_DIAMOND_LACK, "kMRC_DIAMOND_LACK");
    /**
     * Code 1011, slot 175, is distinct from the payment block's Jserver codes 505 and 522.
     */
    public final static int _kMRC_JSERVER_BALANCE_FAIL = 1011;
    public static final NimoRspCode kMRC_JSERVER_BALANCE_FAIL = new NimoRspCode(175,_kMRC_JSERVER_BALANCE_FAIL, "kMRC_JSERVER_BALANCE_FAIL");
    public final static int _kMRC_LOTTERY_PLATFORM_LIMIT = 1012;
    public static final NimoRspCode kMRC_LOTTERY_PLATFORM_LIMIT = new NimoRspCode(176,_kMRC_LOTTERY_PLATFORM_LIMIT, "kMRC_LOTTERY_PLATFORM_LIMIT");
    /**
     * Code 1013 in slot 177. The constructor call spacing differs from its neighbours, but
     * registration is identical.
     */
    public final static int _kMRC_ACT_DAY_TIMES_LIMIT = 1013;
    public static final NimoRspCode kMRC_ACT_DAY_TIMES_LIMIT = new NimoRspCode(177, _kMRC_ACT_DAY_TIMES_LIMIT, "kMRC_ACT_DAY_TIMES_LIMIT");

    /**
     * Code 1014 in slot 178 is separate from the frozen-fund codes 911, 2008 and 2708.
     */
    public final static int _kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND = 1014;
    public static final NimoRspCode kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND = new NimoRspCode(178, _kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND, "kMRC_ERROR_OPEN_LOTTERY_FROZEN_FUND");

    /**
     * Code 1015 in slot 179 directly follows 1014.
     */
    public final static int _kMRC_ERROR_OPEN_LOTTERY_THAW_FUND = 1015;
    public static final NimoRspCode kMRC_ERROR_OPEN_LOTTERY_THAW_FUND = new NimoRspCode(179, _kMRC_ERROR_OPEN_LOTTERY_THAW_FUND, "kMRC_ERROR_OPEN_LOTTERY_THAW_FUND");

    public final static int _kMRC_ERROR_CAL_PRIZE = 1016;
    public static final NimoRspCode kMRC_ERROR_CAL_PRIZE = new NimoRspCode(180, _kMRC_ERROR_CAL_PRIZE, "kMRC_ERROR_CAL_PRIZE");

    /**
     * Last entry of the run, code 1017 in slot 181. Nothing is registered for 1018 through 1099.
     */
    public final static int _kMRC_ERROR_GENERATE_UNIQUE = 1017;
    public static final NimoRspCode kMRC_ERROR_GENERATE_UNIQUE = new NimoRspCode(181, _kMRC_ERROR_GENERATE_UNIQUE, "kMRC_ERROR_GENERATE_UNIQUE");

    /*
        拉票投票
     */
    /** 房间不允许发起拉票 */
    public final static int _kMRC_VOTE_PROHIBIT = 1100;
    /**
     * Vote block codes are not consecutive: 1100, 1102, 1104 and 1105 occupy slots 182 to 185, so
     * the slot-to-code gap grows from 918 to 920. convert(1101) and convert(1103) return null.
     */
    public static final NimoRspCode kMRC_VOTE_PROHIBIT = new NimoRspCode(182, _kMRC_VOTE_PROHIBIT, "kMRC_VOTE_PROHIBIT");
    /** 已经有一个拉票活动正在进行中 */
    public final static int _kMRC_VOTE_ACTIVING = 1102;
    public static final NimoRspCode kMRC_VOTE_ACTIVING = new NimoRspCode(183, _kMRC_VOTE_ACTIVING, "kMRC_VOTE_ACTIVING");
    /** 该主播没有正在进行中的拉票活动 */
    public final static int _kMRC_VOTE_NOACTIVING = 1104;
    public static final NimoRspCode kMRC_VOTE_NOACTIVING = new NimoRspCode(184, _kMRC_VOTE_NOACTIVING, "kMRC_VOTE_NOACTIVING");
    /** 涉及敏感词 */
    public final static int _kMRC_VOTE_AUDIT_ERROR = 1105;
    /**
     * Code 1105 is separate from the other content-check codes 210, 216, 300, 2006 and 2706.
     */
    public static final NimoRspCode kMRC_VOTE_AUDIT_ERROR = new NimoRspCode(185, _kMRC_VOTE_AUDIT_ERROR, "kMRC_VOTE_AUDIT_ERROR");

    /**
     * Standalone registration, code 1200 in slot 186, with no block comment. Nothing else is
     * registered between 1106 and 1299.
     */
    public static final int _kMRC_SEN_REPEAT_ADD = 1200;
    public static final NimoRspCode kMRC_SEN_REPEAT_ADD = new NimoRspCode(186, _kMRC_SEN_REPEAT_ADD, "kMRC_SEN_REPEAT_ADD");

    /*----------------------------------------------------------------------------
     主播等级任务
     -----------------------------------------------------------------------------*/
    /** 非法的主播等级 */
    public final static int _kMRC_UNEXPECTED_ANCHOR_LEVEL = 1300;
    /**
     * Anchor level block. Codes 1300 to 1308 go in slots 187 to 195, so slot = code - 1113.
     */
    public static final NimoRspCode kMRC_UNEXPECTED_ANCHOR_LEVEL = new NimoRspCode(187, _kMRC_UNEXPECTED_ANCHOR_LEVEL, "kMRC_UNEXPECTED_ANCHOR_LEVEL");
    /** 找不到主播信息 */
    public final static int _kMRC_ANCHOR_NOT_FOUND = 1301;
    public static final NimoRspCode kMRC_ANCHOR_NOT_FOUND = new NimoRspCode(188, _kMRC_ANCHOR_NOT_FOUND, "kMRC_ANCHOR_NOT_FOUND");
    /** 无法添加redis键值 */
    public final static int _kMRC_REDIS_KEY_EXISTS = 1302;
    /**
     * Code 1302 is separate from the common redis code 5 and the payment code 517.
     */
    public static final NimoRspCode kMRC_REDIS_KEY_EXISTS = new NimoRspCode(189, _kMRC_REDIS_KEY_EXISTS, "kMRC_REDIS_KEY_EXISTS");
    /** 任务已经完成 */
    public final static int _kMRC_ANCHOR_TASK_ALREADY_COMPLETE = 1303;
    public static final NimoRspCode kMRC_ANCHOR_TASK_ALREADY_COMPLETE = new NimoRspCode(190, _kMRC_ANCHOR_TASK_ALREADY_COMPLETE, "kMRC_ANCHOR_TASK_ALREADY_COMPLETE");
    /** 非预期定时任务类型 */
    public final static int _kMRC_ANCHOR_UNEXPECTED_TASK_TYPE = 1304;
    public static final NimoRspCode kMRC_ANCHOR_UNEXPECTED_TASK_TYPE = new NimoRspCode(191, _kMRC_ANCHOR_UNEXPECTED_TASK_TYPE, "kMRC_ANCHOR_UNEXPECTED_TASK_TYPE");
    /** 解析主播等级相关定时任务参数失败 */
    public final static int _kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED = 1305;
    public static final NimoRspCode kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED = new NimoRspCode(192, _kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED, "kMRC_ANCHOR_PARSE_TASK_PARAMS_FAILED");
    /** 任务已经给主播Java增加了经验值 */
    public final static int _kMRC_ANCHOR_TASK_ADD_EXP = 1306;
    public static final NimoRspCode kMRC_ANCHOR_TASK_ADD_EXP = new NimoRspCode(193, _kMRC_ANCHOR_TASK_ADD_EXP, "kMRC_ANCHOR_TASK_ADD_EXP");
    /** 定时任务详情表发生更新 */
    public final static int _kMRC_ANCHOR_TASK_DETAIL_MODIFED = 1307;
    public static final NimoRspCode kMRC_ANCHOR_TASK_DETAIL_MODIFED = new NimoRspCode(194, _kMRC_ANCHOR_TASK_DETAIL_MODIFED, "kMRC_ANCHOR_TASK_DETAIL_MODIFED");
    /** 非预期任务参数 */
    public final static int _kMRC_ANCHOR_UNEXPECTED_PARAM = 1308;
    /**
     * Last entry of this run, code 1308 in slot 195. Nothing is registered for 1309 through 1320.
     */
    public static final NimoRspCode kMRC_ANCHOR_UNEXPECTED_PARAM = new NimoRspCode(195, _kMRC_ANCHOR_UNEXPECTED_PARAM, "kMRC_ANCHOR_UNEXPECTED_PARAM");

    /** pk无效的时间 */
    public final static int _kMRC_ANCHOR_PK_INVALID_DURATION = 1321;
    /**
     * PK entries span codes 1321 to 1339 in slots 196 to 214, so slot = code - 1125. For example,
     * 1330 sits in slot 205.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_INVALID_DURATION = new NimoRspCode(196, _kMRC_ANCHOR_PK_INVALID_DURATION, "kMRC_ANCHOR_PK_INVALID_DURATION");
    /** 主动主播当前状态为等待应答pk */
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = 1322;
    /**
     * The five state codes for the requesting side (1322 to 1326) are mirrored by five for the
     * other side (1327 to 1331). Each mirror is exactly 5 higher, so 1322 pairs with 1327 and 1326
     * with 1331.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER = new NimoRspCode(197, _kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER, "kMRC_ANCHOR_PK_FROM_ANCHOR_WAIT_ANSWER");
    /**　主动主播当前状态为即将进入pk */
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = 1323;
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER = new NimoRspCode(198, _kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER, "kMRC_ANCHOR_PK_FROM_ANCHOR_TO_ANSWER");
    /**　主动主播当前状态为pk中 */
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_PKING = 1324;
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_PKING = new NimoRspCode(199, _kMRC_ANCHOR_PK_FROM_ANCHOR_PKING, "kMRC_ANCHOR_PK_FROM_ANCHOR_PKING");
    /**　主动主播当前状态为展示结果中 */
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = 1325;
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT = new NimoRspCode(200, _kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT, "kMRC_ANCHOR_PK_FROM_ANCHOR_SHOW_RESULT");
    /**　主动主播当前状态为惩罚中 */
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = 1326;
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH = new NimoRspCode(201, _kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH, "kMRC_ANCHOR_PK_FROM_ANCHOR_FLEE_PUNISH");
    /**　被动主播当前状态为等待应答pk */
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = 1327;
    /**
     * Code 1327 is the first of the mirrored run, equal to 1322 plus 5, and sits in slot 202.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER = new NimoRspCode(202, _kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER, "kMRC_ANCHOR_PK_TO_ANCHOR_WAIT_ANSWER");
    /**　被动主播当前状态为即将进入pk */
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = 1328;
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER = new NimoRspCode(203, _kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER, "kMRC_ANCHOR_PK_TO_ANCHOR_TO_ANSWER");
    /**　被动主播当前状态为pk中 */
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_PKING = 1329;
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_PKING = new NimoRspCode(204, _kMRC_ANCHOR_PK_TO_ANCHOR_PKING, "kMRC_ANCHOR_PK_TO_ANCHOR_PKING");
    /**　被动主播当前状态为展示结果中 */
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = 1330;
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT = new NimoRspCode(205, _kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT, "kMRC_ANCHOR_PK_TO_ANCHOR_SHOW_RESULT");
    /**　被动主播当前状态为惩罚中 */
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = 1331;
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH = new NimoRspCode(206, _kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH, "kMRC_ANCHOR_PK_TO_ANCHOR_FLEE_PUNISH");
    /**　请求pk超过每日最大次数 */
    public final static int _kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = 1332;
    /**
     * Code 1332 follows the mirrored pairs and has no counterpart.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT = new NimoRspCode(207, _kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT, "kMRC_ANCHOR_PK_ASK_PK_DAILY_MAX_COUNT");
    /**　请求pk应答超时 */
    public final static int _kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = 1333;
    public static final NimoRspCode kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT = new NimoRspCode(208, _kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT, "kMRC_ANCHOR_PK_ANSWER_PK_TIMEOUT");
    /**　主动主播PK状态错误,如果不在pk状态则返回 */
    public final static int _kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = 1334;
    /**
     * Codes 1334 and 1335 form another pair for the two sides, in slots 209 and 210.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR = new NimoRspCode(209, _kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR, "kMRC_ANCHOR_PK_FROM_ANCHOR_STATE_ERROR");
    /**被动主播PK状态错误,如果不在pk状态则返回 */
    public final static int _kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = 1335;
    public static final NimoRspCode kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR = new NimoRspCode(210, _kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR, "kMRC_ANCHOR_PK_TO_ANCHOR_STATE_ERROR");

    /**
     * Codes 1336 to 1339 have no comments and are known only by name, in slots 211 to 214.
     */
    public final static int _kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = 1336;
    public static final NimoRspCode kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER = new NimoRspCode(211, _kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER, "kMRC_ANCHOR_PK_NOT_IN_LIVE_INTER");

    public final static int _kMRC_ANCHOR_PK_PK_NOT_FOUND = 1337;
    public static final NimoRspCode kMRC_ANCHOR_PK_PK_NOT_FOUND = new NimoRspCode(212, _kMRC_ANCHOR_PK_PK_NOT_FOUND, "kMRC_ANCHOR_PK_PK_NOT_FOUND");

    public final static int _kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = 1338;
    public static final NimoRspCode kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE = new NimoRspCode(213, _kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE, "kMRC_ANCHOR_PK_PUNISH_CONTENT_SENSITIVE");

    public final static int _kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY = 1339;
    /**
     * Last PK entry, code 1339 in slot 214. Nothing is registered for 1340 through 1399.
     */
    public static final NimoRspCode kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY = new NimoRspCode(214, _kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY, "kMRC_ANCHOR_PK_NOT_HAVE_ACTIVITY");

    /*----------------------------------------------------------------------------
    新版钻石抽奖
     -----------------------------------------------------------------------------*/
    /** 不对应的钻石抽奖轮次 */
    public final static int _kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = 1400;
    /**
     * Box lottery block. Codes 1400 to 1423 go in slots 215 to 238, so slot = code - 1185. For
     * example, 1410 sits in slot 225.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_ROUND = new NimoRspCode(215, _kMRC_BOX_LOTTERY_UNEXPECTED_ROUND, "kMRC_BOX_LOTTERY_UNEXPECTED_ROUND");
    /** 本轮钻石抽奖轮次没有关闭 */
    public final static int _kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = 1401;
    public static final NimoRspCode kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE = new NimoRspCode(216, _kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE, "kMRC_BOX_LOTTERY_ROUND_NOT_CLOSE");
    /** 钻石下注数非法 */
    public final static int _kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = 1402;
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS = new NimoRspCode(217, _kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS, "kMRC_BOX_LOTTERY_UNEXPECTED_BET_GEMS");
    /** 非法的宝箱id */
    public final static int _kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = 1403;
    public static final NimoRspCode kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID = new NimoRspCode(218, _kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID, "kMRC_BOX_LOTTERY_UNEXPECTED_BOX_ID");
    /** 扣款黑名单用户 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_BLACK_USER = 1404;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BLACK_USER = new NimoRspCode(219, _kMRC_BOX_LOTTERY_CONSUME_BLACK_USER, "kMRC_BOX_LOTTERY_CONSUME_BLACK_USER");
    /** 扣款请求参数缺失 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM = 1405;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM = new NimoRspCode(220, _kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM, "kMRC_BOX_LOTTERY_CONSUME_BAD_PARAM");
    /** 重复扣款 */
    public final static int _kMRC_BOX_LOTTERY_REPEAT_CONSUME = 1406;
    /**
     * Code 1406 is separate from the payment code 514 and the repeat-request code 2603.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_REPEAT_CONSUME = new NimoRspCode(221, _kMRC_BOX_LOTTERY_REPEAT_CONSUME, "kMRC_BOX_LOTTERY_REPEAT_CONSUME");
    /** 扣款请求过于频繁 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = 1407;
    /**
     * Code 1407 is another frequency-style code, distinct from 7, 512 and 615.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN = new NimoRspCode(222, _kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN, "kMRC_BOX_LOTTERY_CONSUME_REQUEST_TOO_OFTEN");
    /** 非法的扣款业务 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = 1408;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID = new NimoRspCode(223, _kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID, "kMRC_BOX_LOTTERY_CONSUME_BAD_BUSINESSID");
    /** 用户钻石余额不足 */
    public final static int _kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = 1409;
    public static final NimoRspCode kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE = new NimoRspCode(224, _kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE, "kMRC_BOX_LOTTERY_INSUFFICIENT_BALANCE");
    /** 帐户金额小于扣款金额 */
    public final static int _kMRC_BOX_LOTTERY_LACK_OF_BALANCE = 1410;
    /**
     * Codes 1409 and 1410 sit in adjacent slots 224 and 225 and are distinct objects.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_LACK_OF_BALANCE = new NimoRspCode(225, _kMRC_BOX_LOTTERY_LACK_OF_BALANCE, "kMRC_BOX_LOTTERY_LACK_OF_BALANCE");
    /** 扣款出错 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_ERROR = 1411;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_ERROR = new NimoRspCode(226, _kMRC_BOX_LOTTERY_CONSUME_ERROR, "kMRC_BOX_LOTTERY_CONSUME_ERROR");
    /** 扣款系统内部错误 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = 1412;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR = new NimoRspCode(227, _kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR, "kMRC_BOX_LOTTERY_CONSUME_INTERNAL_ERROR");
    /** 错误的客户端IP */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_IP_ERROR = 1413;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_IP_ERROR = new NimoRspCode(228, _kMRC_BOX_LOTTERY_CONSUME_IP_ERROR, "kMRC_BOX_LOTTERY_CONSUME_IP_ERROR");
    /** UDB TOKEN错误 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = 1414;
    /**
     * Code 1414 is separate from the authentication code 103.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR = new NimoRspCode(229, _kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR, "kMRC_BOX_LOTTERY_CONSUME_UDB_TOKEN_ERROR");
    /** 校验货币返回状态失败 */
    public final static int _kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = 1415;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL = new NimoRspCode(230, _kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL, "kMRC_BOX_LOTTERY_CHECK_CURRENCY_FAIL");
    /** MQ消息处理错误 */
    public final static int _kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR = 1416;
    public static final NimoRspCode kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR = new NimoRspCode(231, _kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR, "kMRC_BOX_LOTTERY_MQ_CONSUME_ERROR");
    /** 扣款额度不匹配 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = 1417;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR = new NimoRspCode(232, _kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR, "kMRC_BOX_LOTTERY_CONSUME_AMOUNT_ERROR");
    /** 扣款商品错误 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR = 1418;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR = new NimoRspCode(233, _kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR, "kMRC_BOX_LOTTERY_CONSUME_GIF_ERROR");
    /** 扣款商品价格错误 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = 1419;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR = new NimoRspCode(234, _kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR, "kMRC_BOX_LOTTERY_CONSUME_GIF_PRICE_ERROR");
    /** 扣款开奖商品不一致 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = 1420;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY = new NimoRspCode(235, _kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY, "kMRC_BOX_LOTTERY_CONSUME_GIF_NOT_CONSISTENCY");
    /** 本局没有此选项下注 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_NO_BETTING = 1421;
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_NO_BETTING = new NimoRspCode(236, _kMRC_BOX_LOTTERY_CONSUME_NO_BETTING, "kMRC_BOX_LOTTERY_CONSUME_NO_BETTING");
    /** 钻石抽奖的后台签名验证错误 */
    public final static int _kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR = 1422;
    /**
     * Code 1422 is distinct from the playback signature code 1505.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR = new NimoRspCode(237, _kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR, "kMRC_BOX_LOTTERY_CONSUME_SIGN_ERROR");

    /** 钻石抽奖用户不在白名单 */
    public final static int _kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST = 1423;
    /**
     * Last box lottery entry, code 1423 in slot 238. Nothing is registered for 1424 through 1499.
     */
    public static final NimoRspCode kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST = new NimoRspCode(238, _kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST, "kMRC_BOX_LOTTERY_NOT_IN_WHITE_LIST");

    /*----------------------------------------------------------------------------
    回放平台
     -----------------------------------------------------------------------------*/
    /** 回放平台请求腾讯云处理请求失败 */
    public final static int _kMRC_AV_POST_CDN_REQ_FAILED = 1500;
    /**
     * Playback block. Codes 1500 to 1513 go in slots 239 to 252, so slot = code - 1261.
     */
    public static final NimoRspCode kMRC_AV_POST_CDN_REQ_FAILED = new NimoRspCode(239, _kMRC_AV_POST_CDN_REQ_FAILED, "kMRC_AV_POST_CDN_REQ_FAILED");
    /** path maybe invalid */
    public final static int _kMRC_AV_POST_UNEXPECTED_PATH = 1501;
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_PATH = new NimoRspCode(240, _kMRC_AV_POST_UNEXPECTED_PATH, "kMRC_AV_POST_UNEXPECTED_PATH");
    /** unexpected vod rsp event type */
    public final static int _kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = 1502;
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT = new NimoRspCode(241, _kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT, "kMRC_AV_POST_UNEXPECTED_TX_VOD_EVENT");
    /** jsoncreate or json parse failed */
    public final static int _kMRC_JSON_PARSE_FAILED = 1503;
    /**
     * This entry lacks the AV_POST part that most of its neighbours have, so a name lookup needs
     * exactly "kMRC_JSON_PARSE_FAILED". It is separate from 906 and 907.
     */
    public static final NimoRspCode kMRC_JSON_PARSE_FAILED = new NimoRspCode(242, _kMRC_JSON_PARSE_FAILED, "kMRC_JSON_PARSE_FAILED");
    /** unexpected row in tvideo_cdn_config */
    public final static int _kMRC_AV_POST_UNEXPECTED_CDN = 1504;
    public static final NimoRspCode kMRC_AV_POST_UNEXPECTED_CDN = new NimoRspCode(243, _kMRC_AV_POST_UNEXPECTED_CDN, "kMRC_AV_POST_UNEXPECTED_CDN");
    /** the client-side-signature doesnt equal to the server-side one */
    public final static int _kMRC_AV_POST_SIGN_NOT_MATCH = 1505;
    public static final NimoRspCode kMRC_AV_POST_SIGN_NOT_MATCH = new NimoRspCode(244, _kMRC_AV_POST_SIGN_NOT_MATCH, "kMRC_AV_POST_SIGN_NOT_MATCH");
    /** callback has been handled before */
    public final static int _kMRC_AV_POST_TASK_CALLBACK_HANDLED = 1506;
    public static final NimoRspCode kMRC_AV_POST_TASK_CALLBACK_HANDLED = new NimoRspCode(245, _kMRC_AV_POST_TASK_CALLBACK_HANDLED, "kMRC_AV_POST_TASK_CALLBACK_HANDLED");
    /** run task failed maybe caused by the rollback */
    public final static int _kMRC_AV_POST_TASK_RUN_FAILED = 1507;
    public static final NimoRspCode kMRC_AV_POST_TASK_RUN_FAILED = new NimoRspCode(246, _kMRC_AV_POST_TASK_RUN_FAILED, "kMRC_AV_POST_TASK_RUN_FAILED");
    /** rsc not found in av_post_callback */
    public final static int _kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = 1508;
    public static final NimoRspCode kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK = new NimoRspCode(247, _kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK, "kMRC_AV_POST_RSC_NOT_FOUND_IN_CALLBACK");
    /** cdn config has not configured */
    public final static int _kMRC_AV_POST_CDN_CONFIG_NOT_FOUND = 1509;
    public static final NimoRspCode kMRC_AV_POST_CDN_CONFIG_NOT_FOUND = new NimoRspCode(248, _kMRC_AV_POST_CDN_CONFIG_NOT_FOUND, "kMRC_AV_POST_CDN_CONFIG_NOT_FOUND");
    /** task id not found */
    public final static int _kMRC_AV_POST_TASK_ID_NOT_FOUND = 1510;
    public static final NimoRspCode kMRC_AV_POST_TASK_ID_NOT_FOUND = new NimoRspCode(249, _kMRC_AV_POST_TASK_ID_NOT_FOUND, "kMRC_AV_POST_TASK_ID_NOT_FOUND");
    /** not support yet when print dump info from other livePlatform or from local disk */
    public final static int _kMRC_AV_POST_NOT_SUPPORT_YET = 1511;
    public static final NimoRspCode kMRC_AV_POST_NOT_SUPPORT_YET = new NimoRspCode(250, _kMRC_AV_POST_NOT_SUPPORT_YET, "kMRC_AV_POST_NOT_SUPPORT_YET");
    /** need collect data when starting task cuz the data has not been collected */
    public final static int _kMRC_AV_POST_NEED_COLLECT = 1512;
    /**
     * Codes 1512 and 1513 are adjacent, in slots 251 and 252, and resolve to different objects.
     * Nothing is registered for 1514 through 1599.
     */
    public static final NimoRspCode kMRC_AV_POST_NEED_COLLECT = new NimoRspCode(251, _kMRC_AV_POST_NEED_COLLECT, "kMRC_AV_POST_NEED_COLLECT");
    /** need wait for data collection when starting task cuz the data is collecting */
    public final static int _kMRC_AV_POST_WAIT_COLLECT = 1513;
    public static final NimoRspCode kMRC_AV_POST_WAIT_COLLECT = new NimoRspCode(252, _kMRC_AV_POST_WAIT_COLLECT, "kMRC_AV_POST_WAIT_COLLECT");


    /**宝箱相关**/
    public final static int _kMRC_BG_NO_BOX = 1600;
    /**
     * Box block. Codes 1600 to 1604 go in slots 253 to 257, so slot = code - 1347. None of them
     * has a comment.
     */
    public static final NimoRspCode kMRC_BG_NO_BOX = new NimoRspCode(253, _kMRC_BG_NO_BOX, "kMRC_BG_NO_BOX");

    public final static int _kMRC_BG_USER_AWARDED = 1601;
    /**
     * Code 1601 is separate from the user code 613.
     */
    public static final NimoRspCode kMRC_BG_USER_AWARDED = new NimoRspCode(254, _kMRC_BG_USER_AWARDED, "kMRC_BG_USER_AWARDED");

    public final static int _kMRC_BG_AWARD_FAILED = 1602;
    public static final NimoRspCode kMRC_BG_AWARD_FAILED = new NimoRspCode(255, _kMRC_BG_AWARD_FAILED, "kMRC_BG_AWARD_FAILED");

    public final static int _kMRC_BG_NO_AWARD = 1603;
    public static final NimoRspCode kMRC_BG_NO_AWARD = new NimoRspCode(256, _kMRC_BG_NO_AWARD, "kMRC_BG_NO_AWARD");

    public final static int _kMRC_BG_NOT_AWARDING = 1604;
    /**
     * Last entry of the run, code 1604 in slot 257. Nothing is registered for 1605 through 1699.
     */
    public static final NimoRspCode kMRC_BG_NOT_AWARDING = new NimoRspCode(257, _kMRC_BG_NOT_AWARDING, "kMRC_BG_NOT_AWARDING");


    /** 活动相关 */
    /** 已经签到过了 */
    public final static int _kMRC_CHECKIN_ALREADY_CHECKIN = 1700;
    /**
     * Check-in block. Codes 1700 to 1703 go in slots 258 to 261, so slot = code - 1442.
     */
    public static final NimoRspCode kMRC_CHECKIN_ALREADY_CHECKIN = new NimoRspCode(258,_kMRC_CHECKIN_ALREADY_CHECKIN, "kMRC_CHECKIN_ALREADY_CHECKIN");
    /** 活动ID有误 */
    public final static int _kMRC_CHECKIN_ACTIVITYID_ERR = 1701;
    public static final NimoRspCode kMRC_CHECKIN_ACTIVITYID_ERR = new NimoRspCode(259,_kMRC_CHECKIN_ACTIVITYID_ERR, "kMRC_CHECKIN_ACTIVITYID_ERR");
    /** 活动暂时没有开启 */
    public final static int _kMRC_CHECKIN_ACTIVITY_NOT_READY = 1702;
    public static final NimoRspCode kMRC_CHECKIN_ACTIVITY_NOT_READY = new NimoRspCode(260,_kMRC_CHECKIN_ACTIVITY_NOT_READY, "kMRC_CHECKIN_ACTIVITY_NOT_READY");
    /** 该国家和地区不开放此活动 */
    public final static int _kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = 1703;
    /**
     * Code 1703 is separate from 205, 1007 and 1901.
     */
    public static final NimoRspCode kMRC_CHECKIN_ACTIVITY_NO_COUNTRY = new NimoRspCode(261,_kMRC_CHECKIN_ACTIVITY_NO_COUNTRY, "kMRC_CHECKIN_ACTIVITY_NO_COUNTRY");

    /** 幸运礼物 */
    public final static int _kMRC_LUCKYGIFT_NOT_BEGIN = 1800;
    /**
     * Single registration, code 1800 in slot 262. Nothing else is registered between 1704 and
     * 1899.
     */
    public static final NimoRspCode kMRC_LUCKYGIFT_NOT_BEGIN = new NimoRspCode(262,_kMRC_LUCKYGIFT_NOT_BEGIN, "kMRC_LUCKYGIFT_NOT_BEGIN");

    /** 宝箱活动（成长宝箱活动） */
    public final static int _kMRC_TASKBOX_ACTIVITY_NOT_FOUND = 1900;
    /**
     * Task box block. Codes 1900 to 1903 go in slots 263 to 266, so slot = code - 1637.
     */
    public static final NimoRspCode kMRC_TASKBOX_ACTIVITY_NOT_FOUND = new NimoRspCode(263, _kMRC_TASKBOX_ACTIVITY_NOT_FOUND, "kMRC_TASKBOX_ACTIVITY_NOT_FOUND");

    public final static int _kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = 1901;
    public static final NimoRspCode kMRC_TASKBOX_ACTIVITY_NO_COUNTRY = new NimoRspCode(264, _kMRC_TASKBOX_ACTIVITY_NO_COUNTRY, "kMRC_TASKBOX_ACTIVITY_NO_COUNTRY");

    public final static int _kMRC_TASKBOX_USER_GAME_OVER = 1902;
    public static final NimoRspCode kMRC_TASKBOX_USER_GAME_OVER = new NimoRspCode(265, _kMRC_TASKBOX_USER_GAME_OVER, "kMRC_TASKBOX_USER_GAME_OVER");

    public final static int _kMRC_TASKBOX_NO_REWARD_LEFT = 1903;
    /**
     * Last task box entry, code 1903 in slot 266. Nothing is registered for 1904 through 1999.
     */
    public static final NimoRspCode kMRC_TASKBOX_NO_REWARD_LEFT = new NimoRspCode(266, _kMRC_TASKBOX_NO_REWARD_LEFT, "kMRC_TASKBOX_NO_REWARD_LEFT");

    /** Pickme彩票服务 */
    /** 主播未签约或签约类型不允许***/
    public final static int _kMRC_PICKME_ANCHOR_NOT_AUTH = 2000;
    /**
     * Pickme block. Codes 2000 to 2009 go in slots 267 to 276, so slot = code - 1733.
     */
    public static final NimoRspCode kMRC_PICKME_ANCHOR_NOT_AUTH = new NimoRspCode(267,_kMRC_PICKME_ANCHOR_NOT_AUTH, "kMRC_PICKME_ANCHOR_NOT_AUTH");

    /** PK ID 无效 **/
    public final static int _kMRC_PICKME_NOT_FOUND = 2001;
    /**
     * Codes 2001 through 2004, 2006 and 2008 carry the same comments as the IG entries 2701
     * through 2704, 2706 and 2708, each exactly 700 higher. They are still separate objects.
     */
    public static final NimoRspCode kMRC_PICKME_NOT_FOUND = new NimoRspCode(268,_kMRC_PICKME_NOT_FOUND, "kMRC_PICKME_NOT_FOUND");

    /** PK 状态错误**/
    public final static int _kMRC_PICKME_STATE_ERROR = 2002;
    public static final NimoRspCode kMRC_PICKME_STATE_ERROR = new NimoRspCode(269,_kMRC_PICKME_STATE_ERROR, "kMRC_PICKME_STATE_ERROR");

    /** PK 彩票类型错误**/
    public final static int _kMRC_PICKME_TYPE_ERROR = 2003;
    public static final NimoRspCode kMRC_PICKME_TYPE_ERROR = new NimoRspCode(270,_kMRC_PICKME_TYPE_ERROR, "kMRC_PICKME_TYPE_ERROR");

    /** 不能参与自编Pickme**/
    public final static int _kMRC_PICKME_SELF_PART = 2004;
    public static final NimoRspCode kMRC_PICKME_SELF_PART = new NimoRspCode(271,_kMRC_PICKME_SELF_PART, "kMRC_PICKME_SELF_PART");

    /** 房间PK资质不符**/
    public final static int _kMRC_PICKME_NOT_QUALIFIED = 2005;
    public static final NimoRspCode kMRC_PICKME_NOT_QUALIFIED = new NimoRspCode(272,_kMRC_PICKME_NOT_QUALIFIED, "kMRC_PICKME_NOT_QUALIFIED");

    /** 敏感词处理失败**/
    public final static int _kMRC_PICKME_AUDIT_ERROR = 2006;
    public static final NimoRspCode kMRC_PICKME_AUDIT_ERROR = new NimoRspCode(273,_kMRC_PICKME_AUDIT_ERROR, "kMRC_PICKME_AUDIT_ERROR");

    /** 同时进行的最大任务数量错误**/
    public final static int _kMRC_PICKME_INTASK_MAXCOUNTS = 2007;
    public static final NimoRspCode kMRC_PICKME_INTASK_MAXCOUNTS = new NimoRspCode(274,_kMRC_PICKME_INTASK_MAXCOUNTS, "kMRC_PICKME_INTASK_MAXCOUNTS");

    /** 冻结资金资金错误**/
    public final static int _kMRC_PICKME_FROZEN_FUND_ERROR = 2008;
    /**
     * Code 2008 is another frozen-fund code, distinct from 911, 1014 and 2708.
     */
    public static final NimoRspCode kMRC_PICKME_FROZEN_FUND_ERROR = new NimoRspCode(275,_kMRC_PICKME_FROZEN_FUND_ERROR, "kMRC_PICKME_FROZEN_FUND_ERROR");

    /**Pickme 未分享**/
    public final static int _kMRC_PICKME_NOT_SHARED = 2009;
    public static final NimoRspCode kMRC_PICKME_NOT_SHARED = new NimoRspCode(276,_kMRC_PICKME_NOT_SHARED, "kMRC_PICKME_NOT_SHARED");

    /** 主播接口业务 */
    /** 手机已被其他主播绑定*/
    public final static int _kMRC_BIND_DUPLICATE = 2100;
    /**
     * Two entries, 2100 in slot 277 and 2101 in slot 278, so slot = code - 1823.
     */
    public static final NimoRspCode kMRC_BIND_DUPLICATE = new NimoRspCode(277, _kMRC_BIND_DUPLICATE, "kMRC_BIND_DUPLICATE");

    /** 房间已开播*/
    public final static int _kMRC_LIVE_IS_ON = 2101;
    public static final NimoRspCode kMRC_LIVE_IS_ON = new NimoRspCode(278, _kMRC_LIVE_IS_ON, "kMRC_LIVE_IS_ON");

    /**APP版本过低不支持赛事连麦**/
    public final static int _kMRC_MEETING_NOT_SUPPORT_VERSION = 2200;
    /**
     * Meeting block. Codes 2200 to 2213 go in slots 279 to 292, so slot = code - 1921.
     */
    public static final NimoRspCode kMRC_MEETING_NOT_SUPPORT_VERSION = new NimoRspCode(279, _kMRC_MEETING_NOT_SUPPORT_VERSION, "kMRC_MEETING_NOT_SUPPORT_VERSION");

    /**sessionid失效**/
    public final static int _kMRC_MEETING_INVAILD_SESSIONID = 2201;
    public static final NimoRspCode kMRC_MEETING_INVAILD_SESSIONID = new NimoRspCode(280, _kMRC_MEETING_INVAILD_SESSIONID, "kMRC_MEETING_INVAILD_SESSIONID");

    /**用户已上麦**/
    public final static int _kMRC_MEETING_UP_ALREADY = 2202;
    public static final NimoRspCode kMRC_MEETING_UP_ALREADY = new NimoRspCode(281, _kMRC_MEETING_UP_ALREADY, "kMRC_MEETING_UP_ALREADY");

    /**用户已排麦**/
    public final static int _kMRC_MEETING_WAIT_ALREADY = 2203;
    public static final NimoRspCode kMRC_MEETING_WAIT_ALREADY = new NimoRspCode(282, _kMRC_MEETING_WAIT_ALREADY, "kMRC_MEETING_WAIT_ALREADY");

    /**邀请用户状态错误**/
    public final static int _kMRC_MEETING_INVITE_INVAILD = 2204;
    public static final NimoRspCode kMRC_MEETING_INVITE_INVAILD = new NimoRspCode(283, _kMRC_MEETING_INVITE_INVAILD, "kMRC_MEETING_INVITE_INVAILD");

    /**主播同意邀请超时**/
    public final static int _kMRC_MEETING_INVITE_TIMEOUT = 2205;
    public static final NimoRspCode kMRC_MEETING_INVITE_TIMEOUT = new NimoRspCode(284, _kMRC_MEETING_INVITE_TIMEOUT, "kMRC_MEETING_INVITE_TIMEOUT");

    /**赛事已关闭**/
    public final static int _kMRC_MEETING_CLOSED = 2206;
    public static final NimoRspCode kMRC_MEETING_CLOSED = new NimoRspCode(285, _kMRC_MEETING_CLOSED, "kMRC_MEETING_CLOSED");

    /**用户没有上麦下麦失败**/
    public final static int _kMRC_MEETING_NOT_UP = 2207;
    public static final NimoRspCode kMRC_MEETING_NOT_UP = new NimoRspCode(286, _kMRC_MEETING_NOT_UP, "kMRC_MEETING_NOT_UP");

    /**用户没有在等待队列中**/
    public final static int _kMRC_MEETING_NOT_WAIT = 2208;
    public static final NimoRspCode kMRC_MEETING_NOT_WAIT = new NimoRspCode(287, _kMRC_MEETING_NOT_WAIT, "kMRC_MEETING_NOT_WAIT");

    /**该房间被主播全部静音**/
    public final static int _kMRC_MEETING_ANCHOR_MUTE_ALL = 2209;
    public static final NimoRspCode kMRC_MEETING_ANCHOR_MUTE_ALL = new NimoRspCode(288, _kMRC_MEETING_ANCHOR_MUTE_ALL, "kMRC_MEETING_ANCHOR_MUTE_ALL");

    /**该房间被主播全部锁住**/
    public final static int _kMRC_MEETING_ANCHOR_LOCK_ALL = 2210;
    public static final NimoRspCode kMRC_MEETING_ANCHOR_LOCK_ALL = new NimoRspCode(289, _kMRC_MEETING_ANCHOR_LOCK_ALL, "kMRC_MEETING_ANCHOR_LOCK_ALL");

    /**申请等待上麦次数达到上限**/
    public final static int _kMRC_MEETING_WAIT_REACH_LIMIT = 2211;
    public static final NimoRspCode kMRC_MEETING_WAIT_REACH_LIMIT = new NimoRspCode(290, _kMRC_MEETING_WAIT_REACH_LIMIT, "kMRC_MEETING_WAIT_REACH_LIMIT");

    /**静音自己或下麦请求失败**/
    public final static int _kMRC_MEETING_USER_MUTE_SELF_OR_EXIT = 2212;
    /**
     * The constructor call wraps onto two lines, but registration is identical. Code 2212 sits in
     * slot 291.
     */
    public static final NimoRspCode kMRC_MEETING_USER_MUTE_SELF_OR_EXIT = new NimoRspCode(291, _kMRC_MEETING_USER_MUTE_SELF_OR_EXIT,
            "kMRC_MEETING_USER_MUTE_SELF_OR_EXIT");

    /**用户跨房间连麦禁言**/
    public final static int _kMRC_MEETING_BANNED = 2213;
    /**
     * Code 2213, the last meeting entry in slot 292, is separate from the ban codes 301 and 625.
     */
    public static final NimoRspCode kMRC_MEETING_BANNED = new NimoRspCode(292, _kMRC_MEETING_BANNED,
            "kMRC_MEETING_BANNED");

    /** 主播接口链麦业务 */
    /**APP版本过低不支持链麦**/
    public final static int _kMRC_LINKMIC_NOT_SUPPORT_VERSION = 2300;
    /**
     * Link-mic block. Codes 2300 to 2305 go in slots 293 to 298, so slot = code - 2007.
     */
    public static final NimoRspCode kMRC_LINKMIC_NOT_SUPPORT_VERSION = new NimoRspCode(293, _kMRC_LINKMIC_NOT_SUPPORT_VERSION,
            "kMRC_LINKMIC_NOT_SUPPORT_VERSION");
    /**游戏类型不支持**/
    public final static int _kMRC_LINKMIC_NOT_SUPPORT_GAMEID = 2301;
    public static final NimoRspCode kMRC_LINKMIC_NOT_SUPPORT_GAMEID = new NimoRspCode(294, _kMRC_LINKMIC_NOT_SUPPORT_GAMEID,
            "kMRC_LINKMIC_NOT_SUPPORT_GAMEID");
    /**当前语区不支持链麦**/
    public final static int _kMRC_LINKMIC_NOT_SPPPORT_AREA = 2302;
    public static final NimoRspCode kMRC_LINKMIC_NOT_SPPPORT_AREA = new NimoRspCode(295, _kMRC_LINKMIC_NOT_SPPPORT_AREA,
            "kMRC_LINKMIC_NOT_SPPPORT_AREA");
    /**连麦功能未解锁**/
    public final static int _kMRC_LINKMIC_AIR_AUTH_FAILED = 2303;
    public static final NimoRspCode kMRC_LINKMIC_AIR_AUTH_FAILED = new NimoRspCode(296, _kMRC_LINKMIC_AIR_AUTH_FAILED,
            "kMRC_LINKMIC_AIR_AUTH_FAILED");
    /**开播后才能开启连麦**/
    public final static int _kMRC_LINKMIC_LIVE_OFFLINE = 2304;
    public static final NimoRspCode kMRC_LINKMIC_LIVE_OFFLINE = new NimoRspCode(297, _kMRC_LINKMIC_LIVE_OFFLINE,
            "kMRC_LINKMIC_LIVE_OFFLINE");
    /**对方正在参与其他联动，暂时无法连麦**/
    public final static int _kMRC_LINKMIC_REFUSE_INVITE_BY_CONF = 2305;
    /**
     * Last link-mic entry, code 2305 in slot 298. Nothing is registered for 2306 through 2399.
     */
    public static final NimoRspCode kMRC_LINKMIC_REFUSE_INVITE_BY_CONF = new NimoRspCode(298, _kMRC_LINKMIC_REFUSE_INVITE_BY_CONF,
            "kMRC_LINKMIC_REFUSE_INVITE_BY_CONF");

    public final static int _kMRC_AIR_RAID_PROCESSING = 2400;
    /**
     * Single registration with no comment, code 2400 in slot 299.
     */
    public static final NimoRspCode kMRC_AIR_RAID_PROCESSING = new NimoRspCode(299, _kMRC_AIR_RAID_PROCESSING,
            "kMRC_AIR_RAID_PROCESSING");

    /** 富贵家族 */
    /** 不能创建家族 */
    public final static int _kMRC_WEALTH_FAMILY_CREATE_LIMIT = 2500;
    /**
     * Family block. Codes 2500 to 2518 go in slots 300 to 318, so slot = code - 2200.
     */
    public static final NimoRspCode kMRC_WEALTH_FAMILY_CREATE_LIMIT = new NimoRspCode(300,_kMRC_WEALTH_FAMILY_CREATE_LIMIT, "kMRC_WEALTH_FAMILY_CREATE_LIMIT");

    /** 家族名称过长或包含敏感词 */
    public final static int _kMRC_WEALTH_FAMILY_NAME_ILLEAGE = 2501;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_NAME_ILLEAGE = new NimoRspCode(301,_kMRC_WEALTH_FAMILY_NAME_ILLEAGE, "kMRC_WEALTH_FAMILY_NAME_ILLEAGE");

    /** 家族简介过长或包含敏感词 */
    public final static int _kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE = 2502;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE = new NimoRspCode(302,_kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE, "kMRC_WEALTH_FAMILY_SLOGAN_ILLEAGE");

    /** 家族名称重复 */
    public final static int _kMRC_WEALTH_FAMILY_NAMEREPEAT = 2503;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_NAMEREPEAT = new NimoRspCode(303,_kMRC_WEALTH_FAMILY_NAMEREPEAT, "kMRC_WEALTH_FAMILY_NAMEREPEAT");

    /** 权限不足无法创建家族 */
    public final static int _kMRC_WEALTH_FAMILY_CREATE_NOAUTH = 2504;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_CREATE_NOAUTH = new NimoRspCode(304,_kMRC_WEALTH_FAMILY_CREATE_NOAUTH, "kMRC_WEALTH_FAMILY_CREATE_NOAUTH");

    /** 已经存在家族 */
    public final static int _kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY = 2505;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY = new NimoRspCode(305,_kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY, "kMRC_WEALTH_FAMILY_IN_OTHER_FAMILY");

    /** 已经发出申请，等待审核 */
    public final static int _kMRC_WEALTH_FAMILY_APPLY_WAIT = 2506;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_APPLY_WAIT = new NimoRspCode(306,_kMRC_WEALTH_FAMILY_APPLY_WAIT, "kMRC_WEALTH_FAMILY_APPLY_WAIT");

    /** 不是族长 */
    public final static int _kMRC_WEALTH_FAMILY_NOT_OWNER = 2507;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_NOT_OWNER = new NimoRspCode(307,_kMRC_WEALTH_FAMILY_NOT_OWNER, "kMRC_WEALTH_FAMILY_NOT_OWNER");

    /** 家族成员上限 */
    public final static int _kMRC_WEALTH_FAMILY_MEMBER_LIMIT = 2508;
    /**
     * Code 2508 is separate from the chat group limit 810.
     */
    public static final NimoRspCode kMRC_WEALTH_FAMILY_MEMBER_LIMIT = new NimoRspCode(308,_kMRC_WEALTH_FAMILY_MEMBER_LIMIT, "kMRC_WEALTH_FAMILY_MEMBER_LIMIT");

    /** 不能移除族长 */
    public final static int _kMRC_WEALTH_FAMILY_REMOVE_OWNER = 2509;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_REMOVE_OWNER = new NimoRspCode(309,_kMRC_WEALTH_FAMILY_REMOVE_OWNER, "kMRC_WEALTH_FAMILY_REMOVE_OWNER");

    /** 不是家族成员 */
    public final static int _kMRC_WEALTH_FAMILY_NOT_MEMBER = 2510;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_NOT_MEMBER = new NimoRspCode(310,_kMRC_WEALTH_FAMILY_NOT_MEMBER, "kMRC_WEALTH_FAMILY_NOT_MEMBER");

    /** 申请过期 */
    public final static int _kMRC_WEALTH_FAMILY_APPLY_EXPIRE = 2511;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_APPLY_EXPIRE = new NimoRspCode(311,_kMRC_WEALTH_FAMILY_APPLY_EXPIRE, "kMRC_WEALTH_FAMILY_APPLY_EXPIRE");

    /** 限制解除，还没过期 */
    public final static int _kMRC_WEALTH_FAMILY_REVOKE_PUNISH = 2512;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_REVOKE_PUNISH = new NimoRspCode(312,_kMRC_WEALTH_FAMILY_REVOKE_PUNISH, "kMRC_WEALTH_FAMILY_REVOKE_PUNISH");

    /** 用户撤销 */
    public final static int _kMRC_WEALTH_FAMILY_USER_REVOKE = 2513;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_USER_REVOKE = new NimoRspCode(313,_kMRC_WEALTH_FAMILY_USER_REVOKE, "kMRC_WEALTH_FAMILY_USER_REVOKE");

    /** 不具备权限 */
    public final static int _kMRC_WEALTH_FAMILY_NOT_AUTHORITY = 2514;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_NOT_AUTHORITY = new NimoRspCode(314,_kMRC_WEALTH_FAMILY_NOT_AUTHORITY, "kMRC_WEALTH_FAMILY_NOT_AUTHORITY");

    /** 金条不足 */
    public final static int _kMRC_WEALTH_FAMILY_NOT_ENOUGH = 2515;
    /**
     * Codes 2515 and 2516 are adjacent, in slots 315 and 316, and are distinct from each other and
     * from 503 and 3001.
     */
    public static final NimoRspCode kMRC_WEALTH_FAMILY_NOT_ENOUGH = new NimoRspCode(315,_kMRC_WEALTH_FAMILY_NOT_ENOUGH, "kMRC_WEALTH_FAMILY_NOT_ENOUGH");

    /** 家族财富值不足 */
    public final static int _kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH = 2516;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH = new NimoRspCode(316,_kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH, "kMRC_WEALTH_FAMILY_WEALTH_NOT_ENOUGH");

    /** 抽奖正在处理中 */
    public final static int _kMRC_WEALTH_FAMILY_CLUMP_PROCESSING = 2517;
    public static final NimoRspCode kMRC_WEALTH_FAMILY_CLUMP_PROCESSING = new NimoRspCode(317,_kMRC_WEALTH_FAMILY_CLUMP_PROCESSING, "kMRC_WEALTH_FAMILY_CLUMP_PROCESSING");

    /** 抽奖次数超限 */
    public final static int _kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT = 2518;
    /**
     * Last family entry, code 2518 in slot 318. Nothing is registered for 2519 through 2599.
     */
    public static final NimoRspCode kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT = new NimoRspCode(318,_kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT, "kMRC_WEALTH_FAMILY_CLUMP_NUM_LIMIT");

    /*****第三方联运*******/
    public final static int _kMRC_THIRD_PARTY_END = 2600;
    /**
     * Codes 2600 to 2603 go in slots 319 to 322, so slot = code - 2281. None of them has a
     * comment.
     */
    public static final NimoRspCode kMRC_THIRD_PARTY_END = new NimoRspCode(319,_kMRC_THIRD_PARTY_END, "kMRC_THIRD_PARTY_END");
    public final static int _kMRC_PROMOTRE_OVERDUE = 2601;
    public static final NimoRspCode kMRC_PROMOTRE_OVERDUE = new NimoRspCode(320,_kMRC_PROMOTRE_OVERDUE, "kMRC_PROMOTRE_OVERDUE");
    public final static int _kMRC_START_ACTIVITY_FAIL = 2602;
    public static final NimoRspCode kMRC_START_ACTIVITY_FAIL = new NimoRspCode(321,_kMRC_START_ACTIVITY_FAIL, "kMRC_START_ACTIVITY_FAIL");
    public final static int _kMRC_REPEAT_REQUEST = 2603;
    /**
     * Code 2603 is separate from 1406 and 514.
     */
    public static final NimoRspCode kMRC_REPEAT_REQUEST = new NimoRspCode(322,_kMRC_REPEAT_REQUEST, "kMRC_REPEAT_REQUEST");

    /** 接口业务号错误 */
    /** 赛事ID无效*/
    public final static int _kMRC_IG_NOT_FOUND = 2701;
    /**
     * This block starts at 2701, so convert(2700) returns null. Codes 2701 to 2704 go in slots 323
     * to 326, then 2706 and 2708 take slots 327 and 328. convert(2705) and convert(2707) return
     * null.
     */
    public static final NimoRspCode kMRC_IG_NOT_FOUND = new NimoRspCode(323, _kMRC_IG_NOT_FOUND, "kMRC_IG_NOT_FOUND");

    /** 赛事状态错误*/
    public final static int _kMRC_IG_STATUS_ERROR = 2702;
    public static final NimoRspCode kMRC_IG_STATUS_ERROR = new NimoRspCode(324, _kMRC_IG_STATUS_ERROR, "kMRC_IG_STATUS_ERROR");

    /** 赛事类型错误*/
    public final static int _kMRC_IG_TYPE_ERROR = 2703;
    public static final NimoRspCode kMRC_IG_TYPE_ERROR = new NimoRspCode(325, _kMRC_IG_TYPE_ERROR, "kMRC_IG_TYPE_ERROR");

    /** 不能参与自编创造赛事*/
    public final static int _kMRC_IG_SELF_PART = 2704;
    public static final NimoRspCode kMRC_IG_SELF_PART = new NimoRspCode(326, _kMRC_IG_SELF_PART, "kMRC_IG_SELF_PART");

    /** 敏感词处理失败*/
    public final static int _kMRC_IG_AUDIT_ERROR = 2706;
    /**
     * Code 2706 sits in slot 327, so the slot-to-code gap here is 2379, one more than for 2701
     * through 2704.
     */
    public static final NimoRspCode kMRC_IG_AUDIT_ERROR = new NimoRspCode(327, _kMRC_IG_AUDIT_ERROR, "kMRC_IG_AUDIT_ERROR");

    /** 冻结资金资金错误*/
    public final static int _kMRC_IG_FROZEN_FUND_ERROR = 2708;
    /**
     * Code 2708 in slot 328 is another frozen-fund code, distinct from 911, 1014 and 2008.
     */
    public static final NimoRspCode kMRC_IG_FROZEN_FUND_ERROR = new NimoRspCode(328, _kMRC_IG_FROZEN_FUND_ERROR, "kMRC_IG_FROZEN_FUND_ERROR");

    /***老虎机***/
    public final static int _kMRC_SLOTMACHINE_NOT_FREE_MODE = 2800;
    /**
     * Slot machine block. Codes 2800 to 2802 go in slots 329 to 331, so slot = code - 2471.
     */
    public static final NimoRspCode kMRC_SLOTMACHINE_NOT_FREE_MODE = new NimoRspCode(329, _kMRC_SLOTMACHINE_NOT_FREE_MODE, "kMRC_SLOTMACHINE_NOT_FREE_MODE");

    public final static int _kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST = 2801;
    /**
     * Code 2801 is separate from the other white-list codes 627 and 1423.
     */
    public static final NimoRspCode kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST = new NimoRspCode(330, _kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST, "kMRC_SLOTMACHINE_NOT_IN_WHITE_LIST");

    public final static int _kMRC_SLOTMACHINE_IN_BLACK_LIST = 2802;
    public static final NimoRspCode kMRC_SLOTMACHINE_IN_BLACK_LIST = new NimoRspCode(331, _kMRC_SLOTMACHINE_IN_BLACK_LIST, "kMRC_SLOTMACHINE_IN_BLACK_LIST");

    /******广告*******/
    public final static int _kMRC_AD_WATCHTOGETHER_NOT_AUTH = 2901;
    /**
     * Single registration at 2901 in slot 332. convert(2900) returns null.
     */
    public static final NimoRspCode kMRC_AD_WATCHTOGETHER_NOT_AUTH = new NimoRspCode(332, _kMRC_AD_WATCHTOGETHER_NOT_AUTH, "kMRC_AD_WATCHTOGETHER_NOT_AUTH");

    /******turn table*******/
    public final static int _kMRC_TURNTABLE_START_ERROR = 3000;
    /**
     * Turntable block. Codes 3000 to 3005 go in slots 333 to 338, so slot = code - 2667.
     */
    public static final NimoRspCode kMRC_TURNTABLE_START_ERROR = new NimoRspCode(333, _kMRC_TURNTABLE_START_ERROR, "kMRC_TURNTABLE_START_ERROR");

    public final static int _kMRC_TURNTABLE_NOT_ENOUGH_MONEY = 3001;
    /**
     * Code 3001 is separate from the balance-related codes 307, 503, 1409, 1410 and 2515.
     */
    public static final NimoRspCode kMRC_TURNTABLE_NOT_ENOUGH_MONEY = new NimoRspCode(334, _kMRC_TURNTABLE_NOT_ENOUGH_MONEY, "kMRC_TURNTABLE_NOT_ENOUGH_MONEY");

    public final static int _kMRC_TURNTABLE_STATUS_ERROR = 3002;
    public static final NimoRspCode kMRC_TURNTABLE_STATUS_ERROR = new NimoRspCode(335, _kMRC_TURNTABLE_STATUS_ERROR, "kMRC_TURNTABLE_STATUS_ERROR");

    public final static int _kMRC_TURNTABLE_NOT_ACTIVITY = 3003;
    public static final NimoRspCode kMRC_TURNTABLE_NOT_ACTIVITY = new NimoRspCode(336, _kMRC_TURNTABLE_NOT_ACTIVITY, "kMRC_TURNTABLE_NOT_ACTIVITY");

    public final static int _kMRC_TURNTABLE_ENOUGH_PLAYER = 3004;
    public static final NimoRspCode kMRC_TURNTABLE_ENOUGH_PLAYER = new NimoRspCode(337, _kMRC_TURNTABLE_ENOUGH_PLAYER, "kMRC_TURNTABLE_ENOUGH_PLAYER");

    public final static int _kMRC_TURNTABLE_ALREADY_PARTIC = 3005;
    /**
     * Slot 338 is the last index of the 339-element values array. A new code needs the array
     * length raised to 340 and slot 339. Otherwise the constructor throws during class
     * initialization and no response code can be used at all.
     */
    public static final NimoRspCode kMRC_TURNTABLE_ALREADY_PARTIC = new NimoRspCode(338, _kMRC_TURNTABLE_ALREADY_PARTIC, "kMRC_TURNTABLE_ALREADY_PARTIC");

    /**
     * Set by the constructor for every registered object, and compared in convert(String).
     * Changing it after construction would change both toString and name lookups.
     */
    private String name = new String();
    /**
     * The numeric code, set once in the constructor and compared by convert(int). It is the same
     * number as the matching _k int constant.
     */
    private int value;
};
