package com.dallevex.nimo.repository.account.bean;

public class AnchorInviteCodeRsp {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

}
