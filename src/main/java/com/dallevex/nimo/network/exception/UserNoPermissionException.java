/*
 * Runtime exception whose int constructor turns code 405 into the message "405" and any other code
 * into "59999". ServerException also maps 405 to "405", so code that handles both must check the
 * exception type.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：UserNoPermissionException<br>
 * describe：用户无权限，处理的异常
 */
public class UserNoPermissionException extends RuntimeException {

    public UserNoPermissionException(int code) {
        this(getApiExceptionMessage(code));
    }

    public UserNoPermissionException(String detailMessage) {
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
            case 405:
                return "405";

        }
        return "59999";
    }

}
