/*
 * Unchecked exception; errCode keeps the code and the message embeds it, so code 500 gives
 * "illegal response: 500".
 */
package com.dallevex.nimo.repository.common.exception;

/**
 * 响应为空、返回码非成功或缺少数据时抛出，携带错误码
 */
public class IllegalResponseException extends RuntimeException {
    private final int errCode;

    public IllegalResponseException(int errCode) {
        super("illegal response: " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
