package com.dallevex.nimo.repository.room_list.bean;

public class BaseDiscoveryBean {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

}
