/*
 * Holds the data of one message session entry: the session and latest message ids, session type,
 * time, title, content, picture, message count and two point flags. It has no logic; every
 * accessor stores or returns its field unchanged, and accessor names keep the field's lowercase
 * prefix, as in getsPic and getlLatestMsgId.
 */
package com.dallevex.nimo.repository.account.bean;

public class SwipeDataBean {
    private long tag;
    private long msgSessionlId;
    private long lLatestMsgId;
    private int sessionType;
    private long time;
    private String title;
    private String content;
    private String sPic;
    /**
     * messageNum and the two point flags are independent fields; nothing here ties showNumPoint to
     * a positive count or stops both flags being true at once, so any such link is left to
     * callers.
     */
    private int messageNum;
    private boolean showRedPoint;
    private boolean showNumPoint;


    public long getlLatestMsgId() {
        return lLatestMsgId;
    }

    public void setlLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    public long getMsgSessionlId() {
        return msgSessionlId;
    }

    public void setMsgSessionlId(long msgSessionlId) {
        this.msgSessionlId = msgSessionlId;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getsPic() {
        return sPic;
    }

    public void setsPic(String sPic) {
        this.sPic = sPic;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public boolean isShowNumPoint() {
        return showNumPoint;
    }

    public void setShowNumPoint(boolean showNumPoint) {
        this.showNumPoint = showNumPoint;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }


}
