/*
 * Builds, once at construction, the request headers, protocol info and device info for TAF/WUP
 * calls. These come from an app id, app key, version and user id supplied through Builder. The
 * constructor computes an MD5 app signature first because both CommRequestHeader and ProtoInfo
 * carry it. Several steps read the Context held by NetworkCoreManager, so that singleton must
 * already hold one before build() runs. createPacket separately prepares a UniPacket for a named
 * service and function.
 */
package com.dallevex.nimo.network;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;
import huya.com.network.base.CommRequestHeader;
import com.dallevex.nimo.network.base.DeviceInfo;
import huya.com.network.base.ProtoInfo;
import com.dallevex.nimo.network.base.RequestHeader;
import com.dallevex.nimo.network.entity.UserId;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

public final class TafConfig {
    public static final String DEFAULT_APP_ID = "20000";
    private final RequestHeader requestHeader;
    private final CommRequestHeader commRequestHeader;
    private final ProtoInfo protoInfo;
    private final DeviceInfo deviceInfo;
    private Object userId;


    /**
     * appSign must be computed before the common header and proto info, which both embed it.
     */
    private TafConfig(String appId, String appKey, String vCode, Object userId) {
        this.userId = userId;
        requestHeader = buildRequestHeader(appId, vCode);
        String appSign = buildAppSign(appId, appKey);
        commRequestHeader = buildCommRequestHeader(appId, appSign);
        protoInfo = buildProtoInfo(appSign);
        deviceInfo = buildDeviceInfo();
    }

    public Object getUserId() {
        return userId;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public CommRequestHeader getCommRequestHeader() {
        return commRequestHeader;
    }

    public ProtoInfo getProtoInfo() {
        return protoInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    private RequestHeader buildRequestHeader(String appid, String vCode) {
        RequestHeader header = new RequestHeader();
        header.uri = 0;
        header.appId = appid;
        header.version = vCode;
        header.context = "1";
        return header;
    }

    private CommRequestHeader buildCommRequestHeader(String appid, String appSign) {
        CommRequestHeader header = new CommRequestHeader();
        header.appid = appid;
        // appVer comes from the installed version name, while requestHeader.version is the
        // caller's version string, so the two can differ.
        header.appVer = VersionUtil.getVersionName(NetworkCoreManager.getInstance().getContext().getApplicationContext());
        header.context = "1";
        header.appSign = appSign;
        return header;
    }

    private ProtoInfo buildProtoInfo(String appSign) {
        ProtoInfo protoInfo = new ProtoInfo();
        Context context = NetworkCoreManager.getInstance().getContext().getApplicationContext();

        protoInfo.appVer = VersionUtil.getVersionName(context);
        protoInfo.clientIp = "1";
        // Channel is read from the manifest meta-data key "channel".
        protoInfo.channel = ResourceUtils.getMetaData(context, "channel");
        protoInfo.appSign = appSign;
        // Locale and country are captured once, so later region changes only appear in a newly
        // built TafConfig.
        protoInfo.lcid = RegionProvider.getLocaleId();
        protoInfo.countryCode = RegionProvider.getCountryCode();
        return protoInfo;
    }

    private DeviceInfo buildDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.deviceId = CommonViewUtil.getDeviceId(NetworkCoreManager.getInstance().getContext().getApplicationContext());
        info.deviceName = Build.MODEL;
        info.systemInfo = "android";
        info.systemVer = Build.VERSION.RELEASE;

        // Screen size is captured once and stored as strings; for example, a height of 2340
        // becomes "2340".
        WindowManager wm = (WindowManager) NetworkCoreManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        info.heightPixels = metrics.heightPixels + "";
        info.widthPixels = metrics.widthPixels + "";
        return info;
    }

    private String buildAppSign(String appId, String appkey) {
        // For example, appId "20000", version name V and key K give the MD5 of "20000_V_K".
        String s = appId + "_" + VersionUtil.getVersionName(NetworkCoreManager.getInstance().getContext()) + "_" + appkey;
        return Md5Util.getMd5(s);
    }

    /**
     * Static, so packets can be created without a TafConfig instance; each call returns a new
     * packet.
     */
    public static UniPacket createPacket(String tafServiceName, String tafFuncName) {
        UniPacket packet = new UniPacket();
        packet.p();
        packet.f(tafServiceName);
        packet.g(tafFuncName);
        return packet;
    }

    /**
     * Unset fields reach the constructor as empty strings, and userId stays null if setUserId is
     * never called.
     */
    public static class Builder {
        private static final String USER_ID_CLASS_NAME = UserId.class.getName();

        private String appId = "";
        private String appKey = "";
        private String version = "";
        private Object userId;

        public Builder() {
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setUserId(Object userId) {
            // Class names are compared exactly, so a subclass of UserId is rejected, and a null
            // argument throws NullPointerException before the check.
            if (!USER_ID_CLASS_NAME.equals(userId.getClass().getName())) {
                throw new IllegalArgumentException("the useId must be instance of class: " + USER_ID_CLASS_NAME);
            }
            this.userId = userId;
            return this;
        }

        public TafConfig build() {
            return new TafConfig(appId, appKey, version, userId);
        }
    }
}
