package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with a game type and optional user and room ids. Its key type is 1 and it asks for
 * encoding.
 */
public class OperationActivitiesRequest extends BaseRequest {

    private long gameType;

    private long udbUserId;

    private long roomId;

    /**
     * This constructor leaves udbUserId and roomId at 0, and toMap still sends both as 0.
     */
    public OperationActivitiesRequest(long gameType) {
        this.gameType = gameType;
    }

    public OperationActivitiesRequest(long gameType, long udbUserId, long roomId) {
        this.gameType = gameType;
        this.udbUserId = udbUserId;
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> map = new HashMap<>();
        // gameType is put as a String, while udbUserId and roomId go in as Long values.
        map.put("gameType", "" + gameType);
        map.put("udbUserId", udbUserId);
        map.put("roomId", roomId);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public boolean isRequireEncode() {
        return true;
    }
}
