/*
 * Holds the host's delegates for the mini-app SDK as a fixed set built once through Builder. Each
 * setter stores one delegate and returns the builder so calls can be chained. build copies the
 * four delegates into public final fields, and any delegate never set stays null.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

/**
 * What the host app hands the mini-app SDK at init: its delegates for the live room, the user id,
 * login and the host's identity. A delegate not set keeps the SDK's default.
 */
public final class OAKMiniAppConfig {

    @Nullable
    public final ILiveInfoDelegate liveInfoDelegate;
    @Nullable
    public final IUserIdDelegate userIdDelegate;
    @Nullable
    public final ILoginDelegate loginDelegate;
    @Nullable
    public final IHostDelegate hostDelegate;

    /**
     * Copies the builder's values at build time, so later setter calls on the same builder do not
     * change a config that already exists.
     */
    private OAKMiniAppConfig(Builder builder) {
        this.liveInfoDelegate = builder.liveInfoDelegate;
        this.userIdDelegate = builder.userIdDelegate;
        this.loginDelegate = builder.loginDelegate;
        this.hostDelegate = builder.hostDelegate;
    }

    /**
     * The builder is not synchronized and keeps only the last value given to each setter.
     */
    public static final class Builder {
        private ILiveInfoDelegate liveInfoDelegate;
        private IUserIdDelegate userIdDelegate;
        private ILoginDelegate loginDelegate;
        private IHostDelegate hostDelegate;

        public Builder setLiveInfoDelegate(@NonNull ILiveInfoDelegate liveInfoDelegate) {
            this.liveInfoDelegate = liveInfoDelegate;
            return this;
        }

        public Builder setUserIdDelegate(@NonNull IUserIdDelegate userIdDelegate) {
            this.userIdDelegate = userIdDelegate;
            return this;
        }

        public Builder setLoginDelegate(@NonNull ILoginDelegate loginDelegate) {
            this.loginDelegate = loginDelegate;
            return this;
        }

        public Builder setHostDelegate(@NonNull IHostDelegate hostDelegate) {
            this.hostDelegate = hostDelegate;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new config holding the builder's
         * current delegates.
         */
        public OAKMiniAppConfig build() {
            return new OAKMiniAppConfig(this);
        }
    }
}
