package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

/**
 * The account server's login (registerOrLogin) with the UDB session that BaseAccountRequest adds:
 * the account type, and for a new account its picture, nickname and birthday.
 */
public class TokenLoginRequest extends BaseAccountRequest {

    public String packageName;
    public int accountType;
    public String avatarUrl;
    public String nickName;
    public Long birthday;
    public String aaid;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("packageName", packageName);
        params.put("accountType", accountType);
        if (avatarUrl != null) {
            params.put("avatarUrl", avatarUrl);
        }
        if (nickName != null) {
            params.put("nickName", nickName);
        }
        if (birthday != null) {
            params.put("birthday", birthday);
        }
        if (aaid != null) {
            params.put("aaid", aaid);
        }
    }
}
