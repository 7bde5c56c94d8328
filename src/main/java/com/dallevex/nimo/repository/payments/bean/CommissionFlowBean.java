package com.dallevex.nimo.repository.payments.bean;

public class CommissionFlowBean {
    private int bonus;
    private String commissionAmount;
    private String consumeTime;
    private String gemAmount;
    private int status;
    private String updateTime;
    private int userType;

    public int getBonus() {
        return bonus;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getGemAmount() {
        return gemAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserType() {
        return userType;
    }

}
