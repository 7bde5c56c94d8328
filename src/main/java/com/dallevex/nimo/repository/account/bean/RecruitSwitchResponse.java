package com.dallevex.nimo.repository.account.bean;

public class RecruitSwitchResponse {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
