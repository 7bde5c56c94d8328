package com.dallevex.nimo.repository.account.bean;

public class ResourceLanguageBean {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
