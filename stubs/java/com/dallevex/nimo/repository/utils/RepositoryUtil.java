// Stand-in for com.dallevex.nimo.repository.utils.RepositoryUtil (P5, still in pending/: it waits
// for BaseBean and huya.com.network's RetrofitManager), with only the members the start path calls:
// the user id and base parameters that requests carry, from the signed-in user and the app's version
// and language (no device guid until the network manager is in; device type 1, Android). Delete when
// P5 brings the real class back.
package com.dallevex.nimo.repository.utils;

import android.os.Build;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;

public class RepositoryUtil {

    public static BaseParam buildBaseParam() {
        BaseParam baseParam = new BaseParam();
        baseParam.ip = "";
        baseParam.userId = buildUserId();
        baseParam.mac = "";
        baseParam.appVersion = AppProvider.getAppInfo().getVersionName();
        baseParam.versionCode = AppProvider.getAppInfo().getVersionCode();
        baseParam.deviceInfo = Build.MODEL;
        baseParam.deviceType = 1;
        return baseParam;
    }

    public static UserId buildUserId() {
        UserId userId = new UserId();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        userId.setLUid(userInfo.getUdbUserId());
        userId.setSToken(userInfo.getAccessToken());
        userId.setSGuid("");
        userId.setSUA("adr&" + AppProvider.getAppInfo().getVersionName());
        userId.setSLang(AppProvider.getAppInfo().getLanguage());
        userId.setIRegOrigin(0);
        return userId;
    }
}
