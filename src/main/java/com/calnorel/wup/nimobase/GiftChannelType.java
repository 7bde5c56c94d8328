/*
 * Holds seven fixed gift channel constants, each pairing an int code with a "CHANNEL_TYPE_" name
 * string. The static block builds every instance, and each private constructor registers itself
 * into the shared __values array at the index it is given. fromValue and fromName then scan that
 * array linearly, so they only work after the static block has run.
 */
package com.calnorel.wup.nimobase;

public final class GiftChannelType {
    private static final boolean assertionsDisabled;
    public static final int BACKPACK_CODE = 1;
    public static final int EMOJIPAY_CODE = 2;
    public static final int GOLDBEAN_CODE = 3;
    public static final int HOT_CODE = 0;
    public static final int PAYCHAT_CODE = 4;
    public static final int PK_RIDICULE_CODE = 5;
    public static final int WORLD_CUP_CODE = 6;
    public static final GiftChannelType BACKPACK;
    public static final GiftChannelType EMOJIPAY;
    public static final GiftChannelType GOLDBEAN;
    public static final GiftChannelType HOT;
    public static final GiftChannelType PAYCHAT;
    public static final GiftChannelType PK_RIDICULE;
    public static final GiftChannelType WORLD_CUP;
    /**
     * Filled only by the constructor; slot i holds the instance built with index i, so indexes 0
     * to 6 must each be used exactly once.
     */
    private static GiftChannelType[] __values;
    private String __T;
    private int __value;

    private GiftChannelType(int index ,int value,String name)
    {
        __T = new String();
        this.__T = name;
        this.__value = value;
        GiftChannelType.__values[index] = this;
    }

    public static GiftChannelType fromName(String name)
    {
        int i = 0;
        // Compares against toString(), the full name, so fromName("CHANNEL_TYPE_HOT") gives HOT
        // while fromName("HOT") matches nothing.
        while ( i < GiftChannelType.__values.length)
        {
            if (GiftChannelType.__values[i].toString().equals(name))
                return GiftChannelType.__values[i];
            i = i + 1;
        }
        // assertionsDisabled is set true in the static block, so this throw is skipped and an
        // unmatched input returns null.
        if (!GiftChannelType.assertionsDisabled)
            throw new AssertionError();
        return null;
    }

    public static GiftChannelType fromValue(int value)
    {
        int i = 0;
        while (i < GiftChannelType.__values.length)
        {
            // Example: fromValue(3) returns GOLDBEAN from slot 3; fromValue(7) matches no slot and
            // returns null.
            if (GiftChannelType.__values[i].value() == value)
                return GiftChannelType.__values[i];
            i = i + 1;
        }
        if (!GiftChannelType.assertionsDisabled)
            throw new AssertionError();
        return null;
    }

    public int value()
    {
        return this.__value;
    }

    @Override
    public String toString()
    {
        return this.__T;
    }

    static {
        assertionsDisabled = true;
        // The array must exist before the first constructor call below, since each constructor
        // writes itself into it.
        GiftChannelType.__values = new GiftChannelType[7];
        HOT = new GiftChannelType(0, HOT_CODE,"CHANNEL_TYPE_HOT");
        BACKPACK = new GiftChannelType(1,BACKPACK_CODE, "CHANNEL_TYPE_BACKPACK");
        EMOJIPAY = new GiftChannelType(2, EMOJIPAY_CODE, "CHANNEL_TYPE_EMOJIPAY");
        GOLDBEAN = new GiftChannelType(3, GOLDBEAN_CODE,"CHANNEL_TYPE_GOLDBEAN");
        PAYCHAT = new GiftChannelType(4, PAYCHAT_CODE,"CHANNEL_TYPE_PAYCHAT");
        PK_RIDICULE = new GiftChannelType(5, PK_RIDICULE_CODE,"CHANNEL_TYPE_PK_RIDICULE");
        WORLD_CUP = new GiftChannelType(6, WORLD_CUP_CODE,"CHANNEL_TYPE_WORLD_CUP");
    }
}
