/*
 * Defines seven fixed privilege type instances, each pairing an int code from 1 to 7 with its name
 * string, and looks them up by code or by name. The static initializer registers every instance
 * into __values by slot index while constructing it, and both convert methods scan that array.
 */
package com.calnorel.wup.userinfocard;

public final class ECradPrivilegeType {
    public static final int _kPRI_ANCHOR_LEVEL_CODE = 4;
    public static final int _kPRI_FAN_CURRENT_CODE = 3;
    public static final int _kPRI_FAN_GROUP_CODE = 2;
    public static final int _kPRI_RICH_FAMILY_CODE = 6;
    public static final int _kPRI_ROYAL_LEVEL_CODE = 1;
    public static final int _kPRI_USER_LEVEL_CODE = 7;
    public static final int _kPRI_WEALTH_CODE = 5;
    private static final boolean assertionsDisabled = true;
    /**
     * Must stay above the static block: field initializers run in source order, so the array
     * exists before the constructors store into it. Each slot index is the code minus one.
     */
    private static ECradPrivilegeType[] __values = new ECradPrivilegeType[7];
    public static final ECradPrivilegeType kPRI_ANCHOR_LEVEL;
    public static final ECradPrivilegeType kPRI_FAN_CURRENT;
    public static final ECradPrivilegeType kPRI_FAN_GROUP;
    public static final ECradPrivilegeType kPRI_RICH_FAMILY;
    public static final ECradPrivilegeType kPRI_ROYAL_LEVEL;
    public static final ECradPrivilegeType kPRI_USER_LEVEL;
    public static final ECradPrivilegeType kPRI_WEALTH;
    private String __T = new String();
    private int __value;

    static {
        kPRI_ROYAL_LEVEL = new ECradPrivilegeType(0, 1, "kPRI_ROYAL_LEVEL");
        kPRI_FAN_GROUP = new ECradPrivilegeType(1, 2, "kPRI_FAN_GROUP");
        kPRI_FAN_CURRENT = new ECradPrivilegeType(2, 3, "kPRI_FAN_CURRENT");
        kPRI_ANCHOR_LEVEL = new ECradPrivilegeType(3, 4, "kPRI_ANCHOR_LEVEL");
        kPRI_WEALTH = new ECradPrivilegeType(4, 5, "kPRI_WEALTH");
        kPRI_RICH_FAMILY = new ECradPrivilegeType(5, 6, "kPRI_RICH_FAMILY");
        kPRI_USER_LEVEL = new ECradPrivilegeType(6, 7, "kPRI_USER_LEVEL");
    }

    /**
     * Registers the instance in __values at index; two constructions with one index would leave
     * only the later instance findable.
     */
    private ECradPrivilegeType(int index, int value, String T) {
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear scan by code; for example convert(5) checks indices 0 to 4 and returns kPRI_WEALTH.
     * Since assertionsDisabled is constant true, an unknown code such as 0 returns null instead of
     * throwing.
     */
    public static ECradPrivilegeType convert(int key) {
        int i = 0;

        while (i < __values.length) {
            if (__values[i].value() == key) {
                return __values[i];
            }

            ++i;
        }

        if (!assertionsDisabled) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    /**
     * Matches against the name strings returned by toString, exactly and case-sensitively; a null
     * or unknown name returns null.
     */
    public static ECradPrivilegeType convert(String T) {
        int i = 0;

        while (i < __values.length) {
            if (__values[i].toString().equals(T)) {
                return __values[i];
            }

            ++i;
        }

        if (!assertionsDisabled) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
