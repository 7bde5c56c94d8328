/*
 * Sends a new avatar address for a user to the updateAvatar endpoint, appending the user ID and
 * the address to the base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 更新头像
 */
public class UpdateAvatarRequest extends AccountBaseRequest{

    /**
     * This is a boxed Long, so it is null until setUserId is called, and that null is what
     * putParams puts into the map.
     */
    private Long userId;

    private String avatarUrl;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", userId);
        // avatarUrl is expected to hold the address of an image that has already been uploaded;
        // this class only forwards the string.
        params.put("avatarUrl", avatarUrl);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
