/*
 * Defines seven notify types valued 1 to 7 in an enum-like pattern. A private constructor stores
 * the value and name and registers the instance in VALUES, and fromValue or fromName scan that
 * array. The int constants repeat the values for use as compile-time constants.
 */
package com.calnorel.wup.itemtallybase;

/**
 * ItemTallyInfoNotify type
 */
public final class ItemTallyNotifyType {

    /**
     * Values start at 1; no constant has the value 0.
     */
    public static final int START_VALUE = 1;
    public static final int END_VALUE = 2;
    public static final int INFO_UPDATE_VALUE = 3;
    public static final int PROGRESS_RATE_VALUE = 4;
    public static final int REMIND_VALUE = 5;
    public static final int FIRST_SENDER_VALUE = 6;
    public static final int WEEK_STAR_FINISH_VALUE = 7;


    /**
     * index is one less than value for every constant; for example, REMIND sits at index 4 with
     * value 5.
     */
    private ItemTallyNotifyType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Linear scan over seven entries; because $assertionsOff is true, a value outside 1 to 7, such
     * as 0, returns null instead of throwing.
     */
    public static ItemTallyNotifyType fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        if (!$assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Compares against the EIT-prefixed names, so fromName("EITEnd") gives END and fromName("END")
     * gives null.
     */
    public static ItemTallyNotifyType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }

        if (!$assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }

    private String name;
    private int value;
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    // Must be created before the constants below, whose constructors fill it
    private static ItemTallyNotifyType[] VALUES = new ItemTallyNotifyType[7];

    /**
     * Each constructor call writes into VALUES, so the array size of 7 must grow if a constant is
     * added.
     */
    public static final ItemTallyNotifyType START = new ItemTallyNotifyType(0, 1, "EITStart");
    public static final ItemTallyNotifyType END = new ItemTallyNotifyType(1, 2, "EITEnd");
    public static final ItemTallyNotifyType INFO_UPDATE = new ItemTallyNotifyType(2, 3, "EITInfoUpdate");
    public static final ItemTallyNotifyType PROGRESS_RATE = new ItemTallyNotifyType(3, 4, "EITProgressRate");
    public static final ItemTallyNotifyType REMIND = new ItemTallyNotifyType(4, 5, "EITRemind");
    public static final ItemTallyNotifyType FIRST_SENDER = new ItemTallyNotifyType(5, 6, "EITFirstSender");
    public static final ItemTallyNotifyType WEEK_STAR_FINISH = new ItemTallyNotifyType(6, 7, "EITWeekStarFinish");
}
