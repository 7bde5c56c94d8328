/*
 * Bundle of user, device, locale and layout values: identity ids, profile details, tokens, app and
 * API versions, language and country pairs, user agent and top and bottom safe-area sizes. Every
 * field has a setter and none has a getter, so the values can only be read by something that reads
 * fields directly, such as reflection-based serialization.
 */
package com.dallevex.nimo.repository.common.bean;

public class H5UserInfo {
    private boolean anchor;
    private String appId;
    private String avatarUrl;
    private String bindMobilePhoneNum;
    private long birthday;
    private String bizToken;
    private String deviceId;
    private String guid;
    private int jsApiVersion;
    private String nickName;
    private int sex;
    private int theme;
    /**
     * udbUserId and uid are boxed Long, so they can stay null when never set, while the primitive
     * fields default to 0 or false.
     */
    private Long udbUserId;
    private Long uid;
    private String version;
    private String lang;
    private String clang;
    private String country;
    private String ccountry;
    private String ua;
    private String safeDeviceId;
    private String mid;
    /**
     * safe_top and safe_bottom keep snake-case names, so a serializer that uses field names writes
     * them under exactly these keys.
     */
    private int safe_top;
    private int safe_bottom;

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBindMobilePhoneNum(String bindMobilePhoneNum) {
        this.bindMobilePhoneNum = bindMobilePhoneNum;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setJsApiVersion(int jsApiVersion) {
        this.jsApiVersion = jsApiVersion;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * Two overloads are kept: a Long argument picks this one and may store null, while a long
     * value such as 5L picks the primitive overload and is boxed on assignment.
     */
    public void setUdbUserId(Long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Same pair as for udbUserId: the Long overload can store null, the long overload boxes its
     * value.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setClang(String clang) {
        this.clang = clang;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCcountry(String ccountry) {
        this.ccountry = ccountry;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setSafeDeviceId(String safeDeviceId) {
        this.safeDeviceId = safeDeviceId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setSafe_top(int safe_top) {
        this.safe_top = safe_top;
    }

    public void setSafe_bottom(int safe_bottom) {
        this.safe_bottom = safe_bottom;
    }

}
