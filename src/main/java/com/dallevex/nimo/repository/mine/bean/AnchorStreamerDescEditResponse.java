/*
 * A reply that holds an integer result code and a string data payload.
 */
package com.dallevex.nimo.repository.mine.bean;

public class AnchorStreamerDescEditResponse {
    public int code;
    public String data;

}
