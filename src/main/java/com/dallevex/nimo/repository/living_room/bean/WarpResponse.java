package com.dallevex.nimo.repository.living_room.bean;

public class WarpResponse<T> {
    public String data;
    public long uuid;

}
