package com.dallevex.nimo.push.server;

/**
 * Answer to a user bind. Code 200 means success; message tells why otherwise.
 */
public class PushBindResponse {
    public int code;
    public String message;
}
