/*
 * Account request that appends a gameType parameter to the base account parameters.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class EventsRequest extends AccountBaseRequest {
    String gameType;

    @Override
    protected void putParams(Map<String, Object> p) {
        // Base parameters go in first, so gameType replaces any base key of the same name; if
        // never set, it is put as null.
        super.putParams(p);
        p.put("gameType", gameType);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
