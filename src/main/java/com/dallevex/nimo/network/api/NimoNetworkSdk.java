/*
 * Configures the network layer once at startup, then lets callers update identity fields on the
 * shared NetworkInfo. init builds a NetworkInfo from the Builder, storing the host URL and
 * application Context in the NetworkCoreManager singleton on the way, and then sets the
 * initialized flag. The device id, token, user id and app id setters require that init has run,
 * and they write into the NetworkInfo the manager holds, so later readers of it see the new
 * values. registerHostUrl goes to HostUrlManager with no init check.
 */
package com.dallevex.nimo.network.api;

import android.content.Context;

import com.dallevex.nimo.utils.VersionUtil;
import com.dallevex.nimo.network.config.NetworkInfoConfig;
import com.dallevex.nimo.network.host.HostUrl;
import com.dallevex.nimo.network.host.HostUrlManager;
import com.dallevex.nimo.network.info.NetworkInfo;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

public final class NimoNetworkSdk {

    /**
     * Volatile so that isInitialized and the setters, which take no lock, see the value written
     * under init's lock.
     */
    private static volatile boolean initialized = false;

    /**
     * Only the first successful call has any effect. Later calls return at once, even with a different
     * builder. Because of that, settings can't be changed by calling init again.
     */
    public static synchronized void init(Builder builder) {
        // Checked before the null test, so once init has succeeded, even a null builder returns
        // quietly.
        if (initialized) return;
        if (builder == null) {
            throw new RuntimeException("Nimo build is NULl,NimoNetworkSdk init failed.");
        }

        // If building throws, the flag stays false and init can be called again.
        NetworkInfo networkInfo = builder.buildNetworkInfo();
        NetworkCoreManager.getInstance().setNetworkInfo(networkInfo);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("NimoNetworkSdk not init.");
        }
    }

    /**
     * Throws if init has not run or if the manager holds no NetworkInfo. It calls updateDeviceId,
     * whereas the Builder calls setDeviceId on a fresh NetworkInfo.
     */
    public static void setDeviceId(String deviceId) {
        checkInitialized();
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        if (networkInfo == null) {
            throw new RuntimeException("Nimo NetworkInfo is NULl,NimoNetworkSdk not init.");
        }
        networkInfo.updateDeviceId(deviceId);
    }

    public static void setUserToken(String userToken) {
        checkInitialized();
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        if (networkInfo == null) {
            throw new RuntimeException("Nimo NetworkInfo is NULl,NimoNetworkSdk not init.");
        }
        networkInfo.setUserToken(userToken);
    }

    public static void setUserId(long userId) {
        checkInitialized();
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        if (networkInfo == null) {
            throw new RuntimeException("Nimo NetworkInfo is NULl,NimoNetworkSdk not init.");
        }
        networkInfo.setUserId(userId);
    }


    public static void setAppId(long appId) {
        checkInitialized();
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        if (networkInfo == null) {
            throw new RuntimeException("Nimo NetworkInfo is NULl,NimoNetworkSdk not init.");
        }
        networkInfo.setAppId(appId);
    }

    public static void registerHostUrl(Class<? extends HostUrl> clazz) {
        HostUrlManager.register(clazz);
    }

    /**
     * Fields left unset stay null, or 0 for netType, and are passed on unchanged; the private
     * constructor leaves create as the only way to get an instance.
     */
    public static class Builder {
        private String appKey;
        private String channel;
        private String deviceId;
        private Context appContext;
        private NetworkInfoConfig networkConfig;
        private int netType;
        private String hostUrl;

        private Builder(Context appContext) {
            this.appContext = appContext;
        }

        public static Builder create(Context appContext) {
            return new Builder(appContext);
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setNetType(int netType) {
            this.netType = netType;
            return this;
        }

        public Builder setConfig(NetworkInfoConfig networkConfig) {
            this.networkConfig = networkConfig;
            return this;
        }

        public Builder setHostUrl(String hostUrl) {
            this.hostUrl = hostUrl;
            return this;
        }

        /**
         * Host URL and Context are set on the manager before the NetworkInfo exists, so they stay
         * set even if a later step throws. The version code is read from the Context and stored as
         * a string.
         */
        private NetworkInfo buildNetworkInfo() {
            NetworkCoreManager.getInstance().setHostUrl(hostUrl);
            NetworkCoreManager.getInstance().setContext(appContext);
            NetworkInfo networkInfo = new NetworkInfo();
            networkInfo.setDeviceId(deviceId);
            networkInfo.setAppKey(appKey);
            networkInfo.setNetType(netType);
            networkInfo.setChannel(channel);
            networkInfo.setConfig(networkConfig);
            networkInfo.setVersionName(VersionUtil.getVersionName(appContext));
            networkInfo.setVersionCode(String.valueOf(VersionUtil.getVersionCode(appContext)));
            return networkInfo;
        }
    }
}
