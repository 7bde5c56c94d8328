/*
 * Runtime exception whose message comes from a numeric code or is passed in directly. The int
 * constructor maps 301, 400, 404, 405, 408, 409, 500 and 50000 to their own decimal text. Any
 * other code, such as 403, becomes "59999". The String constructor keeps its message unchanged.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：ServerException<br>
 * describe：服务端的错误，需要根据返回码进行判断
 */
public class ServerException extends RuntimeException {

    public ServerException(int code) {
        this(getApiExceptionMessage(code));
    }

    public ServerException(String detailMessage) {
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
            case 301:
                return "301";
            case 400:
                return "400";
            case 500:
                return "500";
            case 404:
                return "404";
            case 405:
                return "405";
            case 408:
                return "408";
            case 409:
                return "409";
            case 50000:
                return "50000";
        }
        return "59999";
    }
}
