/*
 * Asks for the package list with a limiting user id, a fixed device type and the current app
 * language, on top of the base account parameters, with key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class PackageListRequest extends AccountBaseRequest {
    long limitUId;

    public PackageListRequest(long limitUId) {
        this.limitUId = limitUId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Device type is sent as the string "200", not a number.
        params.put("deviceType", "200");
        // Language is read from AppProvider each time the params are built.
        params.put("language", AppProvider.getAppInfo().getLanguage());
        params.put("limitUId", limitUId);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
