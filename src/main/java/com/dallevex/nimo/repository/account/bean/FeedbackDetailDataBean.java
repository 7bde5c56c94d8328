/*
 * Holds one feedback entry: the user's detail text and post time, and the reply, the replyGm field
 * and reply time. It is a plain bean with no logic; each setter stores its argument unchanged.
 */
package com.dallevex.nimo.repository.account.bean;

/**
 * feedback detail data
 */
public class FeedbackDetailDataBean {
    private String detail;
    /**
     * Each time is held twice, as a raw long and as a display string; nothing here keeps them in
     * step, so setting postTime leaves postTimeStr as it was, and the same holds for replyTime.
     */
    private long postTime;
    private String postTimeStr;
    private String reply;
    private String replyGm;
    private long replyTime;
    private String replyTimeStr;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getPostTimeStr() {
        return postTimeStr;
    }

    public void setPostTimeStr(String postTimeStr) {
        this.postTimeStr = postTimeStr;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyGm() {
        return replyGm;
    }

    public void setReplyGm(String replyGm) {
        this.replyGm = replyGm;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }
}
