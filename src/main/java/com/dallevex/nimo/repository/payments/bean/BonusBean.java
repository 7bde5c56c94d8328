/*
 * One bonus: an int amount plus the start and end of its effective period. Both times are longs,
 * and all three fields are read-only through getters.
 */
package com.dallevex.nimo.repository.payments.bean;

public class BonusBean {
    private int amount;
    private long effectiveEndTime;
    private long effectiveStartTime;

    public int getAmount() {
        return amount;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

}
