/*
 * Sends an anchor id and a fan id for the fan discount query, with key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FanDiscountReq extends AccountBaseRequest  {
    public long anchorId;
    public long fanId;

    @Override
    protected void putParams(Map<String, Object> params) {
        // super.putParams is not called here, so only these two values come from this method.
        params.put("anchorId", anchorId);
        params.put("fanId", fanId);
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
