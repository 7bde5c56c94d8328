package com.dallevex.nimo.libpayment.server.bean;

/**
 * Data of the pay token call: the token an order is then placed with.
 */
public class TokenResponseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
