package com.dallevex.nimo.network.manager;

import com.dallevex.nimo.network.info.NetworkInfo;

/**
 * 网络库的全局状态：NimoNetworkSdk.init 写入的 NetworkInfo 和 host url
 */
public final class NetworkCoreManager {

    private static volatile NetworkCoreManager instance;

    private NetworkInfo networkInfo;

    private String hostUrl;

    private NetworkCoreManager() {
    }

    public static NetworkCoreManager getInstance() {
        if (instance == null) {
            synchronized (NetworkCoreManager.class) {
                if (instance == null) {
                    instance = new NetworkCoreManager();
                }
            }
        }
        return instance;
    }

    public synchronized NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public synchronized void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public synchronized void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }
}
