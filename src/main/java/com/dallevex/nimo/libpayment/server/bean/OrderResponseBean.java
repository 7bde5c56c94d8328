package com.dallevex.nimo.libpayment.server.bean;

/**
 * Data of the order call: the server's business order id, which goes into the store purchase's
 * developer payload.
 */
public class OrderResponseBean {
    private String businessOrderId;

    public String getBusinessOrderId() {
        return businessOrderId;
    }
}
