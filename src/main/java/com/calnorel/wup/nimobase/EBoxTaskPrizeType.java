/*
 * Hand-built enum of two task prize kinds, each with an int code and a name. The constructor
 * registers each instance in a private array, and fromCode and fromName scan that array to map
 * codes or names back to instances.
 */
package com.calnorel.wup.nimobase;

/**
  * 任务奖励
  */
public final class EBoxTaskPrizeType
{
    
    static private final boolean assertionsDisabled = true;

    /**
      * 普通
      */
    static public final int normalCode = 0;

    /**
      * 双倍
      */
    static public final int doubleCode = 1;

    // 所有取值，须先于下列实例初始化
    private static EBoxTaskPrizeType[] all = new EBoxTaskPrizeType[2];

    /**
      * 普通
      */
    static public final EBoxTaskPrizeType normal = new EBoxTaskPrizeType(0, 0, "EBoxTask_Prize_Normal");

    /**
      * 双倍
      */
    static public final EBoxTaskPrizeType doublePrize = new EBoxTaskPrizeType(1, 1, "EBoxTask_Prize_Double");

    private String name = new String();

    private int code;

    /**
     * Here code equals slot, so fromCode(1) returns doublePrize, and any code other than 0 or 1
     * returns null.
     */
    private EBoxTaskPrizeType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        all[index] = this;
    }

    static public EBoxTaskPrizeType fromCode(int code)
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
     * Matching is exact and case-sensitive against strings such as "EBoxTask_Prize_Normal".
     */
    static public EBoxTaskPrizeType fromName(String name)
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
