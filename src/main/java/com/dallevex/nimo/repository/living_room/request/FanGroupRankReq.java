/*
 * Pages through an anchor's fan group rank by page index and page count, with key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FanGroupRankReq extends AccountBaseRequest {
    //主播id
    public long anchorId;
    //第几页
    public int pageIndex;
    //每页条数
    public int pageCount;

    @Override
    protected void putParams(Map<String, Object> params) {
        // super.putParams is not called; the three values are added as raw numbers, not strings.
        params.put("anchorId", anchorId);
        params.put("pageIndex", pageIndex);
        params.put("pageCount", pageCount);
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
