/*
 * Feeds user identity and common request parameters into lower layers. Single-field setters go to
 * Hal's user info manager, while the deprecated setUserInfo replaces the whole user info through a
 * Hal builder. setCommonParams hands the same map to both the inner config and the signal client.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hal.HalUserInfo;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Map;

public class HyUserInfoImpl implements NSUserInfoApi {

    @Override
    @Deprecated
    public void setUserInfo(NSUserInfo userInfo) {
        // userInfo must be non-null. Its uid, token, token type and ua are copied into a fresh
        // HalUserInfo.
        Hal.setUserInfo(new HalUserInfo.Builder()
                .uid(userInfo.getUid())
                .token(userInfo.getToken())
                .tokenType(userInfo.getTokenType())
                .ua(userInfo.getUa())
                .build());
    }

    @Override
    public void setUid(long uid) {
        Hal.getUserInfoManager().setUid(uid);
    }

    @Override
    public void setForceCacheUid(boolean forceCacheUid) {
        Hal.getUserInfoManager().setForceCacheUid(forceCacheUid);
    }

    @Override
    public void setToken(String token) {
        Hal.getUserInfoManager().setToken(token);
    }

    @Override
    public void setTokenType(int tokenType) {
        Hal.getUserInfoManager().setTokenType(tokenType);
    }

    @Override
    public void updateToken(String token)
    {
        Hal.getUserInfoManager().updateToken(token);
    }

    @Override
    public void setCommonParams(Map<String, String> params) {
        // The same map instance goes to both holders, inner config first and then the signal
        // client.
        NSInnerConfig.getInstance().setCommonParams(params);
        HySignalClient.getInstance().setCommonParams(params);
    }
}
