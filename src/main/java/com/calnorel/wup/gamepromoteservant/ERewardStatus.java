/*
 * Defines four reward status constants as instances of a closed class. Each constant is registered
 * in a lookup table at its own code, so callers can map an int code or a label back to the
 * constant.
 */
package com.calnorel.wup.gamepromoteservant;

public final class ERewardStatus {

    public static final int VALUE_NONE_CODE = 0;

    public static final int VALUE_NOT_ACCEPTED_CODE = 1;

    public static final int VALUE_ACCEPTED_CODE = 2;

    public static final int VALUE_EXHAUST_CODE = 3;

    private static final boolean assertionsOff = true;

    private String label = new String();
    private int value;
    /**
     * Sized from the highest code, 3, which gives four slots. It must be declared above the
     * constants because static fields initialize in textual order and the constructors write into
     * it. A constant with a code above 3 would not fit.
     */
    private static ERewardStatus[] VALUES = new ERewardStatus[VALUE_EXHAUST_CODE + 1];

    public final static ERewardStatus NONE = new ERewardStatus(VALUE_NONE_CODE,
        VALUE_NONE_CODE, "ERewardStatus_None");
    public final static ERewardStatus NOT_ACCEPTED = new ERewardStatus(VALUE_NOT_ACCEPTED_CODE,
        VALUE_NOT_ACCEPTED_CODE, "ERewardStatus_NotAccepted");
    public final static ERewardStatus ACCEPTED = new ERewardStatus(VALUE_ACCEPTED_CODE,
        VALUE_ACCEPTED_CODE, "ERewardStatus_Accepted");
    public final static ERewardStatus EXHAUST = new ERewardStatus(VALUE_EXHAUST_CODE,
        VALUE_EXHAUST_CODE, "ERewardStatus_Exhaust");

    private ERewardStatus(int _key, int _value, String _label) {
        this.label = _label;
        this.value = _value;
        VALUES[_key] = this;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans every slot: fromValue(2) returns ACCEPTED, while an unknown code such as 7 returns
     * null because assertionsOff is true. Every slot must be filled, since an empty one would
     * throw a NullPointerException during the scan.
     */
    public static ERewardStatus fromValue(int value) {
        for (int i = 0; i < VALUES.length; ++i) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        if (assertionsOff) {
            return null;
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Matches on the label that toString returns. For example, "ERewardStatus_Exhaust" gives
     * EXHAUST, and a null or unknown name returns null.
     */
    public static ERewardStatus fromLabel(String name) {
        for (int i = 0; i < VALUES.length; ++i) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        if (assertionsOff) {
            return null;
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public String toString() {
        return this.label;
    }
}
