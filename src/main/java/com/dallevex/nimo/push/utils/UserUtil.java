/*
 * Builds the request objects BaseParam and UserId from the current user, app and device. Network
 * and app details are read once into static fields when the class is initialised, while the user
 * fields are read again on each buildUserId call.
 */
package com.dallevex.nimo.push.utils;

import android.os.Build;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

public class UserUtil {

    /**
     * MAC and IP are captured once at class initialisation, so later network changes are not
     * reflected in any BaseParam.
     */
    private static final String macAddress = CommonUtil.getWifiMacAddress();
    private static final String ipAddress = CommonUtil.getWifiIpAddress();
    private static final String appVersionName = CommonViewUtil.getVersionName();
    private static final int versionCode = CommonViewUtil.getVersionCode();
    private static final String deviceModel = Build.MODEL;

    public static BaseParam buildBaseParam() {
        BaseParam baseParam = new BaseParam();
        baseParam.ip = ipAddress;
        baseParam.userId = buildUserId();
        baseParam.mac = macAddress;
        baseParam.appVersion = appVersionName;
        baseParam.versionCode = versionCode;
        baseParam.deviceInfo = deviceModel;
        baseParam.deviceType = 1;
        return baseParam;
    }

    public static UserId buildUserId() {
        UserId userId = new UserId();

        // Used without a null check, so AppProvider.getUserInfo() must return a user here;
        // PushMessageHelper.getCurrentUserId, by contrast, handles null.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();

        userId.setLUid(userInfo.getUdbUserId());
        userId.setSToken(userInfo.getAccessToken());
        userId.setSGuid(RetrofitManager.getSGUID());
        // Format is adr&<version name>&<channel>, with the version name taken at class
        // initialisation.
        String ua = "adr&" + appVersionName + "&" + AppProvider.getAppInfo().getChannel();
        userId.setSUA(ua);
        userId.setSLang(AppProvider.getAppInfo().getLanguage());
        userId.setSUDBVer(userInfo.getAvatarUrl());
        userId.setIRegOrigin(0);
        // 本地网络类型转换为上报的网络类型
        switch (NetworkManager.getNetworkType(AppProvider.getContext())) {
            // Maps the local network type to the reported one: 1 to 0, 5 to 3, 6 to 4, 7 to 5, and
            // any other value, for example 2, to 127.
            case 1:
                userId.setINetType(0);
                break;
            case 5:
                userId.setINetType(3);
                break;
            case 6:
                userId.setINetType(4);
                break;
            case 7:
                userId.setINetType(5);
                break;
            default:
                userId.setINetType(127);
                break;
        }
        userId.setSCountry(RegionProvider.getCountry());
        return userId;
    }
}
