package com.calnorel.wup.msgcenterstruct;

public final class EMsgFlagType {

    public static final int noneCode = 0;
    public static final int notifyCode = 1;
    private static final boolean assertionsDisabled = true;
    /**
     * Must precede the constants, whose constructors write slots 0 and 1.
     */
    private static EMsgFlagType[] allValues = new EMsgFlagType[2];
    public static final EMsgFlagType none = new EMsgFlagType(0, 0, "EMSGFLAGTYPE_NONE");
    public static final EMsgFlagType notify = new EMsgFlagType(1, 1, "EMSGFLAGTYPE_NOTIFY");
    private String label = new String();
    private int code = 0;

    /**
     * slot is the index in allValues and code is the value. They are equal for both constants.
     */
    private EMsgFlagType(int slot, int code, String label) {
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
     * Only codes 0 and 1 resolve. Anything else returns null.
     */
    public static EMsgFlagType fromCode(int code) {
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

    public static EMsgFlagType fromName(String name) {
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
