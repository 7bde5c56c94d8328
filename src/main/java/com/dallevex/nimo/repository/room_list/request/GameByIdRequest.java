package com.dallevex.nimo.repository.room_list.request;

public class GameByIdRequest {
    public int gameType;
    private int keyType;

    public int getKeyType() {
        return keyType;
    }

}
