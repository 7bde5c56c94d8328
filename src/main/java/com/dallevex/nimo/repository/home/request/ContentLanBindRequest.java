/*
 * Account request that adds the user's id, nickname and avatar URL to the parameters the base
 * class builds from user info.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class ContentLanBindRequest extends AccountBaseRequest {

    @Override
    protected void extendUserInfoParam(Map<String, Object> p, Commons.UserInfo userInfo) {
        // The base parameters are added first, so these three keys overwrite any base entry of the
        // same name.
        super.extendUserInfoParam(p, userInfo);
        p.put("userId", userInfo.getUserId());
        p.put("nickName", userInfo.getNickName());
        p.put("avatarUrl", userInfo.getAvatarUrl());
    }
}
