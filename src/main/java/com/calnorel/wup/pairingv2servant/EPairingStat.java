/*
 * Maps the five pairing status codes, 0 to 4, to shared instances that each hold a code and a
 * constant name, and converts back from a code or a name by scanning a static array. The array is
 * declared before the constants, so it already exists when each constructor stores itself into its
 * slot.
 */
package com.calnorel.wup.pairingv2servant;

public final class EPairingStat {
    public static final int STAT_END_CODE = 4;
    public static final int STAT_NOT_START_CODE = 0;
    public static final int STAT_PICK_UP_CODE = 2;
    public static final int STAT_PUBLISHING_CODE = 3;
    public static final int STAT_WAITING_CODE = 1;
    private static final boolean assertionsOff = true;
    private static EPairingStat[] __values = new EPairingStat[5];
    public static final EPairingStat EStatEnd = new EPairingStat(4, 4, "EStatEnd");
    public static final EPairingStat EStatNotStart = new EPairingStat(0, 0, "EStatNotStart");
    public static final EPairingStat EStatPickUp = new EPairingStat(2, 2, "EStatPickUp");
    public static final EPairingStat EStatPublishing = new EPairingStat(3, 3, "EStatPublishing");
    public static final EPairingStat EStatWaiting = new EPairingStat(1, 1, "EStatWaiting");
    private String __T = new String();
    private int __value;

    private EPairingStat(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        // Index and value are equal for every constant here, so slot n holds code n. A new
        // constant needs an index below the array length of 5, and every slot must be filled,
        // since both convert methods call a method on each entry.
        __values[index] = this;
    }

    public static EPairingStat convert(int value) {
        // Linear scan: convert(3) returns EStatPublishing, while convert(7) matches nothing and,
        // with assertionsOff true, returns null.
        for (int index = 0; index < __values.length; index++) {
            if (__values[index].value() == value) {
                return __values[index];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public static EPairingStat convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }
}
