/*
 * Forwards a purchase request to a container delegate that is held weakly, along with the view
 * callback stored by bind(). Calls made before bind(), or after the container has been collected,
 * are dropped.
 */
package com.dallevex.nimo.delegate;

import com.dallevex.nimo.libpayment.server.PaymentParams;

import java.lang.ref.WeakReference;

public abstract class BasePayDelegate {
    private WeakReference<PurchaseContainerDelegate> delegateRef;
    private PurchaseViewCallback viewCallback;

    public void bind(PurchaseContainerDelegate delegatedRef, PurchaseViewCallback viewCallback){
        this.delegateRef = new WeakReference<>(delegatedRef);
        this.viewCallback = viewCallback;
    }
    public void purchase(PaymentParams paymentParams){
        if(delegateRef != null && delegateRef.get() != null) {
            delegateRef.get().doPurchase(paymentParams, viewCallback);
        }
    }
}
