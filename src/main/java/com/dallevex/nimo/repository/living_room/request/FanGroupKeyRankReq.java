/*
 * Pages through a key rank list for one anchor by page id and page limit, with key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FanGroupKeyRankReq extends AccountBaseRequest {
    //主播id
    public long anchorId;
    //起始页Id
    public int pageId;
    //单页数目。
    public int pageLimit;

    @Override
    protected void putParams(Map<String, Object> params) {
        // super.putParams is not called; the three values are added as raw numbers, not strings.
        params.put("anchorId", anchorId);
        params.put("pageId", pageId);
        params.put("pageLimit", pageLimit);
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
