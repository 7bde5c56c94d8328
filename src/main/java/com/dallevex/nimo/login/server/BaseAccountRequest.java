/*
 * Builds the parameter map for account requests: fixed protocol fields, the logged-in user's
 * biztoken and uid when local login data exists, locale and country, then subclass fields through
 * setParams.
 */
package com.dallevex.nimo.login.server;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAccountRequest extends BaseRequest {
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        // 将UDB接口协议固定字段添加到params中
        params.put("version", "1.0");
        params.put("udbDeviceType", "aos");
        AppLoginData appLoginData = UserMgr.getInstance().getLocalLoginData();
        if (appLoginData != null) {
            params.put("bizToken", appLoginData.cookie.biztoken);
            params.put("udbUserId", appLoginData.uid);
        }
        params.put("lcid", RegionProvider.getLocaleId());
        params.put("countryCode", RegionProvider.getCountry());
        // Subclasses add their fields last, so any key they put, such as version, replaces the
        // base value already in the HashMap.
        setParams(params);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    protected abstract void setParams(Map<String, Object> params);
}
