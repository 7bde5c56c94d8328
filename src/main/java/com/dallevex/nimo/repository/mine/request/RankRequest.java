/*
 * Builds ranking-query parameters from the room, anchor and game IDs set on the object, plus the
 * signed-in user's IDs read from AppProvider during toMap. Each call rebuilds the map and stores
 * it in the protected params field before returning it.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RankRequest extends BaseRequest {
    long roomId;
    long anchorId;
    long gameId;
    /**
     * Protected so subclasses can reach the map built by the last toMap call; it is null until
     * toMap runs once.
     */
    protected Map<String, Object> params;

    @Override
    public Map<String, Object> toMap() {
        // Assigning a new HashMap on each call means a map returned earlier keeps its old entries
        // when toMap is called again.
        params = new HashMap<>();
        params.put("roomId",this.roomId);
        params.put("userId", AppProvider.getUserInfo().getUserId());
        params.put("udbUserId", AppProvider.getUserInfo().getUdbUserId());
        params.put("anchorId",this.anchorId);
        params.put("gameId", this.gameId);
        return params;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public int getKeyType() {
        // Returns key type 1, unlike FanRankRequest, which returns 0.
        return 1;
    }
}
