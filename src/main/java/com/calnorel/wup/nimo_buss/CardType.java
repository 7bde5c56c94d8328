/*
 * Defines five fixed CardType instances, each pairing an integer value from 1 to 5 with a name,
 * and finds them by value or by name through the VALUES array that the constructor fills.
 */
package com.calnorel.wup.nimo_buss;

public final class CardType {
    public static final int LIVE_ROOM_TYPE = 1;
    public static final int VIDEO_TYPE = 2;
    public static final int VIDEO_LIST_TYPE = 3;
    public static final int LOCAL_REDIRECT_TYPE = 4;
    public static final int EMPTY_TYPE = 5;
    public static final CardType LIVE_ROOM;
    public static final CardType VIDEO;
    public static final CardType VIDEO_LIST;
    public static final CardType LOCAL_REDIRECT;
    public static final CardType EMPTY;
    private static CardType[] VALUES;
    private String name;
    private int value;
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
        // VALUES must exist before the five constructor calls below, since each constructor stores
        // itself at its index 0 to 4.
        VALUES = new CardType[5];
        LIVE_ROOM = new CardType(0, 1, "live_room");
        VIDEO = new CardType(1, 2, "video");
        VIDEO_LIST = new CardType(2, 3, "video_list");
        LOCAL_REDIRECT = new CardType(3, 4, "LOCAL_REDIRECT");
        EMPTY = new CardType(4, 5, "EMPTY");
    }

    private CardType(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Searches VALUES in order; because assertionsOff is set to true, an unknown value such as 0
     * or 6 returns null rather than throwing.
     */
    public static CardType fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "LOCAL_REDIRECT" finds LOCAL_REDIRECT but
     * "local_redirect" returns null.
     */
    public static CardType fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        if (!assertionsOff) {
            throw new AssertionError();
        }
        return null;
    }
}
