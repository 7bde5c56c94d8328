/*
 * Wraps a single account notice, exposed only through a getter.
 */
package com.dallevex.nimo.repository.payments.bean;

public class AccountNoticeDataBean {
    private AccountNoticeBean notice;

    public AccountNoticeBean getNotice() {
        return notice;
    }

}
