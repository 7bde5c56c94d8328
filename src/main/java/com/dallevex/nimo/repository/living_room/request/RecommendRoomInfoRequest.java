package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for a room's recommendation info with a settable room id. Its key type is 1.
 */
public class RecommendRoomInfoRequest extends BaseRequest {
    private long roomId;

    public String getAppChannel() {
        return appChannel;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    private String appChannel;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // toMap returns an empty map, so roomId is not sent through it. Its only effect is to
        // cache the channel, and getAppChannel returns null until toMap has run once.
        appChannel = AppProvider.getAppInfo().getChannel();
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
