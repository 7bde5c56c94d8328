/*
 * Runtime exception whose int constructor turns code 401 into the message "401" and any other code
 * into "59999". The String constructor keeps its message unchanged.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：UserExpiredException<br>
 * describe：用户登录态过期的异常
 */
public class UserExpiredException extends RuntimeException {

    public UserExpiredException(int code) {
        this(getApiExceptionMessage(code));
    }

    public UserExpiredException(String detailMessage) {
        super(detailMessage);
    }


    /**
     * 根据错误码转换为错误信息
     *
     * @param code 错误码
     * @return 错误信息
     */
    private static String getApiExceptionMessage(int code) {
        switch (code) {
            case 401:
                return "401";

        }
        return "59999";
    }


}
