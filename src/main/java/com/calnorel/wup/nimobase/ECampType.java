/*
 * Hand-built enum of three camps, each with an int code and a name. The constructor registers each
 * camp in a private array, and fromCode and fromName search that array linearly.
 */
package com.calnorel.wup.nimobase;

/**
  * 阵营
  */
public final class ECampType
{
    
    static private final boolean assertionsDisabled = true;

    /**
      * 中立
      */
    static public final int neutralCode = 0;

    /**
      * 蓝方
      */
    static public final int blueCode = 1;

    /**
      * 红方
      */
    static public final int redCode = 2;

    // 所有取值，须先于下列实例初始化
    private static ECampType[] all = new ECampType[3];

    /**
      * 中立
      */
    static public final ECampType neutral = new ECampType(0, 0, "kCampTypeNeutral");

    /**
      * 蓝方
      */
    static public final ECampType blue = new ECampType(1, 1, "kCampTypeBlue");

    /**
      * 红方
      */
    static public final ECampType red = new ECampType(2, 2, "kCampTypeRed");

    private String name = new String();

    private int code;

    /**
     * Slots and codes coincide, 0 to 2. The array size of 3 must grow with any added camp, or this
     * store throws ArrayIndexOutOfBoundsException during class initialization.
     */
    private ECampType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        all[index] = this;
    }

    /**
     * Returns the instance with the given code: fromCode(2) yields red, and fromCode(3) yields
     * null because the assertion branch is disabled.
     */
    static public ECampType fromCode(int code)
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

    static public ECampType fromName(String name)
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
