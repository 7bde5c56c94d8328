/*
 * Stand-in for Xiaomi's app store install referrer (com.miui.referrer:homereferrer), which no
 * registry here serves; AppsFlyer asks it for the install referrer on Xiaomi devices.
 */
package com.miui.referrer.api;

import android.content.Context;

/**
 * The client of the store's referrer service. No Xiaomi store runs on this device: a connection
 * attempt finishes at once with {@link #FEATURE_NOT_SUPPORTED} and the client never becomes ready.
 */
public class GetAppsReferrerClient {

    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;

    /** The Kotlin companion the callers reach the builder through. */
    public static final Companion Companion = new Companion();

    private boolean ready;

    public static final class Companion {

        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        ready = false;
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("not connected to the store's referrer service");
    }
}
