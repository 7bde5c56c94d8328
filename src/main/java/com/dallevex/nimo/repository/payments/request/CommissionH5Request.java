/*
 * Turns the common commission parameters into request headers: the whole parameter map is
 * JSON-encoded with Gson as the auth header value, next to fixed app and version headers.
 */
package com.dallevex.nimo.repository.payments.request;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CommissionH5Request extends CommissionRequest {

    private final static String authHeader = "X-Nimo-Auth";
    private final static String appHeader = "X-Nimo-App";
    private final static String versionHeader = "X-Nimo-Version";
    private final static String platform = "ANDROID_NIMOTV";

    /**
     * The returned map holds only the three headers; none of the parameters appear as separate
     * entries.
     */
    @Override
    public Map<String, String> buildCommonParams() {
        Gson gson = new Gson();
        Map<String, String> headers = new HashMap<>();
        headers.put(authHeader, gson.toJson(super.buildCommonParams()));
        headers.put(appHeader, platform);
        headers.put(versionHeader, "1");
        return headers;
    }
}
