package com.dallevex.nimo.login.util;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * Builds the parts of the account server's login request.
 */
public class Util {

    /**
     * The account type of a login: 0 for the app's own account (phone and password), else the
     * platform's OpenType code plus one, so that Google (code 0) is told apart from it.
     */
    public static int toLoginType(OpenType type) {
        if (type == null) {
            return 0;
        }
        return type.getCode() + 1;
    }

    /**
     * The base part of a login request: the UDB session being logged in (uid and biztoken), the
     * device and the app version.
     */
    public static BaseParam createBaseParam() {
        BaseParam param = new BaseParam();
        UserId userId = new UserId();
        AppLoginData loginData = UserMgr.getInstance().getLocalLoginData();
        if (loginData == null) {
            loginData = UserMgr.getInstance().getLoginData();
        }
        if (loginData != null) {
            userId.lUid = loginData.uid;
            if (loginData.cookie != null) {
                userId.sToken = loginData.cookie.biztoken;
                userId.sUDBVer = loginData.cookie.version;
            }
        }
        userId.sLang = AppProvider.getAppInfo().getLanguage();
        userId.sCountry = RegionProvider.getCountry();
        userId.sUA = "adr&" + AppProvider.getAppInfo().getVersionName();
        param.userId = userId;
        param.appVersion = AppProvider.getAppInfo().getVersionName();
        param.versionCode = AppProvider.getAppInfo().getVersionCode();
        param.packageName = AppProvider.getPackageName2();
        param.deviceInfo = android.os.Build.MODEL;
        param.deviceType = 1;
        param.deviceId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
        return param;
    }
}
