/*
 * Hand-built enum of five client platforms, each carrying an int code and a name. Instances
 * register themselves in a private array during class initialization. fromCode and fromName scan
 * that array to map wire values back to instances.
 */
package com.calnorel.wup.nimobase;

/**
  * 客户端类型
  */
public final class EClientType
{
    
    /**
     * Constant true, so lookups report a miss by returning null rather than throwing.
     */
    static private final boolean assertionsDisabled = true;

    /**
      * ios
      */
    static public final int iosCode = 100;

    /**
      * Android
      */
    static public final int androidCode = 200;

    /**
      * WinPhone
      */
    static public final int winPhoneCode = 300;

    /**
      * Pc
      */
    static public final int pcCode = 400;

    /**
      * Web
      */
    static public final int webCode = 500;

    // 所有取值，须先于下列实例初始化
    private static EClientType[] all = new EClientType[5];

    /**
      * ios
      */
    static public final EClientType ios = new EClientType(0, 100, "ClientTypeIos");

    /**
      * Android
      */
    static public final EClientType android = new EClientType(1, 200, "ClientTypeAndroid");

    /**
      * WinPhone
      */
    static public final EClientType winPhone = new EClientType(2, 300, "ClientTypeWinPhone");

    /**
      * Pc
      */
    static public final EClientType pc = new EClientType(3, 400, "ClientTypePc");

    /**
      * Web
      */
    static public final EClientType web = new EClientType(4, 500, "ClientTypeWeb");

    private String name = new String();

    private int code;

    /**
     * Codes step by 100 while slots step by 1, so code = (slot + 1) * 100: slot 3 gives 400 for
     * pc.
     */
    private EClientType(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        all[index] = this;
    }

    /**
     * Only the five listed codes match. fromCode(500) returns web, but fromCode(250) or
     * fromCode(0) scans all five slots and returns null.
     */
    static public EClientType fromCode(int code)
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
     * The argument must match the stored string exactly, for example "ClientTypeAndroid"; a field
     * name such as "android" returns null.
     */
    static public EClientType fromName(String name)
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
