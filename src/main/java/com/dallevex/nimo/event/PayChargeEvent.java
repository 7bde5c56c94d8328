package com.dallevex.nimo.event;

/**
 * A recharge screen was opened (1) or a recharge finished (2).
 */
public class PayChargeEvent {
    public int type;

    public PayChargeEvent(int type) {
        this.type = type;
    }
}
