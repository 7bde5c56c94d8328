/*
 * Defines a fixed set of two pairing states, each binding an int code to a name, with lookup by
 * either. Every constructor call registers its instance in VALUES at its index during class
 * initialization.
 */
package com.calnorel.wup.pairingservant;

public final class EPairingStatus {

    private static final boolean assertionsDisabled;

    /**
     * Declared before CLOSE and OPEN so the array exists when their constructors store into it.
     */
    private static EPairingStatus[] VALUES = new EPairingStatus[2];

    public static final int PAIRING_CLOSE_CODE = 0;
    public static final EPairingStatus CLOSE = (EPairingStatus) new EPairingStatus(
            0, PAIRING_CLOSE_CODE, "PairingClose");

    public static final int PAIRING_OPEN_CODE = 1;
    public static final EPairingStatus OPEN = (EPairingStatus) new EPairingStatus(
            1, PAIRING_OPEN_CODE, "PairingOpen");

    public static EPairingStatus fromValue(int __value) {
        for (int __i = 0; __i < VALUES.length; __i++) {
            if (VALUES[__i].getValue() == __value)
                return VALUES[__i];
        }

        // The static block sets assertionsDisabled to true, so this throw is skipped and an
        // unknown code such as 2 returns null.
        if (!assertionsDisabled)
            throw new AssertionError();

        return null;
    }

    public static EPairingStatus fromName(String __name) {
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

    private EPairingStatus(int __index, int __value, String __name) {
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
