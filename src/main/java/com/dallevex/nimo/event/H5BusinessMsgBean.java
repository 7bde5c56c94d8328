package com.dallevex.nimo.event;

/**
 * A business message for the room's web pages, which receive it as JSON: its code (2000 room
 * info, 2001 page visibility, ...) and content.
 */
public class H5BusinessMsgBean {

    private final int messageCode;
    private final Object content;

    public H5BusinessMsgBean(int messageCode, Object content) {
        this.messageCode = messageCode;
        this.content = content;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public Object getContent() {
        return content;
    }
}
