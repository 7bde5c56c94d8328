/*
 * Request that sets or clears the caller's thumbs-up on one resource. It adds resourceId and
 * cancel to the account parameters that come from AccountBaseRequest.
 */
package com.dallevex.nimo.repository.demand.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FavorActionRequest extends AccountBaseRequest {
    private String resourceId;
    /**
     * Left unset it stays 0, so a default request is a like, not a cancel.
     */
    private int cancel;//是否取消: 0-否,1-是

    @Override
    public int getKeyType() {
        return 2;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        // The base entries go in first, so a key of the same name put below replaces the base
        // value.
        super.putParams(map);
        map.put("resourceId", resourceId);
        map.put("cancel", cancel);
    }

    public int getCancel() {
        return cancel;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
