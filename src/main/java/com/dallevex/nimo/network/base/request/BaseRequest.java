/*
 * Serves as the base for requests whose toString builds the JSON body. A subclass supplies
 * createParams, and toString adds device, app, network-type and session entries on top of that map
 * before serializing it with Gson. If anything throws, toString builds a second map with only
 * those common entries. Device values that do not change are read once, when the class loads, from
 * the NetworkCoreManager singleton.
 */
package com.dallevex.nimo.network.base.request;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.network.info.NetworkInfo;
import com.dallevex.nimo.network.manager.NetworkCoreManager;
import com.dallevex.nimo.network.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口所有基类
 */

public abstract class BaseRequest {
    /**
     * Set from getMaxRetries() at class load, like deviceType and the static block below, so
     * NetworkCoreManager must hold its network info and context before this class is first used.
     */
    public static final int protocolVersion = NetworkCoreManager.getInstance().getNetworkInfo().getMaxRetries();
    private static final Integer deviceType = NetworkCoreManager.getInstance().getNetworkInfo().getConnectType();
    protected static final String deviceModel = Build.MODEL;
    protected static final String macAddress;
    protected static final String localIp;
    protected static final String mid;
    private Gson gson = new Gson();
    private Map<String, Object> params;
    private int keyType;
    private transient boolean requireEncode;

    static {
        macAddress = NetworkUtil.getMacAddress(NetworkCoreManager.getInstance().getContext());
        localIp = CommonUtil.getWifiIpAddress();
        mid = NetworkCoreManager.getInstance().getNetworkInfo().getSessionId();
    }

    /**
     * Both defaults come from overridable methods called during construction, so a subclass
     * override runs before that subclass's own fields are initialized and must not rely on them.
     */
    public BaseRequest() {
        keyType = defaultKeyType();
        requireEncode = defaultRequireEncode();
    }

    public abstract Map<String, Object> createParams();

    public int defaultKeyType() { return 2;}

    public boolean defaultRequireEncode() { return true; }

    public boolean isRequireEncode() {
        return requireEncode;
    }

    public int getKeyType() { return keyType; }

    @Override
    public String toString() {
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        try {
            // Each call stores a fresh map from createParams. The common entries put after it
            // overwrite any same keys it set, except "deviceType", which keeps a subclass value.
            params = createParams();
            params.put("deviceInfo", deviceModel);
            params.put("versionCode", networkInfo.getVersionCode());
            if(!params.containsKey("deviceType")){
                params.put("deviceType", deviceType.toString());
            }
            params.put("ip", localIp);
            params.put("mac", macAddress);
            params.put("appVersion", networkInfo.getVersionName());
            // Written from defaultKeyType() at call time, not from the keyType field that the
            // constructor stored.
            params.put("keyType", defaultKeyType() + "");
            params.put("baseRequest", "1");
            params.put("channel", networkInfo.getCountry());
            params.put("requestSource", "Android");
            params.put("requireEncode", requireEncode + "");
            // Maps the network class to a code: WIFI gives "0", 2G "3", 3G "4", 4G "5", and
            // anything else "127". On a 3G link, for example, the body carries "iNetType":"4".
            int iNetType = NetworkManager.getNetworkClass(NetworkCoreManager.getInstance().getContext());
            if (iNetType == NetworkManager.NETWORK_WIFI) {
                params.put("iNetType", "0");
            } else if (iNetType == NetworkManager.NETWORK_2G) {
                params.put("iNetType", "3");
            } else if (iNetType == NetworkManager.NETWORK_3G) {
                params.put("iNetType", "4");
            } else if (iNetType == NetworkManager.NETWORK_4G) {
                params.put("iNetType", "5");
            } else {
                params.put("iNetType", "127");
            }
            params.put("mid", mid);
            return gson.toJson(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback drops everything createParams returned and always sets "deviceType" from
        // the static value; this local map shadows the params field.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceInfo", deviceModel);
        params.put("versionCode", networkInfo.getVersionCode());
        params.put("deviceType", deviceType.toString());
        params.put("ip", localIp);
        params.put("mac", macAddress);
        params.put("channel", networkInfo.getCountry());
        params.put("appVersion", networkInfo.getVersionName());
        params.put("keyType", defaultKeyType() + "");
        params.put("baseRequest", "1");
        params.put("requestSource", "Android");
        params.put("requireEncode", requireEncode + "");
        params.put("mid", mid);
        int iNetType = NetworkManager.getNetworkClass(NetworkCoreManager.getInstance().getContext());
        if (iNetType == NetworkManager.NETWORK_WIFI) {
            params.put("iNetType", "0");
        } else if (iNetType == NetworkManager.NETWORK_2G) {
            params.put("iNetType", "3");
        } else if (iNetType == NetworkManager.NETWORK_3G) {
            params.put("iNetType", "4");
        } else if (iNetType == NetworkManager.NETWORK_4G) {
            params.put("iNetType", "5");
        } else {
            params.put("iNetType", "127");
        }
        return gson.toJson(params);
    }
}
