/*
 * Captures the logged-in user's identity and the device details once, at construction, and toMap
 * turns them into string parameters. Only lang is read fresh each time toMap runs.
 */
package com.dallevex.nimo.libpayment.server.request;

import android.os.Build;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.HashMap;
import java.util.Map;

public class CommissionRequest {
    private long uid;
    private String bizToken;
    private String appId;
    private String version;
    private String nickName;
    private String client;
    private String device;

    /**
     * With no user info, uid stays 0 and the token, version and nickname stay null, so toMap sends
     * "0" and null values.
     */
    public CommissionRequest() {
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUdbUserId();
            bizToken = userInfo.getAccessToken();
            // The version field holds the user's country code, not an app version.
            version = userInfo.getCountryCode();
            nickName = userInfo.getNickName();
        }
        client = "Android " + CommonViewUtil.getVersionName();
        device = Build.MODEL;
        appId = "NIMO";
    }

    public Map<String, String> toMap() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("uid", String.valueOf(uid));
        paramMap.put("bizToken", bizToken);
        paramMap.put("appId", appId);
        paramMap.put("version",version);
        // Read at map time, so a language change after construction shows up here.
        paramMap.put("lang", AppProvider.getAppInfo().getLanguage());
        paramMap.put("nickName", nickName);
        paramMap.put("client", client);
        paramMap.put("device", device);
        return paramMap;
    }
}
