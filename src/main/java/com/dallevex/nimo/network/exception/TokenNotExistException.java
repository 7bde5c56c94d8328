/*
 * Runtime exception whose int constructor turns code 304 into the message "304" and any other
 * code, such as 305, into "59999". The String constructor keeps the given message unchanged.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：TokenNotExistException<br>
 * describe：token不存在
 */
public class TokenNotExistException extends RuntimeException {

    public TokenNotExistException(int code) {
        this(getApiExceptionMessage(code));
    }

    public TokenNotExistException(String detailMessage) {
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
            case 304:
                return "304";

        }
        return "59999";
    }

}
