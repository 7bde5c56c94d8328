/*
 * Adds the anchor and fan ids to the base request parameters, under the keys "anchorID" and
 * "fanID" rather than the field names.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class IsFollowRequest extends AccountBaseRequest {
    public long anchorId;
    public long fanId;

    @Override
    protected void putParams(Map<String, Object> param) {
        super.putParams(param);
        param.put("anchorID", anchorId);
        param.put("fanID", fanId);
    }
}
