package com.dallevex.nimo.repository.room_list.request;

import java.util.HashMap;
import java.util.Map;

import huya.com.network.base.request.BaseRequest;

/**
 * The body of GameService.loadGameById: the Gson request converter sends only BaseRequest
 * bodies, as their JSON (with the common fields) encrypted under the request's key type.
 */
public class GameByIdRequest extends BaseRequest {
    public int gameType;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("gameType", gameType);
        return params;
    }
}
