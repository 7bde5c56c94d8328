/*
 * Holds the startup settings of the signal channel as a snapshot in final fields. The Builder
 * gathers values through chained setters, and build hands the builder to the private constructor,
 * which fills each field. Collections are normalized on the way in: null maps and sets become
 * empty ones, and the serverIps array is cloned, so a built instance never holds null for them.
 * The Context is the only value the Builder needs up front; every other field keeps its Java
 * default (0, false or null) until its setter is called.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The settings that the signal channel (Hal) starts with: the app's identity and environment, the
 * user, the headers, cookies and groups sent with the link, its timeouts and servers. Made with
 * {@link Builder}; the maps and sets are copied, so later changes to the caller's maps do not reach
 * it.
 */
public final class HalConfigWrapper {

    /**
     * Kept as the given reference, not copied. Because the Builder takes it in its constructor, it
     * is present from the start, though a null Context is not rejected.
     */
    private final Context context;
    private final boolean debugEnv;
    private final boolean envEnabled;
    private final int appId;
    /**
     * Set together by setProxy but stored separately; nothing checks that a host and port are
     * given when useProxy is true.
     */
    private final boolean useProxy;
    private final String proxyHost;
    private final int proxyPort;
    /**
     * Every map field is filled by copy(), so it is never null and refuses writes; for example,
     * setCookies(null) gives an empty cookies map, not null.
     */
    private final Map<String, String> extendInfo;
    private final Map<String, String> headers;
    private final Set<String> groups;
    /**
     * Stays 0 when its setter is never called, as does heartbeatInterval; no minimum is enforced
     * here.
     */
    private final long connectTimeout;
    private final String sessionTag;
    private final String guid;
    private final String appVersion;
    private final String clientVersion;
    private final long heartbeatInterval;
    /**
     * Held by reference. NSUserInfo has only final fields set in its constructor, so sharing the
     * object does not let later changes reach this wrapper.
     */
    private final NSUserInfoApi.NSUserInfo userInfo;
    private final boolean debugMode;
    private final boolean logToConsole;
    private final boolean testServer;
    private final String testServerAddress;
    private final String channel;
    private final Map<String, String> cookies;
    private final String[] serverIps;
    private final Map<String, String> tokenInfo;
    private final boolean autoReconnect;

    private HalConfigWrapper(Builder builder) {
        context = builder.context;
        debugEnv = builder.debugEnv;
        envEnabled = builder.envEnabled;
        appId = builder.appId;
        useProxy = builder.useProxy;
        proxyHost = builder.proxyHost;
        proxyPort = builder.proxyPort;
        extendInfo = copy(builder.extendInfo);
        headers = copy(builder.headers);
        // Copying into a new HashSet keeps the members but not the caller's order: a LinkedHashSet
        // passed in loses its insertion order here.
        groups = builder.groups == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new HashSet<>(builder.groups));
        connectTimeout = builder.connectTimeout;
        sessionTag = builder.sessionTag;
        guid = builder.guid;
        appVersion = builder.appVersion;
        clientVersion = builder.clientVersion;
        heartbeatInterval = builder.heartbeatInterval;
        userInfo = builder.userInfo;
        debugMode = builder.debugMode;
        logToConsole = builder.logToConsole;
        testServer = builder.testServer;
        testServerAddress = builder.testServerAddress;
        channel = builder.channel;
        cookies = copy(builder.cookies);
        // The clone gives the wrapper its own array, so writes to the caller's array after build
        // do not show here. The copy is shallow, but its String elements cannot change.
        serverIps = builder.serverIps == null ? new String[0] : builder.serverIps.clone();
        tokenInfo = copy(builder.tokenInfo);
        autoReconnect = builder.autoReconnect;
    }

    /**
     * For null, returns the shared immutable empty map. Otherwise it returns an unmodifiable view
     * over a fresh HashMap: the fresh map cuts the field off from the caller's map, and the view
     * stops writes through the field. Null values, and one null key, pass through because HashMap
     * accepts them.
     */
    private static Map<String, String> copy(Map<String, String> map) {
        return map == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Setters store references as given, and copying happens only in build. So a map changed
     * between setHeaders and build is copied in its changed state.
     */
    public static final class Builder {
        /**
         * The only final builder field: fixed when the builder is made, and no setter can replace
         * it.
         */
        private final Context context;
        private boolean debugEnv;
        private boolean envEnabled;
        private int appId;
        private boolean useProxy;
        private String proxyHost;
        private int proxyPort;
        private Map<String, String> extendInfo;
        private Map<String, String> headers;
        private Set<String> groups;
        private long connectTimeout;
        private String sessionTag;
        private String guid;
        private String appVersion;
        private String clientVersion;
        private long heartbeatInterval;
        private NSUserInfoApi.NSUserInfo userInfo;
        private boolean debugMode;
        private boolean logToConsole;
        private boolean testServer;
        private String testServerAddress;
        private String channel;
        private Map<String, String> cookies;
        private String[] serverIps;
        private Map<String, String> tokenInfo;
        private boolean autoReconnect;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the app runs against its debug environment, and whether that choice applies. */
        public Builder setAppEnv(boolean debugEnv, boolean envEnabled) {
            this.debugEnv = debugEnv;
            this.envEnabled = envEnabled;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Overwrites all three proxy values at once; for example, setProxy(false, null, 0) clears
         * a host and port set earlier.
         */
        public Builder setProxy(boolean useProxy, String host, int port) {
            this.useProxy = useProxy;
            this.proxyHost = host;
            this.proxyPort = port;
            return this;
        }

        public Builder setExtendInfo(Map<String, String> extendInfo) {
            this.extendInfo = extendInfo;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setGroups(Set<String> groups) {
            this.groups = groups;
            return this;
        }

        /** Milliseconds. */
        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setSessionTag(String sessionTag) {
            this.sessionTag = sessionTag;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

        /** Milliseconds. */
        public Builder setHeartbeatInterval(long heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        /**
         * Both flags are replaced together, so turning one on means restating the other.
         */
        public Builder setDebugMode(boolean debugMode, boolean logToConsole) {
            this.debugMode = debugMode;
            this.logToConsole = logToConsole;
            return this;
        }

        public Builder setTestServer(boolean testServer, String address) {
            this.testServer = testServer;
            this.testServerAddress = address;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setCookies(Map<String, String> cookies) {
            this.cookies = cookies;
            return this;
        }

        /**
         * Keeps the caller's array itself until build clones it: writes to the array before build
         * reach the wrapper, and writes after build do not.
         */
        public Builder setServerIps(String[] serverIps) {
            this.serverIps = serverIps;
            return this;
        }

        public Builder setTokenInfo(Map<String, String> tokenInfo) {
            this.tokenInfo = tokenInfo;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        /**
         * Each call makes a new wrapper with its own copies, so one builder can make several
         * instances that differ only in what was set between the calls.
         */
        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
