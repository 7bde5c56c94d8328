package com.dallevex.nimo.event;

/**
 * A pushed message forwarded to the web pages of the room, which receive it as JSON: type 1 is
 * a socket packet keyed by its uri (id, Base64 content), type 2 a message keyed by protocol.
 */
public class H5SocketMsgBean {

    private int messageType;
    private long id;
    private String protocol;
    private String content;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
