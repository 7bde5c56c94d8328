package com.dallevex.nimo.libpayment.server.bean;

/**
 * Data of the commission wallet call: the commission balance, which BalanceManager keeps as text.
 */
public class CommissionBalanceDataBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
