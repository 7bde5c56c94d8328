package com.dallevex.nimo.repository.living_room.bean;

public class ActivityTaskRsp {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
