package com.dallevex.nimo.repository.follow.request;

import java.util.HashMap;
import java.util.Map;

import huya.com.network.base.request.BaseRequest;

/**
 * The body of FollowService.followListWithFriend: one page of the user's follow list. As every
 * Gson body it is a BaseRequest, sent as its JSON with the common fields.
 */
public class FollowListWithFriendReq extends BaseRequest {
    public long uid;
    public long timestamp;
    public int pageSize;
    public int pageNo;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("timestamp", timestamp);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);
        return params;
    }
}
