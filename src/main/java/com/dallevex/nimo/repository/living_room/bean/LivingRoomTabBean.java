package com.dallevex.nimo.repository.living_room.bean;

/**
 * One tab of the live room's public area: its title and its icon (a drawable resource id).
 */
public class LivingRoomTabBean {
    private int res;
    private String title;

    public LivingRoomTabBean(String title, int res) {
        this.title = title;
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

}
