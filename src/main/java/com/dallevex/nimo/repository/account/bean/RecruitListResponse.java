package com.dallevex.nimo.repository.account.bean;

public class RecruitListResponse {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
