/*
 * Defines the three card kinds as fixed objects, each with an int value and a name, and looks them
 * up by either.
 */
package com.calnorel.wup.card;

/**
 * 卡片类型
 */
public final class CardType
{
    /**
     * Sized for exactly three constants and declared before them, since each constructor stores
     * itself here and static fields initialize in textual order; a fourth constant needs a larger
     * array and a new slot.
     */
    private static CardType[] VALUES = new CardType[3];

    /**
     * Each int constant equals getValue of the matching object, e.g. VIDEO_VALUE 2 and VIDEO; keep
     * the pairs in step.
     */
    public static final int VIDEO_VALUE = 2;

    public static final int LIVE_ROOM_VALUE = 1;
    /**
     * 直播间
     */
    public static final CardType LIVE_ROOM = new CardType(0, 1, "live_room");

    public static final int VIDEO_LIST_VALUE = 3;
    /**
     * 视频卡片
     */
    public static final CardType VIDEO = new CardType(1, 2, "video");
    /**
     * 视频列表
     */
    public static final CardType VIDEO_LIST = new CardType(2, 3, "video_list");
    private static final boolean assertionsOff = true;
    private int value = 0;

    private String name = new String();

    private CardType(int slot, int value, String name)
    {
        this.name = name;
        this.value = value;
        VALUES[slot] = this;
    }

    /**
     * Linear scan over the slots: fromValue(2) skips LIVE_ROOM (1) and returns VIDEO, while an
     * unmatched value such as 0 returns null.
     */
    public static CardType fromValue(int value) {
                for (int i = 0; i < VALUES.length; ++i) {

        if (VALUES[i].getValue() != value) {
            continue;
        }

        return VALUES[i];
    }

    if (!assertionsOff) {
        throw new AssertionError();
    }

        return null;
    }

    /**
     * Matches on toString, so fromName("video_list") gives VIDEO_LIST, and null or an unknown name
     * gives null.
     */
    public static CardType fromName(String name) {
                for (int i = 0; i < VALUES.length; ++i) {

        if (!VALUES[i].toString().equals(name)) {
            continue;
        }

        return VALUES[i];
    }

    if (!assertionsOff) {
        throw new AssertionError();
    }

        return null;
    }

    public int getValue()
    {
        return this.value;
    }

    public String toString()
    {
        return this.name;
    }
}
