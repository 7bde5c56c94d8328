/*
 * Carries the given prize array as the same reference, plus an autoSpin flag that the one-argument
 * constructor leaves false.
 */
package com.dallevex.nimo.event;

/**
 * 转盘
 */
public class TurntableEvent {

    public int[] prizes;

    public boolean autoSpin = false;

    public TurntableEvent(int[] prizes) {
        this.prizes = prizes;
    }

    public TurntableEvent(int[] prizes, boolean autoSpin) {
        this.prizes = prizes;
        this.autoSpin = autoSpin;
    }
}
