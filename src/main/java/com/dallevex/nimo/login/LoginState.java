/*
 * Source-only IntDef constants for the lifecycle state of a login, checked by lint.
 */
package com.dallevex.nimo.login;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginState.IDLE, LoginState.LOGGING_IN, LoginState.LOGGED_IN})
public @interface LoginState {

    int IDLE = 0; // 空闲状态
    int LOGGING_IN = 1; // 正在登录
    int LOGGED_IN = 2; // 已经登录
}
