/*
 * Defines eight fixed turntable states, from notBegin through notEnoughMoneyExit, each with a name
 * and an int code. States can be looked up by code or by name over a private static registry. The
 * constructor places each instance at its index, and every index here equals its code, 0 to 7.
 * fromCode still scans the array rather than indexing it by code.
 */
package com.calnorel.wup.turntableservant;

public final class ETurntableState
{
    /**
     * These int constants are separate from the literal numbers in the static block, so the two
     * must be changed together.
     */
    public static final int notBeginCode = 0;
    public static final int waitClumpCode = 1;
    public static final int onGoingCode = 2;
    public static final int finishedCode = 3;
    public static final int exitCode = 4;
    public static final int timeOutExitCode = 5;
    public static final int endLiveExitCode = 6;
    public static final int notEnoughMoneyExitCode = 7;
    public static final ETurntableState notBegin;
    public static final ETurntableState waitClump;
    public static final ETurntableState onGoing;
    public static final ETurntableState finished;
    public static final ETurntableState exit;
    public static final ETurntableState timeOutExit;
    public static final ETurntableState endLiveExit;
    public static final ETurntableState notEnoughMoneyExit;
    private static final boolean assertionsDisabled = true;
    private static ETurntableState[] registry;
    private String name;
    private int code;

    static {
        // the registry has to exist before the constants register themselves
        registry = new ETurntableState[8];
        notBegin = new ETurntableState(0, 0, "ETNotBegin");
        waitClump = new ETurntableState(1, 1, "ETWaitClump");
        onGoing = new ETurntableState(2, 2, "ETOnGoing");
        finished = new ETurntableState(3, 3, "ETFinished");
        exit = new ETurntableState(4, 4, "ETEixt");
        timeOutExit = new ETurntableState(5, 5, "ETTimeOutEixt");
        endLiveExit = new ETurntableState(6, 6, "ETEndLiveExit");
        notEnoughMoneyExit = new ETurntableState(7, 7, "ETNotEnoughMoneyExit");
    }

    private ETurntableState(int index, int code, String name) {
        this.name = new String();

        this.name = name;
        ETurntableState.registry[index] = this;
        this.code = code;
    }

    /**
     * fromCode(6) returns endLiveExit after seven comparisons. With assertionsDisabled fixed at
     * true the AssertionError branch never runs, so a code outside 0 to 7 returns null, and
     * callers must check for it.
     */
    public static ETurntableState fromCode(int code) {
        for (int index = 0; index < ETurntableState.registry.length; ++index) {
            if (ETurntableState.registry[index].getCode() == code) {
                return ETurntableState.registry[index];
            }
        }
        if (!ETurntableState.assertionsDisabled) {
            throw new AssertionError();
        }

        return null;
    }

    /**
     * Matches the stored name exactly and case-sensitively. The names are the strings passed in
     * the static block, spelling included, so a lookup must use those strings verbatim.
     */
    public static ETurntableState fromName(String name) {
        for (int index = 0; index < ETurntableState.registry.length; ++index) {
            if (ETurntableState.registry[index].toString().equals(name)) {
                return ETurntableState.registry[index];
            }
        }
        if (!ETurntableState.assertionsDisabled) {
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
