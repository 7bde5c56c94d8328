/*
 * Holds a single int amount, read-only through its getter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class CommissionDetailsSumDataBean {
    private int amount;

    public int getAmount() {
        return amount;
    }

}
