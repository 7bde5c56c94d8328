package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

/**
 * Asks whether the logged-in account (its UDB session, added by BaseAccountRequest) is old
 * enough.
 */
public class CheckForPersonLegalRequest extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> params) {
    }
}
