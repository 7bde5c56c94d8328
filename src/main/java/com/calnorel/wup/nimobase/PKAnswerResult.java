/*
 * Defines a fixed set of five PK answer results and looks them up by code or by name. Each result
 * pairs an int code with a name string. The static block builds every constant, and each
 * constructor call stores itself in VALUES at its index. Both lookups scan that array.
 */
package com.calnorel.wup.nimobase;

public final class PKAnswerResult {
    public static final int ACCEPT_CODE = 0;
    public static final int REJECT_CODE = 1;
    public static final int TIMEOUT_CODE = 2;
    public static final int ASK_PK_DAILY_MAX_COUNT_CODE = 3;
    public static final int NOT_IN_LIVE_INTER_CODE = 4;
    private static final boolean assertionsOff = true;
    /**
     * Must exist before any constant is constructed, because the constructor writes into it. The
     * static block therefore assigns it before building the first constant.
     */
    private static PKAnswerResult[] VALUES;
    public static final PKAnswerResult ACCEPT;
    public static final PKAnswerResult REJECT;
    public static final PKAnswerResult TIMEOUT;
    public static final PKAnswerResult ASK_PK_DAILY_MAX_COUNT;
    public static final PKAnswerResult NOT_IN_LIVE_INTER;
    private String name = new String();
    private int value;

    static {
        VALUES = new PKAnswerResult[5];
        ACCEPT = new PKAnswerResult(0, 0, "kPK_ANSWER_RESULT_ACCEPT");
        REJECT = new PKAnswerResult(1, 1, "kPK_ANSWER_RESULT_REJECT");
        TIMEOUT = new PKAnswerResult(2, 2, "kPK_ANSWER_RESULT_TIMEOUT");
        ASK_PK_DAILY_MAX_COUNT = new PKAnswerResult(3, 3, "kPK_ANSWER_RESULT_ASK_PK_DAILY_MAX_COUNT");
        NOT_IN_LIVE_INTER = new PKAnswerResult(4, 4, "kPK_ANSWER_RESULT_NOT_IN_LIVE_INTER");
    }

    /**
     * Index and value are passed separately, but every constant uses the same number for both, so
     * VALUES[n] holds the result whose code is n.
     */
    private PKAnswerResult(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Scans all five entries in order. An unmatched code such as 7 leaves the loop, and because
     * assertionsOff is true it returns null instead of throwing.
     */
    public static PKAnswerResult fromValue(int value) {
        for (int i = 0; ; i++) {
            if (i >= VALUES.length) {
                break;
            }
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    /**
     * Compares against each name exactly, with case counted. A null or unknown name matches
     * nothing and returns null.
     */
    public static PKAnswerResult fromName(String name) {
        for (int i = 0; ; i++) {
            if (i >= VALUES.length) {
                break;
            }
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        if (assertionsOff) {
            return null;
        }
        throw new AssertionError();
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
