/*
 * Java side of a JNI boundary. The static initializer tries to load the hydeviceid native library
 * and records the outcome in nativeModuleLoaded, which Java callers check before invoking the
 * native methods. The static non-native methods are thin forwarders into HttpUtils, DeviceInfo,
 * AndroidUtils and DeviceFingerprintSDK, so these services are all reachable through this one
 * class.
 */
package com.dallevex.security.hydeviceid;

import com.dallevex.security.DeviceFingerprintSDK;
import com.dallevex.security.unifyid.DeviceInfo.DeviceInfo;
import com.dallevex.security.utils.AndroidUtils;
import com.dallevex.security.utils.HttpUtils;

public class NativeBridge {

    // try to load native library
    public static boolean nativeModuleLoaded = false;
    static {
        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch; without
        // it a missing library would make class initialization fail instead of leaving the flag
        // false.
        try {
            System.loadLibrary("hydeviceid");
            nativeModuleLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
            nativeModuleLoaded = false;
        } catch (UnsatisfiedLinkError e) {
            nativeModuleLoaded = false;
        }
    }


    static public byte[] sendHttpRequest(int uri_type, String uri, boolean post, boolean hasParam, byte[] params, String extra) {
        return HttpUtils.sendRequest(uri_type, uri, post, hasParam, params, extra);
    }




    /**
     * Yields null when DeviceInfo has no context or the type has no string case.
     */
    static public String getDeviceInfoString(int type) {
        return DeviceInfo.getDeviceInfo(type);
    }

    /**
     * Yields -1 when DeviceInfo has no context and -2 for a type without a long case.
     */
    static public long getDeviceInfoLong(int type) {
        return DeviceInfo.getDeviceInfoLong(type);
    }

    /**
     * DeviceInfo currently returns -2.0 here for every type.
     */
    static public double getDeviceInfoDouble(int type) {
        return DeviceInfo.getDeviceInfoDouble(type);
    }

    static public void dispatchSdid(String sdid){
        DeviceFingerprintSDK.getInstance().dispatchSdid(sdid);
    }

    static public boolean checkPermission(int type) {
        return AndroidUtils.checkPermission(type);
    }
    static public void setSdidReady(boolean ready){
        DeviceFingerprintSDK.setSdidReady(ready);
    }


    static public native void p(boolean enabled);
    static public native void q(boolean enabled);
    static public native void init();

    // jni
    static public native String getSDIDNative();
    static public native String getGUIDNative();
    static public native String getMIDNative();

    static public native String getCDIDNative();

    static public native boolean linkNative(String id,String guid,String mid);
}
