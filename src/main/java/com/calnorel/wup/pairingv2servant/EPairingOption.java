/*
 * Defines four pairing options, each binding a position in VALUES, an int code and a name, with
 * lookup by code or by name through a linear scan. Codes run 1 to 4 while positions run 0 to 3.
 */
package com.calnorel.wup.pairingv2servant;

public final class EPairingOption {

    private static final boolean assertionsDisabled;

    /**
     * Declared before the four constants so each constructor can store its instance during class
     * initialization.
     */
    private static EPairingOption[] VALUES = new EPairingOption[4];

    public static final int PICK_UP_CODE = 1;
    public static final EPairingOption PICK_UP = (EPairingOption) new EPairingOption(
            0, PICK_UP_CODE, "EPickUp");

    public static final int BACK_CODE = 2;
    public static final EPairingOption BACK = (EPairingOption) new EPairingOption(
            1, BACK_CODE, "EBack");

    public static final int PUBLISHING_CODE = 3;
    public static final EPairingOption PUBLISHING = (EPairingOption) new EPairingOption(
            2, PUBLISHING_CODE, "EPublishing");

    public static final int NEXT_CODE = 4;
    public static final EPairingOption NEXT = (EPairingOption) new EPairingOption(
            3, NEXT_CODE, "ENext");

    /**
     * For example, fromValue(3) skips codes 1 and 2 and returns PUBLISHING; fromValue(0) matches
     * nothing and, with assertionsDisabled true, returns null.
     */
    public static EPairingOption fromValue(int __value) {
        for (int __i = 0; __i < VALUES.length; __i++) {
            if (VALUES[__i].getValue() == __value)
                return VALUES[__i];
        }

        if (!assertionsDisabled)
            throw new AssertionError();

        return null;
    }

    /**
     * Matches with String.equals on the name, so lookup is case-sensitive and a null name returns
     * null.
     */
    public static EPairingOption fromName(String __name) {
        for (int __i = 0; __i < VALUES.length; __i++)
            if (VALUES[__i].toString().equals(__name))
                return VALUES[__i];

        if (!assertionsDisabled)
            throw new AssertionError();

        return null;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }

    private EPairingOption(int __index, int __value, String __name) {
        name = __name;
        value = __value;
        VALUES[__index] = this;
    }

    private String name = new String();
    private int value;

    static {
        assertionsDisabled = true;
    }

}
