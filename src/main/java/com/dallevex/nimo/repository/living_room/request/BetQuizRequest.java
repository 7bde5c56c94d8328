/*
 * Sends a quiz bet made of bet id, chosen item, amount and room, with the base account parameters
 * added first.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class BetQuizRequest extends AccountBaseRequest {

    /**
     * Package-private fields with Java defaults: 0 for the numbers and null for betItem until the
     * setters run.
     */
    long betId;
    String betItem;
    long betNum;
    long roomId;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Numeric values are sent as strings, e.g. a betNum of 500 goes out as "500".
        params.put("betId", String.valueOf(betId));
        params.put("betItem", betItem);
        params.put("betNum", String.valueOf(betNum));
        params.put("roomId", String.valueOf(roomId));
    }

    public void setBetId(long betId) {
        this.betId = betId;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public void setBetNum(long betNum) {
        this.betNum = betNum;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
