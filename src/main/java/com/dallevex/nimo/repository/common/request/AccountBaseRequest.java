/*
 * Adds the region parameters lcid and countryCode, plus the user's version and a fixed
 * udbDeviceType of "aos", to the parameters UserInfoRequest builds.
 */
package com.dallevex.nimo.repository.common.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class AccountBaseRequest extends UserInfoRequest {

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("lcid", RegionProvider.getLcid());
        params.put("countryCode", RegionProvider.getCountryCode());
    }

    @Override
    protected void extendUserInfoParam(Map<String, Object> params, Commons.UserInfo userInfo) {
        params.put("version", userInfo.getVersion());
        params.put("udbDeviceType", "aos");
    }
}
