/*
 * Asks for level cover data for an anchor and adds a game type only when it is positive.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class GetLevelCoverRequest extends AccountBaseRequest {

    /**
     * gameType : 大于0时才上传
     * anchorId : 主播id
     */

    public long gameType;
    public long anchorId;

    public GetLevelCoverRequest() {
    }
    /**
     * Convenience constructor; the no-argument one leaves both values at 0.
     */
    public GetLevelCoverRequest(long gameType,long anchorId) {
        this.gameType = gameType;
        this.anchorId = anchorId;
    }


    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("anchorId",anchorId);
        // A gameType of 0 or below is left out entirely, e.g. 0 sends only anchorId and 3 sends
        // both.
        if (gameType >0 ) params.put("gameType",gameType);
    }
}
