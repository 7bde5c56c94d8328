/*
 * Defines nine fixed ShareOriginID instances, each pairing an int code from 0 to 8 with a name
 * string, and lets callers look one up by code or by name. The static block builds them in code
 * order, and each constructor call stores its instance in __values at its index, which is the same
 * number as its code.
 */
package com.calnorel.wup.nimobase;

public final class ShareOriginID {
    public static final int _CODE_DAILY_LOTTERY = 1;
    public static final int _CODE_FANS_TASK = 7;
    public static final int _CODE_GROUP_UP = 6;
    public static final int _CODE_LIVE_SHARE = 4;
    public static final int _CODE_MATCH_SHARE_LOTTERY = 2;
    public static final int _CODE_NONE = 0;
    public static final int _CODE_PICKME_SHARE_TASK = 3;
    public static final int _CODE_SCREEN = 5;
    public static final int _CODE_SUPERSTAR_JUNE = 8;
    private static final boolean __assertionsOff = true;
    /**
     * Declared before the static block so it is already an array of nine slots when the
     * constructors fill it; moved below, the first constructor would hit a null array.
     */
    private static ShareOriginID[] __values = new ShareOriginID[9];
    public static final ShareOriginID DAILY_LOTTERY;
    public static final ShareOriginID FANS_TASK;
    public static final ShareOriginID GROUP_UP;
    public static final ShareOriginID LIVE_SHARE;
    public static final ShareOriginID MATCH_SHARE_LOTTERY;
    public static final ShareOriginID NONE;
    public static final ShareOriginID PICKME_SHARE_TASK;
    public static final ShareOriginID SCREEN;
    public static final ShareOriginID SUPERSTAR_JUNE;
    private int __code;
    private String __name = new String();

    static {
        NONE = new ShareOriginID(0, 0, "E_NONE");
        DAILY_LOTTERY = new ShareOriginID(1, 1, "E_DAILY_LOTTERY");
        MATCH_SHARE_LOTTERY = new ShareOriginID(2, 2, "E_MATCH_SHARE_LOTTERY");
        PICKME_SHARE_TASK = new ShareOriginID(3, 3, "E_PICKME_SHARE_TASK");
        LIVE_SHARE = new ShareOriginID(4, 4, "E_LIVE_SHARE");
        SCREEN = new ShareOriginID(5, 5, "E_SCREEN");
        GROUP_UP = new ShareOriginID(6, 6, "E_GROUP_UP");
        FANS_TASK = new ShareOriginID(7, 7, "E_FANS_TASK");
        SUPERSTAR_JUNE = new ShareOriginID(8, 8, "E_SUPERSTAR_JUNE");
    }

    /**
     * index chooses the slot in __values and must be below nine; a repeated index would overwrite
     * an earlier instance.
     */
    private ShareOriginID(int index, int code, String name) {
        this.__name = name;
        this.__code = code;
        __values[index] = this;
    }

    /**
     * Scans all nine slots and returns the first whose code matches, so fromCode(5) gives SCREEN;
     * because __assertionsOff is true, an unknown code such as 9 returns null instead of throwing.
     */
    public static ShareOriginID fromCode(int code) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].getCode() == code)
                return __values[i];
        }
        if (!__assertionsOff)
            throw new AssertionError();
        return null;
    }

    /**
     * Compares against the name string given at construction, so fromName("E_SCREEN") gives SCREEN
     * while fromName("SCREEN") returns null.
     */
    public static ShareOriginID fromName(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        if (!__assertionsOff)
            throw new AssertionError();
        return null;
    }

    public int getCode() {
        return this.__code;
    }

    public String toString() {
        return this.__name;
    }
}
