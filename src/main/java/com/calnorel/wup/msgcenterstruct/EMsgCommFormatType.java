package com.calnorel.wup.msgcenterstruct;

public final class EMsgCommFormatType {

    public static final int cardTypeCode = 1;
    public static final int textTypeCode = 0;
    private static final boolean assertionsDisabled = true;
    /**
     * Both slots, 0 and 1, must be filled before fromCode or fromName run. Otherwise the scan hits
     * null.
     */
    private static EMsgCommFormatType[] allValues = new EMsgCommFormatType[2];
    public static final EMsgCommFormatType card = new EMsgCommFormatType(1, 1, "EFORMATTYPE_CARD");
    public static final EMsgCommFormatType text = new EMsgCommFormatType(0, 0, "EFORMATTYPE_TEXT");
    private String label = new String();
    private int code = 0;

    /**
     * slot is the index in allValues and code is the value. They are equal for both constants.
     */
    private EMsgCommFormatType(int slot, int code, String label) {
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
     * Any code other than 0 or 1 returns null.
     */
    public static EMsgCommFormatType fromCode(int code) {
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

    public static EMsgCommFormatType fromName(String name) {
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
