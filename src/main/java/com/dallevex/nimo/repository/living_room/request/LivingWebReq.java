/*
 * Sends a room id and a request type, which defaults to "app", with key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class LivingWebReq extends BaseRequest {
    private long roomId;
    /**
     * Default value that setRequestType can replace before toMap runs.
     */
    private String requestType = "app";


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId",roomId);
        map.put("requestType",requestType);
        return map;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
