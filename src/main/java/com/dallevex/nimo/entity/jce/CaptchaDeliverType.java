/*
 * Two fixed instances, SMS and CALL, each pair an int value with a label. Each instance registers
 * itself in a static array when it is built, and the two convert methods search that array by
 * value or by label.
 */
package com.dallevex.nimo.entity.jce;

public final class CaptchaDeliverType {
    public static final int _SMS = 0;
    public static final int _CALL = 1;
    private String label = new String();
    /**
     * Must stay declared above SMS and CALL, because their constructors write into it while static
     * initialization runs in text order.
     */
    private static CaptchaDeliverType[] valuesByIndex = new CaptchaDeliverType[2];
    public static final CaptchaDeliverType SMS = new CaptchaDeliverType(0, 0, "SMS");
    public static final CaptchaDeliverType CALL = new CaptchaDeliverType(1, 1, "CALL");
    private int intValue;

    private CaptchaDeliverType(int index, int value, String name) {
        this.label = name;
        this.intValue = value;
        valuesByIndex[index] = this;
    }

    /**
     * Linear scan over both slots: convert(1) returns CALL, and a value with no match, such as 5,
     * returns null.
     */
    public static CaptchaDeliverType convert(int value) {
        for (int i = 0; i < valuesByIndex.length; i++)
            if (valuesByIndex[i].value() == value)
                return valuesByIndex[i];
        return null;
    }

    /**
     * Exact, case-sensitive match on the label, so "sms" returns null; a null name also returns
     * null, because equals(null) is false.
     */
    public static CaptchaDeliverType convert(String name) {
        for (int i = 0; i < valuesByIndex.length; i++)
            if (valuesByIndex[i].toString().equals(name))
                return valuesByIndex[i];
        return null;
    }

    public int value() {
        return this.intValue;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
