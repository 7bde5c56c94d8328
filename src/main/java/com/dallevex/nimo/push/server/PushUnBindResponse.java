package com.dallevex.nimo.push.server;

/**
 * Answer to a user unbind. Code 200 means success; message tells why otherwise.
 */
public class PushUnBindResponse {
    public int code;
    public String message;
}
