package com.dallevex.nimo.push.server;

/**
 * Answer to an official push switch change. Code 200 means success; message tells why otherwise.
 */
public class OfficialPushSwitchStateResponse {
    public int code;
    public String message;
}
