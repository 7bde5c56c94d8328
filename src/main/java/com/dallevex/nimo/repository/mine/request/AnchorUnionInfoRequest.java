/*
 * Requests an anchor's union details by building a fresh map of the anchor ID, the app language
 * and the region country. Unlike the AccountBaseRequest types, it extends BaseRequest directly, so
 * only these three entries are sent.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 获取公会信息
 */

public class AnchorUnionInfoRequest extends BaseRequest{

    public long anchorId;

    @Override
    public Map<String, Object> toMap() {

        Map<String,Object> map = new HashMap<>();

        map.put("anchorId",anchorId);
        // Language and country are read from the app-wide providers at the moment toMap runs, so
        // they reflect the settings at send time.
        map.put("language", AppProvider.getAppInfo().getLanguage());
        map.put("countryCode", RegionProvider.getCountry());

        return map;
    }

    @Override
    public int getKeyType() {
        // Returns key type 0, whereas the ranking and recruit requests return 1.
        return 0;
    }

    @Override
    public boolean isRequireEncode() {
        return false;
    }
}
