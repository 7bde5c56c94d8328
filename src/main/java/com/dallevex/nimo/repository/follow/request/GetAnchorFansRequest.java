/*
 * Adds paging fields in putParams and the user's id from UserInfo in extendUserInfoParam, each
 * after the base class has added its own entries.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class GetAnchorFansRequest extends AccountBaseRequest {
    public int pageIndex;
    public int pageCount;

    @Override
    protected void putParams(Map<String, Object> param) {
        super.putParams(param);
        // Both ints are boxed into the map; a field never set goes out as 0, its Java default.
        param.put("pageIndex", pageIndex);
        param.put("pageCount", pageCount);
    }

    @Override
    protected void extendUserInfoParam(Map<String, Object> param, Commons.UserInfo userInfo) {
        super.extendUserInfoParam(param, userInfo);
        param.put("userID", userInfo.getUdbUserId());
    }
}
