/*
 * Mutable holder of per-client network values: session, device, version, user and app identifiers,
 * the retry count, the connection type and timing values. Several getters do not return fields of
 * this class but read through to the NetworkInfoConfig passed to setConfig, so that config must be
 * set before they are called. The two version fields are filled from VersionUtil, using
 * CommonManager's context, when an instance is built. The class does no synchronization of its
 * own.
 */
package com.dallevex.nimo.network.info;

import com.dallevex.nimo.baseapi.manager.CommonManager;
import com.dallevex.nimo.utils.VersionUtil;
import com.dallevex.nimo.network.config.NetworkInfoConfig;

public class NetworkInfo {

	/**
	 * Session identifier kept only in this field, with no link to the config.
	 */
	private String sessionId;

	/**
	 * Source of the app key, base URL, API URL and server key getters; it stays null until
	 * setConfig is called.
	 */
	private NetworkInfoConfig config;

	private String deviceId;

	/**
	 * Starts at 2 until setMaxRetries changes it.
	 */
	private int maxRetries = 2;

	private String channel;

	private String osVersion;

	private String versionName;

	/**
	 * Field initializers run during construction, so CommonManager.getContext() must already
	 * return a usable context when a NetworkInfo is created.
	 */
	private String versionCode = VersionUtil.getVersionString(CommonManager.getContext());

	private String country = VersionUtil.getVersionNumber(CommonManager.getContext()) + "";

    /**
     * Starts at 1 until setConfig-independent setConnectType changes it.
     */
    private int connectType = 1;

	public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Throws NullPointerException if setConfig has not been called yet, as do getBaseUrl,
     * getApiUrl and getServerKey.
     */
    public String getAppKey() {
		return config.getChannel();
	}

	public NetworkInfoConfig getConfig() {
        return config;
    }

    public void setConfig(NetworkInfoConfig config) {
        this.config = config;
    }

    public String getBaseUrl() {
		return config.getHost();
	}

	public String getApiUrl() {
		return config.getToken();
	}

    public String getDeviceId() {
		return deviceId;
	}

    public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

	public String getServerKey() {
		return config.getAppKey();
	}

    /**
     * Both timestamps start at 0 and change only through their setters.
     */
    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long lastRequestTime;

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

	private String appKey;
	private int netType;
	private long userId;
	private String userToken;
	private long appId;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setNetType(int netType) {
		this.netType = netType;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	/**
	 * 设备 id 在初始化之后才拿到时，由 NimoNetworkSdk.setDeviceId 更新
	 */
	public void updateDeviceId(String deviceId) {
		// Writes the same field as setDeviceId, so whichever of the two runs last decides the
		// value getDeviceId returns.
		this.deviceId = deviceId;
	}
}
