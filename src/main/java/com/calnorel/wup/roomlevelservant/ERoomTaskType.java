/*
 * Defines three fixed task types, each pairing an int code with its name, and resolves them by
 * code or name through a static table that the private constructor fills.
 */
package com.calnorel.wup.roomlevelservant;

public final class ERoomTaskType {
    public static final int E_TASK_TAKE_SEAT_VALUE = 1;
    public static final int E_TASK_DIAMOND_GIFT_VALUE = 2;
    public static final int E_TASK_GOLD_COIN_GIFT_VALUE = 3;
    /**
     * Must stay above the constants, since static fields initialize in textual order and each
     * constructor stores itself here; below them it would still be null.
     */
    private static ERoomTaskType[] __values = new ERoomTaskType[3];
    public static final ERoomTaskType E_TASK_TAKE_SEAT = new ERoomTaskType(0, 1, "E_TASK_TAKE_SEAT");
    public static final ERoomTaskType E_TASK_DIAMOND_GIFT = new ERoomTaskType(1, 2, "E_TASK_DIAMOND_GIFT");
    public static final ERoomTaskType E_TASK_GOLD_COIN_GIFT = new ERoomTaskType(2, 3, "E_TASK_GOLD_COIN_GIFT");
    private static final boolean assertionsDisabled = true;
    private int __value = 0;
    private String __name = new String();

    public int value() {
        return this.__value;
    }

    /**
     * Scans in index order: convert(2) gives E_TASK_DIAMOND_GIFT, and an unknown code such as 0
     * returns null because the flag is true.
     */
    public static ERoomTaskType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Compares against toString, so a null or unmatched name also returns null.
     */
    public static ERoomTaskType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    private ERoomTaskType(int index, int value, String name) {
        this.__name = name;
        this.__value = value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return this.__name;
    }
}
