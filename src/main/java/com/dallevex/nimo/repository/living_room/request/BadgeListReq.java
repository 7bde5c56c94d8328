/*
 * Sends an anchor id and a fan id, along with whatever AccountBaseRequest adds, for a badge list
 * query using key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class BadgeListReq extends AccountBaseRequest {
    public long anchorId;
    public long fanId;

    @Override
    protected void putParams(Map<String, Object> params) {
        // The base parameters are added before the two ids.
        super.putParams(params);
        params.put("anchorId", anchorId);
        params.put("fanId", fanId);

    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
