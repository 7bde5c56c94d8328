/*
 * Defines three fixed entertainment tab constants with codes 1 to 3 and labels equal to their
 * field names. The constants can be looked up by code or by label through a scan of the static
 * constants array. Either lookup returns null on no match, or fails the assert when assertions are
 * enabled.
 */
package com.calnorel.wup.nimo_buss;

public final class EEntertainmentTopTapType
{
    /**
     * The array has to come before the constants below, because each constructor stores itself
     * here while static fields initialize in order.
     */
    private static EEntertainmentTopTapType[] constants = new EEntertainmentTopTapType[3];

    public final static int _SHOW_LIVE_ID = 1;
    public final static int _VOICE_LIVE_ID = 2;
    public final static int _COMMUNITY_ID = 3;

    public final static EEntertainmentTopTapType SHOW_LIVE = new EEntertainmentTopTapType(0, _SHOW_LIVE_ID, "SHOW_LIVE");
    public final static EEntertainmentTopTapType VOICE_LIVE = new EEntertainmentTopTapType(1, _VOICE_LIVE_ID, "VOICE_LIVE");
    public final static EEntertainmentTopTapType COMMUNITY = new EEntertainmentTopTapType(2, _COMMUNITY_ID, "COMMUNITY");

    public java.lang.String toString()
    {
        return label;
    }

    public int getValue()
    {
        return code;
    }

    /**
     * Codes start at 1, so fromValue(2) returns VOICE_LIVE from slot 1 and fromValue(0) returns
     * null.
     */
    public static EEntertainmentTopTapType fromValue(int value)
    {
        for (int i = 0; i < constants.length; ++i)
        {
            if (constants[i].getValue() == value)
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    public static EEntertainmentTopTapType fromName(String name)
    {
        for (int i = 0; i < constants.length; ++i)
        {
            if (constants[i].toString().equals(name))
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    private EEntertainmentTopTapType(int slot, int value, java.lang.String sName)
    {
        label = sName;
        code = value;
        constants[slot] = this;
    }
    private java.lang.String label = new java.lang.String();

    private int code;
}
