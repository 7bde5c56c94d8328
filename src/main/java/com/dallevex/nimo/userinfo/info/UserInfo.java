/*
 * Holds one user's profile, session and reward values as public mutable fields that callers read
 * and write directly. Two helper checks turn the status flag and the award fields into booleans.
 * copy() makes the duplicate that the user manager caches. Equality is identity only, so two
 * objects with the same field values are never equal.
 */
package com.dallevex.nimo.userinfo.info;

import com.dallevex.nimo.utils.CommonUtil;

public class UserInfo implements Cloneable{
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public Long userId;
    public Long udbUserId;
    public String nickName;
    public Integer status;
    public long createTime;
    public String avatarUrl;
    public long birthday;
    public Integer sex;
    public long lastUpdateFaceTime;
    public long lastUpdateNickNameTime;
    public String mobileMask;
    public String version;//版本号
    public String extraInfo;
    public Long countDownTime;
    public String loginType;
    public String sessionToken;
    public String bizToken;
    public int flags;
    public int level;
    public int rank;
    public int uniqueUser;
    public int awardStage;
    public String statusFlag;
    /**
     * personalizedId and extraData start as empty strings, unlike the other String fields, which
     * start as null.
     */
    public String personalizedId = "";
    public String extraData = "";
    public String dynamicAvatarBoxUrl;
    public int awardStatus;

    public int getAwardStatus() {
        return awardStatus;
    }

    public void setAwardStatus(int awardStatus) {
        this.awardStatus = awardStatus;
    }

    /**
     * True only when statusFlag is exactly "1"; null, empty or any other value gives false.
     */
    public boolean isStatusFlagSet(){
        return !CommonUtil.isNullOrEmpty(statusFlag) && statusFlag.equals("1");
    }

    /**
     * True only when uniqueUser is 1 and awardStage is 0; for example uniqueUser 1 with awardStage
     * 2 gives false.
     */
    public boolean isUniqueUserWithoutAward(){
        return uniqueUser == 1 && awardStage == 0;
    }

    /**
     * Identity comparison; hashCode is inherited as well, so the two stay consistent in hashed
     * collections.
     */
    @Override
    public boolean equals(Object o) {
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
                ", awardStage=" + awardStage + '\'' +
                ", uniqueUser='" + uniqueUser + '\'' +
                ", personalizedId='" + personalizedId + '\'' +
                ", dynamicAvatarBoxUrl='" + dynamicAvatarBoxUrl + '\'' +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Shallow Object.clone; every field is a primitive, boxed number or String, so changing fields
     * on the copy leaves the original untouched.
     */
    public UserInfo copy() throws CloneNotSupportedException {
       return (UserInfo)super.clone();
    }

    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }
}
