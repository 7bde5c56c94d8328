package com.dallevex.nimo.repository.payments.bean;

public class AccountNoticeDataBean {
    private boolean notice;

    public boolean getNotice() {
        return notice;
    }

}
