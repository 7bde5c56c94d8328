/*
 * Builds, once per instance, the fixed request header, common header, protocol info and device
 * info objects and exposes them through getters. Builder collects appId, appKey, udbVersion and a
 * user id; the constructor derives an app sign from them and shares it between the common request
 * header and the protocol info. App version, channel, language, country, device id and screen size
 * are read from AppProvider and the platform at build time, so build must run once the application
 * context is available, and later changes to those values are not reflected. createUniPacket is a
 * standalone static helper.
 */
package huya.com.network;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;

import com.calnorel.wup.udbgateway.CommRequestHeader;
import com.dallevex.nimo.network.base.DeviceInfo;
import huya.com.network.base.ProtoInfo;
import com.dallevex.nimo.network.base.RequestHeader;

public final class TafConfig {

    public static final String YY_THIRD_LOGIN_BIZ_APP_ID = "20000";

    /**
     * Stays null when Builder.userId was never called.
     */
    private Object userId;

    public static class Builder {
        /**
         * The check compares class names only, so subclasses of that class are rejected as well.
         */
        private static final String USER_CLASS = "com.calnorel.wup.nimobase.UserId";
        /**
         * Empty strings are the defaults, so an unset appId or appKey still yields a sign,
         * computed from the underscores and app version alone.
         */
        private String appId = "";
        private String appKey = "";
        private String udbVersion = "";
        private Object userId;


        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder udbVersion(String udbVersion) {
            this.udbVersion = udbVersion;
            return this;
        }

        public Builder userId(Object userId) {
            // Requires an exact class-name match; a null userId throws NullPointerException from
            // getClass rather than the IllegalArgumentException.
            if (!USER_CLASS.equals(userId.getClass().getName())) {
                throw new IllegalArgumentException("the useId must be instance of class: com.calnorel.wup.nimobase.UserId");
            }
            this.userId = userId;
            return this;
        }

        public TafConfig build() {
            return new TafConfig(appId, appKey, udbVersion, userId);
        }
    }

    /**
     * 应用消息头信息
     */
    private final RequestHeader requestHeader;


    /**
     * 公共的请求头
     */
    private final CommRequestHeader commRequestHeader;


    /**
     * 公共接口详情
     */
    private final ProtoInfo protoInfo;


    private final DeviceInfo deviceInfo;

    private TafConfig(String appId, String appKey, String udbVersion, Object userId) {
        this.userId = userId;
        this.requestHeader = createRequestHeader(appId, udbVersion);
        // Computed once and reused by both headers so they always carry the same sign.
        String appSign = generateAppSign(appId, appKey);
        this.commRequestHeader = createCommRequestHeader(appId, appSign);
        this.protoInfo = createProtoInfo(appSign);
        this.deviceInfo = createDeviceInfo();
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

    private RequestHeader createRequestHeader(String appId, String udbVersion) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.uri = 0;
        requestHeader.appId = appId;
        requestHeader.version = udbVersion;
        requestHeader.context = "1";
        return requestHeader;
    }

    private CommRequestHeader createCommRequestHeader(String appid, String appSign) {
        CommRequestHeader commRequestHeader = new CommRequestHeader();
        commRequestHeader.appid = appid;
        commRequestHeader.appVer = VersionUtil.getAppVersion(AppProvider.getContext());
        commRequestHeader.context = "1";
        commRequestHeader.appSign = appSign;
        return commRequestHeader;
    }

    private ProtoInfo createProtoInfo(String appSign) {
        ProtoInfo info = new ProtoInfo();
        Context context = AppProvider.getContext();
        info.appVer = VersionUtil.getAppVersion(context);
        info.clientIp = "1";
        info.channel = ResourceUtils.getMetaData(context, "channel");
        info.appSign = appSign;
        // Language and country are captured now; a later change of app language or region keeps
        // the old values in this config.
        info.lcid = AppProvider.getAppInfo().getLanguage();
        info.countryCode = RegionProvider.getCountry();
        return info;
    }

    private DeviceInfo createDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = CommonViewUtil.getDeviceId(AppProvider.getContext());
        deviceInfo.deviceName = Build.MODEL;
        deviceInfo.systemInfo = "android";
        deviceInfo.systemVer = Build.VERSION.RELEASE;

        // Screen size of the default display is stored as strings, e.g. a 1080 by 2340 display
        // gives widthPixels "1080" and heightPixels "2340".
        WindowManager wm = (WindowManager) AppProvider.getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        deviceInfo.heightPixels = metrics.heightPixels + "";
        deviceInfo.widthPixels = metrics.widthPixels + "";
        return deviceInfo;
    }

    /**
     * appsign信息
     * appid_appversion_appkey
     */
    private String generateAppSign(String appId, String appKey) {
        // For example appId "20000", app version "1.2.3" and key "k" give the MD5 of
        // "20000_1.2.3_k".
        return Md5Util.getMd5(appId + "_" + VersionUtil.getAppVersion(AppProvider.getContext()) + "_" + appKey);
    }

    /**
     * Returns a new UniPacket after p() and calls that receive servantName and then funcName; no
     * instance state of the config is used.
     */
    public static UniPacket createUniPacket(String servantName, String funcName) {
        UniPacket packet = new UniPacket();
        packet.p();
        packet.f(servantName);
        packet.g(funcName);
        return packet;
    }
}
