/*
 * Runs a purchase and reports back through the supplied view callback.
 */
package com.dallevex.nimo.delegate;

import com.dallevex.nimo.libpayment.server.PaymentParams;

public interface PurchaseContainerDelegate {
    void doPurchase(PaymentParams paymentParams, PurchaseViewCallback viewCallback);
}
