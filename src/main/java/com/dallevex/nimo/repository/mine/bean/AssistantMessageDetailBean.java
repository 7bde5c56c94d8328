/*
 * Mutable holder for one assistant message: time, title and body, all kept as Strings, plus a read
 * flag. Each accessor only stores or returns its field.
 */
package com.dallevex.nimo.repository.mine.bean;

/**
 * Description 快捷助手消息详情bean
 */

public class AssistantMessageDetailBean {
    /**
     * Kept as a String; no parsing or format check happens here, so whatever text the setter
     * receives is stored unchanged.
     */
    private String message_assistant_time; // 消息时间
    private String message_assistant_title; // 消息标题
    private String message_assistant_body; // 消息内容
    /**
     * Starts false, so a new bean counts as unread until setbIsread(true) is called.
     */
    private boolean bIsread; // 是否已读

    /**
     * 获取是否阅读
     */
    public boolean isbIsread() {
        return bIsread;
    }

    /**
     * 设置是否阅读
     */
    public void setbIsread(boolean bIsread) {
        this.bIsread = bIsread;
    }

    /**
     * 获取消息时间
     */
    public String getMessage_assistant_time() {
        return message_assistant_time;
    }

    /**
     * 设置消息时间
     */
    public void setMessage_assistant_time(String message_assistant_time) {
        this.message_assistant_time = message_assistant_time;
    }

    /**
     * 获取标题
     */
    public String getMessage_assistant_title() {
        return message_assistant_title;
    }

    /**
     * 设置标题
     */
    public void setMessage_assistant_title(String message_assistant_title) {
        this.message_assistant_title = message_assistant_title;
    }

    /**
     * 获取消息内容
     */
    public String getMessage_assistant_body() {
        return message_assistant_body;
    }

    /**
     * 设置消息内容
     */
    public void setMessage_assistant_body(String message_assistant_body) {
        this.message_assistant_body = message_assistant_body;
    }
}
