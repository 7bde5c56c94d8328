/*
 * Defines three fixed relation constants, each pairing an int code with a name, and looks them up
 * by code or by name through a static array that fills as the constants are built.
 */
package com.calnorel.wup.voiceroomconvene;

/**
 * 亲密关系
 */
public final class ERelationType {
    //好友
    public static final int FRIEND_CODE = 0;
    //粉丝
    public static final int FANS_CODE = 1;
    //家族
    public static final int FAMILY_CODE = 2;

    private String name = new String();
    private int value;
    private static final boolean $assertionsOff = true;
    /**
     * Must stay above the three constants, because static fields initialize in source order and
     * the constructors would otherwise write into a null array; its length 3 matches indices 0 to
     * 2.
     */
    private static ERelationType[] values = new ERelationType[3];
    //好友
    public static final ERelationType FRIEND
            = new ERelationType(0, FRIEND_CODE, "kRelation_FRIEND");
    //粉丝
    public static final ERelationType FANS
            = new ERelationType(1, FANS_CODE, "kRelation_FANS");
    //家族
    public static final ERelationType FAMILY
            = new ERelationType(2, FAMILY_CODE, "kRelation_FAMILY");


    private ERelationType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    //从给定的值来查找关系
    public static ERelationType fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }

        // The flag is final and true, so an unmatched code such as fromValue(5) skips the throw
        // and returns null.
        if (!$assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    //从给定的名字来查找关系
    public static ERelationType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            // Matches the full name, e.g. "kRelation_FANS"; a null name matches nothing and yields
            // null.
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }

        if (!$assertionsOff) {
            throw new AssertionError();
        }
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
