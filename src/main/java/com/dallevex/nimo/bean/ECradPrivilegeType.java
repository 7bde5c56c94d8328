/*
 * Emulates an enum of six fixed constants, each pairing an int value with a string label, plus
 * matching int constants for use in switch statements. Every private constructor call records its
 * instance in the static VALUES array, and fromValue and fromName search that array.
 */
package com.dallevex.nimo.bean;

public final class ECradPrivilegeType {
    private String label = new String();
    private int value;
    /**
     * Declared before the constants so that it exists when their constructors store into it; if it
     * were moved below them, static initialization would fail. Its size of 6 must match the
     * highest index plus one.
     */
    private static ECradPrivilegeType[] VALUES = new ECradPrivilegeType[6];

    /**
     * The array index and the value differ by one: ROYAL_LEVEL sits at index 0 but has value 1.
     */
    public static final ECradPrivilegeType ROYAL_LEVEL = new ECradPrivilegeType(0, 1, "kPRI_ROYAL_LEVEL");

    public static final int ROYAL_LEVEL_CODE = 1;

    public static final ECradPrivilegeType FAN_GROUP = new ECradPrivilegeType(1, 2, "kPRI_FAN_GROUP");

    public static final int FAN_GROUP_CODE = 2;

    public static final ECradPrivilegeType FAN_CURRENT = new ECradPrivilegeType(2, 3, "kPRI_FAN_CURRENT");

    public static final int FAN_CURRENT_CODE = 3;

    public static final ECradPrivilegeType ANCHOR_LEVEL = new ECradPrivilegeType(3, 4, "kPRI_ANCHOR_LEVEL");

    public static final int ANCHOR_LEVEL_CODE = 4;

    public static final ECradPrivilegeType WEALTH = new ECradPrivilegeType(4, 5, "kPRI_WEALTH");

    public static final int WEALTH_CODE = 5;

    public static final ECradPrivilegeType RICH_FAMILY = new ECradPrivilegeType(5, 6, "kPRI_RICH_FAMILY");

    public static final int RICH_FAMILY_CODE = 6;


    private ECradPrivilegeType(int index, int value, String label) {
        this.label = label;
        this.value = value;
        VALUES[index] = this;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.label;
    }

    public static ECradPrivilegeType fromValue(int value) {
        // Linear scan, so fromValue(4) returns ANCHOR_LEVEL.
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value)
                return VALUES[i];
        }
        // An unmatched value, for example 0 or 7, fails the assert only when assertions are
        // enabled; otherwise the method returns null.
        assert (false);
        return null;
    }

    public static ECradPrivilegeType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            // Matches the label exactly and case-sensitively, so fromName("kPRI_WEALTH") returns
            // WEALTH.
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }
        assert (false);
        return null;
    }
}
