/*
 * Request body for the video-details call, built as a two-entry map.
 */
package com.dallevex.nimo.repository.demand.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DemandVideoInfoRequest extends BaseRequest {
    private String resourceId;

    @Override
    public int getKeyType() {
        return 2;
    }

    /**
     * Builds a fresh map without calling BaseRequest, so it holds only resourceId, which may be
     * null, and play fixed at 1.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);
        map.put("play", 1);
        return map;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
