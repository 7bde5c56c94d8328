package com.dallevex.nimo.push.server;

/**
 * Answer with the event topics excluded from Firebase. Code 200 means success; message tells why otherwise.
 */
public class EventTopicResponse {
    public int code;
    public String message;
}
