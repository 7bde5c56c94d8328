/*
 * Sends an anchor id, along with whatever AccountBaseRequest adds, for the barrage colors query;
 * it uses key type 2.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class BarrageColorsReq extends AccountBaseRequest {
    //主播id
    public long anchorId;

    @Override
    protected void putParams(Map<String, Object> params) {
        // The base class fills its parameters first, then the anchor id is added.
        super.putParams(params);
        params.put("anchorId", anchorId);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
