package com.dallevex.nimo.network.manager;

import android.content.Context;

import com.dallevex.nimo.ILog;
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

    private Context context;

    /**
     * The application context NimoNetworkSdk.init was built with; null before init.
     */
    public synchronized Context getContext() {
        return context;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    private ILog logger;

    /**
     * The logger NetworkLog writes through; null means NetworkLog's own android.util.Log one.
     */
    public synchronized ILog getLogger() {
        return logger;
    }

    public synchronized void setLogger(ILog logger) {
        this.logger = logger;
    }

    private String metricName;

    /**
     * The monitor metric the API cost times are reported under; null means the default one.
     */
    public synchronized String getMetricName() {
        return metricName;
    }

    public synchronized void setMetricName(String metricName) {
        this.metricName = metricName;
    }
}
