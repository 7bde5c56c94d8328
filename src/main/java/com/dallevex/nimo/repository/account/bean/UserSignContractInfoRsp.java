package com.dallevex.nimo.repository.account.bean;

public class UserSignContractInfoRsp {
    public int code;
    public String data;

    public static class DataBean {
    }
}
