/*
 * Works like an enum of five constants, each pairing an int value from 1 to 5 with a name string,
 * and lets callers look a constant up by either one.
 */
package com.calnorel.wup.linkmicserverbase;

public final class ELinkMicType {
    public static final int AUDIENCE_VALUE = 1;
    public static final int PRESENTER_VALUE = 2;
    public static final int PRESENTER_NEW_VALUE = 3;
    public static final int MULTI_VALUE = 4;
    public static final int AUDIENCE_NEW_VALUE = 5;
    private static final boolean $assertionsDisabled;
    /**
     * Filled by the constructor as each constant is built. It is declared before the constants so
     * that it exists when they run; each constant's slot is its value minus one.
     */
    private static ELinkMicType[] __values = new ELinkMicType[5];
    public static final ELinkMicType AUDIENCE = new ELinkMicType(0, 1, "kLINKMIC_AUDIENCE");
    public static final ELinkMicType PRESENTER = new ELinkMicType(1, 2, "kLINKMIC_PRESENTER");
    public static final ELinkMicType PRESENTER_NEW = new ELinkMicType(2, 3, "kLINKMIC_PRESENTER_NEW");
    public static final ELinkMicType MULTI = new ELinkMicType(3, 4, "kLINKMIC_MULTI");
    public static final ELinkMicType AUDIENCE_NEW = new ELinkMicType(4, 5, "kLINKMIC_AUDIENCE_NEW");
    private String name = new String();
    private int value;
    
    private ELinkMicType(int slot, int value, String name) {
        this.name = name;
        this.value = value;
        __values[slot] = this;
    }
    
    /**
     * Linear scan: findByValue(4) checks slots 0 to 3 and returns MULTI. $assertionsDisabled is
     * set true in the static block, so an unknown value returns null.
     */
    public static ELinkMicType findByValue(int paramInt) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].getValue() == paramInt) {
                return __values[i];
            }
        }
        if (!$assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }
    
    /**
     * Matches on toString, which is the prefixed name. "kLINKMIC_MULTI" finds MULTI, while "MULTI"
     * or null returns null.
     */
    public static ELinkMicType findByName(String paramString) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(paramString)) {
                return __values[i];
            }
        }
        if (!$assertionsDisabled) {
            throw new AssertionError();
        }
        return null;
    }
    
    public int getValue() {
        return this.value;
    }
    
    public String toString() {
        return this.name;
    }
    
    static {
        $assertionsDisabled = true;
    }
}
