/*
 * Defines two fixed post-type constants with codes 1 and 2, found by code or label through a scan
 * of the static constants array. Each lookup returns null on no match, or fails the assert when
 * assertions are enabled.
 */
package com.calnorel.wup.nimo_buss;

public final class EPostType
{
    /**
     * This must precede the constants, because their constructors fill it during static
     * initialization.
     */
    private static EPostType[] constants = new EPostType[2];

    public final static int _VIDEO_ID = 1;
    public final static int _ALL_ID = 2;

    public final static EPostType VIDEO = new EPostType(0, _VIDEO_ID, "E_Video");
    public final static EPostType ALL = new EPostType(1, _ALL_ID, "E_All");

    public java.lang.String toString()
    {
        return label;
    }

    public int getValue()
    {
        return code;
    }

    public static EPostType fromValue(int value)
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

    public static EPostType fromName(String name)
    {
        for (int i = 0; i < constants.length; ++i)
        {
            // Labels are mixed case, so only "E_Video" or "E_All" match; fromName("VIDEO") returns
            // null.
            if (constants[i].toString().equals(name))
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    private EPostType(int slot, int value, java.lang.String sName)
    {
        label = sName;
        code = value;
        constants[slot] = this;
    }
    private java.lang.String label = new java.lang.String();

    private int code;
}
