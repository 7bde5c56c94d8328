/*
 * Asks to wear a badge. It sends badgeId after the base parameters and overrides getKeyType to
 * return 2.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 佩戴勋章请求
 */

public class WearBadgeReq extends AccountBaseRequest {

    /**
     * Public with no default, so an unassigned field sends badge id 0.
     */
    public long badgeId;

    @Override
    protected void putParams(Map<String, Object> bodyParams) {
        super.putParams(bodyParams);
        bodyParams.put("badgeId", badgeId); // 被佩戴的勋章
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
