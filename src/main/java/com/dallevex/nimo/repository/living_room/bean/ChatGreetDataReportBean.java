package com.dallevex.nimo.repository.living_room.bean;

public class ChatGreetDataReportBean {
    public int followStatus;
    public int rewardMoneyStatus;
    public int speakStatus;
    public long watchTime;

}
