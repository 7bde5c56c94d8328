package com.dallevex.nimo.event;

/**
 * 当点击热词发送消息
 */
public class OnHotWordsSendEvent {

    public String text;
    public boolean fromHistory;

    /**
     * The text is stored as given, including null or empty values.
     */
    public OnHotWordsSendEvent(String text, boolean fromHistory) {
        this.text = text;
        this.fromHistory = fromHistory;
    }

    /**
     * Whether the sent hot word flies over the input with the send animation; it starts as false.
     */
    public boolean showAnimation;
}
