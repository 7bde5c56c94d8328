/*
 * Holds a recharge amount, a bonus and a success flag. The one-argument constructor leaves bonus
 * at 0 and success false.
 */
package com.dallevex.nimo.event;

public class WebRechargeEvent {
    public static final int TYPE_DEFAULT = 1;
    /**
     * These are plain ints with no range checks, so negative amounts or bonuses are stored as
     * given.
     */
    private int amount = 0;
    private int bonus = 0;
    private boolean success = false;

    public WebRechargeEvent(int amount) {
        this.amount = amount;
    }

    public WebRechargeEvent(int amount, int bonus, boolean success) {
        this.amount = amount;
        this.bonus = bonus;
        this.success = success;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
