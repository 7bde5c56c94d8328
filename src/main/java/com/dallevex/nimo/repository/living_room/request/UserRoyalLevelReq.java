package com.dallevex.nimo.repository.living_room.request;

public class UserRoyalLevelReq {
    public long uid;
    private int keyType;

    public int getKeyType() {
        return keyType;
    }

}
