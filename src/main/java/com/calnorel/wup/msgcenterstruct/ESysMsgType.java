/*
 * Maps system message types between three forms: one shared object per type, its numeric code, and
 * its string name. Every static object field below calls the private constructor, which stores the
 * new instance in the static registry at a fixed index. Once class initialization finishes, the
 * registry holds all 163 instances in declaration order. fromCode and fromName scan that registry
 * linearly to turn an incoming code or name back into the shared instance, and getCode and
 * toString go the other way. Each object constant is paired with an int constant holding the same
 * code, so callers can use the plain number, for example as a switch case label.
 */
package com.calnorel.wup.msgcenterstruct;

/**
 * The class is final and its only constructor is private and called only from the static field
 * initializers below. So the set of instances is fixed at class load, and two references to the
 * same type are always the same object. Callers can therefore compare with ==. The class does not
 * override equals or hashCode, so equality is identity.
 */
public final class ESysMsgType
{
    /**
     * Finds the instance whose string name equals the argument exactly and case-sensitively,
     * including the leading "k". For example, "kGM" returns GM, but "GM" or "kgm" match nothing. A
     * null argument never matches, because equals returns false on null, so it takes the no-match
     * path. A lookup compares against up to 163 entries, in declaration order.
     */
    public static ESysMsgType fromName(String name)
    {
        // The loop runs until i equals the array length and dereferences every slot it reaches. So
        // it relies on each of the 163 slots being filled; indices 0 through 162 are all assigned
        // below. An empty slot would throw NullPointerException here.
        for (int i = 0; i != registry.length; i++)
        {
            // Matching goes through toString, so this lookup accepts whatever toString returns,
            // which is the name passed to the constructor.
            if (registry[i].toString().equals(name))
            {
                return registry[i];
            }
        }
        // Reached only when no entry matched. With assertions enabled (-ea), this throws
        // AssertionError. Without them, the method falls through and returns null, so callers must
        // handle a null result for unknown names.
        assert false;
        return null;
    }

    /**
     * Finds the instance with the given numeric code by scanning, not by indexing. Codes are not
     * contiguous and do not equal array positions: code 7 sits at index 5, code 177 at index 153,
     * and codes such as 6 or 160 belong to no entry. Codes in the table are strictly increasing
     * and unique, so at most one entry can match.
     */
    public static ESysMsgType fromCode(int code)
    {
        for (int i = 0; i != registry.length; i++)
        {
            // The comparison uses getCode rather than the field directly; the two give the same
            // value, since getCode just returns the field.
            if (registry[i].getCode() == code)
            {
                return registry[i];
            }
        }
        // Reached for any code with no entry, such as 0, 6, a negative value, or anything in the
        // gaps above 154. As in fromName, this throws AssertionError when assertions are enabled
        // and otherwise returns null.
        assert false;
        return null;
    }
    
    /**
     * Returns the code given to the constructor, which equals the paired int constant. For
     * example, GM.getCode() returns 7, the same as _GM. fromCode(7) returns GM, so the two calls
     * round-trip.
     */
    public int getCode()
    {
        return code;
    }

    /**
     * Index is the registry slot and is separate from code. Each call must use a distinct index in
     * 0..162. Reusing an index silently overwrites the earlier instance and leaves another slot
     * null, which breaks both lookups. An index of 163 or more throws
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private ESysMsgType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        // This runs inside the static initializers of the constants, so registry must already hold
        // its array. It is declared above the constants, and Java runs static initializers in
        // textual order, so the array exists by the time the first constant is built. If that
        // declaration were moved below the constants, this line would throw NullPointerException
        // while the class loads.
        registry[index] = this;
    }

    @Override
    public String toString()
    {
        // Returns the stored name, which is also the key fromName matches. Changing what this
        // returns changes which strings fromName accepts.
        return name;
    }

    /**
     * The empty-string initializer runs before the constructor body, which always overwrites it.
     * So after construction, name always holds the argument.
     */
    private String name = new String();
    /**
     * Set once in the constructor and never reassigned in the shown code, so each instance keeps
     * one fixed code.
     */
    private int code;
    /**
     * The length must equal the number of instances constructed below: 163, at indices 0 through
     * 162. Adding a type means raising this length and giving the new instance the next free
     * index. Otherwise the lookups either hit the array bound or find a null slot.
     */
    private static ESysMsgType[] registry = new ESysMsgType[163];
    /**
     * Each int constant holds the same number as the code argument of the instance right after it.
     * These int constants are compile-time constants, so the compiler copies their values into the
     * classes that use them. Changing a value therefore requires recompiling those users too.
     */
    public final static int _ChangePswd = 1;
    /**
     * First entry, at index 0 with code 1. For the first five entries, the code is the index plus
     * one.
     */
    public final static ESysMsgType ChangePswd = new ESysMsgType(0, 1, "kChangePswd");
    public final static int _BindPhone = 2;
    public final static ESysMsgType BindPhone = new ESysMsgType(1, 2, "kBindPhone");
    public final static int _PlatForbid = 3;
    public final static ESysMsgType PlatForbid = new ESysMsgType(2, 3, "kPlatForbid");
    public final static int _RoomForbid = 4;
    public final static ESysMsgType RoomForbid = new ESysMsgType(3, 4, "kRoomForbid");
    public final static int _LiveForbid = 5;
    public final static ESysMsgType LiveForbid = new ESysMsgType(4, 5, "kLiveForbid");
    /**
     * Code 6 has no entry, so from here through code 154 the code is the index plus two. For
     * example, GoldGrant sits at index 6 with code 8, and fromCode(6) finds nothing.
     */
    public final static int _GM = 7;
    public final static ESysMsgType GM = new ESysMsgType(5, 7, "kGM");
    public final static int _GoldGrant = 8;
    public final static ESysMsgType GoldGrant = new ESysMsgType(6, 8, "kGoldGrant");
    public final static int _GoldDeduct = 9;
    public final static ESysMsgType GoldDeduct = new ESysMsgType(7, 9, "kGoldDeduct");
    public final static int _DiamondGrant = 10;
    public final static ESysMsgType DiamondGrant = new ESysMsgType(8, 10, "kDiamondGrant");
    public final static int _DiamondDeduct = 11;
    public final static ESysMsgType DiamondDeduct = new ESysMsgType(9, 11, "kDiamondDeduct");
    public final static int _GemGrant = 12;
    public final static ESysMsgType GemGrant = new ESysMsgType(10, 12, "kGemGrant");
    public final static int _GemDeduct = 13;
    public final static ESysMsgType GemDeduct = new ESysMsgType(11, 13, "kGemDeduct");
    public final static int _CommissionChg = 14;
    public final static ESysMsgType CommissionChg = new ESysMsgType(12, 14, "kCommissionChg");
    public final static int _ResetName = 15;
    public final static ESysMsgType ResetName = new ESysMsgType(13, 15, "kResetName");
    public final static int _ResetIcon = 16;
    public final static ESysMsgType ResetIcon = new ESysMsgType(14, 16, "kResetIcon");
    public final static int _ResetLiveNotice = 17;
    public final static ESysMsgType ResetLiveNotice = new ESysMsgType(15, 17, "kResetLiveNotice");
    public final static int _ResetRoomName = 18;
    public final static ESysMsgType ResetRoomName = new ESysMsgType(16, 18, "kResetRoomName");
    public final static int _GemToCommission = 19;
    public final static ESysMsgType GemToCommission = new ESysMsgType(17, 19, "kGemToCommission");
    public final static int _CoAnchorCommissionChg = 20;
    public final static ESysMsgType CoAnchorCommissionChg = new ESysMsgType(18, 20, "kCoAnchorCommissionChg");
    public final static int _CoCommissionChg = 21;
    public final static ESysMsgType CoCommissionChg = new ESysMsgType(19, 21, "kCoCommissionChg");
    public final static int _Dota2Award = 22;
    public final static ESysMsgType Dota2Award = new ESysMsgType(20, 22, "kDota2Award");
    public final static int _AddRoomAdmin = 23;
    public final static ESysMsgType AddRoomAdmin = new ESysMsgType(21, 23, "kAddRoomAdmin");
    public final static int _RemoveRoomAdmin = 24;
    public final static ESysMsgType RemoveRoomAdmin = new ESysMsgType(22, 24, "kRemoveRoomAdmin");
    /**
     * These entries, through code 31, run in strictly increasing code order like the rest of the
     * table. That ordering is what keeps fromCode's first match also the only match.
     */
    public final static int _LotteryGoldDeduct = 25;
    public final static ESysMsgType LotteryGoldDeduct = new ESysMsgType(23, 25, "kLotteryGoldDeduct");
    public final static int _LotteryDiamondDeduct = 26;
    public final static ESysMsgType LotteryDiamondDeduct = new ESysMsgType(24, 26, "kLotteryDiamondDeduct");
    public final static int _LotteryGift = 27;
    public final static ESysMsgType LotteryGift = new ESysMsgType(25, 27, "kLotteryGift");
    public final static int _LotteryDiamondRest = 28;
    public final static ESysMsgType LotteryDiamondRest = new ESysMsgType(26, 28, "kLotteryDiamondRest");
    public final static int _LotteryGainGold = 29;
    public final static ESysMsgType LotteryGainGold = new ESysMsgType(27, 29, "kLotteryGainGold");
    public final static int _LotteryGainDiamond = 30;
    public final static ESysMsgType LotteryGainDiamond = new ESysMsgType(28, 30, "kLotteryGainDiamond");
    public final static int _LotteryGainGift = 31;
    public final static ESysMsgType LotteryGainGift = new ESysMsgType(29, 31, "kLotteryGainGift");
    public final static int _QuizSuccess = 32;
    public final static ESysMsgType QuizSuccess = new ESysMsgType(30, 32, "kQuizSuccess");
    public final static int _QuizFail = 33;
    public final static ESysMsgType QuizFail = new ESysMsgType(31, 33, "kQuizFail");
    public final static int _CDKEY = 34;
    public final static ESysMsgType CDKEY = new ESysMsgType(32, 34, "kCDKEY");
    public final static int _PhoneCard = 35;
    public final static ESysMsgType PhoneCard = new ESysMsgType(33, 35, "kPhoneCard");
    public final static int _GoogleCard = 36;
    public final static ESysMsgType GoogleCard = new ESysMsgType(34, 36, "kGoogleCard");
    public final static int _AppStoreCard = 37;
    public final static ESysMsgType AppStoreCard = new ESysMsgType(35, 37, "kAppStoreCard");
    public final static int _LotteryCard = 38;
    public final static ESysMsgType LotteryCard = new ESysMsgType(36, 38, "kLotteryCard");
    public final static int _LotteryEntity = 39;
    public final static ESysMsgType LotteryEntity = new ESysMsgType(37, 39, "kLotteryEntity");
    public final static int _InvitePrize = 40;
    public final static ESysMsgType InvitePrize = new ESysMsgType(38, 40, "kInvitePrize");
    public final static int _FriendActive1 = 41;
    public final static ESysMsgType FriendActive1 = new ESysMsgType(39, 41, "kFriendActive1");
    public final static int _FriendActive2 = 42;
    public final static ESysMsgType FriendActive2 = new ESysMsgType(40, 42, "kFriendActive2");
    public final static int _BeUserPrize = 43;
    public final static ESysMsgType BeUserPrize = new ESysMsgType(41, 43, "kBeUserPrize");
    public final static int _SupportPrize = 44;
    public final static ESysMsgType SupportPrize = new ESysMsgType(42, 44, "kSupportPrize");
    public final static int _FinishActive = 45;
    public final static ESysMsgType FinishActive = new ESysMsgType(43, 45, "kFinishActive");
    public final static int _SuperLottery = 46;
    public final static ESysMsgType SuperLottery = new ESysMsgType(44, 46, "kSuperLottery");
    public final static int _BoxCDKey = 47;
    public final static ESysMsgType BoxCDKey = new ESysMsgType(45, 47, "kBoxCDKey");
    public final static int _Point2Diamond = 48;
    public final static ESysMsgType Point2Diamond = new ESysMsgType(46, 48, "kPoint2Diamond");
    public final static int _Point2Charge = 49;
    public final static ESysMsgType Point2Charge = new ESysMsgType(47, 49, "kPoint2Charge");
    public final static int _AwardCDKEY = 50;
    public final static ESysMsgType AwardCDKEY = new ESysMsgType(48, 50, "kAwardCDKEY");
    public final static int _AwardPhoneCard = 51;
    public final static ESysMsgType AwardPhoneCard = new ESysMsgType(49, 51, "kAwardPhoneCard");
    public final static int _AwardGoogleCard = 52;
    public final static ESysMsgType AwardGoogleCard = new ESysMsgType(50, 52, "kAwardGoogleCard");
    public final static int _AwardAppStoreCard = 53;
    public final static ESysMsgType AwardAppStoreCard = new ESysMsgType(51, 53, "kAwardAppStoreCard");
    /**
     * The string name is matched exactly by fromName, so it must be passed exactly as spelled
     * here.
     */
    public final static int _AwardEntiry = 54;
    public final static ESysMsgType AwardEntiry = new ESysMsgType(52, 54, "kAwardEntiry");
    /**
     * These three variants carry separate consecutive codes, 55 to 57. fromCode and fromName treat
     * them as unrelated types.
     */
    public final static int _Penalty1 = 55;
    public final static ESysMsgType Penalty1 = new ESysMsgType(53, 55, "kPenalty1");
    public final static int _Penalty2 = 56;
    public final static ESysMsgType Penalty2 = new ESysMsgType(54, 56, "kPenalty2");
    public final static int _Penalty3 = 57;
    public final static ESysMsgType Penalty3 = new ESysMsgType(55, 57, "kPenalty3");
    public final static int _Charge = 58;
    public final static ESysMsgType Charge = new ESysMsgType(56, 58, "kCharge");
    public final static int _CommissionChgFinish = 59;
    public final static ESysMsgType CommissionChgFinish = new ESysMsgType(57, 59, "kCommissionChgFinish");
    public final static int _BindPayoneer = 60;
    public final static ESysMsgType BindPayoneer = new ESysMsgType(58, 60, "kBindPayoneer");
    public final static int _WithdrawReq1 = 61;
    public final static ESysMsgType WithdrawReq1 = new ESysMsgType(59, 61, "kWithdrawReq1");
    public final static int _WithdrawReq2 = 62;
    public final static ESysMsgType WithdrawReq2 = new ESysMsgType(60, 62, "kWithdrawReq2");
    public final static int _BrokenLive = 63;
    public final static ESysMsgType BrokenLive = new ESysMsgType(61, 63, "kBrokenLive");
    public final static int _AnchorInvite1 = 64;
    public final static ESysMsgType AnchorInvite1 = new ESysMsgType(62, 64, "kAnchorInvite1");
    public final static int _AnchorInvite2 = 65;
    public final static ESysMsgType AnchorInvite2 = new ESysMsgType(63, 65, "kAnchorInvite2");
    public final static int _AnchorActive = 66;
    public final static ESysMsgType AnchorActive = new ESysMsgType(64, 66, "kAnchorActive");
    public final static int _UnbindPayoneer = 67;
    public final static ESysMsgType UnbindPayoneer = new ESysMsgType(65, 67, "kUnbindPayoneer");
    public final static int _JoinInvitation = 68;
    public final static ESysMsgType JoinInvitation = new ESysMsgType(66, 68, "kJoinInvitation");
    public final static int _RefundDeduct = 69;
    public final static ESysMsgType RefundDeduct = new ESysMsgType(67, 69, "kRefundDeduct");
    public final static int _FirstChargeReward = 70;
    public final static ESysMsgType FirstChargeReward = new ESysMsgType(68, 70, "kFirstChargeReward");
    public final static int _AnchorLevelUp = 71;
    public final static ESysMsgType AnchorLevelUp = new ESysMsgType(69, 71, "kAnchorLevelUp");
    public final static int _ResetFansBadge = 72;
    public final static ESysMsgType ResetFansBadge = new ESysMsgType(70, 72, "kResetFansBadge");
    public final static int _FirstBeFan = 73;
    public final static ESysMsgType FirstBeFan = new ESysMsgType(71, 73, "kFirstBeFan");
    /**
     * Like every entry, the name string here is the exact key fromName matches, independent of the
     * field name's spelling.
     */
    public final static int _BoxGiftCdKye = 74;
    public final static ESysMsgType BoxGiftCdKye = new ESysMsgType(72, 74, "kBoxGiftCdKye");
    public final static int _LiveLangChg = 75;
    public final static ESysMsgType LiveLangChg = new ESysMsgType(73, 75, "kLiveLangChg");
    public final static int _RoomTypeChg = 76;
    public final static ESysMsgType RoomTypeChg = new ESysMsgType(74, 76, "kRoomTypeChg");
    public final static int _DelFansFace = 77;
    public final static ESysMsgType DelFansFace = new ESysMsgType(75, 77, "kDelFansFace");
    public final static int _AnchorLevelUpWithPrivilege = 78;
    public final static ESysMsgType AnchorLevelUpWithPrivilege = new ESysMsgType(76, 78, "kAnchorLevelUpWithPrivilege");
    public final static int _FansCohesionReduce = 79;
    public final static ESysMsgType FansCohesionReduce = new ESysMsgType(77, 79, "kFansCohesionReduce");
    public final static int _FansCohesionTo0 = 80;
    public final static ESysMsgType FansCohesionTo0 = new ESysMsgType(78, 80, "kFansCohesionTo0");
    public final static int _VideoApproved = 81;
    public final static ESysMsgType VideoApproved = new ESysMsgType(79, 81, "kVideoApproved");
    public final static int _VideoAuditFailed = 82;
    public final static ESysMsgType VideoAuditFailed = new ESysMsgType(80, 82, "kVideoAuditFailed");
    public final static int _FansCohesionReduceDesc = 83;
    public final static ESysMsgType FansCohesionReduceDesc = new ESysMsgType(81, 83, "kFansCohesionReduceDesc");
    public final static int _VideoFeedback1 = 84;
    public final static ESysMsgType VideoFeedback1 = new ESysMsgType(82, 84, "kVideoFeedback1");
    public final static int _VideoFeedback2 = 85;
    public final static ESysMsgType VideoFeedback2 = new ESysMsgType(83, 85, "kVideoFeedback2");
    public final static int _BRRank = 86;
    public final static ESysMsgType BRRank = new ESysMsgType(84, 86, "kBRRank");
    public final static int _ResourceRank = 87;
    public final static ESysMsgType ResourceRank = new ESysMsgType(85, 87, "kResourceRank");
    public final static int _ResourceConfComplete = 88;
    public final static ESysMsgType ResourceConfComplete = new ESysMsgType(86, 88, "kResourceConfComplete");
    public final static int _ReportBan = 89;
    public final static ESysMsgType ReportBan = new ESysMsgType(87, 89, "kReportBan");
    public final static int _GoldCharge = 90;
    public final static ESysMsgType GoldCharge = new ESysMsgType(88, 90, "kGoldCharge");
    public final static int _OperationGemToCommission = 91;
    public final static ESysMsgType OperationGemToCommission = new ESysMsgType(89, 91, "kOperationGemToCommission");
    public final static int _CommissionExchangeRatioUp = 92;
    public final static ESysMsgType CommissionExchangeRatioUp = new ESysMsgType(90, 92, "kCommissionExchangeRatioUp");
    public final static int _GuildSign = 93;
    public final static ESysMsgType GuildSign = new ESysMsgType(91, 93, "kGuildSign");
    public final static int _GuildCancel = 94;
    public final static ESysMsgType GuildCancel = new ESysMsgType(92, 94, "kGuildCancel");
    public final static int _RoomLifBan = 95;
    public final static ESysMsgType RoomLifBan = new ESysMsgType(93, 95, "kRoomLifBan");
    public final static int _GuildRenewal = 96;
    public final static ESysMsgType GuildRenewal = new ESysMsgType(94, 96, "kGuildRenewal");
    public final static int _HungUpPunish = 97;
    public final static ESysMsgType HungUpPunish = new ESysMsgType(95, 97, "kHungUpPunish");
    public final static int _QuizGetFansLevel = 98;
    public final static ESysMsgType QuizGetFansLevel = new ESysMsgType(96, 98, "kQuizGetFansLevel");
    public final static int _QuizFansLevelUp = 99;
    public final static ESysMsgType QuizFansLevelUp = new ESysMsgType(97, 99, "kQuizFansLevelUp");
    public final static int _QuizFansCohesionUp = 100;
    public final static ESysMsgType QuizFansCohesionUp = new ESysMsgType(98, 100, "kQuizFansCohesionUp");
    public final static int _LotteryGainGameId = 101;
    public final static ESysMsgType LotteryGainGameId = new ESysMsgType(99, 101, "kLotteryGainGameId");
    /**
     * The paired entries here alternate. Names ending in Lack take the even codes from 102 to 110,
     * and the others take the odd codes from 103 to 111, so each level uses two adjacent codes.
     */
    public final static int _LiveTimeLv1Lack = 102;
    public final static ESysMsgType LiveTimeLv1Lack = new ESysMsgType(100, 102, "kLiveTimeLv1Lack");
    public final static int _LiveTimeLv1 = 103;
    public final static ESysMsgType LiveTimeLv1 = new ESysMsgType(101, 103, "kLiveTimeLv1");
    public final static int _LiveTimeLv2Lack = 104;
    public final static ESysMsgType LiveTimeLv2Lack = new ESysMsgType(102, 104, "kLiveTimeLv2Lack");
    public final static int _LiveTimeLv2 = 105;
    public final static ESysMsgType LiveTimeLv2 = new ESysMsgType(103, 105, "kLiveTimeLv2");
    public final static int _LiveTimeLv3Lack = 106;
    public final static ESysMsgType LiveTimeLv3Lack = new ESysMsgType(104, 106, "kLiveTimeLv3Lack");
    public final static int _LiveTimeLv3 = 107;
    public final static ESysMsgType LiveTimeLv3 = new ESysMsgType(105, 107, "kLiveTimeLv3");
    public final static int _LiveTimeLv4Lack = 108;
    public final static ESysMsgType LiveTimeLv4Lack = new ESysMsgType(106, 108, "kLiveTimeLv4Lack");
    public final static int _LiveTimeLv4 = 109;
    public final static ESysMsgType LiveTimeLv4 = new ESysMsgType(107, 109, "kLiveTimeLv4");
    public final static int _LiveTimeLv5Lack = 110;
    public final static ESysMsgType LiveTimeLv5Lack = new ESysMsgType(108, 110, "kLiveTimeLv5Lack");
    public final static int _LiveTimeLv5 = 111;
    public final static ESysMsgType LiveTimeLv5 = new ESysMsgType(109, 111, "kLiveTimeLv5");
    /**
     * The code-equals-index-plus-two rule still holds here: index 110 carries code 112.
     */
    public final static int _AttendeeLv1 = 112;
    public final static ESysMsgType AttendeeLv1 = new ESysMsgType(110, 112, "kAttendeeLv1");
    public final static int _AttendeeLv2 = 113;
    public final static ESysMsgType AttendeeLv2 = new ESysMsgType(111, 113, "kAttendeeLv2");
    public final static int _FansCardExpire = 114;
    public final static ESysMsgType FansCardExpire = new ESysMsgType(112, 114, "kFansCardExpire");
    public final static int _SubPaySuccess = 115;
    public final static ESysMsgType SubPaySuccess = new ESysMsgType(113, 115, "kSubPaySuccess");
    public final static int _AutoSubSuccess = 116;
    public final static ESysMsgType AutoSubSuccess = new ESysMsgType(114, 116, "kAutoSubSuccess");
    public final static int _SubRefundSuccess = 117;
    public final static ESysMsgType SubRefundSuccess = new ESysMsgType(115, 117, "kSubRefundSuccess");
    public final static int _ResetCover = 118;
    public final static ESysMsgType ResetCover = new ESysMsgType(116, 118, "kResetCover");
    public final static int _GemProfitChg = 119;
    public final static ESysMsgType GemProfitChg = new ESysMsgType(117, 119, "kGemProfitChg");
    public final static int _PaidSubService = 120;
    public final static ESysMsgType PaidSubService = new ESysMsgType(118, 120, "kPaidSubService");
    public final static int _VipUp = 121;
    public final static ESysMsgType VipUp = new ESysMsgType(119, 121, "kVipUp");
    public final static int _VipCancel = 122;
    public final static ESysMsgType VipCancel = new ESysMsgType(120, 122, "kVipCancel");
    public final static int _PickMeGainDiamond = 123;
    public final static ESysMsgType PickMeGainDiamond = new ESysMsgType(121, 123, "kPickMeGainDiamond");
    public final static int _PickMeGainCustom = 124;
    public final static ESysMsgType PickMeGainCustom = new ESysMsgType(122, 124, "kPickMeGainCustom");
    public final static int _PickMeReturnDiamond = 125;
    public final static ESysMsgType PickMeReturnDiamond = new ESysMsgType(123, 125, "kPickMeReturnDiamond");
    public final static int _PickMeWinningInfo = 126;
    public final static ESysMsgType PickMeWinningInfo = new ESysMsgType(124, 126, "kPickMeWinningInfo");
    public final static int _PickMeFansTicket = 127;
    public final static ESysMsgType PickMeFansTicket = new ESysMsgType(125, 127, "kPickMeFansTicket");
    public final static int _PickMeSubPrivilege = 128;
    public final static ESysMsgType PickMeSubPrivilege = new ESysMsgType(126, 128, "kPickMeSubPrivilege");
    public final static int _CancelRoyal = 129;
    public final static ESysMsgType CancelRoyal = new ESysMsgType(127, 129, "kCancelRoyal");
    public final static int _PickMeGainCDKEY = 130;
    public final static ESysMsgType PickMeGainCDKEY = new ESysMsgType(128, 130, "kPickMeGainCDKEY");
    public final static int _RoyalDiamondExpire = 131;
    public final static ESysMsgType RoyalDiamondExpire = new ESysMsgType(129, 131, "kRoyalDiamondExpire");
    public final static int _SubscribeNewFans = 132;
    public final static ESysMsgType SubscribeNewFans = new ESysMsgType(130, 132, "kSubscribeNewFans");
    public final static int _SubscribeOldFans = 133;
    public final static ESysMsgType SubscribeOldFans = new ESysMsgType(131, 133, "kSubscribeOldFans");
    public final static int _FansIconApproved = 134;
    public final static ESysMsgType FansIconApproved = new ESysMsgType(132, 134, "kFansIconApproved");
    public final static int _FansIconAuditFailed = 135;
    public final static ESysMsgType FansIconAuditFailed = new ESysMsgType(133, 135, "kFansIconAuditFailed");
    public final static int _KnightTryOutExpire = 136;
    public final static ESysMsgType KnightTryOutExpire = new ESysMsgType(134, 136, "kKnightTryOutExpire");
    public final static int _RechargeAwardUserList = 137;
    public final static ESysMsgType RechargeAwardUserList = new ESysMsgType(135, 137, "kRechargeAwardUserList");
    public final static int _RechargeAwardUserFans = 138;
    public final static ESysMsgType RechargeAwardUserFans = new ESysMsgType(136, 138, "kRechargeAwardUserFans");
    public final static int _DonateLinkReset = 139;
    public final static ESysMsgType DonateLinkReset = new ESysMsgType(137, 139, "kDonateLinkReset");
    /**
     * Still following the index-plus-two rule: index 138 has code 140. This lets a maintainer
     * check the position of any entry up to code 154.
     */
    public final static int _OneDiamondRechargeSucc = 140;
    public final static ESysMsgType OneDiamondRechargeSucc = new ESysMsgType(138, 140, "kOneDiamondRechargeSucc");
    public final static int _OneDiamondAnchorReply = 141;
    public final static ESysMsgType OneDiamondAnchorReply = new ESysMsgType(139, 141, "kOneDiamondAnchorReply");
    public final static int _OneDiamondMessage = 142;
    public final static ESysMsgType OneDiamondMessage = new ESysMsgType(140, 142, "kOneDiamondMessage");
    public final static int _PushAnchorExposeAd = 143;
    public final static ESysMsgType PushAnchorExposeAd = new ESysMsgType(141, 143, "kPushAnchorExposeAd");
    public final static int _GoldBeanRechargeSucc = 144;
    public final static ESysMsgType GoldBeanRechargeSucc = new ESysMsgType(142, 144, "kGoldBeanRechargeSucc");
    public final static int _RoomGuildLead = 145;
    public final static ESysMsgType RoomGuildLead = new ESysMsgType(143, 145, "kRoomGuildLead");
    public final static int _PayoneerAcountInactive = 146;
    public final static ESysMsgType PayoneerAcountInactive = new ESysMsgType(144, 146, "kPayoneerAcountInactive");
    public final static int _BussWithdraw = 147;
    public final static ESysMsgType BussWithdraw = new ESysMsgType(145, 147, "kBussWithdraw");
    public final static int _BussRedGemDeliver = 148;
    public final static ESysMsgType BussRedGemDeliver = new ESysMsgType(146, 148, "kBussRedGemDeliver");
    public final static int _BussGainFlowToGuild = 149;
    public final static ESysMsgType BussGainFlowToGuild = new ESysMsgType(147, 149, "kBussGainFlowToGuild");
    public final static int _BussAnchorGainFlowIn = 150;
    public final static ESysMsgType BussAnchorGainFlowIn = new ESysMsgType(148, 150, "kBussAnchorGainFlowIn");
    public final static int _BussGiftGainLevelPrize = 151;
    public final static ESysMsgType BussGiftGainLevelPrize = new ESysMsgType(149, 151, "kBussGiftGainLevelPrize");
    public final static int _BussGuildRedGemPrize = 152;
    public final static ESysMsgType BussGuildRedGemPrize = new ESysMsgType(150, 152, "kBussGuildRedGemPrize");
    public final static int _BussWithdrawRollBack = 153;
    public final static ESysMsgType BussWithdrawRollBack = new ESysMsgType(151, 153, "kBussWithdrawRollBack");
    /**
     * The last entry that follows the index-plus-two rule: index 152, code 154.
     */
    public final static int _BussGoldGuessSuccess = 154;
    public final static ESysMsgType BussGoldGuessSuccess = new ESysMsgType(152, 154, "kBussGoldGuessSuccess");
    /**
     * Codes jump from 154 to 177 while the index only moves to 153. So fromCode returns no
     * instance for any code from 155 to 176.
     */
    public final static int _CommentOnVideo = 177;
    public final static ESysMsgType CommentOnVideo = new ESysMsgType(153, 177, "kCommentOnVideo");
    /**
     * A further gap: codes 178 to 250 have no entry, so fromCode returns nothing for them. This
     * entry takes index 154.
     */
    public final static int _CommentOnPost = 251;
    public final static ESysMsgType CommentOnPost = new ESysMsgType(154, 251, "kCommentOnPost");
    /**
     * Codes 251 to 254 are consecutive again, at indices 154 to 157.
     */
    public final static int _LikeOnPost = 252;
    public final static ESysMsgType LikeOnPost = new ESysMsgType(155, 252, "kLikeOnPost");
    public final static int _LikeOnVideo = 253;
    public final static ESysMsgType LikeOnVideo = new ESysMsgType(156, 253, "kLikeOnVideo");
    public final static int _LikeVideoComment = 254;
    public final static ESysMsgType LikeVideoComment = new ESysMsgType(157, 254, "kLikeVideoComment");
    /**
     * Codes 255 to 264 are unused, so this entry jumps to 265 at index 158.
     */
    public final static int _CommentOnComment = 265;
    public final static ESysMsgType CommentOnComment = new ESysMsgType(158, 265, "kCommentOnComment");
    /**
     * Codes 266 to 271 are unused. This entry takes 272 at index 159, and code 273 is skipped
     * before the next one.
     */
    public final static int _AtOnPost = 272;
    public final static ESysMsgType AtOnPost = new ESysMsgType(159, 272, "kAtOnPost");
    public final static int _NewFollow = 274;
    public final static ESysMsgType NewFollow = new ESysMsgType(160, 274, "kNewFollow");
    public final static int _NewFollowBack = 275;
    public final static ESysMsgType NewFollowBack = new ESysMsgType(161, 275, "kNewFollowBack");
    /**
     * The final entry fills index 162, the last slot of the 163-element registry. A new type must
     * take index 163, and the array length must grow to match. Its code must differ from every
     * code above, or fromCode would return only the earlier entry.
     */
    public final static int _LikePostComment = 276;
    public final static ESysMsgType LikePostComment = new ESysMsgType(162, 276, "kLikePostComment");
}
