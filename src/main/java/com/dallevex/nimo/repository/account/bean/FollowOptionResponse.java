package com.dallevex.nimo.repository.account.bean;

public class FollowOptionResponse {
    public int code;
    public String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public static class Data {
        public int followCount;
        public String isFollow;

    }
}
