package com.dallevex.nimo.entity.common;

/**
 * The envelope of the HTTP APIs' JSON answers: a result code (200 for success), a message and the
 * payload.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
