/*
 * Event type that carries an AppLoginData payload through EventCenter; each constructor just
 * forwards its event code and optional data to the superclass.
 */
package com.dallevex.nimo.login.server.event;

import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.server.bean.AppLoginData;

/**
 * @ClassName AnonymityLoginEvent
 * @Description 游客登录成功的回调
 */
public class AnonymityLoginEvent extends EventCenter<AppLoginData> {

    public AnonymityLoginEvent(){
    }
    public AnonymityLoginEvent(int eventCode){
        super(eventCode);
    }

    public AnonymityLoginEvent(int eventCode, AppLoginData data){
        super(eventCode, data);
    }
}
