package com.dallevex.nimo.repository.account.bean;

public class RecruitPageInfoBean {
    private String offset;
    private int totalCount;

    public String getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
