package com.dallevex.nimo.login.server.event;

import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.server.bean.UserInfo;

/**
 * Posted when the account logs in (data: the user) or out (data: null).
 */
public class LoginStateEvent extends EventCenter<UserInfo> {

    public LoginStateEvent(int eventCode, UserInfo data) {
        super(eventCode, data);
    }
}
