package com.dallevex.nimo.repository.home.bean;

public class TopPkRoomBean {
    public String pkScoreA;
    public String pkScoreB;
    public String roomBeanA;
    public String roomBeanB;

}
