package com.dallevex.nimo.repository.mine.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 不加密的用户资料请求（keyType 0），只带被查询用户的 id
 */
public class UserInfoUnAesRequest extends BaseRequest {
    private long userId;

    public UserInfoUnAesRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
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
