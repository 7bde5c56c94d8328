/*
 * Reports the outcome of a fan emoticon payment. The constructor sets only the success flag, the
 * emoticon count and the renewal flag. payAmount, expireTime and remainingCoins stay 0 until their
 * setters are called.
 */
package com.dallevex.nimo.event;

/**
 * 粉丝表情支付成功event
 */
public class FanExpressionPaySuccessEvent {
    public static final int PAY_SUCCESS_CODE = 101;

    /**
     * The true default never survives construction, because the only constructor takes paySuccess
     * as an argument.
     */
    private boolean paySuccess = true;
    // 开通表情包的数量
    private int expressionCount = 0;
    // 支付的金额
    private long payAmount = 0;
    // 过期时间
    private long expireTime = 0;
    // 当前剩余金币数量
    private long remainingCoins = 0;

    private boolean fromRenewal = false;

    /**
     * Arguments go to paySuccess, expressionCount and fromRenewal in that order. A sender that
     * leaves out the amount, expiry or coin setters hands readers zeros for them.
     */
    public FanExpressionPaySuccessEvent(boolean paySuccess,int expressionCount, boolean fromRenewal) {
        this.paySuccess = paySuccess;
        this.expressionCount = expressionCount;
        this.fromRenewal = fromRenewal;
    }

    public boolean getPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public int getExpressionCount() {
        return expressionCount;
    }

    public void setExpressionCount(int expressionCount) {
        this.expressionCount = expressionCount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getRemainingCoins() {
        return remainingCoins;
    }

    public void setRemainingCoins(long remainingCoins) {
        this.remainingCoins = remainingCoins;
    }

    public boolean getFromRenewal() {
        return fromRenewal;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFromRenewal(boolean fromRenewal) {
        this.fromRenewal = fromRenewal;
    }
}
