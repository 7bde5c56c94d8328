/*
 * Defines two fixed sort kinds, HOT with value 1 and NEWEST with value 2, as a class with private
 * construction. Each constructor call stores its instance into VALUES at its index. fromValue and
 * fromLabel scan that array in index order and return null when nothing matches.
 */
package com.calnorel.wup.nimo_buss;

public final class CommunityTabSortTypeEnum {
    // Must be initialized before the instances below, whose constructors register into it
    private static CommunityTabSortTypeEnum[] VALUES = new CommunityTabSortTypeEnum[2];
    public static final CommunityTabSortTypeEnum HOT = new CommunityTabSortTypeEnum(0, 1, "HOT");
    public static final int HOT_VALUE = 1;
    public static final CommunityTabSortTypeEnum NEWEST = new CommunityTabSortTypeEnum(1, 2, "NEWEST");
    public static final int NEWEST_VALUE = 2;
    private static final boolean assertionsDisabled = true;
    private String label = new String();
    private int value;

    /**
     * index chooses the slot in VALUES and must be 0 or 1; value is what fromValue matches.
     */
    private CommunityTabSortTypeEnum(int index, int value, String label) {
        this.label = label;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * For example, fromValue(2) skips HOT at index 0 and returns NEWEST, while fromValue(0) finds
     * nothing and returns null, since assertionsDisabled is true and the AssertionError is never
     * reached.
     */
    public static CommunityTabSortTypeEnum fromValue(int value) {
        int i = 0;
        while (true) {
            if (i >= VALUES.length) {
                break;
            } else if (VALUES[i].getValue() == value) {
                return VALUES[i];
            } else {
                i++;
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Matches the exact, case-sensitive label: fromLabel("NEWEST") returns index 1, while "hot" or
     * null returns null.
     */
    public static CommunityTabSortTypeEnum fromLabel(String label) {
        int i = 0;
        while (true) {
            if (i >= VALUES.length) {
                break;
            } else if (VALUES[i].toString().equals(label)) {
                return VALUES[i];
            } else {
                i++;
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.label;
    }
}
