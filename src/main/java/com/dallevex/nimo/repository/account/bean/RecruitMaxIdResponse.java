package com.dallevex.nimo.repository.account.bean;

public class RecruitMaxIdResponse {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
