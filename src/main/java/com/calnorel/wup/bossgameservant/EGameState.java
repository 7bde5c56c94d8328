/*
 * Defines five fixed game states, each with an int code and a text label, as a hand-written enum
 * that registers every instance in VALUES. fromCode and fromLabel scan VALUES in order and return
 * null when nothing matches.
 */
package com.calnorel.wup.bossgameservant;

public final class EGameState {

    /**
     * Stores this instance into VALUES at _index, so VALUES must already exist when the static
     * block runs. This holds because its initializer comes earlier in the text.
     */
    private EGameState(int _index, int _nCode, String _value) {
        this.label = new String();
        this.label = _value;
        this.code = _nCode;
        VALUES[_index] = this;
    }

    public int getCode() {
        return this.code;
    }

    public String toString() {
        return this.label;
    }

    /**
     * For example, fromCode(3) returns NO_PASS and fromCode(7) returns null. The assert never
     * fires because assertionsOff is true.
     */
    public static EGameState fromCode(int _code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getCode() == _code) {
                return VALUES[i];
            }
        }
        assert assertionsOff;
        return null;
    }

    /**
     * Matches the whole label, case-sensitively. fromLabel("EGameState_Pass") returns PASS, and a
     * null label returns null because String.equals(null) is false.
     */
    public static EGameState fromLabel(String _label) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(_label)) {
                return VALUES[i];
            }
        }
        assert assertionsOff;
        return null;
    }

    private String label;

    private int code;
    private static EGameState[] VALUES = new EGameState[5];
    private static final boolean assertionsOff = true;
    public static final int CODE_ONGOING = 0;
    public static final EGameState ONGOING;
    public static final int CODE_SETTLE = 1;
    public static final EGameState SETTLE;
    public static final int CODE_PASS = 2;
    public static final EGameState PASS;
    public static final int CODE_NO_PASS = 3;
    public static final EGameState NO_PASS;
    public static final int CODE_OPEN = 4;
    public static final EGameState OPEN;

    static {
        ONGOING = new EGameState(CODE_ONGOING, CODE_ONGOING, "EGameState_Ongoing");
        SETTLE = new EGameState(CODE_SETTLE, CODE_SETTLE, "EGameState_Settle");
        PASS = new EGameState(CODE_PASS, CODE_PASS, "EGameState_Pass");
        NO_PASS = new EGameState(CODE_NO_PASS, CODE_NO_PASS, "EGameState_NoPass");
        OPEN = new EGameState(CODE_OPEN, CODE_OPEN, "EGameState_Open");
    }
}
