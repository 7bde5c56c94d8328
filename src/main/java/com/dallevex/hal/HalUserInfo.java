package com.dallevex.hal;

/**
 * The signed-in user as the signal channel sends it: uid, login token with its type, and the
 * client's user agent. Built once with {@link Builder}; {@link Hal.UserInfoManager} swaps in a
 * new copy when one field changes.
 */
public final class HalUserInfo {

    private final long uid;
    private final String token;
    private final int tokenType;
    private final String ua;

    private HalUserInfo(Builder builder) {
        this.uid = builder.uid;
        this.token = builder.token;
        this.tokenType = builder.tokenType;
        this.ua = builder.ua;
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

    Builder toBuilder() {
        return new Builder().uid(uid).token(token).tokenType(tokenType).ua(ua);
    }

    public static final class Builder {
        private long uid;
        private String token;
        private int tokenType;
        private String ua;

        public Builder uid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder tokenType(int tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        public Builder ua(String ua) {
            this.ua = ua;
            return this;
        }

        public HalUserInfo build() {
            return new HalUserInfo(this);
        }
    }
}
