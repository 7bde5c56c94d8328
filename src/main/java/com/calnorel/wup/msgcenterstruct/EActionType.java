package com.calnorel.wup.msgcenterstruct;

/**
 * Fixed set of action codes. Each instance stores itself in allValues at the slot given by its
 * first constructor argument.
 */
public final class EActionType {

    public static final int customerCode = 2;
    public static final int doneCode = 7;
    public static final int groupUpCode = 8;
    public static final int jumpClipCode = 5;
    public static final int jumpCode = 1;
    public static final int jumpLiveCode = 3;
    public static final int jumpLiveStartCode = 11;
    public static final int jumpMyBagCode = 10;
    public static final int jumpSchemeCode = 6;
    public static final int jumpVideoCode = 4;
    public static final int noActCode = 0;
    public static final int quickActionCode = 9;
    private static final boolean assertionsDisabled = true;
    /**
     * Must be declared before the constants. Static fields initialize in textual order, and every
     * constructor writes into this array. Its 12 slots cover indices 0 to 11, each used once. An
     * empty slot would make fromCode and fromName throw NullPointerException.
     */
    private static EActionType[] allValues = new EActionType[12];
    public static final EActionType customer = new EActionType(2, 2, "ECustomer");
    public static final EActionType done = new EActionType(7, 7, "EDone");
    public static final EActionType groupUp = new EActionType(8, 8, "EGroupUp");
    public static final EActionType jump = new EActionType(1, 1, "EJump");
    public static final EActionType jumpClip = new EActionType(5, 5, "EJumpClip");
    public static final EActionType jumpLive = new EActionType(3, 3, "EJumpLive");
    public static final EActionType jumpLiveStart = new EActionType(11, 11, "EJumpLiveStart");
    public static final EActionType jumpMyBag = new EActionType(10, 10, "EJumpMyBag");
    public static final EActionType jumpScheme = new EActionType(6, 6, "EJumpScheme");
    public static final EActionType jumpVideo = new EActionType(4, 4, "EJumpVideo");
    public static final EActionType noAct = new EActionType(0, 0, "ENoAct");
    public static final EActionType quickAction = new EActionType(9, 9, "EQuickAction");
    private String label = new String();
    private int code = 0;

    /**
     * slot is the index in allValues and code is the value. They are equal for every constant here.
     */
    private EActionType(int slot, int code, String label) {
        this.label = label;
        this.code = code;
        allValues[slot] = this;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.label;
    }

    /**
     * Scans all slots for the code. An unknown code such as 12 returns null, because
     * assertionsDisabled is always true.
     */
    public static EActionType fromCode(int code) {
        for (int index = 0; index < allValues.length; index++) {
            if (allValues[index].getCode() == code) {
                return allValues[index];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Matches the label exactly, for example "EJump". No match, or a null argument, returns null.
     */
    public static EActionType fromName(String name) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].toString().equals(name)) {
                return allValues[i];
            }
        }
        if (assertionsDisabled) {
            return null;
        }
        throw new AssertionError();
    }
}
