/*
 * Base for push-service requests: every request body gets the region's lcid and country code, and
 * the user-info part also gets the app version and a fixed device type.
 */
package com.dallevex.nimo.push.server;

import androidx.annotation.NonNull;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class PushBaseRequest extends UserInfoRequest {

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("lcid", RegionProvider.getLcid());
        params.put("countryCode", RegionProvider.getCountryCode());
    }

    @Override
    protected void extendUserInfoParam(@NonNull Map<String, Object> params, @NonNull Commons.UserInfo userInfo) {
        params.put("version", userInfo.getVersion());
        // The device type is always the literal "aos", whatever the user info holds.
        params.put("udbDeviceType", "aos");
    }
}
