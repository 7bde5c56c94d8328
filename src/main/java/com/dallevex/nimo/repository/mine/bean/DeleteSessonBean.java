/*
 * Keeps two long ids, both readable through getters and with no setters.
 */
package com.dallevex.nimo.repository.mine.bean;

/**
 * 已删除的会话：会话 id 与删除时最新一条消息的 id
 */
public class DeleteSessonBean {
    private long lId;
    private long lLatestMsgId;

    public long getlId() {
        return lId;
    }

    public long getlLatestMsgId() {
        return lLatestMsgId;
    }

    /**
     * The no-argument constructor leaves both ids at 0.
     */
    public DeleteSessonBean() {
    }

    public DeleteSessonBean(long lId, long lLatestMsgId) {
        this.lId = lId;
        this.lLatestMsgId = lLatestMsgId;
    }
}
