/*
 * Holds a user's profile fields and makes them serializable. copyData overwrites one instance's
 * fields from another, and LinkUser builds on it by calling this copy before its own.
 */
package com.dallevex.link.bean;

import com.dallevex.link.common.session.jce.PKRankInfo;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * uid and roomID start at 0 and the string fields at empty strings, so a fresh object has no
     * null strings until a setter stores one.
     */
    protected long uid = 0;
    protected long roomID = 0;
    //用户性别
    protected int gender = 0;
    //用户头像
    protected String avatar = "";
    //用户昵称
    protected String nickName = "";
    //用户国家码
    protected String countryCode = "";
    //用户设备类别
    protected int deviceType = 0;
    //皇冠等级
    protected int royalLevel = 0;
    //国际码
    protected int callingCode = 0;
    //所关注主播数量
    protected long followCnt = 0;
    //是否是好友
    protected int isFriend;
    protected int anchorType;

    /**
     * Does nothing for a null source. Copies by plain assignment, so strings and pkRankInfo end up
     * shared with the source; iSourceType is not among the copied fields and keeps this object's
     * value.
     */
    public void copyData(UserInfo o) {
        if (o == null) {
            return;
        }
        this.uid = o.uid;
        this.roomID = o.roomID;
        this.gender = o.gender;
        this.avatar = o.avatar;
        this.nickName = o.nickName;
        this.countryCode = o.countryCode;
        this.deviceType = o.deviceType;
        this.royalLevel = o.royalLevel;
        this.callingCode = o.callingCode;
        this.followCnt = o.followCnt;
        this.isFriend = o.isFriend;
        this.anchorType = o.anchorType;
        this.pkRankInfo = o.pkRankInfo;
    }

    /**
     * Only a stored value of 1 counts as friend; 0, 2 or any other number reads as false.
     */
    public boolean isFriend() {
        return isFriend == 1;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public int getCallingCode() {
        return callingCode;
    }

    public void setCallingCode(int callingCode) {
        this.callingCode = callingCode;
    }

    public long getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(long followCnt) {
        this.followCnt = followCnt;
    }

    /**
     * Starts at 0, and copyData does not carry it over.
     */
    protected int iSourceType = 0;

    public static final int SOURCE_TYPE_OPPONENT = 1;

    public int getISourceType() {
        return iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    /**
     * Public and null until assigned; both copyData methods pass the same reference along rather
     * than a copy.
     */
    public PKRankInfo pkRankInfo = null;
}
