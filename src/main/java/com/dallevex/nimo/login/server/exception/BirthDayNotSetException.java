package com.dallevex.nimo.login.server.exception;

import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;

/**
 * The account server wants a birthday before a third-party login goes on. It keeps the
 * third-party result, so that the login can be sent again once the birthday is set.
 */
public class BirthDayNotSetException extends Exception {

    private final ThirdLoginResult thirdLoginResult;

    public BirthDayNotSetException(ThirdLoginResult thirdLoginResult) {
        super("user_should_verify_birthday");
        this.thirdLoginResult = thirdLoginResult;
    }

    public ThirdLoginResult getThirdLoginResult() {
        return thirdLoginResult;
    }
}
