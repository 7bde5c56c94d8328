/*
 * Holds process-wide SDK settings in static fields and exposes a singleton through which callers
 * read device identifiers from the native library. Each identifier getter returns an empty string
 * when that library failed to load. initialize stores the app id and the debug and test flags,
 * while getAppId otherwise reads the HY_APPID manifest metadata lazily and caches it. SDID
 * listeners are kept in a list: dispatchSdid fans a value out to all of them, and addSdidHandler
 * calls a late registrant at once after setSdidReady has marked the SDID ready.
 */
package com.dallevex.security;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.security.hydeviceid.NativeBridge;
import com.dallevex.security.unifyid.DeviceInfo.Network;
import com.dallevex.security.utils.AndroidUtils;

import java.util.ArrayList;

public class DeviceFingerprintSDK {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    static DeviceFingerprintSDK instance = new DeviceFingerprintSDK();

    // 应用的appid
    static String appId = "";
    // SDK名称, 初始化时设置
    public static String sdkName = "";
    // settings
    static boolean debugEnabled = false;
    static boolean testEnabled = false;

    static boolean initialized = false;
    static int counter = 0;

    static boolean sdidReady = false;

    final public static String TAG = "DeviceFingerprintSDK";

    public ArrayList<SdidHandler> handlers = new ArrayList<SdidHandler>();

    /**
     * Every call runs initNativeModule, so NativeBridge.init is invoked each time the instance is
     * fetched, not just once.
     */
    public static DeviceFingerprintSDK getInstance() {
        instance.initNativeModule();
        return instance;
    }

    public String getAppId() {
        // 首先, 如果已经保存了设置提供的的值, 就直接返回
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }

        // 其次, 尝试从context获取? 提供给我一个context
        Context context = AndroidUtils.getContext();
        // Overwrites the cached static field; a null metadata result counts as empty for
        // TextUtils.isEmpty and is turned into "" below.
        appId = AndroidUtils.getMetaData(context, "HY_APPID");

        // 如果能获取到就使用这个. 如果获取不到, 就是空字符串
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }

        // Reached only when the metadata was null or empty; replacing null with "" means this
        // method never returns null.
        if (TextUtils.isEmpty(appId)) {
            appId = "";
        }

        return appId;
    }

    /**
     * Guarded by the load flag because calling a native method whose library is not loaded throws
     * UnsatisfiedLinkError.
     */
    public void initNativeModule() {
        if (NativeBridge.nativeModuleLoaded) {
            NativeBridge.init();
        }
    }

    public String getCdid() {
        if (NativeBridge.nativeModuleLoaded) {
            return NativeBridge.getCDIDNative();
        }
        return "";
    }

    public String getSdid() {
        if (NativeBridge.nativeModuleLoaded) {
            return NativeBridge.getSDIDNative();
        }
        return "";
    }

    public String getGuid() {
        if (NativeBridge.nativeModuleLoaded) {
            return NativeBridge.getGUIDNative();
        }
        return "";
    }

    public String getMid() {
        if (NativeBridge.nativeModuleLoaded) {
            return NativeBridge.getMIDNative();
        }
        return "";
    }

    /**
     * If the SDID is already flagged ready, the new handler gets the current value from the native
     * side immediately; either way it stays in the list and also receives every later dispatchSdid
     * call.
     */
    public void addSdidHandler(SdidHandler handler){
        handlers.add(handler);
        if (sdidReady){
            handler.onSdid(NativeBridge.getSDIDNative());
        }
    }

    public String getNetworkInfo() {
        return Network.getNetworkType();
    }


    /**
     * An empty or null appId falls back to the HY_APPID metadata; unlike getAppId the result is
     * not normalized, so the field can end up null, which getAppId treats as empty and looks up
     * again.
     */
    public static void initialize (String appId, boolean debugEnabled, boolean testEnabled) {
        DeviceFingerprintSDK.debugEnabled = debugEnabled;
        DeviceFingerprintSDK.appId = TextUtils.isEmpty(appId)
                ? AndroidUtils.getMetaData(AndroidUtils.getContext(), "HY_APPID")
                : appId;
        DeviceFingerprintSDK.testEnabled = testEnabled;

        initialized = true;

        sdkName = "DeviceFingerprintSDK";
    }


    /**
     * Runs the native link on a new thread so the caller does not block; nothing happens when the
     * library is not loaded.
     */
    public void linkNativeAsync(final String guid,final String mid,final String cdid){
        if (NativeBridge.nativeModuleLoaded) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.linkNative(guid,mid,cdid);
                }
            }).start();
        }
    }

    /**
     * Goes through getInstance, so NativeBridge.init runs again before the handlers are called, in
     * registration order.
     */
    public void dispatchSdid(String sdid) {
        for (SdidHandler handler:DeviceFingerprintSDK.getInstance().handlers){
            handler.onSdid(sdid);
        }
    }


    public static boolean isDebugEnabled() {
        return debugEnabled;
    }


    /**
     * NativeBridge.setSdidReady forwards here; once true, addSdidHandler delivers the SDID to new
     * handlers immediately.
     */
    public static void setSdidReady(boolean sdidReady) {
        DeviceFingerprintSDK.sdidReady = sdidReady;
    }
}
