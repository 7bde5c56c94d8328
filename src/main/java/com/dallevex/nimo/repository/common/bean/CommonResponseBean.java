/*
 * Generic reply; callers choose T per endpoint and read code, message and data, and data is null
 * unless something fills it.
 */
package com.dallevex.nimo.repository.common.bean;

/**
 * HTTP 接口的通用响应：code、message 与类型为 T 的 data
 */
public class CommonResponseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
