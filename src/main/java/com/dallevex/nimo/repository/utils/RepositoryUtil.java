package com.dallevex.nimo.repository.utils;

import android.os.Build;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.NetworkManager;

import java.util.UUID;

import huya.com.network.api.ErrorCode;
import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;

/**
 * The common parts of the WUP requests: the user (uid, GUID, token, UA, language, country) and
 * the device and app fields, read from the app's current state at each call, as BaseRequest sends
 * them in the HTTP requests; and the unwrapping of the HTTP envelope.
 */
public final class RepositoryUtil {

    private static final String REQUEST_SOURCE = "Android";
    private static final int DEVICE_TYPE = 1;

    private RepositoryUtil() {
    }

    public static UserId buildUserId() {
        UserId userId = new UserId();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        Commons.AppInfo appInfo = AppProvider.getAppInfo();
        if (userInfo != null) {
            userId.setLUid(userInfo.getUserId());
            userId.setSToken(nonNull(userInfo.getBizToken()));
            userId.setSUDBVer(String.valueOf(userInfo.getVersion()));
        }
        userId.setSGuid(nonNull(RetrofitManager.getSGUID()));
        userId.setSUA(nonNull(appInfo.getUserAgent()));
        userId.setSLang(nonNull(appInfo.getLanguage()));
        userId.setSCountry(nonNull(RegionProvider.getCountryCode()));
        userId.setSRegion(nonNull(RegionProvider.getRegionCode()));
        userId.setINetType(netType());
        return userId;
    }

    public static BaseParam buildBaseParam() {
        Commons.AppInfo appInfo = AppProvider.getAppInfo();
        BaseParam baseParam = new BaseParam();
        baseParam.setUserId(buildUserId());
        baseParam.setIp(nonNull(CommonUtil.getWifiIpAddress()));
        baseParam.setReqSerialNum(UUID.randomUUID().toString());
        baseParam.setRequestSource(REQUEST_SOURCE);
        baseParam.setAppVersion(nonNull(appInfo.getBuildVersion()));
        baseParam.setDeviceType(DEVICE_TYPE);
        baseParam.setPackageName(nonNull(AppProvider.getPackageName()));
        baseParam.setDeviceInfo(nonNull(Build.MODEL));
        baseParam.setMac(nonNull(CommonUtil.getWifiMacAddress()));
        baseParam.setVersionCode(appInfo.getVersionCode());
        baseParam.setDeviceId(nonNull(CommonUtil.getAndroidIdFromContext(AppProvider.getContext())));
        return baseParam;
    }

    public static UserId getUserId() {
        return buildUserId();
    }

    public static UserId getUser() {
        return buildUserId();
    }

    public static UserId createRequestUserId() {
        return buildUserId();
    }

    public static BaseParam getBaseParam() {
        return buildBaseParam();
    }

    public static BaseParam createBaseParam() {
        return buildBaseParam();
    }

    /**
     * The data of a successful (code 200) answer; a missing answer fails as ServerException(100),
     * another code as ServerException(code), which ErrorCode.fromThrowable turns back into it.
     */
    public static <T> T unwrapResponse(BaseBean<T> rsp) {
        if (rsp == null) {
            throw new ServerException(100);
        }
        if (rsp.getCode() != 200) {
            throw new ServerException(rsp.getCode());
        }
        return rsp.getData();
    }

    public static int getErrorCode(Throwable throwable) {
        return ErrorCode.fromThrowable(throwable);
    }

    /**
     * The network class as BaseRequest sends it: wifi 0, 2G 3, 3G 4, 4G 5, anything else 127.
     */
    private static int netType() {
        switch (NetworkManager.getNetworkType(AppProvider.getContext())) {
            case 1:
                return 0;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            default:
                return 127;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
