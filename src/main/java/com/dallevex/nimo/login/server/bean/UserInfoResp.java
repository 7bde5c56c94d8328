package com.dallevex.nimo.login.server.bean;

/**
 * A user's profile as the account server gives it.
 */
public class UserInfoResp {

    public int code;
    public String message;
    public UserInfo data;
}
