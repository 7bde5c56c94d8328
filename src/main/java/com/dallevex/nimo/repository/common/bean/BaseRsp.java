package com.dallevex.nimo.repository.common.bean;

/**
 * A reply that carries only its result: code 200 is success, message says why otherwise.
 */
public class BaseRsp {
    public int code;
    public String message;
}
