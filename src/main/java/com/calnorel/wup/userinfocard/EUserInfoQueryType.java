/*
 * Defines two fixed query type instances, codes 0 and 1 with their names, and maps a code or a
 * name back to its instance; here each code equals its slot index in __values.
 */
package com.calnorel.wup.userinfocard;

public final class EUserInfoQueryType {
    public static final int _kUSERINFO_QUERY_CARD = 0;
    public static final int _kUSERINFO_QUERY_PERSONAL = 1;
    private static final boolean assertionsDisabled = true;
    private static EUserInfoQueryType[] __values = new EUserInfoQueryType[2];
    public static final EUserInfoQueryType kUSERINFO_QUERY_CARD;
    public static final EUserInfoQueryType kUSERINFO_QUERY_PERSONAL;
    private String __T = new String();
    private int __value;

    static {
        kUSERINFO_QUERY_CARD = new EUserInfoQueryType(0, 0, "kUSERINFO_QUERY_CARD");
        kUSERINFO_QUERY_PERSONAL = new EUserInfoQueryType(1, 1, "kUSERINFO_QUERY_PERSONAL");
    }

    private EUserInfoQueryType(int index, int value, String T) {
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Returns null for any code other than 0 or 1, for example -1, because assertionsDisabled is
     * constant true and the AssertionError branch never runs.
     */
    public static EUserInfoQueryType convert(int key) {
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
     * Compares names with equals, so the match is exact and case-sensitive; a null or unknown name
     * returns null.
     */
    public static EUserInfoQueryType convert(String T) {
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
