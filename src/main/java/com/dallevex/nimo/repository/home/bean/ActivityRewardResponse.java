package com.dallevex.nimo.repository.home.bean;

public class ActivityRewardResponse {
    public int code;
    public String data;

}
