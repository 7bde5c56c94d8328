/*
 * Holds per-room chat greeting state: follow, gift, speak and first-entry flags, plus three long
 * time values. Each field is public and also has a getter and setter, so callers may change it
 * either way. Every flag starts false except the first-entry flag, which starts true; the times
 * start at 0.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class ChatGreetingBean implements Serializable {

    public boolean followStatus = false;    //记录是否已经关注
    public boolean rewardMoneyStatus = false; //记录用户是否送过礼物
    /**
     * watchTime and chatGreenCurrentTime have no initializer, so they read 0 until a setter or a
     * direct write assigns them.
     */
    public long watchTime;
    public long chatGreenCurrentTime;

    public long getCurrentEnterRoomTime() {
        return currentEnterRoomTime;
    }

    public void setCurrentEnterRoomTime(long currentEnterRoomTime) {
        this.currentEnterRoomTime = currentEnterRoomTime;
    }

    /**
     * This field is declared after its accessors; field order has no effect here, and like the
     * other times it reads 0 until set.
     */
    public long currentEnterRoomTime;

    public boolean isSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(boolean speakStatus) {
        this.speakStatus = speakStatus;
    }

    public boolean speakStatus = false;

    /**
     * This is the only flag that starts true; nothing in this class clears it, so a caller must
     * call setFirstTimeEnter(false).
     */
    public boolean isFirstTimeEnter = true; // 首次进入房间标志

    /**
     * A field and a method can both be named isFirstTimeEnter because Java keeps fields and
     * methods in separate namespaces.
     */
    public boolean isFirstTimeEnter() {
        return isFirstTimeEnter;
    }

    public long getChatGreenCurrentTime() {
        return chatGreenCurrentTime;
    }

    public void setChatGreenCurrentTime(long chatGreenCurrentTime) {
        this.chatGreenCurrentTime = chatGreenCurrentTime;
    }

    public void setFirstTimeEnter(boolean firstTimeEnter) {
        isFirstTimeEnter = firstTimeEnter;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isRewardMoneyStatus() {
        return rewardMoneyStatus;
    }

    public void setRewardMoneyStatus(boolean rewardMoneyStatus) {
        this.rewardMoneyStatus = rewardMoneyStatus;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
