/*
 * Holds the state of one gift-combo animation: the room, user and gift it belongs to, the combo
 * count, the rotation progress and the display flags. canShow decides whether a running animation
 * may go on for a given room and gift by also checking the stored user against the logged-in user
 * from UserMgr. The other fields are only read and written through plain getters and setters. The
 * class is Serializable, so its field values can be serialized as one object.
 */
package com.dallevex.nimo.livingroom.bean;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.io.Serializable;

public class GiftData implements Serializable {
    private long roomId;//房间ID
    private long userUdbId;//当前用户ID
    private long pastAngle;//转过的角度
    private long changeTime;//动画一次开始结束时间
    private int giftId;//礼物ID
    private int nowCombo;//当前连击数
    private int count;
    private boolean isShowing;//是否正在显示
    private boolean isGame;
    private boolean isLand;//用于记录是否在横屏情况下显示礼物连击
    private boolean isPackageCombo;//当前连击是否是背包礼物连击

    /**
     * 判断当前动画是否能展示
     */
    public boolean canShow(long roomId, int giftId) {
        // Logs each comparison on its own but leaves out the userUdbId > 0 test, so the log can
        // show all true while the method returns false.
        LogUtil.debug("GiftData", "alex canShow roomId : " + (this.roomId == roomId)
                + "      udbId : " + (userUdbId == UserMgr.getInstance().getUdbUserId())
                + "      isShowing : " + (isShowing)
                + "      selectId : " + (this.giftId == giftId));
        // All five tests must pass. The positive-id test means an unset user never matches, even
        // when nobody is logged in and both ids are 0. For example, with roomId 5, giftId 3,
        // showing true and both ids 7, a call canShow(5, 3) returns true, while canShow(5, 4)
        // returns false.
        return this.roomId == roomId
                && userUdbId == UserMgr.getInstance().getUdbUserId()
                && userUdbId > 0
                && isShowing
                && this.giftId == giftId;
    }


    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUserUdbId() {
        return userUdbId;
    }

    public void setUserUdbId(long userUdbId) {
        this.userUdbId = userUdbId;
    }

    public long getPastAngle() {
        return pastAngle;
    }

    public void setPastAngle(long pastAngle) {
        this.pastAngle = pastAngle;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getNowCombo() {
        return nowCombo;
    }

    public void setNowCombo(int nowCombo) {
        this.nowCombo = nowCombo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * canShow returns false until this is set to true.
     */
    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public boolean isPackageCombo() {
        return isPackageCombo;
    }

    public void setPackageCombo(boolean packageCombo) {
        isPackageCombo = packageCombo;
    }
}
