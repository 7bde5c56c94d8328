/*
 * Emulates an enum of two constants in the same pattern as the other constant classes: each
 * instance has an int value and a label, and is recorded in VALUES by its private constructor.
 */
package com.dallevex.nimo.bean;

public final class EUserInfoQueryType {
    private String label = new String();
    private int value;
    /**
     * Must be declared before the constants, because their constructors write into it during
     * static initialization.
     */
    private static EUserInfoQueryType[] VALUES = new EUserInfoQueryType[2];

    /**
     * Here the index and the value are both 0, so the array position and the value match.
     */
    public static final EUserInfoQueryType CARD = new EUserInfoQueryType(0, 0, "kUSERINFO_QUERY_CARD");

    public static final int CARD_CODE = 0;

    public static final EUserInfoQueryType PERSONAL = new EUserInfoQueryType(1, 1, "kUSERINFO_QUERY_PERSONAL");

    public static final int PERSONAL_CODE = 1;


    private EUserInfoQueryType(int index, int value, String label) {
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

    public static EUserInfoQueryType fromValue(int value) {
        // Unknown values or names hit the assert and then return null.
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value)
                return VALUES[i];
        }
        assert (false);
        return null;
    }

    public static EUserInfoQueryType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            // fromName("kUSERINFO_QUERY_PERSONAL") returns PERSONAL.
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }
        assert (false);
        return null;
    }
}
