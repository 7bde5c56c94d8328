/*
 * Builds the user parameters for a request and sets the key type to 1. The final createParams
 * calls the addInfoParams and addExtraParams hooks, and encryptRequest encrypts the toString JSON
 * with AESUtil.
 */
package com.dallevex.nimo.network.base.request;

import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.network.info.NetworkInfo;
import com.dallevex.nimo.network.manager.NetworkCoreManager;
import com.dallevex.nimo.network.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends BaseRequest {

    @Override
    public final Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        NetworkInfo networkInfo = NetworkCoreManager.getInstance().getNetworkInfo();
        // The user entries and addInfoParams are added only when NetworkInfo is present, while
        // addExtraParams always runs. Both hooks run after the base entries, so they can overwrite
        // them.
        if (networkInfo != null) {
            params.put("udbUserId", String.valueOf(networkInfo.getUserId()));
            params.put("bizToken", networkInfo.getUserToken());
            params.put("version", networkInfo.getOsVersion());
            addInfoParams(params, networkInfo);
        }

        addExtraParams(params);

        return params;
    }

    protected void addInfoParams(Map<String, Object> params, NetworkInfo networkInfo) {

    }

    protected void addExtraParams(Map<String, Object> params) {

    }

    public String encryptRequest() {
        // The key type passed here matches the "keyType" that toString writes, because both come
        // from defaultKeyType().
        return AESUtil.encrypt(NetworkUtil.getEncodedByType(defaultKeyType()), toString());
    }

    @Override
    public int defaultKeyType() {
        return 1;
    }
}
