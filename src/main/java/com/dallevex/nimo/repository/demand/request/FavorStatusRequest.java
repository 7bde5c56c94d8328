/*
 * Asks whether the account has liked one resource. It sends the account parameters plus
 * resourceId, with the same key type 2 as the other requests here.
 */
package com.dallevex.nimo.repository.demand.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FavorStatusRequest extends AccountBaseRequest {
    private String resourceId;

    @Override
    public int getKeyType() {
        return 2;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("resourceId", resourceId);
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
