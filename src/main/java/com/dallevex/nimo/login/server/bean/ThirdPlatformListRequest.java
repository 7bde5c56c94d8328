package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

/**
 * Asks which third-party sign-ins are offered; language, lcid and country go in the path.
 */
public class ThirdPlatformListRequest extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> params) {
    }
}
