/*
 * Builds parameters for a fan ranking in a room. Room, anchor and game IDs come from the setters,
 * and the user IDs come from the signed-in user info at the time toMap runs.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanRankRequest extends BaseRequest {


    long roomId;
    long anchorId;
    long gameId;

    @Override
    public Map<String, Object> toMap() {
        // A new map is made on each toMap call, so earlier results are not changed by later calls.
        Map<String,Object> params = new HashMap<>();

        params.put("roomId",this.roomId);
        // userId and udbUserId are fetched from AppProvider's current user info, so they depend on
        // who is signed in when the request is sent.
        params.put("userId", AppProvider.getUserInfo().getUserId());
        params.put("udbUserId", AppProvider.getUserInfo().getUdbUserId());
        params.put("anchorId",this.anchorId);
        params.put("gameId", this.gameId);

        return params;
    }

    @Override
    public int getKeyType() {
        // Key type 0 is returned here.
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        // Returns false, so this request reports that it needs no encoding.
        return false;
    }


    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
