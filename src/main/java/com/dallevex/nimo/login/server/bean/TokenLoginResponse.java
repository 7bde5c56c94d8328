package com.dallevex.nimo.login.server.bean;

/**
 * The account server's answer to a login: the user.
 */
public class TokenLoginResponse {

    public int code;
    public String message;
    public UserInfo data;
}
