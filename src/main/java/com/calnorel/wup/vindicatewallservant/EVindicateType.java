/*
 * Defines two fixed constants, each pairing an int value with a name, and maps an int or a name
 * back to its constant by scanning a static table that the private constructor fills.
 */
package com.calnorel.wup.vindicatewallservant;

public final class EVindicateType {
    /**
     * Declared above the static block, so the array already exists when the constructors store
     * NORMAL at index 0 and SUPER at index 1.
     */
    private static EVindicateType[] VALUES = new EVindicateType[2];
    private static final boolean assertionsDisabled = true;
    public static final EVindicateType NORMAL;
    public static final int NORMAL_VALUE = 1;
    public static final EVindicateType SUPER;
    public static final int SUPER_VALUE = 2;
    private String name = new String();
    private int value;

    static {
        NORMAL = new EVindicateType(0, 1, "EVINDICATETYPE_NORMAL");
        SUPER = new EVindicateType(1, 2, "EVINDICATETYPE_SUPER");
    }

    private EVindicateType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }

    /**
     * For example, fromValue(2) skips NORMAL (1) and returns SUPER, while fromValue(3) finds
     * nothing and returns null, because the throw never runs while the flag is true.
     */
    public static EVindicateType fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }

    public static EVindicateType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }
}
