package com.dallevex.nimo.repository.account.bean;

public class RecommendAnchorBean {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
