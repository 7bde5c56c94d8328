/*
 * Switches the IM message-notification state for a platform by adding platform and status to the
 * base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 【IM】个人中心切换消息通知状态
 *
 */
public class SetImNotifiSwitchReq extends AccountBaseRequest {


    /**
     * Both fields are public ints set directly; an unset field is sent as 0.
     */
    public int status;
    public int platform;


    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("platform", platform);
        params.put("status", status);

    }
}
