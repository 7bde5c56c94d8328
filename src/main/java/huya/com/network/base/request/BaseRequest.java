/*
 * Turns a request into one JSON string that holds the subclass's own parameters plus shared
 * device, app, network and user fields. GsonRequestBodyConverter then sends that string either
 * plain or AES-encrypted. Subclasses supply their parameters through toMap and may override
 * getKeyType and requiredEncode. The field initializers call those overridable methods while the
 * object is being built, so an override runs before the subclass's own fields are set. All merging
 * happens in toString: it calls toMap, writes the shared keys over it, and on any exception builds
 * a map with only the shared keys.
 */
package huya.com.network.base.request;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.network.manager.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {

    private Gson gson = new Gson();
    /**
     * These static values are computed once, when the class is first loaded, and every request
     * instance reuses them.
     */
    protected static final String deviceInfo = Build.MODEL;
    private static final Integer deviceType = 1;
    protected static final String mac = CommonUtil.getWifiMacAddress();
    protected static final String ip = CommonUtil.getWifiIpAddress();

    /**
     * Uses whatever context AppProvider holds at the moment the class is first loaded.
     */
    protected static final String mid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());

    /**
     * Captured once in the constructor through the overridable getKeyType, so UserInfoRequest
     * stores 1 here while other requests store 2.
     */
    private int keyType = getKeyType();
    /**
     * Evaluated once at construction. isRequireEncode and the requireEncode entry added in
     * toString both read this stored value, not a fresh call to requiredEncode.
     */
    private transient boolean requireEncode = requiredEncode();
    /**
     * Replaced on every toString call by whatever map toMap returned, after the shared keys have
     * been written into it.
     */
    private Map<String, Object> requestParams;
    public static final int KEY_TYPE = 2;

    /**
     * The returned map must accept put, because toString adds the shared keys to it. A subclass
     * key with a shared name is overwritten, except deviceType.
     */
    public abstract Map<String, Object> toMap();

    public int getType() {
        return keyType;
    }

    @Override
    public String toString() {
        try {
            // If toMap throws, returns null or returns a map that rejects put, control jumps to
            // the fallback below and the subclass parameters are lost.
            requestParams = toMap();
            requestParams.put("deviceInfo", deviceInfo);
            requestParams.put("versionCode", AppProvider.getAppInfo().getVersionCode());
            // A subclass may set its own deviceType. The default "1" is written only when that key
            // is absent.
            if(!requestParams.containsKey("deviceType")){
                requestParams.put("deviceType", deviceType.toString());
            }
            requestParams.put("ip", ip);
            requestParams.put("mac", mac);
            requestParams.put("appVersion", AppProvider.getAppInfo().getBuildVersion());
            // getKeyType is called fresh here, while requireEncode comes from the field fixed at
            // construction.
            requestParams.put("keyType", getKeyType()+"");
            requestParams.put("baseRequest", "1");
            requestParams.put("channel", AppProvider.getAppInfo().getChannel());
            requestParams.put("requestSource", "Android");
            requestParams.put("requireEncode", requireEncode+"");
            requestParams.put("UA", AppProvider.getAppInfo().getUserAgent());
            requestParams.put("guid", RetrofitManager.getSGUID());
            requestParams.put("udbUserId", AppProvider.getUdbUserId() );
            requestParams.put("countryCode", RegionProvider.getCountryCode());
            // The network type is mapped as follows: 1 gives "0", 5 gives "3", 6 gives "4", 7
            // gives "5", and every other value gives "127".
            int netType = NetworkManager.getNetworkType(AppProvider.getContext());
            switch (netType){
                case 1:
                    requestParams.put("iNetType", "0");
                    break;
                case 5:
                    requestParams.put("iNetType", "3");
                    break;
                case 6:
                    requestParams.put("iNetType", "4");
                    break;
                case 7:
                    requestParams.put("iNetType", "5");
                    break;
                default:
                    requestParams.put("iNetType", "127");
                    break;
            }
            requestParams.put("mid",mid);
            return gson.toJson(requestParams);
        }catch (Exception e){
            e.printStackTrace();
            Map<String, Object> authParams = new HashMap<String, Object>();
            authParams.put("deviceInfo", deviceInfo);
            authParams.put("versionCode", AppProvider.getAppInfo().getVersionCode());
            authParams.put("deviceType", deviceType.toString());
            authParams.put("ip", ip);
            authParams.put("mac", mac);
            authParams.put("channel", AppProvider.getAppInfo().getChannel());
            authParams.put("appVersion", AppProvider.getAppInfo().getBuildVersion());
            authParams.put("keyType", ""+getKeyType());
            authParams.put("baseRequest", "1");
            authParams.put("requestSource", "Android");
            authParams.put("requireEncode", requireEncode+"");
            authParams.put("mid",mid);
            authParams.put("UA", AppProvider.getAppInfo().getUserAgent());
            authParams.put("guid", RetrofitManager.getSGUID());
            authParams.put("udbUserId", AppProvider.getUdbUserId() );
            authParams.put("countryCode", RegionProvider.getCountryCode());
            int netType = NetworkManager.getNetworkType(AppProvider.getContext());
            switch (netType){
                case 1:
                    authParams.put("iNetType", "0");
                    break;
                case 5:
                    authParams.put("iNetType", "3");
                    break;
                case 6:
                    authParams.put("iNetType", "4");
                    break;
                case 7:
                    authParams.put("iNetType", "5");
                    break;
                default:
                    authParams.put("iNetType", "127");
                    break;
            }
            return gson.toJson(authParams);
        }
    }

    public boolean isRequireEncode() {
        return requireEncode;
    }

    /**
     * Returns 2 unless a subclass overrides it. GsonRequestBodyConverter uses the value to choose
     * the AES key and sends it as the keyType form field.
     */
    public int getKeyType() {
        return KEY_TYPE; //此处统一用2
    }

    /**
     * When this returns false, GsonRequestBodyConverter sends the JSON unencrypted with keyType 0.
     */
    public boolean requiredEncode() {
        return true;
    }

}
