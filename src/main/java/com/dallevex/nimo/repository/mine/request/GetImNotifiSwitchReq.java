/*
 * Reads the IM message-notification state for a platform by adding platform to the base account
 * parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 【IM】个人中心展示消息通知状态接口：
 */
public class GetImNotifiSwitchReq extends AccountBaseRequest {

    /**
     * Public and set directly; an unset value is sent as 0.
     */
    public int platform;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("platform", platform);
    }
}
