/*
 * One commission flow record. It holds an int bonus, commission and gem amounts as doubles,
 * consume and update times as longs, and int status and user type codes. Every field is read-only
 * through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class CommissionFlowBean {
    private int bonus;
    private double commissionAmount;
    private long consumeTime;
    private double gemAmount;
    private int status;
    private long updateTime;
    private int userType;

    public int getBonus() {
        return bonus;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public long getConsumeTime() {
        return consumeTime;
    }

    public double getGemAmount() {
        return gemAmount;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserType() {
        return userType;
    }

}
