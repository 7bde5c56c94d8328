package com.dallevex.nimo.repository.home.bean;

public class StarTeamBean {
    public int countryCode;
    public String countryName;
    public String logo;
    public long teamId;
    public String title;

}
