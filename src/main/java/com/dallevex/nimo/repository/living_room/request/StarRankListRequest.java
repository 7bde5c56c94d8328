package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 明星榜请求：主播 uid 与页码
 */
public class StarRankListRequest extends BaseRequest {
    private long anchorId;
    private int page;

    public StarRankListRequest(long anchorId, int page) {
        this.anchorId = anchorId;
        this.page = page;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        params.put("page", page);
        return params;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    /** Key type 0 is plain JSON: an encoded request of that type would go out with an empty body. */
    @Override
    public boolean requiredEncode() {
        return false;
    }
}
