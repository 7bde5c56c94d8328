package com.dallevex.nimo.event;

/**
 * A long-link message handed to the web pages: by message type 1 the id is the packet's uri, by
 * type 2 the protocol names it; the content is the payload (Base64 for raw packets) and the
 * message code names a business message.
 */
public class H5SocketMsgBean {
    private int messageType;
    private long id;
    private String protocol;
    private int messageCode;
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

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
