/*
 * Defines the two gift extra-data kinds as fixed instances, each pairing an int value with a label
 * and filed into the constants array. Both lookups find an instance by a linear scan of that
 * array.
 */
package com.calnorel.wup.giftlist;

/**
 * 礼物扩展数据类型
 */

public final class EGiftExtraDataType {

    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_WEEK_STAR = 2;

    // must be created before the instances below, which register themselves in it
    private static EGiftExtraDataType[] constants = new EGiftExtraDataType[2];

    public static final EGiftExtraDataType ACTIVITY = new EGiftExtraDataType(0, TYPE_ACTIVITY, "kGIFT_EXTRA_ACTIVITY");
    public static final EGiftExtraDataType WEEK_STAR = new EGiftExtraDataType(1, TYPE_WEEK_STAR, "kGIFT_EXTRA_WEEKSTAR");

    private static final boolean assertionsOff = true;
    private String label = new String();
    private int value = 0;

    /**
     * index is only the slot in constants (0 or 1), and it differs from value (1 or 2).
     */
    private EGiftExtraDataType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        constants[index] = this;
    }

    /**
     * Matches on value, not on slot index: fromValue(2) returns WEEK_STAR, while fromValue(0)
     * matches nothing and returns null because assertionsOff is true.
     */
    public static EGiftExtraDataType fromValue(int value) {
        int i = 0;

        while (i < constants.length) {
            if (constants[i].getValue() == value) {
                return constants[i];
            }
            ++i;
        }

        if (assertionsOff) {
            return null;
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Compares against the label returned by toString, so fromName("kGIFT_EXTRA_WEEKSTAR") finds
     * WEEK_STAR but fromName("WEEK_STAR") returns null.
     */
    public static EGiftExtraDataType fromName(String value) {
        int i = 0;

        while (i < constants.length) {
            if (constants[i].toString().equals(value)) {
                return constants[i];
            }
            ++i;
        }

        if (assertionsOff) {
            return null;
        } else {
            throw new AssertionError();
        }
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.label;
    }
}
