/*
 * Defines three fixed control operations, stop, start and reset, as instances that register
 * themselves in a static table and can be looked up by int value or by name.
 */
package com.calnorel.wup.charmvalueservant;

/**
 * 控制操作
 */
public final class EControlOperations {
    //停止
    public static final int _kStop = 0;
    //开启
    public static final int _kStart = 1;
    //重置
    public static final int _kReset = 2;

    // must be initialised before the instances below register themselves in it
    private static EControlOperations[] VALUES = new EControlOperations[3];

    public static final EControlOperations kStop = new EControlOperations(_kStop, 0, "kStop");
    public static final EControlOperations kStart = new EControlOperations(_kStart, 1, "kStart");
    public static final EControlOperations kReset = new EControlOperations(_kReset, 2, "kReset");

    public int value() {
        return value;
    }

    /**
     * Linear search over VALUES: for example, convert(2) passes kStop and kStart and returns
     * kReset. With no match, assert false throws only when assertions are enabled; otherwise null
     * is returned.
     */
    public static EControlOperations convert(int value) {
        for (int i = 0; i < VALUES.length; ++i) {
            if (VALUES[i].value() == value) {
                return VALUES[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the name from toString exactly, so "kReset" is found, while "reset" or null fall
     * through to the same assert-or-null ending.
     */
    public static EControlOperations convert(String name) {
        for (int i = 0; i < VALUES.length; ++i) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        assert false;
        return null;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Stores the instance at VALUES[index]; index and value are the same for all three entries.
     */
    private EControlOperations(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    private String name = "";
    private int value = 0;
}
