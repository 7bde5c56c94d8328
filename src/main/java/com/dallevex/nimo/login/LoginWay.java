/*
 * Source-only IntDef constants naming the four ways a user can log in, numbered 0 through 3.
 */
package com.dallevex.nimo.login;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginWay.ACCOUNT, LoginWay.PHONE, LoginWay.THIRD_PARTY, LoginWay.QUICK})
public @interface LoginWay {

    // 登录方式

    int ACCOUNT = 0; // 账号登录
    int PHONE = 1; // 手机号登录
    int THIRD_PARTY = 2; // 第三方登录
    int QUICK = 3; // 快速登录
}
