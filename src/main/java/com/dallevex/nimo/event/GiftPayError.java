package com.dallevex.nimo.event;

/**
 * A gift could not be paid: 1 not enough coins, 2 not enough diamonds (or chips), 3 not logged
 * in, 4 refused by the server with its pay code.
 */
public class GiftPayError {

    private final int type;
    private int payCode;

    public GiftPayError(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }
}
