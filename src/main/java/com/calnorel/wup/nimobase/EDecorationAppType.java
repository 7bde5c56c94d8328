/*
 * Defines the purposes a decoration frame can serve, as a hand-built enum of 82 values, each
 * pairing an int code with a name. Static initialization runs the constructor once per public
 * instance in declaration order, placing each at slots 0 to 81 of a private array. fromCode and
 * fromName later scan that array and return the first match or null. The int constants mirror the
 * instance codes so they can act as compile-time constants, and each constant must be kept equal
 * to its instance's code by hand when values are added.
 */
package com.calnorel.wup.nimobase;

/**
  * 装饰框用途
  */
public final class EDecorationAppType
{
    
    /**
     * Fixed at true, so the AssertionError lines never run, and a lookup that finds nothing
     * returns null, leaving each caller to check for null.
     */
    static private final boolean assertionsDisabled = true;

    /**
      * 阵营
      */
    static public final int campCode = 0;

    /**
      * 房管
      */
    static public final int roomMgrCode = 10000;

    /**
     * From roomMgr through halloween the codes step by 1000, from 10000 up to 24000, so each of
     * these codes divides evenly by 1000.
     */
    static public final int globalRichCode = 11000;

    static public final int areaRichCode = 12000;

    /**
      * PK王者
      */
    static public final int pkKingCode = 13000;

    /**
      * PK星耀
      */
    static public final int pkStarCode = 14000;

    /**
      * 首充
      */
    static public final int firstChargeCode = 15000;

    /**
      * 粉丝
      */
    static public final int fansCode = 16000;

    /**
     * fromCode relies only on equality, not on ordering, so the linear scan works however these
     * codes are spaced.
     */
    static public final int luckyKoiKingCode = 17000;

    static public final int luckyKoiTopCode = 18000;

    /**
      * PK守护
      */
    static public final int pkGuardianCode = 19000;

    /**
     * The int constants and the instance codes are separate literals. Changing one without the
     * other makes a switch on the constant disagree with what fromCode returns for the same wire
     * value.
     */
    static public final int superNewUserCode = 20000;

    static public final int superNewAnchorCode = 21000;

    static public final int luckyGiftWinnerCode = 22000;

    static public final int luckyGiftGodCode = 23000;

    /**
     * 24000 is the last code on the 1000 step; from aseanCup at 25000 the codes rise by 1 at a
     * time.
     */
    static public final int halloweenCode = 24000;

    /**
      * 东南亚杯
      */
    static public final int aseanCupCode = 25000;

    /**
      * 新年每日
      */
    static public final int newYearDailyCode = 25001;

    /**
     * From 25000 to 25048 the codes are consecutive, so each equals 25000 plus its distance from
     * aseanCup; this one is 2 past it.
     */
    static public final int revenueRich201912Code = 25002;

    static public final int revenueAnchor201912Code = 25003;

    static public final int revenueRich201911Code = 25004;

    static public final int revenueAnchor201911Code = 25005;

    static public final int revenueRich202001Code = 25006;

    static public final int revenueRich202002Code = 25007;

    static public final int revenueRich202003Code = 25008;

    static public final int revenueRich202004Code = 25009;

    static public final int revenueRich202005Code = 25010;

    static public final int revenueRich202006Code = 25011;

    static public final int revenueRich202007Code = 25012;

    static public final int revenueRich202008Code = 25013;

    static public final int revenueRich202009Code = 25014;

    static public final int revenueRich202010Code = 25015;

    /**
     * The instances below follow these constants in the same order, so code 25016 belongs to the
     * instance at slot 32, since 32 + 24984 = 25016.
     */
    static public final int subscribeVipCode = 25016;

    /**
      * 跑车
      */
    static public final int racingCarCode = 25017;

    /**
      * 贵族VIP
      */
    static public final int nobleVipCode = 25018;

    static public final int nobleVipWarmCode = 25019;

    static public final int yomeRichCode = 25020;

    /**
      * Lucky Box(幸运宝箱)
      */
    static public final int luckyBoxCode = 25021;

    static public final int sevenDiamondBackCode = 25022;

    /**
      * 充值30万
      */
    static public final int recharge300kCode = 25023;

    /**
      * 粉丝节
      */
    static public final int fanFestivalCode = 25024;

    /**
      * 大R
      */
    static public final int bigRCode = 25025;

    /**
      * IDFamily
      */
    static public final int idFamily202009Code = 25026;

    /**
     * 25027 comes directly after 25026, keeping the unbroken run, and its instance sits at slot
     * 43, because 43 + 24984 = 25027.
     */
    static public final int revenueRich202011Code = 25027;

    /**
      * 游戏主播
      */
    static public final int gameAnchor202012Code = 25028;

    static public final int nationalBr202012Code = 25029;

    static public final int nationalTh202012Code = 25030;

    static public final int nationalVn202012Code = 25031;

    static public final int nationalTr202012Code = 25032;

    static public final int nationalEs202012Code = 25033;

    static public final int nationalId202012Code = 25034;

    static public final int nationalMe202012Code = 25035;

    static public final int nationalIn202012Code = 25036;

    static public final int nationalOt202012Code = 25037;

    static public final int trConsumeActivityCode = 25038;

    static public final int christmas202012Code = 25039;

    static public final int revenueRich202101Code = 25040;

    /**
      * PK MVP
      */
    static public final int pkMvpCode = 25041;

    static public final int revenueRich202102Code = 25042;

    /**
      * 2021妇女节
      */
    static public final int womenDay2021Code = 25043;

    static public final int yachtGiftCode = 25044;

    static public final int newUserConsumeCode = 25045;

    static public final int revenueRich202103Code = 25046;

    static public final int bigRGiftHigh202104Code = 25047;

    /**
     * 25048 ends the unbroken run. No value uses 25049, so fromCode(25049) checks all 82 slots and
     * returns null.
     */
    static public final int bigRGiftLow202104Code = 25048;

    /**
      * RICH FAMILY
      */
    static public final int richFamilyCode = 25050;

    /**
     * After the skipped 25049, codes resume at 25050 and again rise by 1 up to 25065.
     */
    static public final int officialStaffCode = 25051;

    static public final int family202104Code = 25052;

    static public final int bigRGift202105Code = 25053;

    static public final int ramadan202105Code = 25054;

    static public final int hungryCrazy202105Code = 25055;

    static public final int bigRGift202106Code = 25056;

    static public final int revenueRich202106Code = 25057;

    static public final int bigRGift202107Code = 25058;

    static public final int revenueRich202107Code = 25059;

    static public final int bigRGift202108Code = 25060;

    static public final int coinDealerCode = 25061;

    static public final int revenueRich202108Code = 25062;

    static public final int bigRGift202109Code = 25063;

    static public final int revenueRich202109Code = 25064;

    /**
      * 用户等级框
      */
    static public final int userLevelCode = 25065;

    /**
     * 35065 lies 10000 above the 25065 on the line before and outside every run, making it the
     * largest code here.
     */
    static public final int weekStarCode = 35065;

    // 所有取值，须先于下列实例初始化
    private static EDecorationAppType[] all = new EDecorationAppType[82];

    /**
      * 阵营
      */
    static public final EDecorationAppType camp = new EDecorationAppType(0, 0, "kDecorationAppTypeCamp");

    /**
      * 房管
      */
    static public final EDecorationAppType roomMgr = new EDecorationAppType(1, 10000, "kDecorationAppTypeRoomMgr");

    /**
     * For slots 1 to 15, code = 9000 + slot * 1000: slot 2 gives 11000 and slot 15 gives 24000.
     */
    static public final EDecorationAppType globalRich = new EDecorationAppType(2, 11000, "kDecorationAppTypeGlobalRich");

    static public final EDecorationAppType areaRich = new EDecorationAppType(3, 12000, "kDecorationAppTypeAreaRich");

    /**
      * PK王者
      */
    static public final EDecorationAppType pkKing = new EDecorationAppType(4, 13000, "kDecorationAppTypePKKing");

    /**
      * PK星耀
      */
    static public final EDecorationAppType pkStar = new EDecorationAppType(5, 14000, "kDecorationAppTypePKStar");

    /**
      * 首充
      */
    static public final EDecorationAppType firstCharge = new EDecorationAppType(6, 15000, "kDecorationAppTypeFirstCharge");

    /**
      * 粉丝
      */
    static public final EDecorationAppType fans = new EDecorationAppType(7, 16000, "kDecorationAppTypeFans");

    static public final EDecorationAppType luckyKoiKing = new EDecorationAppType(8, 17000, "kDecorationAppTypeLuckyKoiKing");

    static public final EDecorationAppType luckyKoiTop = new EDecorationAppType(9, 18000, "kDecorationAppTypeLuckyKoiTop");

    /**
      * PK守护
      */
    static public final EDecorationAppType pkGuardian = new EDecorationAppType(10, 19000, "kDecorationAppTypePKGuardian");

    static public final EDecorationAppType superNewUser = new EDecorationAppType(11, 20000, "kDecorationAppTypeSuperNewUser");

    static public final EDecorationAppType superNewAnchor = new EDecorationAppType(12, 21000, "kDecorationAppTypeSuperNewAnchor");

    static public final EDecorationAppType luckyGiftWinner = new EDecorationAppType(13, 22000, "kDecorationAppTypeLuckyGiftWinner");

    static public final EDecorationAppType luckyGiftGod = new EDecorationAppType(14, 23000, "kDecorationAppTypeLuckyGiftGod");

    static public final EDecorationAppType halloween = new EDecorationAppType(15, 24000, "kDecorationAppTypeHalloween");

    /**
      * 东南亚杯
      */
    static public final EDecorationAppType aseanCup = new EDecorationAppType(16, 25000, "kDecorationAppTypeAseanCup");

    /**
      * 新年每日
      */
    static public final EDecorationAppType newYearDaily = new EDecorationAppType(17, 25001, "kDecorationAppTypeNewYearDaily");

    /**
     * Slot 18 holds 25002 = 18 + 24984; that slot-to-code offset holds from slot 16 through slot
     * 64.
     */
    static public final EDecorationAppType revenueRich201912 = new EDecorationAppType(18, 25002, "kDecorationAppType201912RevenueRich");

    static public final EDecorationAppType revenueAnchor201912 = new EDecorationAppType(19, 25003, "kDecorationAppType201912RevenueAnchor");

    static public final EDecorationAppType revenueRich201911 = new EDecorationAppType(20, 25004, "kDecorationAppType201911RevenueRich");

    static public final EDecorationAppType revenueAnchor201911 = new EDecorationAppType(21, 25005, "kDecorationAppType201911RevenueAnchor");

    static public final EDecorationAppType revenueRich202001 = new EDecorationAppType(22, 25006, "kDecorationAppType202001RevenueRich");

    static public final EDecorationAppType revenueRich202002 = new EDecorationAppType(23, 25007, "kDecorationAppType202002RevenueRich");

    static public final EDecorationAppType revenueRich202003 = new EDecorationAppType(24, 25008, "kDecorationAppType202003RevenueRich");

    static public final EDecorationAppType revenueRich202004 = new EDecorationAppType(25, 25009, "kDecorationAppType202004RevenueRich");

    static public final EDecorationAppType revenueRich202005 = new EDecorationAppType(26, 25010, "kDecorationAppType202005RevenueRich");

    static public final EDecorationAppType revenueRich202006 = new EDecorationAppType(27, 25011, "kDecorationAppType202006RevenueRich");

    static public final EDecorationAppType revenueRich202007 = new EDecorationAppType(28, 25012, "kDecorationAppType202007RevenueRich");

    static public final EDecorationAppType revenueRich202008 = new EDecorationAppType(29, 25013, "kDecorationAppType202008RevenueRich");

    static public final EDecorationAppType revenueRich202009 = new EDecorationAppType(30, 25014, "kDecorationAppType202009RevenueRich");

    static public final EDecorationAppType revenueRich202010 = new EDecorationAppType(31, 25015, "kDecorationAppType202010RevenueRich");

    static public final EDecorationAppType subscribeVip = new EDecorationAppType(32, 25016, "kDecorationAppTypeSubscribeVIP");

    /**
      * 跑车
      */
    static public final EDecorationAppType racingCar = new EDecorationAppType(33, 25017, "kDecorationAppTypeRacingCar");

    /**
      * 贵族VIP
      */
    static public final EDecorationAppType nobleVip = new EDecorationAppType(34, 25018, "kDecorationAppTypeNobleVIP");

    static public final EDecorationAppType nobleVipWarm = new EDecorationAppType(35, 25019, "kDecorationAppTypeNobleVIPWarm");

    static public final EDecorationAppType yomeRich = new EDecorationAppType(36, 25020, "kDecorationAppTypeYomeRich");

    /**
      * Lucky Box(幸运宝箱)
      */
    static public final EDecorationAppType luckyBox = new EDecorationAppType(37, 25021, "kDecorationAppTypeLuckyBox");

    /**
     * fromName finds this instance only by the exact string passed here, with its digit after the
     * prefix; the field name sevenDiamondBack does not match.
     */
    static public final EDecorationAppType sevenDiamondBack = new EDecorationAppType(38, 25022, "kDecorationAppType7DiamondBack");

    /**
      * 充值30万
      */
    static public final EDecorationAppType recharge300k = new EDecorationAppType(39, 25023, "kDecorationAppType300kRecharge");

    /**
      * 粉丝节
      */
    static public final EDecorationAppType fanFestival = new EDecorationAppType(40, 25024, "kDecorationAppTypeFanFestival");

    /**
      * 大R
      */
    static public final EDecorationAppType bigR = new EDecorationAppType(41, 25025, "kDecorationAppTypeBigR");

    /**
      * IDFamily
      */
    static public final EDecorationAppType idFamily202009 = new EDecorationAppType(42, 25026, "kDecorationAppType202009IDFamily");

    static public final EDecorationAppType revenueRich202011 = new EDecorationAppType(43, 25027, "kDecorationAppType202011RevenueRich");

    /**
      * 游戏主播
      */
    static public final EDecorationAppType gameAnchor202012 = new EDecorationAppType(44, 25028, "kDecorationAppType202012GameAnchor");

    static public final EDecorationAppType nationalBr202012 = new EDecorationAppType(45, 25029, "kDecorationAppType202012YearNationalBR");

    static public final EDecorationAppType nationalTh202012 = new EDecorationAppType(46, 25030, "kDecorationAppType202012YearNationalTH");

    static public final EDecorationAppType nationalVn202012 = new EDecorationAppType(47, 25031, "kDecorationAppType202012YearNationalVN");

    static public final EDecorationAppType nationalTr202012 = new EDecorationAppType(48, 25032, "kDecorationAppType202012YearNationalTR");

    static public final EDecorationAppType nationalEs202012 = new EDecorationAppType(49, 25033, "kDecorationAppType202012YearNationalES");

    static public final EDecorationAppType nationalId202012 = new EDecorationAppType(50, 25034, "kDecorationAppType202012YearNationalID");

    static public final EDecorationAppType nationalMe202012 = new EDecorationAppType(51, 25035, "kDecorationAppType202012YearNationalME");

    static public final EDecorationAppType nationalIn202012 = new EDecorationAppType(52, 25036, "kDecorationAppType202012YearNationalIN");

    static public final EDecorationAppType nationalOt202012 = new EDecorationAppType(53, 25037, "kDecorationAppType202012YearNationalOT");

    static public final EDecorationAppType trConsumeActivity = new EDecorationAppType(54, 25038, "kDecorationAppTypeTRConsumeActivity");

    static public final EDecorationAppType christmas202012 = new EDecorationAppType(55, 25039, "kDecorationAppType202012Christmas");

    static public final EDecorationAppType revenueRich202101 = new EDecorationAppType(56, 25040, "kDecorationAppType202101RevenueRich");

    /**
      * PK MVP
      */
    static public final EDecorationAppType pkMvp = new EDecorationAppType(57, 25041, "kDecorationAppTypePKMVP");

    static public final EDecorationAppType revenueRich202102 = new EDecorationAppType(58, 25042, "kDecorationAppType202102RevenueRich");

    /**
      * 2021妇女节
      */
    static public final EDecorationAppType womenDay2021 = new EDecorationAppType(59, 25043, "kDecorationAppType2021WomenDay");

    static public final EDecorationAppType yachtGift = new EDecorationAppType(60, 25044, "kDecorationAppTypeYachtGift");

    static public final EDecorationAppType newUserConsume = new EDecorationAppType(61, 25045, "kDecorationAppTypeNewUserConsume");

    static public final EDecorationAppType revenueRich202103 = new EDecorationAppType(62, 25046, "kDecorationAppType202103RevenueRich");

    static public final EDecorationAppType bigRGiftHigh202104 = new EDecorationAppType(63, 25047, "kDecorationAppType202104BigRGiftHigh");

    static public final EDecorationAppType bigRGiftLow202104 = new EDecorationAppType(64, 25048, "kDecorationAppType202104BigRGiftLow");

    /**
      * RICH FAMILY
      */
    static public final EDecorationAppType richFamily = new EDecorationAppType(65, 25050, "kDecorationAppTypeRichFamily");

    static public final EDecorationAppType officialStaff = new EDecorationAppType(66, 25051, "kDecorationAppTypeNimoOfficialStaff");

    static public final EDecorationAppType family202104 = new EDecorationAppType(67, 25052, "kDecorationAppType202104Family");

    static public final EDecorationAppType bigRGift202105 = new EDecorationAppType(68, 25053, "kDecorationAppType202105BigRGift");

    static public final EDecorationAppType ramadan202105 = new EDecorationAppType(69, 25054, "kDecorationAppType202105Ramadan");

    static public final EDecorationAppType hungryCrazy202105 = new EDecorationAppType(70, 25055, "kDecorationAppType202105HungryCrazy");

    static public final EDecorationAppType bigRGift202106 = new EDecorationAppType(71, 25056, "kDecorationAppType202106BigRGift");

    static public final EDecorationAppType revenueRich202106 = new EDecorationAppType(72, 25057, "kDecorationAppType202106RevenueRich");

    static public final EDecorationAppType bigRGift202107 = new EDecorationAppType(73, 25058, "kDecorationAppType202107BigRGift");

    static public final EDecorationAppType revenueRich202107 = new EDecorationAppType(74, 25059, "kDecorationAppType202107RevenueRich");

    static public final EDecorationAppType bigRGift202108 = new EDecorationAppType(75, 25060, "kDecorationAppType202108BigRGift");

    static public final EDecorationAppType coinDealer = new EDecorationAppType(76, 25061, "kDecorationAppTypeNimoCoinDealer");

    static public final EDecorationAppType revenueRich202108 = new EDecorationAppType(77, 25062, "kDecorationAppType202108RevenueRich");

    static public final EDecorationAppType bigRGift202109 = new EDecorationAppType(78, 25063, "kDecorationAppType202109BigRGift");

    static public final EDecorationAppType revenueRich202109 = new EDecorationAppType(79, 25064, "kDecorationAppType202109RevenueRich");

    /**
      * 用户等级框
      */
    static public final EDecorationAppType userLevel = new EDecorationAppType(80, 25065, "kDecorationAppTypeUserLevel");

    /**
     * Slot 81 is the last slot and fits the array length of 82. Appending a value needs slot 82
     * and a larger array, or the constructor throws ArrayIndexOutOfBoundsException and class
     * initialization fails.
     */
    static public final EDecorationAppType weekStar = new EDecorationAppType(81, 35065, "kDecorationAppTypeNimoWeekStar");

    private String name = new String();

    private int code;

    /**
     * Called only from the static initializers above, in textual order, while the class
     * initializes. The array field is declared before them so it already exists when each call
     * stores into it; a later declaration would leave it null at this point.
     */
    private EDecorationAppType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        // Every slot from 0 to 81 is written exactly once. A skipped or reused slot would leave a
        // null element that throws NullPointerException when a scan reaches it before finding a
        // match.
        all[index] = this;
    }

    /**
     * Scans up to 82 entries in slot order. fromCode(25050) passes slots 0 to 64 and returns
     * richFamily at slot 65, and fromCode(35065) reaches the last slot to return weekStar.
     */
    static public EDecorationAppType fromCode(int code)
    {
        for(int i = 0; i < all.length; ++i)
        {
            if (all[i].getCode() == code)
            {
                return all[i];
            }
        }
        // Unreachable because of the constant flag, leaving null as the only result for a miss.
        if (!assertionsDisabled) throw new AssertionError();
        return null;
    }

    /**
     * Compares the argument with each stored name using equals, case-sensitively:
     * "kDecorationAppTypePKMVP" returns pkMvp, while "pkMvp" or null returns null.
     */
    static public EDecorationAppType fromName(String name)
    {
        for(int i = 0; i < all.length; ++i)
        {
            if (all[i].toString().equals(name))
            {
                return all[i];
            }
        }
        if (!assertionsDisabled) throw new AssertionError();
        return null;
    }

    /**
     * Returns the code given at construction, which matches the paired int constant, for example
     * 25018 for both nobleVip and nobleVipCode.
     */
    public int getCode()
    {
        return code;
    }

    /**
     * Returns the constructor's name string rather than the field name; this string is the key
     * fromName matches against, so toString followed by fromName returns the same instance.
     */
    @Override
    public String toString()
    {
        return name;
    }

}
