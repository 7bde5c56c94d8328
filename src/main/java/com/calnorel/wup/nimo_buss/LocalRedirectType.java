/*
 * Fixed set of seven named int codes, 1 through 7, each built as a single instance in the static
 * block and found by code or by label through the shared all array. Because assertionsOff is set
 * to true, both lookups return null for an unknown input instead of throwing AssertionError.
 */
package com.calnorel.wup.nimo_buss;

public final class LocalRedirectType {
    public static final int ACTIVITY_CODE = 6;
    public static final LocalRedirectType ACTIVITY;
    public static final int BANNER_CODE = 4;
    public static final LocalRedirectType BANNER;
    public static final int FAMILY_CODE = 7;
    public static final LocalRedirectType FAMILY;
    public static final int HOT_LIST_CODE = 1;
    public static final LocalRedirectType HOT_LIST;
    public static final int NEW_LIST_CODE = 2;
    public static final LocalRedirectType NEW_LIST;
    public static final int NEW_LIVE_TAB_COMBINE_CODE = 3;
    public static final LocalRedirectType NEW_LIVE_TAB_COMBINE;
    public static final int TOP_CODE = 5;
    public static final LocalRedirectType TOP;
    /**
     * Indexed by slot, which is the code minus one for every constant. Its length must equal the
     * number of constants, because the constructor writes into it and both lookups call a method
     * on every entry.
     */
    private static LocalRedirectType[] all;
    private static final boolean assertionsOff;
    private int code;
    private String label = new String();

    static {
        assertionsOff = true;
        // all has to be allocated before any constructor call, because each constructor stores
        // itself at all[slot].
        all = new LocalRedirectType[7];
        HOT_LIST = new LocalRedirectType(0, 1, "HOT_LIST");
        NEW_LIST = new LocalRedirectType(1, 2, "NEW_LIST");
        NEW_LIVE_TAB_COMBINE = new LocalRedirectType(2, 3, "NEW_LIVE_TAB_COMBINE");
        BANNER = new LocalRedirectType(3, 4, "BANNER");
        TOP = new LocalRedirectType(4, 5, "TOP");
        ACTIVITY = new LocalRedirectType(5, 6, "ACTIVITY");
        FAMILY = new LocalRedirectType(6, 7, "FAMILY");
    }

    /**
     * Private, so the seven static constants are the only instances. Each matching *_CODE int must
     * stay equal to the code passed here.
     */
    private LocalRedirectType(int slot, int code, String label) {
        this.label = label;
        this.code = code;
        all[slot] = this;
    }

    /**
     * Linear scan in slot order. For example, fromCode(5) checks slots 0 to 3 and returns TOP at
     * slot 4, while fromCode(0) finds no match and returns null.
     */
    public static LocalRedirectType fromCode(int code) {
        int i = 0;
        while (true) {
            LocalRedirectType[] localRedirectTypeArr = all;
            if (i >= localRedirectTypeArr.length) {
                break;
            } else if (localRedirectTypeArr[i].getCode() == code) {
                return all[i];
            } else {
                i++;
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Exact, case-sensitive match against toString, which returns the label. A null label matches
     * nothing and gives null.
     */
    public static LocalRedirectType fromLabel(String label) {
        int i = 0;
        while (true) {
            LocalRedirectType[] localRedirectTypeArr = all;
            if (i >= localRedirectTypeArr.length) {
                break;
            } else if (localRedirectTypeArr[i].toString().equals(label)) {
                return all[i];
            } else {
                i++;
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
