/*
 * Defines two fixed scene constants with int values 0 and 1, and looks a constant up by value or
 * by name in the static table the constructor fills.
 */
package com.calnorel.wup.virtualprops;

public final class EPropsScene {
    public static final EPropsScene ALL;
    public static final int ALL_VALUE = 0;
    private static final boolean assertionsDisabled = true;
    public static final EPropsScene VOICE;
    public static final int VOICE_VALUE = 1;
    /**
     * Static initialisers run in file order, so this array is assigned before the static block
     * below. If that block were moved above this line, the constructor would hit a
     * NullPointerException.
     */
    private static EPropsScene[] VALUES = new EPropsScene[2];
    private String name = new String();
    private int value;

    static {
        ALL = new EPropsScene(0, 0, "EPropsScene_ALL");
        VOICE = new EPropsScene(1, 1, "EPropsScene_VOICE");
    }

    private EPropsScene(int index, int value, String name) {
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

    public static EPropsScene fromValue(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "EPropsScene_voice" matches nothing. An unknown
     * name or null returns null.
     */
    public static EPropsScene fromName(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }
}
