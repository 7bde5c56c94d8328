// Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei HMS is not served by a registry the
// build can use): no HMS core is reached, so every token request fails as on a device without it.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS core is not available");
    }
}
