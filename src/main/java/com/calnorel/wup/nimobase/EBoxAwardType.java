/*
 * Defines the award kinds a box draw can hand out, as a hand-built enum in which each value pairs
 * an int code with a wire name. Static initialization creates nineteen instances in declaration
 * order, and each one stores itself at a fixed slot of a private array. fromCode and fromName scan
 * that array to turn a code or name back into an instance. The public int constants repeat each
 * instance's code so callers can use them where a compile-time constant is required, such as a
 * switch case label.
 */
package com.calnorel.wup.nimobase;

/**
  * 宝箱抽奖物品类型
  */
public final class EBoxAwardType
{
    
    /**
     * Because this flag is the constant true, the AssertionError branches in both lookups never
     * run, and an unmatched code or name yields null.
     */
    static private final boolean assertionsDisabled = true;

    /**
      * 金币
      */
    static public final int goldCoinCode = 1;

    /**
      * 钻石
      */
    static public final int diamondCode = 2;

    /**
     * Codes run from 1 to 19 with no gap, so 0 or 20 matches no instance.
     */
    static public final int cdKeyCode = 3;

    /**
      * 礼物
      */
    static public final int giftCode = 4;

    /**
      * 装饰框
      */
    static public final int decorationCode = 5;

    /**
      * 头像框
      */
    static public final int avatarDecorationCode = 6;

    /**
      * 宝石
      */
    static public final int gemCode = 7;

    /**
      * 碎片
      */
    static public final int pieceCode = 8;

    static public final int bonusCode = 9;

    static public final int luckyAwardCode = 10;

    /**
      * 活动抽奖次数
      */
    static public final int actLotteryTimesCode = 11;

    /**
      * 优惠券
      */
    static public final int couponCode = 12;

    static public final int starshineScoreCode = 13;

    /**
      * 进场特效
      */
    static public final int enterRoomEffectCode = 14;

    /**
      * 四叶草
      */
    static public final int luckyCloverCode = 15;

    /**
      * 经验值
      */
    static public final int experienceCode = 16;

    /**
      * 表情
      */
    static public final int emoticonCode = 17;

    /**
      * 说话装饰
      */
    static public final int speakSkinCode = 18;

    /**
      * 金豆
      */
    static public final int goldbeanCode = 19;

    // 所有取值，须先于下列实例初始化
    private static EBoxAwardType[] all = new EBoxAwardType[19];

    /**
      * 金币
      */
    static public final EBoxAwardType goldCoin = new EBoxAwardType(0, 1, "BGGoldCoin");

    /**
      * 钻石
      */
    static public final EBoxAwardType diamond = new EBoxAwardType(1, 2, "BGDiamond");

    /**
     * Arguments are slot, code and name; slot 2 with code 3 follows the rule code = slot + 1 that
     * every value here keeps.
     */
    static public final EBoxAwardType cdKey = new EBoxAwardType(2, 3, "BGCdKey");

    /**
      * 礼物
      */
    static public final EBoxAwardType gift = new EBoxAwardType(3, 4, "BGGift");

    /**
      * 装饰框
      */
    static public final EBoxAwardType decoration = new EBoxAwardType(4, 5, "BGDecoration");

    /**
      * 头像框
      */
    static public final EBoxAwardType avatarDecoration = new EBoxAwardType(5, 6, "BGAvatarDecoration");

    /**
      * 宝石
      */
    static public final EBoxAwardType gem = new EBoxAwardType(6, 7, "BGGEM");

    /**
      * 碎片
      */
    static public final EBoxAwardType piece = new EBoxAwardType(7, 8, "BGPIECE");

    static public final EBoxAwardType bonus = new EBoxAwardType(8, 9, "BGBONUS");

    static public final EBoxAwardType luckyAward = new EBoxAwardType(9, 10, "BGLuckyAward");

    /**
      * 活动抽奖次数
      */
    static public final EBoxAwardType actLotteryTimes = new EBoxAwardType(10, 11, "BGActLotteryTimes");

    /**
      * 优惠券
      */
    static public final EBoxAwardType coupon = new EBoxAwardType(11, 12, "BGCoupon");

    static public final EBoxAwardType starshineScore = new EBoxAwardType(12, 13, "BGStarshineScore");

    /**
      * 进场特效
      */
    static public final EBoxAwardType enterRoomEffect = new EBoxAwardType(13, 14, "BGEnterRoomEffect");

    /**
      * 四叶草
      */
    static public final EBoxAwardType luckyClover = new EBoxAwardType(14, 15, "BGLuckyClover");

    /**
      * 经验值
      */
    static public final EBoxAwardType experience = new EBoxAwardType(15, 16, "BGExperience");

    /**
      * 表情
      */
    static public final EBoxAwardType emoticon = new EBoxAwardType(16, 17, "BGEmoticon");

    /**
      * 说话装饰
      */
    static public final EBoxAwardType speakSkin = new EBoxAwardType(17, 18, "BGSpeakSkin");

    /**
      * 金豆
      */
    static public final EBoxAwardType goldbean = new EBoxAwardType(18, 19, "BGGoldbean");

    private String name = new String();

    private int code;

    /**
     * Runs once per public instance during class initialization. The array field is declared
     * before the instances so that it already exists here; a later declaration would leave it null
     * when this store runs.
     */
    private EBoxAwardType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        // Slots 0 to 18 are each filled exactly once, so the scans below never meet a null entry.
        all[index] = this;
    }

    /**
     * Linear scan in slot order: for code 13 it passes slots 0 to 11 and returns starshineScore at
     * slot 12, while a code with no match falls through to null.
     */
    static public EBoxAwardType fromCode(int code)
    {
        for(int i = 0; i < all.length; ++i)
        {
            if (all[i].getCode() == code)
            {
                return all[i];
            }
        }
        if (!assertionsDisabled) throw new AssertionError();
        return null;
    }

    /**
     * Matches the exact, case-sensitive name given to the constructor, so "BGGEM" finds gem but
     * "BGGem" returns null. A null argument matches nothing because equals(null) is false.
     */
    static public EBoxAwardType fromName(String name)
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

    public int getCode()
    {
        return code;
    }

    @Override
    public String toString()
    {
        return name;
    }

}
