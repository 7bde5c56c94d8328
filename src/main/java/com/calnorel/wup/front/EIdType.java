/*
 * Maps the two id kinds, values 1 and 2 named kUserId and kGuid, to singleton instances looked up
 * by value or by name.
 */
package com.calnorel.wup.front;

/**
 * ID类型
 */
public final class EIdType {
    public static final int USER_ID_VALUE = 1;
    public static final int GUID_VALUE = 2;
    /**
     * Must stay declared before the instances: static fields initialize in textual order, and each
     * constructor stores itself here by index.
     */
    private static EIdType[] values = new EIdType[2];
    private String name = new String();
    private int value;

    public static final EIdType userId = new EIdType(0, 1, "kUserId");
    public static final EIdType guid = new EIdType(1, 2, "kGuid");

    public static EIdType fromValue(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        assert false;
        // With assertions off, an unknown value returns null; fromName does the same, also for a
        // null name, since equals(null) is false.
        return null;
    }

    public static EIdType fromName(String name) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }

    private EIdType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        EIdType.values[index] = this;
    }
}
