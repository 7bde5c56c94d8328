/*
 * Defines four fixed status constants, each pairing a code from 1 to 4 with a display name. Lookup
 * by code or by name goes through a shared table that the constructor fills as the constants are
 * built.
 */
package com.calnorel.wup.nimobase;

public final class BGSatusType {
    private String name = new String();
    private int value;
    /**
     * Must stay above the constants: static fields initialize in text order and each constructor
     * writes into this array at its index, so the size 4 has to match the number of constants.
     */
    private static BGSatusType[] ALL_VALUES = new BGSatusType[4];
    public static final int BEGIN_CODE = 1;
    public static final BGSatusType BEGIN = new BGSatusType(0, 1, "BGBegin");
    public static final int BOX_NUM_CODE = 2;
    public static final BGSatusType BOX_NUM = new BGSatusType(1, 2, "BGBoxNum");
    public static final int CD_END_CODE = 3;
    public static final BGSatusType CD_END = new BGSatusType(2, 3, "BGCdEnd");
    public static final int END_CODE = 4;
    public static final BGSatusType END = new BGSatusType(3, 4, "BGEnd");
    private static final boolean assertionsOff = true;

    private BGSatusType(int index, int _value, String _name) {
        this.name = _name;
        this.value = _value;
        ALL_VALUES[index] = this;
    }

    /**
     * Scans the table in index order, so fromValue(3) returns CD_END from index 2. Because
     * assertionsOff is true, an unknown code returns null.
     */
    public static BGSatusType fromValue(int value) {
        int i = 0;

        while(i < ALL_VALUES.length) {
            if(ALL_VALUES[i].getValue() == value) {
                return ALL_VALUES[i];
            }

            ++i;
        }

        if(!assertionsOff) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    /**
     * Matches names exactly with equals, so fromName(null) or a name in the wrong case returns
     * null.
     */
    public static BGSatusType fromName(String name) {
        int i = 0;

        while(i < ALL_VALUES.length) {
            if(ALL_VALUES[i].toString().equals(name)) {
                return ALL_VALUES[i];
            }

            ++i;
        }

        if(!assertionsOff) {
            throw new AssertionError();
        } else {
            return null;
        }
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
