/*
 * Adds a single caller-supplied ids string to the base request parameters.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class LoadMoreFollowListRequest extends AccountBaseRequest {
    private String ids;

    @Override
    protected void putParams(Map<String, Object> param) {
        super.putParams(param);
        // Until setIds is called, null is put under this key.
        param.put("ids", ids);
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
