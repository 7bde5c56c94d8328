/*
 * Carries a path filter and a game type. toMap places both under their field names, and getKeyType
 * returns 1.
 */
package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取游戏区服
 */
public class GameRegionRequest extends BaseRequest {
    private String pathFilter;
    private int gameType;

    public String getPathFilter() {
        return pathFilter;
    }

    public void setPathFilter(String pathFilter) {
        this.pathFilter = pathFilter;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        map.put("pathFilter",pathFilter);
        map.put("gameType",gameType);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
