/*
 * Holds the details of a third-party account that an anchor binds, and writes part of them into a
 * request parameter map. Callers fill the fields through the setters. When putParams runs, it
 * first lets AccountBaseRequest add its entries and then adds bindAccountType, nickname,
 * avatarUrl, directUrl and displayStatus from this object's current values.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class AnchorBindThirdAccountRequest extends AccountBaseRequest{

    private long userId;   //用户userID
    private int  bindAccountType;   //绑定账号类型
    private String nickname;   //用户昵称
    private int  authStatus;   //绑定状态
    private String  avatarUrl;   //用户头像url
    private int  verifyType;   //认证类型
    private String  directUrl;

    /**
     * Starts at 1, so a request built without calling setDisplayStatus still sends displayStatus 1
     * rather than the int default of 0.
     */
    private int displayStatus = 1;

    @Override
    protected void putParams(Map<String, Object> params) {
        // Runs first so the base entries are already in the map; any key put below with the same
        // name as a base key replaces the base value.
        super.putParams(params);
        // Keys here match the field names one for one, so renaming a field does not change the
        // sent key.
        params.put("bindAccountType",bindAccountType);
        params.put("nickname",nickname);
        params.put("avatarUrl",avatarUrl);
        params.put("directUrl",directUrl);
        params.put("displayStatus",displayStatus);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getBindAccountType() {
        return bindAccountType;
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }
}
