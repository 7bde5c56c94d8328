/*
 * Holds a user-page user-info response as plain serializable beans. The top level has message,
 * code and data; data wraps a list of UserViewListBean records, and each record is a flat set of
 * profile, account and login-device fields. Nothing here validates, converts or derives a value:
 * every getter returns exactly what the matching setter stored, and unset fields keep Java
 * defaults (0, false or null). Readers walk getData(), then getUserViewList(), then each record,
 * and must expect null at the first two steps when those parts were never set.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole object graph can go through Java serialization. That works
 * only because DataBean and UserViewListBean implement it too, since a non-serializable nested
 * value makes writing fail with NotSerializableException.
 */
public class UserPageUserInfoRsp implements Serializable {

    private String message;
    /**
     * code is a primitive int, so a response that never set it reads as 0, the same as an explicit
     * 0.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData does no defaulting, so callers must
     * null-check before reaching the user list.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean holds no reference to an outer UserPageUserInfoRsp and can be
     * built and serialized on its own.
     */
    public static class DataBean implements Serializable{
        private List<UserViewListBean> userViewList;

        public List<UserViewListBean> getUserViewList() {
            return userViewList;
        }

        /**
         * Stores the caller's list reference as is, without copying, so later changes to that list
         * show through getUserViewList.
         */
        public void setUserViewList(List<UserViewListBean> userViewList) {
            this.userViewList = userViewList;
        }

        /**
         * One user's record in the list. It is static and Serializable like DataBean, so each
         * element serializes independently of its container.
         */
        public static class UserViewListBean implements Serializable{

            /**
             * Kept as a raw int with no mapping to named states here, and it defaults to 0 when
             * unset.
             */
            private int status;
            private String avatarUrl;
            private String anchorAnnouncement;
            private int sex;
            private String nickName;
            private String address;
            /**
             * The only boxed numeric field in this record, so it can be null. Assigning
             * getCountDownTime() to a long unboxes it and throws NullPointerException when unset,
             * whereas every other number here reads as 0.
             */
            private Long countDownTime;
            /**
             * An int rather than a boolean, so callers compare numbers. Because the getter is
             * getIsAnchor, the bean property name is isAnchor, not anchor.
             */
            private int isAnchor;
            private String loginType;
            /**
             * An int here, while H5LivingRoomInfo keeps a boolean under the same name, so copying
             * between the two needs an explicit conversion.
             */
            private int authenticatedAnchor;
            /**
             * userId and udbUserId are separate longs, and no code here relates one to the other.
             */
            private long userId;
            private String userType;
            private long createTime;
            private String avatarBoxUrl;
            private String personalizedId;
            private long udbUserId;
            private String dynamicAvatarBoxUrl;
            private int accountType;
            private String userAuth;
            private String userAuthStatus;
            private String email;
            private String countryCode;
            private String lcid;
            /**
             * A boolean exposed through isUpdateNickName, so by JavaBeans rules its property name
             * is updateNickName.
             */
            private boolean updateNickName;
            /**
             * The three logined-device fields and lastLoginDeviceId are stored independently;
             * nothing keeps them consistent with each other.
             */
            private int loginedDeviceId;
            private int loginedDeviceType;
            private String loginedDeviceInfo;
            /**
             * birthday and the last-update and last-login times are plain longs defaulting to 0;
             * nothing in this class fixes their unit or epoch.
             */
            private long birthday;
            private int lastLoginDeviceId;
            /**
             * Its accessors keep this exact spelling (getTlsSigaTure and setTlsSigaTure), so any
             * code matching by property name must use the same form.
             */
            private String tlsSigaTure;
            private long lastUpdateFaceTime;
            private long lastUpdateNickNameTime;
            private long lastLoginTime;

            public int getAuthenticatedAnchor() {
                return authenticatedAnchor;
            }

            public void setAuthenticatedAnchor(int authenticatedAnchor) {
                this.authenticatedAnchor = authenticatedAnchor;
            }

            /**
             * signature is declared after these accessors, which Java allows. It is still an
             * ordinary instance field that defaults to null.
             */
            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            private String signature;

            public int getLoginedDeviceId() {
                return loginedDeviceId;
            }

            public void setLoginedDeviceId(int loginedDeviceId) {
                this.loginedDeviceId = loginedDeviceId;
            }

            public int getLoginedDeviceType() {
                return loginedDeviceType;
            }

            public void setLoginedDeviceType(int loginedDeviceType) {
                this.loginedDeviceType = loginedDeviceType;
            }

            public String getLoginedDeviceInfo() {
                return loginedDeviceInfo;
            }

            public void setLoginedDeviceInfo(String loginedDeviceInfo) {
                this.loginedDeviceInfo = loginedDeviceInfo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public int getLastLoginDeviceId() {
                return lastLoginDeviceId;
            }

            public void setLastLoginDeviceId(int lastLoginDeviceId) {
                this.lastLoginDeviceId = lastLoginDeviceId;
            }

            public String getTlsSigaTure() {
                return tlsSigaTure;
            }

            public void setTlsSigaTure(String tlsSigaTure) {
                this.tlsSigaTure = tlsSigaTure;
            }

            public long getLastUpdateFaceTime() {
                return lastUpdateFaceTime;
            }

            public void setLastUpdateFaceTime(long lastUpdateFaceTime) {
                this.lastUpdateFaceTime = lastUpdateFaceTime;
            }

            public long getLastUpdateNickNameTime() {
                return lastUpdateNickNameTime;
            }

            public void setLastUpdateNickNameTime(long lastUpdateNickNameTime) {
                this.lastUpdateNickNameTime = lastUpdateNickNameTime;
            }

            public long getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(long lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public String getAnchorAnnouncement() {
                return anchorAnnouncement;
            }

            public void setAnchorAnnouncement(String anchorAnnouncement) {
                this.anchorAnnouncement = anchorAnnouncement;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the boxed value, so a null stored by setCountDownTime comes back as null
             * rather than 0.
             */
            public Long getCountDownTime() {
                return countDownTime;
            }

            public void setCountDownTime(Long countDownTime) {
                this.countDownTime = countDownTime;
            }

            public int getIsAnchor() {
                return isAnchor;
            }

            public void setIsAnchor(int isAnchor) {
                this.isAnchor = isAnchor;
            }

            public String getLoginType() {
                return loginType;
            }

            public void setLoginType(String loginType) {
                this.loginType = loginType;
            }


            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getAvatarBoxUrl() {
                return avatarBoxUrl;
            }

            public void setAvatarBoxUrl(String avatarBoxUrl) {
                this.avatarBoxUrl = avatarBoxUrl;
            }

            public String getPersonalizedId() {
                return personalizedId;
            }

            public void setPersonalizedId(String personalizedId) {
                this.personalizedId = personalizedId;
            }

            public long getUdbUserId() {
                return udbUserId;
            }

            public void setUdbUserId(long udbUserId) {
                this.udbUserId = udbUserId;
            }

            public String getDynamicAvatarBoxUrl() {
                return dynamicAvatarBoxUrl;
            }

            public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
                this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public String getUserAuth() {
                return userAuth;
            }

            public void setUserAuth(String userAuth) {
                this.userAuth = userAuth;
            }

            public String getUserAuthStatus() {
                return userAuthStatus;
            }

            public void setUserAuthStatus(String userAuthStatus) {
                this.userAuthStatus = userAuthStatus;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getLcid() {
                return lcid;
            }

            public void setLcid(String lcid) {
                this.lcid = lcid;
            }

            /**
             * The only boolean getter in this record that uses the is prefix; all the other
             * getters use get.
             */
            public boolean isUpdateNickName() {
                return updateNickName;
            }

            public void setUpdateNickName(boolean updateNickName) {
                this.updateNickName = updateNickName;
            }
        }
    }
}
