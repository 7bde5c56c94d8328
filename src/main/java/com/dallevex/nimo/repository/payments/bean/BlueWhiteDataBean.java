/*
 * Holds one int flag, read through getIsWhileUser and with no setter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class BlueWhiteDataBean {
    private int isWhileUser;

    public int getIsWhileUser() {
        return isWhileUser;
    }

}
