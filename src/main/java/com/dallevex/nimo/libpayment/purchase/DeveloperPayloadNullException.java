package com.dallevex.nimo.libpayment.purchase;

/**
 * A store purchase whose developer payload (business order id, amount, product type) is missing
 * or unreadable, so it cannot be matched to a server order.
 */
public class DeveloperPayloadNullException extends Exception {

    public DeveloperPayloadNullException(String message) {
        super(message);
    }

    public DeveloperPayloadNullException(String message, Throwable cause) {
        super(message, cause);
    }
}
