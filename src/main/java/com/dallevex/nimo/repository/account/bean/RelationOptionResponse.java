package com.dallevex.nimo.repository.account.bean;

public class RelationOptionResponse {
    public int code;
    public boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

    public static class Data {
    }
}
