/*
 * Holds a remaining time value, which is 0 until setRemainingTime is called.
 */
package com.dallevex.nimo.event;

public class CountDownTimeEvent {
    private long remainingTime;

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }
}
