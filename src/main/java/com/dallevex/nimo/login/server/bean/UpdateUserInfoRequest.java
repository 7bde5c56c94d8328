/*
 * Sends a profile change to the account server by filling the request's parameter map with the
 * user id, nickname, sex and avatar.
 */
package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

/**
 * Changes a user's nickname, sex and picture.
 */
public class UpdateUserInfoRequest extends BaseAccountRequest {

    public long userId;
    public String nickName;
    public int sex;
    public String avatar;

    @Override
    protected void setParams(Map<String, Object> params) {
        // All four are put even when a string is null.
        params.put("userId", userId);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("avatar", avatar);
    }
}
