/*
 * Works as a fixed set of four constants, each pairing an int value with a name, with lookups by
 * value or by name over a shared static table.
 */
package com.calnorel.wup.voiceroomclub;

public final class RoomMemberType {

    public static final int NOT_MEMBER_CODE = 0;
    public static final int MEMBER_NORMAL_CODE = 1;
    public static final int MEMBER_OWNER_CODE = 2;
    public static final int MEMBER_MANAGER_CODE = 3;

    private static final boolean assertionsDisabled = true;
    /**
     * Declared before the four constants so the array exists when their constructors store
     * themselves into it; if it were moved below them, the first constructor would hit a null
     * array.
     */
    private static RoomMemberType[] VALUES = new RoomMemberType[4];

    public static final RoomMemberType NOT_MEMBER = new RoomMemberType(0, 0, "E_NOT_MEMBER");
    public static final RoomMemberType MEMBER_NORMAL = new RoomMemberType(1, 1, "E_MEMBER_NORMAL");
    public static final RoomMemberType MEMBER_OWNER = new RoomMemberType(2, 2, "E_MEMBER_OWNER");
    public static final RoomMemberType MEMBER_MANAGER =
            new RoomMemberType(3, 3, "E_MEMBER_MANAGER");
    private String name = new String();
    private int value;

    private RoomMemberType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Scans the four entries in index order; fromValue(3) returns MEMBER_MANAGER, and an unknown
     * value such as 5 returns null because assertionsDisabled is true.
     */
    public static RoomMemberType fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value)
                return VALUES[i];
        }
        if (assertionsDisabled)
            return null;
        else
            throw new AssertionError();
    }

    public static RoomMemberType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            // Matches against the stored name, such as "E_MEMBER_OWNER", so
            // fromName("MEMBER_OWNER") and fromName(null) both return null.
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }
        if (assertionsDisabled)
            return null;
        else
            throw new AssertionError();
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
