/*
 * Sends a user's new nickname to the updateNickname endpoint, keyed by user ID.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 更新昵称
 */
public class UpdateNicknameRequest extends AccountBaseRequest{

    private Long userId;

    private String nickname;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", userId);
        // The nickname goes out under "nickName" with a capital N, which differs from the field
        // name.
        params.put("nickName", nickname);
    }

    /**
     * userId is a boxed Long, so it is null unless this setter is called.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
