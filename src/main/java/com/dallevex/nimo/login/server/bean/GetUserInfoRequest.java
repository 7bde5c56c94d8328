package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

/**
 * Asks the account server for a user's profile.
 */
public class GetUserInfoRequest extends BaseAccountRequest {

    public long userId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
    }
}
