/*
 * Defines two fixed turntable types, normal and happyShake, each with a name and an int code. They
 * can be looked up by code or by name through a private static registry that the constructor
 * fills. Index and code differ by one: normal is index 0 with code 1.
 */
package com.calnorel.wup.turntableservant;

public final class ETurntableType
{
    public static final int normalCode = 1;
    public static final int happyShakeCode = 2;
    public static final ETurntableType normal;
    public static final ETurntableType happyShake;
    private static final boolean assertionsDisabled = true;
    private static ETurntableType[] registry;
    private String name;
    private int code;

    static {
        // the registry has to exist before the constants register themselves
        registry = new ETurntableType[2];
        normal = new ETurntableType(0, 1, "ETNormal");
        happyShake = new ETurntableType(1, 2, "ETHappyShake");
    }

    private ETurntableType(int index, int code, String name) {
        this.name = new String();

        this.name = name;
        ETurntableType.registry[index] = this;
        this.code = code;
    }

    /**
     * fromCode(1) returns normal. assertionsDisabled is the constant true, so code 0 or any other
     * unmatched code returns null.
     */
    public static ETurntableType fromCode(int code) {
        for (int index = 0; index < ETurntableType.registry.length; ++index) {
            if (ETurntableType.registry[index].getCode() == code) {
                return ETurntableType.registry[index];
            }
        }
        if (!ETurntableType.assertionsDisabled) {
            throw new AssertionError();
        }

        return null;
    }

    /**
     * Needs an exact match on the stored name, such as "ETHappyShake"; anything else, including
     * null, returns null.
     */
    public static ETurntableType fromName(String name) {
        for (int index = 0; index < ETurntableType.registry.length; ++index) {
            if (ETurntableType.registry[index].toString().equals(name)) {
                return ETurntableType.registry[index];
            }
        }
        if (!ETurntableType.assertionsDisabled) {
            throw new AssertionError();
        }

        return null;
    }

    public int getCode() {
        return this.code;
    }

    public String toString() {
        return this.name;
    }
}
