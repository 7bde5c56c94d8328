package com.dallevex.nimo.push.server;

/**
 * Answer to a device bind. Code 200 means success; message tells why otherwise.
 */
public class DeviceBindResponse {
    public int code;
    public String message;
}
