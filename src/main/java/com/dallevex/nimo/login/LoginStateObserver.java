package com.dallevex.nimo.login;

/**
 * loginState is one of the LoginState values, checked only at compile time.
 */
public interface LoginStateObserver {

    /**
     * 监测用户的当前的登录状态
     * @param  loginState 登录状态
     */
    void onLoginStateChanged(@LoginState int loginState);

}
