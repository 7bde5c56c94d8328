package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * The signed-in user that the network service sends with its requests, and the params common to
 * all of them.
 */
public interface NSUserInfoApi {

    /** A user as the network service knows it. */
    class NSUserInfo {
        private final long uid;
        private final String token;
        private final int tokenType;
        private final String ua;

        public NSUserInfo(long uid, String token, int tokenType, String ua) {
            this.uid = uid;
            this.token = token;
            this.tokenType = tokenType;
            this.ua = ua;
        }

        public long getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public int getTokenType() {
            return tokenType;
        }

        public String getUa() {
            return ua;
        }
    }

    @Deprecated
    void setUserInfo(NSUserInfo userInfo);

    void setUid(long uid);

    void setForceCacheUid(boolean forceCacheUid);

    void setToken(String token);

    void setTokenType(int tokenType);

    void updateToken(String token);

    void setCommonParams(Map<String, String> params);
}
