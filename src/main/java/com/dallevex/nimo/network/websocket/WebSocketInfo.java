/*
 * Carries one WebSocket event through the streams: its kind as one of the EVENT_ constants, the
 * socket it came from, and optional text, extra string or bytes.
 */
package com.dallevex.nimo.network.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketInfo {
    public int type = EVENT_CONNECTING;
    public static final int EVENT_OPEN = 1;
    public static final int EVENT_CLOSED = 2;
    public static final int EVENT_FAILURE = 3;
    public static final int EVENT_CONNECTING = 4;
    public static final int EVENT_MESSAGE = 5;
    /**
     * For EVENT_MESSAGE text frames this is the message; WebSocketSubscriber puts the URL here for
     * open, closed and binary events.
     */
    public String text;
    public String extra;
    public ByteString bytes;
    /**
     * Read through getSocket; WebSocketFactory records it when an EVENT_OPEN passes.
     */
    private WebSocket socket;

    public WebSocketInfo(WebSocket socket, int type) {
        this.socket = socket;
        this.type = type;
    }

    public WebSocketInfo(WebSocket socket, String text, int type) {
        this.socket = socket;
        this.text = text;
        this.type = type;
    }

    public WebSocketInfo(WebSocket socket, String text, String extra, int type) {
        this.socket = socket;
        this.text = text;
        this.extra = extra;
        this.type = type;
    }

    public WebSocketInfo(WebSocket socket, String text, ByteString bytes, int type) {
        this.socket = socket;
        this.text = text;
        this.bytes = bytes;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public WebSocket getSocket() {
        return socket;
    }
}
