/*
 * Carries a country code and an int game id for a region check. toMap sends both under their field
 * names, and getKeyType returns 1 as the other requests do.
 */
package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据游戏ID和国家检测是否限制
 */
public class CheckGameRegionRequest extends BaseRequest {

    public String countryCode;//国家代码
    /**
     * An int here, while IESportsImpl passes game ids as long.
     */
    public int gameId;//游戏ID

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        map.put("countryCode", countryCode);
        map.put("gameId", gameId);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
