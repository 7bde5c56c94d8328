/*
 * An enum-like class with two fixed instances, TEXT with value 1 and name "ERT_TEXT", and IMAGE
 * with value 2 and name "ERT_IMG". Each instance registers itself in VALUES at its index when the
 * class initializes. fromValue and fromName scan VALUES and return null when nothing matches.
 * Before that null return, an assert fails only when assertions are enabled.
 */
package com.dallevex.mint.common.cloudmix.jce;

/**
 * 资源类型
 */
public final class ResourceType
{
    private String name = new String();

    /**
     * Must be declared before TEXT and IMAGE, because static initializers run in order and the
     * constructor writes into this array; its size of 2 fits indexes 0 and 1.
     */
    private static ResourceType[] VALUES = new ResourceType[2];
    public final static int VALUE_TEXT = 1;
    public final static ResourceType TEXT = new ResourceType(0, VALUE_TEXT, "ERT_TEXT");

    public final static int VALUE_IMAGE = 2;
    public final static ResourceType IMAGE = new ResourceType(1, VALUE_IMAGE, "ERT_IMG");

    private int value;

    private ResourceType(int index, int value, String name) {
        this.name = name;
        this.value = value;

        VALUES[index] = this;
    }

    public static ResourceType fromValue(int value) {
        for (int i = 0; i < VALUES.length; ++i) {
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        assert(false);
        return null;
    }

    public static ResourceType fromName(String name) {
        for (int i = 0; i < VALUES.length; ++i) {
            // Matching is exact and case-sensitive against toString, which returns the name passed
            // to the constructor.
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }

        assert(false);

        return null;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }
}
