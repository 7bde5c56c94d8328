/*
 * Defines five fixed creation types, normal, web, app, back and taf, each with a name and an int
 * code. They can be looked up by code or by name through a private static registry that the
 * constructor fills. Here each registry index equals its code, 0 to 4.
 */
package com.calnorel.wup.turntableservant;

public final class ETurntableCreateType
{
    /**
     * These int constants repeat the codes, but the static block passes literal numbers. Changing
     * a constant alone does not change the code its matching instance reports.
     */
    public static final int normalCode = 0;
    public static final int webCode = 1;
    public static final int appCode = 2;
    public static final int backCode = 3;
    public static final int tafCode = 4;
    public static final ETurntableCreateType normal;
    public static final ETurntableCreateType web;
    public static final ETurntableCreateType app;
    public static final ETurntableCreateType back;
    public static final ETurntableCreateType taf;
    private static final boolean assertionsDisabled = true;
    private static ETurntableCreateType[] registry;
    private String name;
    private int code;

    static {
        // the registry has to exist before the constants register themselves
        registry = new ETurntableCreateType[5];
        normal = new ETurntableCreateType(0, 0, "ETCNormal");
        web = new ETurntableCreateType(1, 1, "ETCWeb");
        app = new ETurntableCreateType(2, 2, "ETCApp");
        back = new ETurntableCreateType(3, 3, "ETCBack");
        taf = new ETurntableCreateType(4, 4, "ETCTAF");
    }

    private ETurntableCreateType(int index, int code, String name) {
        this.name = new String();

        this.name = name;
        ETurntableCreateType.registry[index] = this;
        this.code = code;
    }

    /**
     * Scans all five slots, so fromCode(3) returns back. assertionsDisabled is the constant true,
     * so an unknown code like 5 falls through to null rather than an AssertionError.
     */
    public static ETurntableCreateType fromCode(int code) {
        for (int index = 0; index < ETurntableCreateType.registry.length; ++index) {
            if (ETurntableCreateType.registry[index].getCode() == code) {
                return ETurntableCreateType.registry[index];
            }
        }
        if (!ETurntableCreateType.assertionsDisabled) {
            throw new AssertionError();
        }

        return null;
    }

    /**
     * Compares against toString, which returns the stored name, so the lookup needs the exact
     * string, such as "ETCWeb". Null gives null because equals(null) is false.
     */
    public static ETurntableCreateType fromName(String name) {
        for (int index = 0; index < ETurntableCreateType.registry.length; ++index) {
            if (ETurntableCreateType.registry[index].toString().equals(name)) {
                return ETurntableCreateType.registry[index];
            }
        }

        if (!ETurntableCreateType.assertionsDisabled) {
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
