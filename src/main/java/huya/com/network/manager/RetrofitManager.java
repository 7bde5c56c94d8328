/*
 * Process-wide access point for API service instances. A lazily created singleton holds a
 * RetrofitConfig and an optional NSConfig set by initNS; the RetrofitConfig starts with defaults
 * for a fixed base URL and can be replaced by initRetrofit. get() hands an interface annotated
 * with NSApi to NS when an NSConfig is present and supports its protocol, and otherwise creates a
 * Retrofit proxy. The synchronized getters and setters let the configs be swapped from another
 * thread.
 */
package huya.com.network.manager;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.TafConfig;
import huya.com.network.ns.NSConfig;

import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * Retrofit管理
 */

public class RetrofitManager {

    private RetrofitConfig mRfConfig;

    private NSConfig mNSConfig;

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * see a fully built instance.
     */
    private static volatile RetrofitManager instance;

    public static void initRetrofit(RetrofitConfig rfConfig) {
        getInstance().setRfConfig(rfConfig);
    }

    public static void initNS(NSConfig config) {
        getInstance().setNSConfig(config);
    }

    /**
     * Returns a copy of the configured Retrofit that shares its client and factories.
     */
    public static Retrofit getRetrofit() {
        return getInstance().getRfConfig().getRetrofit().newBuilder().build();
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return getInstance().getRfConfig().getRetrofit().newBuilder().baseUrl(baseUrl).build();
    }

    public static List<Class<? extends NSProtocol>> getNSSupportProtocol() {
        return getInstance().getNSConfig() != null ?
                getInstance().getNSConfig().getSupportProtocol() : null;
    }

    private static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * The default config is built at first use, so a call made before initRetrofit still works
     * against the fixed base URL with a default TafConfig.
     */
    public RetrofitManager() {
        mRfConfig = new RetrofitConfig.Builder()
                .baseUrl("https://api.live.example")
                .build();
    }

    public static <T> T get(Class<T> clazz) {
        if (isNSProtocol(clazz)) {
            return NS.get(clazz);
        }
        return getInstance().getRfConfig().getRetrofit().create(clazz);
    }

    public static <T> T get(String baseUrl, Class<T> clazz) {
        if (isNSProtocol(clazz)) {
            return NS.get(clazz);
        }
        if (getInstance().getRfConfig().getBaseUrl().equals(HttpUrl.parse(baseUrl))) {
            return get(clazz);
        } else {
            return getRetrofit(baseUrl).create(clazz);
        }
    }

    /**
     * Any exception from NS is logged and turned into an empty string.
     */
    public static String getSGUID() {
        try {
            return NS.get(NSLaunchApi.class).getSguid();
        } catch (Exception e) {
            LogUtil.error("", "fail get sguid:%s", e.getMessage());
            return "";
        }
    }

    /**
     * NS is chosen only when an NSConfig exists, the interface carries NSApi, and the annotation's
     * protocol is reported as supported.
     */
    private static <T> boolean isNSProtocol(Class<T> clazz) {
        NSApi annotation = clazz.getAnnotation(NSApi.class);
        boolean isNs = getInstance().getNSConfig() != null && annotation != null;
        if (isNs) {
            return getInstance().getNSConfig().isProtocolSupport(annotation.protocol());
        }
        return false;
    }

    /**
     * The setters and getters share the instance lock, so a config swap is seen whole by later
     * calls.
     */
    private synchronized void setRfConfig(RetrofitConfig config) {
        this.mRfConfig = config;
    }

    private synchronized RetrofitConfig getRfConfig() {
        return this.mRfConfig;
    }

    private synchronized void setNSConfig(NSConfig config) {
        this.mNSConfig = config;
    }

    private synchronized NSConfig getNSConfig() {
        return this.mNSConfig;
    }

    /**
     * The UDB app id of the Taf settings the requests go out with; empty when none was configured
     * or before initRetrofit.
     */
    public static String getUdbAppId() {
        RetrofitConfig config = getInstance().getRfConfig();
        TafConfig tafConfig = config == null ? null : config.getTafConfig();
        // Each link is checked because the config, its request header or the appId may be null.
        if (tafConfig == null || tafConfig.getRequestHeader() == null || tafConfig.getRequestHeader().appId == null) {
            return "";
        }
        return tafConfig.getRequestHeader().appId;
    }
}
