package com.dallevex.nimo.repository.living_room.bean;

/**
 * The pre-signed S3 address to PUT a cover image to (data.url).
 */
public class S3PresignedResponse {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String url;
    }
}
