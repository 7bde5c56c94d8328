/*
 * Defines four fixed share type constants, each pairing an int code with a label, and looks them
 * up by code or by label through the shared VALUES array that each constructor fills at its index.
 */
package com.calnorel.wup.nimobase;

public final class ShareRoomType {
    public static final int VALUE_NONE = 0;
    public static final int VALUE_USER_ACTIVE = 1;
    public static final int VALUE_SYSTEM_ACTIVE = 2;
    public static final int VALUE_SCEEN = 3;

    // must be initialized before the instances below, whose constructor registers into it
    private static ShareRoomType[] VALUES = new ShareRoomType[4];
    public static final ShareRoomType NONE = new ShareRoomType(0, VALUE_NONE, "SHARE_TYPE_NONE");
    public static final ShareRoomType USER_ACTIVE = new ShareRoomType(1, VALUE_USER_ACTIVE, "SHARE_TYPE_USER_ACTIVE");
    public static final ShareRoomType SYSTEM_ACTIVE = new ShareRoomType(2, VALUE_SYSTEM_ACTIVE, "SHARE_TYPE_SYSTEM_ACTIVE");
    public static final ShareRoomType SCEEN = new ShareRoomType(3, VALUE_SCEEN, "SHARE_TYPE_SCEEN");
    private String name = new String();
    private int value;

    private ShareRoomType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Scans VALUES in index order, so fromValue(3) gives SCEEN. An unknown code returns null,
     * because the assert stops execution only when assertions are enabled.
     */
    public static ShareRoomType fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * This matches the toString label, not the constant name. For example,
     * "SHARE_TYPE_USER_ACTIVE" gives USER_ACTIVE, while "USER_ACTIVE" or null gives null.
     */
    public static ShareRoomType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
