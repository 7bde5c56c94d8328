package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class LivingRoomTabBean {
    private List<Object> res;
    private String title;

    public List<Object> getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

}
