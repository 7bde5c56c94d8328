package com.dallevex.nimo.login.thirdlogin.bean;

import com.dallevex.nimo.entity.OpenType;

/**
 * What a third-party sign-in gives back: the platform's user id and token (and secret, for
 * OAuth 1 platforms), the user's name, picture and profile link, the platform, and the birthday
 * asked for when the account server wants one. It goes through Gson to the birthday screen and
 * back.
 */
public class ThirdLoginResult {

    public String id;
    public String token;
    public String secret;
    public String username;
    public String avatorUrl;
    public String accountUrl;
    public OpenType openType;
    public Long birthDay;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }
}
