/*
 * Defines a fixed set of five PK outcome values, each pairing an int code with a string name, and
 * looks them up by either one.
 */
package com.calnorel.wup.nimobase;

public final class PKOverResult {
    /**
     * PK结束 您赢了
     */
    public static final int WON_CODE = 0;
    /**
     * PK结束 您输了
     */
    public static final int LOST_CODE = 1;
    /**
     * PK结束 平局
     */
    public static final int DROWN_CODE = 2;
    public static final int FLEE_FROM_CODE = 3;
    public static final int FLEE_TO_CODE = 4;

    /**
     * This must stay declared above the constants, because static initialisers run in source order
     * and the constructor needs the array to exist already. Its size of 5 must cover every code,
     * since the codes double as indexes.
     */
    private static PKOverResult[] values = new PKOverResult[5];
    /**
     * PK结束 您赢了
     */
    public static final PKOverResult WON = new PKOverResult(WON_CODE, "kPK_OVER_RESULT_FROM_WON");
    /**
     * PK结束 您输了
     */
    public static final PKOverResult LOST = new PKOverResult(LOST_CODE, "kPK_OVER_RESULT_FROM_LOST");
    /**
     * PK结束 平局
     */
    public static final PKOverResult DROWN = new PKOverResult(DROWN_CODE, "kPK_OVER_RESULT_DROWN");
    public static final PKOverResult FLEE_FROM = new PKOverResult(FLEE_FROM_CODE, "kPK_OVER_RESULT_FROM_FLEE");
    public static final PKOverResult FLEE_TO = new PKOverResult(FLEE_TO_CODE, "kPK_OVER_RESULT_TO_FLEE");


    private PKOverResult(int index, String name) {
        this.name = name;
        this.code = index;
        // Storing by code means a code of 5 or more would throw ArrayIndexOutOfBoundsException
        // while the class loads.
        values[index] = this;
    }

    public int getCode() {
        return code;
    }


    public static PKOverResult fromCode(int code) {
        // For example, fromCode(3) returns FLEE_FROM, while an unknown code such as 7 falls
        // through to the assert and returns null when assertions are off.
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == code)
                return values[i];
        }
        assert (false);
        return null;
    }

    public static PKOverResult fromName(String name) {
        for (int i = 0; i < values.length; i++) {
            // Matches against toString, so fromName("kPK_OVER_RESULT_DROWN") returns DROWN; the
            // match is exact and case-sensitive.
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        assert (false);
        return null;
    }

    @Override
    public String toString() {
        return name;
    }

    private String name = new String();
    private int code;
}
