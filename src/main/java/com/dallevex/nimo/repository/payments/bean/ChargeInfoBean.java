/*
 * Holds one int title type, read-only through its getter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class ChargeInfoBean {
    private int titleType;

    public int getTitleType() {
        return titleType;
    }

}
