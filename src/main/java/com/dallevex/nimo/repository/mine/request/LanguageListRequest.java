package com.dallevex.nimo.repository.mine.request;

import java.util.HashMap;
import java.util.Map;

import huya.com.network.base.request.BaseRequest;

/**
 * The body of LanguageService.getResourceLanguageList: no fields of its own, only the common
 * fields that every Gson body (a BaseRequest) carries.
 */
public class LanguageListRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }
}
