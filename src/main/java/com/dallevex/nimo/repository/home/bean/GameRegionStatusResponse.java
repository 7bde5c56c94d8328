package com.dallevex.nimo.repository.home.bean;

public class GameRegionStatusResponse {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
