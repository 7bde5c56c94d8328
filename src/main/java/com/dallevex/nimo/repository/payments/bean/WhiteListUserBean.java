/*
 * Holds one boolean flag, read through isWhitelistedUser and with no setter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class WhiteListUserBean {
    private boolean whitelistedUser;

    public boolean isWhitelistedUser() {
        return whitelistedUser;
    }

}
