/*
 * Defines a closed set of nineteen privilege kinds as singleton objects in the style of an enum,
 * each pairing an int code from 0 to 18 with a name string. The static block builds the instances
 * in order, and each constructor registers itself in the VALUES array at its index, which
 * fromValue and fromName then scan. Each int constant equals the code of the instance declared
 * next to it, so code can compare either the raw int or the object's getValue.
 */
package com.calnorel.wup.nimobase;

public final class AnchorPrivilegeType
{

    public static final int _kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN = 0;
    public static final AnchorPrivilegeType ROOM_ADMIN;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER = 1;
    public static final AnchorPrivilegeType LIVE_START_COVER;
    public static final int _kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE = 2;
    public static final AnchorPrivilegeType PAGE_TEMPLATE;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LOTTERY = 3;
    public static final AnchorPrivilegeType LOTTERY;
    public static final int _KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM = 4;
    public static final AnchorPrivilegeType EXCLUSIVE_ROOM;
    public static final int _KANCHOR_PRIVILEGE_TYPE_FAN_CLUB = 5;
    public static final AnchorPrivilegeType FAN_CLUB;
    public static final int _kANCHOR_PRIVILEGE_TYPE_QUIZ = 6;
    public static final AnchorPrivilegeType QUIZ;
    public static final int _kANCHOR_PRIVILEGE_TYPE_PERSONALIZED_URL = 7;
    public static final AnchorPrivilegeType PERSONALIZED_URL;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LIVE_REPLAY = 8;
    public static final AnchorPrivilegeType LIVE_REPLAY;
    public static final int _kANCHOR_PRIVILEGE_TYPE_TRANSCODE = 9;
    public static final AnchorPrivilegeType TRANSCODE;
    public static final int _kANCHOR_PRIVILEGE_TYPE_CLIP_REPLAY = 10;
    public static final AnchorPrivilegeType CLIP_REPLAY;
    public static final int _kANCHOR_PRIVILEGE_TYPE_PICKME = 11;
    public static final AnchorPrivilegeType PICKME;
    public static final int _kANCHOR_PRIVILEGE_TYPE_ALERTBOX = 12;
    public static final AnchorPrivilegeType ALERTBOX;
    public static final int _kANCHOR_PRIVILEGE_TYPE_LIVE_PREVIEW = 13;
    public static final AnchorPrivilegeType LIVE_PREVIEW;
    public static final int _kANCHOR_PRIVILEGE_TYPE_FORWARD_PUSH = 14;
    public static final AnchorPrivilegeType FORWARD_PUSH;
    public static final int _kANCHOR_PRIVILEGE_TYPE_CHAT_BOT = 15;
    public static final AnchorPrivilegeType CHAT_BOT;
    public static final int _kANCHOR_PRIVILEGE_TYPE_BINDING_THIRD_PARTY_MEDIA = 16;
    public static final AnchorPrivilegeType BINDING_THIRD_PARTY_MEDIA;
    public static final int _kANCHOR_PRIVILEGE_TYPE_SAVE_TIME = 17;
    public static final AnchorPrivilegeType SAVE_TIME;
    public static final int _kANCHOR_PRIVILEGE_TYPE_FANSONLY = 18;
    public static final AnchorPrivilegeType FANSONLY;

    /**
     * Linear scan of VALUES comparing codes. For example, fromValue(7) passes indices 0 to 6 and
     * returns PERSONALIZED_URL at index 7, while fromValue(19) matches nothing.
     */
    public static AnchorPrivilegeType fromValue(int value)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].getValue() == value)
                return VALUES[i];

        // $assertionsDisabled is the constant true, so this branch never throws and an unknown
        // value yields null.
        if(!$assertionsDisabled)
            throw new AssertionError();
        else
            return null;
    }

    /**
     * Matches the stored name string exactly, case included, so the caller must use the upper-case
     * K spelling that the names at codes 4 and 5 carry; a null name matches nothing and returns
     * null.
     */
    public static AnchorPrivilegeType fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        if(!$assertionsDisabled)
            throw new AssertionError();
        else
            return null;
    }

    public int getValue()
    {
        return _value;
    }

    /**
     * Returns the name given at construction, which fromName relies on for matching.
     */
    public String toString()
    {
        return _name;
    }

    /**
     * Stores this instance in VALUES at the given index, so VALUES must already be allocated and
     * index must be below its length of 19. If two calls used the same index, only the later
     * instance could be found.
     */
    private AnchorPrivilegeType(int index, int value, String name)
    {
        _name = new String();
        _value = value;
        _name = name;
        VALUES[index] = this;
    }

    /**
     * Filled only by the constructor in the order of the static block; lookups scan it from index
     * 0.
     */
    private static AnchorPrivilegeType VALUES[];
    private String _name;
    private int _value;
    private static final boolean $assertionsDisabled = true;

    static 
    {
        // The array must exist before any constructor call, since each constructor stores itself
        // into it, and its size equals the nineteen instances created below.
        VALUES = new AnchorPrivilegeType[19];
        ROOM_ADMIN = new AnchorPrivilegeType(0, 0, "kANCHOR_PRIVILEGE_TYPE_ROOM_ADMIN");
        LIVE_START_COVER = new AnchorPrivilegeType(1, 1, "kANCHOR_PRIVILEGE_TYPE_LIVE_START_COVER");
        PAGE_TEMPLATE = new AnchorPrivilegeType(2, 2, "kANCHOR_PRIVILEGE_TYPE_PAGE_TEMPLATE");
        LOTTERY = new AnchorPrivilegeType(3, 3, "kANCHOR_PRIVILEGE_TYPE_LOTTERY");
        EXCLUSIVE_ROOM = new AnchorPrivilegeType(4, 4, "KANCHOR_PRIVILEGE_TYPE_EXCLUSIVE_ROOM");
        FAN_CLUB = new AnchorPrivilegeType(5, 5, "KANCHOR_PRIVILEGE_TYPE_FAN_CLUB");
        QUIZ = new AnchorPrivilegeType(6, 6, "kANCHOR_PRIVILEGE_TYPE_QUIZ");
        PERSONALIZED_URL = new AnchorPrivilegeType(7, 7, "kANCHOR_PRIVILEGE_TYPE_PERSONALIZED_URL");
        LIVE_REPLAY = new AnchorPrivilegeType(8, 8, "kANCHOR_PRIVILEGE_TYPE_LIVE_REPLAY");
        TRANSCODE = new AnchorPrivilegeType(9, 9, "kANCHOR_PRIVILEGE_TYPE_TRANSCODE");
        CLIP_REPLAY = new AnchorPrivilegeType(10, 10, "kANCHOR_PRIVILEGE_TYPE_CLIP_REPLAY");
        PICKME = new AnchorPrivilegeType(11, 11, "kANCHOR_PRIVILEGE_TYPE_PICKME");
        ALERTBOX = new AnchorPrivilegeType(12, 12, "kANCHOR_PRIVILEGE_TYPE_ALERTBOX");
        LIVE_PREVIEW = new AnchorPrivilegeType(13, 13, "kANCHOR_PRIVILEGE_TYPE_LIVE_PREVIEW");
        FORWARD_PUSH = new AnchorPrivilegeType(14, 14, "kANCHOR_PRIVILEGE_TYPE_FORWARD_PUSH");
        CHAT_BOT = new AnchorPrivilegeType(15, 15, "kANCHOR_PRIVILEGE_TYPE_CHAT_BOT");
        BINDING_THIRD_PARTY_MEDIA = new AnchorPrivilegeType(16, 16, "kANCHOR_PRIVILEGE_TYPE_BINDING_THIRD_PARTY_MEDIA");
        SAVE_TIME = new AnchorPrivilegeType(17, 17, "kANCHOR_PRIVILEGE_TYPE_SAVE_TIME");
        FANSONLY = new AnchorPrivilegeType(18, 18, "kANCHOR_PRIVILEGE_TYPE_FANSONLY");
    }
}
