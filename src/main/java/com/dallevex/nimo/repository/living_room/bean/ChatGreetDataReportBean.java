/*
 * A public-field record of three status flags and a watch time held as a long.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class ChatGreetDataReportBean {
    public boolean followStatus;
    public boolean rewardMoneyStatus;
    public boolean speakStatus;
    public long watchTime;

}
