/*
 * Defines five fixed video type constants, each pairing an int value with a name, and looks them
 * up by either key through the private values array, which each constructor call fills at its
 * index.
 */
package com.calnorel.wup.livereplayservant;

public final class VideoType {
    public static final int ORIGINAL_ID = 1;
    public static final int HIGH_BITRATE_ID = 2;
    public static final int MID_BITRATE_ID = 3;
    public static final int LOW_BITRATE_ID = 4;
    public static final int VERY_LOW_BITRATE_ID = 5;

    /**
     * Declared before the constants so the array exists when their constructors store themselves
     * into it; placed below them it would still be null and those constructors would fail.
     */
    private static VideoType[] values = new VideoType[5];

    public static final VideoType ORIGINAL = new VideoType(0, 1, "ORIGINALTYPE");
    public static final VideoType HIGH_BITRATE = new VideoType(1, 2, "HIGHBITRATETYPE");
    public static final VideoType MID_BITRATE = new VideoType(2, 3, "MIDBITRATETYPE");
    public static final VideoType LOW_BITRATE = new VideoType(3, 4, "LOWBITRATETYPE");
    public static final VideoType VERY_LOW_BITRATE = new VideoType(4, 5, "VERYLOWBITRATETYPE");

    private int value = 0;

    private String name = new String();

    public static VideoType fromValue(int value)
    {
        for (int i = 0; i < values.length; ++i) {
            if(values[i].getValue() == value) {
                return values[i];
            }
        }
        // With no match, the assert throws only when assertions are enabled; otherwise null is
        // returned, as for fromValue(0) or fromValue(6).
        assert(false);
        return null;
    }

    public static VideoType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if(values[i].toString().equals(name)) {
                return values[i];
            }
        }
        // Names are matched exactly against toString, such as MIDBITRATETYPE; an unknown or null
        // name gives null unless assertions are enabled.
        assert(false);
        return null;
    }

    public int getValue() {
        return this.value;
    }

    private VideoType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    public String toString() {
        return this.name;
    }
}
