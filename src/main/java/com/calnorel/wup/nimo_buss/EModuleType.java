/*
 * Defines nine fixed module-type constants, each with an int code from 1 to 9 and a label equal to
 * its field name. Constants are found by code or by label through a linear scan of the static
 * constants array. Each lookup returns null, or fails the assert with assertions enabled, when no
 * constant matches.
 */
package com.calnorel.wup.nimo_buss;

public final class EModuleType
{
    /**
     * The array must be declared before the constants, because they are created in declaration
     * order and each constructor writes into it. Its size must equal the constant count so that no
     * slot is left null for the lookups to dereference.
     */
    private static EModuleType[] constants = new EModuleType[9];

    public final static int _GIFT_ENTRANCE_ID = 1;
    public final static int _ONE_DIAMOND_DIALOG_ID = 2;
    public final static int _ONE_DIAMOND_SUCCESS_ID = 3;
    public final static int _FAN_EXPRESSION_PAY_SUCCESS_ID = 4;
    public final static int _VIDEO_COMMENT_ID = 5;
    public final static int _COUPONS_SUCCESS_ID = 6;
    public final static int _COMMON_FIRST_CHARGE_SUCCESS_ID = 7;
    public final static int _FANS_FIRST_CHARGE_SUCCESS_ID = 8;
    public final static int _LOTTERY_FIRST_CHARGE_SUCCESS_ID = 9;

    public final static EModuleType KMODULE_TYPE_GIFT_ENTRANCE = new EModuleType(0, _GIFT_ENTRANCE_ID, "KMODULE_TYPE_GIFT_ENTRANCE");
    public final static EModuleType ONE_DIAMOND_DIALOG = new EModuleType(1, _ONE_DIAMOND_DIALOG_ID, "ONE_DIAMOND_DIALOG");
    public final static EModuleType ONE_DIAMOND_SUCCESS = new EModuleType(2, _ONE_DIAMOND_SUCCESS_ID, "ONE_DIAMOND_SUCCESS");
    public final static EModuleType FAN_EXPRESSION_PAY_SUCCESS = new EModuleType(3, _FAN_EXPRESSION_PAY_SUCCESS_ID, "FAN_EXPRESSION_PAY_SUCCESS");
    public final static EModuleType VIDEO_COMMENT = new EModuleType(4, _VIDEO_COMMENT_ID, "VIDEO_COMMENT");
    public final static EModuleType COUPONS_SUCCESS = new EModuleType(5, _COUPONS_SUCCESS_ID, "COUPONS_SUCCESS");
    public final static EModuleType COMMON_FIRST_CHARGE_SUCCESS = new EModuleType(6, _COMMON_FIRST_CHARGE_SUCCESS_ID, "COMMON_FIRST_CHARGE_SUCCESS");
    public final static EModuleType FANS_FIRST_CHARGE_SUCCESS = new EModuleType(7, _FANS_FIRST_CHARGE_SUCCESS_ID, "FANS_FIRST_CHARGE_SUCCESS");
    public final static EModuleType LOTTERY_FIRST_CHARGE_SUCCESS = new EModuleType(8, _LOTTERY_FIRST_CHARGE_SUCCESS_ID, "LOTTERY_FIRST_CHARGE_SUCCESS");

    public java.lang.String toString()
    {
        return label;
    }

    public int getValue()
    {
        return code;
    }

    public static EModuleType fromValue(int value)
    {
        // The scan runs in slot order, so fromValue(9) checks all nine entries before returning
        // LOTTERY_FIRST_CHARGE_SUCCESS. fromValue(0) or fromValue(10) returns null.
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

    public static EModuleType fromName(String name)
    {
        for (int i = 0; i < constants.length; ++i)
        {
            // The comparison is case-sensitive against the full label, so the first constant is
            // found only as "KMODULE_TYPE_GIFT_ENTRANCE", including its prefix. A null name never
            // matches.
            if (constants[i].toString().equals(name))
            {
                return constants[i];
            }
        }
        assert(false);
        return null;
    }

    /**
     * The slot must be unique and below 9. In this class the value is always the slot plus one, for
     * example slot 8 with value 9.
     */
    private EModuleType(int slot, int value, java.lang.String sName)
    {
        label = sName;
        code = value;
        constants[slot] = this;
    }
    private java.lang.String label = new java.lang.String();

    private int code;
}
