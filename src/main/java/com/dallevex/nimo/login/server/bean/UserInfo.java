/*
 * Holds one user's profile and login state as public mutable fields, with a few derived checks on
 * top. isAnchor and isUniqueNewUser read string and int flags set by whoever fills the object,
 * equals compares by reference only, and clone gives a field-by-field copy that can then be
 * changed without touching the source.
 */
package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.utils.CommonUtil;

public class UserInfo implements Cloneable{

    /**
     * Boxed, so userId, udbUserId, status and countDownTime can be null until set, while the
     * primitive fields start at 0.
     */
    public Long userId;

    public Long udbUserId;

    public String nickName;

    public Integer status;

    public long createTime;

    public String avatarUrl;

    public long birthday;

    public int sex;//1:MALE,2:FEMALE,3:OTHER

    public long lastUpdateFaceTime;

    public long lastUpdateNickNameTime;

    public String mobileMask;

    public String loginType;

    public Long countDownTime;

    public String bizToken;
    public String version;

    public int awardStage;

    public int uniqueUser;

    /**
     * personalizedId and bio start as empty strings rather than null, so they can be read before
     * being assigned.
     */
    public String personalizedId = "";
    public String bio = "";
    public int userLevel = 0;

    public int authenticatedAnchor;

    public int anchorUniqueUser;

    public int anchorAwardStage;

    public String isAnchor;


    public String countryCode;

    public int personalizedIdLevel = 0;

    public static final int SEX_MALE = 1;// 男

    public static final int SEX_FEMALE = 2;// 女

    public static final int SEX_OTHER = 3;// 其他

    public String dynamicAvatarBoxUrl;

    public int getAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int value) {
        this.authenticatedAnchor = value;
    }

    /**
     * Only the exact string "1" counts: "0", "true" or " 1" all give false.
     */
    public boolean isAnchor(){
        return !CommonUtil.isNullOrEmpty(isAnchor) && isAnchor.equals("1");
    }


    /**
     * Needs both flags: uniqueUser 1 with awardStage 0 is true, while uniqueUser 1 with awardStage
     * 2 is false.
     */
    public boolean isUniqueNewUser(){
       return uniqueUser == 1 && awardStage == 0;
    }

    @Override
    public boolean equals(Object o) {
        // Identity comparison: two instances with identical field values are still unequal.
        return this == o;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId=" + userId +
                ", udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", birthday=" + birthday +
                ", sex=" + sex +
                ", lastUpdateFaceTime=" + lastUpdateFaceTime +
                ", lastUpdateNickNameTime=" + lastUpdateNickNameTime +
                ", mobileMask='" + mobileMask + '\'' +
                ", loginType='" + loginType + '\'' +
                ", countDownTime=" + countDownTime +
                ", bizToken='" + bizToken + '\'' +
                ", awardStage=" + awardStage +
                "', uniqueUser='" + uniqueUser + '\'' +
                ", personalizedId='" + personalizedId + '\'' +
                ", dynamicAvatarBoxUrl='" + dynamicAvatarBoxUrl + '\'' +
                '}';
    }

    @Override
    public UserInfo clone() throws CloneNotSupportedException {
        // Object.clone copies every field, and since all are primitives, boxed numbers or Strings,
        // the copy shares nothing mutable with the original.
        return (UserInfo) super.clone();
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }
}
