package com.dallevex.nimo.libpayment.purchase;

/**
 * A billing task that needs a connected billing service: run() once the service is connected,
 * purchaseUnavailable(code) when the connection fails or drops (-1 on a disconnect). Tasks that
 * have nothing to report on a failed connection keep the empty default.
 */
public abstract class PurchaseRunnable implements Runnable {

    public void purchaseUnavailable(int errorCode) {
    }
}
