/*
 * Defines three fixed comment-type constants, each pairing an int code with a text label, and
 * looks them up by code or by label. Both lookups scan the static constants array, and each
 * returns null when nothing matches, or fails the assert if assertions are enabled.
 */
package com.calnorel.wup.nimo_buss;

public final class ECommentType
{
    /**
     * This must be declared before the constants, because static fields initialize in order and
     * each constructor writes into this array.
     */
    private static ECommentType[] constants = new ECommentType[3];

    public final static int _VIDEO_ID = 1;
    public final static int _ACTIVITY_ID = 2;
    public final static int _POST_ID = 3;

    public final static ECommentType VIDEO = new ECommentType(0, _VIDEO_ID, "E_VIDEO");
    public final static ECommentType ACTIVITY = new ECommentType(1, _ACTIVITY_ID, "E_Activity");
    public final static ECommentType POST = new ECommentType(2, _POST_ID, "E_POST");

    public java.lang.String toString()
    {
        return label;
    }

    public int getValue()
    {
        return code;
    }

    public static ECommentType fromValue(int value)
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

    public static ECommentType fromName(String name)
    {
        for (int i = 0; i < constants.length; ++i)
        {
            // Matching is case-sensitive and uses the label, not the field name. So
            // fromName("E_VIDEO") returns VIDEO, while fromName("VIDEO") or fromName("E_ACTIVITY")
            // returns null.
            if (constants[i].toString().equals(name))
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    private ECommentType(int slot, int value, java.lang.String sName)
    {
        label = sName;
        code = value;
        constants[slot] = this;
    }
    private java.lang.String label = new java.lang.String();

    private int code;
}
