/*
 * Defines two fixed values, turntable and happyShake, each holding a name and an int code, and
 * looks them up by code or by name through a private static registry. Each private constructor
 * call stores the new instance in the registry slot given by its index. Here the index differs
 * from the code: turntable sits at index 0 with code 1.
 */
package com.calnorel.wup.turntableservant;

public final class ETurntableActivityType
{
    public static final int normalCode = 1;
    public static final int happyShakeCode = 2;
    public static final ETurntableActivityType turntable;
    public static final ETurntableActivityType happyShake;
    private static final boolean assertionsDisabled = true;
    private static ETurntableActivityType[] registry;
    private String name;
    private int code;

    static {
        // the registry has to exist before the constants register themselves
        registry = new ETurntableActivityType[2];
        turntable = new ETurntableActivityType(0, 1, "ETurntable");
        happyShake = new ETurntableActivityType(1, 2, "EHappyShake");
    }

    private ETurntableActivityType(int index, int code, String name) {
        this.name = new String();

        this.name = name;
        ETurntableActivityType.registry[index] = this;
        this.code = code;
    }

    /**
     * Scans the registry in order, so fromCode(2) returns happyShake. assertionsDisabled is the
     * constant true, so the AssertionError is never thrown, and an unknown code such as 0 returns
     * null.
     */
    public static ETurntableActivityType fromCode(int code) {
        for (int index = 0; index < ETurntableActivityType.registry.length; ++index) {
            if (ETurntableActivityType.registry[index].getCode() == code) {
                return ETurntableActivityType.registry[index];
            }
        }
        if (!ETurntableActivityType.assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive name, such as "EHappyShake". A null or unknown name
     * returns null.
     */
    public static ETurntableActivityType fromName(String name) {
        for (int index = 0; index < ETurntableActivityType.registry.length; ++index) {
            if (ETurntableActivityType.registry[index].toString().equals(name)) {
                return ETurntableActivityType.registry[index];
            }
        }
        if (!ETurntableActivityType.assertionsDisabled) {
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
