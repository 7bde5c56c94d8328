/*
 * Adapts UserInfoRequest's hooks for account calls: addInfoParams replaces "version" with "1.0"
 * and adds "udbDeviceType", and addExtraParams adds "lcid" and "countryCode".
 */
package com.dallevex.nimo.network.base.request;

import com.dallevex.nimo.network.info.NetworkInfo;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

import java.util.Map;

public class AccountBaseRequest extends UserInfoRequest {

    @Override
    protected void addInfoParams(Map<String, Object> params, NetworkInfo networkInfo) {
        params.put("version", "1.0");
        params.put("udbDeviceType", "aos");
    }

    @Override
    protected void addExtraParams(Map<String, Object> params) {
        // Read from the singleton's NetworkInfo, because this hook is not passed one.
        params.put("lcid", NetworkCoreManager.getInstance().getNetworkInfo().getServerKey());
        params.put("countryCode", NetworkCoreManager.getInstance().getNetworkInfo().getAppKey());
    }

}
