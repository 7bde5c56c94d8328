/*
 * Carries one chat ban notice: a user id and nickname, a text, and whether the ban is permanent,
 * plus public start and end times.
 */
package com.dallevex.nimo.common.websocket.bean.notice;

public class ChatForbidBean {
    private long uid;
    private String nickname;
    private String content;
    private boolean permanent;
    /**
     * These stay 0 unless a caller assigns them directly, since the constructor never sets them
     * and there are no setters.
     */
    public long startTime = 0;
    public long endTime = 0;
    
    public ChatForbidBean(long uid, String nickname, String content, boolean permanent) {
        this.uid = uid;
        this.nickname = nickname;
        this.content = content;
        this.permanent = permanent;
    }
    
    public long getUid() {
        return uid;
    }
    
    public void setUid(long uid) {
        this.uid = uid;
    }
    
    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public boolean isPermanent() {
        return permanent;
    }
    
    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }
}
