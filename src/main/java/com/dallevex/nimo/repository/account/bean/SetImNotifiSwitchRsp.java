package com.dallevex.nimo.repository.account.bean;

public class SetImNotifiSwitchRsp {
    public String data;

}
