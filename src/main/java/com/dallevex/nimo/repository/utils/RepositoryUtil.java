/*
 * Shared helpers for remote calls. unwrapResponse turns a BaseBean reply into its data or throws
 * an IllegalResponseException, and getErrorCode maps any Throwable back to an integer code.
 * buildBaseParam and buildUserId fill the WUP identity structs. Device values are read once into
 * static fields when the class loads, while user, token, language, network and country are read
 * again on every buildUserId call.
 */
package com.dallevex.nimo.repository.utils;

import android.os.Build;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.exception.IllegalResponseException;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

/**
 * 处理远程请求需要做公共判断的类
 */
public class RepositoryUtil {

    /**
     * Local error codes are negative, which keeps them apart from the accepted server codes 1, 200
     * and 12015.
     */
    public static final int errNullResponse = -1;
    public static final int errNoData = -2;

    public static final int errUnknown = -3;

    /**
     * These static finals are computed once at class load, so a later change of Wi-Fi address or
     * IP does not show up in requests built afterwards.
     */
    private static final String mac = CommonUtil.getWifiMacAddress();
    private static final String ip = CommonUtil.getWifiIpAddress();
    private static final String appVersion = CommonViewUtil.getVersionName();
    private static final int versionCode = CommonViewUtil.getVersionCode();
    private static final String deviceModel = android.os.Build.MODEL;


    public static <T> T unwrapResponse(BaseBean<T> catResponse) {
        if (catResponse == null) {
            throw new IllegalResponseException(errNullResponse);
        }

        // Only 1, 200 and 12015 count as success. Any other code, for example 500, is thrown as
        // IllegalResponseException(500), and getErrorCode later returns 500.
        if (catResponse.getCode() != 1 && catResponse.getCode() != 200 && catResponse.getCode() != 12015) {
            throw new IllegalResponseException(catResponse.getCode());
        }

        T t = catResponse.getData();

        // A success code with no data still fails, as errNoData, so callers never receive null
        // from this method.
        if (t == null) {
            throw new IllegalResponseException(errNoData);
        }

        return t;
    }

    public static int getErrorCode(Throwable e) {
        int errorCode;

        if (e instanceof IllegalResponseException) {
            errorCode = ((IllegalResponseException) e).getErrCode();
        } else {
            // Any other Throwable, such as a network IOException, collapses to errUnknown (-3).
            errorCode = errUnknown;
        }

        return errorCode;
    }

    public static BaseParam buildBaseParam() {
        IFlavorApi api = FlavorManager.getFeature(IFlavorApi.class);
        // Defaults to 1 when the flavor feature or its config is missing.
        int deviceType = 1;
        if (api != null && api.getFlavorConfig() != null) {
            deviceType = api.getFlavorConfig().getDeviceType();
        }
        BaseParam baseParam = new BaseParam();
        baseParam.ip = ip;
        baseParam.userId = buildUserId();
        baseParam.mac = mac;
        baseParam.appVersion = appVersion;
        baseParam.versionCode = versionCode;
        baseParam.deviceInfo = deviceModel;
        baseParam.deviceType = deviceType;
        return baseParam;
    }

    public static UserId buildUserId() {
        UserId userId = new UserId();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        userId.setLUid(userInfo.getUdbUserId());
        userId.setSToken(userInfo.getAccessToken());
        userId.setSGuid(RetrofitManager.getSGUID());
        // The UA string is "adr&", then the version name, then "&" and the app's UA suffix.
        userId.setSUA("adr&" + appVersion + "&" + AppProvider.getAppInfo().getUaSuffix());
        userId.setSLang(AppProvider.getAppInfo().getLanguage());
        userId.setSUDBVer(userInfo.getAvatarUrl());
        userId.setIRegOrigin(0);
        // map the local network type to the server's net type code
        int netType = NetworkManager.getNetworkType(AppProvider.getContext());
        // For example NETWORK_3G sends 4; any type not listed sends 127.
        switch (netType) {
            case NetworkManager.NETWORK_WIFI:
                userId.setINetType(0);
                break;
            case NetworkManager.NETWORK_2G:
                userId.setINetType(3);
                break;
            case NetworkManager.NETWORK_3G:
                userId.setINetType(4);
                break;
            case NetworkManager.NETWORK_4G:
                userId.setINetType(5);
                break;
            default:
                userId.setINetType(127);
        }
        userId.setSCountry(RegionProvider.getCountry());
        return userId;
    }
}
