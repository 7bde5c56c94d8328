/*
 * Models four fixed reason constants as class instances, each pairing an int code with a name
 * string, and looks them up by code or by name through a static array that the private constructor
 * fills.
 */
package com.calnorel.wup.nimobase;

public final class PKShowResultOverReason {


    public static final int NORMAL_CODE = 0;
    public static final int FROM_FLEE_CODE = 1;
    public static final int TO_FLEE_CODE = 2;
    public static final int UNKNOWN_CODE = 3;


    /**
     * Declared before the four instances at the bottom so that it already exists when their
     * constructors store into it; moving it below them would make the first constructor throw a
     * NullPointerException.
     */
    private static PKShowResultOverReason[] values = new PKShowResultOverReason[4];

    /**
     * index picks the array slot and value is the code; the two match for every constant here but
     * are passed separately.
     */
    private PKShowResultOverReason(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private int value;

    /**
     * Linear scan over the array: fromValue(2) returns TO_FLEE, and an unknown code such as 7
     * returns null because assertionsOff is true.
     */
    public static PKShowResultOverReason fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matches on the name string, so "kPK_SHOW_RESULT_OVER_REASON_UNKNOWN" gives UNKNOWN; a null
     * name matches nothing and returns null.
     */
    public static PKShowResultOverReason fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        if (!assertionsOff) {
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

    /**
     * This initializer runs before the constructor body, which then replaces the value with the
     * name argument.
     */
    private String name = new String();

    private static final boolean assertionsOff = true;

    public static final PKShowResultOverReason

            NORMAL = new PKShowResultOverReason(0, NORMAL_CODE, "kPK_SHOW_RESULT_OVER_REASON_NORMAL"),

            FROM_FLEE = new PKShowResultOverReason(1, FROM_FLEE_CODE, "kPK_SHOW_RESULT_OVER_REASON_FROM_FLEE"),

            TO_FLEE = new PKShowResultOverReason(2, TO_FLEE_CODE, "kPK_SHOW_RESULT_OVER_REASON_TO_FLEE"),

            UNKNOWN = new PKShowResultOverReason(3, UNKNOWN_CODE, "kPK_SHOW_RESULT_OVER_REASON_UNKNOWN");

}
