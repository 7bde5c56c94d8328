/*
 * Leaves putParams to the base class and only adds the user's id, read from the supplied UserInfo,
 * under the "userID" key.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class RefreshFollowListRequest extends AccountBaseRequest {

    @Override
    protected void extendUserInfoParam(Map<String, Object> param, Commons.UserInfo userInfo) {
        super.extendUserInfoParam(param, userInfo);
        param.put("userID", userInfo.getUdbUserId());
    }
}
