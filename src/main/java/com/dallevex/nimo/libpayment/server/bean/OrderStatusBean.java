package com.dallevex.nimo.libpayment.server.bean;

/**
 * Data of the order status call: the order status (102 when the charge is done), the account
 * charged ("yb" coins, "jb" diamonds) with its usable balance afterwards, and the user flags the
 * server sets with the charge.
 */
public class OrderStatusBean {
    private int status;
    private String accountType;
    private long usableBalance;
    private boolean richer;
    private int luckUser;
    private int appCurrency;

    public int getStatus() {
        return status;
    }

    public String getAccountType() {
        return accountType;
    }

    public long getUsableBalance() {
        return usableBalance;
    }

    public boolean isRicher() {
        return richer;
    }

    public int getLuckUser() {
        return luckUser;
    }

    public int getAppCurrency() {
        return appCurrency;
    }
}
