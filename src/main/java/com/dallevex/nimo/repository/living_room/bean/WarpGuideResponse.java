package com.dallevex.nimo.repository.living_room.bean;

public class WarpGuideResponse<T> {
    public long anchorId;
    public String data;

}
