/*
 * Base for commission requests: it captures the app version and device model at construction and,
 * on each buildCommonParams call, assembles the shared parameter map that subclasses extend or
 * re-encode.
 */
package com.dallevex.nimo.repository.payments.request;

import android.os.Build;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.HashMap;
import java.util.Map;

public class CommissionRequest {

    private String client;
    private String device;

    public CommissionRequest() {
        client = "Android " + CommonViewUtil.getVersionName();
        device = Build.MODEL;
    }

    /**
     * User info is read on every call, so a login after construction is picked up; with no user
     * the uid, token, country-code version and nickname keys are left out, while app id, language,
     * client and device are always present.
     */
    public Map<String, String> buildCommonParams() {
        // A mutable HashMap, since subclasses put their own keys into the returned map.
        Map<String, String> commonParams = new HashMap<>();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            commonParams.put("uid", String.valueOf(userInfo.getUdbUserId()));
            commonParams.put("bizToken", userInfo.getAccessToken());
            commonParams.put("version", userInfo.getCountryCode());
            commonParams.put("nickName", userInfo.getNickName());
        }
        commonParams.put("appId", "NIMO");
        commonParams.put("lang", AppProvider.getAppInfo().getLanguage());
        commonParams.put("client", client);
        commonParams.put("device", device);
        return commonParams;
    }
}
