package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * The royal level of a user (vip.stream royal/getLevel): an account request of the user's uid.
 * Its JSON (toString) is encrypted with the key of its key type, as UserRoyalMgr sends it.
 */
public class UserRoyalLevelReq extends AccountBaseRequest {
    public long uid;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("uid", uid);
    }
}
