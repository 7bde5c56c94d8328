/*
 * Defines a fixed set of three search channel types as instances of a class with a private
 * constructor: CHANNEL_ID, ANCHOR_ID and ALIAS, with values 1, 2 and 3. They are looked up by
 * value or by name through linear scans of a shared entries array.
 */
package com.calnorel.wup.nimo_buss;

public final class SearchLiveChannelType {
    public static final int ALIAS_VALUE = 3;
    public static final SearchLiveChannelType ALIAS;
    public static final int ANCHOR_ID_VALUE = 2;
    public static final SearchLiveChannelType ANCHOR_ID;
    public static final int CHANNEL_ID_VALUE = 1;
    public static final SearchLiveChannelType CHANNEL_ID;
    private static final boolean assertionsOff = true;
    /**
     * Must be initialized before the static block runs, which its earlier position in the class
     * guarantees. Each constructor call stores its instance at the given index.
     */
    private static SearchLiveChannelType[] entries = new SearchLiveChannelType[3];
    private String name = new String();
    private int value;

    static {
        CHANNEL_ID = new SearchLiveChannelType(0, 1, "CHANNEL_ID");
        ANCHOR_ID = new SearchLiveChannelType(1, 2, "ANCHOR_ID");
        ALIAS = new SearchLiveChannelType(2, 3, "ALIAS");
    }

    private SearchLiveChannelType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        entries[index] = this;
    }

    /**
     * Scans entries in index order. For example, fromValue(2) checks CHANNEL_ID (value 1), then
     * returns ANCHOR_ID. A value with no match, such as 0, returns null, because assertionsOff is
     * always true and the AssertionError branch never runs.
     */
    public static SearchLiveChannelType fromValue(int value) {
        int i = 0;
        while (true) {
            if (i < entries.length) {
                if (entries[i].getValue() == value) {
                    return entries[i];
                }
                i++;
            } else if (assertionsOff) {
                return null;
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * Compares name against each entry's toString using case-sensitive equals. An unknown name or
     * a null name returns null.
     */
    public static SearchLiveChannelType fromName(String name) {
        int i = 0;
        while (true) {
            if (i < entries.length) {
                if (entries[i].toString().equals(name)) {
                    return entries[i];
                }
                i++;
            } else if (assertionsOff) {
                return null;
            } else {
                throw new AssertionError();
            }
        }
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
