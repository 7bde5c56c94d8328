/*
 * Defines a closed set of 45 function identifiers. Each identifier is an object that carries an
 * int value and a name string, and each value also has a matching int constant that can be used
 * where a raw number is needed. Each private constructor call puts the new object into the static
 * __values array at the index it is given. The indices 0 to 44 are each used exactly once, so
 * after class loading every slot is filled. convert maps an int or a name string back to its
 * object by scanning that array, and value and toString return the stored fields.
 */
package com.calnorel.wup.nimobase;

public final class OMSFunctionID {
    /**
     * Must be declared before the constants. Static initializers run in textual order and each
     * constructor writes into this array, so moving it below them would leave it null when the
     * first constant is built. Its size of 45 must equal the number of constants: otherwise a
     * constructor call would throw ArrayIndexOutOfBoundsException, or a spare slot would stay null
     * and make convert throw NullPointerException when it reached that slot.
     */
    private static OMSFunctionID[] __values = new OMSFunctionID[45];
    /**
     * Because this is the compile-time constant true, both convert methods return null on a miss
     * instead of throwing AssertionError.
     */
    private static final boolean __assertionsDisabled = true;
    /**
     * Each underscore constant holds the same number as value() of the object with the matching
     * name; for example, _anchorAward and anchorAward.value() are both 10006. Since they are
     * compile-time constants, they can be used as switch case labels.
     */
    public static final int _alertBoxDIYResource = 10036;
    public static final int _alertBoxTextToSpeech = 10056;
    public static final int _anchorAirRaid = 100852;
    public static final int _anchorAllGear = 10004;
    public static final int _anchorAward = 10006;
    public static final int _anchorBigAnchor = 10037;
    public static final int _anchorEndLiveTutorial = 10007;
    public static final int _anchorLiveInProhibitedArea = 10010;
    public static final int _anchorLiveRecord = 20001;
    public static final int _anchorLiveReplay4App = 10042;
    public static final int _anchorLottery = 10009;
    public static final int _anchorMessage = 10012;
    public static final int _anchorMultiLinkMic = 10018;
    public static final int _anchorPickMe = 1000801;
    public static final int _anchorPickMeBlack = 1000850;
    public static final int _anchorPush = 10029;
    public static final int _anchorShareRewardBlackList = 10027;
    public static final int _anchorShareRewardWhiteList = 10026;
    public static final int _anchorTabooMax = 10001;
    public static final int _anchorThirdPartyRepush = 1000702;
    public static final int _anchorThirdPartyRepushDelay = 10045;
    public static final int _anchorThirdPartyRepushWatermark = 10014;
    public static final int _boosGame = 10053;
    public static final int _boosGameBlack = 20016;
    public static final int _entrust = 10058;
    public static final int _fishingGame = 10054;
    public static final int _goldBeanMall = 10050;
    public static final int _liveMeetingTakeSeatPush = 10041;
    public static final int _replay1080P = 10051;
    public static final int _rouletteServer = 10049;
    public static final int _slotMachineBlack = 20009;
    public static final int _slotMachineDiamonWhite = 10039;
    public static final int _slotMachineWhite = 10030;
    public static final int _userCurrencyDealer = 10028;
    public static final int _userEnterpriseWithdrawalLimit = 10024;
    public static final int _userGoldBeanLottery = 10021;
    public static final int _userGoldenBeansGamesCollect = 10017;
    public static final int _userGoldenBeansGamesExchange = 10020;
    public static final int _userGroupChat = 10019;
    public static final int _userLuckyGift = 10008;
    public static final int _userLuckyGift2 = 30001;
    public static final int _userOfficialStaff = 10023;
    public static final int _userPickMeJackpot = 10035;
    public static final int _warConflictGame = 10055;
    public static final int _wealthFamilyCreate = 1001000;
    /**
     * The first argument is the slot in __values, not the declaration order: alertBoxDIYResource
     * sits at index 20, while anchorTabooMax, declared later, sits at 0. A new constant needs the
     * next free index, 45, and a larger array.
     */
    public static final OMSFunctionID alertBoxDIYResource = new OMSFunctionID(20, 10036, "kAlertBoxDIYResource");
    public static final OMSFunctionID alertBoxTextToSpeech = new OMSFunctionID(43, 10056, "kAlertBoxTextToSpeech");
    public static final OMSFunctionID anchorAirRaid = new OMSFunctionID(25, 100852, "kAnchorAirRaid");
    public static final OMSFunctionID anchorAllGear = new OMSFunctionID(1, 10004, "kAnchorAllGear");
    public static final OMSFunctionID anchorAward = new OMSFunctionID(2, 10006, "kAnchorAward");
    public static final OMSFunctionID anchorBigAnchor = new OMSFunctionID(33, 10037, "kAnchorBigAnchor");
    public static final OMSFunctionID anchorEndLiveTutorial = new OMSFunctionID(3, 10007, "kAnchorEndLiveTutorial");
    public static final OMSFunctionID anchorLiveInProhibitedArea = new OMSFunctionID(6, 10010, "kAnchorLiveInProhibitedArea");
    public static final OMSFunctionID anchorLiveRecord = new OMSFunctionID(23, 20001, "kAnchorLiveRecord");
    public static final OMSFunctionID anchorLiveReplay4App = new OMSFunctionID(22, 10042, "kAnchorLiveReplay4App");
    public static final OMSFunctionID anchorLottery = new OMSFunctionID(5, 10009, "kAnchorLottery");
    public static final OMSFunctionID anchorMessage = new OMSFunctionID(7, 10012, "kAnchorMessage");
    public static final OMSFunctionID anchorMultiLinkMic = new OMSFunctionID(10, 10018, "kAnchorMultiLinkMic");
    public static final OMSFunctionID anchorPickMe = new OMSFunctionID(28, 1000801, "kAnchorPickMe");
    public static final OMSFunctionID anchorPickMeBlack = new OMSFunctionID(29, 1000850, "kAnchorPickMeBlack");
    public static final OMSFunctionID anchorPush = new OMSFunctionID(19, 10029, "kAnchorPush");
    public static final OMSFunctionID anchorShareRewardBlackList = new OMSFunctionID(17, 10027, "kAnchorShareRewardBlackList");
    public static final OMSFunctionID anchorShareRewardWhiteList = new OMSFunctionID(16, 10026, "kAnchorShareRewardWhiteList");
    public static final OMSFunctionID anchorTabooMax = new OMSFunctionID(0, 10001, "kAnchorTabooMax");
    public static final OMSFunctionID anchorThirdPartyRepush = new OMSFunctionID(27, 1000702, "kAnchorThirdPartyRepush");
    public static final OMSFunctionID anchorThirdPartyRepushDelay = new OMSFunctionID(35, 10045, "kAnchorThirdPartyRepushDelay");
    public static final OMSFunctionID anchorThirdPartyRepushWatermark = new OMSFunctionID(8, 10014, "kAnchorThirdPartyRepushWatermark");
    public static final OMSFunctionID boosGame = new OMSFunctionID(38, 10053, "kBoosGame");
    public static final OMSFunctionID boosGameBlack = new OMSFunctionID(39, 20016, "kBoosGameBlack");
    public static final OMSFunctionID entrust = new OMSFunctionID(44, 10058, "kEntrust");
    public static final OMSFunctionID fishingGame = new OMSFunctionID(41, 10054, "kFishingGame");
    public static final OMSFunctionID goldBeanMall = new OMSFunctionID(37, 10050, "kGoldBeanMall");
    public static final OMSFunctionID liveMeetingTakeSeatPush = new OMSFunctionID(21, 10041, "kLiveMeetingTakeSeatPush");
    public static final OMSFunctionID replay1080P = new OMSFunctionID(40, 10051, "kReplay1080P");
    public static final OMSFunctionID rouletteServer = new OMSFunctionID(36, 10049, "kRouletteServer");
    public static final OMSFunctionID slotMachineBlack = new OMSFunctionID(31, 20009, "kSlotMachineBlack");
    public static final OMSFunctionID slotMachineDiamonWhite = new OMSFunctionID(34, 10039, "kSlotMachineDiamonWhite");
    public static final OMSFunctionID slotMachineWhite = new OMSFunctionID(30, 10030, "kSlotMachineWhite");
    public static final OMSFunctionID userCurrencyDealer = new OMSFunctionID(18, 10028, "kUserCurrencyDealer");
    public static final OMSFunctionID userEnterpriseWithdrawalLimit = new OMSFunctionID(15, 10024, "kUserEnterpriseWithdrawalLimit");
    public static final OMSFunctionID userGoldBeanLottery = new OMSFunctionID(13, 10021, "kUserGoldBeanLottery");
    public static final OMSFunctionID userGoldenBeansGamesCollect = new OMSFunctionID(9, 10017, "kUserGoldenBeansGamesCollect");
    public static final OMSFunctionID userGoldenBeansGamesExchange = new OMSFunctionID(12, 10020, "kUserGoldenBeansGamesExchange");
    public static final OMSFunctionID userGroupChat = new OMSFunctionID(11, 10019, "kUserGroupChat");
    public static final OMSFunctionID userLuckyGift = new OMSFunctionID(4, 10008, "kUserLuckyGift");
    public static final OMSFunctionID userLuckyGift2 = new OMSFunctionID(24, 30001, "kUserLuckyGift2");
    public static final OMSFunctionID userOfficialStaff = new OMSFunctionID(14, 10023, "kUserOfficialStaff");
    public static final OMSFunctionID userPickMeJackpot = new OMSFunctionID(32, 10035, "kUserPickMeJackpot");
    public static final OMSFunctionID warConflictGame = new OMSFunctionID(42, 10055, "kWarConflictGame");
    public static final OMSFunctionID wealthFamilyCreate = new OMSFunctionID(26, 1001000, "kWealthFamilyCreate");
    /**
     * The empty string is always replaced, because field initializers run before the constructor
     * body sets the name.
     */
    private String __T = new String();
    private int __value;

    /**
     * Scans __values in index order and returns the first object whose value matches; the 45
     * values are distinct, so at most one can match. For example, convert(10006) returns
     * anchorAward, while an unknown number such as 0 returns null.
     */
    public static OMSFunctionID convert(int value) {
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        if (__assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Matches against toString, which is the k-prefixed name given at construction, not the field
     * name: convert("kAnchorAward") returns anchorAward, but convert("anchorAward") returns null.
     * The match is case-sensitive, and a null name returns null because equals(null) is false.
     */
    public static OMSFunctionID convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        if (__assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Private, so no other code can create instances; this is why identity comparison with ==
     * between the constants holds.
     */
    private OMSFunctionID(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
