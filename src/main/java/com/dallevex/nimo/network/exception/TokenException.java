/*
 * Runtime exception whose int constructor turns code 305 into the message "305" and any other code
 * into "59999". The String constructor keeps the given message.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：TokenException<br>
 */
public class TokenException extends RuntimeException {

    public TokenException(int code) {
        this(getApiExceptionMessage(code));
    }

    public TokenException(String detailMessage) {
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
            case 305:
                return "305";

        }
        return "59999";
    }
}
