/*
 * Unchecked exception that carries a numeric code beside its message; getCode reads the code back.
 */
package com.dallevex.nimo.network.exception;

/**
 * name：ProhibitionProfileException<br>
 * describe：资料修改被禁止的异常，code 为服务端返回码，message 为禁止结束时间
 */
public class ProhibitionProfileException extends RuntimeException {

    /**
     * Set once in the constructor.
     */
    private final int code;

    public ProhibitionProfileException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
